/*
 * Binds and releases the eight view fields of FormeTJAdapter.ViewHolder. The constructor looks
 * each view up in source by id and stores it on the holder. unbind nulls those fields and drops
 * the holder reference, and only one unbind call is allowed per binding.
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

public class FormeTJAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FormeTJAdapter.ViewHolder target;

  @UiThread
  public FormeTJAdapter$ViewHolder_ViewBinding(FormeTJAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivItempic = Utils.findRequiredViewAsType(source, R.id.iv_itempic, "field 'ivItempic'", ImageView.class);
    target.tvItemtitle = Utils.findRequiredViewAsType(source, R.id.tv_itemtitle, "field 'tvItemtitle'", TextView.class);
    target.tvItemendprice = Utils.findRequiredViewAsType(source, R.id.tv_itemendprice, "field 'tvItemendprice'", TextView.class);
    target.tvItemprice = Utils.findRequiredViewAsType(source, R.id.tv_itemprice, "field 'tvItemprice'", TextView.class);
    target.tvItemsale = Utils.findRequiredViewAsType(source, R.id.tv_itemsale, "field 'tvItemsale'", TextView.class);
    target.tvTkmoney = Utils.findRequiredViewAsType(source, R.id.tv_tkmoney, "field 'tvTkmoney'", TextView.class);
    target.tvCouponmoney = Utils.findRequiredViewAsType(source, R.id.tv_couponmoney, "field 'tvCouponmoney'", TextView.class);
    target.ll_juangosn = Utils.findRequiredViewAsType(source, R.id.ll_juangosn, "field 'll_juangosn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormeTJAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItempic = null;
    target.tvItemtitle = null;
    target.tvItemendprice = null;
    target.tvItemprice = null;
    target.tvItemsale = null;
    target.tvTkmoney = null;
    target.tvCouponmoney = null;
    target.ll_juangosn = null;
  }
}
