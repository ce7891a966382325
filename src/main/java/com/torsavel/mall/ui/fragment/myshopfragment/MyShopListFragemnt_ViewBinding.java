/*
 * Binds the recyclerview, refresh and tv_value views of a MyShopListFragemnt from a root view into
 * its fields, and on unbind() nulls them and drops the fragment. Each lookup fails with an
 * exception naming the field if its ID is missing or the view is of another type. A second
 * unbind() throws IllegalStateException, because the stored target is already null.
 */
package com.torsavel.mall.ui.fragment.myshopfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class MyShopListFragemnt_ViewBinding implements Unbinder {
  private MyShopListFragemnt target;

  @UiThread
  public MyShopListFragemnt_ViewBinding(MyShopListFragemnt target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopListFragemnt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
    target.tv_value = null;
  }
}
