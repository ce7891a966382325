/*
 * Confirmation page shown after an after-sales request is submitted. It sets the title and offers
 * a back button, a details link and a link to the refund order list. Both links start their
 * activity and then finish this one, so pressing back from there does not return to the
 * confirmation.
 */
package com.torsavel.mall.ui.activity.ymyx.refund;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;

/**
 * 提交成功
 */
public class RefundApplySuccessActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.tv_see_details)
    TextView tvSeeDetails;
    @BindView(R.id.tv_refund_home)
    TextView tvRefundHome;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.tv_refund_num)
    TextView tvRefundNum;
    private Context mContext;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_yx_refund_success;
    }

    @Override
    protected void initView() {
        // Stored for building the Intents in onClick.
        mContext = this;


    }

    @Override
    protected void setcontent() {
        titleLeftBack.setOnClickListener(this);
        tvRefundHome.setOnClickListener(this);
        tvSeeDetails.setOnClickListener(this);
        titleTextview.setText("提交成功");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_see_details:   //查看详情
                startActivity(new Intent(mContext, AfterSaleDetailsActivity.class));
                finish();
                break;
            case R.id.tv_refund_home:   //退款首页
                startActivity(new Intent(mContext, YShopRefundOrderActivity.class));
                finish();
                break;
            default:
                break;
        }

    }
}
