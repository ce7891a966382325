/*
 * Butter Knife binding for HomeCommomListActivity: the constructor finds each annotated view by id
 * under a source view and stores it in the activity's field, and unbind clears those fields again.
 * It can be unbound only once.
 */
package com.torsavel.mall.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class HomeCommomListActivity_ViewBinding implements Unbinder {
  private HomeCommomListActivity target;

  @UiThread
  public HomeCommomListActivity_ViewBinding(HomeCommomListActivity target) {
    // Searches the window's decor view, so the activity layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCommomListActivity_ViewBinding(HomeCommomListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view is not of the expected
    // class; the quoted field name appears in that message.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.rvFormeTj = Utils.findRequiredViewAsType(source, R.id.rv_forme_tj, "field 'rvFormeTj'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tabomprehensive1 = Utils.findRequiredViewAsType(source, R.id.tab_comprehensive1, "field 'tabomprehensive1'", TextView.class);
    target.tabSales1 = Utils.findRequiredViewAsType(source, R.id.tab_sales1, "field 'tabSales1'", TextView.class);
    target.tabPrice1 = Utils.findRequiredViewAsType(source, R.id.tab_price1, "field 'tabPrice1'", TextView.class);
    target.iv_switch1 = Utils.findRequiredViewAsType(source, R.id.iv_switch1, "field 'iv_switch1'", ImageView.class);
    target.ll_screen1 = Utils.findRequiredViewAsType(source, R.id.ll_screen1, "field 'll_screen1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCommomListActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleLeftBack = null;
    target.titleTextview = null;
    target.rvFormeTj = null;
    target.refresh = null;
    target.tabomprehensive1 = null;
    target.tabSales1 = null;
    target.tabPrice1 = null;
    target.iv_switch1 = null;
    target.ll_screen1 = null;
  }
}
