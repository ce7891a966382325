/*
 * Binds the nine view fields of MyCustomerServiceActivity to views looked up by id, and clears
 * them on unbind. These are its title bar, message list and five topic panels. The activity's
 * layout must already be in place when a constructor runs, because every lookup has to succeed.
 */
package com.torsavel.mall.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyCustomerServiceActivity_ViewBinding implements Unbinder {
  private MyCustomerServiceActivity target;

  @UiThread
  public MyCustomerServiceActivity_ViewBinding(MyCustomerServiceActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomerServiceActivity_ViewBinding(MyCustomerServiceActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws an error that names the field.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.title_right_iv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'title_right_iv'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_about_me = Utils.findRequiredViewAsType(source, R.id.ll_about_me, "field 'll_about_me'", LinearLayout.class);
    target.ll_about_goods = Utils.findRequiredViewAsType(source, R.id.ll_about_goods, "field 'll_about_goods'", LinearLayout.class);
    target.ll_about_orders = Utils.findRequiredViewAsType(source, R.id.ll_about_orders, "field 'll_about_orders'", LinearLayout.class);
    target.ll_about_withdrawal = Utils.findRequiredViewAsType(source, R.id.ll_about_withdrawal, "field 'll_about_withdrawal'", LinearLayout.class);
    target.ll_about_commission = Utils.findRequiredViewAsType(source, R.id.ll_about_commission, "field 'll_about_commission'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomerServiceActivity target = this.target;
    // Guards against a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity must not use them afterwards.
    target.titleLeftBack = null;
    target.titleTextview = null;
    target.title_right_iv = null;
    target.recyclerview = null;
    target.ll_about_me = null;
    target.ll_about_goods = null;
    target.ll_about_orders = null;
    target.ll_about_withdrawal = null;
    target.ll_about_commission = null;
  }
}
