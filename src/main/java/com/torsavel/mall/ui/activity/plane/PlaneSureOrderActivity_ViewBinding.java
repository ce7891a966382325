/*
 * Binds the order-confirmation activity's views. Each view is looked up by resource id and stored
 * in the activity's package-visible fields, and unbind clears those same fields again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches
 * whatever root it is given, so the activity's content must already be set before either runs. The
 * binding keeps the activity in target until unbind, and unbind can succeed only once.
 */
package com.torsavel.mall.ui.activity.plane;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class PlaneSureOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the already-cleared
   * marker.
   */
  private PlaneSureOrderActivity target;

  /**
   * Delegates to the two-argument constructor with the whole window as the search root, so
   * setContentView must have run first or the first lookup fails.
   */
  @UiThread
  public PlaneSureOrderActivity_ViewBinding(PlaneSureOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills all 28 fields in declaration order. findRequiredViewAsType throws IllegalStateException,
   * quoting the field description string in its message, when the id is absent under source or the
   * view is not of the requested class, so the first such view stops the remaining assignments.
   */
  @UiThread
  public PlaneSureOrderActivity_ViewBinding(PlaneSureOrderActivity target, View source) {
    this.target = target;

    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_add_passenger = Utils.findRequiredViewAsType(source, R.id.tv_add_passenger, "field 'tv_add_passenger'", TextView.class);
    target.title_start = Utils.findRequiredViewAsType(source, R.id.title_start, "field 'title_start'", TextView.class);
    target.title_end = Utils.findRequiredViewAsType(source, R.id.title_end, "field 'title_end'", TextView.class);
    target.tv_clear_passenger = Utils.findRequiredViewAsType(source, R.id.tv_clear_passenger, "field 'tv_clear_passenger'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.ll_open = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'll_open'", LinearLayout.class);
    target.rl_title_bar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rl_title_bar'", RelativeLayout.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.rl_submint_order = Utils.findRequiredViewAsType(source, R.id.rl_submint_order, "field 'rl_submint_order'", RelativeLayout.class);
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
    target.ll_rule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'll_rule'", LinearLayout.class);
    target.tv_plane_class_info = Utils.findRequiredViewAsType(source, R.id.tv_plane_class_info, "field 'tv_plane_class_info'", TextView.class);
    target.tv_add_one_day = Utils.findRequiredViewAsType(source, R.id.tv_add_one_day, "field 'tv_add_one_day'", TextView.class);
    target.tv_cbcn = Utils.findRequiredViewAsType(source, R.id.tv_cbcn, "field 'tv_cbcn'", TextView.class);
    target.tv_submint_order = Utils.findRequiredViewAsType(source, R.id.tv_submint_order, "field 'tv_submint_order'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_ticket_num = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'tv_ticket_num'", TextView.class);
    target.tv_ticketTime = Utils.findRequiredViewAsType(source, R.id.tv_ticketTime, "field 'tv_ticketTime'", TextView.class);
    target.tv_isopen = Utils.findRequiredViewAsType(source, R.id.tv_isopen, "field 'tv_isopen'", TextView.class);
    target.tv_postage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tv_postage'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_invoice_type = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tv_invoice_type'", TextView.class);
    target.ll_is_invoice = Utils.findRequiredViewAsType(source, R.id.ll_is_invoice, "field 'll_is_invoice'", LinearLayout.class);
    target.rl_invoice = Utils.findRequiredViewAsType(source, R.id.rl_invoice, "field 'rl_invoice'", RelativeLayout.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
  }

  /**
   * Drops every view reference so the activity no longer holds its view tree through these fields;
   * a second call throws instead of silently succeeding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before the views are cleared, which makes any
    // later call hit the guard on the next line.
    PlaneSureOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor set; a field added there must also be nulled here,
    // or it keeps its view after unbind.
    target.title_left_back = null;
    target.recyclerview = null;
    target.tv_add_passenger = null;
    target.title_start = null;
    target.title_end = null;
    target.tv_clear_passenger = null;
    target.et_name = null;
    target.et_phone = null;
    target.ll_open = null;
    target.rl_title_bar = null;
    target.tv_info = null;
    target.rl_submint_order = null;
    target.rl_first = null;
    target.ll_rule = null;
    target.tv_plane_class_info = null;
    target.tv_add_one_day = null;
    target.tv_cbcn = null;
    target.tv_submint_order = null;
    target.tv_all_price = null;
    target.tv_ticket_num = null;
    target.tv_ticketTime = null;
    target.tv_isopen = null;
    target.tv_postage = null;
    target.tv_address = null;
    target.tv_invoice_type = null;
    target.ll_is_invoice = null;
    target.rl_invoice = null;
    target.rl_address = null;
  }
}
