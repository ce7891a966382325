/*
 * Fills and clears OpincomelistActivity's six @BindView fields for ButterKnife. The constructor
 * looks up each id in the source view and assigns it, cast to the field's type, while unbind sets
 * every field back to null. findRequiredViewAsType throws if an id is missing or has the wrong
 * type, so the layout must contain all six views.
 */
package com.torsavel.mall.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class OpincomelistActivity_ViewBinding implements Unbinder {
    private OpincomelistActivity target;

    @UiThread
    public OpincomelistActivity_ViewBinding(OpincomelistActivity target) {
        // Uses the window's decor view as the root, so the views are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpincomelistActivity_ViewBinding(OpincomelistActivity target, View source) {
        this.target = target;

        target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpincomelistActivity target = this.target;
        // unbind works only once: it clears target, so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeftBack = null;
        target.titleTextview = null;
        target.refresh = null;
        target.tablayout = null;
        target.rvContent = null;
        target.llEmpty = null;
    }
}
