/*
 * Wires a MyPayedOrdersFragment to its inflated views. The constructor looks up four views by id
 * in source and stores them in the fragment's fields, and unbind clears those fields again. unbind
 * may run only once per binding, because the first call drops the stored target.
 */
package com.torsavel.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class MyPayedOrdersFragment_ViewBinding implements Unbinder {
  private MyPayedOrdersFragment target;

  @UiThread
  public MyPayedOrdersFragment_ViewBinding(MyPayedOrdersFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source or
    // the view has another class.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tv_order_btn = Utils.findRequiredViewAsType(source, R.id.tv_order_btn, "field 'tv_order_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPayedOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.refresh = null;
    target.llEmpty = null;
    target.tv_order_btn = null;
  }
}
