/*
 * Shows the signed-in user's self-run mall orders as a paged list, filtered by an order-status
 * tab, and lets each row cancel, delete, pay, track or confirm receipt of its order. Tab changes,
 * pull-to-refresh, load-more and onResume all funnel into getOrderData, which posts the status
 * code and page number and, on success, fills the shared mList. Drawing is then done through
 * mHandler's message, which calls updateUI. The fields page and isStatus are shared with the
 * asynchronous callbacks, which check them to drop stale replies and to roll back a failed page.
 * Row actions post their own requests and reload the list through autoRefresh.
 */
package com.torsavel.mall.ui.activity.myshop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyShopOrdersAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopOrderListBean;
import com.torsavel.mall.mvp.model.callbackbean.MyshopSubmitOrderBean;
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
import java.util.Map;

public class MyShopOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to this activity in initView and used for adapters, intents, requests and toasts.
     */
    private Context mContext;

    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Empty-state view, shown instead of the list when no orders are loaded.
     */
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    private List<String> titleList;
    /**
     * The same list object is handed to the adapter, so the clear and addAll calls in the request
     * callbacks change what the adapter reads from.
     */
    private List<MyshopOrderListBean> mList = new ArrayList<>();
    private MyShopOrdersAdapter adapter;


    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private int isStatus = 0;//0)全部 1)已完成 2)待发货 3)待付款 4)待收货 5)已取消
    /**
     * Page of the current status being shown or requested; each request asks for 20 orders of this
     * page.
     */
    private int page = 1;
    /**
     * Tab index to select first, read from the intent; it is a separate extra from isStatus, so
     * the caller sets both.
     */
    private int postision = 0;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.title_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateUI(mList);
                    break;
            }
        }
    };

    /**
     * The parameter shadows the field; the handler passes the field itself. A null or empty list
     * hides the RecyclerView and shows ll_isgosn instead.
     */
    private void updateUI(List<MyshopOrderListBean> mList) {
        if (mList != null && mList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            ll_isgosn.setVisibility(View.GONE);
            adapter.setmList(mList);
        } else {
            recyclerview.setVisibility(View.GONE);
            ll_isgosn.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initView() {
        mContext = this;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new MyShopOrdersAdapter(mContext, mList);
        recyclerview.setAdapter(adapter);
        //点击的条目
        adapter.setOnItemClickListener(new MyShopOrdersAdapter.OnItemListener() {
            @Override
            public void onItemClick(MyShopOrdersAdapter.ViewHolder holder, final int position) {

                // position is the index into mList. The action buttons of a row get their click
                // listeners here, when the row is tapped.
                logisticsData(holder.itemView.findViewById(R.id.recyclerview), position);

                // Statuses 1, 5 and 6 only get the delete button wired; statuses 2, 3 and 4 get
                // the logistics and confirm buttons. Other statuses wire no action button.
                if (mList.get(position).getOrder_status() == 1 || mList.get(position).getOrder_status() == 5||mList.get(position).getOrder_status() == 6) {
                    //删除订单
                    logisticsData(holder.itemView.findViewById(R.id.tv_delete_order), position);
                } else if (mList.get(position).getOrder_status() == 2 || mList.get(position).getOrder_status() == 3 || mList.get(position).getOrder_status() == 4) {
                    //查看物流
                    logisticsData(holder.itemView.findViewById(R.id.tv_view_logistics), position);
                    //确认收货
                    logisticsData(holder.itemView.findViewById(R.id.tv_confirm_receipt), position);
                }
            }
        });
        //刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The argument delays closing the refresh header by 1500 ms; the success path also
                // calls finishRefresh.
                refresh.finishRefresh(1500);
                //下拉重置分页
                page = 1;
                //获取数据
                getOrderData(isStatus);
            }

        });
        //加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refresh.finishLoadMore(1500);
                // The page is advanced before the request; rollbackPage moves it back if this page
                // fails.
                page += 1;
                //获取数据
                getOrderData(isStatus);
            }
        });

        title_textview.setText("自营商城订单");
        title_left_back.setOnClickListener(this);
        // initView must run before setcontent, which selects the tab at postision.
        postision = getIntent().getIntExtra("postision", 0);
        isStatus = getIntent().getIntExtra("isStatus", 0);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starting a refresh runs the OnRefreshListener above, so every return to this screen
        // reloads page 1 of the current status.
        refresh.autoRefresh();

    }


    /**
     * One listener dispatches on the view id. The order is taken from the row's current adapter
     * position when the click happens, so it is the order the row shows at that moment.
     */
    private void logisticsData(View anchor, final int position) {
        // The listener is replaced each time the row is tapped, so a button keeps at most one
        // listener.
        anchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView.ViewHolder vh = recyclerview.findContainingViewHolder(anchor);
                // The click is ignored when the row is detached or its position lies past mList,
                // for example after a tab switch has emptied the list.
                if (vh == null || vh.getAdapterPosition() == RecyclerView.NO_POSITION || vh.getAdapterPosition() >= mList.size()) {
                    return;
                }
                final int position = vh.getAdapterPosition();
                // An anchor whose id matches no case, such as the nested RecyclerView passed first
                // from onItemClick, falls to default and does nothing.
                switch (anchor.getId()) {
                    case R.id.tv_view_logistics:
                        //查看物流
                        if (mList.get(position).getOrder_status() == 3) {
                            //取消订单
                            getIsCloseOrderDialogUI("1", mList.get(position).getOrder_id(), 1);
                        } else {
                            //没有订单编号就是到店自提
                            if (mList.get(position).getOrder_no().isEmpty()) {
                                showToast("到店自提服务");
                            } else {
                                //物流
                                startActivity(new Intent(mContext, MyShopLogisticsActivity.class).putExtra("order_no", mList.get(position).getOrder_no()));
                            }
                        }
                        break;
                    case R.id.tv_delete_order:

                        //删除订单 1)取消订单 2)删除订单
                        getIsCloseOrderDialogUI("2", mList.get(position).getOrder_id(), 2);
                        break;
                    case R.id.tv_confirm_receipt:
                        //确认收货
                        //未支付就是去支付
                        if (mList.get(position).getOrder_status() == 3) {
                            MyshopSubmitOrderBean submitOrderBean = new MyshopSubmitOrderBean();
                            submitOrderBean.setOrder_no(mList.get(position).getOrder_no());
                            submitOrderBean.setToal_actual_pay(mList.get(position).getToal_actual_pay());
                            submitOrderBean.setEnd_time(mList.get(position).getEnd_time());
                            submitOrderBean.setOrder_id(mList.get(position).getOrder_id());
                            // The pay screen gets the order through a static setter, so it must be
                            // set before the activity starts.
                            MyShopPayActivity.setMyshopSubmitOrderBean(submitOrderBean);
                            startActivity(new Intent(mContext, MyShopPayActivity.class));
                        } else {
                            getSureOrder(mList.get(position).getOrder_id());//确认订单
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void setcontent() {
        // Tab texts in tab order; tab positions map to status codes in onTabSelected.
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

        //选中那个tab
        tablayout.getTabAt(postision).select();
        //获取订单
        getOrderData(isStatus);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中了tab的逻辑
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
                // The new status starts again at page 1 with an empty list, so its results are not
                // appended to the previous tab's orders. The adapter is told of the emptied list
                // at once.
                page = 1;
                mList.clear();
                adapter.notifyDataSetChanged();
                //获取订单
                getOrderData(isStatus);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中tab的逻辑
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //重复选中tab的逻辑

            }
        });

    }

    /**
     * 确认收货
     */
    private void getSureOrder(String order_id) {

        Map<String, String> map = new HashMap<>();
        // Appending "" turns a null id into the string "null".
        map.put("order_id", order_id + "");

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYRECEIPT, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        String responseMsg = response.body().toString();
                        LogUtils.printLog("确认收货", responseMsg);
                        LogUtils.printJson("->", responseMsg, "确认收货");
                        try {
                            BaseResponse<StringDateBean> baseResponse = new Gson().fromJson(responseMsg,
                                    new TypeToken<BaseResponse<StringDateBean>>() {
                                    }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {
                                // On an accepted reply the user is taken to the success screen
                                // with isPay 2; this list is reloaded by onResume when they come
                                // back.
                                startActivity(new Intent(mContext, MyShopPaySuccessActivity.class).putExtra("isPay", 2));
                            }

                        } catch (Exception e) {
                            // A reply that cannot be parsed as BaseResponse<StringDateBean> lands
                            // here.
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
     * 获取订单列表
     */
    private void getOrderData(int order_status) {
        // The page is captured now because the field may change before the reply arrives.
        final int reqPage = page;
        Map<String, String> map = new HashMap<>();
        map.put("order_status", order_status + "");
        map.put("page", page + "");
        map.put("limit", 20 + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYSHOPLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stale replies are dropped: if the tab changed, or the page was reset or rolled
                // back below this request's page. Example: loading page 3, then pull-to-refresh
                // sets page 1; the page-3 reply has 3 > 1 and is ignored.
                if (order_status != isStatus || reqPage > page) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        String responseMsg = response.body().toString();
                        LogUtils.printLog("自营订单列表", responseMsg);
                        LogUtils.printJson("->", responseMsg, "自营订单列表");
                        try {
                            BaseResponse<List<MyshopOrderListBean>> baseResponse = new Gson().fromJson(responseMsg,
                                    new TypeToken<BaseResponse<List<MyshopOrderListBean>>>() {
                                    }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {
                                // Only a page-1 reply replaces the list; later pages append to it.
                                if (reqPage == 1) {
                                    mList.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                mList.addAll(baseResponse.getData());
                                Message m = new Message();
                                m.what = 1;
                                mHandler.sendMessage(m);
                                refresh.finishRefresh();
                            } else {
                                // A reply rejected by checkData undoes the page advance, so the
                                // next load-more asks for the same page again.
                                rollbackPage(reqPage, order_status);
                            }

                        } catch (Exception e) {
                            rollbackPage(reqPage, order_status);
                            refresh.finishRefresh();
                            ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                rollbackPage(reqPage, order_status);
                refresh.finishRefresh();
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
            }
        });

    }

    /**
     * Moves page back by one only when this request was for a later page and is still the latest
     * one for the current status. Example: page advanced to 2, request fails, page returns to 1; a
     * request for page 1, or one superseded by a refresh or tab change, leaves page as it is.
     */
    private void rollbackPage(int reqPage, int order_status) {
        if (reqPage > 1 && page == reqPage && order_status == isStatus) {
            page -= 1;
        }
    }

    /**
     * 删除订单
     *
     * @param set_type 1)取消订单 2)删除订单
     */
    private void getDeleteOrder(String set_type, String order_id) {

        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("set_type", set_type);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYORDERSETING, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Loading is hidden before the status check, so it also ends on unsuccessful or
                // empty replies.
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String responseMsg = response.body().toString();
                        LogUtils.printJson("->", responseMsg, "订单设置");
                        try {
                            BaseResponse<StringDateBean> baseResponse = new Gson().fromJson(responseMsg,
                                    new TypeToken<BaseResponse<StringDateBean>>() {
                                    }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {
                                showToast(baseResponse.getMsg());
                                // After a successful cancel or delete, the refresh listener
                                // reloads page 1 so the row reflects its new state.
                                refresh.autoRefresh();
                            }

                        } catch (Exception e) {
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
     * 取消订单弹框
     */
    private void getIsCloseOrderDialogUI(String set_type, String order_id, int type) {
        // type only chooses how the dialog presents itself; set_type decides what the server is
        // asked to do.
        CloseOrderDialog mISCloseOrderDialogUI = new CloseOrderDialog(mContext, type);
        mISCloseOrderDialogUI.setLisenter(new CloseOrderDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                // On confirmation from the dialog, getDeleteOrder runs with the set_type and
                // order_id this dialog was built with.
                if (type == 1) {
                    getDeleteOrder(set_type, order_id);
                } else {
                    getDeleteOrder(set_type, order_id);
                }
            }
        });
        mISCloseOrderDialogUI.show();
    }


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_myshop_order;
    }


}
