/*
 * Binds seven views of a PinHomeActivity to its fields and later clears them. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches a given root.
 * Each id goes through findRequiredViewAsType, which throws if no view with that id is found, so
 * the layout in use must contain all seven. unbind nulls the target and every field, and a second
 * call throws because the target is already gone.
 */
package com.torsavel.mall.ui.activity.cps.pinduoudo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class PinHomeActivity_ViewBinding implements Unbinder {
  private PinHomeActivity target;

  @UiThread
  public PinHomeActivity_ViewBinding(PinHomeActivity target) {
    // The decor view is the root of the whole window, so any view the activity has set as content
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinHomeActivity_ViewBinding(PinHomeActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_pin_search = Utils.findRequiredViewAsType(source, R.id.iv_pin_search, "field 'iv_pin_search'", ImageView.class);
    target.iv_goTop = Utils.findRequiredViewAsType(source, R.id.iv_goTop, "field 'iv_goTop'", ImageView.class);
    target.tablayout2 = Utils.findRequiredViewAsType(source, R.id.tablayout2, "field 'tablayout2'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinHomeActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even while the activity object
    // itself lives on.
    target.recyclerview = null;
    target.refresh = null;
    target.rl_first = null;
    target.iv_back = null;
    target.iv_pin_search = null;
    target.iv_goTop = null;
    target.tablayout2 = null;
  }
}
