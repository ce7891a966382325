/*
 * Binds and releases the views of one income or expense row holder. The constructor looks up five
 * views by id in the row's root view and assigns them to the holder fields; iv_money_ic is looked
 * up as a TextView. unbind nulls the same five fields and drops the target, and a second call
 * throws because the target is already cleared.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyShopIncomeDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyShopIncomeDetailsAdapter.ViewHolder target;

  @UiThread
  public MyShopIncomeDetailsAdapter$ViewHolder_ViewBinding(MyShopIncomeDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // The view behind this id must be a TextView, or the typed lookup fails.
    target.iv_money_ic = Utils.findRequiredViewAsType(source, R.id.iv_money_ic, "field 'iv_money_ic'", TextView.class);
    target.tv_frozen = Utils.findRequiredViewAsType(source, R.id.tv_frozen, "field 'tv_frozen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopIncomeDetailsAdapter.ViewHolder target = this.target;
    // Rejects a second unbind of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_amount = null;
    target.iv_money_ic = null;
    target.tv_frozen = null;
  }
}
