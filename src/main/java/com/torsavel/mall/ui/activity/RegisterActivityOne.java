/*
 * Runs the phone registration screen. Five text watchers copy the phone, both passwords, the
 * verification code and the invitation code into fields, and each change re-runs isLogin, which
 * enables the complete button only when all five are filled and both passwords are 6 to 32
 * characters. Tapping the code label posts a VertifyCodeDto with the chosen dialing prefix and
 * starts a 60-second countdown that blocks repeat taps; the area dialog changes that prefix. The
 * complete button checks that the passwords match, then hands a RegisterDto to RegisterPresenter,
 * which calls back through jumpToLogin; the countdown and presenter are released in onDestroy.
 */
package com.torsavel.mall.ui.activity;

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
import com.torsavel.mall.mvp.contract.RegisterContract;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.requestbean.RegisterDto;
import com.torsavel.mall.mvp.model.requestbean.VertifyCodeDto;
import com.torsavel.mall.mvp.presenter.RegisterPresenter;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.setting.PrivacyActivity;
import com.torsavel.mall.ui.activity.setting.ProtocolActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

/**
 * Acts both as the click handler for every tappable view and as the RegisterContract.View the
 * presenter calls back into.
 */
public class RegisterActivityOne extends BaseActivity implements View.OnClickListener, RegisterContract.View {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.btn_login)
    Button btnComplete;
    @BindView(R.id.et_protocol)
    EditText etProtocol;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.et_vertifycode)
    EditText etVertifycode;
    @BindView(R.id.tv_gain)
    TextView tvGain;
    @BindView(R.id.tv_onplace)
    TextView tvOnplace;
    @BindView(R.id.tv_changeplace)
    TextView tvChangeplace;
    @BindView(R.id.et_privacy)
    EditText et_privacy;
    /**
     * Created once in initView and reused for every code request; cancelled in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * These five stay null until their field's watcher first fires, and isLogin treats null as
     * unfilled.
     */
    private String cellphone;
    private String password;
    private String confirmPwd;
    private String invitation_code;
    private String verify_code;
    private Context mContext;
    /**
     * Dialing prefix put in front of the phone for both the code request and registration; 86
     * until selectDialog picks another.
     */
    private int placeOn = 86;
    private RegisterPresenter presenter;
    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_register_one;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through RegisterActivityOne_ViewBinding; before this call
        // they are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
        // The presenter sends registration and calls back into this activity through
        // RegisterContract.View; onDestroy releases it.
        presenter = new RegisterPresenter(this);
        presenter.onAttach(this);
        titleLeftBack.setOnClickListener(this);
        titleTextview.setText(getString(R.string.phoneregister));
        mContext = this;
        btnComplete.setOnClickListener(this);
        etProtocol.setOnClickListener(this);
        tvGain.setOnClickListener(this);
        tvChangeplace.setOnClickListener(this);
        myCountDownTimer = new MyCountDownTimer(60000, 1000);//总共60秒,间隔1000ms回调一次，并且按钮禁用
        et_privacy.setOnClickListener(this);
    }

    @Override
    protected void setcontent() {
        // Every watcher re-reads its whole field on each change and re-runs isLogin, so the button
        // state follows the latest text of all five fields.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the phone is trimmed; passwords and codes are kept as typed, so spaces
                // count toward their lengths.
                cellphone = etPhone.getText().toString().trim();
                isLogin();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = etPwd.getText().toString();
                isLogin();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                confirmPwd = etConfirmPwd.getText().toString();
                isLogin();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etVertifycode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verify_code = etVertifycode.getText().toString();
                isLogin();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                invitation_code = etInviteCode.getText().toString();
                isLogin();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Enables the complete button only if all five values are non-null, the phone and both codes
     * are non-empty, and each password is 6 to 32 characters; every other case disables it.
     * Example: password "abc123" with confirmation "abc1234" enables it, and the mismatch is
     * caught only later in doRigisterInfo.
     */
    private void isLogin() {
        // A field never edited is still null, so the button stays off until every field, the
        // invitation code included, has been typed in at least once.
        if(invitation_code!=null&&verify_code!=null&&confirmPwd!=null&&password!=null&&cellphone!=null) {
            if (invitation_code.length() > 0 && verify_code.length() > 0 && cellphone.length() > 0) {
                // Both bounds are inclusive: 6 and 32 characters pass, while 5 and 33 fail.
                if (confirmPwd.length() >= 6 && password.length() >= 6 && confirmPwd.length() <= 32 && password.length() <= 32) {
                    btnComplete.setEnabled(true);
                } else {
                    btnComplete.setEnabled(false);
                }
            } else
                btnComplete.setEnabled(false);
        }else {
            btnComplete.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.btn_login:
                //完成按钮
                doRigisterInfo();
                break;
            case R.id.tv_gain:
                //获取验证码
                // The code request is sent only for a non-blank phone. The number goes out as the
                // dialing code followed by the digits, e.g. 86 and "12345678" give "8612345678".
                if (cellphone != null && cellphone.trim().length() > 0) {
                    VertifyCodeDto vertifyCodeDto = new VertifyCodeDto(placeOn + cellphone, 1);
                    // The countdown starts before the request is sent and runs its full 60 seconds
                    // whether or not the request succeeds.
                    myCountDownTimer.start();
                    doGainVertifyCode(vertifyCodeDto);
                } else {
                    showToast("请输入有效手机号码");
                }
                break;
            case R.id.tv_changeplace:
                //细节-选择地区
                selectDialog();
                break;
            case R.id.et_protocol:
                startActivity(new Intent(this, ProtocolActivity.class));//跳转到服务协议
                break;
            case R.id.et_privacy:
                startActivity(new Intent(this, PrivacyActivity.class));//跳转到隐私条约
                break;

        }
    }

    /**
     * Posts the request to UrlControl.VERTIFYCODE. A successful response with a body is parsed as
     * BaseResponse<LoginBean>, and its message is shown only when Utils.checkData accepts it; a
     * transport error shows the generic network-failure string instead.
     */
    private void doGainVertifyCode(VertifyCodeDto vertifyCodeDto) {
        // 获取验证码
        HttpUtils.getINSTANCE().commonPostRequest(
                mContext,
                UrlControl.VERTIFYCODE,vertifyCodeDto, new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful() && response.body() != null) {

                            String result = response.body().toString();
                            LogUtils.printLog("vertifyCodeDto", result);
                            Gson gson = new Gson();
                            // The TypeToken keeps the generic LoginBean type, so Gson can build
                            // the nested data as that class.
                            BaseResponse<LoginBean> baseResponse = gson.fromJson(
                                    result, new TypeToken<BaseResponse<LoginBean>>() {
                                    }.getType());

                            if (Utils.checkData(mContext, baseResponse)) {
                                showToast(baseResponse.getMsg());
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
     * 选择国际电话编码
     **/
    private void selectDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setIcon(R.mipmap.ic_launcher);
        alertBuilder.setTitle(R.string.select_an_area_code);
        // Each label pairs a localized region name with its prefix; the order must match the cases
        // below, because which is the tapped index.
        final String[] placeOnArray = {getResources().getString(R.string.mainland_area_code)+"   +86", getResources().getString(R.string.hongkong_area_code)+"   +852", getResources().getString(R.string.macao_area_code)+"   +853", getResources().getString(R.string.taiwan_area_code)+"   +886"};
        alertBuilder.setItems(placeOnArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showToast(getResources().getString(R.string.you_have_chosen) + placeOnArray[which]);//显示
                // Maps the tapped index to a prefix: tapping the second entry sets placeOn to 852
                // and shows "+852". The phone already typed is not re-checked.
                switch (which) {
                    case 0:
                        placeOn = 86;
                        tvOnplace.setText("+" + placeOn);
                        break;
                    case 1:
                        placeOn = 852;
                        tvOnplace.setText("+" + placeOn);
                        break;
                    case 2:
                        placeOn = 853;
                        tvOnplace.setText("+" + placeOn);
                        break;
                    case 3:
                        placeOn = 886;
                        tvOnplace.setText("+" + placeOn);
                        break;
                }

            }
        });
        alertBuilder.show();
    }

    /**
     * 完成
     * 请求网络注册
     **/
    private void doRigisterInfo() {
        // Reached only through the enabled complete button, so password and confirmPwd are
        // non-null here; the phone gets the prefix in front, as in the code request.
        if (password.equals(confirmPwd)) {
            RegisterDto regiterBean = new RegisterDto(placeOn+ cellphone, password, verify_code, invitation_code);
            presenter.doRegister(regiterBean);
        } else {
            showToast(getResources().getString(R.string.str_confirmpwd_error));
        }
    }


    /**
     * Drives the code label's countdown. Each tick shows the whole seconds left and keeps the
     * label unclickable; finishing restores the resend text and makes it clickable again.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 计时过程显示
         */
        @Override
        public void onTick(long millisUntilFinished) {
            tvGain.setClickable(false);
            // Integer division drops the fraction: with 59400 ms left the label shows "59 s".
            tvGain.setText(millisUntilFinished / 1000 + " s");
        }

        /**
         * 计时完毕时触发
         */
        @Override
        public void onFinish() {
            tvGain.setText(getResources().getString(R.string.regaincode));
            tvGain.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticks from updating tvGain after the activity is gone.
        myCountDownTimer.cancel();
        presenter.onDestroy();
    }

    @Override
    public void jumpToLogin() {
        // Finishing removes this screen, so Back from the login screen does not return to
        // registration.
        startActivity(new Intent(RegisterActivityOne.this, LoginTwoActivity.class));
        finish();
    }

}
