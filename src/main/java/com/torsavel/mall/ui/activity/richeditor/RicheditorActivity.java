/*
 * Hosts a rich-text editor screen whose title bar has a back button and a save button. initView
 * connects the editor to its bottom menu and sets up the title-bar clicks. setcontent installs the
 * editor's listeners, which insert a fixed image, a fixed product card or a fixed link. Saving
 * calls edThishtml and shows a loading dialog, then 2 s later reads the editor's HTML and title
 * and passes them as extras to PrivacyActivity. The pending save task is kept in a field so that
 * onDestroy can cancel it.
 */
package com.torsavel.mall.ui.activity.richeditor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.ui.activity.setting.PrivacyActivity;

import java.util.HashMap;
import java.util.Map;

import me.jingbin.richeditor.bottomlayout.LuBottomMenu;
import me.jingbin.richeditor.editrichview.SimpleRichEditor;
import me.jingbin.richeditor.editrichview.base.RichEditor;

/**
 * description：编辑文章编辑
 */

public class RicheditorActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.rich_edit)
    SimpleRichEditor richEditor;
    @BindView(R.id.lu_bottom_menu)
    LuBottomMenu luBottomMenu;
    @BindView(R.id.title_right_btnq)
    TextView titleRightBtnq;
    private Context mContext;
    /**
     * Holds the most recently posted save task; it stays null until the save button is first
     * clicked.
     */
    private Runnable mSaveTask;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_richeditor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mContext = this;
        // 监听键盘
        KeyBoardListener.getInstance(this).init();
        richEditor.setLuBottomMenu(luBottomMenu);

        titleTextview.setText("编辑文章");
        titleRightBtnq.setText("保存");
        titleRightBtnq.setVisibility(View.VISIBLE);

        titleLeftBack.setOnClickListener(this);
        titleRightBtnq.setOnClickListener(this);

    }

    @Override
    protected void setcontent() {
        richEditor.setOnProductListener(new RichEditor.OnProductListener() {
            @Override
            public void onClickProductListener(String alias) {
                // View.postDelayed runs the toast on the main thread 10 ms later, whichever thread
                // delivers the product click.
                richEditor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "点击了产品alias=" + alias, Toast.LENGTH_SHORT)
                                .show();
                    }
                }, 10);

            }
        });


        richEditor.setOnButtonClickListener(new SimpleRichEditor.OnButtonClickListener() {
            @Override
            public void addImage() {
                // The keyboard is hidden first, and the image is inserted 70 ms later through the
                // editor's own message queue.
                Tools.hideSoftKeyBoard(RicheditorActivity.this);
                richEditor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        richEditor.edAddimgsrc("https://img.alicdn.com/bao/uploaded/i1/2616970884/O1CN01D5fBzk1IOul0xN6Lo_!!0-item_pic.jpg");
                    }
                }, 70);
            }

            @Override
            public void addProduct() {
                Tools.hideSoftKeyBoard(RicheditorActivity.this);
                // The product is passed as a JSON object with the keys title, alias and imageSrc.
                // Gson writes them in HashMap iteration order, which is not fixed.
                Map<String, Object> map = new HashMap<>();
                map.put("title", "这是一个商品标题");
                map.put("alias", "表示");
                map.put("imageSrc", "https://img.alicdn.com/bao/uploaded/i1/2616970884/O1CN01D5fBzk1IOul0xN6Lo_!!0-item_pic.jpg");
                String contentProductJson = (new Gson()).toJson(map);
                richEditor.edAddProduct(123, contentProductJson);
            }

            @Override
            public void addLink() {
                Tools.hideSoftKeyBoard(RicheditorActivity.this);
                richEditor.insertLink("http://www.baidu.com", "百度");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back and save buttons are registered with this listener; any other id falls
        // through unchanged.
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.title_right_btnq:
                // edThishtml is called before the delay, and the HTML and title are read only when
                // the task runs 2 s later.
                richEditor.edThishtml();
                showLoading("保存中....");
                mSaveTask = new Runnable() {
                    @Override
                    public void run() {
                        final String html = richEditor.getHtml();
                        System.out.println("内容" + html);
                        Intent i = new Intent(RicheditorActivity.this.mContext, PrivacyActivity.class);
                        // getHtml is read again here, so the extra holds the content as it stands
                        // when the task runs.
                        i.putExtra("content", RicheditorActivity.this.richEditor.getHtml());
                        i.putExtra("titlename", RicheditorActivity.this.richEditor.getTitle());
                        startActivity(i);
                        // The loading dialog shown at click time is closed only here, after the
                        // next activity has been started.
                        RicheditorActivity.this.hideLoading();
                    }
                };
                richEditor.postDelayed(mSaveTask, 2000);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the pending task stops a save from starting PrivacyActivity after this screen
        // is destroyed; the field is null when save was never clicked.
        if (mSaveTask != null) {
            richEditor.removeCallbacks(mSaveTask);
        }
        super.onDestroy();
        // loclear runs after super.onDestroy, once the pending save task has already been removed.
        richEditor.loclear();
    }
}
