/*
 * Shows one order's details. initView reads trade_status and order_id from the launching Intent,
 * sets up the goods list, and getData posts the id to the order-info endpoint. A successful
 * response appends the goods to mdata, stores the whole bean and sends message 1 to mHandler. The
 * handler's updateUI fills the address, amounts and times, replaces trade_status with the server's
 * order status, and calls getOrderMessage to pick which rows and buttons show. Clicks then branch
 * on that status: close or delete go through a confirmation dialog to the order-setting endpoint,
 * submit either confirms receipt or opens payment, and copy puts the order number on the
 * clipboard.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyShopSureOrderAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopOrderDetailsBean;
import com.torsavel.mall.mvp.model.callbackbean.OrderListBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.CloseOrderDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;

/**
 * 订单详情
 */
public class YShopOrderDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_back)
    TextView title_back;
    /**
     * Set to this activity in initView and used as the context for requests, the adapter, dialogs,
     * toasts and started screens.
     */
    private Context mContext;
    //收货人姓名
    @BindView(R.id.tv_name)
    TextView tv_name;
    //收货人电话
    @BindView(R.id.tv_mobile_number)
    TextView tv_mobile_number;
    //收货地址
    @BindView(R.id.tv_address)
    TextView tv_address;
    //收货地址标签
    @BindView(R.id.tv_tags)
    TextView tv_tags;
    @BindView(R.id.total_use_integral)
    TextView total_use_integral;
    @BindView(R.id.total_amount)
    TextView total_amount;
    @BindView(R.id.toal_actual_pay)
    TextView toal_actual_pay;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.tv_order_state_msg)
    TextView tv_order_state_msg;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * ll_isgosn1 and ll_isgosn2 are hidden on each status refresh. Statuses 1 and 2 show both,
     * statuses 3 and 4 show only the first, and statuses 5 and 6 show neither.
     */
    @BindView(R.id.ll_isgosn1)
    LinearLayout ll_isgosn1;
    @BindView(R.id.ll_isgosn2)
    LinearLayout ll_isgosn2;
    /**
     * Its click confirms receipt when trade_status is 4 and opens the payment screen otherwise.
     * Statuses 1, 5 and 6 hide it.
     */
    @BindView(R.id.tv_submint_order)
    TextView tv_submint_order;
    /**
     * This button and tv_delete_order both route to isStatus, which decides by trade_status what
     * the click does. In status 4 its label becomes a logistics or pickup entry.
     */
    @BindView(R.id.tv_colse_order)
    TextView tv_colse_order;
    /**
     * Status 2 is the only branch that touches this bar, hiding it.
     */
    @BindView(R.id.rl_button)
    RelativeLayout rl_button;
    /**
     * Sent as order_id by getData and getDeleteOrder. It is filled from the Intent in initView and
     * is null if that extra is missing.
     */
    private String order_id = "";
    /**
     * Starts from the Intent extra, or 0 when absent, and is replaced by the server's order_status
     * in updateUI. onClick, isStatus and getOrderMessage all branch on it.
     */
    private int trade_status = 0;
    private String set_type = "";

    @BindView(R.id.tv_total_use_integral)
    TextView tv_total_use_integral;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_youxiang)
    TextView tv_youxiang;
    /**
     * ll_deliver_time, ll_pay_type and ll_pay_time are among the rows orderStatus hides before
     * each status branch re-shows what it needs.
     */
    @BindView(R.id.ll_deliver_time)
    LinearLayout ll_deliver_time;
    /**
     * orderStatus does not reset this row; status 1 shows it and status 2 hides it.
     */
    @BindView(R.id.ll_success_time)
    LinearLayout ll_success_time;
    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;
    @BindView(R.id.ll_pay_time)
    LinearLayout ll_pay_time;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_delivery_time)
    TextView tv_delivery_time;
    @BindView(R.id.tv_deal_time)
    TextView tv_deal_time;
    /**
     * Hidden by orderStatus and shown again only for statuses 1, 5 and 6, where isStatus opens the
     * dialog with type 2.
     */
    @BindView(R.id.tv_delete_order)
    TextView tv_delete_order;
    @BindView(R.id.tv_copy_number)
    TextView tv_copy_number;
    /**
     * Adapter over mdata. It is created in initView after getData has been started, and updateUI
     * hands it mdata again through setmList.
     */
    private MyShopSureOrderAdapter mMyAdapter;
    private MyshopOrderDetailsBean myshopOrderDetailsBean;
    /**
     * Goods of the order. getData appends to this list, so it must be cleared before a reload, as
     * isStatus does, or items would repeat.
     */
    private List<OrderListBean> mdata = new ArrayList<>();
    /**
     * Kept as fields, so a refresh whose end_time is empty or not positive shows the previous
     * hours and minutes.
     */
    private int allTime = 0;
    private int time = 0;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_yx_order_details;
    }


    /**
     * Clipboard service and clip, both set by isCopy on each copy click.
     */
    private ClipboardManager cm;
    private ClipData mClipData;

    /**
     * trade_status and order_id must be read from the Intent before getData runs, since the
     * request sends order_id. getData starts before mMyAdapter exists, and updateUI uses the
     * adapter, so the reply must arrive after this method has finished.
     */
    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        trade_status = getIntent().getIntExtra("trade_status", 0);
        order_id = getIntent().getStringExtra("order_id");


        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        getData();
        mMyAdapter = new MyShopSureOrderAdapter(mContext, mdata);
        recyclerview.setAdapter(mMyAdapter);
        // Item clicks are accepted but do nothing.
        mMyAdapter.setOnItemClickListener(new MyShopSureOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }


    /**
     * Routes the five clickable views to onClick.
     */
    @Override
    protected void setcontent() {
        title_back.setOnClickListener(this);
        tv_submint_order.setOnClickListener(this);
        tv_colse_order.setOnClickListener(this);
        tv_delete_order.setOnClickListener(this);
        tv_copy_number.setOnClickListener(this);

    }


    /**
     * Maps address tag codes 1 to 4 onto their labels. Any other code leaves the view's previous
     * text.
     */
    private void setTags(int tags, TextView view) {
        switch (tags) {
            case 1:
                view.setText("家");
                break;
            case 2:
                view.setText("公司");
                break;
            case 3:
                view.setText("学校");
                break;
            case 4:
                view.setText("其他");
                break;
        }
    }


    /**
     * Posts order_id to the order-info endpoint. Only a successful reply that passes
     * Utils.checkData changes state: goods are appended to mdata, the bean is saved, and message 1
     * hands control to mHandler. A parse exception or a request error shows the network error
     * toast and leaves the screen as it was.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", order_id);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXORDERINFO,
                params, new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> t) {
                        hideLoading();
                        if (t.isSuccessful() && t.body() != null) {
                            String strings = t.body().toString();

                            LogUtils.printJson("->", strings, "订单详情");
                            try {

                                Gson gson = new Gson();
                                Type type = new TypeToken<BaseResponse<MyshopOrderDetailsBean>>() {
                                }.getType();
                                BaseResponse<MyshopOrderDetailsBean> baseResponse = gson.fromJson(strings, type);

                                // The bean is stored before the message is sent, because updateUI
                                // reads myshopOrderDetailsBean when the handler runs it.
                                if (Utils.checkData(mContext, baseResponse)) {
                                    mdata.addAll(baseResponse.getData().getOrder_list());
                                    myshopOrderDetailsBean = baseResponse.getData();
                                    Message message = new Message();
                                    message.what = 1;
                                    mHandler.sendMessage(message);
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
     * Sends order_id and set_type, "1" or "2" as chosen by getIsCloseOrderDialogUI, to the
     * order-setting endpoint. When checkData accepts the reply, its message is toasted and the
     * screen closes.
     */
    private void getDeleteOrder(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("set_type", type);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXORDERSETING,
                params, new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> t) {
                        hideLoading();
                        if (t.isSuccessful() && t.body() != null) {
                            String strings = t.body().toString();
                            LogUtils.printJson("->", strings, "订单设置");
                            try {

                                Gson gson = new Gson();
                                // This local type shadows the method's String parameter inside
                                // this block; the parameter has already been placed in params.
                                Type type = new TypeToken<BaseResponse<StringDateBean>>() {
                                }.getType();
                                BaseResponse<StringDateBean> baseResponse = gson.fromJson(strings, type);

                                if (Utils.checkData(mContext, baseResponse)) {
                                    showToast(baseResponse.getMsg());
                                    finish();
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
     * Confirms receipt for the given id, which onClick takes from the loaded bean rather than from
     * order_id. On success it opens YShopPaySuccessActivity with isPay 2, and this screen stays
     * open.
     */
    private void getSureOrder(String ordeId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", "" + ordeId);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXSURE,
                params, new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> t) {
                        if (t.isSuccessful() && t.body() != null) {
                            String sdata = t.body().toString();
                            LogUtils.printLog("确认收货", sdata);
                            LogUtils.printJson("->", sdata, "确认收货");
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType();
                            try {
                                BaseResponse<StringDateBean> baseResponse = gson.fromJson(sdata, type);
                                if (Utils.checkData(mContext, baseResponse)) {
                                    startActivity(new Intent(mContext, YShopPaySuccessActivity.class)
                                            .putExtra("isPay", 2));
                                }
                            } catch (Exception e) {
                                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * Receives message 1 from getData and runs updateUI; other message codes are ignored. Built
     * with the default constructor, it runs on the thread that creates the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {


                updateUI(myshopOrderDetailsBean);

            }
        }
    };

    /**
     * Fills every view from the loaded order. When the bean is null, only the adapter list is set,
     * and the address block is skipped when there is no shipping address. The status is taken from
     * the bean before getOrderMessage runs, so the visible buttons follow the server's state
     * rather than the Intent's.
     */
    private void updateUI(MyshopOrderDetailsBean resoult) {
        mMyAdapter.setmList(mdata);
        if (resoult != null) {
            if (resoult.getShipping_address() != null) {
                tv_name.setText(resoult.getShipping_address().getName());
                tv_mobile_number.setText("" + resoult.getShipping_address().getMobile_number());
                System.out.println("地址" + resoult.getShipping_address().getAddress());
                // Address parts are joined with no separator, in province, city, region, tower and
                // street order.
                tv_address.setText(resoult.getShipping_address().getProvince_name() +
                        resoult.getShipping_address().getCity_name() +
                        resoult.getShipping_address().getRegion_name() +
                        resoult.getShipping_address().getTower_name() +
                        resoult.getShipping_address().getAddress());
                setTags(resoult.getShipping_address().getTags(), tv_tags);
            }

            total_amount.setText("¥" + resoult.getTotal_amount());//原价
            total_use_integral.setText("-¥" + resoult.getTotal_use_integral());//购物优惠
            toal_actual_pay.setText("¥" + resoult.getToal_actual_pay());//实付
            tv_freight.setText("¥" + resoult.getTotal_fee());

            trade_status = resoult.getOrder_status();

            tv_total_use_integral.setText("获得" + resoult.getGet_use_integral() + "个积分");
            tv_youxiang.setText("获得" + resoult.getGet_consume_reward() + "悠享值");

            tv_order_number.setText(resoult.getOrder_no());
            tv_create_time.setText(resoult.getCreate_time());//创建时间
            tv_pay_type.setText(getPayType(resoult.getPay_type()));//付款方式
            tv_pay_time.setText(resoult.getPay_time());//付款时间
            tv_delivery_time.setText(resoult.getSend_time());//发货时间
            tv_deal_time.setText(resoult.getCompletion_time());//成交时间

            // end_time is read as a whole number and only a positive value changes time and
            // allTime; otherwise they keep their previous values, starting at 0. Above 60, it is
            // split into hours and remaining minutes: 90 gives 1 and 30, while 45 gives 0 and 45.
            if (!StringUtils.isEmpty(resoult.getEnd_time())) {
                // An end_time of exactly 60 is not above 60, so it gives time 0 and allTime 60;
                // 120 gives 2 and 0.
                if (Integer.parseInt(resoult.getEnd_time()) > 0) {
                    if (Integer.parseInt(resoult.getEnd_time())>60){
                        time=Integer.parseInt(resoult.getEnd_time())/60;
                        allTime =Integer.parseInt(resoult.getEnd_time())%60;
                    }else {
                        time=0;
                        allTime =Integer.parseInt(resoult.getEnd_time());
                    }

                }
            }

            getOrderMessage();
        }

    }

    /**
     * Maps pay type codes "1" to "4" to a payment name; any other code yields an empty string.
     */
    private String getPayType(String pay) {
        String payMent = "";
        switch (pay) {
            case "1":
                payMent = "支付宝";
                break;
            case "2":
                payMent = "微信";
                break;
            case "3":
                payMent = "余额";
                break;
            case "4":
                payMent = "银行卡";
                break;

        }
        return payMent;
    }

    /**
     * Copy and submit wait until the order has loaded, while close and delete go straight to
     * isStatus.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_colse_order:
            case R.id.tv_delete_order://取消订单或删除订单
                isStatus();
                break;
            case R.id.tv_copy_number://复制订单号
                if (myshopOrderDetailsBean == null) {
                    break;
                }
                isCopy();
                break;
            case R.id.tv_submint_order:
                if (myshopOrderDetailsBean == null) {
                    break;
                }
                // Status 4 is the shipped state, in which getOrderMessage labels this button as
                // confirm receipt. In any other status the click opens YXShopPayActivity with the
                // order's id.
                if (trade_status == 4) {
                    getSureOrder(myshopOrderDetailsBean.getOrder_id());
                } else {
                    startActivity(new Intent(mContext, YXShopPayActivity.class)
                            .putExtra("order_id", myshopOrderDetailsBean.getOrder_id()));

                }

                break;
        }
    }

    /**
     * Copies the loaded order number as plain text; onClick calls this only after the bean is set.
     */
    private void isCopy() {//复制
        cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        mClipData = ClipData.newPlainText("Label", "" + myshopOrderDetailsBean.getOrder_no());
        cm.setPrimaryClip(mClipData);
        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();

    }

    /**
     * Statuses 1, 5 and 6 open the dialog with type 2, and status 3 with type 1. Status 4 shows
     * the pickup toast when order_no is empty and otherwise opens logistics with that number. Any
     * other status does nothing here.
     */
    private void isStatus() {//判断
        switch (trade_status) {
            case 1:
            case 5:
            case 6:
                getIsCloseOrderDialogUI(2);
                break;
            case 3:

                getIsCloseOrderDialogUI(1);
                break;
            case 4:
                if (myshopOrderDetailsBean.getOrder_no().isEmpty()) {
                    showToast("到店自提服务");
                } else {
                    startActivity(new Intent(mContext, YShopLogisticsActivity.class)
                            .putExtra("order_no", myshopOrderDetailsBean.getOrder_no()));
                }
                break;
        }

        // Runs after every branch, without waiting for the dialog to be answered. The goods list
        // is emptied and the order is requested again right away, so the screen reloads while the
        // dialog may still be open.
        mdata.clear();
        mMyAdapter.notifyDataSetChanged();
        getData();
    }


    /**
     * Hides the status-dependent rows so each getOrderMessage call starts from the same base.
     * Views not named here keep whatever an earlier status set.
     */
    private void orderStatus() {
        ll_isgosn1.setVisibility(View.GONE);
        ll_isgosn2.setVisibility(View.GONE);
        ll_pay_type.setVisibility(View.GONE);
        ll_pay_time.setVisibility(View.GONE);
        ll_deliver_time.setVisibility(View.GONE);

        tv_delete_order.setVisibility(View.GONE);
    }

    /**
     * 关闭 删除
     */
    private void getIsCloseOrderDialogUI(int type) {//判断是关闭订单，还是删除订单
        // The type is passed to the dialog, and on confirm type 1 sends set_type "1" while any
        // other value sends "2".
        CloseOrderDialog mDialog = new CloseOrderDialog(mContext, type);
        mDialog.setLisenter(new CloseOrderDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                if (type == 1) {
                    getDeleteOrder("1");
                } else {
                    getDeleteOrder("2");
                }
            }
        });
        mDialog.show();
    }

    /**
     * Applies the header text, icon, button labels and rows for the current status after
     * orderStatus has reset them. A status outside 1 to 6 leaves those rows hidden and the header
     * as before.
     */
    private void getOrderMessage() {//订单状态
        orderStatus();
        switch (trade_status) {
            case 1://订单完成
                tv_gold.setBackgroundResource(R.mipmap.yx_gold_icon);
                tv_order_state.setText("交易成功");
                tv_order_state_msg.setText(" ");
                tv_colse_order.setVisibility(View.GONE);
                tv_submint_order.setVisibility(View.GONE);
                tv_delete_order.setVisibility(View.VISIBLE);
                ll_isgosn1.setVisibility(View.VISIBLE);
                ll_isgosn2.setVisibility(View.VISIBLE);
                ll_success_time.setVisibility(View.VISIBLE);
                ll_pay_time.setVisibility(View.VISIBLE);
                // The delivery time row is shown only when the order has a send time.
                if (!StringUtils.isEmpty(myshopOrderDetailsBean.getSend_time())) {
                    ll_deliver_time.setVisibility(View.VISIBLE);
                }
                ll_pay_type.setVisibility(View.VISIBLE);

                break;
            case 2://待发货
                tv_gold.setBackgroundResource(R.drawable.myshop_order_small_ic);
                tv_order_state.setText("待发货");
                tv_order_state_msg.setText("买家已付款，等待卖家发货");


                ll_isgosn1.setVisibility(View.VISIBLE);
                ll_pay_time.setVisibility(View.VISIBLE);
                ll_pay_type.setVisibility(View.VISIBLE);
                ll_isgosn2.setVisibility(View.VISIBLE);
                ll_success_time.setVisibility(View.GONE);
                ll_deliver_time.setVisibility(View.GONE);

                rl_button.setVisibility(View.GONE);
                break;
            case 3://待付款
                tv_gold.setBackgroundResource(R.mipmap.yx_gold_icon);
                tv_order_state.setText("待付款");
                // time is shown as the hours and allTime as the minutes left to pay; end_time 90
                // reads "请在1时30分内".
                tv_order_state_msg.setText("请在"+time+"时"+allTime+"分内进行支付，超时订单将取消");
                ll_isgosn1.setVisibility(View.VISIBLE);
                break;
            case 4://待收货
                tv_gold.setBackgroundResource(R.drawable.myshop_order_small_ic);
                tv_order_state.setText("卖家已发货");
                // This auto-confirm countdown is fixed text, not computed from order data.
                tv_order_state_msg.setText("还剩6天17时自动确认");
                tv_colse_order.setText("查看物流");
                // An empty order number marks a pickup order; isStatus follows the same rule and
                // shows the pickup toast instead of logistics.
                if (myshopOrderDetailsBean.getOrder_no().isEmpty()) {
                    tv_colse_order.setText("自提");
                }
                tv_submint_order.setText("确认收货");


                ll_isgosn1.setVisibility(View.VISIBLE);
                ll_pay_time.setVisibility(View.VISIBLE);
                ll_deliver_time.setVisibility(View.VISIBLE);
                break;
            // Statuses 5 and 6 both render as a closed order with the same reason text.
            case 5:
            case 6:
                tv_gold.setBackgroundResource(R.drawable.myshop_order_small_ic);
                tv_order_state.setText("订单关闭");
                tv_order_state_msg.setText("关闭原因：系统定时关单");
                tv_colse_order.setVisibility(View.GONE);
                tv_submint_order.setVisibility(View.GONE);
                tv_delete_order.setVisibility(View.VISIBLE);
                break;
        }

    }
}
