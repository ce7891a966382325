/*
 * Fills each view field of PlaneOrderDetailsActivity by looking up its id in a view tree, and
 * clears those fields again on unbind. The one-argument constructor passes the window's decor view
 * to the two-argument one, which performs all the lookups. target holds the activity between
 * binding and unbind, and a null target marks the bindings as already cleared.
 */
package com.torsavel.mall.ui.activity.plane;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class PlaneOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; unbind uses null to detect a repeated
   * call.
   */
  private PlaneOrderDetailsActivity target;

  @UiThread
  public PlaneOrderDetailsActivity_ViewBinding(PlaneOrderDetailsActivity target) {
    // The decor view is the root that holds the activity's content, so the layout must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree contains all the listed ids; each lookup must succeed for
   * construction to finish.
   */
  @UiThread
  public PlaneOrderDetailsActivity_ViewBinding(PlaneOrderDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or its view is not of the given class;
    // the quoted description names the field in that error.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_orderPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice, "field 'tv_orderPrice'", TextView.class);
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_arr_date = Utils.findRequiredViewAsType(source, R.id.tv_arr_date, "field 'tv_arr_date'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_fay_time = Utils.findRequiredViewAsType(source, R.id.tv_fay_time, "field 'tv_fay_time'", TextView.class);
    target.tv_start_city = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tv_start_city'", TextView.class);
    target.tv_end_city = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tv_end_city'", TextView.class);
    target.tv_cbcn = Utils.findRequiredViewAsType(source, R.id.tv_cbcn, "field 'tv_cbcn'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.tv_another_one = Utils.findRequiredViewAsType(source, R.id.tv_another_one, "field 'tv_another_one'", TextView.class);
    target.tv_new_pay = Utils.findRequiredViewAsType(source, R.id.tv_new_pay, "field 'tv_new_pay'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_specialRules = Utils.findRequiredViewAsType(source, R.id.tv_specialRules, "field 'tv_specialRules'", TextView.class);
    target.rl_consignment = Utils.findRequiredViewAsType(source, R.id.rl_consignment, "field 'rl_consignment'", RelativeLayout.class);
    target.tv_bottom_tab = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tab, "field 'tv_bottom_tab'", RelativeLayout.class);
    // ll_isshow is bound like the others, even though the activity's shown code never reads it.
    target.ll_isshow = Utils.findRequiredViewAsType(source, R.id.ll_isshow, "field 'll_isshow'", LinearLayout.class);
    target.ll_over = Utils.findRequiredViewAsType(source, R.id.ll_over, "field 'll_over'", LinearLayout.class);
    target.rl_retreat_ticket = Utils.findRequiredViewAsType(source, R.id.rl_retreat_ticket, "field 'rl_retreat_ticket'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call this method, because it clears the fields declared
   * here.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlaneOrderDetailsActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind sees null and throws.
    this.target = null;

    // After unbind, every bound field on the activity is null, so any later access to these views
    // fails with a NullPointerException.
    target.titleLeftBack = null;
    target.tv_order_type = null;
    target.tv_orderPrice = null;
    target.order_no = null;
    target.tv_info = null;
    target.tv_arr_date = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_fay_time = null;
    target.tv_start_city = null;
    target.tv_end_city = null;
    target.tv_cbcn = null;
    target.recyclerview = null;
    target.tv_phone = null;
    target.tv_rule = null;
    target.tv_another_one = null;
    target.tv_new_pay = null;
    target.tv_tips = null;
    target.tv_specialRules = null;
    target.rl_consignment = null;
    target.tv_bottom_tab = null;
    target.ll_isshow = null;
    target.ll_over = null;
    target.rl_retreat_ticket = null;
  }
}
