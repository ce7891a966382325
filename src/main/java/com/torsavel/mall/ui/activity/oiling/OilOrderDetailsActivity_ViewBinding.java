/*
 * Looks up the order details screen's fifteen views and stores each in the matching field of
 * OilOrderDetailsActivity. unbind nulls all fifteen fields again. A missing id or a view of the
 * wrong type makes the lookup throw, so the details layout must contain every id listed here.
 */
package com.torsavel.mall.ui.activity.oiling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class OilOrderDetailsActivity_ViewBinding implements Unbinder {
  private OilOrderDetailsActivity target;

  @UiThread
  public OilOrderDetailsActivity_ViewBinding(OilOrderDetailsActivity target) {
    // Lookups search the activity window's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilOrderDetailsActivity_ViewBinding(OilOrderDetailsActivity target, View source) {
    this.target = target;

    // The field names passed as text appear only in the exception message when a lookup fails.
    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.tv_oil_amount_gun = Utils.findRequiredViewAsType(source, R.id.tv_oil_amount_gun, "field 'tv_oil_amount_gun'", TextView.class);
    target.tv_orderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tv_orderid'", TextView.class);
    target.tv_gasname = Utils.findRequiredViewAsType(source, R.id.tv_gasname, "field 'tv_gasname'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_oilno = Utils.findRequiredViewAsType(source, R.id.tv_oilno, "field 'tv_oilno'", TextView.class);
    target.tv_pricegun = Utils.findRequiredViewAsType(source, R.id.tv_pricegun, "field 'tv_pricegun'", TextView.class);
    target.tv_amount_discounts = Utils.findRequiredViewAsType(source, R.id.tv_amount_discounts, "field 'tv_amount_discounts'", TextView.class);
    target.tv_couponid = Utils.findRequiredViewAsType(source, R.id.tv_couponid, "field 'tv_couponid'", TextView.class);
    target.tv_is_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_is_pay_amount, "field 'tv_is_pay_amount'", TextView.class);
    // tv_time is bound like the others, but only getStatus writes to it, and only for four known
    // status names.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_is_pay = Utils.findRequiredViewAsType(source, R.id.tv_is_pay, "field 'tv_is_pay'", TextView.class);
    target.tv_oil_litre = Utils.findRequiredViewAsType(source, R.id.tv_oil_litre, "field 'tv_oil_litre'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilOrderDetailsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so the activity must not touch these
    // views after unbind.
    target.title_left_back = null;
    target.title_textview = null;
    target.tv_oil_amount_gun = null;
    target.tv_orderid = null;
    target.tv_gasname = null;
    target.tv_address = null;
    target.tv_oilno = null;
    target.tv_pricegun = null;
    target.tv_amount_discounts = null;
    target.tv_couponid = null;
    target.tv_is_pay_amount = null;
    target.tv_time = null;
    target.tv_pay_type = null;
    target.tv_is_pay = null;
    target.tv_oil_litre = null;
  }
}
