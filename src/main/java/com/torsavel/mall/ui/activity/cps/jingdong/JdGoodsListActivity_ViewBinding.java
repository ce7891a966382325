/*
 * Binds the four views of JdGoodsListActivity by resource id and clears them again. The
 * constructor stores each view found under source into the activity's field, throwing
 * IllegalStateException if an id is missing or its view is of another class. unbind nulls the same
 * four fields and the held activity, and throws if called a second time.
 */
package com.torsavel.mall.ui.activity.cps.jingdong;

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

public class JdGoodsListActivity_ViewBinding implements Unbinder {
  private JdGoodsListActivity target;

  @UiThread
  public JdGoodsListActivity_ViewBinding(JdGoodsListActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JdGoodsListActivity_ViewBinding(JdGoodsListActivity target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.rvFormeTj = Utils.findRequiredViewAsType(source, R.id.rv_forme_tj, "field 'rvFormeTj'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JdGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.rvFormeTj = null;
    target.refresh = null;
  }
}
