/*
 * Butter Knife binding for YXShopOrdersAdapter.ViewHolder. The constructor looks up each view by
 * id in the row's root view and assigns it to the holder's package-private fields, and unbind
 * clears them. The ViewHolder constructor calls ButterKnife.bind, so these fields are set before
 * onBindViewHolder reads them.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class YXShopOrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YXShopOrdersAdapter.ViewHolder target;

  @UiThread
  public YXShopOrdersAdapter$ViewHolder_ViewBinding(YXShopOrdersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view is
    // not of the given class; the quoted field name appears in that error message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_pay_data = Utils.findRequiredViewAsType(source, R.id.tv_pay_data, "field 'tv_pay_data'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_delete_order = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tv_delete_order'", TextView.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    target.tv_view_logistics = Utils.findRequiredViewAsType(source, R.id.tv_view_logistics, "field 'tv_view_logistics'", TextView.class);
    target.tv_confirm_receipt = Utils.findRequiredViewAsType(source, R.id.tv_confirm_receipt, "field 'tv_confirm_receipt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YXShopOrdersAdapter.ViewHolder target = this.target;
    // Because the first unbind sets target to null, a second call fails fast here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tv_pay_data = null;
    target.tv_order_price = null;
    target.tv_order_type = null;
    target.tv_delete_order = null;
    target.ll_isgosn = null;
    target.tv_view_logistics = null;
    target.tv_confirm_receipt = null;
  }
}
