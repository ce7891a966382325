/*
 * Binds the activity's four view fields for ButterKnife: the constructor looks each one up by id
 * and type under a root view, and unbind nulls them.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.torsavel.mall.R;

public class HorizontalLineChatActivity_ViewBinding implements Unbinder {
  private HorizontalLineChatActivity target;

  @UiThread
  public HorizontalLineChatActivity_ViewBinding(HorizontalLineChatActivity target) {
    // Uses the window's decor view as the root, so all four ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HorizontalLineChatActivity_ViewBinding(HorizontalLineChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so
    // binding fails at once.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.tvFullScreen = Utils.findRequiredViewAsType(source, R.id.tv_full_screen, "field 'tvFullScreen'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalLineChatActivity target = this.target;
    // Clears target first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.tvFullScreen = null;
    target.tablayout = null;
    target.tvDate = null;
  }
}
