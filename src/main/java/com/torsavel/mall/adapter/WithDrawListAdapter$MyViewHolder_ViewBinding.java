/*
 * Links a WithDrawListAdapter.MyViewHolder to its four row text views. The constructor finds each
 * id in source and assigns it, and unbind nulls the fields so the views can be freed.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class WithDrawListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WithDrawListAdapter.MyViewHolder target;

  @UiThread
  public WithDrawListAdapter$MyViewHolder_ViewBinding(WithDrawListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or is not a TextView.
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawListAdapter.MyViewHolder target = this.target;
    // Only the first unbind succeeds, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the holder outlive its views.
    target.tvCreateDate = null;
    target.tvAmount = null;
    target.tvTradeType = null;
    target.tvBalance = null;
  }
}
