/*
 * Assigns WphHomeActivity's eight list, refresh, header, tab, back-to-top and empty-state fields
 * from the layout by id, and clears them in unbind.
 */
package com.torsavel.mall.ui.activity.cps.weipinhui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class WphHomeActivity_ViewBinding implements Unbinder {
  private WphHomeActivity target;

  @UiThread
  public WphHomeActivity_ViewBinding(WphHomeActivity target) {
    // Uses the decor view as the root, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WphHomeActivity_ViewBinding(WphHomeActivity target, View source) {
    this.target = target;

    // Any id missing from the layout, or bound to another view type, makes construction fail with
    // an exception naming the field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
    target.iv_pin_search = Utils.findRequiredViewAsType(source, R.id.iv_pin_search, "field 'iv_pin_search'", ImageView.class);
    target.tablayout2 = Utils.findRequiredViewAsType(source, R.id.tablayout2, "field 'tablayout2'", TabLayout.class);
    target.iv_goTop = Utils.findRequiredViewAsType(source, R.id.iv_goTop, "field 'iv_goTop'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WphHomeActivity target = this.target;
    // Throws on a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eight fields bound above; keep both lists in step when adding a view.
    target.recyclerview = null;
    target.refresh = null;
    target.iv_back = null;
    target.rl_first = null;
    target.iv_pin_search = null;
    target.tablayout2 = null;
    target.iv_goTop = null;
    target.llEmpty = null;
  }
}
