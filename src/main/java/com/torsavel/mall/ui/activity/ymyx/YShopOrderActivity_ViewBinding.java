/*
 * Fills the seven @BindView fields of YShopOrderActivity by looking up each layout ID in a root
 * view and casting it to the field's type, then clears them on unbind. The one-argument
 * constructor uses the activity window's decor view as that root.
 */
package com.torsavel.mall.ui.activity.ymyx;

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

public class YShopOrderActivity_ViewBinding implements Unbinder {
  private YShopOrderActivity target;

  @UiThread
  public YShopOrderActivity_ViewBinding(YShopOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YShopOrderActivity_ViewBinding(YShopOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the ID is absent or the
    // view has another type, so the layout must contain all seven views.
    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rv_cps = Utils.findRequiredViewAsType(source, R.id.rv_cps, "field 'rv_cps'", RecyclerView.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YShopOrderActivity target = this.target;
    // unbind may run only once: target is cleared first, so a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left_back = null;
    target.title_textview = null;
    target.tablayout = null;
    target.recyclerview = null;
    target.rv_cps = null;
    target.ll_isgosn = null;
    target.refresh = null;
  }
}
