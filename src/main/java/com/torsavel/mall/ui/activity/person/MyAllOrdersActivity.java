/*
 * Shows the user's orders in two lists the user can switch between: the shop's own orders and CPS
 * orders. Each list has its own tab bar, recycler view, backing list, page counter and request
 * generation. The isCps value decides which tab bar and list are visible, and which list the
 * shared pull-to-refresh and load-more gestures reload; getIsCps applies it to the views. Each
 * list is fetched ten rows a page by a POST through HttpUtils, parsed with Gson into BaseResponse,
 * appended to its backing list and rendered through a message to mHandler. On own orders, item
 * buttons open details, logistics or payment, confirm receipt, or cancel or delete after a dialog,
 * and a successful cancel or delete triggers a refresh.
 */
package com.torsavel.mall.ui.activity.person;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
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
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyAllOrderSListAdapter;
import com.torsavel.mall.adapter.MyCpsOrderAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyOrderBean;
import com.torsavel.mall.mvp.model.callbackbean.MyshopOrderListBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.ymyx.YShopLogisticsActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopOrderDetailsActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopPaySuccessActivity;
import com.torsavel.mall.ui.activity.ymyx.YXShopPayActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.CloseOrderDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The starting state comes from the intent extras postision, isStatus and isCps, read in initView.
 * setcontent then wires the listeners, fetches the visible list once and builds both tab bars.
 */
