/*
 * Shows flight search results for a route and date kept in preferences under "plane_info", above a
 * strip of tabs with one week of dates and their lowest prices. getFlightListData posts one page
 * request. Its reply fills allList or pageList and posts message 0 to mHandler, whose updateUI
 * sets or appends the adapter data and schedules an automatic refresh ten minutes later. Each
 * successful list reply also calls getPlaneDateData, whose reply posts message 1; getDateUI then
 * builds the tabs the first time and only rewrites their texts after that. The callbacks share
 * page, search_date, requestGen and cachePlaneInfoBean. onResume reloads the cache and restarts
 * from page 1, and picking a tab writes the chosen date back to the cache.
 */
package com.torsavel.mall.ui.activity.plane;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.PlaneSearchListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.PlaneClassListBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneInfoBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneWeekDateInfoBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.DateUtil;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.VerticalDrawerLayout;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaneSearchListActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tv_calendar)
    TextView tv_calendar;
    @BindView(R.id.vertical)
    VerticalDrawerLayout vertical;
    @BindView(R.id.iv_isopen)
    ImageView iv_isopen;
    @BindView(R.id.ll_isopen)
    LinearLayout ll_isopen;
    @BindView(R.id.tv_start_address)
    TextView tv_start_address;
    @BindView(R.id.tv_end_address)
    TextView tv_end_address;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.title_start)
    TextView title_start;
    @BindView(R.id.title_end)
    TextView title_end;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private Context mContext;
    private PlaneSearchListAdapter adapter;
    /**
     * Route, date and children flag read from preferences. Both requests take their airport codes
     * from it. It is reloaded in onResume and saved back when a tab is picked.
     */
    private PlaneInfoBean cachePlaneInfoBean;
    /**
     * Holds only the latest page when page > 1 and is cleared before each later page. The adapter
     * starts on this list until the first setNewData(allList) replaces it.
     */
    private List<PlaneClassListBean.DataListBean> pageList = new ArrayList<>();  //加载更多数据集合
    /**
     * Cleared and refilled only when page 1 arrives; later pages reach it through addData. After
     * the first setNewData it is the adapter's own list, so click positions index into it.
     */
    private List<PlaneClassListBean.DataListBean> allList = new ArrayList<>();//clear数据集合  adapter.setNewData使用
    /**
     * One entry per date tab, in tab order: index i here is tab i, which resetTab, getUpadtaTab
     * and the tab listener rely on. Each date reply replaces it.
     */
    private List<PlaneWeekDateInfoBean.DataListBean> mListDate = new ArrayList<>();
    /**
     * Value sent as "date". It comes from the cached getYmd or from the picked tab's
     * getDate_search.
     */
    private String search_date = "";
    /**
     * 1-based page to request, 20 rows each. Load-more raises it before sending, and a failed
     * load-more lowers it again so the next attempt asks for the same page.
     */
    private int page = 1;
    // Raised by each page-1 request, so replies sent before it can be told apart.
    private int requestGen = 0;
    /**
     * isUpDataTab stays true until the first date reply has built the tabs.
     */
    private boolean isUpDataTab = true, isRefresh = false;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_plane_search_list;
    }

    @Override
    protected void initView() {
        // Starts the loading dialog and the date request. getDateUI or an error path hides the
        // dialog. The flight list itself is first requested from onResume.
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        cachePlaneInfoBean = PreferencesUtils.getPlaneData(mContext, "plane_info");

        search_date = cachePlaneInfoBean.getYmd();
        getPlaneDateData();
        adapter = new PlaneSearchListAdapter(R.layout.plane_item_search_list, pageList);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        // 设置布局管理器
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes five fields of the tapped flight to the detail screen.
                Intent intent = new Intent(mContext, PlaneDetailActivity.class)
                        .putExtra("flightNum", allList.get(position).getFlightNum())
                        .putExtra("flightTypeFullName", allList.get(position).getFlightTypeFullName())
                        .putExtra("endDate", allList.get(position).getEndDate())
                        .putExtra("acrossDays", allList.get(position).getAcrossDays())
                        .putExtra("flightTimes", allList.get(position).getFlightTimes());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void setcontent() {
        title_left_back.setOnClickListener(this);
        tv_calendar.setOnClickListener(this);
        ll_isopen.setOnClickListener(this);
        tv_end_address.setOnClickListener(this);
        tv_start_address.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        vertical.setDrawerListener(new VerticalDrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Maps a slide offset of 0..1 to 0..180 degrees, so the arrow is fully flipped
                // when the drawer is open. For example, 0.5 gives 90.
                iv_isopen.setRotation(slideOffset * 180);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Ends the pull animation after 1.5 s, whether or not the reply has arrived yet.
                refresh.finishRefresh(1500);
                page = 1;
                getFlightListData();
            }
        });
        // Pull-up loading in the refresh layout is off, so paging comes only from the adapter's
        // load-more.
        refresh.setEnableLoadMore(false);
        // Load-more fires when the list is scrolled to within 3 items of its end.
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Page is advanced before sending. onError steps it back if this request fails.
                page++;
                getFlightListData();
            }
        }, recyclerview);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the cached route and date each time the screen comes back to the foreground,
        // then restarts the list at page 1.
        cachePlaneInfoBean = PreferencesUtils.getPlaneData(mContext, "plane_info");
        if (cachePlaneInfoBean != null) {
            // The empty string joins the date and weekday text with nothing between them.
            tv_start_date.setText(cachePlaneInfoBean.getStart_date() + "" + cachePlaneInfoBean.getStart_date_str());
            tv_start_address.setText(cachePlaneInfoBean.getStart_city().getCity_name());
            tv_end_address.setText(cachePlaneInfoBean.getEnd_city().getCity_name());
            title_start.setText(cachePlaneInfoBean.getStart_city().getCity_name());
            title_end.setText(cachePlaneInfoBean.getEnd_city().getCity_name());
            search_date = cachePlaneInfoBean.getYmd();
            page = 1;
            getFlightListData();
            // Tabs exist only after the first date reply arrives. Until then mListDate is empty
            // and this block is skipped.
            if (null != mListDate && mListDate.size() > 0) {
                resetTab();
                for (int i = 0; i < mListDate.size(); i++) {
                    try {
                        // A tab matches when its date text equals DateUtil.dateMD of the cached
                        // start date. A ParseException skips only that tab.
                        if (mListDate.get(i).getDate().equals(DateUtil.dateMD(cachePlaneInfoBean.getStart_date()))) {
                            LinearLayout ll_first = tablayout.getTabAt(i).getCustomView().findViewById(R.id.ll_first);
                            ll_first.setBackgroundResource(R.drawable.cps_home_foryou_now_buy);
                            // If this tab was not already selected, select() fires onTabSelected,
                            // which saves the date and requests page 1 again.
                            tablayout.getTabAt(i).select();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * 起飞日历一周的展示
     */
    private void getTab() {
        // Tabs are added with their index as text. The custom view set below is what is actually
        // shown.
        for (int i = 0; i < mListDate.size(); i++) {
            tablayout.addTab(tablayout.newTab().setText("" + i));
        }
        for (int i = 0; i < mListDate.size(); i++) {
            tablayout.getTabAt(i).setCustomView(R.layout.plane_item_search_date_list);
            TextView tv_date = tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv_date);
            TextView tv_week = tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv_week);
            TextView tv_price = tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv_price);
            tv_date.setText(mListDate.get(i).getDate());
            tv_week.setText(mListDate.get(i).getWeek());
            // The price is shown as received here, while getUpadtaTab shows "¥--" for zero or
            // less.
            tv_price.setText("¥" + mListDate.get(i).getLowBarePrice());
            try {
                if (mListDate.get(i).getDate().equals(DateUtil.dateMD(cachePlaneInfoBean.getStart_date()))) {
                    LinearLayout ll_first = tablayout.getTabAt(i).getCustomView().findViewById(R.id.ll_first);
                    ll_first.setBackgroundResource(R.drawable.cps_home_foryou_now_buy);
                    // This select() runs before the listener below is added, so the first
                    // selection sends no request.
                    tablayout.getTabAt(i).select();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        //tab点击监听
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                resetTab();
                LinearLayout ll_first = tablayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.ll_first);
                ll_first.setBackgroundResource(R.drawable.cps_home_foryou_now_buy);
                // All values are read by the tab's position, which works because tab i and
                // mListDate entry i stay aligned.
                search_date = mListDate.get(tab.getPosition()).getDate_search();
                tv_start_date.setText(mListDate.get(tab.getPosition()).getDate() + mListDate.get(tab.getPosition()).getWeek());

                cachePlaneInfoBean.setYmd(mListDate.get(tab.getPosition()).getDate_search());
                // Turns a date like "05-20" into "05月20日" to match the cached start_date format.
                cachePlaneInfoBean.setStart_date(mListDate.get(tab.getPosition()).getDate().replace("-", "月") + "日");
                cachePlaneInfoBean.setStart_date_str(mListDate.get(tab.getPosition()).getWeek());
                // Persisting the choice means the next onResume reload keeps this date and does
                // not revert to the old one.
                PreferencesUtils.savePlaneData(mContext, cachePlaneInfoBean);
                page = 1;
                getFlightListData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // The indicator drawable sets only a 2 dp corner radius.
        GradientDrawable indicator = new GradientDrawable();
        indicator.setCornerRadius(SmartUtil.dp2px(2));
        tablayout.setSelectedTabIndicator(indicator);


    }


    private void getUpadtaTab() {
        // Assumes the tab count still equals mListDate.size() from the first build. It highlights
        // the matching tab without select(), so no request is sent.
        for (int i = 0; i < mListDate.size(); i++) {
            TextView tv_date = tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv_date);
            TextView tv_week = tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv_week);
            TextView tv_price = tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv_price);
            tv_date.setText(mListDate.get(i).getDate());
            tv_week.setText(mListDate.get(i).getWeek());

            // A price of zero or less is shown as "¥--".
            if (mListDate.get(i).getLowBarePrice() > 0) {
                tv_price.setText("¥" + mListDate.get(i).getLowBarePrice());
            } else {
                tv_price.setText("¥--");
            }
            try {
                if (mListDate.get(i).getDate().equals(DateUtil.dateMD(cachePlaneInfoBean.getStart_date()))) {
                    LinearLayout ll_first = tablayout.getTabAt(i).getCustomView().findViewById(R.id.ll_first);
                    ll_first.setBackgroundResource(R.drawable.cps_home_foryou_now_buy);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 搜索航班列表
     */
    private void getFlightListData() {
        // All the values come from the cache, search_date and page. "limit" fixes the page size at
        // 20.
        final Map<String, String> params = new HashMap<>();
        params.put("dpt", cachePlaneInfoBean.getStart_city().getAiport_three_code());
        params.put("arr", cachePlaneInfoBean.getEnd_city().getAiport_three_code());
        params.put("date", search_date);
        params.put("is_carry_children", cachePlaneInfoBean.getChildren());
        params.put("ex_track", "youxuan");
        params.put("page", page + "");
        params.put("limit", "20");

        // reqPage and gen are captured at send time so the reply can be checked against the
        // current state.
        final int reqPage = page;
        if (page == 1) {
            // Only page-1 requests raise the generation, so any later page-1 request makes pending
            // load-more replies stale. For example, a page-2 request sent at gen 3, then a tab tap
            // (gen 4): the page-2 reply sees 3 != 4 and is dropped.
            requestGen++;
        }
        final int gen = requestGen;
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PLANESEARCH, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String res = response.body().toString();
                        LogUtils.printJson("->", res, "航班搜索列表");
                        try {
                            Type type = new TypeToken<BaseResponse<PlaneClassListBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            BaseResponse baseResponse = gson.fromJson(res, type);
                            // A response for a page other than the current one, or sent before a
                            // later page-1 search (date tab, search, refresh), is ignored.
                            if (gen != requestGen || reqPage != page) {
                                return;
                            }
                            // Page 1 replaces the list and later pages append. pageList is reset on
                            // later pages so that addData receives only the new page.
                            if (page == 1) {
                                allList.clear();
                                // Once setNewData has run, allList is the adapter's list, so the
                                // view must be told it was emptied before the refill.
                                adapter.notifyDataSetChanged();
                            } else {
                                pageList.clear();
                            }
                            // Only code 200 with data is treated as results.
                            if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                                // The date strip is fetched again after every successful page,
                                // including load-more pages.
                                getPlaneDateData();   //获取日期
                                if (page == 1) {
                                    // Page-1 rows go into allList, which updateUI passes to
                                    // setNewData on page 1.
                                    allList.addAll(((PlaneClassListBean) baseResponse.getData()).getDataList());
                                }
                                pageList.addAll(((PlaneClassListBean) baseResponse.getData()).getDataList());
                                Message message = new Message();
                                message.what = 0;
                                // The adapter update runs through mHandler (case 0).
                                mHandler.sendMessage(message);
                                // An empty page ends load-more and any non-empty page allows
                                // another, so the end is detected only by receiving an empty page.
                                if (((PlaneClassListBean) baseResponse.getData()).getDataList().isEmpty()) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // On any other code, or on null data, the list shows the empty
                                // view and load-more stops.
                                hideLoading();
                                adapter.setEmptyView(R.layout.recyclerview_empty);
                                adapter.loadMoreEnd();
                            }
                        } catch (Exception e) {
                            hideLoading();
                            showToast(getResources().getString(R.string.net_error));
                        }

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                // Only a failed load-more that is still current rolls page back and marks the load
                // as failed so it can be retried. Page-1 and stale failures only show the toast.
                if (gen == requestGen && reqPage == page && page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                showToast(getResources().getString(R.string.net_error));
            }
        });

    }


    /**
     * Asks for the week's dates and prices on the cached route. No date or page is sent.
     */
    private void getPlaneDateData() {

        final Map<String, String> params = new HashMap<>();
        params.put("dpt", cachePlaneInfoBean.getStart_city().getAiport_three_code());
        params.put("arr", cachePlaneInfoBean.getEnd_city().getAiport_three_code());
        params.put("ex_track", "youxuan");

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PLANEDATE, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String res = response.body().toString();
                        LogUtils.printJson("->", res, "搜索某航段一周所有的航班信息");
                        try {
                            Type type = new TypeToken<BaseResponse<PlaneWeekDateInfoBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            BaseResponse baseResponse = gson.fromJson(res, type);
                            // The list is replaced only when Utils.checkData accepts the response.
                            // Message 1 then rebuilds or updates the tabs.
                            if (Utils.checkData(mContext, baseResponse)) {
                                mListDate.clear();
                                mListDate.addAll(((PlaneWeekDateInfoBean) baseResponse.getData()).getDataList());
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
                            }

                        } catch (Exception e) {
                            hideLoading();
                            showToast(getResources().getString(R.string.net_error));
                        }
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


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    updateUI();
                    break;
                case 1:
                    getDateUI();
                    break;

            }
        }
    };


    /**
     * 日期数据
     */
    private void getDateUI() {
        // The first date reply builds the tabs and attaches the listener once. Later replies only
        // rewrite the texts of the existing tabs.
        if (isUpDataTab) {
            getTab();
            isUpDataTab = false;
        } else {
            getUpadtaTab();
        }
        // Ends the loading dialog opened in initView.
        hideLoading();
    }


    private void updateUI() {
        if (page == 1) {
            // Page 1 swaps in allList as the adapter data. Later pages append only the new page
            // held in pageList.
            adapter.setNewData(allList);   //刷新
        } else {
            adapter.addData(pageList);
        }
        // Each list update restarts the ten-minute auto-refresh timer.
        getRefreshUI();
    }


    private void resetTab() {
        for (int i = 0; i < mListDate.size(); i++) {
            // Every tab goes back to a white background before one is highlighted again.
            LinearLayout ll_first = tablayout.getTabAt(i).getCustomView().findViewById(R.id.ll_first);
            ll_first.setBackgroundResource(R.color.white);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_calendar:
                startActivity(new Intent(mContext, PlaneGetDateActivity.class));
                break;
            case R.id.tv_start_address:
                // citytype 1 opens the city picker for the departure city, and 2 for the arrival
                // city.
                startActivity(new Intent(mContext, PlaneGetCityActivity.class).putExtra("citytype", 1));
                break;
            case R.id.tv_end_address:
                startActivity(new Intent(mContext, PlaneGetCityActivity.class).putExtra("citytype", 2));
                break;
            case R.id.tv_search:
                // Closes the drawer and runs the search from the first page with search_date.
                vertical.closeDrawer();
                page = 1;
                getFlightListData();
                break;
            case R.id.ll_isopen:
                // The same control opens or closes the drawer depending on its current state.
                if (vertical.isDrawerOpen()) {
                    vertical.closeDrawer();
                } else {
                    vertical.openDrawerView();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending auto-refresh so it cannot fire after the screen is gone.
        timeHandler.removeCallbacksAndMessages(null);
    }


    Handler timeHandler = new Handler();

    private void getRefreshUI() {
        // Clearing first keeps at most one refresh pending. The delay is 60 * 1000 * 10 = 600,000
        // ms, which is ten minutes. autoRefresh runs onRefresh, which reloads page 1.
        timeHandler.removeCallbacksAndMessages(null);
        timeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh.autoRefresh();
            }
        }, 60 * 1000 * 10); // 10分钟
    }

}
