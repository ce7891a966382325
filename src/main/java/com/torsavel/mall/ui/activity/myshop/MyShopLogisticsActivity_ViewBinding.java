/*
 * Fills MyShopLogisticsActivity's five BindView fields by finding each id under a root view,
 * checking its type and assigning it. unbind drops the target and sets every one of those fields
 * back to null.
 */
package com.torsavel.mall.ui.activity.myshop;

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

public class MyShopLogisticsActivity_ViewBinding implements Unbinder {
  private MyShopLogisticsActivity target;

  @UiThread
  public MyShopLogisticsActivity_ViewBinding(MyShopLogisticsActivity target) {
    // Without an explicit root, the decor view of the Activity's window is searched, so the layout
    // must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopLogisticsActivity_ViewBinding(MyShopLogisticsActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is absent or the view is not of the given class.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopLogisticsActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.recyclerview = null;
    target.refresh = null;
    target.llEmpty = null;
  }
}