public class MyAllOrdersActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    private List<String> titleList;
    private MyAllOrderSListAdapter adapter;

    @BindView(R.id.rv_cps)
    RecyclerView rv_cps;
    @BindView(R.id.tablayout_cps)
    TabLayout tablayout_cps;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.title_search)
    ImageView titleSearch;
    @BindView(R.id.title_problem)
    ImageView titleProblem;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_type_my)
    TextView tvTypeMy;
    @BindView(R.id.tv_type_cps)
    TextView tvTypeCps;
    private List<String> titleList_cps;

    /**
     * Backing list of adapter_cps; each CPS page is appended to it, and it is cleared on page 1 or
     * on a CPS tab switch.
     */
    private List<MyOrderBean> orderBeanList = new ArrayList<>();
    /**
     * Backing list of adapter for own orders; the item click handlers index it by adapter
     * position, so its order must match the rows shown.
     */
    private List<MyshopOrderListBean> mList = new ArrayList<>();
    private MyCpsOrderAdapter adapter_cps;
    private Context mContext;
    /**
     * Server order_status sent for own orders; 0 asks for all, and the tab listener maps tabs 0 to
     * 5 onto 0, 3, 2, 4, 1, 5.
     */
    private int isStatus = 0;
    /**
     * Index of the own-orders tab highlighted at start, read from the intent.
     */
    private int postision = 0;
    /**
     * 1-based page of own orders last requested; load-more raises it, and an empty or failed later
     * page steps it back.
     */
    private int page = 1;
    /**
     * Goes up with each page-1 request of its list; a reply sent before the latest page-1 request
     * (a refresh, tab or mode switch) is dropped.
     */
    private int requestGen = 0;
    /**
     * Generation counter for the CPS list, used by getDatasCps the way requestGen is used by
     * getOrderData.
     */
    private int requestGenCps = 0;
    //1: 我的订单 2: CPS订单
    private int isCps = 1;
    /**
     * order_type sent for CPS orders, equal to the tab position plus one, so 1 to 4; the default 1
     * matches the default tab 0.
     */
    private int isStatus_cps = 1;
    /**
     * Index of the CPS tab highlighted at start; nothing here changes it from 0.
     */
    private int postision_cps = 0;
    /**
     * 1-based page of CPS orders, raised by load-more and stepped back on an empty or failed later
     * page.
     */
    private int page_cps = 1;


    @Override
    public void onClick(View v) {
        // Switching mode shows the other list and reloads it from page 1. This clears that list's
        // rows and moves its generation on, while each list keeps its selected tab status.
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_type_my:
                isCps = 1;
                getIsCps();
                page = 1;
                getOrderData(isStatus);
                break;
            case R.id.tv_type_cps:
                isCps = 2;
                getIsCps();
                page_cps = 1;
                getDatasCps();
                break;
            default:
                break;
        }
    }

    /**
     * Shows only the tab bar and list of the current mode, and gives the semicircle background to
     * the selected toggle side. Any isCps other than 1 counts as CPS mode.
     */
    private void getIsCps() {
        if (isCps == 1) {
            tablayout.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.VISIBLE);
            rv_cps.setVisibility(View.GONE);
            tablayout_cps.setVisibility(View.GONE);
            tvTypeMy.setBackgroundResource(R.drawable.my_all_order_semicircle_left);
            tvTypeCps.setBackgroundResource(R.drawable.my_all_order_type_right);
        } else {
            tablayout.setVisibility(View.GONE);
            recyclerview.setVisibility(View.GONE);
            rv_cps.setVisibility(View.VISIBLE);
            tablayout_cps.setVisibility(View.VISIBLE);
            tvTypeMy.setBackgroundResource(R.drawable.my_all_order_type_left);
            tvTypeCps.setBackgroundResource(R.drawable.my_all_order_semicircle_right);
        }
    }


    /**
     * Renders after a page has been appended: what 0 rebinds the CPS adapter and what 1 the
     * own-orders adapter. Built without an explicit looper, it runs on the thread that created the
     * activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://刷新数据
                    updateDatas(orderBeanList);
                    break;
                case 1://刷新数据
                    updateUI(mList);
                    break;
            }

        }
    };

    /**
     * Rebinds the CPS adapter to its list and hides the empty-state view; this is reached only
     * after a non-empty page.
     */
    private void updateDatas(List<MyOrderBean> orderList) {
        adapter_cps.setNewData(orderList);
        ll_isgosn.setVisibility(View.GONE);
    }

    /**
     * Own-orders counterpart of updateDatas, reached through message 1.
     */
    private void updateUI(List<MyshopOrderListBean> list) {
        adapter.setNewData(list);
        ll_isgosn.setVisibility(View.GONE);
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_all_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mContext = this;
        // The intent gives the starting tab index and the status separately. The first fetch uses
        // isStatus, while postision only picks the highlighted tab, so the two must agree, e.g.
        // postision 1 with isStatus 3 for pending payment.
        postision = getIntent().getIntExtra("postision", 0);
        isStatus = getIntent().getIntExtra("isStatus", 0);
        // Any value other than 1 opens the screen in CPS mode.
        isCps = getIntent().getIntExtra("isCps", 1);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // The adapter is built on mList, so rows appended there appear once the handler rebinds
        // it.
        adapter = new MyAllOrderSListAdapter(R.layout.my_all_orders_items, mList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // A row click opens the order details, passing the order id as a string.
                mContext.startActivity(new Intent(mContext,YShopOrderDetailsActivity.class).putExtra("order_id",""+mList.get(position).getOrder_id()));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_dianji:
                        mContext.startActivity(new Intent(mContext, YShopOrderDetailsActivity.class).putExtra("order_id", "" + mList.get(position).getOrder_id()));
                        break;
                    case R.id.iv_delete://删除订单
                        // Delete confirmation: set_type "2" with dialog tag 2.
                        getIsCloseOrderDialogUI("2", mList.get(position).getOrder_id(), 2);
                        break;
                    case R.id.tv_bottom_1:
                        // Status 3 is pending payment, the same value the 待付款 tab sends. For such
                        // an order the first button cancels; for any other status it shows
                        // delivery tracking.
                        if (mList.get(position).getOrder_status() == 3) {//待付款时取消订单
                            getIsCloseOrderDialogUI("1", mList.get(position).getOrder_id(), 1);
                        } else {
                            // An order with an empty order number gets a self-pickup toast instead
                            // of the logistics screen.
                            if (mList.get(position).getOrder_no().isEmpty()) {
                                showToast("到店自提服务");
                            } else {
                                startActivity(new Intent(mContext, YShopLogisticsActivity.class).putExtra("order_no", mList.get(position).getOrder_no()));
                            }
                        }
                        break;
                    case R.id.tv_bottom_2:
                        // Pending payment opens the pay screen; any other status sends a
                        // confirm-receipt request.
                        if (mList.get(position).getOrder_status() == 3) {//待付款时去支付
                            startActivity(new Intent(mContext, YXShopPayActivity.class)
                                    .putExtra("order_id", mList.get(position).getOrder_id()));
                        } else {
                            getSureOrder(mList.get(position).getOrder_id());
                        }
                        break;
                }
            }
        });
        //CPS订单
        LinearLayoutManager manager_cps = new LinearLayoutManager(mContext);
        manager_cps.setOrientation(LinearLayoutManager.VERTICAL);
        rv_cps.setLayoutManager(manager_cps);
        // The CPS adapter is built on orderBeanList; no click listeners are attached to it here.
        adapter_cps = new MyCpsOrderAdapter(R.layout.layout_items_cps_orders, orderBeanList);
        rv_cps.setAdapter(adapter_cps);
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("===" + isCps);
        // Reapplies the visible mode every time the screen comes back to the foreground.
        getIsCps();
    }

    @Override
    protected void setcontent() {
        title_textview.setText("我的订单");
        title_left_back.setOnClickListener(this);
        //订单类型选择
        tvTypeMy.setOnClickListener(this);
        tvTypeCps.setOnClickListener(this);

        titleSearch.setOnClickListener(this);
        titleProblem.setOnClickListener(this);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the header after at most 1500 ms even if no reply arrives; the reply can
                // close it earlier. Only the visible list is reloaded from page 1.
                refresh.finishRefresh(1500);
                if (isCps == 1) {
                    page = 1;
                    getOrderData(isStatus);
                }else{
                    page_cps = 1;
                    getDatasCps();
                }
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, and an empty or failed reply steps it
                // back. E.g. if page 3 comes back empty, page returns to 2 and the next pull asks
                // for 3 again.
                refresh.finishLoadMore(1500);
                if (isCps == 1) {
                    page++;
                    getOrderData(isStatus);
                }else{
                    page_cps++;
                    getDatasCps();
                }
            }
        });
        // Only the visible list is fetched at start; the other loads when its mode is chosen.
        if (isCps == 1) {
            getOrderData(isStatus);
        } else {
            getDatasCps();
        }
        getTabMy();
        getTabCps();

    }

    private void getTabMy() {
        titleList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("待付款");
        titleList.add("待发货");
        titleList.add("待收货");
        titleList.add("已完成");
        titleList.add("已取消");
        tablayout.addTab(tablayout.newTab().setText(titleList.get(0)));
        tablayout.addTab(tablayout.newTab().setText(titleList.get(1)));
        tablayout.addTab(tablayout.newTab().setText(titleList.get(2)));
        tablayout.addTab(tablayout.newTab().setText(titleList.get(3)));
        tablayout.addTab(tablayout.newTab().setText(titleList.get(4)));
        tablayout.addTab(tablayout.newTab().setText(titleList.get(5)));
        // The starting tab is selected before the listener is attached, so this selection fires no
        // second request.
        tablayout.getTabAt(postision).select();

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                // Maps tab position to server status: 全部 0, 待付款 3, 待发货 2, 待收货 4, 已完成 1, 已取消 5. A
                // position outside 0 to 5 keeps the previous status.
                switch (position) {
                    case 0:
                        isStatus = 0;
                        break;
                    case 1:
                        isStatus = 3;
                        break;
                    case 2:
                        isStatus = 2;
                        break;
                    case 3:
                        isStatus = 4;
                        break;
                    case 4:
                        isStatus = 1;
                        break;
                    case 5:
                        isStatus = 5;
                        break;
                }
                // Restarting at page 1 makes getOrderData bump the generation, so replies still in
                // flight for the old tab are dropped.
                page = 1;
                mList.clear();
                getOrderData(isStatus);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //圆角指示器
        GradientDrawable drawable = new GradientDrawable();
        // Rounds the selected-tab indicator with a 2 dp corner radius.
        drawable.setCornerRadius(SmartUtil.dp2px(2));
        tablayout.setSelectedTabIndicator(drawable);
    }

    private void getTabCps() {
        tablayout_cps.addTab(tablayout_cps.newTab().setText("全部"));
        tablayout_cps.addTab(tablayout_cps.newTab().setText("即将到账"));
        tablayout_cps.addTab(tablayout_cps.newTab().setText("已到账"));
        tablayout_cps.addTab(tablayout_cps.newTab().setText("已失效"));
        // postision_cps is 0 and the listener is attached afterwards, so this selection triggers
        // no request.
        tablayout_cps.getTabAt(postision_cps).select();
        tablayout_cps.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 3 become order_type 1 to 4.
                isStatus_cps = tab.getPosition() + 1;
                page_cps = 1;
                orderBeanList.clear();
                getDatasCps();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //圆角指示器
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(SmartUtil.dp2px(2));
        tablayout_cps.setSelectedTabIndicator(drawable);
    }


    /**
     * Confirms receipt of one order. When Utils.checkData accepts the reply it opens the success
     * screen with isPay 2; the list itself is not reloaded here.
     */
    private void getSureOrder(String id) {
        //确认收货
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", "" + id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXSURE, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String jsonContent = response.body().toString();
                        LogUtils.printLog("确认收货", jsonContent);
                        LogUtils.printJson("->", jsonContent, "确认收货");
                        try {
                            Gson gson = new Gson();
                            BaseResponse<StringDateBean> data = gson.fromJson(jsonContent, new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType());
                            if (Utils.checkData(mContext, data)) {
                                startActivity(new Intent(mContext, YShopPaySuccessActivity.class).putExtra("isPay", 2));
                            }
                        } catch (Exception e) {
                            // A reply that fails to parse stops any running refresh and shows the
                            // network error toast.
                            refresh.finishRefresh();
                            ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                refresh.finishRefresh();
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 获取我的订单
     *
     * @param order_status
     */
    private void getOrderData(int order_status) {
        // Page 1 starts a new generation and empties the list at once, so rows from an older tab
        // or mode vanish before the reply arrives.
        if (page == 1) {
            requestGen++;
            mList.clear();
            adapter.notifyDataSetChanged();
        }
        // Generation and page are captured per request, so the callbacks can tell whether a newer
        // page-1 request or a later load-more has since replaced this one.
        final int gen = requestGen;
        final int reqPage = page;
        HashMap<String, String> params = new HashMap<>();
        params.put("order_status", "" + order_status);
        params.put("page", "" + page);
        params.put("limit", "10");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXORDERLIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {//http请求
                    // Both indicators stop on any successful HTTP reply, stale ones included,
                    // because this happens before the generation check.
                    refresh.finishLoadMore();
                    refresh.finishRefresh();
                    if (gen != requestGen) {
                        return;
                    }
                    if (response.body() != null) {
                        String jsonContent = response.body().toString();
                        LogUtils.printLog("优选订单列表", jsonContent);
                        LogUtils.printJson("->", jsonContent, "优选订单列表");

                        try {
                            Gson gson = new Gson();
                            BaseResponse<List<MyshopOrderListBean>> data = gson.fromJson(jsonContent, new TypeToken<BaseResponse<List<MyshopOrderListBean>>>() {
                            }.getType());
                            // Only code 200 with at least one row is appended; a null or empty
                            // list, or any other code, goes to the else branch.
                            if (data.getCode() == 200 && data.getData()!=null && data.getData().size() > 0) {
                                mList.addAll(data.getData());
                                Message message = new Message();
                                message.what = 1;
                                // Message 1 makes mHandler rebind the own-orders adapter to mList.
                                mHandler.sendMessage(message);
                            } else {
                                // An empty first page shows the empty-state view. An empty or
                                // refused later page leaves the rows shown and steps the page back.
                                if (page == 1) {
                                    ll_isgosn.setVisibility(View.VISIBLE);
                                } else if (reqPage == page) {
                                    page--;
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure steps back only a later page that is still current;
                            // page 1 is never lowered.
                            if (page > 1 && reqPage == page) {
                                page--;
                            }
                            refresh.finishRefresh();
                            ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An HTTP failure steps a later page back only if this request is still both the
                // current page and the current generation.
                if (page > 1 && reqPage == page && gen == requestGen) {
                    page--;
                }
                refresh.finishRefresh();
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 获取数据
     */
    private void getDatasCps() {
        // Same page-1 reset and generation bump as getOrderData, applied to the CPS list.
        if (page_cps == 1) {
            requestGenCps++;
            orderBeanList.clear();
            adapter_cps.notifyDataSetChanged();
        }
        final int gen = requestGenCps;
        final int reqPage = page_cps;
        HashMap<String, String> params = new HashMap<>();
        params.put("order_type", "" + isStatus_cps);
        params.put("page", "" + page_cps);
        params.put("limit", "10");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.OPORDERLIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Here the indicators stop and the generation is checked before the HTTP status,
                // so a stale reply is dropped even when it is unsuccessful.
                refresh.finishLoadMore();
                refresh.finishRefresh();
                if (gen != requestGenCps) {
                    return;
                }
                if (response.isSuccessful()) {//http请求
                    if (response.body() != null) {
                        String jsonContent = response.body().toString();
                        LogUtils.printJson("->", jsonContent, "我的订单");
                        try {
                            Gson gson = new Gson();
                            BaseResponse<List<MyOrderBean>> data = gson.fromJson(jsonContent, new TypeToken<BaseResponse<List<MyOrderBean>>>() {
                            }.getType());
                            // Code 200 with a non-empty list appends and renders through message
                            // 0. Anything else on page 1 shows the empty-state view, and on a
                            // later page steps the page back.
                            if (data.getCode() == 200 && data.getData()!=null &&  data.getData().size() > 0) {
                                // Message 0 makes mHandler rebind the CPS adapter to
                                // orderBeanList.
                                orderBeanList.addAll(data.getData());
                                Message message1 = new Message();
                                message1.what = 0;
                                mHandler.sendMessage(message1);
                            } else {
                                refresh.finishRefresh();
                                if (page_cps == 1) {
                                    ll_isgosn.setVisibility(View.VISIBLE);
                                } else if (reqPage == page_cps) {
                                    page_cps--;
                                }
                            }

                        } catch (Exception e) {
                            // A parse failure steps back only a later CPS page that is still
                            // current.
                            if (page_cps > 1 && reqPage == page_cps) {
                                page_cps--;
                            }
                            refresh.finishRefresh();
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Steps a later CPS page back only while this request is still the current page
                // and generation.
                if (page_cps > 1 && reqPage == page_cps && gen == requestGenCps) {
                    page_cps--;
                }
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 订单设置（取消/删除订单）
     */
    private void getDeleteOrder(String type, String order_id) {
        // set_type "1" cancels and "2" deletes, matching the values the item buttons pass.
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("set_type", type);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXORDERSETING, params, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String jsonContent = response.body().toString();
                        LogUtils.printJson("->", jsonContent, "订单设置");
                        try {
                            Gson gson = new Gson();
                            BaseResponse<StringDateBean> data = gson.fromJson(jsonContent, new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType());
                            if (Utils.checkData(mContext, data)) {
                                showToast(data.getMsg());
                                // autoRefresh runs the refresh listener, which reloads page 1 of
                                // the visible mode so the changed order shows its new state.
                                refresh.autoRefresh();
                            }

                        } catch (Exception e) {
                            // An unparsable reply shows the network error toast and leaves the
                            // list as it is.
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

    /**
     * 弹窗确认取消/删除订单
     */
    private void getIsCloseOrderDialogUI(String type, String id, int isTag) {
        // isTag is passed to the dialog. Both confirm branches send the same request, and type
        // alone decides between cancel and delete.
        CloseOrderDialog mIsCloseOrderDialog = new CloseOrderDialog(mContext, isTag);
        mIsCloseOrderDialog.setLisenter(new CloseOrderDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                if (isTag == 1) {
                    getDeleteOrder(type, id);
                } else {
                    //删除
                    getDeleteOrder(type, id);
                }
            }
        });
        mIsCloseOrderDialog.show();
    }
}
