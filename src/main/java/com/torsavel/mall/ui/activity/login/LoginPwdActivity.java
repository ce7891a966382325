/*
 * Password step of the phone login flow. It takes a NewLoginBean from the intent, shows the number
 * with its area code, and lets the user type a password, show or hide it, and submit it through
 * LoginPresenter. Each edit rebuilds the LoginDto and enables the login button only for valid
 * input, so the button click sends the dto without checking it again. Results come back through
 * the LoginView callbacks: isSuccess shows a status text, and toJumpHome closes this screen and
 * the entry screen held in NewLoginActivity._instance. The static _instance lets other code reach
 * the live screen and is cleared when it is destroyed.
 */
package com.torsavel.mall.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.mvp.model.callbackbean.NewLoginBean;
import com.torsavel.mall.mvp.model.requestbean.LoginDto;
import com.torsavel.mall.mvp.presenter.LoginPresenter;
import com.torsavel.mall.mvp.view.LoginView;
import com.torsavel.mall.ui.activity.setting.ForgetPwdActivityOne;

public class LoginPwdActivity extends BaseActivity implements View.OnClickListener, LoginView {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_issure)
    TextView tv_issure;
    @BindView(R.id.tv_dcode)
    TextView tv_dcode;
    @BindView(R.id.tv_overpwd)
    TextView tv_overpwd;


    @BindView(R.id.et_login_pwd)
    EditText et_login_pwd;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_eyes)
    TextView tv_eyes;
    /**
     * Latest text of the password field. It is null until the first edit, and isLogin treats null
     * as not ready.
     */
    private String password;
    /**
     * Each tv_eyes tap flips this flag. It starts false, so the first tap applies the masking
     * transformation and the second tap reveals the text.
     */
    private boolean isshow = false;
    private Context mContext;
    private LoginPresenter presenter;
    /**
     * Only isLogin builds this, and only when the input is valid. It keeps its last value if the
     * input later becomes invalid, but the login button is disabled then.
     */
    private LoginDto dto;
    public static LoginPwdActivity _instance;
    private NewLoginBean newLoginBean;

    @Override
    protected void initView() {
        setAmbush(false);
        // This must run before setcontent, which reads placeOn and cellphone from this bean. A
        // missing extra leaves it null.
        newLoginBean = (NewLoginBean) getIntent().getSerializableExtra("newLoginBean");
        StatusBarCompat.setStatusBarColor(LoginPwdActivity.this,
                 getResources().getColor( R.color.white ));
        // The presenter is attached to this view here and released in onDestroy, so onDestroy
        // assumes initView has run.
        presenter = new LoginPresenter(this);
        presenter.onAttach(this);
        mContext = this;
        _instance = this;
        tv_overpwd.setOnClickListener(this);
        tv_dcode.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        titleLeftBack.setOnClickListener(this);
        tv_eyes.setOnClickListener(this);
    }

    @Override
    protected void setcontent() {

        // The status line stays hidden until isSuccess shows it.
        tv_issure.setVisibility(View.GONE);
        // For example, placeOn 852 and cellphone "12345678" display as "+852 12345678".
        tv_phone.setText("+" + newLoginBean.getPlaceOn() + " " + newLoginBean.getCellphone());
        et_login_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing tv_issure removes an old server message as soon as the user edits the
                // password.
                password = et_login_pwd.getText().toString();
                tv_issure.setText("");
                isLogin();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Enables login only when the bean has a non-empty number and the password is 6 to 32
     * characters inclusive. For example, 5 characters disable it, 6 and 32 enable it, and 33
     * disables it again. On valid input it also builds the dto, joining area code and number with
     * no separator: 86 and "12345678901" give "8612345678901".
     */
    private void isLogin() {
        if (newLoginBean.getCellphone() == null || password == null) {
            btn_login.setEnabled(false);
            return;
        }
        if (newLoginBean.getCellphone().length() > 0) {
            if (password.length() < 6 || password.length() > 32) {
                btn_login.setEnabled(false);
            } else {
                dto = new LoginDto(newLoginBean.getPlaceOn() + newLoginBean.getCellphone(), password);
                dto.setUser_token(getUserToken());
                btn_login.setEnabled(true);
            }
        } else {
            btn_login.setEnabled(false);
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_login_pwd;
    }


    public String getVersion() {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_eyes:
                // When isshow is true the text is masked, so this tap reveals it and marks the
                // icon selected.
                if (isshow) {
                    et_login_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    tv_eyes.setSelected(true);
                    isshow = false;
                } else {
                    et_login_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tv_eyes.setSelected(false);
                    isshow = true;
                }
                // Puts the cursor back at the end of the text after switching the transformation.
                et_login_pwd.setSelection(et_login_pwd.getText().length());
                break;
            case R.id.btn_login:
                //登录
                presenter.doLoginRequest(dto);
                break;
            case R.id.tv_overpwd:
                //忘记密码
                startActivity(new Intent(LoginPwdActivity.this, ForgetPwdActivityOne.class));
                break;
            case R.id.tv_dcode:
                //手机验证码登录
                newLoginBean.setVertifyCodeType(4);
                newLoginBean.setIslogin(2);
                Intent intent = new Intent(this, LoginCodeActivity.class);
                intent.putExtra("newLoginBean", newLoginBean);
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Clears the static handle only if it still refers to this instance. This way, destroying
        // an older instance cannot wipe a newer one's reference.
        if (_instance == this) {
            _instance = null;
        }
    }

    @Override
    public void toJumpHome() {
        // Closes the entry login screen first, if it is still alive, so that finishing this one
        // does not return to it.
        if (NewLoginActivity._instance != null) NewLoginActivity._instance.finish();
        finish();
    }

    @Override
    public void isSuccess(String status) {
        // Shows the status line with the text from the presenter. The next edit clears the text
        // but leaves the line visible.
        tv_issure.setVisibility(View.VISIBLE);
        tv_issure.setText(status);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
