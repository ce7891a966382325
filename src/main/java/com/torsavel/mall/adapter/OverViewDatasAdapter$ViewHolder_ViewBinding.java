/*
 * Wires an OverViewDatasAdapter.ViewHolder to its row view, looking up the title, total-profit and
 * line views by id into the holder's fields; unbind sets them back to null so the holder no longer
 * references those views.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

@SuppressWarnings("ALL")
public class OverViewDatasAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OverViewDatasAdapter.ViewHolder target;

  @UiThread
  public OverViewDatasAdapter$ViewHolder_ViewBinding(OverViewDatasAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverViewDatasAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call already cleared target; each binding is
    // released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTotalProfit = null;
    target.llLine = null;
  }
}
