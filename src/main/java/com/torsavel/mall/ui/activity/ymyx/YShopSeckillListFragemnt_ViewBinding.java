/*
 * Binds the views of YShopSeckillListFragemnt with ButterKnife. The constructor looks up the
 * refresh layout, the empty panel and the list in the given view and stores them in the target's
 * fields. unbind clears those fields.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class YShopSeckillListFragemnt_ViewBinding implements Unbinder {
  private YShopSeckillListFragemnt target;

  @UiThread
  public YShopSeckillListFragemnt_ViewBinding(YShopSeckillListFragemnt target, View source) {
    this.target = target;

    // If a required id is missing or has another type, findRequiredViewAsType throws, naming the
    // field in the message.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YShopSeckillListFragemnt target = this.target;
    // A second unbind throws, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.llEmpty = null;
    target.recyclerView = null;
  }
}
