/*
 * Shows a title bar, using the phoneregister string and a white background status bar, and one
 * button bound to the btn_login id. Both the back arrow and that button only finish the activity,
 * returning to the screen below it. setcontent does nothing.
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

public class RegisterActivityTwo extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.btn_login)
    Button btnNext;//下一步

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_register_two;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.whiteBg));
        titleTextview.setText(getString(R.string.phoneregister));
        titleLeftBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    protected void setcontent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId() ){
            case R.id.title_left_back:
                finish();
                break;
            // Has the same effect as the back arrow: the activity closes and no data is passed
            // back.
            case R.id.btn_login:
                finish();
                break;
        }
    }
}
