/*
 * Fills the five view fields of MyShopOrderListActivity by looking up their ids in a source view,
 * which is the window's decor view by default. Each lookup demands that the view exist and have
 * the field's type, and fails otherwise. unbind clears those fields and the stored target.
 */
package com.torsavel.mall.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class MyShopOrderListActivity_ViewBinding implements Unbinder {
  private MyShopOrderListActivity target;

  @UiThread
  public MyShopOrderListActivity_ViewBinding(MyShopOrderListActivity target) {
    // The decor view covers the whole window, so binding must happen after the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopOrderListActivity_ViewBinding(MyShopOrderListActivity target, View source) {
    this.target = target;

    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopOrderListActivity target = this.target;
    // target is set to null just below, so a second unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left_back = null;
    target.title_textview = null;
    target.recyclerview = null;
    target.refresh = null;
    target.llEmpty = null;
  }
}
