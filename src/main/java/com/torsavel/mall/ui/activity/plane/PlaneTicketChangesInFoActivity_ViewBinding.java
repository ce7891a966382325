/*
 * Connects the views of the plane ticket change screen to the fields of
 * PlaneTicketChangesInFoActivity, then releases them. A constructor looks up each view once by
 * resource id under a given root and assigns it to the matching field. unbind() sets those fields
 * back to null. Call them in that order, once each, on the UI thread.
 */
package com.torsavel.mall.ui.activity.plane;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

/**
 * Holds the bound activity until unbind(); a null target marks the binding as spent.
 */
public class PlaneTicketChangesInFoActivity_ViewBinding implements Unbinder {
  private PlaneTicketChangesInFoActivity target;

  @UiThread
  public PlaneTicketChangesInFoActivity_ViewBinding(PlaneTicketChangesInFoActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set or every
    // lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneTicketChangesInFoActivity_ViewBinding(PlaneTicketChangesInFoActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, raises an error that
    // quotes the string given here. Layout ids and field types must stay in step with these lines.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_arr_date = Utils.findRequiredViewAsType(source, R.id.tv_arr_date, "field 'tv_arr_date'", TextView.class);
    target.tv_fay_time = Utils.findRequiredViewAsType(source, R.id.tv_fay_time, "field 'tv_fay_time'", TextView.class);
    target.tv_start_city = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tv_start_city'", TextView.class);
    target.tv_end_city = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tv_end_city'", TextView.class);
    target.tv_plane_class_info = Utils.findRequiredViewAsType(source, R.id.tv_plane_class_info, "field 'tv_plane_class_info'", TextView.class);
    target.tv_cbcn = Utils.findRequiredViewAsType(source, R.id.tv_cbcn, "field 'tv_cbcn'", TextView.class);
    target.tv_passenger = Utils.findRequiredViewAsType(source, R.id.tv_passenger, "field 'tv_passenger'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.tv_submint_order = Utils.findRequiredViewAsType(source, R.id.tv_submint_order, "field 'tv_submint_order'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneTicketChangesInFoActivity target = this.target;
    // A second unbind() fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its own reference to the activity as well.
    this.target = null;

    target.titleLeftBack = null;
    target.title_textview = null;
    target.tv_order_type = null;
    target.order_no = null;
    target.tv_info = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_arr_date = null;
    target.tv_fay_time = null;
    target.tv_start_city = null;
    target.tv_end_city = null;
    target.tv_plane_class_info = null;
    target.tv_cbcn = null;
    target.tv_passenger = null;
    target.tv_rule = null;
    target.tv_submint_order = null;
  }
}
