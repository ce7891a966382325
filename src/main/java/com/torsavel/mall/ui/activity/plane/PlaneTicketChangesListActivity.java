/*
 * Shows the flight list for a ticket change, 20 flights per page, under a row of date tabs for the
 * week of the cached route. Route and date come from the "plane_info" preference bean. Network
 * callbacks hand their results to mHandler, which renders flights (what 0) or builds or refreshes
 * the tabs (what 1). Tab taps, pull-to-refresh, the adapter's load-more, onResume and a 10-minute
 * timer each set or advance page and call getFlightListData. Its requestSeq counter lets only the
 * newest response change the list. Every successful flight load also re-requests the week list, so
 * tab prices refresh with it.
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

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 改签列表
 */
public class PlaneTicketChangesListActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title_left_back)
    ImageView title_left_back;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.tv_calendar)
    TextView tv_calendar;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Backed at first by pageList. After the first page-1 render it holds its own copy of allList,
     * and later pages are appended to it from pageList.
     */
    private PlaneSearchListAdapter adapter;

    //内容
    private List<PlaneClassListBean.DataListBean> pageList = new ArrayList<>();
    /**
     * allList is cleared only when page 1 arrives, and every response's flights are appended to
     * it. pageList holds only the flights of the latest later page.
     */
    private List<PlaneClassListBean.DataListBean> allList = new ArrayList<>();
    //日期
    private List<PlaneWeekDateInfoBean.DataListBean> mListDate = new ArrayList<>();


    private Context mContext ;

    protected int setLayoutInflateID() {
        return R.layout.activity_plane_ticket_changes_list;
    }

    /**
     * Route and date bean read from preferences, reloaded on every resume and rewritten when a tab
     * is picked. Both request methods dereference it directly, so it must be present before either
     * runs.
     */
    private PlaneInfoBean cachePlaneInfoBean;
    /**
     * Value sent as the "date" request parameter, taken from the bean's ymd or from the picked
     * tab's date_search.
     */
    private String search_date="";

    /**
     * 1-based page of the newest flight request; page 1 replaces the shown list, higher pages
     * append to it.
     */
    private int page = 1;
    /**
     * Incremented once per flight request; each callback compares the value it captured with this
     * one to spot stale responses.
     */
    private int requestSeq = 0;

    /**
     * True until getDateUI first builds the tabs; after that, week responses only update the
     * existing tab views.
     */
    private  boolean isUpDataTab=true;
    private  boolean isRefresh=false;
    /**
     * Holds only the pending auto-refresh runnable, so clearing all of its callbacks cancels just
     * that timer.
     */
    Handler timeHandler = new Handler();

    /**
     * Shows the loading dialog, which stays up until getDateUI renders the week list or an error
     * or empty result hides it. Only the week list is requested here; flights are requested from
     * onResume.
     */
    protected void initView(){
        mContext = this ;

        setisSetStatusBar(false);
        ImmersionBar.with(this).init();

        showLoading(getResources().getString(R.string.hint_dialog_loading));
        // Unlike onResume, this expects the bean to exist, since getYmd is called on it directly.
        cachePlaneInfoBean = PreferencesUtils.getPlaneData(mContext,"plane_info");
        search_date=cachePlaneInfoBean.getYmd();

        getPlaneDateData();

        //航班内容
        adapter = new PlaneSearchListAdapter(R.layout.plane_item_search_list,pageList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);


        // Any row opens the apply screen; no flight data is put in the intent.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext,PlaneTicketChangesApplyActivity.class));
            }

        });



    }

    protected void setcontent(){
        title_left_back.setOnClickListener(this);
        tv_calendar.setOnClickListener(this);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                // Ends the refresh animation after 1500 ms, whenever the request finishes.
                refresh.finishRefresh(1500);
                // Pull-to-refresh, including the timer-driven autoRefresh, reloads from page 1 for
                // the current search_date.
                page=1;

                getFlightListData();

            }
        });
        // Paging is driven by the adapter's load-more below, not by the refresh layout's footer.
        refresh.setEnableLoadMore(false);

        // Load-more fires once the list scrolls within 3 items of its end.
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // page is raised before the request; if this request fails, onError lowers it
                // again so the same page is retried.
                page++;

                getFlightListData();


            }
        }, recyclerview);

    }

    @Override
    protected void onResume() {
        super.onResume();


        // Reloaded on every resume, so any change saved to "plane_info" while this screen was
        // hidden takes effect, including on the tabs below.
        cachePlaneInfoBean = PreferencesUtils.getPlaneData(mContext,"plane_info");


        if (cachePlaneInfoBean!=null){

            search_date=cachePlaneInfoBean.getYmd();
            page=1;
            // Every resume reloads page 1, and this is where the first flight request of the
            // screen is made.
            getFlightListData();
            // Other highlights are cleared first, then the matching tab is highlighted and
            // selected.
            if (mListDate!= null  && mListDate.size() >0) {
                resetTab();
                for (int i = 0; i < mListDate.size(); i++) {
                    try {
                        // A tab is matched when its date text equals start_date converted by
                        // DateUtil.dateMD; a ParseException skips only that tab.
                        if (mListDate.get(i).getDate().equals(DateUtil.dateMD(cachePlaneInfoBean.getStart_date()))) {

                            LinearLayout ll_first = tablayout.getTabAt(i).getCustomView().findViewById(R.id.ll_first);
                            ll_first.setBackgroundResource(R.drawable.cps_home_foryou_now_buy);
                            // select fires onTabSelected from getTab's listener when this tab was
                            // not already selected, which saves the bean and requests page 1
                            // again.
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
     * Builds one tab per week entry and runs once. The selection listener is attached only after
     * the loop, so the initial select of the matching tab does not trigger a save and reload.
     */
    private void getTab(){

        for (int i = 0; i < mListDate.size(); i++) {
            // The index text is a placeholder; each tab's content is replaced by the custom view
            // set in the next loop.
            tablayout.addTab(tablayout.newTab().setText(""+i));
        }
        for (int i = 0; i < mListDate.size(); i++) {
            tablayout.getTabAt(i).setCustomView(R.layout.plane_item_search_date_list);
            TextView tv_date = tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv_date);
            TextView tv_week = tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv_week);
            TextView tv_price = tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv_price);
            tv_date.setText(mListDate.get(i).getDate());
            tv_week.setText(mListDate.get(i).getWeek());
            // Unlike getUpadtaTab, the first build shows the raw price, including 0 or less.
            tv_price.setText("¥" + mListDate.get(i).getLowBarePrice());
            try {
                if (mListDate.get(i).getDate().equals(DateUtil.dateMD(cachePlaneInfoBean.getStart_date()))){

                    LinearLayout ll_first=tablayout.getTabAt(i).getCustomView().findViewById(R.id.ll_first);
                    ll_first.setBackgroundResource(R.drawable.cps_home_foryou_now_buy);
                    tablayout.getTabAt(i).select();
                }
            }catch (ParseException e){
                e.printStackTrace();
            }

        }
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                resetTab();

                LinearLayout ll_first=tablayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.ll_first);
                ll_first.setBackgroundResource(R.drawable.cps_home_foryou_now_buy);

                //更换接口搜索的日期
                search_date = mListDate.get(tab.getPosition()).getDate_search();

                // The picked date is written back to the bean and saved, so the next onResume
                // reads it back instead of the older date.
                cachePlaneInfoBean.setYmd(mListDate.get(tab.getPosition()).getDate_search());
                // For a tab date of 05-12 this stores 05月12日: each hyphen becomes 月 and 日 is
                // appended.
                cachePlaneInfoBean.setStart_date(mListDate.get(tab.getPosition()).getDate().replace("-","月")+"日");
                cachePlaneInfoBean.setStart_date_str(mListDate.get(tab.getPosition()).getWeek());
                PreferencesUtils.savePlaneData(mContext,cachePlaneInfoBean);

                // A new date restarts at page 1. The fresh sequence number means any pending
                // load-more for the old date is ignored.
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

        // The selected-tab indicator gets a 2 dp corner radius; the visible highlight itself comes
        // from the ll_first backgrounds.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(SmartUtil.dp2px(2));
        tablayout.setSelectedTabIndicator(drawable);

    }

    /**
     * Rewrites the text on the existing tabs without selecting any, so a refreshed week list
     * neither moves the selection nor triggers a reload. Tabs are indexed by mListDate, so that
     * list must not be longer than the set of tabs getTab built.
     */
    private void getUpadtaTab(){
        for (int i = 0; i < mListDate.size(); i++) {
            TextView tv_date = tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv_date);
            TextView tv_week = tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv_week);
            TextView tv_price = tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv_price);
            tv_date.setText(mListDate.get(i).getDate());
            tv_week.setText(mListDate.get(i).getWeek());
            // Prices of 0 or less show ¥-- instead of a number.
            if (mListDate.get(i).getLowBarePrice() >0){
                tv_price.setText("¥" + mListDate.get(i).getLowBarePrice());
            }else {
                tv_price.setText("¥" + "--");
            }
            try {
                if (mListDate.get(i).getDate().equals(DateUtil.dateMD(cachePlaneInfoBean.getStart_date()))){
                    LinearLayout ll_first=tablayout.getTabAt(i).getCustomView().findViewById(R.id.ll_first);
                    ll_first.setBackgroundResource(R.drawable.cps_home_foryou_now_buy);
                }
            }catch (ParseException e){
                e.printStackTrace();
            }

        }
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
                default:
                    break;
            }
        }
    };

    /**
     * Page 1 replaces the adapter's data with a copy of allList, so the allList.clear on the next
     * page-1 response cannot empty the shown rows. Later pages append pageList's items.
     */
    private void updateUI() {

        if (page == 1) {
            adapter.setNewData(new ArrayList<>(allList));
        } else {
            adapter.addData(pageList);
        }
        // Each successful list load restarts the 10-minute auto-refresh.
        getRefreshUI();

    }

    /**
     * Runs for each accepted week list, and on success it is the point where the initial loading
     * dialog is hidden.
     */
    private void  getDateUI(){
        if (isUpDataTab){
            getTab();//第一次更新
            isUpDataTab = false;
        }else{
            getUpadtaTab();  //再次更新，设置数据不重新选择tab
        }

        hideLoading();
    }
    /**
     * 获得航班列表
     */
    private void getFlightListData() {


        // Sends route, date, page and page size to PLANESEARCH. The results fill allList and
        // pageList, are rendered through mHandler, and set the adapter's load-more state.
        Map<String, String> params = new HashMap<>();
        params.put("dpt", cachePlaneInfoBean.getStart_city().getAiport_three_code());  //出发机场
        params.put("arr", cachePlaneInfoBean.getEnd_city().getAiport_three_code());  //到达机场
        params.put("date", search_date);
        params.put("ex_track", "youxuan");  //来源标记
        params.put("page", ""+page);
        params.put("limit","20" );   //每页个数
        // Example: load-more sends page 2 as request 4, then a tab tap sends request 5. When
        // request 4 answers, seq 4 is not requestSeq 5, so the response is dropped.
        final int seq = ++requestSeq;
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PLANESEARCH, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (seq != requestSeq) {
                    return;
                }
                if (response.isSuccessful()&&response.body()!= null){

                    String json = response.body().toString();

                    LogUtils.printJson("->",json,"航班搜索列表");
                    try {
                        BaseResponse<PlaneClassListBean> baseResponse = new Gson().fromJson(json,new TypeToken<BaseResponse<PlaneClassListBean>>(){}.getType());

                        // page is read when the response arrives. The seq check above means it
                        // still equals the page this newest request asked for.
                        if (PlaneTicketChangesListActivity.this.page ==1){
                            allList.clear();
                            adapter.notifyDataSetChanged();
                        }else {
                            pageList.clear();
                        }
                        if (baseResponse.getCode() == 200 && baseResponse.getData() !=null  ){

                            // Every accepted flight response also re-requests the week list, so
                            // tab prices refresh and getDateUI hides the loading dialog.
                            getPlaneDateData();

                            allList.addAll(baseResponse.getData().getDataList());

                            pageList.addAll(baseResponse.getData().getDataList());

                            // Rendering goes through mHandler, so updateUI runs on the handler's
                            // thread after this callback returns.
                            Message message = new Message();
                            message.what = 0;
                            mHandler.sendMessage(message);
                            // An empty page ends load-more; otherwise the adapter accepts the next
                            // load-more request.
                            if (baseResponse.getData().getDataList().isEmpty()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }

                        }else {
                            // A non-200 code or a missing data object shows the empty view and
                            // stops further load-more.
                            hideLoading();
                            //空数据
                            adapter.setEmptyView(R.layout.recyclerview_empty);
                            adapter.loadMoreEnd();
                        }

                    }catch (Exception e){
                        // A JSON parse failure, or a null data list, ends up here with the generic
                        // network-error toast.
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
                // Only the newest request rolls back page, and only for load-more: a failed page 3
                // sets page to 2, so the next load-more asks for 3 again. Stale errors still hide
                // the dialog and show the toast.
                if (seq == requestSeq && page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });

    }


    /**
     * 获得一周的航班日期
     */
    private void getPlaneDateData() {

        // Requests the week of dates and lowest prices for the cached route. There is no sequence
        // check, so whichever response arrives last sets mListDate.
        Map<String, String> params = new HashMap<>();
        params.put("dpt", cachePlaneInfoBean.getStart_city().getAiport_three_code());  //出发机场
        params.put("arr", cachePlaneInfoBean.getEnd_city().getAiport_three_code());  //到达机场
        params.put("ex_track", "youxuan");  //来源标记

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PLANEDATE, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()&&response.body()!= null){

                    String s = response.body().toString();

                    LogUtils.printJson("->",s,"搜索某航段一周所有的航班信息");
                    try {
                        BaseResponse<PlaneWeekDateInfoBean> baseResponse = new Gson().fromJson(s,new TypeToken<BaseResponse<PlaneWeekDateInfoBean>>(){}.getType());

                        // mListDate is replaced only when Utils.checkData accepts the response.
                        if (Utils.checkData(mContext,baseResponse)){

                            mListDate.clear();
                            mListDate.addAll(baseResponse.getData().getDataList());
                            Message message1 = new Message();
                            message1.what = 1;
                            mHandler.sendMessage(message1);
                        }

                    }catch (Exception e){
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

    /**
     * Sets every tab's ll_first back to white; callers then highlight a single tab.
     */
    private void resetTab(){
        for (int i = 0; i < mListDate.size(); i++) {
            LinearLayout ll_first=tablayout.getTabAt(i).getCustomView().findViewById(R.id.ll_first);
            ll_first.setBackgroundResource(R.color.white);
        }
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_calendar:
                startActivity(new Intent(mContext,PlaneGetDateActivity.class));
                break;
            case R.id.tv_search:
                getFlightListData();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending auto-refresh so it cannot touch refresh after the activity is gone.
        timeHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Replaces any pending timer with a new one of 10 * 60 * 1000 = 600000 ms. autoRefresh
     * triggers the pull-to-refresh listener, which reloads page 1; a successful load reaches
     * updateUI, which schedules the next run.
     */
    private void getRefreshUI() {
        timeHandler.removeCallbacksAndMessages(null);
        timeHandler.postDelayed(new Runnable() {
            public void run() {
                refresh.autoRefresh();//自动刷新
            }
        }, 10 * 60 * 1000);
    }
}
