/*
 * Finds the twelve views of the earnings screen by id and assigns them to the matching
 * package-private fields of CPSProfitActivity. unbind clears the same fields and detaches this
 * binding from the activity.
 */
package com.torsavel.mall.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class CPSProfitActivity_ViewBinding implements Unbinder {
  private CPSProfitActivity target;

  @UiThread
  public CPSProfitActivity_ViewBinding(CPSProfitActivity target) {
    // The window's decor view is the search root, so the activity must have set its content view
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CPSProfitActivity_ViewBinding(CPSProfitActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The quoted text names the field in that error, so a layout change shows up at bind
    // time rather than as a later null.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tv_profit_detailed = Utils.findRequiredViewAsType(source, R.id.tv_profit_detailed, "field 'tv_profit_detailed'", TextView.class);
    target.tv_now_withdrawals = Utils.findRequiredViewAsType(source, R.id.tv_now_withdrawals, "field 'tv_now_withdrawals'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_pay_order = Utils.findRequiredViewAsType(source, R.id.tv_pay_order, "field 'tv_pay_order'", TextView.class);
    target.tv_pay_predict = Utils.findRequiredViewAsType(source, R.id.tv_pay_predict, "field 'tv_pay_predict'", TextView.class);
    target.tv_pay_settle = Utils.findRequiredViewAsType(source, R.id.tv_pay_settle, "field 'tv_pay_settle'", TextView.class);
    target.tv_this_month = Utils.findRequiredViewAsType(source, R.id.tv_this_month, "field 'tv_this_month'", TextView.class);
    target.tv_this_settle = Utils.findRequiredViewAsType(source, R.id.tv_this_settle, "field 'tv_this_settle'", TextView.class);
    target.tv_last_month = Utils.findRequiredViewAsType(source, R.id.tv_last_month, "field 'tv_last_month'", TextView.class);
    target.tv_last_settle = Utils.findRequiredViewAsType(source, R.id.tv_last_settle, "field 'tv_last_settle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CPSProfitActivity target = this.target;
    // Unbinding twice fails here; target is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset, so the activity no longer holds these views
    // after unbind.
    target.tablayout = null;
    target.tv_profit_detailed = null;
    target.tv_now_withdrawals = null;
    target.tv_back = null;
    target.tv_price = null;
    target.tv_pay_order = null;
    target.tv_pay_predict = null;
    target.tv_pay_settle = null;
    target.tv_this_month = null;
    target.tv_this_settle = null;
    target.tv_last_month = null;
    target.tv_last_settle = null;
  }
}
