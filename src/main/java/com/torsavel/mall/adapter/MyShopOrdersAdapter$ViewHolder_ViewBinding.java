/*
 * Connects one order card's views to its holder: the nested goods list, order number, price
 * summary, status label, delete button, the action bar and its two buttons. Each field is found by
 * id in the card's view and must exist with the declared class, or building the holder throws.
 * Unbind releases all eight references and can run only once.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyShopOrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyShopOrdersAdapter.ViewHolder target;

  @UiThread
  public MyShopOrdersAdapter$ViewHolder_ViewBinding(MyShopOrdersAdapter.ViewHolder target, View source) {
    this.target = target;

    // The nested RecyclerView is bound like the text views; its adapter and layout manager are set
    // later, on each bind of the outer adapter.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_pay_data = Utils.findRequiredViewAsType(source, R.id.tv_pay_data, "field 'tv_pay_data'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_delete_order = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tv_delete_order'", TextView.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    target.tv_view_logistics = Utils.findRequiredViewAsType(source, R.id.tv_view_logistics, "field 'tv_view_logistics'", TextView.class);
    target.tv_confirm_receipt = Utils.findRequiredViewAsType(source, R.id.tv_confirm_receipt, "field 'tv_confirm_receipt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopOrdersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here is what makes a second unbind reach the exception above.
    this.target = null;

    target.recyclerview = null;
    target.tv_pay_data = null;
    target.tv_order_price = null;
    target.tv_order_type = null;
    target.tv_delete_order = null;
    target.ll_isgosn = null;
    target.tv_view_logistics = null;
    target.tv_confirm_receipt = null;
  }
}
