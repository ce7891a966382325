/*
 * Links a TodayMustAdapter.ViewHolder to its row views. The constructor finds each id in source
 * and stores it in the holder's field, and unbind releases those references.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class TodayMustAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TodayMustAdapter.ViewHolder target;

  @UiThread
  public TodayMustAdapter$ViewHolder_ViewBinding(TodayMustAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException with the field description if the id is
    // missing or holds another type.
    target.ivItempic = Utils.findRequiredViewAsType(source, R.id.iv_itempic, "field 'ivItempic'", ImageView.class);
    target.tvItemtitle = Utils.findRequiredViewAsType(source, R.id.tv_itemtitle, "field 'tvItemtitle'", TextView.class);
    target.tvItemendprice = Utils.findRequiredViewAsType(source, R.id.tv_itemendprice, "field 'tvItemendprice'", TextView.class);
    target.tvCouponmoney = Utils.findRequiredViewAsType(source, R.id.tv_couponmoney, "field 'tvCouponmoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayMustAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping the detached views alive.
    target.ivItempic = null;
    target.tvItemtitle = null;
    target.tvItemendprice = null;
    target.tvCouponmoney = null;
  }
}
