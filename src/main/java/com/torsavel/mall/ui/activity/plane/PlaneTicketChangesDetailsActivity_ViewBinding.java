/*
 * Connects fifteen view fields of PlaneTicketChangesDetailsActivity to views found by id under a
 * root view: a RecyclerView, a LinearLayout, an ImageView and twelve TextViews. Each lookup goes
 * through Utils.findRequiredViewAsType, which throws an exception naming the field when the id is
 * absent or the view has another class. The layout must therefore contain every id listed here
 * with a matching type. unbind nulls the same fields again and can be called only once per
 * binding.
 */
package com.torsavel.mall.ui.activity.plane;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class PlaneTicketChangesDetailsActivity_ViewBinding implements Unbinder {
  private PlaneTicketChangesDetailsActivity target;

  @UiThread
  public PlaneTicketChangesDetailsActivity_ViewBinding(PlaneTicketChangesDetailsActivity target) {
    // Without an explicit root, the whole decor view of the activity's window is searched, so this
    // must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneTicketChangesDetailsActivity_ViewBinding(PlaneTicketChangesDetailsActivity target, View source) {
    // Kept so that unbind can reach the same activity later and clear its fields.
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_arr_date = Utils.findRequiredViewAsType(source, R.id.tv_arr_date, "field 'tv_arr_date'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_fay_time = Utils.findRequiredViewAsType(source, R.id.tv_fay_time, "field 'tv_fay_time'", TextView.class);
    target.tv_start_city = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tv_start_city'", TextView.class);
    target.tv_end_city = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tv_end_city'", TextView.class);
    target.tv_cbcn = Utils.findRequiredViewAsType(source, R.id.tv_cbcn, "field 'tv_cbcn'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_orderPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice, "field 'tv_orderPrice'", TextView.class);
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
    target.ll_isshow = Utils.findRequiredViewAsType(source, R.id.ll_isshow, "field 'll_isshow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneTicketChangesDetailsActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is released before the fields are cleared, so this binding no longer
    // keeps the activity reachable.
    this.target = null;

    // After this, every bound field of the activity is null, and any code that still touches these
    // views fails with a null reference.
    target.recyclerview = null;
    target.titleLeftBack = null;
    target.tv_info = null;
    target.tv_arr_date = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_fay_time = null;
    target.tv_start_city = null;
    target.tv_end_city = null;
    target.tv_cbcn = null;
    target.tv_phone = null;
    target.tv_order_type = null;
    target.tv_orderPrice = null;
    target.order_no = null;
    target.ll_isshow = null;
  }
}
