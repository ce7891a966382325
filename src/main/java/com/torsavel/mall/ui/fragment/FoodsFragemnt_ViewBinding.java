/*
 * Binds the six views the fragment marks with BindView from the inflated layout into its fields,
 * and clears them again on unbind.
 */
package com.torsavel.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class FoodsFragemnt_ViewBinding implements Unbinder {
  private FoodsFragemnt target;

  @UiThread
  public FoodsFragemnt_ViewBinding(FoodsFragemnt target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tabomprehensive = Utils.findRequiredViewAsType(source, R.id.tab_comprehensive, "field 'tabomprehensive'", TextView.class);
    target.tabSales = Utils.findRequiredViewAsType(source, R.id.tab_sales, "field 'tabSales'", TextView.class);
    target.tabProfit = Utils.findRequiredViewAsType(source, R.id.tab_profit, "field 'tabProfit'", TextView.class);
    target.tabPrice = Utils.findRequiredViewAsType(source, R.id.tab_price, "field 'tabPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodsFragemnt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.refresh = null;
    target.tabomprehensive = null;
    target.tabSales = null;
    target.tabProfit = null;
    target.tabPrice = null;
  }
}
