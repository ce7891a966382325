/*
 * Binds the six views of one logistics-trace row (connector line, title, detail text, time, dot
 * and icon) from the row layout onto its holder, and clears them on unbind. Each lookup is by
 * resource id and requires the view to exist with the declared type; otherwise building the holder
 * fails with an exception.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyShopLogisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyShopLogisticsAdapter.ViewHolder target;

  @UiThread
  public MyShopLogisticsAdapter$ViewHolder_ViewBinding(MyShopLogisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_lines = Utils.findRequiredViewAsType(source, R.id.tv_lines, "field 'tv_lines'", TextView.class);
    target.tv_logistics_title = Utils.findRequiredViewAsType(source, R.id.tv_logistics_title, "field 'tv_logistics_title'", TextView.class);
    target.tv_logistics_context = Utils.findRequiredViewAsType(source, R.id.tv_logistics_context, "field 'tv_logistics_context'", TextView.class);
    target.tv_logistics_ftime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_ftime, "field 'tv_logistics_ftime'", TextView.class);
    target.tv_spot = Utils.findRequiredViewAsType(source, R.id.tv_spot, "field 'tv_spot'", TextView.class);
    target.tv_icon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tv_icon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopLogisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above and throw.
    this.target = null;

    // After these assignments the holder no longer references its row's views.
    target.tv_lines = null;
    target.tv_logistics_title = null;
    target.tv_logistics_context = null;
    target.tv_logistics_ftime = null;
    target.tv_spot = null;
    target.tv_icon = null;
  }
}
