/*
 * Connects PlaneTicketChangesListActivity's five bound view fields to views found by id under a
 * source view, and clears them again in unbind. The one-argument constructor uses the window's
 * decor view as the source, so it must run after the content view is set.
 */
package com.torsavel.mall.ui.activity.plane;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class PlaneTicketChangesListActivity_ViewBinding implements Unbinder {
  private PlaneTicketChangesListActivity target;

  @UiThread
  public PlaneTicketChangesListActivity_ViewBinding(PlaneTicketChangesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneTicketChangesListActivity_ViewBinding(PlaneTicketChangesListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has a different type.
    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tv_calendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tv_calendar'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneTicketChangesListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left_back = null;
    target.recyclerview = null;
    target.tablayout = null;
    target.tv_calendar = null;
    target.refresh = null;
  }
}
