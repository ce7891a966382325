/*
 * Runs a checkout screen for one order. It loads the order by the id passed in the Intent, then
 * the member's wallet balance, picks a default payment method and starts a countdown of the time
 * left to pay. Each network callback stores its parsed result in a field and posts a numbered
 * message to mHandler, whose switch calls the next step: order info (5), balance (2), and after
 * the pay button, place order (1), pay parameters (3) and the Alipay result (4). bmethod and
 * isbalanc are the shared selection state, read when the order is placed and again when paying.
 * Wallet payment finishes after place-order alone, while Alipay and WeChat go on to fetch pay
 * parameters and hand them to their SDK, and success leads to isGoGroup.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.torsavel.mall.mvp.model.callbackbean.MyshopOrderDetailsBean;
import com.torsavel.mall.mvp.model.callbackbean.MyshopOrderWXPayBean;
import com.torsavel.mall.mvp.model.callbackbean.MyshopPlaceOrderBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.ymyx.group.GroupDetailsActivity;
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
 * 支付
 */
public class YXShopPayActivity extends BaseActivity implements View.OnClickListener {
    private String is_use_balance = "";

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;//返回
    @BindView(R.id.title_textview)
    TextView titleTextview;//标题
    //微信支付
    @BindView(R.id.rl_weiixn)
    RelativeLayout rlWeiixn;//整个按钮的点击事件
    @BindView(R.id.sw_wechat)
    TextView sw_wechat;//切换点击的选中
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.sw_alipay)
    TextView sw_alipay;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;//余额支付
    @BindView(R.id.is_my_money)
    TextView is_my_money;//余额支付的选中
    @BindView(R.id.sw_unionpay_card)
    TextView sw_unionpay_card;
    @BindView(R.id.tv_money)
    TextView tv_money;//钱包余额
    @BindView(R.id.tv_pay_text)
    TextView tv_pay_text;//xx支付：
    @BindView(R.id.tv_money_order)
    TextView tv_money_order;//钱数
    @BindView(R.id.tv_remaining_time)
    TextView tv_remaining_time;//支付剩余时间
    @BindView(R.id.tv_submint_order)
    TextView tv_submint_order;//去支付
    /**
     * Amount charged through an external channel. getMoneyUI sets it from the order's
     * toal_actual_pay, and it is formatted with doubleToString when sent.
     */
    private Double real_pay = 0.00;
    private String strOrderBean = "";
    /**
     * Wallet balance kept as the server's string. It stays empty until the balance request
     * succeeds, and getMoneyUI does nothing while it is empty.
     */
    private String total_balance = "";
    private Context mContext;
    /**
     * Order id from the launching Intent. It is also the fallback id for the order details page
     * when the order bean never loaded.
     */
    private String order_id = "";
    private MyCountDownTimer myCountDownTimer;
    /**
     * allTime counts whole minutes left in the current segment, and time is the leading digit
     * shown before it (1 while more than 61 minutes remained, else 0). Both are also passed to
     * IsPayDialog.
     */
    private int allTime = 0;
    private int time = 0;
    private boolean isselect = true;
    /**
     * Sent as is_use_balance. It starts at 1, clearSelected sets it to 0, and only choosing the
     * wallet row sets it back to 1.
     */
    private int isbalanc = 1;
    private int bmethod = 3;     //1支付宝 2 微信 3余额 4银行卡
    /**
     * Order details from the first request. Most later steps read it without a null check, so they
     * assume getOrderNo has already succeeded.
     */
    private MyshopOrderDetailsBean myshopSubmitOrderBean;
    private MyshopPlaceOrderBean myshopPlaceOrderBean;
    private MyshopOrderWXPayBean myshopOrderWXPayBean;
    /**
     * Static handle to the live screen, set in initView and cleared in onDestroy.
     */
    public static YXShopPayActivity instance;

    /**
     * Created while the activity is constructed, so it is bound to the main looper. Every
     * handleMessage step runs there, including the one posted from the Alipay worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://统一下单
                    updateUI(myshopPlaceOrderBean);
                    break;
                case 2://会员资金账户余额
                    getMoneyUI(total_balance);
                    break;
                case 3://统一支付  微信
                    getWXUI(myshopOrderWXPayBean);
                    break;
                case 4://阿里支付
                    getAlipayUI(msg.obj);
                    break;
                case 5://订单详情
                    getOrderDetails();
                    break;
            }
        }
    };

    private void getAlipayUI(Object obj) {
        // The map is the one PayTask.payV2 returned on the worker thread in aLiPay.
        PayResult payResult = new PayResult((Map<String, String>) obj);
        /**
         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
         */
        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为“9000”则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            showToast("支付成功");
            // Success leaves this screen through isGoGroup. Any other status only shows a toast
            // and keeps the page open, so another method can be tried.
            isGoGroup();
        } else {
            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
            showToast("支付失败");

        }
    }

    private void getWXUI(MyshopOrderWXPayBean myshopOrderWXPayBean) {
        // Pay parameters reach an SDK only when the pay response parsed into a bean, and
        // selectedPay then branches on bmethod.
        if (myshopOrderWXPayBean != null) {
            selectedPay();
        }
    }

    private void getMoneyUI(String total_balance) {
        System.out.println("余额" + total_balance);

        // An empty balance leaves every default as it is: bmethod stays 3 and none of the method
        // rows get click listeners.
        if (!StringUtils.isEmpty(total_balance)) {
            tv_money.setText("(钱包余额¥" + total_balance + ")");

            // Three cases set the default. A positive balance short of the total selects WeChat
            // without balance, a balance that covers the total selects the wallet, and zero or
            // below selects WeChat. For example, 20.00 against a total of 35.50 takes the first
            // branch and shows ¥35.5.
            if (Double.valueOf(total_balance) > 0.0) {
                if (Double.valueOf(total_balance) < Double.valueOf(myshopSubmitOrderBean.getToal_actual_pay())) {
                    real_pay = Double.valueOf(myshopSubmitOrderBean.getToal_actual_pay());

                    rlWeiixn.setOnClickListener(this);
                    sw_unionpay_card.setOnClickListener(this);
                    rlAlipay.setOnClickListener(this);
                    is_my_money.setSelected(false);
                    isbalanc = 0;
                    sw_wechat.setSelected(true);
                    bmethod = 2; //2 微信
                    tv_money_order.setText("¥" + real_pay);

                } else {
                    real_pay = Double.valueOf(myshopSubmitOrderBean.getToal_actual_pay());
                    tv_money_order.setText("¥" + myshopSubmitOrderBean.getToal_actual_pay());

                    //用账户余额支付
                    is_my_money.setSelected(true);
                    // Only this branch registers the wallet row, so that row can be tapped only
                    // when the balance covers the whole total.
                    rlMoney.setOnClickListener(this);
                    rlWeiixn.setOnClickListener(this);
                    sw_unionpay_card.setOnClickListener(this);
                    rlAlipay.setOnClickListener(this);
                    is_my_money.setSelected(true);
                    bmethod = 3; //3 钱包
                }


            } else {
                // tv_money_order keeps the text set in getOrderDetails, and the wallet row gets no
                // listener here.
                real_pay = Double.valueOf(myshopSubmitOrderBean.getToal_actual_pay());

                rlWeiixn.setOnClickListener(this);
                sw_unionpay_card.setOnClickListener(this);
                rlAlipay.setOnClickListener(this);
                sw_wechat.setSelected(true);
                is_my_money.setSelected(false);
                isbalanc = 0;
                bmethod = 2; //2 微信

            }

        }
    }

    private void updateUI(MyshopPlaceOrderBean myshopPlaceOrderBean) {
        if (myshopPlaceOrderBean != null) {
            // A wallet payment is complete once the order is placed. Every other method still
            // needs pay parameters from getPay.
            if (bmethod != 3) {
                getPay();
            } else {
                isGoGroup();
            }
        }
    }

    /**
     * Runs after the order details load. It starts the balance request, shows the total and splits
     * end_time into time and allTime.
     */
    private void getOrderDetails() {
        if (myshopSubmitOrderBean != null) {
            getToTalBalance();
            tv_money_order.setText("¥" + myshopSubmitOrderBean.getToal_actual_pay());
            // end_time is read as minutes, since each timer cycle lasts one minute and removes one
            // from allTime. For example, 90 gives time 1 and allTime 29, and 45 gives time 0 and
            // allTime 45.
            if (!StringUtils.isEmpty(myshopSubmitOrderBean.getEnd_time()) && Integer.parseInt(myshopSubmitOrderBean.getEnd_time()) > 0) {
                if (Integer.parseInt(myshopSubmitOrderBean.getEnd_time()) > 61) {
                    time = 1;
                    allTime = Integer.parseInt(myshopSubmitOrderBean.getEnd_time()) - 61;
                } else {
                    time = 0;
                    allTime = Integer.parseInt(myshopSubmitOrderBean.getEnd_time());
                }
            }
        }
        System.out.println("时间" + time + "+" + allTime);
        // One cycle lasts 60 seconds with a tick each second, and onFinish restarts it until the
        // minutes run out. When end_time is missing or not positive, allTime stays 0 and the timer
        // is created but never started.
        myCountDownTimer = new MyCountDownTimer(1 * 60 * 1000, 1000);
        if (allTime > 0) {
            myCountDownTimer.start(); // 最小单位秒
        }
    }


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_yx_pay;
    }


    @Override
    protected void initView() {
        this.mContext = this;
        instance = this;
        // order_id is null if the Intent lacks the extra, and it is posted as it is.
        this.order_id = getIntent().getStringExtra("order_id");
        getOrderNo();
    }

    @Override
    protected void setcontent() {
        titleLeftBack.setOnClickListener(this);
        tv_submint_order.setOnClickListener(this);
        titleTextview.setText("收银台");
    }

    private void getOrderNo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        // The body is parsed as a BaseResponse wrapping MyshopOrderDetailsBean, and
        // Utils.checkData decides whether the data is usable before message 5 continues the flow.
        // Parse failures and transport errors both end in the net_error toast, a pattern the other
        // requests repeat.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXORDERINFO, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String data = response.body().toString();
                        LogUtils.printJson("->", data, "订单详情");
                        BaseResponse baseResponse;
                        try {
                            Gson gson = new Gson();
                            baseResponse = gson.fromJson(data, new TypeToken<BaseResponse<MyshopOrderDetailsBean>>() {
                            }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {
                                myshopSubmitOrderBean = (MyshopOrderDetailsBean) baseResponse.getData();
                                Message msg = new Message();
                                msg.what = 5;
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

    private void getToTalBalance() {
        HashMap<String, String> map = new HashMap<>();
        // Needs myshopSubmitOrderBean, which getOrderDetails has already checked for null.
        map.put("order_no", myshopSubmitOrderBean.getOrder_no());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXTOTALMONEY, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String data = response.body().toString();
                        LogUtils.printJson("->", data, "会员资金账户余额");
                        BaseResponse baseResponse;
                        try {
                            Gson gson = new Gson();
                            baseResponse = gson.fromJson(data, new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {
                                // Kept as a string, and getMoneyUI converts it with
                                // Double.valueOf.
                                total_balance = ((StringDateBean) baseResponse.getData()).getTotal_balance();
                                Message msg = new Message();
                                msg.what = 2;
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
     * 统一下单
     */
    private void getPlaceOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_no", myshopSubmitOrderBean.getOrder_no());
        // order_price is always the full order total, while real_pay below is only the part
        // charged through an external channel.
        map.put("order_price", myshopSubmitOrderBean.getToal_actual_pay());
        map.put("is_use_balance", isbalanc + "");
        // Wallet payments send real_pay 0. For other methods a debuggable build sends 0.01, and
        // otherwise real_pay is formatted to two decimals, so 35.5 becomes 35.50.
        if (bmethod == 3) {
            map.put("real_pay", "0");
        } else {
            if (isApkInDebug(mContext)) {
                map.put("real_pay", "0.01");
            } else {
                map.put("real_pay", doubleToString(real_pay));
            }
        }

        map.put("bmethod", bmethod + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXPLACEORDER, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String data = response.body().toString();
                        LogUtils.printJson("->", data, "统一下单");
                        BaseResponse baseResponse;
                        try {
                            Gson gson = new Gson();
                            baseResponse = gson.fromJson(data, new TypeToken<BaseResponse<MyshopPlaceOrderBean>>() {
                            }.getType());

                            if (Utils.checkData(mContext, baseResponse)) {
                                // Its trade_no becomes the out_trade_no, body, subject and attach
                                // of the pay request in getPay.
                                myshopPlaceOrderBean = (MyshopPlaceOrderBean) baseResponse.getData();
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

    private void getPay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("out_trade_no", myshopPlaceOrderBean.getTrade_no());
        // total_fee follows the same rule as real_pay in getPlaceOrder: 0.01 on debuggable builds,
        // otherwise the two-decimal real_pay.
        if (isApkInDebug(mContext)) {
            map.put("total_fee", "0.01");
        } else {
            map.put("total_fee", doubleToString(real_pay));
        }

        map.put("body", myshopPlaceOrderBean.getTrade_no());
        map.put("subject", myshopPlaceOrderBean.getTrade_no());
        map.put("show_url", "");
        map.put("spbill_create_ip", "");
        map.put("openid", "");
        map.put("bmethod", bmethod + "");
        // bmethod is sent both as bmethod and as pay_type, so the one selection picks the channel.
        map.put("pay_type", bmethod + "");//支付通道 1支付宝 2微信
        map.put("trade_type", "APP");
        map.put("attach", myshopPlaceOrderBean.getTrade_no());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXPAYMCH, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String data = response.body().toString();
                        LogUtils.printJson("->", data, "统一支付");
                        BaseResponse baseResponse;
                        try {
                            Gson gson = new Gson();
                            baseResponse = gson.fromJson(data, new TypeToken<BaseResponse<MyshopOrderWXPayBean>>() {
                            }.getType());

                            if (Utils.checkData(mContext, baseResponse)) {
                                // One bean carries fields for both channels. Alipay uses only
                                // alipay_str, and WeChat uses the appid, partner, prepay, nonce,
                                // timestamp, package and sign fields.
                                myshopOrderWXPayBean = (MyshopOrderWXPayBean) baseResponse.getData();
                                Message msg = new Message();
                                msg.what = 3;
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
     * 判断是否为开发环境
     *
     * @param context
     * @return true 开发环境
     */
    public boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // True when the running app was built debuggable. FLAG_DEBUGGABLE is one bit of
            // ApplicationInfo.flags, tested with a mask.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        // Each method row calls clearSelected first, so only one indicator stays selected, then
        // sets bmethod and the label beside the amount.
        switch (view.getId()) {
            case R.id.title_left_back:
                getIsPayUI();
                break;
            case R.id.rl_alipay://支付宝
                clearSelected();
                bmethod = 1; //1 支付宝
                sw_alipay.setSelected(true);
                tv_pay_text.setText("支付宝:");
                break;
            case R.id.rl_weiixn://微信
                clearSelected();
                bmethod = 2; //2 微信
                sw_wechat.setSelected(true);
                tv_pay_text.setText("微信支付:");

                break;
            case R.id.rl_money://用账户余额支付
                clearSelected();
                is_my_money.setSelected(true);
                isbalanc = 1;//1使用余额
                bmethod = 3; //3 钱包
                tv_pay_text.setText("余额支付:");

                break;
            case R.id.sw_unionpay_card://银行卡支付
                clearSelected();
                bmethod = 4; //4银行卡支付
                sw_unionpay_card.setSelected(true);
                tv_pay_text.setText("银行卡支付:");
                break;
            case R.id.tv_submint_order://去支付
                // The pay button does nothing until the order details have loaded.
                if (myshopSubmitOrderBean != null) {
                    getPlaceOrder();
                }
                break;
        }
    }

    public void isGoGroup() {
        // An empty or "0" group id means the order opened no group, so the plain success page is
        // shown. Otherwise the group details page opens for that id, and either way this screen
        // finishes.
        if (StringUtils.isEmpty(myshopSubmitOrderBean.getOpened_fight_group_id()) || "0".equals(myshopSubmitOrderBean.getOpened_fight_group_id())) {
            startActivity(new Intent(TorsavelApp.getContext(), YShopPaySuccessActivity.class).putExtra("isPay", 1));
        } else {
            startActivity(new Intent(mContext, GroupDetailsActivity.class).putExtra("fight_group_order_id", myshopSubmitOrderBean.getOpened_fight_group_id()));
        }
        finish();
    }


    private void selectedPay() {
        switch (bmethod) {
            case 1://1 支付宝
                aLiPay(myshopOrderWXPayBean.getAlipay_str());
                break;
            case 2://2 微信
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, TorsavelApp.WEIXIN_APP_ID);
                // Without the WeChat app the attempt ends with a toast and no request is sent.
                if (!api.isWXAppInstalled()) {
                    showToast("请先安装微信");
                    return;
                }
                PayReq request = new PayReq();

                // Every request field is copied unchanged from the server's pay response; nothing
                // is signed on the client.
                request.appId = myshopOrderWXPayBean.getAppid();
                request.partnerId = myshopOrderWXPayBean.getPartnerid();
                request.prepayId = myshopOrderWXPayBean.getPrepayid();
                request.nonceStr = myshopOrderWXPayBean.getNoncestr();
                request.timeStamp = myshopOrderWXPayBean.getTimestamp();
                request.packageValue = myshopOrderWXPayBean.getPackageX();
                request.sign = myshopOrderWXPayBean.getSign();
                // Shared static flag, set before sendReq so it already holds 2 when the request is
                // handed off.
                Const.isMyShopCallback = 2;
                api.sendReq(request);
                break;
        }
    }

    //阿里支付
    private void aLiPay(final String alipay_str) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(YXShopPayActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread.
                // Its result map is posted back as message 4.
                Map<String, String> result = alipay.payV2(alipay_str, true);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and sent to the same leave-confirmation dialog as the title back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getIsPayUI();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 清除选中状态
     */
    private void clearSelected() {
        // Also resets isbalanc to 0, so moving off the wallet row turns balance use off.
        isbalanc = 0;
        is_my_money.setSelected(false);//余额支付
        sw_wechat.setSelected(false);//微信支付
        sw_alipay.setSelected(false);//支付宝支付
        sw_unionpay_card.setSelected(false);//银行卡支付
    }

    private void getIsPayUI() {
        // The dialog receives the current countdown values, time and allTime.
        IsPayDialog isPayDialog = new IsPayDialog(mContext, time, allTime);
        isPayDialog.setLisenter(new IsPayDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                startActivity(new Intent(mContext, YShopOrderDetailsActivity.class)
                        .putExtra("order_id", myshopSubmitOrderBean != null ? myshopSubmitOrderBean.getOrder_id() : order_id));
                finish();
            }
        });
        isPayDialog.show();
    }


    /**
     * A one-minute CountDownTimer used as a minute clock. Each run counts down seconds, and each
     * finish removes one minute from allTime.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_remaining_time.setClickable(false);
            // The text joins "0", time, allTime and the seconds left without padding. For example,
            // time 1, allTime 29 and 45000 ms left gives 01:29:45, while allTime 5 shows as 5 with
            // no leading zero.
            tv_remaining_time.setText("支付剩余时间0" + time + ":" + allTime + ":" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // With time 1 and allTime 29, the clock restarts 28 more times until allTime reaches
            // 0. It then drops to time 0 with 59 minutes, and once both are spent it stops without
            // restarting.
            allTime = allTime - 1;
            if (allTime > 0) {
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancle();
        // The static field is cleared only when this instance is finishing and is still the one
        // stored, so a newer screen that already replaced it keeps its reference.
        if (isFinishing() && instance == this) {
            instance = null;
        }
    }

    public void cancle() {
        // The null check makes a second call do nothing, and clearing the field keeps a stopped
        // timer from being reused.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BindView fields stay null until this bind runs.
        ButterKnife.bind(this);
    }

    /**
     * Formats with two decimals and US symbols, so the separator is a dot whatever the device
     * locale. For example, 0.1 gives 0.10 and 3 gives 3.00.
     */
    public static String doubleToString(double num) {
        //使用0.00不足位补0
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(num);
    }

}
