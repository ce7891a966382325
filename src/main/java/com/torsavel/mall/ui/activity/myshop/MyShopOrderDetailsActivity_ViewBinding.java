/*
 * Binds the views of a shop order details screen to fields of MyShopOrderDetailsActivity and later
 * releases them. The constructor looks up each view by resource id under a root view, checks it
 * against the field's declared class and stores it in the matching activity field. unbind then
 * sets every one of those fields back to null. Binding must come before unbinding, and each
 * binding can be unbound only once, because unbind throws after the target reference has been
 * cleared.
 */
package com.torsavel.mall.ui.activity.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyShopOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind runs; a null value marks the binding as
   * already released, which is what unbind checks.
   */
  private MyShopOrderDetailsActivity target;

  @UiThread
  public MyShopOrderDetailsActivity_ViewBinding(MyShopOrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopOrderDetailsActivity_ViewBinding(MyShopOrderDetailsActivity target, View source) {
    // Stored before any lookup so that unbind can reach the same activity later.
    this.target = target;

    // Each lookup throws rather than leaving a field null when the id is absent under source or
    // the view is not of the given class. The quoted string only names the field in that error
    // message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_submint_order = Utils.findRequiredViewAsType(source, R.id.tv_submint_order, "field 'tv_submint_order'", TextView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_order_state_msg = Utils.findRequiredViewAsType(source, R.id.tv_order_state_msg, "field 'tv_order_state_msg'", TextView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    target.tv_colse_order = Utils.findRequiredViewAsType(source, R.id.tv_colse_order, "field 'tv_colse_order'", TextView.class);
    target.tv_delete_order = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tv_delete_order'", TextView.class);
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", TextView.class);
    target.rl_button = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rl_button'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile_number = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tv_mobile_number'", TextView.class);
    target.tv_tags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tv_tags'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.total_amount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'total_amount'", TextView.class);
    target.total_use_integral = Utils.findRequiredViewAsType(source, R.id.total_use_integral, "field 'total_use_integral'", TextView.class);
    target.toal_actual_pay = Utils.findRequiredViewAsType(source, R.id.toal_actual_pay, "field 'toal_actual_pay'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_total_use_integral = Utils.findRequiredViewAsType(source, R.id.tv_total_use_integral, "field 'tv_total_use_integral'", TextView.class);
    target.tv_youxiang = Utils.findRequiredViewAsType(source, R.id.tv_youxiang, "field 'tv_youxiang'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_copy_number = Utils.findRequiredViewAsType(source, R.id.tv_copy_number, "field 'tv_copy_number'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_deal_time = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tv_deal_time'", TextView.class);
    target.tv_delivery_time = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tv_delivery_time'", TextView.class);
    // These containers are bound as LinearLayout, so the matching layout elements must be that
    // class or a subclass of it, or the lookup fails.
    target.ll_isgosn1 = Utils.findRequiredViewAsType(source, R.id.ll_isgosn1, "field 'll_isgosn1'", LinearLayout.class);
    target.ll_isgosn2 = Utils.findRequiredViewAsType(source, R.id.ll_isgosn2, "field 'll_isgosn2'", LinearLayout.class);
    target.ll_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'll_pay_type'", LinearLayout.class);
    target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
    target.ll_deliver_time = Utils.findRequiredViewAsType(source, R.id.ll_deliver_time, "field 'll_deliver_time'", LinearLayout.class);
    target.ll_success_time = Utils.findRequiredViewAsType(source, R.id.ll_success_time, "field 'll_success_time'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super.unbind so that these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before any view field is touched, so a
    // second call hits the null check and throws instead of repeating the work.
    MyShopOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views; any later read of these
    // fields in the activity returns null, so code that runs after unbind must not use them.
    target.recyclerview = null;
    target.tv_submint_order = null;
    target.tv_order_state = null;
    target.tv_order_state_msg = null;
    target.tv_gold = null;
    target.tv_colse_order = null;
    target.tv_delete_order = null;
    target.title_back = null;
    target.rl_button = null;
    target.tv_name = null;
    target.tv_mobile_number = null;
    target.tv_tags = null;
    target.tv_address = null;
    target.total_amount = null;
    target.total_use_integral = null;
    target.toal_actual_pay = null;
    target.tv_freight = null;
    target.tv_pay_type = null;
    target.tv_total_use_integral = null;
    target.tv_youxiang = null;
    target.tv_order_number = null;
    target.tv_copy_number = null;
    target.tv_create_time = null;
    target.tv_pay_time = null;
    target.tv_deal_time = null;
    target.tv_delivery_time = null;
    target.ll_isgosn1 = null;
    target.ll_isgosn2 = null;
    target.ll_pay_type = null;
    target.ll_pay_time = null;
    target.ll_deliver_time = null;
    target.ll_success_time = null;
  }
}
