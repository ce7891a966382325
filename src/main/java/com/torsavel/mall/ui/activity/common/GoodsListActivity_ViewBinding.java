/*
 * Fills GoodsListActivity's bound view fields from a root view and nulls them again on unbind,
 * pairing each field with its layout id; the constructors are the binding step, and unbind is the
 * release step, allowed once per binding.
 */
package com.torsavel.mall.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
    this.target = target;

    // Each id must exist in the layout with the given type, or the lookup throws; the quoted
    // string names the field in that error message.
    target.rvFormeTj = Utils.findRequiredViewAsType(source, R.id.rv_forme_tj, "field 'rvFormeTj'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearchstr = Utils.findRequiredViewAsType(source, R.id.et_searchstr, "field 'etSearchstr'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tabomprehensive = Utils.findRequiredViewAsType(source, R.id.tab_comprehensive, "field 'tabomprehensive'", TextView.class);
    target.tabSales = Utils.findRequiredViewAsType(source, R.id.tab_sales, "field 'tabSales'", TextView.class);
    target.tabPrice = Utils.findRequiredViewAsType(source, R.id.tab_price, "field 'tabPrice'", TextView.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.iv_coupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'iv_coupon'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ll_screen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'll_screen'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing again; the field resets
    // below then drop the activity's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFormeTj = null;
    target.refresh = null;
    target.ivBack = null;
    target.etSearchstr = null;
    target.ivClear = null;
    target.tvSearch = null;
    target.tabomprehensive = null;
    target.tabSales = null;
    target.tabPrice = null;
    target.ll_coupon = null;
    target.iv_coupon = null;
    target.llEmpty = null;
    target.ll_screen = null;
    target.tablayout = null;
  }
}
