/*
 * Shows a one-screen page built from the activity_withdraw_sucess layout. initView colours the
 * status bar white, sets the title text and makes the back arrow close the activity. It reads the
 * @BindView fields, so binding must already have filled them.
 */
package com.torsavel.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;

public class WithdrawSucessActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        titleTextview.setText(R.string.str_withdraw_apply);
        titleLeftBack.setOnClickListener(this);
    }

    @Override
    protected void setcontent() {

    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_withdraw_sucess;
    }


    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener; a click from any other view falls
        // through the switch and does nothing.
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
        }
    }
}
