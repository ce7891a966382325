/*
 * Finds each view the profit-group fragment uses by its id in the inflated layout and assigns it
 * to the matching field, then clears those fields on unbind. The constructor fills all nine fields
 * at once, and unbind may be called only once per binding.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.torsavel.mall.R;

public class ShopGroupProfitFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private ShopGroupProfitFragment target;

  @UiThread
  public ShopGroupProfitFragment_ViewBinding(ShopGroupProfitFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.tvFullScreen = Utils.findRequiredViewAsType(source, R.id.tv_full_screen, "field 'tvFullScreen'", TextView.class);
    target.hsvNoData = Utils.findRequiredViewAsType(source, R.id.hsv_no_data, "field 'hsvNoData'", HorizontalScrollView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.llLineChart = Utils.findRequiredViewAsType(source, R.id.ll_line_chart, "field 'llLineChart'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'banner'", XBanner.class);
    target.tvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGroupProfitFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call is detected.
    this.target = null;

    // Nulling the fields stops the fragment from holding the destroyed view tree, so fragment code
    // must not touch them after onDestroyView.
    target.refresh = null;
    target.lineChart = null;
    target.tvFullScreen = null;
    target.hsvNoData = null;
    target.tvLogin = null;
    target.llLineChart = null;
    target.banner = null;
    target.tvEarnings = null;
    target.tvWithdraw = null;
  }
}
