/*
 * Shows the details of one shop order and the actions allowed for its state. initView reads the
 * trade status and order id from the Intent and sets up the item list, and getData posts the id to
 * the order-info endpoint. A good reply adds the order's items to mdata, stores the parsed order,
 * and sends message 1 to mHandler, whose updateUI fills the address, amounts and times and takes
 * trade_status from the server. getOrderMessage then picks the title text and which rows and
 * buttons show for that status. Clicks branch on the same trade_status: they close or delete the
 * order through CloseOrderDialog, confirm receipt, open logistics, or hand the order to the
 * payment screen.
 */
package com.torsavel.mall.ui.activity.myshop;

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
import com.torsavel.mall.mvp.model.callbackbean.MyshopSubmitOrderBean;
import com.torsavel.mall.mvp.model.callbackbean.OrderListBean;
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

import mtopsdk.common.util.StringUtils;

public class MyShopOrderDetailsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_back)
    TextView title_back;

    @BindView(R.id.tv_colse_order)
    TextView tv_colse_order;
    @BindView(R.id.tv_delete_order)
    TextView tv_delete_order;
    @BindView(R.id.tv_submint_order)
    TextView tv_submint_order;


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mobile_number)
    TextView tv_mobile_number;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_tags)
    TextView tv_tags;



    @BindView(R.id.total_amount)
    TextView total_amount;
    @BindView(R.id.total_use_integral)
    TextView total_use_integral;
    @BindView(R.id.toal_actual_pay)
    TextView toal_actual_pay;
    @BindView(R.id.tv_freight)
    TextView tv_freight;

    @BindView(R.id.tv_total_use_integral)
    TextView tv_total_use_integral;
    @BindView(R.id.tv_youxiang)
    TextView tv_youxiang;

    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.tv_order_state_msg)
    TextView tv_order_state_msg;
    @BindView(R.id.tv_gold)
    TextView tv_gold;

    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_copy_number)
    TextView tv_copy_number;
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

    @BindView(R.id.ll_isgosn1)
    LinearLayout ll_isgosn1;
    @BindView(R.id.ll_isgosn2)
    LinearLayout ll_isgosn2;
    @BindView(R.id.ll_pay_time)
    LinearLayout ll_pay_time;
    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;
    @BindView(R.id.ll_success_time)
    LinearLayout ll_success_time;
    @BindView(R.id.ll_deliver_time)
    LinearLayout ll_deliver_time;

    @BindView(R.id.rl_button)
    RelativeLayout rl_button;


    private ClipboardManager cm;
    private ClipData mClipData;
    private Context mContext;
    private MyShopSureOrderAdapter mMyAdapter;



    /**
     * Read from the "order_id" Intent extra in initView and sent by getData and getDeleteOrder.
     * getStringExtra returns null when the extra is absent, which replaces this empty default.
     */
    private String order_id = "";
    //订单状态
    private int trade_status = 0;

    private String set_type = "";
    /**
     * One list shared with mMyAdapter. getData appends to it, so any refetch must clear it first,
     * as isStatus does.
     */
    private List<OrderListBean> mdata = new ArrayList<>();
    /**
     * Stays null until getData gets its first good reply. The copy, submit and close/delete click
     * paths all read it.
     */
    private MyshopOrderDetailsBean myshopOrderDetailsBean;
    /**
     * Minutes part of the payment deadline, shown in the pending-payment message together with the
     * hours held in time.
     */
    private int allTime = 0;
    private int time = 0;


    /**
     * A Handler built without a Looper binds to the thread that creates the activity, which is the
     * main thread. So updateUI runs there even though the network callback posts the message.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateUI(myshopOrderDetailsBean);
                    break;
            }
        }
    };

    /**
     * Gives mdata to the adapter first, then fills the fields only when a parsed order exists.
     * trade_status is overwritten from the server here, so the Intent value only matters until the
     * first reply. getOrderMessage runs last because its pending-payment text needs time and
     * allTime computed just above.
     */
    private void updateUI(MyshopOrderDetailsBean myshopOrderDetailsBean) {
        mMyAdapter.setmList(mdata);
        if (myshopOrderDetailsBean != null) {
            if (myshopOrderDetailsBean.getShipping_address() != null) {
                tv_name.setText(myshopOrderDetailsBean.getShipping_address().getName());
                // The empty-string prefix makes setText receive text. A bare int would pick the
                // resource-id overload instead.
                tv_mobile_number.setText("" + myshopOrderDetailsBean.getShipping_address().getMobile_number());
                tv_address.setText(myshopOrderDetailsBean.getShipping_address().getAddress());
                setTags(myshopOrderDetailsBean.getShipping_address().getTags(), tv_tags);
            }
            total_amount.setText("¥" + myshopOrderDetailsBean.getTotal_amount());
            // The integral value is shown as a deduction from the total, hence the minus sign
            // before the currency symbol.
            total_use_integral.setText("-¥" + myshopOrderDetailsBean.getTotal_use_integral());
            toal_actual_pay.setText("¥" + myshopOrderDetailsBean.getToal_actual_pay());
            tv_freight.setText("¥" + myshopOrderDetailsBean.getTotal_fee());
            trade_status = myshopOrderDetailsBean.getOrder_status();
            tv_total_use_integral.setText("获得" + myshopOrderDetailsBean.getGet_use_integral() + "个积分");
            tv_youxiang.setText("获得" + myshopOrderDetailsBean.getGet_consume_reward() + "悠享值");

            tv_order_number.setText(myshopOrderDetailsBean.getOrder_no());
            tv_create_time.setText(myshopOrderDetailsBean.getCreate_time());

            // Turns the numeric pay code into a display label through getPayType.
            tv_pay_type.setText(getPayType(myshopOrderDetailsBean.getPay_type()));
            tv_pay_time.setText(myshopOrderDetailsBean.getPay_time());
            tv_delivery_time.setText(myshopOrderDetailsBean.getSend_time());
            tv_deal_time.setText(myshopOrderDetailsBean.getCompletion_time());

            // end_time is parsed as whole minutes: above 60, it is split into hours and remaining
            // minutes, so 90 gives time 1 and allTime 30; from 1 to 60 it is shown as is, so 45 gives
            // time 0 and allTime 45. Empty or zero leaves both at their previous values.
            if (!StringUtils.isEmpty(myshopOrderDetailsBean.getEnd_time()) && Integer.parseInt(myshopOrderDetailsBean.getEnd_time()) > 0) {
                if (Integer.parseInt(myshopOrderDetailsBean.getEnd_time()) > 60) {
                    time = Integer.parseInt(myshopOrderDetailsBean.getEnd_time()) / 60;
                    allTime = Integer.parseInt(myshopOrderDetailsBean.getEnd_time()) % 60;
                } else {
                    time = 0;
                    allTime = Integer.parseInt(myshopOrderDetailsBean.getEnd_time());
                }
            }
            getOrderMessage();


        }
    }

    /**
     * Maps pay codes "1" to "4" to their labels and returns an empty string for any other code.
     * The argument must not be null, because a switch on a String dereferences it.
     */
    private String getPayType(String pay_type) {
        String type = "";
        switch (pay_type) {
            case "1":
                type = "支付宝";
                break;
            case "2":
                type = "微信";
                break;
            case "3":
                type = "余额";
                break;
            case "4":
                type = "银行卡";
                break;
        }
        return type;
    }


    /**
     * Calls orderStatus first so each status starts from the same hidden detail rows and delete
     * button, then turns on what that status needs. Statuses outside 1 to 6, such as the default
     * 0, change nothing past that reset.
     */
    private void getOrderMessage() {
        orderStatus();
        switch (trade_status) {
            case 1: // 交易成功
                tv_gold.setBackgroundResource(R.mipmap.ic_gold);
                tv_order_state.setText("交易成功");
                tv_order_state_msg.setText(" ");
                tv_colse_order.setVisibility(View.GONE);
                tv_submint_order.setVisibility(View.GONE);

                ll_isgosn1.setVisibility(View.VISIBLE);
                ll_isgosn2.setVisibility(View.VISIBLE);
                ll_success_time.setVisibility(View.VISIBLE);
                ll_deliver_time.setVisibility(View.VISIBLE);
                ll_pay_type.setVisibility(View.VISIBLE);

                break;

            // Paid but not shipped: the whole bottom button bar is hidden, since neither close nor
            // pay applies.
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

            // With end_time "90" this reads "请在1时30分内进行支付，超时订单将取消". If end_time was empty, time
            // and allTime keep their earlier values, starting at 0.
            case 3://待付款
                tv_gold.setBackgroundResource(R.mipmap.ic_gold);
                tv_order_state.setText("待付款");
                tv_order_state_msg.setText("请在" + time + "时" + allTime + "分内进行支付，超时订单将取消");
                ll_isgosn1.setVisibility(View.VISIBLE);
                break;

            case 4:// 已发货
                tv_gold.setBackgroundResource(R.drawable.myshop_order_small_ic);
                tv_order_state.setText("卖家已发货");
                tv_order_state_msg.setText("还剩6天17时自动确认");


                // The left button becomes the logistics link. An empty order number relabels it
                // for self-pickup, which matches isStatus showing a toast instead of opening
                // logistics.
                tv_colse_order.setText("查看物流");

                if (myshopOrderDetailsBean.getOrder_no().isEmpty()) {
                    tv_colse_order.setText("自提");
                }
                tv_submint_order.setText("确认收货");

                ll_isgosn1.setVisibility(View.VISIBLE);
                ll_pay_time.setVisibility(View.VISIBLE);
                ll_deliver_time.setVisibility(View.VISIBLE);
                break;

            // Both closed codes share one view: only the delete button stays. isStatus sends both
            // to dialog type 2.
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


    /**
     * trade_status from the Intent defaults to 0 and only drives clicks until the server reply
     * replaces it.
     */
    @Override
    protected void initView() {
        this.mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        trade_status = getIntent().getIntExtra("trade_status", 0);

        order_id = getIntent().getStringExtra("order_id");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLayoutManager);


        // The request starts before the adapter exists. updateUI, which uses the adapter, runs
        // only after a reply arrives through mHandler.
        getData();

        // The adapter gets the same mdata list that getData fills and updateUI passes again
        // through setmList.
        mMyAdapter = new MyShopSureOrderAdapter(mContext, mdata);
        recyclerview.setAdapter(mMyAdapter);
        mMyAdapter.setOnItemClickListener(new MyShopSureOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {


            }
        });

    }


    /**
     * Registers this activity as the listener for the back, submit, close, delete and copy views.
     * onClick tells them apart by view id.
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
     * Maps address tag codes 1 to 4 to labels. Any other code leaves the view's current text
     * untouched.
     */
    private void setTags(int tag, TextView view) {
        switch (tag) {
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
     * Posts order_id to the order-info endpoint and parses the reply as BaseResponse of
     * MyshopOrderDetailsBean. Only data accepted by Utils.checkData is used. A parse failure shows
     * the network-error toast, while an unsuccessful response or empty body is dropped without a
     * message. hideLoading runs on both the success and error callbacks.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();


        map.put("order_id", order_id);


        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYORDERINFO, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printJson("->", result, "订单详情");
                        try {
                            BaseResponse<MyshopOrderDetailsBean> bean = new Gson().fromJson(result, new TypeToken<BaseResponse<MyshopOrderDetailsBean>>() {
                            }.getType());
                            if (Utils.checkData(mContext, bean)) {
                                // Appends rather than replaces, so a second call without clearing
                                // mdata would list each item twice.
                                mdata.addAll(bean.getData().getOrder_list());
                                myshopOrderDetailsBean = bean.getData();


                                // The UI update goes through mHandler with what = 1, the only case
                                // handleMessage acts on.
                                Message msg = new Message();
                                msg.what = 1;
                                mHandler.sendMessage(msg);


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
     * Posts order_id with set_type to the order-settings endpoint. set_type "1" comes from the
     * pending-payment close dialog and "2" from the closed-order delete dialog. On an accepted
     * reply it shows the server message and finishes this screen.
     */
    private void getDeleteOrder(String set_type) {
        HashMap<String, String> map = new HashMap<>();


        map.put("order_id", order_id);
        map.put("set_type", set_type);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYORDERSETING, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printJson("->", result, "订单设置");
                        try {
                            BaseResponse<StringDateBean> bean = new Gson().fromJson(result, new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType());
                            if (Utils.checkData(mContext, bean)) {

                                showToast(bean.getMsg());
                                finish();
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
     * The parameter hides the order_id field; onClick passes the id from the parsed order. An
     * accepted reply opens MyShopPaySuccessActivity with isPay 2, and this screen stays open.
     * Unlike the other requests, this one does not call hideLoading.
     */
    private void getSureOrder(String order_id) {


        HashMap<String, String> map = new HashMap<>();

        map.put("order_id", "" + order_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYRECEIPT, map,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String json = response.body().toString();
                                LogUtils.printLog("确认收货", json);
                                LogUtils.printJson("->", json, "确认收货");
                                try {
                                    BaseResponse<StringDateBean> bean = new Gson().fromJson(json, new TypeToken<BaseResponse<StringDateBean>>() {
                                    }.getType());
                                    if (Utils.checkData(mContext, bean)) {
                                        Intent intent = new Intent(mContext, MyShopPaySuccessActivity.class);
                                        intent.putExtra("isPay", 2);
                                        startActivity(intent);

                                    }
                                } catch (Exception e) {
                                    ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                                }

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
     * Close and delete share one handler, since isStatus decides the action from trade_status. The
     * submit button confirms receipt only for status 4; every other status treats it as paying.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_colse_order:
            case R.id.tv_delete_order:
                //关闭
                isStatus();
                break;

            case R.id.title_back:
                finish();
                break;

            case R.id.tv_copy_number:
                //复制
                isCopy();
                break;

            case R.id.tv_submint_order:
                if (trade_status == 4) {
                    getSureOrder(myshopOrderDetailsBean.getOrder_id());
                } else {
                    // Copies the order number, amount due and end time into a new bean. The pay
                    // screen gets it through a static setter, which must be called before
                    // startActivity so the screen can read it.
                    MyshopSubmitOrderBean msob = new MyshopSubmitOrderBean();
                    msob.setOrder_no(myshopOrderDetailsBean.getOrder_no());
                    msob.setToal_actual_pay(myshopOrderDetailsBean.getToal_actual_pay());
                    msob.setEnd_time(myshopOrderDetailsBean.getEnd_time());
                    MyShopPayActivity.setMyshopSubmitOrderBean(msob);
                    startActivity(new Intent(mContext, MyShopPayActivity.class));
                }
                break;

        }
    }

    /**
     * Puts the order number on the clipboard as plain text. The concatenation turns a null number
     * into the text "null" instead of failing.
     */
    private void isCopy() {
        cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        mClipData = ClipData.newPlainText("Label", "" + myshopOrderDetailsBean.getOrder_no());
        cm.setPrimaryClip(mClipData);
        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Pending payment opens the close dialog, closed orders open the delete dialog, and shipped
     * orders open logistics or show the self-pickup toast. Whatever the branch, the list is then
     * cleared and reloaded at once, before any dialog is answered, so the screen re-renders from
     * fresh server data. The clear is needed because getData appends.
     */
    private void isStatus() {
        switch (trade_status) {
            case 5:
            case 6:
                //订单关闭
                getIsCloseOrderDialogUI(2);
                break;
            case 3:
                getIsCloseOrderDialogUI(1);

                break;
            case 4:
                if (myshopOrderDetailsBean.getOrder_no().isEmpty()) {
                    showToast("到店自提服务");
                } else {
                    startActivity(new Intent(mContext, MyShopLogisticsActivity.class).putExtra("order_no", myshopOrderDetailsBean.getOrder_no()));
                }
                break;

        }
        mdata.clear();
        getData();

    }

    /**
     * Hides the rows and delete button that only some statuses show. ll_success_time is not part
     * of this reset.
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
     * Nothing is sent unless the user confirms: isGiveUp maps dialog type 1 to set_type "1" and
     * any other type to "2", then calls getDeleteOrder.
     */
    private void getIsCloseOrderDialogUI(int type) {
        //关闭订单提醒弹窗
        CloseOrderDialog closeOrderDialog = new CloseOrderDialog(mContext, type);
        closeOrderDialog.setLisenter(new CloseOrderDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                if (type == 1) {
                    getDeleteOrder("1");
                } else {
                    getDeleteOrder("2");
                }

            }
        });
        closeOrderDialog.show();
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_shop_order_details;
    }
}
