/*
 * Shows a service record detail screen built from activity_yx_after_sale_details. It binds the
 * layout's views with ButterKnife, sets the title, and lets the back arrow close the screen.
 * Clicks go to the activity itself, which dispatches them by view id.
 */
package com.torsavel.mall.ui.activity.ymyx.refund;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;

public class AfterSaleDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.rl_state)
    RelativeLayout rlState;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_service_tips)
    TextView tvServiceTips;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.tv_refund_num)
    TextView tvRefundNum;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.ll_apply_progress)
    LinearLayout llApplyProgress;
    @BindView(R.id.ll_finish_progress)
    LinearLayout llFinishProgress;

    private Context mContext;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_yx_after_sale_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view; they stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mContext = this;
    }

    @Override
    protected void setcontent() {
        // Both views share this activity as click listener, so onClick tells them apart by id.
        titleLeftBack.setOnClickListener(this);
        tvDeleteOrder.setOnClickListener(this);
        titleTextview.setText("服务单详情");
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow's id has a case; it finishes the activity.
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
        }
    }
}
