/*
 * Binds the list screen's five views by id from a root view into the activity's fields, and clears
 * those fields on unbind. The single-argument constructor uses the window's decor view as the root
 * to search. findRequiredViewAsType looks up each id and casts the view to the listed class; the
 * quoted field name goes into its error message when the view is missing.
 */
package com.torsavel.mall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class WithDrawListActivity_ViewBinding implements Unbinder {
  private WithDrawListActivity target;

  @UiThread
  public WithDrawListActivity_ViewBinding(WithDrawListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawListActivity_ViewBinding(WithDrawListActivity target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawListActivity target = this.target;
    // A second unbind throws because the first one nulled target. Nulling the fields afterwards
    // drops the activity's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.rvContent = null;
    target.refresh = null;
    target.llEmpty = null;
  }
}
