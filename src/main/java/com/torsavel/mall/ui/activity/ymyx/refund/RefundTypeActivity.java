/*
 * Offers two after-sale paths, return/refund or exchange. Each option starts its own screen and
 * closes this chooser, so pressing back from the next screen skips it.
 */
package com.torsavel.mall.ui.activity.ymyx.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;

/**
 * 选择售后类型
 */

public class RefundTypeActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.title_left_back)
  ImageView titleLeftBack;
  @BindView(R.id.title_textview)
  TextView titleTextview;


  @BindView(R.id.iv_goods_image)
  ImageView ivGoodsImage;
  @BindView(R.id.tv_goods_title)
  TextView tvGoodsTitle;
  @BindView(R.id.tv_goods_price)
  TextView tvGoodsPrice;
  @BindView(R.id.tv_goods_num)
  TextView tvGoodsNum;
  @BindView(R.id.rl_return_goods)
  RelativeLayout rlReturnGoods;
  @BindView(R.id.rl_exchange_goods)
  RelativeLayout rlExchangeGoods;

  private Context mContext;

  @Override
  protected void initView() {
    // Kept only as the context for the Intents that start the next screens.
    this.mContext = this;

  }

  @Override
  protected void setcontent() {
    titleLeftBack.setOnClickListener(this);
    titleTextview.setText("选择售后类型");

    rlExchangeGoods.setOnClickListener(this);
    rlReturnGoods.setOnClickListener(this);

  }

  @Override
  protected int setLayoutInflateID() {
    return R.layout.activity_yx_refund_type;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the annotated view fields to this activity's window.
    ButterKnife.bind(this);
  }

  @Override
  public void onClick(View v) {
    // No order or goods data is put in either Intent.
    switch (v.getId()) {
      case R.id.title_left_back:
        finish();
        break;
      case R.id.rl_return_goods://仅退款/退货
        startActivity(new Intent(mContext, RefundGoodsActivity.class));
        // Finishing here takes the chooser off the back stack once an option is picked.
        finish();
        break;
      case R.id.rl_exchange_goods://换货
        startActivity(new Intent(mContext, ExchangeGoodsActivity.class));
        finish();
        break;
    }

  }
}
