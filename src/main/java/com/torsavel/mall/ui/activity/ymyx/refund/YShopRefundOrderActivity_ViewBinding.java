/*
 * Assigns the title, back-button, tab and pager views of YShopRefundOrderActivity by id lookup,
 * and clears them on unbind. A missing or wrongly typed view makes the lookup throw. Unbinding a
 * second time is an error.
 */
package com.torsavel.mall.ui.activity.ymyx.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class YShopRefundOrderActivity_ViewBinding implements Unbinder {
  private YShopRefundOrderActivity target;

  @UiThread
  public YShopRefundOrderActivity_ViewBinding(YShopRefundOrderActivity target) {
    // Searches the activity window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YShopRefundOrderActivity_ViewBinding(YShopRefundOrderActivity target, View source) {
    // Kept so unbind can null the same activity's fields.
    this.target = target;

    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YShopRefundOrderActivity target = this.target;
    // Fails if bindings were already cleared, because target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so that the binding no longer holds the activity.
    this.target = null;

    target.title_left_back = null;
    target.title_textview = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
