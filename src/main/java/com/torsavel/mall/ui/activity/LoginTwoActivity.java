/*
 * Phone-and-password login screen. initView creates and attaches the presenter and wires the
 * clicks. setcontent adds text watchers that copy each field into cellphone or password and re-run
 * isLogin. isLogin enables the button and builds the request only when the input is valid. The
 * area-code dialog changes placeOn and re-runs isLogin so the prefix reaches the request. Tapping
 * the button hands the request to the presenter, and toJumpHome opens the home screen and closes
 * this one.
 */
package com.torsavel.mall.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.mvp.model.requestbean.LoginDto;
import com.torsavel.mall.mvp.presenter.LoginPresenter;
import com.torsavel.mall.mvp.view.LoginView;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.setting.ForgetPwdActivityOne;
import com.torsavel.mall.ui.activity.setting.PrivacyActivity;
import com.torsavel.mall.ui.activity.setting.ProtocolActivity;

public class LoginTwoActivity extends BaseActivity implements View.OnClickListener, LoginView {

    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_loginbypwd)
    TextView tvLoginbypwd;
    @BindView(R.id.et_protocol)
    EditText etProtocol;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.ll_backgroud)
    LinearLayout llBackgroud;
    @BindView(R.id.tv_onplace)
    TextView tvOnplace;
    @BindView(R.id.tv_changeplace)
    TextView tvChangeplace;
    @BindView(R.id.ll_loginbywechat)
    LinearLayout llLoginbywechat;
    @BindView(R.id.et_privacy)
    EditText et_privacy;
    /**
     * Stays null until the phone field is first edited, which keeps the login button disabled
     * until then.
     */
    private String cellphone;
    /**
     * Null until the password field is first edited, with the same effect on the button as
     * cellphone.
     */
    private String password;
    private Context mContext;
    /**
     * Rebuilt by isLogin whenever the input is valid and null before that. isLogin never clears
     * it, so it keeps the last valid request while the button is disabled.
     */
    private LoginDto dto;
    /**
     * Numeric area code written directly in front of the typed number. It starts at 86, and the
     * dialog can set 86, 852, 853 or 886.
     */
    private int placeOn = 86;//地区码
    private LoginPresenter presenter;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_login_two;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        // The presenter is attached to this view here and released in onDestroy, so the two calls
        // must stay paired.
        presenter = new LoginPresenter(this);
        presenter.onAttach(this);
        mContext = this;
        tvForget.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvLoginbypwd.setOnClickListener(this);
        etProtocol.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvChangeplace.setOnClickListener(this);
        et_privacy.setOnClickListener(this);
    }

    @Override
    protected void setcontent() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field text rather than the change arguments, so cellphone always
                // mirrors what is on screen.
                cellphone = etPhone.getText().toString();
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
    }

    /**
     * Returns the app's versionName from the package manager, or null after printing the stack
     * trace if the lookup throws.
     */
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

    /**
     * Enables login only when both fields have been edited, the phone is non-empty and the
     * password is 6 to 32 characters long. A 5-character password keeps the button off, and 6
     * turns it on. The phone's length and digits are not checked.
     */
    private void isLogin() {
        if (cellphone == null || password == null) {
            btnLogin.setEnabled(false);
        } else {
            if (cellphone.length() > 0) {
                if (password.length() < 6 || password.length() > 32) {
                    btnLogin.setEnabled(false);
                } else {
                    // String concatenation of the int code and the number, so code 86 and number
                    // "12345" give "8612345", with no plus sign.
                    dto = new LoginDto((placeOn + cellphone), password);
                    dto.setUser_token(getUserToken());
                    btnLogin.setEnabled(true);
                }
            } else {
                btnLogin.setEnabled(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's ID, and each case matches one of the listeners
        // registered in initView.
        switch (v.getId()) {
            case R.id.tv_forget:
                startActivity(new Intent(LoginTwoActivity.this, ForgetPwdActivityOne.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(LoginTwoActivity.this, RegisterActivityOne.class));
                break;
            case R.id.tv_loginbypwd:
                startActivity(new Intent(mContext, NewLoginActivity.class));
                // Finishing here means Back from the password-login screen does not return to this
                // one.
                finish();
                break;
            case R.id.et_protocol:
                startActivity(new Intent(LoginTwoActivity.this, ProtocolActivity.class));
                break;
            case R.id.et_privacy:
                startActivity(new Intent(LoginTwoActivity.this, PrivacyActivity.class));
                break;
            case R.id.tv_changeplace:
                selectDialog();
                break;
            case R.id.btn_login:
                // dto is non-null here only because the button is enabled solely after isLogin has
                // built one.
                presenter.doLoginRequest(dto);
                break;
        }
    }

    /**
     * Shows the four area codes as a list. The tapped index selects a code in the switch below, so
     * the array order and the case numbers must stay aligned.
     */
    private void selectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginTwoActivity.this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.select_an_area_code);
        //    指定下拉列表的显示数据
        final String[] placeOnArray = {getResources().getString(R.string.mainland_area_code) + "   +86", getResources().getString(R.string.hongkong_area_code) + "   +852", getResources().getString(R.string.macao_area_code) + "   +853", getResources().getString(R.string.taiwan_area_code) + "   +886"};
        //    设置一个下拉的列表选择项
        builder.setItems(placeOnArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The toast repeats the full label of the tapped entry, name and code together.
                showToast(getResources().getString(R.string.you_have_chosen) + placeOnArray[which]);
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
                // Rebuilds the request so a code change applies to input that is already valid.
                // Invalid input keeps the button disabled.
                isLogin();
            }
        });
        builder.show();
    }

    @Override
    public void isSuccess(String s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the activity's own teardown, which pairs with onAttach in
        // initView.
        presenter.onDestroy();
    }

    @Override
    public void toJumpHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the annotated view fields are filled only from
        // this point on.
        ButterKnife.bind(this);
    }
}
