/*
 * Shows a screen under the str_forgetpwd title with a back arrow and one button. Both the button
 * and the back arrow only finish the activity, and setcontent loads nothing.
 */
package com.torsavel.mall.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;

public class SettingPwdActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    /**
     * Bound to the btn_login id in activity_setting_pwd, while the field is named btnComplete.
     */
    @BindView(R.id.btn_login)
    Button btnComplete;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_setting_pwd;
    }

    @Override
    protected void setcontent() {

    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.whiteBg));
        titleTextview.setText(getString(R.string.str_forgetpwd));
        btnComplete.setOnClickListener(this);
        titleLeftBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The completion button and the back arrow behave the same way: each finishes the
            // activity.
            case R.id.btn_login://设置完成
                finish();
                break;
            case R.id.title_left_back://返回
                finish();
                break;
        }
    }
}
