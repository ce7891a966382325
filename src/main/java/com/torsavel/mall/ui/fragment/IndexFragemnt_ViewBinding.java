/*
 * Copies three views from the layout into an IndexFragemnt at construction: the recommendation
 * list, the refresh layout and the go-to-top image. unbind nulls them again. Each lookup throws if
 * its id is absent or has another view type, and a second unbind throws because target is already
 * null.
 */
package com.torsavel.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class IndexFragemnt_ViewBinding implements Unbinder {
  private IndexFragemnt target;

  @UiThread
  public IndexFragemnt_ViewBinding(IndexFragemnt target, View source) {
    this.target = target;

    target.rvFormeTj = Utils.findRequiredViewAsType(source, R.id.rv_forme_tj, "field 'rvFormeTj'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.iv_goTop = Utils.findRequiredViewAsType(source, R.id.iv_goTop, "field 'iv_goTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragemnt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFormeTj = null;
    target.refresh = null;
    target.iv_goTop = null;
  }
}
