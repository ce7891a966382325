/*
 * Links the activity's annotated view fields to views found by id and later clears them. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches any given root. Each lookup fails with a message naming the field if the view is
 * missing or has the wrong type. Header views such as tablayout1 and tvOpen are not set here.
 */
package com.torsavel.mall.ui.activity.ymyx.group;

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

public class GroupHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which lets a second unbind call be detected.
   */
  private GroupHomeActivity target;

  @UiThread
  public GroupHomeActivity_ViewBinding(GroupHomeActivity target) {
    // Uses the window's whole view tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupHomeActivity_ViewBinding(GroupHomeActivity target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Bound as a plain View, so no type check is made.
    target.lineView2 = Utils.findRequiredView(source, R.id.line_view2, "field 'lineView2'");
    target.tablayout2 = Utils.findRequiredViewAsType(source, R.id.tablayout2, "field 'tablayout2'", TabLayout.class);
    target.tvOpen2 = Utils.findRequiredViewAsType(source, R.id.tv_open2, "field 'tvOpen2'", TextView.class);
    target.llTab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab_2, "field 'llTab2'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvMyGroup = Utils.findRequiredViewAsType(source, R.id.tv_my_group, "field 'tvMyGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupHomeActivity target = this.target;
    // A second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.recyclerview = null;
    target.lineView2 = null;
    target.tablayout2 = null;
    target.tvOpen2 = null;
    target.llTab2 = null;
    target.llEmpty = null;
    target.refresh = null;
    target.tvHome = null;
    target.tvMyGroup = null;
  }
}
