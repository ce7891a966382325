/*
 * Binds and releases the views of one cart row holder. The constructor looks up eleven views by id
 * in the row's root view and assigns each one to the holder field of the same name. The views
 * cover the selection toggle, the title, the spec, the price, the item container, the minus and
 * plus controls, the quantity text, the product image and the stock overlay with its label. unbind
 * nulls all eleven fields and drops the target. A second unbind throws, because the cleared target
 * is taken as proof that the binding is already released.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyShopCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; null after unbind.
   */
  private MyShopCartAdapter.ViewHolder target;

  @UiThread
  public MyShopCartAdapter$ViewHolder_ViewBinding(MyShopCartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from source or the view
    // found there is not the expected class, so the cart row layout must define every one of these
    // ids.
    target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_goods_speci = Utils.findRequiredViewAsType(source, R.id.tv_goods_speci, "field 'tv_goods_speci'", TextView.class);
    target.tv_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tv_vip_price'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    // The minus and plus controls are bound as RelativeLayout, so the layout must use that type
    // for both ids or the lookup fails.
    target.goodsRule_minusRelative = Utils.findRequiredViewAsType(source, R.id.goodsRule_minusRelative, "field 'goodsRule_minusRelative'", RelativeLayout.class);
    target.goodsRule_addRelative = Utils.findRequiredViewAsType(source, R.id.goodsRule_addRelative, "field 'goodsRule_addRelative'", RelativeLayout.class);
    target.goodsRule_numTv = Utils.findRequiredViewAsType(source, R.id.goodsRule_numTv, "field 'goodsRule_numTv'", TextView.class);
    target.iv_goods_img = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'iv_goods_img'", ImageView.class);
    target.rl_isshow = Utils.findRequiredViewAsType(source, R.id.rl_isshow, "field 'rl_isshow'", RelativeLayout.class);
    target.tv_is_stock = Utils.findRequiredViewAsType(source, R.id.tv_is_stock, "field 'tv_is_stock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopCartAdapter.ViewHolder target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are nulled, so this binding stops referencing the
    // holder.
    this.target = null;

    target.tv_selected = null;
    target.tv_title = null;
    target.tv_goods_speci = null;
    target.tv_vip_price = null;
    target.ll_item = null;
    target.goodsRule_minusRelative = null;
    target.goodsRule_addRelative = null;
    target.goodsRule_numTv = null;
    target.iv_goods_img = null;
    target.rl_isshow = null;
    target.tv_is_stock = null;
  }
}
