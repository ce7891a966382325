/*
 * Connects a SearchGoodsAdapter.ViewHolder to its row views. The constructor finds each of the
 * eight views by id in the row and stores it in the matching holder field. ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and the quoted field
 * text is used in that error message. unbind clears the holder reference and all eight fields, and
 * it may run only once.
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

public class SearchGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchGoodsAdapter.ViewHolder target;

  @UiThread
  public SearchGoodsAdapter$ViewHolder_ViewBinding(SearchGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivItempic = Utils.findRequiredViewAsType(source, R.id.iv_itempic, "field 'ivItempic'", ImageView.class);
    target.tvItemtitle = Utils.findRequiredViewAsType(source, R.id.tv_itemtitle, "field 'tvItemtitle'", TextView.class);
    target.tvItemendprice = Utils.findRequiredViewAsType(source, R.id.tv_itemendprice, "field 'tvItemendprice'", TextView.class);
    target.tvItemprice = Utils.findRequiredViewAsType(source, R.id.tv_itemprice, "field 'tvItemprice'", TextView.class);
    target.tvItemsale = Utils.findRequiredViewAsType(source, R.id.tv_itemsale, "field 'tvItemsale'", TextView.class);
    target.tvTkmoney = Utils.findRequiredViewAsType(source, R.id.tv_tkmoney, "field 'tvTkmoney'", TextView.class);
    target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
    target.tvCouponmoney = Utils.findRequiredViewAsType(source, R.id.tv_couponmoney, "field 'tvCouponmoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItempic = null;
    target.tvItemtitle = null;
    target.tvItemendprice = null;
    target.tvItemprice = null;
    target.tvItemsale = null;
    target.tvTkmoney = null;
    target.tvShopname = null;
    target.tvCouponmoney = null;
  }
}
