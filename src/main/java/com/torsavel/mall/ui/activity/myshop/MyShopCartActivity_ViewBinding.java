/*
 * Connects MyShopCartActivity's annotated view fields to the views in a layout, and releases them
 * again. The constructor looks up each id under the given root view and assigns it to the matching
 * field of the target. unbind clears those fields and drops the target reference. The one-argument
 * constructor uses the activity's window decor view as the root, so it must run after the
 * activity's content view has been set.
 */
package com.torsavel.mall.ui.activity.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class MyShopCartActivity_ViewBinding implements Unbinder {
  private MyShopCartActivity target;

  @UiThread
  public MyShopCartActivity_ViewBinding(MyShopCartActivity target) {
    // Delegates with the whole window's decor view as the search root, so every id below must
    // already be inflated into the activity at this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopCartActivity_ViewBinding(MyShopCartActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class; the quoted field name appears in that error, so a layout change surfaces here at bind
    // time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tv_administration = Utils.findRequiredViewAsType(source, R.id.tv_administration, "field 'tv_administration'", TextView.class);
    target.tv_jiesuan = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan, "field 'tv_jiesuan'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_stroll_around = Utils.findRequiredViewAsType(source, R.id.tv_stroll_around, "field 'tv_stroll_around'", TextView.class);
    target.ll_isshow = Utils.findRequiredViewAsType(source, R.id.ll_isshow, "field 'll_isshow'", LinearLayout.class);
    target.rl_isshow = Utils.findRequiredViewAsType(source, R.id.rl_isshow, "field 'rl_isshow'", RelativeLayout.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
    target.ll_isheji = Utils.findRequiredViewAsType(source, R.id.ll_isheji, "field 'll_isheji'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopCartActivity target = this.target;
    // The target reference doubles as the bound flag: a second unbind finds it null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
    target.tv_administration = null;
    target.tv_jiesuan = null;
    target.recycler = null;
    target.tv_stroll_around = null;
    target.ll_isshow = null;
    target.rl_isshow = null;
    target.tv_all_price = null;
    target.tv_selected = null;
    target.ll_isheji = null;
  }
}
