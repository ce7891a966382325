/*
 * Looks up the four text views of one integral-detail row inside its inflated layout and stores
 * them on the row's holder, then releases them on unbind. The holder's fields stay set from
 * construction until unbind is called once.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyShopIntegralDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyShopIntegralDetailsAdapter.ViewHolder target;

  @UiThread
  public MyShopIntegralDetailsAdapter$ViewHolder_ViewBinding(MyShopIntegralDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_frozen = Utils.findRequiredViewAsType(source, R.id.tv_frozen, "field 'tv_frozen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopIntegralDetailsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_amount = null;
    target.tv_frozen = null;
  }
}
