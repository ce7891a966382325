/*
 * Binds the title back button, title text, goods grid and refresh layout of a
 * SuNingGoodsListActivity to its fields, and clears them again in unbind. Lookups go through
 * findRequiredViewAsType, which throws if an id is not found under the root. A second unbind
 * throws because the target has already been cleared.
 */
package com.torsavel.mall.ui.activity.cps.suning;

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

public class SuNingGoodsListActivity_ViewBinding implements Unbinder {
  private SuNingGoodsListActivity target;

  @UiThread
  public SuNingGoodsListActivity_ViewBinding(SuNingGoodsListActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuNingGoodsListActivity_ViewBinding(SuNingGoodsListActivity target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.rvFormeTj = Utils.findRequiredViewAsType(source, R.id.rv_forme_tj, "field 'rvFormeTj'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuNingGoodsListActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleLeftBack = null;
    target.titleTextview = null;
    target.rvFormeTj = null;
    target.refresh = null;
  }
}
