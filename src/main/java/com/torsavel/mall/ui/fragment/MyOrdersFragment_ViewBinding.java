/*
 * Fills MyOrdersFragment's four annotated view fields from the layout and clears them when the
 * view goes away. findRequiredViewAsType finds each view by id and checks its class, throwing if
 * either fails. unbind clears the target reference before the fields, so each binding object can
 * be unbound only one time.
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

public class MyOrdersFragment_ViewBinding implements Unbinder {
    private MyOrdersFragment target;

    @UiThread
    public MyOrdersFragment_ViewBinding(MyOrdersFragment target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tv_order_btn = Utils.findRequiredViewAsType(source, R.id.tv_order_btn, "field 'tv_order_btn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrdersFragment target = this.target;
        // A null target means unbind already ran, and calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.refresh = null;
        target.llEmpty = null;
        target.tv_order_btn = null;
    }
}
