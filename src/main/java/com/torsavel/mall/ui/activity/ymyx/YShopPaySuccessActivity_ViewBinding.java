/*
 * Connects the five view fields of YShopPaySuccessActivity to views found by id under a root view,
 * and clears them again on unbind(). The single-argument constructor searches the activity's whole
 * window, so the content layout must already be set. Each lookup is required and throws if the id
 * is missing or the view has another class. unbind() works once; a second call throws, because the
 * stored target is already null.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class YShopPaySuccessActivity_ViewBinding implements Unbinder {
    private YShopPaySuccessActivity target;

    @UiThread
    public YShopPaySuccessActivity_ViewBinding(YShopPaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YShopPaySuccessActivity_ViewBinding(YShopPaySuccessActivity target, View source) {
        // The reference is kept only so unbind() can null the same five fields later.
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tv_back_shop = Utils.findRequiredViewAsType(source, R.id.tv_back_shop, "field 'tv_back_shop'", TextView.class);
        target.tv_back_order = Utils.findRequiredViewAsType(source, R.id.tv_back_order, "field 'tv_back_order'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.tv_pay_success = Utils.findRequiredViewAsType(source, R.id.tv_pay_success, "field 'tv_pay_success'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YShopPaySuccessActivity target = this.target;
        // A null target means this binding was already cleared, and calling again is an error
        // rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.tv_back_shop = null;
        target.tv_back_order = null;
        target.tv_back = null;
        target.tv_pay_success = null;
    }
}
