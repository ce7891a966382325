/*
 * Connects GroupMyOrderActivity's five view fields to views found under a root view and clears
 * them again. The one-argument constructor uses the window's decor view as that root. Each field
 * is looked up by id and cast to its type, and unbind nulls them all and may run only once.
 */
package com.torsavel.mall.ui.activity.ymyx.group;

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

public class GroupMyOrderActivity_ViewBinding implements Unbinder {
  private GroupMyOrderActivity target;

  @UiThread
  public GroupMyOrderActivity_ViewBinding(GroupMyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMyOrderActivity_ViewBinding(GroupMyOrderActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or it has another type; the quoted string names the field in
    // that error.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMyOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.recyclerview = null;
    target.refresh = null;
    target.llEmpty = null;
  }
}
