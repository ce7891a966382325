/*
 * Finds six views by id in the inflated layout and stores them in the matching fields of a
 * GuessLikeFragemnt: the content list, the refresh layout and four tab text views. unbind nulls
 * those same fields, so the fragment holds no views after its layout is gone.
 */
package com.torsavel.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class GuessLikeFragemnt_ViewBinding implements Unbinder {
  private GuessLikeFragemnt target;

  @UiThread
  public GuessLikeFragemnt_ViewBinding(GuessLikeFragemnt target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout or the view is not of the
    // given class. The string names the field for that error message.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tabomprehensive = Utils.findRequiredViewAsType(source, R.id.tab_comprehensive, "field 'tabomprehensive'", TextView.class);
    target.tabSales = Utils.findRequiredViewAsType(source, R.id.tab_sales, "field 'tabSales'", TextView.class);
    target.tabProfit = Utils.findRequiredViewAsType(source, R.id.tab_profit, "field 'tabProfit'", TextView.class);
    target.tabPrice = Utils.findRequiredViewAsType(source, R.id.tab_price, "field 'tabPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessLikeFragemnt target = this.target;
    // Only one unbind is allowed. target is cleared before the fields, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.refresh = null;
    target.tabomprehensive = null;
    target.tabSales = null;
    target.tabProfit = null;
    target.tabPrice = null;
  }
}
