/*
 * Connects the four views of a MoneyRewardOrderListActivity layout to its fields and nulls them
 * again on unbind. The camelCase fields titleLeftBack and titleTextview are matched to the
 * underscore ids title_left_back and title_textview. Each lookup is required, so a missing id or
 * wrong view type throws during construction.
 */
package com.torsavel.mall.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class MoneyRewardOrderListActivity_ViewBinding implements Unbinder {
  private MoneyRewardOrderListActivity target;

  @UiThread
  public MoneyRewardOrderListActivity_ViewBinding(MoneyRewardOrderListActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyRewardOrderListActivity_ViewBinding(MoneyRewardOrderListActivity target,
      View source) {
    this.target = target;

    // recyclerview and refresh must be a RecyclerView and a SmartRefreshLayout in the layout, or
    // the type check throws.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyRewardOrderListActivity target = this.target;
    // A repeated unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
    target.titleLeftBack = null;
    target.titleTextview = null;
  }
}
