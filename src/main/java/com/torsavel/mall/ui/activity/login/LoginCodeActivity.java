/*
 * Runs the SMS code step of the login flow: it reads a NewLoginBean from the intent, shows the
 * target number, starts a 60-second resend countdown and requests a code through LoginPresenter.
 * When the VerificationView reports a complete code, the islogin mode picks one of four requests:
 * register, code login, bind phone or set a new password. The first three go through the
 * presenter. The password case posts directly via HttpUtils and, on success, saves the login data
 * and calls toJumpHome, which closes this screen and the earlier login screens. The countdown and
 * the presenter are shared state that onDestroy must release.
 */
package com.torsavel.mall.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.NewLoginBean;
import com.torsavel.mall.mvp.model.requestbean.LoginDto;
import com.torsavel.mall.mvp.model.requestbean.RegisterDto;
import com.torsavel.mall.mvp.model.requestbean.VertifyCodeDto;
import com.torsavel.mall.mvp.presenter.LoginPresenter;
import com.torsavel.mall.mvp.view.LoginView;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.leefeng.libverify.VerificationView;

/**
 * @Desc:验证码登录
 */

public class LoginCodeActivity extends BaseActivity implements LoginView, View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    /**
     * @Desc: 发送验证码的手机号
     */
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * @Desc:获取验证码
     */
    @BindView(R.id.tv_gain)
    TextView tv_gain;
    /**
     * @Desc:验证码输入框
     */
    @BindView(R.id.verificationView)
    VerificationView verificationView;
    /**
     * @Desc:验证码类型
     */
    private int vertifyCodeType;
    /**
     * Created in setcontent with a 60 s span and 1 s ticks; onClick restarts it and onDestroy
     * cancels it, so both need setcontent to have run first.
     */
    private MyCountDownTimer myCountDownTimer;
    private JXuanCallbackBean.TimeRobberyBean timeRobberyBean = null;

    /**
     * @Desc:验证码
     */
    private String vertifyCode = "";
    /**
     * Carries the area code, phone, mode and any invitation code, password, openid and unionid
     * from the previous screen; every request in this class is built from it.
     */
    private NewLoginBean newLoginBean;
    /**
     * @Desc:输入验证码后的操作
     *        1  注册
     *        2  验证码登录
     *        3 绑定手机号
     *        4 设置密码
     */
    private int islogin;
    /**
     * Attached to this activity in initView and released in onDestroy; it sends the code, login,
     * binding and register requests.
     */
    private LoginPresenter loginPresenter;
    private Context mContext;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void initView() {
        setAmbush(false);
        //初始化Presenter
        loginPresenter = new LoginPresenter(this);
        loginPresenter.onAttach(this);
        titleLeftBack.setOnClickListener(this);
        tv_gain.setOnClickListener(this);
        // The starting intent must hold a NewLoginBean under "newLoginBean"; without it the next
        // line throws a NullPointerException.
        newLoginBean = (NewLoginBean) getIntent().getSerializableExtra("newLoginBean");
        islogin = newLoginBean.getIslogin();
        vertifyCodeType = newLoginBean.getVertifyCodeType();
        // Shows the area code and number with a plus and a space, e.g. area code 44 and number
        // 5550100 appear as "+44 5550100", while every request sends them joined with no separator
        // as "445550100".
        tv_phone.setText("+" + newLoginBean.getPlaceOn() + " " + newLoginBean.getCellphone());

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        mContext = this;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void setcontent() {
        //创建计时器
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        // The first code is requested as soon as the content is set, so opening this screen sends
        // an SMS without any tap; the countdown is started first so the resend control shows the
        // countdown from the outset.
        VertifyCodeDto vertifyCodeDto = new VertifyCodeDto(newLoginBean.getPlaceOn()+newLoginBean.getCellphone(),vertifyCodeType);
        //开始计时
        myCountDownTimer.start();
        //发送验证码
        loginPresenter.doGainVertifyCode(vertifyCodeDto);


        /**
         * @Desc: 短信验证码输入完成回调，提交验证码
         */
        verificationView.setFinish(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String code) {
                // The same code goes into whichever DTO the mode below builds; a mode other than 1
                // to 4 sends nothing.
                vertifyCode = code;
                if (islogin == 2) {
                    LoginDto loginDto = new LoginDto();
                    loginDto.setCellphone(newLoginBean.getPlaceOn()+newLoginBean.getCellphone());
                    loginDto.setVerify_code(code);
                    //开始登录
                    loginPresenter.doLoginRequest(loginDto);


                } else if (islogin == 3) {
                       //绑定手机
                    LoginDto loginDto = new LoginDto();
                    // Binding sends the openid and unionid carried in the bean, plus its
                    // invitation code and password.
                    loginDto.setCellphone(newLoginBean.getPlaceOn()+newLoginBean.getCellphone());
                    loginDto.setVerify_code(code);
                    loginDto.setInvitation_code(newLoginBean.getInvitation_code());
                    loginDto.setPassword(newLoginBean.getPassword());
                    loginDto.setOpenid(newLoginBean.getOpenid());
                    loginDto.setUnionid(newLoginBean.getUnionid());

                    loginPresenter.bindingPhone(loginDto);

                } else if (islogin == 1) {
                    //注册账号
                    RegisterDto registerDto = new RegisterDto();
                    // Registering sends the number, code, invitation code and password, but no
                    // openid or unionid.
                    registerDto.setCellphone(newLoginBean.getPlaceOn()+newLoginBean.getCellphone());
                    registerDto.setVerify_code(code);
                    registerDto.setInvitation_code(newLoginBean.getInvitation_code());
                    registerDto.setPassword(newLoginBean.getPassword());

                    //注册账号
                    loginPresenter.doRegister(registerDto);
                }else if (islogin==4){
                    // This mode bypasses the presenter and posts the new password itself.
                    LoginDto loginDto = new LoginDto();
                    loginDto.setCellphone(newLoginBean.getPlaceOn()+newLoginBean.getCellphone());
                    loginDto.setVerify_code(code);
                    loginDto.setPassword(newLoginBean.getPassword());
                    doPostNewPwd(loginDto);
                }
                return null;
            }
        });

    }
    /**
     * @Desc:无密码-设置新密码
     * @param dto
     *        cellphone  手机号
     *        password  密码
     *        verify_code  验证码
     */
    private void doPostNewPwd(LoginDto dto) {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.SETPWD, dto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // A reply that is not successful or has no body is dropped without a toast;
                // hideLoading has already run.
                if (response.isSuccessful() && response.body() != null) {
                    String jsonStr = response.body().toString();

                    LogUtils.printLog("无密码-设置密码",jsonStr);
                    try {
                        // A malformed body throws inside Gson and falls to the catch, which shows
                        // the generic network failure text.
                        BaseResponse baseResponse = new Gson().fromJson(jsonStr, new TypeToken<BaseResponse<LoginBean>>() {
                        }.getType());

                        // Utils.checkData decides success; either way the server's message is
                        // shown, and only on success is the LoginBean saved before leaving.
                        if (Utils.checkData(mContext, baseResponse)) {
                           showToast(baseResponse.getMsg());
                            LoginBean loginMemberBean = (LoginBean) baseResponse.getData();
                            PreferencesUtils.saveLoginData(mContext,loginMemberBean);
                            toJumpHome();
                        } else {
                           showToast(baseResponse.getMsg());
                        }
                    } catch (Exception e) {
                       showToast(mContext.getResources().getString(R.string.str_net_failed));
                           }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Transport errors hide the loading state and show the same failure text as a
                // parse error.
                super.onError(response);
                hideLoading();
                showToast(mContext.getResources().getString(R.string.str_net_failed));
            }

        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_gain://重新获取验证码
                // Resending rebuilds the same DTO as setcontent and restarts the countdown; taps
                // are ignored while onTick keeps the control unclickable.
                VertifyCodeDto vertifyCodeDto = new VertifyCodeDto(newLoginBean.getPlaceOn()+newLoginBean.getCellphone(),vertifyCodeType);
                //开始计时
                myCountDownTimer.start();
                //发送验证码
                loginPresenter.doGainVertifyCode(vertifyCodeDto);

                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise write to
        // tv_gain after the activity is gone; the presenter is then detached.
        myCountDownTimer.cancel();
        //解绑定
        loginPresenter.onDestroy();
    }

    @Override
    public void toJumpHome() {


        // NewLoginActivity._instance, and LoginPwdActivity._instance in mode 2, are null once
        // those screens are destroyed.
        if (NewLoginActivity._instance != null) NewLoginActivity._instance.finish();
        // LoginPwdActivity is closed only in code-login mode; in the other modes it is left open
        // if it exists.
        if (islogin==2 && LoginPwdActivity._instance != null){
            LoginPwdActivity._instance.finish();
        }
        finish();
    }

    @Override
    public void isSuccess(String msg) {
        showToast(msg);
    }

    /**
     * Drives the resend control: each tick locks it and shows the seconds left, and finishing
     * unlocks it and restores the plain text.
     */
    @SuppressLint("HandlerLeak")
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总计时时长（毫秒）
         * @param countDownInterval 每次回调 {@link #onTick(long)} 的间隔（毫秒）
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_gain.setClickable(false);

            // Integer division drops the fraction, e.g. 42,700 ms left shows the regaincode text
            // followed by "42 s".
            tv_gain.setText(getResources().getString(R.string.regaincode) + millisUntilFinished / 1000 + " s");
        }

        @Override
        public void onFinish() {

            tv_gain.setText(getResources().getString(R.string.regaincode));
            tv_gain.setClickable(true);
        }
    }
}
