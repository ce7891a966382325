/*
 * Assigns the thirteen view fields of PlaneDetailActivity from a view tree and clears them on
 * unbind. The one-argument constructor uses the activity window's decor view as the search root,
 * so the layout must already be inflated. Each lookup throws if the id is absent or the view is
 * not of the expected class, naming the field in its message.
 */
package com.torsavel.mall.ui.activity.plane;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class PlaneDetailActivity_ViewBinding implements Unbinder {
  private PlaneDetailActivity target;

  @UiThread
  public PlaneDetailActivity_ViewBinding(PlaneDetailActivity target) {
    // The decor view holds the content set through setContentView, so every bound id must belong
    // to the activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneDetailActivity_ViewBinding(PlaneDetailActivity target, View source) {
    this.target = target;

    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    // The lookup checks against the support-library RecyclerView imported here, so the layout must
    // declare that same class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_details_info = Utils.findRequiredViewAsType(source, R.id.tv_details_info, "field 'tv_details_info'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_start_city = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tv_start_city'", TextView.class);
    target.tv_end_city = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tv_end_city'", TextView.class);
    target.tv_plane_class_info = Utils.findRequiredViewAsType(source, R.id.tv_plane_class_info, "field 'tv_plane_class_info'", TextView.class);
    target.title_start = Utils.findRequiredViewAsType(source, R.id.title_start, "field 'title_start'", TextView.class);
    target.title_end = Utils.findRequiredViewAsType(source, R.id.title_end, "field 'title_end'", TextView.class);
    target.iv_plane_image = Utils.findRequiredViewAsType(source, R.id.iv_plane_image, "field 'iv_plane_image'", ImageView.class);
    target.tv_plane_class_name = Utils.findRequiredViewAsType(source, R.id.tv_plane_class_name, "field 'tv_plane_class_name'", TextView.class);
  }

  /**
   * unbind works once: target is cleared before the fields, so any later call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlaneDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbind; any use of
    // them later throws NullPointerException.
    target.title_left_back = null;
    target.recyclerview = null;
    target.tv_details_info = null;
    target.tv_start_time = null;
    target.tv_date = null;
    target.tv_end_time = null;
    target.tv_start_city = null;
    target.tv_end_city = null;
    target.tv_plane_class_info = null;
    target.title_start = null;
    target.title_end = null;
    target.iv_plane_image = null;
    target.tv_plane_class_name = null;
  }
}
