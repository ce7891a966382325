/*
 * Butter Knife binding for YxShopJxAdapter.ListHolder. The constructor finds the six required
 * views in the row by id and assigns them to the holder's fields, failing if one is missing or of
 * the wrong type. unbind clears those fields again.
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

public class YxShopJxAdapter$ListHolder_ViewBinding implements Unbinder {
  private YxShopJxAdapter.ListHolder target;

  @UiThread
  public YxShopJxAdapter$ListHolder_ViewBinding(YxShopJxAdapter.ListHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is absent, so a layout
    // that lacks any of these ids fails at bind time.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_recommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'iv_recommend'", ImageView.class);
    target.tv_manage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    target.tv_use_integral = Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'tv_use_integral'", TextView.class);
    target.tv_integral_price = Utils.findRequiredViewAsType(source, R.id.tv_integral_price, "field 'tv_integral_price'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YxShopJxAdapter.ListHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price = null;
    target.iv_recommend = null;
    target.tv_manage = null;
    target.tv_use_integral = null;
    target.tv_integral_price = null;
    target.tv_original_price = null;
  }
}
