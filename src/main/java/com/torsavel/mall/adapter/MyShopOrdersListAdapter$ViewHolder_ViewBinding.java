/*
 * Binds the five views of a MyShopOrdersListAdapter.ViewHolder row: the constructor looks each one
 * up by id in the row view, checks its widget type and stores it in the holder, and unbind nulls
 * the same fields. The constructor must run before unbind, and unbind may run only once.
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

public class MyShopOrdersListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyShopOrdersListAdapter.ViewHolder target;

  @UiThread
  public MyShopOrdersListAdapter$ViewHolder_ViewBinding(MyShopOrdersListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the row layout or the view is of
    // another type, with the quoted field name in the message.
    target.imgGoodsImgUrl = Utils.findRequiredViewAsType(source, R.id.img_goods_img_url, "field 'imgGoodsImgUrl'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_speci = Utils.findRequiredViewAsType(source, R.id.tv_goods_speci, "field 'tv_goods_speci'", TextView.class);
    target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
    target.tv_predict_amount = Utils.findRequiredViewAsType(source, R.id.tv_predict_amount, "field 'tv_predict_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopOrdersListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind fails here rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoodsImgUrl = null;
    target.tv_goods_name = null;
    target.tv_goods_speci = null;
    target.tv_pay_amount = null;
    target.tv_predict_amount = null;
  }
}
