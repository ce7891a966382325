/*
 * Shows a tabbed category home screen. On start it opens a loading dialog and posts a request. It
 * parses the JSON reply into a JdHomeBean and passes it to the main thread through mHandler.
 * updateForMe then builds one tab and one page per entry in the area goods type list: the first
 * page is a SuNingHomeFragment and the rest are SuNingGoodsListFragment, each keyed by its goods
 * type id as a string. A tab listener restyles the selected and unselected tab text and stores the
 * selected type id in isStatus.
 */
package com.torsavel.mall.ui.activity.cps.suning;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyFragmentPagerAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JdHomeBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.common.SearchActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SuNingHomeActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_suning_title_ic)
    ImageView ivSuningTitleIc;
    @BindView(R.id.iv_pin_search)
    ImageView ivPinSearch;
    @BindView(R.id.rl_first)
    RelativeLayout rlFirst;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;
    /**
     * Set only in initData after a reply passes Utils.checkData; every later step reads this
     * field, so it stays null until that reply arrives.
     */
    private JdHomeBean jdHomeBean;
    /**
     * titleList and fragmentList are filled in the same loop order by getTab, so index i in both
     * refers to the same goods type; getTab appends without clearing.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) { // home data loaded
                updateForMe(jdHomeBean);
            }
        }
    };
    private int height;
    private int isStatus;

    /**
     * Builds the tabs only when the type list is non-null and non-empty, but always closes the
     * loading dialog, so an empty list leaves a screen with no tabs; getTab reads the field, which
     * holds the same object passed in here.
     */
    private void updateForMe(JdHomeBean jdHomeBean) {
        if (jdHomeBean.getArea_goods_type_list() != null && jdHomeBean.getArea_goods_type_list().size() > 0) {
            getTab();
        }
        hideLoading();
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_suning_home;
    }

    @Override
    protected void initView() {
        mContext = this;
        // This dialog is closed on every path of initData: by updateForMe on success, or directly
        // on a failed check, a parse exception, an empty body or a request error.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        initData();
    }

    @Override
    protected void setcontent() {
        ivBack.setOnClickListener(this);
        ivPinSearch.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * tab数据
     */
    private void getTab() {
        // The tabs added here are replaced when setupWithViewPager below refills the TabLayout
        // from the adapter's pages.
        for (int i = 0; i < jdHomeBean.getArea_goods_type_list().size(); i++) {
            titleList.add(jdHomeBean.getArea_goods_type_list().get(i).getType_name());
            tablayout.addTab(tablayout.newTab().setText(jdHomeBean.getArea_goods_type_list().get(i).getType_name()));//Title
        }

        // Example with three types: page 0 is SuNingHomeFragment for the first type's id, pages 1
        // and 2 are SuNingGoodsListFragment; each id becomes a String by concatenation with "".
        for (int i = 0; i < jdHomeBean.getArea_goods_type_list().size(); i++) {
            if (i == 0) {
                fragmentList.add(SuNingHomeFragment.newInstance(jdHomeBean.getArea_goods_type_list().get(i).getGoods_type_id() + ""));
            } else {
                fragmentList.add(SuNingGoodsListFragment.newInstance(jdHomeBean.getArea_goods_type_list().get(i).getGoods_type_id() + ""));
            }
        }
        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(mMyFragmentPagerAdapter);
        // Keeps up to six pages on each side of the current one alive, so with seven or fewer
        // types no page is torn down while swiping.
        viewPager.setOffscreenPageLimit(6);
        tablayout.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来。

        // Takes the tab strip (child 0), then the first tab view, then its child at index 1 as the
        // text; it gets the selected style here because tab 0 is already selected before the
        // listener is attached, so onTabSelected never fires for it.
        TextView tvTab = (TextView) ((LinearLayout) ((LinearLayout) tablayout.getChildAt(0)).getChildAt(0)).getChildAt(1);
        tvTab.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                resetTab(tablayout, tab);
                // The tab position matches the type list index because the pages were built in
                // list order.
                isStatus = jdHomeBean.getArea_goods_type_list().get(tab.getPosition()).getGoods_type_id();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Same child path as in getTab but indexed by this tab's position, returning its
                // text to the normal style.
                TextView tvTab = (TextView) ((LinearLayout) ((LinearLayout) tablayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                tvTab.setTextAppearance(mContext, R.style.OILTabLayoutTextNormal);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Replaces the selected-tab indicator with a drawable whose corners are rounded by 2 dp
        // converted to pixels.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(SmartUtil.dp2px(2));
        tablayout.setSelectedTabIndicator(gradientDrawable);
    }

    /**
     * 重置tabLayout
     *
     * @param tabLayout
     * @param tab
     */
    private void resetTab(TabLayout tabLayout, TabLayout.Tab tab) {
        // Selecting the tab that is already selected only dispatches onTabReselected, which is
        // empty here, so this does not re-enter onTabSelected.
        tabLayout.getTabAt(tab.getPosition()).select();
        TextView tvTab = (TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
        tvTab.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);
    }

    private void initData() {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.JDHOME, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only a successful reply with a body is parsed; otherwise the dialog is closed
                // with no message shown.
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "京东首页");
                    try {
                        // The TypeToken keeps the generic type so Gson fills data as a JdHomeBean;
                        // malformed JSON lands in the catch, which closes the dialog and shows the
                        // network error text.
                        BaseResponse<JdHomeBean> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<JdHomeBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            jdHomeBean = baseResponse.getData();
                            // The bean is stored before sending, because handleMessage reads the
                            // field, not the message.
                            Message msg = new Message();
                            msg.what = 1;
                            mHandler.sendMessage(msg);
                        } else {
                            hideLoading();
                        }
                    } catch (Exception e) {
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
                    }
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back finishes the activity; search opens SearchActivity with extra "type" set to 2;
        // other ids are ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pin_search:
                startActivity(new Intent(mContext, SearchActivity.class)
                        .putExtra("type", 2));
                break;
        }
    }

    /**
     * 列表
     *
     * @param position
     */
    private void getList(int position) {
        // Opens SuNingGoodsListActivity for the entry at position in the area goods position list,
        // passing its elite id and title as "elite_id" and "icon_name"; position must be a valid
        // index in that list.
        Intent intent = new Intent(mContext, SuNingGoodsListActivity.class);
        intent.putExtra("elite_id", jdHomeBean.getArea_goods_position_list().get(position).getElite_id());
        intent.putExtra("icon_name", jdHomeBean.getArea_goods_position_list().get(position).getTitle());
        startActivity(intent);
    }
}
