/*
 * Finds each view the shop profit fragment uses by its id in the inflated layout and assigns it to
 * the matching field, then clears those fields on unbind. It binds eighteen fields, including the
 * chart, banner, refresh layout, tab views, four day-range views, a frame layout and a
 * RecyclerView. The constructor sets all of them, and unbind clears the same fields, so a field
 * added in one place needs its match in the other.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.torsavel.mall.R;

public class ShopProfitFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private ShopProfitFragment target;

  @UiThread
  public ShopProfitFragment_ViewBinding(ShopProfitFragment target, View source) {
    // source is the root view of the fragment's layout. A missing id or a view of the wrong type
    // fails during this construction.
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.tvFullScreen = Utils.findRequiredViewAsType(source, R.id.tv_full_screen, "field 'tvFullScreen'", TextView.class);
    target.hsvNoData = Utils.findRequiredViewAsType(source, R.id.hsv_no_data, "field 'hsvNoData'", HorizontalScrollView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.llLineChart = Utils.findRequiredViewAsType(source, R.id.ll_line_chart, "field 'llLineChart'", LinearLayout.class);
    // llData and the fields after it have no counterpart in the profit-group fragment's layout.
    // Its layout must contain every id looked up here.
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'banner'", XBanner.class);
    target.tvTransaction = Utils.findRequiredViewAsType(source, R.id.tv_transaction, "field 'tvTransaction'", TextView.class);
    target.tvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    // The four day-range views are bound as plain TextViews.
    target.tv7day = Utils.findRequiredViewAsType(source, R.id.tv_7day, "field 'tv7day'", TextView.class);
    target.tv14day = Utils.findRequiredViewAsType(source, R.id.tv_14day, "field 'tv14day'", TextView.class);
    target.tv21day = Utils.findRequiredViewAsType(source, R.id.tv_21day, "field 'tv21day'", TextView.class);
    target.tv30day = Utils.findRequiredViewAsType(source, R.id.tv_30day, "field 'tv30day'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.flGoodscmd = Utils.findRequiredViewAsType(source, R.id.fl_goodscmd, "field 'flGoodscmd'", FrameLayout.class);
    // rvData is the only RecyclerView in this binding.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopProfitFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call is detected.
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment no longer holds the
    // destroyed view tree, and its code must not use these fields after its view is gone.
    target.refresh = null;
    target.lineChart = null;
    target.tvFullScreen = null;
    target.hsvNoData = null;
    target.tvLogin = null;
    target.llLineChart = null;
    target.llData = null;
    target.banner = null;
    target.tvTransaction = null;
    target.tvEarnings = null;
    target.tvWithdraw = null;
    target.tv7day = null;
    target.tv14day = null;
    target.tv21day = null;
    target.tv30day = null;
    target.tvShopName = null;
    target.flGoodscmd = null;
    target.rvData = null;
  }
}
