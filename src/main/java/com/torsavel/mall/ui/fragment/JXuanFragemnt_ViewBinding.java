/*
 * Binds the recommendation list, the refresh layout and the go-to-top image from the layout onto a
 * JXuanFragemnt when constructed, and nulls them in unbind. A missing or mistyped view makes
 * construction throw. A repeated unbind throws because the stored target was cleared by the first
 * call.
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

public class JXuanFragemnt_ViewBinding implements Unbinder {
  private JXuanFragemnt target;

  @UiThread
  public JXuanFragemnt_ViewBinding(JXuanFragemnt target, View source) {
    this.target = target;

    target.rvFormeTj = Utils.findRequiredViewAsType(source, R.id.rv_forme_tj, "field 'rvFormeTj'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.iv_goTop = Utils.findRequiredViewAsType(source, R.id.iv_goTop, "field 'iv_goTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JXuanFragemnt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFormeTj = null;
    target.refresh = null;
    target.iv_goTop = null;
  }
}
