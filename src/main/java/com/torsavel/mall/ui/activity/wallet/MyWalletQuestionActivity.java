/*
 * Shows a static help screen from the activity_my_wallet_question layout; initView sets the title
 * and wires the back arrow, which finishes the activity.
 */
package com.torsavel.mall.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;

public class MyWalletQuestionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_wallet_question;
    }

    @Override
    protected void initView() {
        titleLeftBack.setOnClickListener(this);
        titleTextview.setText("使用帮助");
    }

    @Override
    protected void setcontent() {

    }

    @Override
    public void onClick(View view) {
        // The back arrow is the only view given this listener.
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
        }
    }
}
