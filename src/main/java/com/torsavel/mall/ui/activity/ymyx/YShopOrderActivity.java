/*
 * Shows a paged order list filtered by status tab, and lets each row cancel, pay for, delete,
 * track or confirm receipt of an order. Tab selection, pull-to-refresh and load-more all set the
 * shared page and isStatus fields and then call getOrderData. That method posts them to the list
 * endpoint and puts the parsed rows into mList, the list the adapter displays. Stale responses for
 * another status or a higher page are dropped, and a failed later page rolls page back so the next
 * load-more asks for it again. Cancel and delete go through a confirmation dialog, and when one
 * succeeds the list reloads from page 1.
 */
package com.torsavel.mall.ui.activity.ymyx;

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
import com.torsavel.mall.adapter.YXShopOrdersAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopOrderListBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.CloseOrderDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单列表
 */
public class YShopOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The fields below are assigned by YShopOrderActivity_ViewBinding from the inflated layout, so
     * they are null until that binding runs and null again after unbind.
     */
    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_cps)
    RecyclerView rv_cps;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;

    /**
     * Rows of the current tab, passed to the adapter in initView and to setmList in updateUI; a
     * page 1 response clears it and later pages append to it.
     */
    private List<MyshopOrderListBean> mList = new ArrayList<>();
    private YXShopOrdersAdapter adapter;
    /**
     * Server order_status filter for the current tab: 0 for all, otherwise the code chosen in
     * onTabSelected. getOrderData also compares it to drop responses for a tab the user has left.
     */
    private int isStatus = 0;
    /**
     * Tab index to select at start, read from the intent extra "postision"; it is not derived from
     * isStatus, which comes from its own extra.
     */
    private int postision = 0;
    private List<String> titleList;
    /**
     * 1-based page of the latest list request, with 20 rows per page; load-more raises it first,
     * and getOrderData lowers it back when that page fails.
     */
    private int page = 1;
    private Context mContext;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_yx_order;
    }

    @Override
    protected void initView() {
        mContext = this;
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);//recyclerview初始化
        adapter = new YXShopOrdersAdapter(mContext, mList);
        recyclerview.setAdapter(adapter);
        // Button listeners are attached through logisticsData when the adapter reports an item
        // click, and which buttons get one depends on that row's order status.
        adapter.setOnItemClickListener(new YXShopOrdersAdapter.OnItemListener() {
            @Override
            public void onItemClick(YXShopOrdersAdapter.ViewHolder viewHolder, int position) {
                logisticsData(viewHolder.itemView.findViewById(R.id.recyclerview), position);

                //删除订单
                if (mList.get(position).getOrder_status() == 1 || mList.get(position).getOrder_status() == 5 || mList.get(position).getOrder_status() == 6) {
                    logisticsData(viewHolder.itemView.findViewById(R.id.tv_delete_order), position);

                } else if (mList.get(position).getOrder_status() == 2 || mList.get(position).getOrder_status() == 3 || mList.get(position).getOrder_status() == 4) {
                    //查看物流
                    logisticsData(viewHolder.itemView.findViewById(R.id.tv_view_logistics), position);
                    //确认收货
                    logisticsData(viewHolder.itemView.findViewById(R.id.tv_confirm_receipt), position);
                }
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh.finishRefresh(1500);
                page = 1;
                getOrderData(isStatus);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request so that getOrderData sends the next page. For
                // example, with page 2 shown, load-more sends page=3, and if that fails page drops
                // back to 2.
                refresh.finishLoadMore(1500);
                //上拉加载数据添加数据
                page = page + 1;
                getOrderData(isStatus);

            }
        });
        title_textview.setText("我的订单");
        title_left_back.setOnClickListener(this);
        // setcontent selects tab postision, so these extras must be read before it runs.
        postision = this.getIntent().getIntExtra("postision", 0);
        isStatus = getIntent().getIntExtra("isStatus", 0);
        getOrderData(isStatus);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener, so each return to this screen reloads page 1 of
        // the current tab, for instance after paying or confirming receipt in another activity.
        refresh.autoRefresh();
    }

    //加监听
    private void logisticsData(View viewById, int position) {
        // Setting the listener replaces any earlier one on the same button. The position argument
        // is not used, because the handler looks the row up itself.
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is taken from the row's current adapter position when the button is
                // clicked, so it is the order the row shows at that moment.
                RecyclerView.ViewHolder vh = recyclerview.findContainingViewHolder(viewById);
                // Returns early when the button is no longer inside a bound row or the row's
                // position is past the end of mList, as after a tab switch has cleared the list.
                if (vh == null || vh.getAdapterPosition() == RecyclerView.NO_POSITION || vh.getAdapterPosition() >= mList.size()) {
                    return;
                }
                final int position = vh.getAdapterPosition();
                switch (viewById.getId()) {
                    case R.id.tv_view_logistics:
                        //查看物流
                        if (mList.get(position).getOrder_status() == 3) {//待付款
                            getIsCloseOrderDialogUI("1", mList.get(position).getOrder_id(), 1);
                        } else {
                            // An order with an empty order_no has nothing to track, so a
                            // self-pickup notice is shown instead of the logistics screen.
                            if (mList.get(position).getOrder_no().isEmpty()) {
                                showToast("到店自提服务");
                            } else {
                                startActivity(new Intent(mContext, YShopLogisticsActivity.class).putExtra("order_no", mList.get(position).getOrder_no()));
                            }
                        }
                        break;
                    case R.id.tv_confirm_receipt:
                        //待付款时去支付，否则确认收货
                        if (mList.get(position).getOrder_status() == 3) {
                            startActivity(new Intent(mContext, YXShopPayActivity.class).putExtra("order_id", mList.get(position).getOrder_id()));
                            System.out.println("订单id" + mList.get(position).getOrder_id());
                        } else {
                            // getSureOrder opens the success screen; the list itself is reloaded
                            // by onResume when the user comes back.
                            getSureOrder(mList.get(position).getOrder_id());
                        }
                        break;
                    case R.id.tv_delete_order:
                        // Delete uses the type-2 dialog and sends set_type "2".
                        getIsCloseOrderDialogUI("2", mList.get(position).getOrder_id(), 2);
                        break;
                }
            }
        });
    }

    @Override
    protected void setcontent() {
        // Tab titles in order are All, Pending payment, Pending shipment, Pending receipt,
        // Completed and Cancelled; onTabSelected maps each index to a status code.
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
        // postision must be 0 to 5 for getTabAt to return a tab. The tab is selected before the
        // listener below is added, so no onTabSelected fires for it, and the explicit getOrderData
        // call loads the first page.
        tablayout.getTabAt(postision).select();
        getOrderData(isStatus);

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab index maps to server status as 0→0 (all), 1→3, 2→2, 3→4, 4→1 and 5→5. For
                // example, selecting Pending payment (index 1) requests order_status=3.
                switch (tab.getPosition()) {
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
                // Resetting to page 1 and emptying the visible list at once keeps the old tab's
                // rows off screen while the new tab loads; getOrderData ignores responses still in
                // flight for the old status.
                page = 1;
                mList.clear();
                adapter.notifyDataSetChanged();
                getOrderData(isStatus);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The tab indicator is a plain drawable with 2 dp rounded corners.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(SmartUtil.dp2px(2));
        tablayout.setSelectedTabIndicator(gradientDrawable);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
        }
    }

    /**
     * getOrderData sends what=1 after changing mList, and handleMessage then calls updateUI in a
     * later pass of this Handler's looper rather than inside the network callback.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                updateUI(mList);
            }
        }
    };

    private void updateUI(List<MyshopOrderListBean> myShopOrdersBeans) {
        // A null or empty list hides the RecyclerView and shows the ll_isgosn placeholder;
        // otherwise the list is given to the adapter.
        if (null == myShopOrdersBeans || myShopOrdersBeans.size() <= 0) {
            recyclerview.setVisibility(View.GONE);
            ll_isgosn.setVisibility(View.VISIBLE);
        } else {
            recyclerview.setVisibility(View.VISIBLE);
            ll_isgosn.setVisibility(View.GONE);
            adapter.setmList(myShopOrdersBeans);
        }
    }

    /**
     * 确认收货
     *
     * @param order_id
     */
    private void getSureOrder(String order_id) {
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("order_id", order_id + "");
        // Posts order_id to confirm receipt. A parse failure or a network error shows the
        // net_error toast and ends any refresh animation.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXSURE, mMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String res = response.body().toString();
                    LogUtils.printLog("确认收货", res);
                    LogUtils.printJson("->", res, "确认收货");
                    try {
                        BaseResponse<StringDateBean> model = new Gson().fromJson(res, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());
                        // The success screen opens with isPay=2 only when Utils.checkData accepts
                        // the parsed response.
                        if (Utils.checkData(mContext, model)) {
                            startActivity(new Intent(mContext, YShopPaySuccessActivity.class).putExtra("isPay", 2));
                        }
                    } catch (Exception e) {
                        refresh.finishRefresh();
                        ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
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
     * 列表页
     *
     * @param order_status
     */
    private void getOrderData(int order_status) {
        // The requested page is captured because page may change before the response arrives,
        // through a tab switch, a refresh or another load-more.
        final int reqPage = page;
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("order_status", order_status + "");
        mMap.put("page", page + "");
        mMap.put("limit", 20 + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXORDERLIST, mMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Drops stale responses: those for a status other than the current tab, or for a
                // page above the current one, such as page 3 arriving after a refresh has reset
                // page to 1.
                if (order_status != isStatus || reqPage > page) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String res = response.body().toString();
                    LogUtils.printLog("优选订单列表", res);
                    LogUtils.printJson("->", res, "优选订单列表");
                    try {
                        BaseResponse<List<MyshopOrderListBean>> model = new Gson().fromJson(res, new TypeToken<BaseResponse<List<MyshopOrderListBean>>>() {
                        }.getType());
                        if (Utils.checkData(mContext, model)) {
                            // Page 1 replaces the list and later pages append to it; the adapter
                            // is told about the clear before the new rows are added.
                            if (reqPage == 1) {
                                mList.clear();
                                adapter.notifyDataSetChanged();
                            }
                            mList.addAll(model.getData());

                            // The display update goes through mHandler, which calls updateUI to
                            // toggle the empty placeholder and give mList to the adapter.
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                            refresh.finishRefresh();
                        } else if (reqPage > 1 && page == reqPage) {
                            page--;
                        }
                    } catch (Exception e) {
                        // Uses the same rollback for a parse error, applied only while page and
                        // status still match this request.
                        if (reqPage > 1 && page == reqPage && order_status == isStatus) {
                            page--;
                        }
                        refresh.finishRefresh();
                        ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure rolls page back the same way, then ends the refresh and shows
                // net_error.
                if (reqPage > 1 && page == reqPage && order_status == isStatus) {
                    page--;
                }
                refresh.finishRefresh();
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }


    /**
     * 订单设置
     *
     * @param set      操作类型
     * @param order_id 订单id
     */
    private void getDeleteOrder(String set, String order_id) {
        // set_type picks the operation: the callers send "1" to cancel a pending-payment order and
        // "2" to delete one.
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("order_id", order_id);
        mMap.put("set_type", set);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXORDERSETING, mMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String res = response.body().toString();
                    LogUtils.printJson("->", res, "订单设置");
                    try {
                        BaseResponse<StringDateBean> model = new Gson().fromJson(res, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());
                        // On success the server's message is shown and autoRefresh reloads page 1,
                        // so the order's new state or its removal appears.
                        if (Utils.checkData(mContext, model)) {
                            showToast(model.getMsg());
                            refresh.autoRefresh();
                        }
                    } catch (Exception e) {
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
     * 确定要取消该订单吗？
     * 确定要删除订单吗？
     *
     * @param set
     * @param order_id
     * @param i        1是确定要取消该订单吗？ 2  确定要删除订单吗？
     */
    private void getIsCloseOrderDialogUI(String set, String order_id, int i) {
        // Dialog type i picks the prompt, 1 for cancel and 2 for delete. The request is sent from
        // the dialog's isGiveUp callback with set and order_id as given.
        CloseOrderDialog dialog = new CloseOrderDialog(mContext, i);
        dialog.setLisenter(new CloseOrderDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                if (i == 1) {
                    getDeleteOrder(set, order_id);
                } else {
                    getDeleteOrder(set, order_id);
                }
            }
        });
        dialog.show();
    }
}
