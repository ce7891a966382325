/*
 * Finds seven views in the inflated layout and assigns them to MomFragemnt's bound fields: the
 * list, the refresh layout, three sort tabs, the layout switch image and the screen bar used as
 * the popup anchor. Each lookup throws if its id is absent or has a different view type, so the
 * layout must contain all seven. unbind sets each of those fields back to null.
 */
package com.torsavel.mall.ui.fragment;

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

public class MomFragemnt_ViewBinding implements Unbinder {
  private MomFragemnt target;

  @UiThread
  public MomFragemnt_ViewBinding(MomFragemnt target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tabomprehensive1 = Utils.findRequiredViewAsType(source, R.id.tab_comprehensive1, "field 'tabomprehensive1'", TextView.class);
    target.tabSales1 = Utils.findRequiredViewAsType(source, R.id.tab_sales1, "field 'tabSales1'", TextView.class);
    target.tabPrice1 = Utils.findRequiredViewAsType(source, R.id.tab_price1, "field 'tabPrice1'", TextView.class);
    target.iv_switch1 = Utils.findRequiredViewAsType(source, R.id.iv_switch1, "field 'iv_switch1'", ImageView.class);
    target.ll_screen1 = Utils.findRequiredViewAsType(source, R.id.ll_screen1, "field 'll_screen1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomFragemnt target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.refresh = null;
    target.tabomprehensive1 = null;
    target.tabSales1 = null;
    target.tabPrice1 = null;
    target.iv_switch1 = null;
    target.ll_screen1 = null;
  }
}
