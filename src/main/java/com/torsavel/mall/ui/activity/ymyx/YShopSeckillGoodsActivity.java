/*
 * Builds a tab page of seckill time slots. The slot list comes from one post request, and each
 * slot becomes one tab title and one YShopSeckillListFragemnt. initView starts getTabData. A
 * successful, accepted response appends the slots and posts message 1, and the handler then runs
 * updateForMe. updateForMe picks the tab flagged as current and calls getTab, which builds the
 * pager, styles the tabs and attaches a page listener. selectedTab is shared among updateForMe,
 * the page listener and getTabSel. getTabSel moves the selection one tab forward and the listener
 * keeps it in step with swipes, so any change of page goes through one path that sets the bold 15
 * style on the selected tab and the normal 12 style on all the others.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyFragmentPagerAdapter;
import com.torsavel.mall.adapter.YxSeckillTitleListAdapter;
import com.torsavel.mall.adapter.YxShopTimeSeskilllListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.YxTimeSeckillTabListBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 限时秒杀
 */
public class YShopSeckillGoodsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private Context mContext;
    private YxShopTimeSeskilllListAdapter adapter;
    private YxSeckillTitleListAdapter adapterTitle;
    /**
     * Index of the highlighted tab, into tabListBeans, titleList and fragmentList alike. It starts
     * at 0 and is rewritten by updateForMe, the page listener and getTabSel.
     */
    private int selectedTab = 0;
    /**
     * titleList and fragmentList grow in step inside getTab, so position i in each belongs to
     * tabListBeans.get(i).
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;

    private List<YxTimeSeckillTabListBean> tabListBeans = new ArrayList<>();

    /**
     * Only what == 1 is handled, and it triggers tab construction. Other messages are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateForMe();
                    break;
            }
        }

    };


    /**
     * The loop starts at 1 and keeps the last match. For current_time flags [0,1,0,1] it picks 3,
     * and for [1,0,0] it stays at the default 0.
     */
    private void updateForMe() {
        //自动选中当前有活动的秒杀

        for (int i = 1; i < tabListBeans.size(); i++) {
            if (tabListBeans.get(i).getCurrent_time() == 1) {
                selectedTab = i;
            }
        }

        // Runs once for each handled message, and each run appends another set of titles and
        // fragments.
        getTab();

    }


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_shop_seckill_goods;
    }

    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();


        // Tabs exist only after the response has been handled, so the pager stays empty until
        // then.
        getTabData();
    }

    @Override
    protected void setcontent() {
        title_left_back.setOnClickListener(this);


    }

    /**
     * Builds the pager from tabListBeans. Each fragment receives its slot's date_condition and
     * time_condition, and the title shows date_str over start_status.
     */
    private void getTab() {

        for (YxTimeSeckillTabListBean item : tabListBeans) {
            // The embedded newline gives each title two lines, and the setSingleLine(false) loop
            // below is what lets both lines show.
            titleList.add(item.getDate_str() + "\n" + item.getStart_status());
            fragmentList.add(YShopSeckillListFragemnt.newInstance(item.getDate_condition(), item.getTime_condition()));
        }


        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(mMyFragmentPagerAdapter);
        tablayout.setViewPager(viewPager);
        // Keeps up to five pages on each side of the visible one alive instead of destroying them.
        viewPager.setOffscreenPageLimit(5);

        //设置tab多行显示
        for (int i = 0; i < tabListBeans.size(); i++) {
            // Assumes the tab layout has one title view for each slot once setViewPager has run.
            tablayout.getTitleView(i).setSingleLine(false);
        }


        //设置默认选中当前秒杀
        tablayout.onPageSelected(selectedTab);
        // This happens before the listener is added below, so the initial selection does not run
        // the listener's restyling or getDataInstance.
        viewPager.setCurrentItem(selectedTab);
        tablayout.getTitleView(selectedTab).setTypeface(Typeface.DEFAULT_BOLD);
        tablayout.getTitleView(selectedTab).setTextSize(15);

        //下面是tablayout被选中的效果  ViewPager的监听事件

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeping selectedTab in sync lets getTabSel advance from the page the user is on.
                selectedTab = i;
                for (int j = 0; j < tablayout.getTabCount(); j++) {
                    if (i == j) {
                        tablayout.getTitleView(i).setTextSize(15);
                        tablayout.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        tablayout.getTitleView(j).setTextSize(12);
                        tablayout.getTitleView(j).setTypeface(Typeface.DEFAULT);
                    }
                }
                // The cast holds because getTab fills fragmentList only with
                // YShopSeckillListFragemnt instances. getDataInstance is called on the newly
                // selected fragment on every page change.
                YShopSeckillListFragemnt fragemnt = (YShopSeckillListFragemnt) fragmentList.get(i);
                fragemnt.getDataInstance();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    //切换到下一个秒杀时间段
    public void getTabSel() {
        selectedTab = selectedTab + 1;
        if (selectedTab<tabListBeans.size()){
            tablayout.onPageSelected(selectedTab);
            viewPager.setCurrentItem(selectedTab);
            tablayout.getTitleView(selectedTab).setTypeface(Typeface.DEFAULT_BOLD);
            tablayout.getTitleView(selectedTab).setTextSize(15);
        }

    }

    //获取时间段
    private void getTabData() {
        // The request is sent with no form fields.
        HashMap map = new HashMap<>();

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXTIMELIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();

                if (response.isSuccessful() && response.body() != null) {
                    String responseStr = response.body().toString();
                    LogUtils.printJson("->", responseStr, "限时秒杀时间段列表");
                    try {
                        // The body must parse as a BaseResponse wrapping a list of
                        // YxTimeSeckillTabListBean. A parse failure, or any exception up to the
                        // sendMessage, ends in the catch with a net_error toast.
                        BaseResponse<List<YxTimeSeckillTabListBean>> mBaseResponse = new Gson().fromJson(responseStr,
                                new TypeToken<BaseResponse<List<YxTimeSeckillTabListBean>>>() {
                                }.getType());
                        if (Utils.checkData(mContext, mBaseResponse)) {


                            // Appends to whatever slots are already there. The tab build is handed
                            // to mHandler as a separate message instead of running inside this
                            // callback.
                            tabListBeans.addAll(mBaseResponse.getData());
                            Message msg = new Message();
                            msg.what = 1;
                            mHandler.sendMessage(msg);

                        }else {
                            hideLoading();
                        }
                    } catch (Exception e) {
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
                    }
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
        // The back image is the only view with a click listener here, and a click on it closes the
        // screen.
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills this activity's @BindView fields from its window's views after super.onCreate
        // returns. The Unbinder that bind returns is not kept.
        ButterKnife.bind(this);
    }

}
