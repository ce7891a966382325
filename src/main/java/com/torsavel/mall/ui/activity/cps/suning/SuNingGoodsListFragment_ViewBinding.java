/*
 * Assigns SuNingGoodsListFragment's list and refresh-layout fields from a given view, and clears
 * them in unbind.
 */
package com.torsavel.mall.ui.activity.cps.suning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class SuNingGoodsListFragment_ViewBinding implements Unbinder {
  private SuNingGoodsListFragment target;

  /**
   * Only the root-view form exists: the caller passes the fragment's inflated view, and both ids
   * must be found inside it or construction throws.
   */
  @UiThread
  public SuNingGoodsListFragment_ViewBinding(SuNingGoodsListFragment target, View source) {
    this.target = target;

    target.rvFormeTj = Utils.findRequiredViewAsType(source, R.id.rv_forme_tj, "field 'rvFormeTj'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuNingGoodsListFragment target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFormeTj = null;
    target.refresh = null;
  }
}
