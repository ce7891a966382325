/*
 * Copies four required views from a layout into MyCancelOrdersFragment's bound fields and clears
 * them later. The constructor looks up each view by id and casts it; findRequiredViewAsType throws
 * when the id is missing or the view has the wrong type. unbind nulls the stored target first and
 * then each field, so a binding can be unbound only once.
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

public class MyCancelOrdersFragment_ViewBinding implements Unbinder {
    private MyCancelOrdersFragment target;

    @UiThread
    public MyCancelOrdersFragment_ViewBinding(MyCancelOrdersFragment target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tv_order_btn = Utils.findRequiredViewAsType(source, R.id.tv_order_btn, "field 'tv_order_btn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCancelOrdersFragment target = this.target;
        // This check fails on any repeat unbind, because the line below has already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.refresh = null;
        target.llEmpty = null;
        target.tv_order_btn = null;
    }
}
