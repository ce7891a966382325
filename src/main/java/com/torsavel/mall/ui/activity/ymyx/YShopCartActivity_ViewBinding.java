/*
 * Binds the views of YShopCartActivity's layout to its fields and later releases them. The
 * constructor looks up twelve views by resource id and assigns each to the matching field of the
 * activity. unbind() then sets those same twelve fields to null. The held target reference also
 * marks whether the binding is still active.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class YShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value means the bindings were already
   * released, which unbind() checks first.
   */
  private YShopCartActivity target;

  @UiThread
  public YShopCartActivity_ViewBinding(YShopCartActivity target) {
    // Searches from the window's decor view, so the whole activity hierarchy is scanned; the
    // layout must already be set with setContentView, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YShopCartActivity_ViewBinding(YShopCartActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class; the quoted text only names the field in that error message.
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
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", ImageView.class);
    target.ll_isheji = Utils.findRequiredViewAsType(source, R.id.ll_isheji, "field 'll_isheji'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YShopCartActivity target = this.target;
    // Calling unbind() a second time fails at once instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity object from holding its views after unbinding.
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
    target.title_back = null;
    target.ll_isheji = null;
  }
}
