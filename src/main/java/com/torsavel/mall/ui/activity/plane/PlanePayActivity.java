/*
 * Runs the checkout screen for an order that is handed in through the static setter before the
 * activity starts. On setup it fetches the wallet balance, picks a default payment method from it,
 * and starts a countdown showing the time left to pay. Pressing submit posts the order to the
 * place-order endpoint. With the wallet chosen, a valid reply opens the success screen; any other
 * method makes a second request for payment parameters, which then launch the WeChat or Alipay
 * SDK. Each network or SDK result is stored in a field and handed to the main-thread Handler by a
 * message code, which calls the matching UI method.
 */
package com.torsavel.mall.ui.activity.plane;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torsavel.mall.R;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopOrderWXPayBean;
import com.torsavel.mall.mvp.model.callbackbean.MyshopPlaceOrderBean;
import com.torsavel.mall.mvp.model.callbackbean.MyshopSubmitOrderBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.ymyx.YShopPaySuccessActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PayResult;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.utils.permission.Const;
import com.torsavel.mall.widget.dialog.IsPayDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import mtopsdk.common.util.StringUtils;

/**
 * @note：飞机机票收银台
 */
public class PlanePayActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.tv_remaining_time)
    TextView tv_remaining_time;
    @BindView(R.id.tv_submint_order)
    TextView tv_submint_order;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.is_my_money)
    TextView is_my_money;
    @BindView(R.id.tv_money_order)
    TextView tv_money_order;
    @BindView(R.id.tv_pay_text)
    TextView tv_pay_text;
    @BindView(R.id.sw_wechat)
    TextView sw_wechat;
    @BindView(R.id.sw_alipay)
    TextView sw_alipay;
    @BindView(R.id.sw_unionpay_card)
    TextView sw_unionpay_card;

    private String is_use_balance = "";
    /**
     * Amount to be charged outside the wallet; it is set from the order's actual pay total once
     * the balance reply arrives, and it is formatted to two decimals for the requests.
     */
    private Double real_pay = 0.0;
    private String strOrderBean = "";
    /**
     * Raw balance string from the balance reply; the reply callback sets it just before posting
     * message 2.
     */
    private String total_balance = "";//余额的价格

    private Context mContext;
    private MyshopPlaceOrderBean myshopPlaceOrderBean;
    private MyshopOrderWXPayBean myshopOrderWXPayBean;
    /**
     * Points at the live screen so code elsewhere can reach it; onDestroy clears it only while it
     * still points at this instance.
     */
    public static PlanePayActivity instance;
    /**
     * Static, so it must be set through setMyshopSubmitOrderBean before initView runs, and it
     * outlives this activity.
     */
    private static MyshopSubmitOrderBean myshopSubmitOrderBean;
    private MyCountDownTimer myCountDownTimer;

    /**
     * Minutes shown in the countdown; each 60-second run of the timer ends by taking one off.
     */
    private int allTime = 0;
    /**
     * Hour digit of the countdown, 1 or 0; when the minutes run out while it is 1, it drops to 0
     * and the minutes restart at 59.
     */
    private int time = 0;
    private boolean isselect = true;
    private int isbalanc = 1;//是否使用余额 1是 0不是
    private int bmethod = 3;//支付方式 1支付宝 2微信 3余额 4银行卡

    /**
     * Counts one minute at a time: each run lasts 60 seconds with a tick every second, and
     * onFinish decides whether to run again, so the label counts down as hour, minute and second.
     */
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_remaining_time.setClickable(false);
            // Shows the whole seconds left in the current 60-second run after the hour and minute
            // fields; for example, time 1, allTime 29 and 42 s left gives 01:29:42.
            tv_remaining_time.setText("支付剩余时间0" + time + ":" + allTime + ":" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // Trace with time 1 and allTime 1: allTime drops to 0, so the else branch sets time 0
            // and allTime 59, and the label moves from 01:01 to 00:59; with time already 0 the
            // timer just stops.
            allTime -= 1;
            if (allTime > 0) {
                // Restarting the same timer object begins a fresh 60-second run.
                myCountDownTimer.start();
            } else {
                if (time == 1) {
                    time = 0;
                    allTime = 59;
                    myCountDownTimer.start();
                }
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://统一下单
                    updateUI(myshopPlaceOrderBean);
                    break;
                case 2://余额回调
                    getMoneyUI(total_balance);
                    break;
                case 3://微信支付
                    getWXUI(myshopOrderWXPayBean);
                    break;
                case 4:
                    getAlipayUI(msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝回调
     */
    private void getAlipayUI(Object entity) {
        // The map is the result that payV2 returned on the worker thread in aLiPay.
        PayResult payResult = new PayResult((Map<String, String>) entity);
        /**
         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
         */
        String resultInfo = payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
            showToast("支付成功");
            // On success the code opens the success screen with isPay 1 and closes the checkout;
            // on failure only a toast appears and the user stays here.
            startActivity(new Intent(TorsavelApp.getContext(), YShopPaySuccessActivity.class).putExtra("isPay",1));
            finish();
        } else {
            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
            showToast("支付失败");
        }
    }

    /**
     * 微信回调
     */
    private void getWXUI(MyshopOrderWXPayBean bean) {
        // Only a non-null payment reply goes on to launch an SDK; a null one is dropped without a
        // message.
        if (bean != null)
            selectedPay();

    }

    /**
     * 获取会员资金余额
     */
    private void getMoneyUI(String money) {
        System.out.println("余额" + money);
        // An empty balance string changes nothing: no payment row gets a click listener, and
        // bmethod 3 with isbalanc 1 stay in force.
        if (!StringUtils.isEmpty(money)) {
            tv_money.setText("(钱包余额¥" + money + ")");
            // There are three cases: a positive balance below the total, a balance that covers it,
            // and a zero or negative balance. The first and third default to WeChat and give the
            // wallet row no click listener, so the wallet cannot be picked.
            if (Double.valueOf(money) > 0) {
                // Example: a balance of 50.00 against a total of 80.00 takes this branch, so
                // real_pay becomes 80.0, WeChat is preselected and the label reads ¥80.0.
                if (Double.valueOf(money) < Double.valueOf(myshopSubmitOrderBean.getToal_actual_pay())) { //余额小于实付款
                    real_pay = Double.valueOf(myshopSubmitOrderBean.getToal_actual_pay());
                    sw_wechat.setOnClickListener(this);
                    sw_unionpay_card.setOnClickListener(this);
                    sw_alipay.setOnClickListener(this);
                    is_my_money.setSelected(false);
                    isbalanc = 0;
                    sw_wechat.setSelected(true);
                    bmethod = 2;
                    tv_money_order.setText("¥" + real_pay);
                } else {
                    // The balance covers the total, so the wallet row stays chosen with isbalanc
                    // at its initial 1 and bmethod 3, while real_pay still holds the full total.
                    real_pay = Double.valueOf(myshopSubmitOrderBean.getToal_actual_pay());
                    tv_money_order.setText("¥" + myshopSubmitOrderBean.getToal_actual_pay());
                    is_my_money.setSelected(true);
                    is_my_money.setOnClickListener(this);
                    sw_wechat.setOnClickListener(this);
                    sw_unionpay_card.setOnClickListener(this);
                    sw_alipay.setOnClickListener(this);
                    is_my_money.setSelected(true);
                    bmethod = 3;
                }
            } else {
                real_pay = Double.valueOf(myshopSubmitOrderBean.getToal_actual_pay());
                sw_wechat.setOnClickListener(this);
                sw_unionpay_card.setOnClickListener(this);
                sw_alipay.setOnClickListener(this);
                sw_wechat.setSelected(true);
                is_my_money.setSelected(false);
                isbalanc = 0;
                bmethod = 2;
            }
        }
    }

    /**
     * 刷新统一下单
     */
    private void updateUI(MyshopPlaceOrderBean bean) {
        // Runs after the place-order reply. With the wallet (bmethod 3) the code treats that reply
        // as the end of payment and opens the success screen; any other method needs the payment
        // request first.
        if (bean != null) {
            if (bmethod != 3) {
                getPay();
            } else {
                startActivity(new Intent(TorsavelApp.getContext(), YShopPaySuccessActivity.class).putExtra("isPay",1));
                finish();
            }

        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_plane_pay;
    }

    @Override
    protected void initView() {
        mContext = this;
        instance = this;

        System.out.println("对象" + new Gson().toJson(myshopSubmitOrderBean));
        // Without the order bean nothing is loaded and both countdown fields stay 0, so the timer
        // never starts.
        if (myshopSubmitOrderBean != null) {
            getToTalBalance();
            tv_money_order.setText("¥" + myshopSubmitOrderBean.getToal_actual_pay());

        }

        if (myshopSubmitOrderBean != null && !StringUtils.isEmpty(myshopSubmitOrderBean.getEnd_time())) {
            // The countdown treats end_time as whole minutes. At 60 or more the hour digit is 1
            // and allTime is the minutes past the hour less one, since the timer's seconds count
            // the running minute; for example, 90 gives time 1 and allTime 29.
            if (Integer.parseInt(myshopSubmitOrderBean.getEnd_time()) > 0) {
                if (Integer.parseInt(myshopSubmitOrderBean.getEnd_time()) >= 60) {
                    time = 1;
                    allTime = Integer.parseInt(myshopSubmitOrderBean.getEnd_time()) - 61;
                    // 60 or 61 gives zero or less here, so the label falls back to 00:59.
                    if (allTime <= 0) {
                        time = 0;
                        allTime = 59;
                    }
                } else {
                    time = 0;
                    // Below 60 the value is used as it stands; for example, 45 gives time 0 and
                    // allTime 45.
                    allTime = Integer.parseInt(myshopSubmitOrderBean.getEnd_time());
                }
            }
        }
        System.out.println("时间" + time + "+" + allTime);
    }

    @Override
    protected void setcontent() {
        // Each run covers one minute with one-second ticks; onFinish restarts it for the next
        // minute.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        // With allTime 0 the timer is created but never started.
        if (allTime > 0)
            myCountDownTimer.start();
        titleLeftBack.setOnClickListener(this);
        tv_submint_order.setOnClickListener(this);
        titleTextview.setText("收银台");
    }

    /**
     * 获取总的资金账户
     */
    private void getToTalBalance() {
        // Posts the order number to the balance endpoint; a valid reply stores total_balance and
        // sends message 2 so getMoneyUI can pick the default method.
        HashMap<String, String> map = new HashMap<>();
        map.put("order_no", myshopSubmitOrderBean.getOrder_no());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXTOTALMONEY, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // A failed or empty reply is ignored here without a toast.
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "会员资金账户余额");
                    try {
                        BaseResponse<StringDateBean> BaseUserBean = new Gson().fromJson(json, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, BaseUserBean)) {
                            total_balance = BaseUserBean.getData().getTotal_balance();
                            Message message = new Message();
                            message.what = 2;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        // A reply that fails to parse shows the same generic network error as
                        // onError.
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
     * 统一下单
     */
    private void getPlaceOrder() {
        // Place-order request sent on submit; the reply's data goes into myshopPlaceOrderBean, and
        // message 1 passes control to updateUI.
        HashMap<String, String> map = new HashMap<>();
        map.put("order_no", myshopSubmitOrderBean.getOrder_no());
        map.put("order_price", myshopSubmitOrderBean.getToal_actual_pay());
        // isbalanc goes out as 1 or 0; after a tap on WeChat, for example, it is 0 and bmethod is
        // 2.
        map.put("is_use_balance", isbalanc + "");
        // Wallet payment sends real_pay as 0; other methods send the amount with two decimals, so
        // 80.0 goes out as 80.00.
        if (bmethod == 3) {
            map.put("real_pay", "0");
        } else {
            map.put("real_pay", doubleToString(real_pay));
        }
        map.put("bmethod", bmethod + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXPLACEORDER, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "统一下单");
                    try {
                        BaseResponse<MyshopPlaceOrderBean> BaseUserBean = new Gson().fromJson(json, new TypeToken<BaseResponse<MyshopPlaceOrderBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, BaseUserBean)) {
                            myshopPlaceOrderBean = BaseUserBean.getData();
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
     * 统一支付
     */
    private void getPay() {
        // Payment request for methods other than the wallet. It relies on the trade number from
        // the place-order reply, which fills out_trade_no, body, subject and attach, and the
        // payment parameters in its reply go out as message 3.
        HashMap<String, String> map = new HashMap<>();
        map.put("out_trade_no", myshopPlaceOrderBean.getTrade_no());
        map.put("total_fee", doubleToString(real_pay));
        map.put("body", myshopPlaceOrderBean.getTrade_no());
        map.put("subject", myshopPlaceOrderBean.getTrade_no());
        map.put("show_url", "");
        map.put("spbill_create_ip", "");
        map.put("openid", "");
        // The method code is sent under both bmethod and pay_type; Alipay, for example, sends 1 in
        // each.
        map.put("bmethod", bmethod + "");
        map.put("pay_type", bmethod + "");
        map.put("trade_type", "APP");
        map.put("attach", myshopPlaceOrderBean.getTrade_no());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXPAYMCH, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "统一支付");
                    try {
                        BaseResponse<MyshopOrderWXPayBean> BaseUserBean = new Gson().fromJson(json, new TypeToken<BaseResponse<MyshopOrderWXPayBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, BaseUserBean)) {
                            myshopOrderWXPayBean = BaseUserBean.getData();
                            Message message = new Message();
                            message.what = 3;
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

    @Override
    public void onClick(View v) {
        // Row taps only change the selection, the label and the codes; nothing is charged until
        // submit starts the request chain.
        switch (v.getId()) {
            case R.id.title_left_back:
                // The back arrow asks through a dialog before it leaves.
                getIsPayUI();
                break;
            case R.id.tv_submint_order://进入支付
                // Submit needs the static order bean; without it the tap does nothing.
                if (myshopSubmitOrderBean != null) {
                    getPlaceOrder();//先统一下单 回调后请求支付接口
                }
                break;
            case R.id.is_my_money:
                clearSelected();
                is_my_money.setSelected(true);
                // clearSelected resets isbalanc to 0, and only this case sets it back to 1.
                isbalanc = 1;
                bmethod = 3;
                tv_pay_text.setText("余额支付:");
                break;
            case R.id.sw_wechat:
                // Each row other than the wallet goes through clearSelected, which leaves isbalanc
                // at 0, so the order request then sends is_use_balance 0.
                clearSelected();
                bmethod = 2;
                sw_wechat.setSelected(true);
                tv_pay_text.setText("微信支付:");
                break;
            case R.id.sw_alipay:
                clearSelected();
                bmethod = 1;
                sw_alipay.setSelected(true);
                tv_pay_text.setText("支付宝:");
                break;
            case R.id.sw_unionpay_card:
                clearSelected();
                bmethod = 4;
                sw_unionpay_card.setSelected(true);
                tv_pay_text.setText("银行卡支付:");
                break;
            default:
                break;
        }
    }

    /**
     * 真正执行 支付
     */
    private void selectedPay() {
        // Bank card (4) and wallet (3) fall to default, and nothing is launched here.
        switch (bmethod) {
            case 2: {//微信支付
                // The WeChat app must be installed; otherwise a toast is shown and no request is
                // sent.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, TorsavelApp.WEIXIN_APP_ID);
                if (!api.isWXAppInstalled()) {
                    showToast("请先安装微信");
                    return;
                }
                PayReq req = new PayReq();
                // All seven request fields are copied from the server's payment reply.
                req.appId = myshopOrderWXPayBean.getAppid();
                req.partnerId = myshopOrderWXPayBean.getPartnerid();
                req.prepayId = myshopOrderWXPayBean.getPrepayid();
                req.nonceStr = myshopOrderWXPayBean.getNoncestr();
                req.timeStamp = myshopOrderWXPayBean.getTimestamp();
                req.packageValue = myshopOrderWXPayBean.getPackageX();
                req.sign = myshopOrderWXPayBean.getSign();
                // Sets the shared static flag to 2 before the request leaves; this class has no
                // handler for the WeChat result itself.
                Const.isMyShopCallback = 2;
                api.sendReq(req);
                break;
            }
            case 1: {//阿里支付
                // Alipay uses the one order string from the same payment reply.
                aLiPay(myshopOrderWXPayBean.getAlipay_str());
                break;
            }
            default:
                break;
        }
    }

    /**
     * 阿里支付
     */
    private void aLiPay(final String payInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result map
        // returns to the main thread as message 4.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PlanePayActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = 4;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Called before each row selection, so only the newly tapped row stays highlighted.
     */
    private void clearSelected() {
        isbalanc = 0;
        is_my_money.setSelected(false);
        sw_wechat.setSelected(false);
        sw_alipay.setSelected(false);
        sw_unionpay_card.setSelected(false);
    }

    /**
     * 返回按钮点击的逻辑
     */
    private void getIsPayUI() {
        // Passes the current hour digit and minutes so the dialog can show the time left; choosing
        // to give up closes the checkout.
        IsPayDialog isPayDialog = new IsPayDialog(mContext, time, allTime);
        isPayDialog.setLisenter(new IsPayDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                finish();
            }
        });
        isPayDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks no longer touch this screen's views after it is
        // destroyed.
        cancle();
        // The check keeps a newer instance that has already replaced the static reference from
        // being cleared.
        if (instance == this) {
            instance = null;
        }
    }

    public void cancle() {
        // The null check makes any later call do nothing.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    /**
     * The 0.00 pattern always gives two decimals, using HALF_EVEN rounding and a dot as the
     * separator. For example, 12.5 gives 12.50 and 3.14159 gives 3.14.
     */
    public static String doubleToString(double num) {
        //使用0.00不足位补0，#.##仅保留有效位
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(num);
    }

    /**
     * Call this before the activity starts, since initView reads the value once; it stays set for
     * later screens until it is replaced.
     */
    public static void setMyshopSubmitOrderBean(MyshopSubmitOrderBean myshopSubmitOrderBeans) {
        myshopSubmitOrderBean = myshopSubmitOrderBeans;
    }
}
