/*
 * Connects each annotated view field of PlaneRetreatTicketActivity to the view with the matching
 * id under a root view, and clears those fields on unbind. Utils.findRequiredViewAsType looks up
 * each id and casts the result. It throws an exception naming the field when a view is missing or
 * of another class, so the layout must hold all fourteen ids with these types. The activity
 * reference is kept until unbind, which may run only once.
 */
package com.torsavel.mall.ui.activity.plane;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class PlaneRetreatTicketActivity_ViewBinding implements Unbinder {
  private PlaneRetreatTicketActivity target;

  @UiThread
  public PlaneRetreatTicketActivity_ViewBinding(PlaneRetreatTicketActivity target) {
    // With no explicit root, the window's decor view is searched, so this form only works once the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneRetreatTicketActivity_ViewBinding(PlaneRetreatTicketActivity target, View source) {
    // Stored so unbind can later null this same activity's fields.
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_start_city = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tv_start_city'", TextView.class);
    target.tv_end_city = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tv_end_city'", TextView.class);
    target.tv_plane_class_info = Utils.findRequiredViewAsType(source, R.id.tv_plane_class_info, "field 'tv_plane_class_info'", TextView.class);
    target.rg_reason = Utils.findRequiredViewAsType(source, R.id.rg_reason, "field 'rg_reason'", RadioGroup.class);
    target.ll_passenger = Utils.findRequiredViewAsType(source, R.id.ll_passenger, "field 'll_passenger'", LinearLayout.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.tv_refund_fee = Utils.findRequiredViewAsType(source, R.id.tv_refund_fee, "field 'tv_refund_fee'", TextView.class);
    target.tv_retreat_price = Utils.findRequiredViewAsType(source, R.id.tv_retreat_price, "field 'tv_retreat_price'", TextView.class);
    target.tv_submint_order = Utils.findRequiredViewAsType(source, R.id.tv_submint_order, "field 'tv_submint_order'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneRetreatTicketActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this object no longer holds the
    // activity even while unbind is running.
    this.target = null;

    // Once these are null, the views can be collected while the activity object lives on; any
    // later use of these fields meets null.
    target.titleLeftBack = null;
    target.title_textview = null;
    target.tv_info = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_start_city = null;
    target.tv_end_city = null;
    target.tv_plane_class_info = null;
    target.rg_reason = null;
    target.ll_passenger = null;
    target.tv_rule = null;
    target.tv_refund_fee = null;
    target.tv_retreat_price = null;
    target.tv_submint_order = null;
  }
}
