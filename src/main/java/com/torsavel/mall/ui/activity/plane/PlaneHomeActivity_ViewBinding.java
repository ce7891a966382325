/*
 * Binds the plane home screen's views into PlaneHomeActivity's fields and clears them again. The
 * one-argument constructor searches under the activity window's decor view, so the activity's
 * content view must already be set. The two-argument form accepts any root view. Each lookup goes
 * through ButterKnife's Utils, which throws an exception carrying the quoted field description
 * when an id is absent or its view has another type. unbind nulls the same seventeen fields and
 * may succeed only once per binding object.
 */
package com.torsavel.mall.ui.activity.plane;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;
import com.youth.banner.Banner;

public class PlaneHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; it becomes null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private PlaneHomeActivity target;

  @UiThread
  public PlaneHomeActivity_ViewBinding(PlaneHomeActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's hierarchy
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneHomeActivity_ViewBinding(PlaneHomeActivity target, View source) {
    this.target = target;

    // Assignments run in this order, and the first failing lookup throws, leaving every later
    // field unset.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_plane_class = Utils.findRequiredViewAsType(source, R.id.tv_plane_class, "field 'tv_plane_class'", TextView.class);
    target.is_children = Utils.findRequiredViewAsType(source, R.id.is_children, "field 'is_children'", TextView.class);
    target.is_baby = Utils.findRequiredViewAsType(source, R.id.is_baby, "field 'is_baby'", TextView.class);
    target.ll_is_children = Utils.findRequiredViewAsType(source, R.id.ll_is_children, "field 'll_is_children'", LinearLayout.class);
    target.ll_is_baby = Utils.findRequiredViewAsType(source, R.id.ll_is_baby, "field 'll_is_baby'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_start_address = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tv_start_address'", TextView.class);
    target.tv_end_address = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tv_end_address'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.nsv_scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'nsv_scrollview'", NestedScrollView.class);
    // The declared type is the Banner widget, so the view with this id must be a Banner or a
    // subclass of it, or the lookup fails.
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", Banner.class);
    target.rl_plane_first = Utils.findRequiredViewAsType(source, R.id.rl_plane_first, "field 'rl_plane_first'", RelativeLayout.class);
    target.tv_plane_order = Utils.findRequiredViewAsType(source, R.id.tv_plane_order, "field 'tv_plane_order'", TextView.class);
    target.iv_plane_image = Utils.findRequiredViewAsType(source, R.id.iv_plane_image, "field 'iv_plane_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call stops at the check above instead
    // of nulling again.
    this.target = null;

    // Dropping the view references lets the view tree be collected even while the activity object
    // is still reachable.
    target.iv_back = null;
    target.tablayout = null;
    target.tv_start_date = null;
    target.tv_plane_class = null;
    target.is_children = null;
    target.is_baby = null;
    target.ll_is_children = null;
    target.ll_is_baby = null;
    target.recyclerview = null;
    target.tv_start_address = null;
    target.tv_end_address = null;
    target.tv_search = null;
    target.nsv_scrollview = null;
    target.bannerContainer = null;
    target.rl_plane_first = null;
    target.tv_plane_order = null;
    target.iv_plane_image = null;
  }
}
