/*
 * Binds and releases the views of one shipping-address row holder. The constructor looks up seven
 * views by id inside the row's root view and stores each one in the matching holder field. unbind
 * later sets the same fields back to null. A binding can be cleared only once, because the first
 * unbind drops the target and any later call throws.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyShopAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MyShopAddressAdapter.ViewHolder target;

  @UiThread
  public MyShopAddressAdapter$ViewHolder_ViewBinding(MyShopAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing from source or
    // the view has a different type, so the row layout must contain all seven ids.
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    target.tv_issure = Utils.findRequiredViewAsType(source, R.id.tv_issure, "field 'tv_issure'", TextView.class);
    target.tv_isred = Utils.findRequiredViewAsType(source, R.id.tv_isred, "field 'tv_isred'", TextView.class);
    target.tv_address_msg = Utils.findRequiredViewAsType(source, R.id.tv_address_msg, "field 'tv_address_msg'", TextView.class);
    target.tv_tags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tv_tags'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopAddressAdapter.ViewHolder target = this.target;
    // Clearing twice is treated as a misuse error instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the holder.
    this.target = null;

    target.tv_username = null;
    target.ll_delete = null;
    target.tv_issure = null;
    target.tv_isred = null;
    target.tv_address_msg = null;
    target.tv_tags = null;
    target.tv_phone = null;
  }
}
