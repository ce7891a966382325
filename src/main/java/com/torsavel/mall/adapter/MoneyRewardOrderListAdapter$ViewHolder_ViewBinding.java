/*
 * Butter Knife binder for the order-list row holder. The constructor looks up the title TextView
 * in the row view by id and assigns it, and fails if the id is absent. unbind clears that field
 * again.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MoneyRewardOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoneyRewardOrderListAdapter.ViewHolder target;

  @UiThread
  public MoneyRewardOrderListAdapter$ViewHolder_ViewBinding(MoneyRewardOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_order_title = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tv_order_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyRewardOrderListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_title = null;
  }
}
