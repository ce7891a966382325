/*
 * Fills the five view fields of MyShopPaySuccessActivity by looking up each required view by its
 * id in a source view, and unbind sets them back to null. The one-argument constructor takes the
 * activity window's decor view as that source.
 */
package com.torsavel.mall.ui.activity.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyShopPaySuccessActivity_ViewBinding implements Unbinder {
  private MyShopPaySuccessActivity target;

  @UiThread
  public MyShopPaySuccessActivity_ViewBinding(MyShopPaySuccessActivity target) {
    // Delegates with the decor view, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopPaySuccessActivity_ViewBinding(MyShopPaySuccessActivity target, View source) {
    this.target = target;

    // Each lookup uses the given name in its error text if the id is missing or of the wrong type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_back_shop = Utils.findRequiredViewAsType(source, R.id.tv_back_shop, "field 'tv_back_shop'", TextView.class);
    target.tv_back_order = Utils.findRequiredViewAsType(source, R.id.tv_back_order, "field 'tv_back_order'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_pay_success = Utils.findRequiredViewAsType(source, R.id.tv_pay_success, "field 'tv_pay_success'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopPaySuccessActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields marks these bindings as cleared.
    this.target = null;

    target.recyclerview = null;
    target.tv_back_shop = null;
    target.tv_back_order = null;
    target.tv_back = null;
    target.tv_pay_success = null;
  }
}
