/*
 * Butter Knife binding for MyShopPayActivity. The constructor finds each annotated view by id
 * under the source view and stores it in the matching activity field; findRequiredViewAsType
 * throws if a view is missing or has the wrong type. unbind sets all of those fields back to null.
 */
package com.torsavel.mall.ui.activity.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyShopPayActivity_ViewBinding implements Unbinder {
  private MyShopPayActivity target;

  @UiThread
  public MyShopPayActivity_ViewBinding(MyShopPayActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopPayActivity_ViewBinding(MyShopPayActivity target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.tv_remaining_time = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tv_remaining_time'", TextView.class);
    target.tv_submint_order = Utils.findRequiredViewAsType(source, R.id.tv_submint_order, "field 'tv_submint_order'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.is_my_money = Utils.findRequiredViewAsType(source, R.id.is_my_money, "field 'is_my_money'", TextView.class);
    target.tv_money_order = Utils.findRequiredViewAsType(source, R.id.tv_money_order, "field 'tv_money_order'", TextView.class);
    target.tv_pay_text = Utils.findRequiredViewAsType(source, R.id.tv_pay_text, "field 'tv_pay_text'", TextView.class);
    target.sw_wechat = Utils.findRequiredViewAsType(source, R.id.sw_wechat, "field 'sw_wechat'", TextView.class);
    target.sw_alipay = Utils.findRequiredViewAsType(source, R.id.sw_alipay, "field 'sw_alipay'", TextView.class);
    target.sw_unionpay_card = Utils.findRequiredViewAsType(source, R.id.sw_unionpay_card, "field 'sw_unionpay_card'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopPayActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call is rejected even though the local
    // copy still points at the activity.
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.tv_remaining_time = null;
    target.tv_submint_order = null;
    target.tv_money = null;
    target.is_my_money = null;
    target.tv_money_order = null;
    target.tv_pay_text = null;
    target.sw_wechat = null;
    target.sw_alipay = null;
    target.sw_unionpay_card = null;
  }
}
