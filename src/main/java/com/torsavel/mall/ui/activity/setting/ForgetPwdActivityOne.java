/*
 * Lets a user reset a forgotten password on one screen: choose an area code, enter a phone number,
 * request a verification code, then type and confirm a new password and submit. Text watchers on
 * the four inputs copy each value into a field and call isNext, which decides whether the submit
 * button is enabled and what hint tv_issure shows. Requesting a code starts a 60-second countdown
 * that blocks the code button. A successful reset opens a dialog that leads to the login screen.
 * Both network calls put the area code held in placeOn in front of the phone number.
 */
package com.torsavel.mall.ui.activity.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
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
import com.torsavel.mall.mvp.model.requestbean.LoginDto;
import com.torsavel.mall.mvp.model.requestbean.VertifyCodeDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.PhoneEditText;
import com.torsavel.mall.widget.dialog.GoLoginDialog;

public class ForgetPwdActivityOne extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.btn_commit)
    Button btnNext;
    @BindView(R.id.et_phone)
    PhoneEditText etPhone;
    @BindView(R.id.et_vertifycode)
    EditText etVertifycode;
    @BindView(R.id.tv_gain)
    TextView tvGain;
    @BindView(R.id.tv_onplace)/**手机号前面地址的选择**/
    TextView tvOnplace;
    @BindView(R.id.tv_changeplace)/**手机号前面地址的选择**/
    TextView tvChangeplace;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_sure_password)
    EditText et_sure_password;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    /**
     * Shows the length or mismatch message that isNext writes; only the two password watchers
     * clear it before re-checking.
     */
    @BindView(R.id.tv_issure)
    TextView tv_issure;
    /**
     * 手机号
     */
    private String cellPhone;
    /**
     * 验证码
     */
    private String vertifyCode;
    /**
     * Each of these stays null until its field's watcher first fires, and isNext keeps submit
     * disabled while any of them is null.
     */
    private String password;
    private String surePassword;
    int length = 0;
    private Context mContext;
    /**
     * Created in setcontent, started by the code button and cancelled in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * 地区
     */
    private int placeOn = 86;

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.whiteBg));
        titleLeftBack.setOnClickListener(ForgetPwdActivityOne.this);
        mContext = this;
        btnNext.setOnClickListener(this);
        // Submit starts disabled; only isNext turns it on, once every field passes its checks.
        btnNext.setEnabled(false);
        tvGain.setOnClickListener(this);
        tvChangeplace.setOnClickListener(this);
        tvOnplace.setOnClickListener(this);
        iv_empty.setOnClickListener(this);
        // The clear icon stays hidden until isLoginClick sees at least one phone character.
        iv_empty.setVisibility(View.GONE);
    }


    @Override
    protected void setcontent() {
        // 60 000 ms in total with a 1000 ms step, so the code button counts down seconds for about
        // a minute.
        myCountDownTimer = new MyCountDownTimer(60 * 1000,   1000);
        etPhone.setPhoneNum(11);//最多输入字数
        // Every phone edit refreshes cellPhone first, then the clear icon, then the submit state,
        // because both checks read cellPhone.
        etPhone.setOnPhoneEditTextChangeListener(new PhoneEditText.OnPhoneEditTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean complete) {
                cellPhone = etPhone.getText().toString();
                isLoginClick();
                isNext();
            }
        });
        etVertifycode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                vertifyCode = etVertifycode.getText().toString();
                isNext();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                password = etPassword.getText().toString();
                // Clearing first means an old message disappears once isNext finds the passwords
                // valid and matching.
                tv_issure.setText("");
                isNext();
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        et_sure_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Submit state is recomputed on changes to any of the input fields.
                surePassword = et_sure_password.getText().toString();
                tv_issure.setText("");
                isNext();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
    /**
     * Checks run in a fixed order and stop at the first failure: any null field, then a phone or
     * code that is blank after trimming, then a password length outside 6 to 32 (not trimmed),
     * then inequality with the confirmation. Example: with phone and code filled, password "abc12"
     * has length 5, so the length hint shows and submit stays off; "abc123" against "abc124" shows
     * the mismatch string instead.
     */
    private void isNext(){
        if (cellPhone == null || vertifyCode==null|| password==null || surePassword==null){
            btnNext.setEnabled(false);
        }else {
            if (cellPhone.trim().length() > 0 && vertifyCode.trim().length() > 0) {
                if (password.length() >= 6 && password.length() <= 32) {
                    // Only an exact match enables submit, so a confirmation still being typed
                    // shows the mismatch text until it equals the password.
                    if (password.equals(surePassword)){
                        btnNext.setEnabled(true);
                    }else {
                        tv_issure.setText(getResources().getString(R.string.str_confirmpwd_error));
                        btnNext.setEnabled(false);
                    }
                } else {
                    // A 33-character password also ends here, under the same six-character hint.
                    tv_issure.setText("密码至少六位字符");
                    btnNext.setEnabled(false);
                }
            } else {
                btnNext.setEnabled(false);
            }
        }
    }

    /**
     * 输入手机号后出现的清除手机号图标
     */
    private void isLoginClick() {
        // cellPhone is assigned just before this call, so it is non-null here.
        if (cellPhone.length() > 0) {
            iv_empty.setVisibility(View.VISIBLE);
        } else {
            iv_empty.setVisibility(View.GONE);
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_forgetpwd_one;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_gain://获取验证码
                // Nothing happens without a phone number; the countdown starts before the request,
                // whatever the request's outcome.
                if (cellPhone != null && cellPhone.length() > 0) {
                    myCountDownTimer.start();
                    // The int code is joined in front of the number without a plus sign; for
                    // example, placeOn 852 and "12345678" give "85212345678".
                    doGainVertifyCode(new VertifyCodeDto(placeOn + cellPhone,3));
                }
                break;
            case R.id.btn_commit://提交新密码
                // This branch is reachable only while isNext has the button enabled, so these
                // fields have passed its checks.
                LoginDto loginDto = new LoginDto();
                loginDto.setCellphone(placeOn + cellPhone);
                loginDto.setVerify_code(vertifyCode);
                loginDto.setPassword(password);
                loginDto.setUser_token(getUserToken());
                doPostNewPwd(loginDto);
                break;

            // Both area-code views open the same picker.
            case R.id.tv_changeplace:
            case R.id.tv_onplace://更换的电话前面的地区
                selectDialog();
                break;
            case R.id.iv_empty:
                etPhone.setText("");
                break;

        }
    }

    /**
     * Shows a loading dialog, posts to FORGETPASSWORD, and hides the dialog in both callbacks. The
     * body is parsed as BaseResponse<LoginBean>, and Utils.checkData decides success. The server's
     * msg is toasted either way, and on success the login dialog is added. A parse exception shows
     * the network-failure toast. An unsuccessful response or an empty body shows nothing after the
     * loading dialog closes.
     */
    private void doPostNewPwd(LoginDto loginDto) {
        showLoading(mContext.getResources().getString(R.string.hint_dialog_loading));
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.FORGETPASSWORD, loginDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String string = response.body().toString();
                        LogUtils.printLog("确认修改密码", string);
                        try {
                            BaseResponse<LoginBean> baseResponse = new Gson().fromJson(string, new TypeToken<BaseResponse<LoginBean>>() {
                            }.getType());
                            boolean isSuccess = Utils.checkData(mContext, baseResponse);
                            if (isSuccess) {
                                showToast(baseResponse.getMsg());
                                goLoginDialogUI();
                            } else {
                                showToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                            showToast(mContext.getResources().getString(R.string.str_net_failed));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });

    }
    /**
     * The dialog's confirm callback opens NewLoginActivity; this activity is not finished here.
     */
    private void goLoginDialogUI() {
        GoLoginDialog goLoginDialog = new GoLoginDialog(mContext);
        goLoginDialog.setLisenter(new GoLoginDialog.SureOnlickLisenter() {
            @Override
            public void isSetPassWord() {
                startActivity(new Intent(mContext, NewLoginActivity.class));
            }
        });
        goLoginDialog.show();
    }



    private void selectDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ForgetPwdActivityOne.this);
        alertBuilder.setIcon(R.mipmap.ic_launcher);
        alertBuilder.setTitle(R.string.select_an_area_code);
        // The display order must match the switch below: index 0 is +86, 1 is +852, 2 is +853 and
        // 3 is +886.
        final String[] placeOnArray = {getResources().getString(R.string.mainland_area_code)
                +"   +86", getResources().getString(R.string.hongkong_area_code)
                +"   +852", getResources().getString(R.string.macao_area_code)
                +"   +853", getResources().getString(R.string.taiwan_area_code)
                +"   +886"};
        alertBuilder.setItems(placeOnArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showToast(getResources().getString(R.string.you_have_chosen)+placeOnArray[i]);
                // Each choice also empties the phone field and sets its input limit: 11 for +86
                // and 8 for the other three.
                switch (i) {
                    case 0:
                        placeOn = 86;
                        tvOnplace.setText("+" + placeOn);
                        etPhone.setText("");
                        etPhone.setPhoneNum(11);
                        break;
                    case 1:
                        placeOn = 852;
                        tvOnplace.setText("+" + placeOn);
                        etPhone.setText("");
                        etPhone.setPhoneNum(8);
                        break;
                    case 2:
                        placeOn = 853;
                        tvOnplace.setText("+" + placeOn);
                        etPhone.setText("");
                        etPhone.setPhoneNum(8);
                        break;
                    case 3:
                        placeOn = 886;
                        tvOnplace.setText("+" + placeOn);
                        etPhone.setText("");
                        etPhone.setPhoneNum(8);
                        break;
                }
            }
        });
        alertBuilder.show();
    }

    /**
     * Posts the code request without a loading dialog. On a successful body it toasts the server
     * msg only when Utils.checkData accepts the response; otherwise this callback shows nothing
     * itself. Transport errors reach onError and show the generic network-failure toast.
     */
    public  void doGainVertifyCode(VertifyCodeDto vertifyCodeDto) {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VERTIFYCODE, vertifyCodeDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String string = response.body().toString();
                        LogUtils.printLog("vertifyCodeDto",string);
                        BaseResponse<LoginBean> baseResponse = new Gson().fromJson(string, new TypeToken<BaseResponse<LoginBean>>() {
                        }.getType());
                        boolean isSuccess = Utils.checkData(mContext, baseResponse);
                        if (isSuccess) {
                            showToast(baseResponse.getMsg());
                        }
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields onto this activity after the base onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating tvGain after the activity is destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The ticks drive the code button's label; each tick makes the button unclickable, and only
     * onFinish makes it clickable again.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            tvGain.setClickable(false);
            // Integer division truncates, so 59 400 ms remaining shows "59 s".
            tvGain.setText((millisUntilFinished / 1000) + " s");
        }

        @Override
        public void onFinish() {
            tvGain.setText(getResources().getString(R.string.regaincode));
            tvGain.setClickable(true);
        }
    }
}
