/*
 * Finds the price, image, title, integral and after-integral price views of one recommended-goods
 * card by id in the inflated view and assigns them to its holder; unbind nulls them again. A view
 * missing from the layout, or of another type, makes the lookup throw while the holder is built.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyShopJxAdapter$ListHolder_ViewBinding implements Unbinder {
  private MyShopJxAdapter.ListHolder target;

  @UiThread
  public MyShopJxAdapter$ListHolder_ViewBinding(MyShopJxAdapter.ListHolder target, View source) {
    this.target = target;

    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_recommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'iv_recommend'", ImageView.class);
    target.tv_manage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    target.tv_use_integral = Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'tv_use_integral'", TextView.class);
    target.tv_integral_price = Utils.findRequiredViewAsType(source, R.id.tv_integral_price, "field 'tv_integral_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopJxAdapter.ListHolder target = this.target;
    // Clearing target before the fields means a repeated unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price = null;
    target.iv_recommend = null;
    target.tv_manage = null;
    target.tv_use_integral = null;
    target.tv_integral_price = null;
  }
}
