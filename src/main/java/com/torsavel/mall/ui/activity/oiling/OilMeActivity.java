/*
 * Shows the "我的" menu of the fueling section: a title bar plus three rows that lead to the order
 * list, the customer-service dialer and the help page. setcontent wires every clickable view to
 * this activity, and onClick dispatches on the view id.
 */
package com.torsavel.mall.ui.activity.oiling;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;

/**
 * 油站——我的
 */
public class OilMeActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.ll_oil_orders)
  LinearLayout ll_oil_orders;
  @BindView(R.id.ll_oil_chat)
  LinearLayout ll_oil_chat;
  @BindView(R.id.ll_oil_help)
  LinearLayout ll_oil_help;
  @BindView(R.id.title_left_back)
  ImageView titleLeftBack;
  @BindView(R.id.title_textview)
  TextView titleTextview;
  private Context mContext;

  @Override
  protected void initView() {
    // mContext is the context used for the intents built in onClick and callPhone.
    mContext = this;

  }

  @Override
  protected void setcontent() {
    titleTextview.setText("我的");
    titleLeftBack.setOnClickListener(this);
    ll_oil_orders.setOnClickListener(this);
    ll_oil_chat.setOnClickListener(this);
    ll_oil_help.setOnClickListener(this);

  }

  @Override
  protected int setLayoutInflateID() {
    return R.layout.activity_oil_me;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.title_left_back://返回
        finish();
        break;
      case R.id.ll_oil_orders://我的订单
        startActivity(new Intent(mContext, OilOrderActivity.class));
        break;
      case R.id.ll_oil_chat://拨打客服电话
        // The number goes through callPhone below, which only prefills the dialer.
        callPhone("400-000-0000");
        break;
      case R.id.ll_oil_help://帮助中心
        startActivity(new Intent(mContext, OilMeProblemActivity.class));
        break;
    }
  }

  public void callPhone(String phoneNum) {
    // ACTION_DIAL opens the dialer with the number filled in, and the user still places the call,
    // so no call permission is needed.
    Intent intent = new Intent(Intent.ACTION_DIAL);
    Uri data = Uri.parse("tel:" + phoneNum);
    intent.setData(data);
    mContext.startActivity(intent);
  }
}
