/*
 * Connects the six view fields of CosmeticsFragemnt to views in the inflated layout, and clears
 * them again. The constructor looks up each id in source and casts the view to the field's type.
 * The quoted field name is used in the failure message when a view is missing or has another type.
 * unbind works once per binding.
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

public class CosmeticsFragemnt_ViewBinding implements Unbinder {
  private CosmeticsFragemnt target;

  @UiThread
  public CosmeticsFragemnt_ViewBinding(CosmeticsFragemnt target, View source) {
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
    CosmeticsFragemnt target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed view hierarchy.
    target.rvContent = null;
    target.refresh = null;
    target.tabomprehensive = null;
    target.tabSales = null;
    target.tabProfit = null;
    target.tabPrice = null;
  }
}
