/*
 * Lets the logged-in user set a new password with an SMS verification code. initView fills the
 * phone box from the stored login data and locks it. setcontent creates a 60-second timer and the
 * text watchers that copy the edit boxes into the vertifyCode and newPassWord fields. Tapping
 * tv_gain starts the timer and posts a code request. Tapping save checks the inputs and posts to
 * SETPASSWORD. On success it clears the stored login and address data, opens HomeActivity and
 * closes this screen. The timer that setcontent builds must exist before tv_gain can be tapped.
 */
package com.torsavel.mall.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.torsavel.mall.mvp.model.requestbean.LoginDto;
import com.torsavel.mall.mvp.model.requestbean.VertifyCodeDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;

import java.lang.reflect.Type;

public class FixPwdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.title_right_btnq)
    TextView title_right_btnq;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_vertifycode)
    EditText etVertifycode;
    @BindView(R.id.tv_gain)
    TextView tvGain;
    @BindView(R.id.et_newpwd)
    EditText etNewpwd;
    @BindView(R.id.iv_delede)
    ImageView iv_delede;
    /**
     * Copied from etNewpwd on every text change. It stays null until the box is first edited.
     */
    private String newPassWord;
    /**
     * Created in setcontent, started by tv_gain and cancelled in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Taken from the login data in initView. The phone box is disabled, so the user cannot change
     * this value afterwards.
     */
    private String cellPhone;
    /**
     * Copied from etVertifycode on every change. It is an empty string, not null, after the box is
     * cleared.
     */
    private String vertifyCode;
    //设置地区码
    private int placeOn = 86;
    /**
     * Set in initView and used by the network callbacks for toasts, string resources and
     * preference writes.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. Until this has run they are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that a pending tick cannot update tvGain after the activity is
        // destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.whiteBg));
        titleLeftBack.setOnClickListener(this);
        titleTextview.setText(R.string.str_fix_pwd);
        mContext = this;
        //&quot;获取验证码&quot;
        tvGain.setOnClickListener(this);
        iv_delede.setOnClickListener(this);
        cellPhone = getLoginBean().getCellphone();
        etPhone.setText(getLoginBean().getCellphone());
        // Keeps the shown number equal to cellPhone, which is the number the code request sends.
        etPhone.setEnabled(false);
        title_right_btnq.setVisibility(View.VISIBLE);
        //&quot;保存&quot;
        title_right_btnq.setText("保存");
        title_right_btnq.setOnClickListener(this);
    }

    @Override
    protected void setcontent() {
        // 60000 ms in total with a tick every 1000 ms. A tick with 45300 ms left shows "45 s",
        // because integer division drops the fraction.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        etVertifycode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole box text rather than the changed slice. The clear icon is shown
                // only while at least one character is present.
                vertifyCode = etVertifycode.getText().toString();
                if (vertifyCode.length() > 0) {
                    iv_delede.setVisibility(View.VISIBLE);
                } else {
                    iv_delede.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etNewpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Holds the full current text, so the save handler always sees the latest password
                // without reading the view.
                newPassWord = etNewpwd.getText().toString();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_fix_pwd;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_gain:
                // Nothing happens without a known phone number. The timer starts before the
                // request is sent, so the button stays locked for the full minute even if the
                // request fails.
                if (cellPhone != null && cellPhone.length() > 0) {
                    myCountDownTimer.start();
                    //获取验证码
                    VertifyCodeDto vertifyCodeDto = new VertifyCodeDto(cellPhone, 2);
                    vertifyCodeDto.setUser_token(getUserToken());
                    doGainVertifyCode(vertifyCodeDto);
                }
                break;
            case R.id.title_right_btnq:
                // These are null only if the field was never edited. A verification code field that
                // was typed in and then cleared is rejected here as well.
                if (cellPhone != null && newPassWord != null && vertifyCode != null && vertifyCode.length() > 0) {
                    // Only the length is checked, with both bounds included. For example, 5
                    // characters are rejected, while 6 and 20 are accepted.
                    if (newPassWord.length() < 6 || newPassWord.length() > 20) {
                        /**
                         * 新密码必须是6-20个英文字母、数字组合
                         */
                        showToast("新密码必须是6-20个英文字母、数字组合");
                        return;
                    }
                    // The phone number is not added. The request carries only the new password,
                    // the code and the user token.
                    LoginDto loginDto = new LoginDto();
                    loginDto.setPassword(newPassWord);
                    loginDto.setVerify_code(vertifyCode);
                    loginDto.setUser_token(getUserToken());
                    doCommit(loginDto);
                } else {
                    //验证码和密码不能为空！
                    showToast("验证码和密码不能为空！");
                }
                break;
            case R.id.iv_delede:
                // Setting empty text fires the watcher, which sets vertifyCode to "" and hides
                // this icon.
                etVertifycode.setText("");
                break;
        }
    }

    /**
     * 提交修改密码
     *
     * @param loginDto
     */
    private void doCommit(LoginDto loginDto) {

        HttpUtils.getINSTANCE().commonPostRequest(FixPwdActivity.this, UrlControl.SETPASSWORD, loginDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A response that is not successful, or has no body, is dropped without any
                // message.
                if (response.isSuccessful() && response.body() != null) {
                    String resultString = response.body().toString();
                    LogUtils.printLog("SETPASSWORD", resultString);
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseResponse<LoginBean>>() {
                        }.getType();
                        BaseResponse<LoginBean> resultdto = gson.fromJson(resultString, type);
                        // Utils.checkData decides whether the server accepted the change. Only
                        // then is the user logged out locally.
                        if (Utils.checkData(mContext, resultdto)) {
                            showToast(resultdto.getMsg());
                            //退出登入
                            PreferencesUtils.saveAddressData(mContext, null);
                            PreferencesUtils.saveLoginData(mContext, null);
                            Utils.logoutTaoBao(mContext);
                            Intent intent = new Intent(mContext, HomeActivity.class);
                            // HomeActivity gets the extra "type" = 1 and receives no other data
                            // from here. finish then removes this screen from the back stack.
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            finish();
                        } else {
                            showToast(resultdto.getMsg());
                        }
                    } catch (Exception e) {
                        // A reply that cannot be parsed shows the same network-failure toast as a
                        // transport error.
                        showToast(mContext.getResources().getString(R.string.str_net_failed));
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
     * 获取验证码
     *
     * @param vertifyCodeDto
     */
    public void doGainVertifyCode(VertifyCodeDto vertifyCodeDto) {

        HttpUtils.getINSTANCE().commonPostRequest(FixPwdActivity.this, UrlControl.VERTIFYCODE, vertifyCodeDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String resultString = response.body().toString();
                    LogUtils.printLog("vertifyCodeDto", resultString);
                    Gson gson = new Gson();
                    Type type = new TypeToken<BaseResponse<LoginBean>>() {
                    }.getType();
                    BaseResponse<LoginBean> resultdto = gson.fromJson(resultString, type);
                    // The server's message is shown only when checkData accepts the reply. A
                    // rejected request shows nothing from this branch.
                    if (Utils.checkData(mContext, resultdto)) {
                        showToast(resultdto.getMsg());
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The countdown keeps running after a failed request, so the user must wait for it
                // to finish before asking again.
                showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

    /**
     * Runs on the timer started by tv_gain and drives tvGain's label: whole seconds while
     * counting, then the retry text.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clicks are blocked again on every tick, so tvGain cannot send a second request until
            // onFinish.
            tvGain.setClickable(false);
            tvGain.setText((millisUntilFinished / 1000) + " s");
        }

        @Override
        public void onFinish() {
            tvGain.setText(getResources().getString(R.string.regaincode));
            // This is the only place that lets tvGain be clicked again, and it runs only when the
            // full countdown ends.
            tvGain.setClickable(true);
        }
    }
}
