/*
 * Binds the six @BindView fields of MyProfitDetailedActivity to views found by id under a root
 * view, and sets them back to null in unbind.
 */
package com.torsavel.mall.ui.activity.wallet;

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

public class MyProfitDetailedActivity_ViewBinding implements Unbinder {
    private MyProfitDetailedActivity target;

    @UiThread
    public MyProfitDetailedActivity_ViewBinding(MyProfitDetailedActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyProfitDetailedActivity_ViewBinding(MyProfitDetailedActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is of another class;
        // the quoted field name goes into that error.
        target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
        target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyProfitDetailedActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.title_left_back = null;
        target.title_textview = null;
        target.tablayout = null;
        target.recyclerview = null;
        target.refresh = null;
        target.ll_isgosn = null;
    }
}
