/*
 * Shows a paged list of the user's own-mall orders, filtered by the order status passed in the
 * launching Intent. Each page asks for 20 orders by POST and appends them to mList, the list
 * shared with the adapter. A successful response posts message 1 to mHandler, which switches
 * between the list and the empty view. Pull-to-refresh clears mList and starts again at page 1,
 * and load-more asks for the next page. Row buttons get their click listeners when the adapter
 * reports an item click, and the action depends on order status: logistics, payment, confirm
 * receipt, or a close/delete dialog. A successful close or delete calls autoRefresh, which runs
 * the same refresh path.
 */
package com.torsavel.mall.ui.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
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
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.mvp.model.callbackbean.MyshopOrderListBean;
import com.torsavel.mall.mvp.model.callbackbean.MyshopSubmitOrderBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.myshop.MyShopLogisticsActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopPayActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopPaySuccessActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.CloseOrderDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyShopOrderListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private Context mContext;
    private MyShopOrdersAdapter adapter;
    /**
     * One-based page sent as the "page" parameter. Refresh sets it to 1, load-more adds 1, and
     * onError takes 1 away but never below 1.
     */
    private int page = 1;
    /**
     * The same instance is given to the adapter at construction and again in updateForMe. This
     * class only ever appends to it or clears it.
     */
    private List<MyshopOrderListBean> mList = new ArrayList<>();
    /**
     * Sent as "order_status" on every list request. It is set once from the Intent extra and never
     * changes afterwards.
     */
    private int isStatus = 0;


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_shop_orders_list;
    }

    @Override
    protected void initView() {
        mContext = this;
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.color_444444)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();

        // With no "isStatus" extra, the filter is 0.
        isStatus = getIntent().getIntExtra("isStatus", 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);//创建布局管理
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new MyShopOrdersAdapter(mContext, mList);
        recyclerview.setAdapter(adapter);
        //适配器点击事件
        adapter.setOnItemClickListener(new MyShopOrdersAdapter.OnItemListener() {
            @Override
            public void onItemClick(MyShopOrdersAdapter.ViewHolder holder, int position) {
                // This view has the id R.id.recyclerview, which matches no case in logisticsData's
                // switch, so clicks on it do nothing.
                logisticsData(holder.itemView.findViewById(R.id.recyclerview), position);
                // Statuses 1, 5 and 6 wire only the delete button, and statuses 2, 3 and 4 wire
                // the logistics and confirm buttons. Any other status wires no button. For status
                // 3, logisticsData turns those two buttons into close-order and pay.
                if ((mList.get(position).getOrder_status() == 1) || (mList.get(position).getOrder_status() == 5) || (mList.get(position).getOrder_status() == 6)) {
                    logisticsData(holder.itemView.findViewById(R.id.tv_delete_order), position);
                } else if (mList.get(position).getOrder_status() == 2 || mList.get(position).getOrder_status() == 3 || mList.get(position).getOrder_status() == 4) {
                    //查看物流
                    logisticsData(holder.itemView.findViewById(R.id.tv_view_logistics), position);
                    //确认收货
                    logisticsData(holder.itemView.findViewById(R.id.tv_confirm_receipt), position);
                }
            }
        });

    }


    @Override
    protected void setcontent() {
        //下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Ends the header animation after 1500 ms whatever the request does. The request
                // callbacks may end it sooner with finishRefresh().
                refresh.finishRefresh(1500);
                // The list is emptied before the request is sent, and the adapter is told at once,
                // so no row keeps an order (or a button position) that is no longer in the list.
                mList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getOrderData(isStatus);
            }
        });
        //上拉加载更多
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The request callbacks only ever call finishRefresh(), never finishLoadMore(), so
                // this 1500 ms delay is what ends the footer animation.
                refresh.finishLoadMore(1500);
                // The page advances before the request and steps back if the request fails.
                page = page + 1;
                getOrderData(isStatus);

            }
        });
        // The empty view stays hidden until the first response lets updateForMe decide.
        llEmpty.setVisibility(View.GONE);
        title_textview.setText("自营商城订单");
        title_left_back.setOnClickListener(this);
        // The first load uses page 1, the field's starting value.
        getOrderData(isStatus);
    }


    /**
     * Created with the no-argument constructor while the activity is being built, so it handles
     * messages on that thread's looper. Only what == 1 has an effect.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // updateForMe never reads its argument, so it does not matter that this field is
                // never assigned in this class.
                updateForMe(myshopHomeBean);
            }
        }
    };
    private MyshopHomeBean myshopHomeBean;

    /**
     * Chooses the view only from mList's size. For example, if a refresh clears the list and the
     * server returns zero orders, the list is empty and the empty view is shown.
     */
    private void updateForMe(MyshopHomeBean myshopHomeBean) {
        if (mList != null && mList.size() > 0) {
            adapter.setmList(mList);//加载数据
            recyclerview.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }


    }

    /**
     * position is captured when the listener is set, and mList.get(position) is read again at
     * click time. The click therefore acts on whatever order is at that index by then.
     */
    private void logisticsData(View targetView, final int position) {
        targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any view id other than these three cases leaves the click without effect.
                switch (targetView.getId()) {
                    case R.id.tv_view_logistics://查看物流
                        // For status 3 the logistics button opens the close dialog (set_type "1",
                        // dialog type 1). Any other status opens the logistics screen, keyed by
                        // order_no.
                        if (mList.get(position).getOrder_status() == 3) {
                            getIsCloseOrderDialogUI("1", mList.get(position).getOrder_id(), 1);
                        } else {
                            //查询物流信息
                            startActivity(new Intent(mContext, MyShopLogisticsActivity.class).putExtra("order_no", mList.get(position).getOrder_no()));
                        }
                        break;
                    case R.id.tv_delete_order://删除订单
                        // Delete always sends set_type "2" and uses dialog type 2.
                        getIsCloseOrderDialogUI("2", mList.get(position).getOrder_id(), 2);

                        break;
                    case R.id.tv_confirm_receipt://确认收货
                        // For status 3 this button starts payment. For statuses 2 and 4 it
                        // confirms receipt of the order.
                        if (mList.get(position).getOrder_status() == 3) {
                            //调支付页面
                            MyshopSubmitOrderBean myshopSubmitOrderBean = new MyshopSubmitOrderBean();
                            myshopSubmitOrderBean.setOrder_no(mList.get(position).getOrder_no());//订单号
                            myshopSubmitOrderBean.setToal_actual_pay(mList.get(position).getToal_actual_pay());//订单实付金额
                            myshopSubmitOrderBean.setEnd_time(mList.get(position).getEnd_time());
                            myshopSubmitOrderBean.setOrder_id(mList.get(position).getOrder_id());//获取订单id
                            // The order details reach the pay screen through this static setter
                            // rather than the Intent, which carries no extras. So the setter runs
                            // before startActivity.
                            MyShopPayActivity.setMyshopSubmitOrderBean(myshopSubmitOrderBean);
                            startActivity(new Intent(mContext, MyShopPayActivity.class));
                        } else {//确认收货
                            getSureOrder(mList.get(position).getOrder_id());
                        }
                        break;
                }

            }
        });

    }

    /**
     * 关闭订单/删除订单
     */
    private void getIsCloseOrderDialogUI(final String set_type, final String order_id, final int type) {
        CloseOrderDialog dialog = new CloseOrderDialog(mContext, type);
        dialog.setLisenter(new CloseOrderDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                // Both branches make the same call, so only set_type decides the server action:
                // "1" (close) comes from the logistics button and "2" (delete) from the delete
                // button.
                if (type == 1) {
                    getDeleteOrder(set_type, order_id);
                } else {
                    getDeleteOrder(set_type, order_id);
                }

            }
        });
        // No request is sent until the dialog calls isGiveUp.
        dialog.show();
    }

    /**
     * 确认收货
     *
     * @param id
     */
    private void getSureOrder(String id) {
        Map<String, Object> map = new HashMap<>();
        // Concatenating with "" turns a null id into the text "null" instead of failing.
        map.put("order_id", "" + id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYRECEIPT, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                if (response.isSuccessful() && null != response.body()) {
                    String result = response.body().toString();
                    LogUtils.printLog("确认收货", result);

                    LogUtils.printJson("->", result, "确认收货");

                    try {
                        Gson gson = new Gson();
                        Type returnType = new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType();
                        BaseResponse<StringDateBean> myshop = gson.fromJson(result, returnType);
                        // Only when Utils.checkData accepts the parsed response does this open the
                        // success screen, with isPay 2. This path does not reload the order list.
                        if (Utils.checkData(mContext, myshop)) {
                            //提交成功，跳到支付成功的界面
                            startActivity(new Intent(mContext, MyShopPaySuccessActivity.class).putExtra("isPay", 2));
                            return;
                        }

                    } catch (Exception e) {
                        // A parse failure ends the refresh animation and shows the network-error
                        // toast. A response that checkData rejects falls through with no handling
                        // here.
                        refresh.finishRefresh();
                        ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request also ends any running refresh animation before the error toast.
                refresh.finishRefresh();
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
            }
        });

    }

    /**
     * 订单设置
     */
    private void getDeleteOrder(String set_type, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", id);
        map.put("set_type", set_type);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYORDERSETING, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && null != response.body()) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "订单设置");

                    try {
                        Gson gson = new Gson();
                        Type returnType = new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType();
                        BaseResponse<StringDateBean> myshop = gson.fromJson(result, returnType);

                        if (Utils.checkData(mContext, myshop)) {
                            showToast(myshop.getMsg());
                            // autoRefresh fires the OnRefreshListener set in setcontent. That
                            // clears mList, resets page to 1 and reloads, so the changed order
                            // shows up.
                            refresh.autoRefresh();
                            return;
                        }

                    } catch (Exception e) {
                        // A parse failure shows the same network-error text as a request error.
                        showToast(MyShopOrderListActivity.this.getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(MyShopOrderListActivity.this.getResources().getString(R.string.net_error));
            }
        });

    }

    /**
     * 获取订单列表
     */
    private void getOrderData(int isStatus) {
        Map<String, Object> map = new HashMap<>();
        // Every value is sent as a string, and the page size is fixed at 20. For example, after
        // two load-mores the request sends page "3" and limit "20".
        map.put("order_status", "" + isStatus);//订单状态
        map.put("page", "" + page);//页数
        map.put("limit", "" + 20);//每页条数

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYSHOPLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                if (response.isSuccessful() && null != response.body()) {
                    String result = response.body().toString();
                    LogUtils.printLog("自营订单列表", result);

                    LogUtils.printJson("->", result, "自营订单列表");

                    try {
                        Gson gson = new Gson();
                        Type returnType = new TypeToken<BaseResponse<List<MyshopOrderListBean>>>() {
                        }.getType();
                        BaseResponse<List<MyshopOrderListBean>> myshop = gson.fromJson(result, returnType);
                        if (Utils.checkData(mContext, myshop)) {
                            // Results are appended, so pages build up in mList until a refresh
                            // clears it. A null data field makes addAll throw, which lands in the
                            // catch below.
                            mList.addAll(myshop.getData());
                            // The list is shown through mHandler, so updateForMe runs from
                            // handleMessage rather than inside this callback.
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                            refresh.finishRefresh();
                            return;
                        }

                    } catch (Exception e) {
                        // This path does not step page back, unlike onError.
                        refresh.finishRefresh();

                        ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                refresh.finishRefresh();
                // Example: a load-more for page 3 fails, page goes back to 2, and the next
                // load-more asks for page 3 again. A failed first load leaves page at 1.
                if (page > 1) {
                    page = page - 1;
                }

                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
            }
        });

    }


    @Override
    public void onClick(View view) {
        // Only the title back button is registered with this listener, so it is the only case.
        switch (view.getId()) {
            case R.id.title_left_back://返回键监听
                finish();
                break;

        }
    }
}
