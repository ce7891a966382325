/*
 * Connects each @BindView field of MyShopSureOrderActivity to its view by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument form takes any root view. Every lookup is required, so a layout lacking one of the
 * ids makes ButterKnife throw instead of leaving a null field.
 */
package com.torsavel.mall.ui.activity.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyShopSureOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; afterwards null marks the binding as cleared.
   */
  private MyShopSureOrderActivity target;

  @UiThread
  public MyShopSureOrderActivity_ViewBinding(MyShopSureOrderActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopSureOrderActivity_ViewBinding(MyShopSureOrderActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error message if the view is missing or of another
    // type.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_submint_order = Utils.findRequiredViewAsType(source, R.id.tv_submint_order, "field 'tv_submint_order'", TextView.class);
    target.rl_add_address = Utils.findRequiredViewAsType(source, R.id.rl_add_address, "field 'rl_add_address'", RelativeLayout.class);
    target.rl_add_address2 = Utils.findRequiredViewAsType(source, R.id.rl_add_address2, "field 'rl_add_address2'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile_number = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tv_mobile_number'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_tags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tv_tags'", TextView.class);
    target.tv_money_order = Utils.findRequiredViewAsType(source, R.id.tv_money_order, "field 'tv_money_order'", TextView.class);
    target.tv_all_num = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tv_all_num'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_use_integral = Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'tv_use_integral'", TextView.class);
    target.tv_total_blance = Utils.findRequiredViewAsType(source, R.id.tv_total_blance, "field 'tv_total_blance'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopSureOrderActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.titleLeftBack = null;
    target.titleTextview = null;
    target.recyclerview = null;
    target.tv_submint_order = null;
    target.rl_add_address = null;
    target.rl_add_address2 = null;
    target.tv_name = null;
    target.tv_mobile_number = null;
    target.tv_address = null;
    target.tv_tags = null;
    target.tv_money_order = null;
    target.tv_all_num = null;
    target.tv_integral = null;
    target.tv_money = null;
    target.tv_use_integral = null;
    target.tv_total_blance = null;
    target.tv_freight = null;
  }
}
