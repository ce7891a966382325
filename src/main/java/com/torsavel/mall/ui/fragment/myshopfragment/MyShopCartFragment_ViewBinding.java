/*
 * Connects the fragment's @BindView fields to views in the inflated layout. The constructor looks
 * up each view by id, casts it to the field's type and stores it in the fragment. unbind sets
 * those same fields and the stored target to null, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.torsavel.mall.ui.fragment.myshopfragment;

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

public class MyShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null means unbind has already run.
   */
  private MyShopCartFragment target;

  @UiThread
  public MyShopCartFragment_ViewBinding(MyShopCartFragment target, View source) {
    this.target = target;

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
    // Copied to a local first so the fragment's fields can still be cleared after this.target is
    // set to null.
    MyShopCartFragment target = this.target;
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
