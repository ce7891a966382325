/*
 * Lets a user choose a password during the phone login flow. It takes the NewLoginBean from the
 * intent and enables the commit button once the field is non-empty. On commit it stores the
 * password in the bean, starts LoginCodeActivity with that bean and closes itself. The eye icon
 * switches the field between masked and plain text.
 */
package com.torsavel.mall.ui.activity.login;

import android.content.Context;
import android.content.Intent;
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

import com.githang.statusbar.StatusBarCompat;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.NewLoginBean;

public class LoginSetPwdnActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.et_setpwd)
    EditText et_setpwd;
    @BindView(R.id.tv_eyes)
    TextView tv_eyes;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    private JXuanCallbackBean.TimeRobberyBean timeRobberyBean = null;
    /**
     * Starts false, so the first eye tap masks the text and the second tap reveals it.
     */
    private boolean isshow = false;
    /**
     * Starts empty so that isLoginClick can read its length before any edit.
     */
    private String password = "";
    private NewLoginBean newLoginBean;
    private Context mContext;

    @Override
    protected void initView() {
        setAmbush(false);
        tv_eyes.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        titleLeftBack.setOnClickListener(this);
        // Read here but used only on commit. A missing extra leaves it null.
        newLoginBean = (NewLoginBean) getIntent().getSerializableExtra("newLoginBean");
        StatusBarCompat.setStatusBarColor(LoginSetPwdnActivity.this,
                 getResources().getColor( R.color.white ));
        mContext = this;

    }

    @Override
    protected void setcontent() {

        et_setpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                password = et_setpwd.getText().toString();

                isLoginClick();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_login_setpwd;
    }

    private void isLoginClick() {

        // Any single character enables commit. Unlike the 6 to 32 character rule on the password
        // login screen, there is no length bound here.
        if (password.length() > 0) {
            btn_commit.setEnabled(true);
        } else {
            btn_commit.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_eyes:
                // When isshow is true the text is masked, so this tap shows plain text and marks
                // the icon selected.
                if (isshow) {
                    et_setpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    tv_eyes.setSelected(true);
                    isshow = false;
                } else {
                    et_setpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tv_eyes.setSelected(false);
                    isshow = true;
                }
                break;
            case R.id.btn_commit:
                // The password travels to LoginCodeActivity inside the bean. Finishing afterward
                // keeps this screen out of the back stack.
                newLoginBean.setPassword(password);
                Intent intent = new Intent(mContext,LoginCodeActivity.class);
                intent.putExtra("newLoginBean",newLoginBean);
                startActivity(intent);
                // 提交
                finish();
                break;

        }
    }
}
