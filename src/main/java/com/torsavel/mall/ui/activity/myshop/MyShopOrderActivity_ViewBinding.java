/*
 * Binds the activity's six view fields to their views by id, and clears them again on unbind. The
 * one-argument constructor searches the activity's window decor view. Each lookup requires the
 * view to exist with the given type, so a layout without one of these ids fails while binding
 * rather than later. unbind may run only once; a second call throws because target has been
 * cleared.
 */
package com.torsavel.mall.ui.activity.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class MyShopOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private MyShopOrderActivity target;

  @UiThread
  public MyShopOrderActivity_ViewBinding(MyShopOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopOrderActivity_ViewBinding(MyShopOrderActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view is missing or has another
    // type.
    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopOrderActivity target = this.target;
    // A second unbind call throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left_back = null;
    target.title_textview = null;
    target.tablayout = null;
    target.recyclerview = null;
    target.ll_isgosn = null;
    target.refresh = null;
  }
}
