/*
 * Wires a WomenClothFragemnt to its layout. The constructor finds the list, the refresh layout and
 * four sort tabs by id and assigns them to the fragment's bound fields. unbind nulls those fields
 * again so the fragment holds no view references, and each binding allows only one unbind call.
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

public class WomenClothFragemnt_ViewBinding implements Unbinder {
  private WomenClothFragemnt target;

  @UiThread
  public WomenClothFragemnt_ViewBinding(WomenClothFragemnt target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another class, and the
    // message names the quoted field.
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
    WomenClothFragemnt target = this.target;
    // A second unbind throws here, because the first call already cleared target.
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
