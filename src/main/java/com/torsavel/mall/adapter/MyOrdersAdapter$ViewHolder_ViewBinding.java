/*
 * Binds the ten view fields of MyOrdersAdapter.ViewHolder to one order row and releases them
 * again. The constructor finds each required view by id and casts it to the field's type. unbind
 * clears the holder reference first and then nulls every field. Instances are built on the UI
 * thread, as the annotation requires, by ButterKnife.bind in the holder's constructor.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyOrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyOrdersAdapter.ViewHolder target;

  @UiThread
  public MyOrdersAdapter$ViewHolder_ViewBinding(MyOrdersAdapter.ViewHolder target, View source) {
    this.target = target;

    // Construction fails with a message naming the field if any id is absent from the inflated row
    // or bound to a different view class.
    target.imgGoodsImgUrl = Utils.findRequiredViewAsType(source, R.id.img_goods_img_url, "field 'imgGoodsImgUrl'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvPredictAmount = Utils.findRequiredViewAsType(source, R.id.tv_predict_amount, "field 'tvPredictAmount'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvPayData = Utils.findRequiredViewAsType(source, R.id.tv_pay_data, "field 'tvPayData'", TextView.class);
    target.tvPredictData = Utils.findRequiredViewAsType(source, R.id.tv_predict_data, "field 'tvPredictData'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    // The commission block is bound as a LinearLayout, unlike the text fields above, because the
    // adapter recolors its background.
    target.llCommission = Utils.findRequiredViewAsType(source, R.id.ll_commission, "field 'llCommission'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws. The holder reference is cleared before the fields so that the
    // second call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoodsImgUrl = null;
    target.tvGoodsName = null;
    target.tvOrderId = null;
    target.tvPayAmount = null;
    target.tvPredictAmount = null;
    target.tvOrderType = null;
    target.tvPayData = null;
    target.tvPredictData = null;
    target.tvCopy = null;
    target.llCommission = null;
  }
}
