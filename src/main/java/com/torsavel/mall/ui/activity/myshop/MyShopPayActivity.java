/*
 * Runs the checkout screen for one shop order, which is handed in through the static setter before
 * the screen opens. Startup requests the wallet balance and turns the order's end time into a
 * countdown of 60-second rounds. The balance result decides whether the balance covers the order
 * or whether WeChat becomes the default channel. Submitting calls the order endpoint. Then a
 * balance payment goes straight to the success screen, and the other methods fetch payment
 * parameters and start the Alipay or WeChat SDK. Network callbacks and the Alipay worker thread
 * report back through one Handler using message codes 1 to 4, and they share state in fields such
 * as bmethod, isbalanc and real_pay.
 */
package com.torsavel.mall.ui.activity.myshop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PayResult;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.utils.permission.Const;
import com.torsavel.mall.widget.dialog.IsPayDialog;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import mtopsdk.common.util.StringUtils;

public class MyShopPayActivity extends BaseActivity  implements View.OnClickListener{
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    public static MyShopPayActivity instance;
    /**
     * Static, so it outlives any one instance and is read by every instance; if it is null,
     * initView skips both the balance lookup and the countdown setup, and submit does nothing.
     */
    private static MyshopSubmitOrderBean myshopSubmitOrderBean;
    private MyshopPlaceOrderBean myshopPlaceOrderBean;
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
    private Context mContext;
    private MyshopOrderWXPayBean myshopOrderWXPayBean;
    private String is_use_balance = "";//是否使用会员资金
    /**
     * Stays 0.00 until getMoneyUI copies the order total into it; it is sent, formatted by
     * doubleToString, as real_pay and total_fee.
     */
    private Double real_pay = 0.00;//实际付款金额
    private String strOrderBean = "";//下单接口后的json对象
    private String total_balance = "";//账户余额
    private MyCountDownTimer myCountDownTimer;
    /**
     * Number of 60-second timer runs still to go; onFinish lowers it by one after each run.
     */
    private int allTime = 0;
    /**
     * Either 0 or 1; a 1 means that one more block of 59 runs starts after allTime reaches zero,
     * as handled in onFinish.
     */
    private int time = 0;
    private boolean isselect = true;
    private int isbalanc = 1;// 是否使用余额（0：不使用，1：使用）
    /**
     * Starts at 3, so the balance is used unless getMoneyUI or a click changes it; getPlaceOrder
     * sends real_pay "0" for 3, and updateUI skips getPay for 3.
     */
    private int bmethod = 3;//支付方式（1：支付宝，2：微信，3：余额，4：银行卡）


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_shop_pay;
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there even when the
     * message comes from the Alipay worker thread. Code 1 means order placed, 2 means balance
     * loaded, 3 means payment parameters received, and 4 carries the Alipay result map in obj;
     * other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateUI(myshopPlaceOrderBean);
                    break;
                case 2:
                    getMoneyUI(total_balance);
                    break;
                case 3:
                    getWXUI(myshopOrderWXPayBean);
                    break;
                case 4:
                    getAlipayUI(msg.obj);
                    break;
            }
        }
    };

    /**
     * obj is the map returned by PayTask.payV2. Any status other than "9000", including a user
     * cancel, only shows the failure toast and leaves the screen open.
     */
    private void getAlipayUI(Object obj) {
        PayResult payResult = new PayResult((Map<String, String>) obj);
        String resultInfo = payResult.getResult(); // 同步返回需要验证的信息
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            showToast("支付成功");
            // Sends the same isPay extra as the balance path in updateUI.
            startActivity(new Intent(TorsavelApp.getContext(), MyShopPaySuccessActivity.class).putExtra("isPay", 1));
            finish();
        } else {
            showToast("支付失败");
        }
    }

    private void getWXUI(MyshopOrderWXPayBean myshopOrderWXPayBean) {
        // selectedPay reads the field rather than this parameter; both hold the same object when
        // the call comes from the code 3 message.
        if (myshopOrderWXPayBean != null) {
            selectedPay();
        }
    }

    /**
     * Example: with balance "50" and total "80", 50 < 80, so WeChat is chosen (bmethod 2, isbalanc
     * 0) and real_pay is 80.0. With balance "100", the balance stays selected and bmethod stays 3.
     * An empty string changes nothing, and Double.valueOf throws on text that is not a number.
     */
    private void getMoneyUI(String money) {
        System.out.println("余额" + money);
        if (!StringUtils.isEmpty(money)) {
            tv_money.setText("(钱包余额¥" + money + ")");
            if (Double.valueOf(money) > 0) {
                if (Double.valueOf(money) < Double.valueOf(myshopSubmitOrderBean.getToal_actual_pay())) {
                    real_pay = Double.valueOf(myshopSubmitOrderBean.getToal_actual_pay());
                    // Channel click listeners are attached only here and in the zero-balance
                    // branch, so the three channels stay unclickable while the balance covers the
                    // order.
                    sw_wechat.setOnClickListener(this);
                    sw_unionpay_card.setOnClickListener(this);
                    sw_alipay.setOnClickListener(this);
                    is_my_money.setSelected(false);
                    isbalanc = 0;
                    sw_wechat.setSelected(true);
                    bmethod = 2;
                    // Concatenating the Double gives Double.toString output, so 80 shows as
                    // "¥80.0", unlike the raw total string shown in the other branch.
                    tv_money_order.setText("¥" + real_pay);
                } else {//余额不少于实际支付
                    real_pay = Double.valueOf(myshopSubmitOrderBean.getToal_actual_pay());
                    tv_money_order.setText("¥" + myshopSubmitOrderBean.getToal_actual_pay());
                    is_my_money.setSelected(true);
                }
            } else {
                real_pay = Double.valueOf(myshopSubmitOrderBean.getToal_actual_pay());
                isbalanc = 0;
                sw_wechat.setOnClickListener(this);
                sw_unionpay_card.setOnClickListener(this);
                sw_alipay.setOnClickListener(this);
                sw_wechat.setSelected(true);
                is_my_money.setSelected(false);
                bmethod = 2;
            }
        }
    }

    /**
     * Does nothing if the response data was null. A balance payment needs no client-side payment
     * step, so it finishes straight to the success screen.
     */
    private void updateUI(MyshopPlaceOrderBean myshopPlaceOrderBean) {
        if (myshopPlaceOrderBean != null) {
            if (bmethod != 3) {
                getPay();
            } else {
                startActivity(new Intent(TorsavelApp.getContext(), MyShopPaySuccessActivity.class).putExtra("isPay", 1));
                finish();
            }
        }
    }


    @Override
    protected void initView() {
        // Must be set before getToTalBalance, which passes it to the HTTP helper.
        mContext = this;
        System.out.println("对象" + new Gson().toJson(myshopSubmitOrderBean));
        if (myshopSubmitOrderBean != null) {
            // Asynchronous; the balance arrives later through handler code 2, while the total
            // below is shown at once.
            getToTalBalance();
            tv_money_order.setText("¥" + myshopSubmitOrderBean.getToal_actual_pay());
        }
        // Worked numbers: end_time 90 gives time 1 and allTime 29, and end_time 45 gives time 0
        // and allTime 45. End_time 60 or 61 gives time 0 and allTime 60 or 61, and zero or below
        // leaves both at 0; then setcontent never starts the timer. Integer.parseInt throws on
        // non-integer text.
        if (myshopSubmitOrderBean != null && !StringUtils.isEmpty(myshopSubmitOrderBean.getEnd_time())) {
            if (Integer.parseInt(myshopSubmitOrderBean.getEnd_time()) > 0) {
                if (Integer.parseInt(myshopSubmitOrderBean.getEnd_time()) > 61) {
                    time = 1;
                    allTime = Integer.parseInt(myshopSubmitOrderBean.getEnd_time()) - 61;
                } else {
                    time = 0;
                    allTime = Integer.parseInt(myshopSubmitOrderBean.getEnd_time());
                }
            }
        }
        System.out.println("时间"+time+"+"+allTime);
    }

    @Override
    protected void setcontent() {
        //单位是毫秒，第一个参数是：总时间，第二个参数是：间隔时间
        myCountDownTimer = new MyCountDownTimer(60000, 1000);//到时自动执行的方法，在onFinish方法里面
        if (allTime > 0) {
            myCountDownTimer.start();//这个是倒计时开始方法
        }
        titleLeftBack.setOnClickListener(this);
        tv_submint_order.setOnClickListener(this);
        titleTextview.setText("收银台");
    }

    /**
     * 账户余额
     */
    private void getToTalBalance() {
        // Sends only order_no. The balance is stored in total_balance and applied on the main
        // thread through code 2, and only when Utils.checkData accepts the response.
        HashMap<String, String> params = new HashMap<>();
        params.put("order_no", myshopSubmitOrderBean.getOrder_no());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYTOTALMONEY, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String json = response.body().toString();
                        LogUtils.printJson("->", json, "会员资金账户余额");
                        try {
                            Type SucessJsonType = new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType();
                            BaseResponse<StringDateBean> baseResponse = new Gson().fromJson(json, SucessJsonType);
                            if (Utils.checkData(mContext, baseResponse)) {
                                total_balance = baseResponse.getData().getTotal_balance();
                                Message message = new Message();
                                message.what = 2;
                                mHandler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            // A JSON parse failure is reported as the generic network error.
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(MyShopPayActivity.this.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 统一下单
     * 是否使用资金余额
     */
    private void getPlaceOrder() {
        // order_price is the raw total string, while real_pay is reformatted; for example,
        // real_pay 80.0 is sent as "80.00".
        HashMap<String, String> params = new HashMap<>();
        params.put("order_no", myshopSubmitOrderBean.getOrder_no());//订单编号
        params.put("order_price", myshopSubmitOrderBean.getToal_actual_pay());//订单金额
        params.put("is_use_balance", "" + isbalanc);// 是否使用余额（0：不使用，1：使用）
        if (bmethod == 3) {
            params.put("real_pay", "0");//实际支付金额
        } else {
            params.put("real_pay", doubleToString(real_pay));//实际支付金额
        }
        params.put("bmethod", "" + bmethod);//支付方式（1：支付宝，2：微信，3：余额，4：银行卡）
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYPLACEORDER, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String json = response.body().toString();
                        LogUtils.printJson("->", json, "统一下单");
                        try {
                            Type SucessJsonType = new TypeToken<BaseResponse<MyshopPlaceOrderBean>>() {
                            }.getType();
                            BaseResponse<MyshopPlaceOrderBean> baseResponse = new Gson().fromJson(json, SucessJsonType);
                            if (Utils.checkData(mContext, baseResponse)) {
                                // Kept in a field because getPay reads the trade number from it.
                                myshopPlaceOrderBean = baseResponse.getData();
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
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
                showToast(MyShopPayActivity.this.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 统一支付
     */
    private void getPay() {
        // The trade number from the order step is reused as out_trade_no, body, subject and
        // attach, and bmethod is sent both as bmethod and as pay_type.
        HashMap<String, String> params = new HashMap<>();
        params.put("out_trade_no", myshopPlaceOrderBean.getTrade_no());//支付唯一编号
        params.put("total_fee", doubleToString(real_pay));
        params.put("body", myshopPlaceOrderBean.getTrade_no());
        params.put("subject", myshopPlaceOrderBean.getTrade_no());
        params.put("show_url", "");
        params.put("spbill_create_ip", "");
        params.put("openid", "");
        params.put("bmethod", "" + bmethod);
        params.put("pay_type", "" + bmethod);
        params.put("trade_type", "APP");
        params.put("attach", myshopPlaceOrderBean.getTrade_no());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYPAYMCH, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String json = response.body().toString();
                        LogUtils.printJson("->", json, "统一支付");
                        try {
                            Type SucessJsonType = new TypeToken<BaseResponse<MyshopOrderWXPayBean>>() {
                            }.getType();
                            BaseResponse<MyshopOrderWXPayBean> baseResponse = new Gson().fromJson(json, SucessJsonType);
                            if (Utils.checkData(mContext, baseResponse)) {
                                // One response object carries both the Alipay order string and the
                                // WeChat request fields; selectedPay picks the set that matches
                                // bmethod.
                                myshopOrderWXPayBean = baseResponse.getData();
                                Message message = new Message();
                                message.what = 3;
                                mHandler.sendMessage(message);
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
                showToast(MyShopPayActivity.this.getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each channel option first clears the others, so at most one channel looks selected, and
        // tv_pay_text follows the choice.
        switch (v.getId()) {
            case R.id.title_left_back:
                getIsPayUI();
                break;
            case R.id.tv_submint_order:
                if (myshopSubmitOrderBean != null) {
                    getPlaceOrder();
                }
                break;
            case R.id.is_my_money:
                // When isselect is true, the balance is switched off and WeChat is selected;
                // otherwise the balance is selected and all channel selections are cleared.
                if (isselect) {
                    is_my_money.setSelected(false);
                    isbalanc = 0;
                    isselect = true;
                    bmethod = 2;
                    tv_pay_text.setText("微信支付:");
                    sw_wechat.setSelected(true);
                } else {
                    is_my_money.setSelected(true);
                    isbalanc = 1;
                    isselect = false;
                    bmethod = 3;
                    clearSelected();
                    tv_pay_text.setText("余额支付:");
                }
                break;
            case R.id.sw_wechat:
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
        }
    }

    /**
     * Runs only after getPay succeeds, and it uses whichever bmethod is current at that moment.
     */
    private void selectedPay() {
        switch (bmethod) {
            case 1:
                aLiPay(myshopOrderWXPayBean.getAlipay_str());
                break;
            case 2:
                final IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, TorsavelApp.WEIXIN_APP_ID);
                // Checked before the request is built, so without WeChat installed nothing is sent
                // and the order stays unpaid on this screen.
                if (!msgApi.isWXAppInstalled()) {
                    showToast("请先安装微信");
                    return;
                }
                PayReq req = new PayReq();
                req.appId = myshopOrderWXPayBean.getAppid();
                req.partnerId = myshopOrderWXPayBean.getPartnerid();
                req.prepayId = myshopOrderWXPayBean.getPrepayid();
                req.nonceStr = myshopOrderWXPayBean.getNoncestr();
                req.timeStamp = myshopOrderWXPayBean.getTimestamp();
                req.packageValue = myshopOrderWXPayBean.getPackageX();
                req.sign = myshopOrderWXPayBean.getSign();
                Const.isMyShopCallback = 1;
                msgApi.sendReq(req);
                break;
        }
    }

    /**
     * 调起支付宝支付
     *
     * @param alipay_str 支付宝跳转的字符串参数
     */
    private void aLiPay(final String alipay_str) {
        // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread; its
        // result map comes back as code 4 so that the UI changes run on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask payTask = new PayTask(MyShopPayActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = payTask.payV2(alipay_str, true);
                Log.i("msp", result.toString());
                Message message = new Message();
                message.what = 4;
                message.obj = result;
                mHandler.sendMessage(message);
            }
        };
        // 在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key skips the leave dialog that the title back button shows; it opens
        // MyShopActivity with type 3 and consumes the event.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // 监控/拦截/屏蔽返回键
            startActivity(new Intent(mContext, MyShopActivity.class).putExtra("type", 3));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaves is_my_money untouched; callers set that view themselves.
     */
    private void clearSelected() {
        sw_wechat.setSelected(false);
        sw_alipay.setSelected(false);
        sw_unionpay_card.setSelected(false);
    }

    private void getIsPayUI() {
        // Passes the current time and allTime values as they stand when the dialog opens.
        IsPayDialog isPayDialog = new IsPayDialog(mContext,time,allTime);
        isPayDialog.setLisenter(new IsPayDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                startActivity(new Intent(mContext,MyShopOrderDetailsActivity.class).putExtra("order_id",myshopSubmitOrderBean.getOrder_id()));
                finish();
            }
        });
        isPayDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from restarting the timer and writing to views after the
        // activity is gone.
        cancle();
    }

    /**
     * Can be called more than once, because the null check turns later calls into no-ops.
     */
    public void cancle() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    //内部类继承CountDownTimer
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总时间
         * @param countDownInterval 间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {//用于显示时间
            tv_remaining_time.setClickable(false);//设置不能点击
            tv_remaining_time.setText("支付剩余时间0"+time + ":" + allTime + ":" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {//计时结束
           // Example: allTime 1 becomes 0; with time 1, time becomes 0 and 59 more runs start, but
           // with time 0 the countdown simply stops.
           allTime--;
           if (allTime > 0){
               myCountDownTimer.start();
           }else if (time == 1){
               time = 0;
               allTime = 59;//重新计59个周期
               myCountDownTimer.start();//重新开始计时
           }
        }
    }

    /**
     * Must be called before the activity starts, since initView reads the value.
     */
    public static void setMyshopSubmitOrderBean(MyshopSubmitOrderBean myshopSubmitOrderBean) {
        MyShopPayActivity.myshopSubmitOrderBean = myshopSubmitOrderBean;
    }

    public static String doubleToString(double num) {
        //使用0.00不足位补0，#.##仅保留有效位
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(num);
    }
}
