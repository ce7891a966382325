/*
 * Lets the user withdraw a typed amount from the wallet chosen by wallet_id to a bound Alipay
 * account. On each resume, a logged-in user's account info is fetched. Code 200 stores it, marks
 * Alipay as bound and sends what 0, so mHandler fills the account, name and balance hint; any
 * other code marks it unbound. Typing an amount enables commit once the account and name views
 * have text. Commit checks the amount against a wallet-specific minimum before posting the
 * withdrawal, and a successful result sends what 1, which opens the success screen and finishes
 * this one.
 */
package com.torsavel.mall.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.commonbean.WithDrawInfoBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.setting.BindZFBActivityOne;
import com.torsavel.mall.ui.activity.wallet.MyWalletQuestionActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;

import java.util.HashMap;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_right_iv)
    ImageView title_right_iv;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.tv_zfcount)
    TextView tvZfcount;
    @BindView(R.id.btn_fix)
    Button btnFix;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.can_withdrawmoney)
    TextView canWithdrawmoney;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_inputmoney)
    EditText etInputmoney;
    @BindView(R.id.tv_setBalance)
    TextView tvSetBalance;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_question)
    TextView tv_question;
    private Context mContext;


    private WithDrawInfoBean withDrawInfoBean;//账户信息
    /**
     * Trimmed text of the amount field, updated on every text change. It starts as "0.00", which
     * commit rejects.
     */
    private String withDraw_money = "0.00";//提现金额
    /**
     * Set to 1 on a code-200 account-info response and to 0 on any other code. It is passed as the
     * isAlipay extra to the Alipay binding screen.
     */
    int isAlipay;//是否绑定支付宝 1：有绑定 0：未绑定
    /**
     * Sent with every withdrawal. For wallets other than 2, the amount must be strictly greater
     * than this fee, so 2.5 passes and 2 fails.
     */
    String total_fee = "2";//手续费
    int wallet_id;//钱包id
    //接收消息
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    updateUI(withDrawInfoBean);
                    break;
                case 1:
                    startActivity(new Intent(mContext, WithdrawSucessActivity.class));
                    finish();
                    break;
            }
        }
    };

    /**
     * Fills the account and real-name views that the amount watcher needs to be non-empty before
     * it enables commit. The hint shows the balance string followed by fixed fee text.
     */
    private void updateUI(WithDrawInfoBean withDrawInfoBean) {
        tvZfcount.setText(withDrawInfoBean.getAlipay_account());
        tvNickName.setText(withDrawInfoBean.getAlipay_real_name());
        canWithdrawmoney.setHint("可提现金额¥" + withDrawInfoBean.getBalance() + "手续费2元/笔");
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_withdraw;
    }


    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        titleTextview.setText(R.string.withdraw);
        titleLeftBack.setOnClickListener(this);
        // The default of 2 is the wallet that needs at least 200 to withdraw. setcontent may
        // replace this value from a link.
        wallet_id = getIntent().getIntExtra("wallet_id", 2);
        mContext = this;
        btnCommit.setOnClickListener(this);
        tvSetBalance.setOnClickListener(this);
        btnFix.setOnClickListener(this);
        title_right_iv.setVisibility(View.VISIBLE);
        title_right_iv.setImageResource(R.mipmap.title_ic_refresh);
        // The title's right icon acts as a manual refresh that fetches the account info again.
        title_right_iv.setOnClickListener(this);
        tv_question.setOnClickListener(this);
    }

    @Override
    protected void setcontent() {

        // A swipe refresh runs the same account-info request; the request's callbacks stop the
        // spinner.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //获取账号信息 余额等
                getWithrawInfo();
            }
        });
        etInputmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field rather than charSequence, trimmed. The button is only ever
                // enabled here, so clearing the field leaves it enabled, and commit then rejects
                // the empty amount.
                withDraw_money = etInputmoney.getText().toString().trim();
                if (withDraw_money.length() > 0 && tvZfcount.getText().toString().length() > 0 && tvNickName.getText().toString().length() > 0) {
                    btnCommit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        Intent intent = getIntent();
        // When opened from a link, the wallet_id query value replaces the intent extra if it is
        // present and an integer.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {

                try {
                    // parseInt throws NumberFormatException for a null parameter as well as for
                    // non-numeric text, so this single catch keeps the earlier value in both
                    // cases.
                    wallet_id = Integer.parseInt(uri.getQueryParameter("wallet_id"));
                } catch (NumberFormatException e) {
                    LogUtils.printLog("withDraw", "invalid wallet_id in link");
                }
            }
        }


        System.out.println("wallet_id" + wallet_id);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the @BindView fields through WithdrawActivity_ViewBinding after the superclass
        // has set up the activity.
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // With no stored login data, the login screen opens and no fetch happens. Coming back here
        // runs onResume again and repeats the check.
        if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
            startActivity(new Intent(mContext, NewLoginActivity.class));
        } else {
            //获取账号信息 余额等
            getWithrawInfo();
        }
    }

    //提现界面 账户查看
    private void getWithrawInfo() {
        HashMap<String, String> map = new HashMap<>();
        // The wallet is sent as a decimal string, for example 2 becomes "2".
        map.put("wallet_id", wallet_id + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.WITHDRAWINFO, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                if (response.isSuccessful() && response.body() != null) {

                    String result = response.body().toString();
                    BaseResponse baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<WithDrawInfoBean>>() {
                    }.getType());
                    // Only code 200 counts as a bound account. Any other code is treated as
                    // unbound and leaves an earlier withDrawInfoBean in place.
                    if (baseResponse.getCode() == 200) {
                        withDrawInfoBean = ((WithDrawInfoBean) baseResponse.getData());
                        isAlipay = 1;
                        btnFix.setText("修改");
                        Message msg = new Message();
                        msg.what = 0;
                        mHandler.sendMessage(msg);
                    } else {
                        //没有绑定支付宝
                        isAlipay = 0;
                        btnFix.setText("添加");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                showToast(getResources().getString(R.string.str_net_failed));
            }
        });
    }


    /**
     * Returns the app's versionName, which is sent with each withdrawal, or null if the package
     * lookup throws.
     */
    private String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_setBalance:
                if (withDrawInfoBean != null) {
                    // Copies the balance string from the last successful account-info response
                    // into the amount field. setText fires the watcher, which updates
                    // withDraw_money. Before the first success, this does nothing.
                    etInputmoney.setText(withDrawInfoBean.getBalance());
                }
                break;
            case R.id.btn_fix:
                Intent intent = new Intent(mContext, BindZFBActivityOne.class);
                // Passes the bound flag, 1 or 0, to the binding screen.
                intent.putExtra("isAlipay", isAlipay);
                startActivity(intent);
                break;
            case R.id.btn_commit:
                // Rejects the initial "0.00" and an empty field before parsing. Other zero forms
                // such as "0" go on to the numeric checks, where wallet 2 rejects 0 as below 200.
                if ("0.00".equals(withDraw_money) || withDraw_money.length() <= 0) {
                    showToast(getResources().getString(R.string.wrong_amount_entered));
                    break;
                }
                double amount;
                try {
                    // Text that is not a number, such as ".", shows the wrong-amount toast and
                    // stops.
                    amount = Double.parseDouble(withDraw_money);
                } catch (NumberFormatException e) {
                    showToast(getResources().getString(R.string.wrong_amount_entered));
                    break;
                }
                // Wallet 2 needs at least 200: 200 passes and 199.99 fails. Other wallets need
                // strictly more than total_fee: 2.01 passes and 2 fails.
                if (wallet_id == 2) {
                    if (amount >= 200) {
                        // The typed text is sent, not the parsed double, so "200.50" goes to the
                        // server exactly as entered.
                        doWithDraw(withDraw_money);
                    } else {
                        showToast("提现金额不足200");
                    }
                } else {
                    if (amount > Double.valueOf(total_fee)) {
                        doWithDraw(withDraw_money);
                    } else {
                        showToast("提现金额不足");
                    }
                }

                break;
            case R.id.title_right_iv:
                getWithrawInfo();
                break;
            case R.id.tv_question:
                startActivity(new Intent(mContext, MyWalletQuestionActivity.class));
                break;
        }
    }

    private void doWithDraw(String withDraw_money) {
        // The loading dialog is hidden first in both callbacks.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        HashMap<String, String> map = new HashMap<>();
        map.put("balance", withDraw_money);
        map.put("total_fee", total_fee + "");
        // The version is null if getVersion caught an exception.
        map.put("version", getVersion());
        map.put("wallet_id", wallet_id + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.WITHDRAW, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printLog("withDraw", result);
                    try {

                        // The data is parsed as LoginBean, but only the message and the checkData
                        // result are used below.
                        BaseResponse baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<LoginBean>>() {
                        }.getType());

                        // When checkData passes, the server message is shown and the success
                        // screen is opened through mHandler. Otherwise nothing more happens in
                        // this callback.
                        if (Utils.checkData(mContext, baseResponse)) {
                            showToast(baseResponse.getMsg());
                            Message msg = new Message();
                            msg.what = 1;
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        // A parse failure shows a long network-error toast, and the screen stays
                        // open.
                        ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.str_net_failed));
            }
        });

    }
}
