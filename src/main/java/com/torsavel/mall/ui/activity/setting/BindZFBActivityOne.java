/*
 * Lets a logged-in user enter a real name, an Alipay account and an SMS code, then submit them to
 * bind an account. When the launching intent carries isAlipay 1, the same form instead updates an
 * existing binding. The phone number comes from the login data and is locked. Text watchers copy
 * each field into a String member and toggle its clear icon; the save button checks those members
 * and posts to either BINDALIPAYADD or FIXALIPAY. The code button posts to VERTIFYCODE and, on a
 * checked reply, starts a 60-second countdown on itself. In update mode the stored binding is
 * fetched first and passed through mHandler to fill the name and account fields.
 */
package com.torsavel.mall.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.mvp.model.requestbean.BindAlipayDto;
import com.torsavel.mall.mvp.model.requestbean.TokenDto;
import com.torsavel.mall.mvp.model.requestbean.VertifyCodeDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

public class BindZFBActivityOne extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_right_btnq)
    TextView title_right_btnq;
    @BindView(R.id.et_relname)
    EditText etRelname;
    @BindView(R.id.et_zfb_account)
    EditText etZfbAccount;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_vertifycode)
    EditText etVertifyCode;
    @BindView(R.id.tv_gain)
    TextView tvGain;
    @BindView(R.id.iv_delede)
    ImageView iv_delede;
    @BindView(R.id.iv_delede2)
    ImageView iv_delede2;
    @BindView(R.id.iv_delede1)
    ImageView iv_delede1;
    /**
     * realName, zfbAccount and vertifyCode stay null until their watcher first fires; the save
     * check treats null and empty the same way.
     */
    private String realName;
    private String zfbAccount;
    /**
     * Set only from the login data in setcontent; no watcher is attached to etPhone.
     */
    private String cellPhone;
    private String vertifyCode;

    private Context mContext;
    private int placeOn = 86;
    private MyCountDownTimer myCountDownTimer;


    /**
     * Holds the binding read by getBindAlipay; updateUI reads it when mHandler receives what 2.
     */
    private BindAlipayDto bindAlipayDto;
    /**
     * Copy of the isAlipay extra, 0 when absent. The value 1 selects update mode in setcontent,
     * updateUI and the save branch of onClick.
     */
    int is;

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.whiteBg));
        titleTextview.setText(getResources().getString(R.string.Binding_Alipay));
        titleLeftBack.setOnClickListener(this);
        mContext = this;
        setAmbush(false);
        tvGain.setOnClickListener(this);
        title_right_btnq.setVisibility(View.VISIBLE);
        title_right_btnq.setOnClickListener(this);
        title_right_btnq.setText("保存");
        iv_delede.setOnClickListener(this);
        iv_delede2.setOnClickListener(this);
        iv_delede1.setOnClickListener(this);
    }

    /**
     * Created during field initialisation on the main thread with that thread's looper, so
     * updateUI runs on the UI thread. Only what 2 is acted on, and getBindAlipay is the only
     * sender.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                updateUI(bindAlipayDto);
            }

        }
    };

    /**
     * Fills the fields only in update mode. setText fires the watchers, so realName and zfbAccount
     * are set and their clear icons shown, as if the user had typed.
     */
    private void updateUI(BindAlipayDto bindAlipayDto) {
        if (is == 1) {
            etRelname.setText(bindAlipayDto.getAlipay_real_name());
            etZfbAccount.setText(bindAlipayDto.getAlipay_account());
        }

    }

    @Override
    protected void setcontent() {
        is = getIntent().getIntExtra("isAlipay", 0);
        if (getLoginBean() != null) {
            cellPhone = getLoginBean().getCellphone();
            etPhone.setText(cellPhone);
            etPhone.setEnabled(false);/// 电话号码不可修改
        }

        if (is == 1) {
            getBindAlipay();  //获取支付宝信息
        }
        // 60000 ms in total with 1000 ms ticks. It is created here, before any tap, so
        // doGainVertifyCode can start it once the code request succeeds.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);

        etRelname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s.
                realName = etRelname.getText().toString();
                // Moves the cursor to the end of the inserted text. For example, typing one
                // character at position 3 gives start 3 and count 1, so the cursor lands at 4.
                etRelname.setSelection(start + count);
                if (realName.length() > 0) {
                    iv_delede1.setVisibility(View.VISIBLE);
                } else {
                    iv_delede1.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etZfbAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                zfbAccount = etZfbAccount.getText().toString();
                etZfbAccount.setSelection(start + count);
                if (zfbAccount.length() > 0) {
                    iv_delede.setVisibility(View.VISIBLE);
                } else {
                    iv_delede.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etVertifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                vertifyCode = etVertifyCode.getText().toString();
                if (vertifyCode.length() > 0) {
                    iv_delede2.setVisibility(View.VISIBLE);
                } else {
                    iv_delede2.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Cancels the countdown so its ticks stop updating tvGain once the screen is gone.
     */
    @Override
    public void onDestroy() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delede:
                etZfbAccount.setText("");
                break;
            case R.id.iv_delede1:
                etRelname.setText("");
                break;
            case R.id.iv_delede2:
                etVertifyCode.setText("");
                break;
            case R.id.tv_gain:
                // The phone is trimmed first, so an all-blank number shows the invalid-number
                // toast instead of requesting a code. The 2 is sent to the server unchanged
                // together with the phone and token.
                if (cellPhone.trim().length() > 0) {
                    VertifyCodeDto vertifyCodeDto = new VertifyCodeDto(cellPhone, 2);
                    vertifyCodeDto.setUser_token(getUserToken());
                    doGainVertifyCode(vertifyCodeDto);
                } else {
                    showToast(getResources().getString(R.string.please_enter_a_valid_mobile_number));
                }
                break;
            case R.id.title_left_back:
                finish();
                break;
            case R.id.title_right_btnq:
                // Null means the watcher never fired, and empty means the field was cleared; both
                // show the same prompt. The code is not checked here but sent with the bind or
                // update request.
                if (zfbAccount != null && realName != null && vertifyCode != null && cellPhone != null) {
                    if (zfbAccount.length() > 0 && realName.length() > 0 && cellPhone.length() > 0 && vertifyCode.length() > 0){
                        if (is == 1) {
                            updateBindAlipay();
                        } else {
                            doBindAlipay();
                        }
                    } else {
                        showToast("请输入完整信息");
                    }
                }else {
                    showToast("请输入完整信息");
                }

                break;
            default:
                break;
        }
    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Integer division drops the remainder, so 45300 ms left shows "45 s". The view stays
         * unclickable until onFinish restores it.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            tvGain.setClickable(false);
            tvGain.setText(millisUntilFinished / 1000 + " s");
        }

        @Override
        public void onFinish() {
            tvGain.setText(getResources().getString(R.string.regaincode));
            tvGain.setClickable(true);
        }
    }

    /**
     * 获取验证码
     */

    public void doGainVertifyCode(VertifyCodeDto vertifyCodeDto) {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VERTIFYCODE, vertifyCodeDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    final String json = response.body().toString();
                    LogUtils.printLog("vertifyCodeDto", json);
                    try {
                        BaseResponse<LoginBean> loginBeanBaseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<LoginBean>>() {
                        }.getType());
                        // Only a reply that passes checkData shows its msg and starts the
                        // countdown. A rejected reply does neither, so the button stays usable for
                        // another try.
                        if (Utils.checkData(mContext, loginBeanBaseResponse)) {
                            showToast(loginBeanBaseResponse.getMsg());
                            myCountDownTimer.start();
                        }
                    } catch (Exception ec) {
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(mContext.getResources().getString(R.string.str_net_failed));

            }
        });

    }

    /**
     * 绑定支付宝
     */
    private void doBindAlipay() {
        // Both callbacks hide the loading dialog shown here. The DTO is built from the watcher
        // members and the login phone; on a checked reply the server msg is shown and the screen
        // closes.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        BindAlipayDto alipayDto = new BindAlipayDto(zfbAccount, realName, vertifyCode, cellPhone);
        alipayDto.setUser_token(getUserToken());
        HttpUtils.getINSTANCE().commonPostRequest(this, UrlControl.BINDALIPAYADD, alipayDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String dataString = response.body().toString();
                    final BaseResponse<StringDateBean> baseResponse = new Gson().fromJson(dataString, new TypeToken<BaseResponse<StringDateBean>>() {
                    }.getType());
                    if (Utils.checkData(mContext, baseResponse)) {
                        showToast(baseResponse.getMsg());
                        finish();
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

    /**
     * 更新支付宝信息
     */
    private void updateBindAlipay() {
        // Same steps and DTO as doBindAlipay, but posted to FIXALIPAY; onClick chooses this path
        // when is equals 1.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        BindAlipayDto alipayDto = new BindAlipayDto(zfbAccount, realName, vertifyCode, cellPhone);
        alipayDto.setUser_token(getUserToken());
        HttpUtils.getINSTANCE().commonPostRequest(this, UrlControl.FIXALIPAY, alipayDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String dataString = response.body().toString();
                    final BaseResponse<StringDateBean> baseResponse = new Gson().fromJson(dataString, new TypeToken<BaseResponse<StringDateBean>>() {
                    }.getType());
                    if (Utils.checkData(mContext, baseResponse)) {
                        showToast(baseResponse.getMsg());
                        finish();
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

    /**
     * 获取绑定支付宝信息
     */
    private void getBindAlipay() {
        // Posts only the user token. A checked reply stores the data in bindAlipayDto and sends
        // what 2 to mHandler, which fills the form through updateUI; a rejected reply leaves the
        // form empty.
        TokenDto tokenDto = new TokenDto(getUserToken());
        HttpUtils.getINSTANCE().commonPostRequest(this, UrlControl.ALIPAYINFO, tokenDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String dataString = response.body().toString();
                    BaseResponse<BindAlipayDto> baseResponse = new Gson().fromJson(dataString, new TypeToken<BaseResponse<BindAlipayDto>>() {
                    }.getType());
                    if (Utils.checkData(mContext, baseResponse)) {
                        bindAlipayDto = baseResponse.getData();
                        Message message = new Message();
                        message.what = 2;
                        mHandler.sendMessage(message);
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

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_bindzfb_one;
    }

}
