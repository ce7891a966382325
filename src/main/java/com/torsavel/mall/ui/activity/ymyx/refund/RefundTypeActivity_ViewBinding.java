/*
 * Fills each annotated view field of RefundTypeActivity by looking up its id under a root view,
 * and sets them all back to null on unbind. Each lookup throws if the id is not found or the view
 * has a different type. A binding can be cleared only once.
 */
package com.torsavel.mall.ui.activity.ymyx.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class RefundTypeActivity_ViewBinding implements Unbinder {
  private RefundTypeActivity target;

  @UiThread
  public RefundTypeActivity_ViewBinding(RefundTypeActivity target) {
    // With no root given, it searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundTypeActivity_ViewBinding(RefundTypeActivity target, View source) {
    // Kept so that unbind knows which activity's fields to clear.
    this.target = target;

    // Each string names the field in the error raised when the view is missing or has the wrong
    // type.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.rlReturnGoods = Utils.findRequiredViewAsType(source, R.id.rl_return_goods, "field 'rlReturnGoods'", RelativeLayout.class);
    target.rlExchangeGoods = Utils.findRequiredViewAsType(source, R.id.rl_exchange_goods, "field 'rlExchangeGoods'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundTypeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked as released even if the activity is
    // kept.
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.ivGoodsImage = null;
    target.tvGoodsTitle = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
    target.rlReturnGoods = null;
    target.rlExchangeGoods = null;
  }
}
