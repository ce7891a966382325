/*
 * Connects YXShopPayActivity's view fields to the views in its layout and later releases them.
 * Construction finds each required id under a root view and stores the typed view on the activity.
 * unbind() sets every one of those fields back to null and can run only once per binding, because
 * a second call finds no target and throws.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class YXShopPayActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); null afterwards marks the binding as cleared.
   */
  private YXShopPayActivity target;

  @UiThread
  public YXShopPayActivity_ViewBinding(YXShopPayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YXShopPayActivity_ViewBinding(YXShopPayActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description in its message, if the id is absent
    // under source or the view is not of the given class. A layout change that drops or retypes
    // one of these views therefore breaks binding here.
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
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    target.rlWeiixn = Utils.findRequiredViewAsType(source, R.id.rl_weiixn, "field 'rlWeiixn'", RelativeLayout.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YXShopPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind() hits the check above instead of running
    // again.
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
    target.rlMoney = null;
    target.rlWeiixn = null;
    target.rlAlipay = null;
  }
}
