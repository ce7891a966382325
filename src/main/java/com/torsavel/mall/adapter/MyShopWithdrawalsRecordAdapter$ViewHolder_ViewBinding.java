/*
 * Binds the title, time and amount TextViews of a MyShopWithdrawalsRecordAdapter.ViewHolder row.
 * The constructor finds and type-checks each view by id and stores it, and unbind drops those
 * references. A second unbind throws, because target is cleared on the first call.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyShopWithdrawalsRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyShopWithdrawalsRecordAdapter.ViewHolder target;

  @UiThread
  public MyShopWithdrawalsRecordAdapter$ViewHolder_ViewBinding(
      MyShopWithdrawalsRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws here with the field name in the
    // message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopWithdrawalsRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_amount = null;
  }
}
