/*
 * Stores the RecyclerView and SmartRefreshLayout of MyShopPersonalFragemnt's layout in its
 * recyclerview and refresh fields, found by id, and nulls both fields in unbind().
 */
package com.torsavel.mall.ui.fragment.myshopfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class MyShopPersonalFragemnt_ViewBinding implements Unbinder {
  private MyShopPersonalFragemnt target;

  @UiThread
  public MyShopPersonalFragemnt_ViewBinding(MyShopPersonalFragemnt target, View source) {
    this.target = target;

    // Missing ids or wrong view classes make this throw, with the field name in the message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopPersonalFragemnt target = this.target;
    // unbind() is single use: this.target is nulled next, so any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
  }
}
