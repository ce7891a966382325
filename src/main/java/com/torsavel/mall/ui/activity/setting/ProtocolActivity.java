/*
 * Shows a fixed user-agreement screen. initView paints the status bar white, sets the title and
 * back button, and fills tv_underline from an HTML string. In that string, leading
 * non-breaking-space entities indent the first line and a u tag underlines the text. setcontent is
 * empty, and onClick handles only the back arrow.
 */
package com.torsavel.mall.ui.activity.setting;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;

/**
 * 用户协议
 */
public class ProtocolActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.tv_underline)
    TextView tvUnderline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields right after super.onCreate, and initView reads them.
        ButterKnife.bind(this);
    }

    @Override
    protected void setcontent() {

    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        titleTextview.setText(R.string.user_protocol);
        titleLeftBack.setOnClickListener(this);
        // Html.fromHtml turns the entities into spaces and the u tag into an underline span before
        // the text is set.
        tvUnderline.setText(Html.fromHtml("&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp<u>如您对已生效的变更事项仍不同意的，您应当于变更事项确定的生效之日起停止使用悠米啦平台服务，变更事项对您不产生效力；如您在变更事项生效后仍继续使用悠米啦平台服务，则视为您同意已生效的变更事项。</u>"));
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_protocol;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
        }
    }
}
