/*
 * Connects YShopAddressActivity's seven view fields to views in its layout and clears them again.
 * The one-argument constructor uses the activity window's decor view as the root for the lookups.
 * Each lookup goes through Butter Knife's findRequiredViewAsType, which fails with the field name
 * if the id is missing or the view has the wrong type.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class YShopAddressActivity_ViewBinding implements Unbinder {
  private YShopAddressActivity target;

  @UiThread
  public YShopAddressActivity_ViewBinding(YShopAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YShopAddressActivity_ViewBinding(YShopAddressActivity target, View source) {
    this.target = target;

    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.tv_add_address = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.btn_add_address = Utils.findRequiredViewAsType(source, R.id.btn_add_address, "field 'btn_add_address'", Button.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YShopAddressActivity target = this.target;
    // A second unbind call finds target already null and throws, because target is cleared before
    // the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left_back = null;
    target.title_textview = null;
    target.tv_add_address = null;
    target.recyclerview = null;
    target.refresh = null;
    target.btn_add_address = null;
    target.ll_isgosn = null;
  }
}
