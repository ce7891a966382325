/*
 * Connects the @BindView fields of HomeGoodsListActivity to views in a layout and clears them
 * again. The one-argument constructor searches the activity's window decor view, the two-argument
 * one any given root view. Each lookup fails when the id is missing or the view has the wrong
 * type, with the field name in the error message. unbind nulls the target reference before
 * clearing the fields, so calling it twice throws IllegalStateException.
 */
package com.torsavel.mall.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class HomeGoodsListActivity_ViewBinding implements Unbinder {
  private HomeGoodsListActivity target;

  @UiThread
  public HomeGoodsListActivity_ViewBinding(HomeGoodsListActivity target) {
    // Uses the decor view so that any id set by the activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeGoodsListActivity_ViewBinding(HomeGoodsListActivity target, View source) {
    this.target = target;

    // The quoted field names appear only in the error raised when a view cannot be found or cast.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.tabomprehensive = Utils.findRequiredViewAsType(source, R.id.tab_comprehensive, "field 'tabomprehensive'", TextView.class);
    target.tabSales = Utils.findRequiredViewAsType(source, R.id.tab_sales, "field 'tabSales'", TextView.class);
    target.tabProfit = Utils.findRequiredViewAsType(source, R.id.tab_profit, "field 'tabProfit'", TextView.class);
    target.tabPrice = Utils.findRequiredViewAsType(source, R.id.tab_price, "field 'tabPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodsListActivity target = this.target;
    // The target reference doubles as the bound-or-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.refresh = null;
    target.titleLeftBack = null;
    target.titleTextview = null;
    target.tabomprehensive = null;
    target.tabSales = null;
    target.tabProfit = null;
    target.tabPrice = null;
  }
}
