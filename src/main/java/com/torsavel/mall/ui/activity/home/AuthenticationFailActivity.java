package com.torsavel.mall.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;

import mtopsdk.common.util.StringUtils;

/**
 * 淘宝授权结果页
 * OauthActivity opens it with the answer of the authorization check: "code" (int, 200 passed,
 * -1 refused), "msg" (the server message) and "manager" (the server's info_msg, e.g. whom to
 * contact). A refused check is titled as a failed authorization. The back arrow and the back
 * button close the page.
 */
public class AuthenticationFailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_authentication_fail;
    }

    @Override
    protected void initView() {
        int code = getIntent().getIntExtra("code", -1);
        String msg = getIntent().getStringExtra("msg");
        String manager = getIntent().getStringExtra("manager");
        titleTextview.setText(code == 200 && !StringUtils.isEmpty(msg) ? msg : getString(R.string.privilege_grant_failed));
        tvMsg.setText(StringUtils.isEmpty(msg) ? getString(R.string.privilege_grant_failed) : msg);
        tvManager.setText(manager);
        tvManager.setVisibility(StringUtils.isEmpty(manager) ? View.GONE : View.VISIBLE);
        titleLeftBack.setOnClickListener(this);
        tvBack.setOnClickListener(this);
    }

    @Override
    protected void setcontent() {

    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
