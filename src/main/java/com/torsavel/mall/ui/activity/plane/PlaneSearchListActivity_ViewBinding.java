/*
 * Fills each view field of PlaneSearchListActivity by looking up its id under a root view, and
 * unbind sets them all back to null. Binding has to come before any use of the fields, and unbind
 * can run only once.
 */
package com.torsavel.mall.ui.activity.plane;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;
import com.torsavel.mall.widget.VerticalDrawerLayout;

public class PlaneSearchListActivity_ViewBinding implements Unbinder {
  private PlaneSearchListActivity target;

  @UiThread
  public PlaneSearchListActivity_ViewBinding(PlaneSearchListActivity target) {
    // Uses the window's decor view as the root, so the layout must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneSearchListActivity_ViewBinding(PlaneSearchListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tv_calendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tv_calendar'", TextView.class);
    target.vertical = Utils.findRequiredViewAsType(source, R.id.vertical, "field 'vertical'", VerticalDrawerLayout.class);
    target.iv_isopen = Utils.findRequiredViewAsType(source, R.id.iv_isopen, "field 'iv_isopen'", ImageView.class);
    target.ll_isopen = Utils.findRequiredViewAsType(source, R.id.ll_isopen, "field 'll_isopen'", LinearLayout.class);
    target.tv_start_address = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tv_start_address'", TextView.class);
    target.tv_end_address = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tv_end_address'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.title_start = Utils.findRequiredViewAsType(source, R.id.title_start, "field 'title_start'", TextView.class);
    target.title_end = Utils.findRequiredViewAsType(source, R.id.title_end, "field 'title_end'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneSearchListActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before clearing the fields, so the activity is no longer
    // held after unbind.
    this.target = null;

    target.title_left_back = null;
    target.recyclerview = null;
    target.tablayout = null;
    target.tv_calendar = null;
    target.vertical = null;
    target.iv_isopen = null;
    target.ll_isopen = null;
    target.tv_start_address = null;
    target.tv_end_address = null;
    target.tv_search = null;
    target.tv_start_date = null;
    target.title_start = null;
    target.title_end = null;
    target.refresh = null;
  }
}
