/*
 * Attaches the five views of a MyShopSureOrderAdapter.ViewHolder row. The constructor finds each
 * view by id in the row view, checks its widget type and stores it in the holder. unbind nulls
 * those fields so the holder no longer refers to the views. unbind must follow the constructor and
 * can run only once.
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

public class MyShopSureOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyShopSureOrderAdapter.ViewHolder target;

  @UiThread
  public MyShopSureOrderAdapter$ViewHolder_ViewBinding(MyShopSureOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of a different class throws right away, naming the field in the
    // message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_goods_speci = Utils.findRequiredViewAsType(source, R.id.tv_goods_speci, "field 'tv_goods_speci'", TextView.class);
    target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
    target.tv_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tv_vip_price'", TextView.class);
    target.iv_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'iv_goods_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopSureOrderAdapter.ViewHolder target = this.target;
    // Because target is nulled first, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_goods_speci = null;
    target.tv_goods_num = null;
    target.tv_vip_price = null;
    target.iv_goods_image = null;
  }
}
