/*
 * Connects the activity's eight @BindView fields to views found under a root view. Each lookup
 * finds the id in the source and casts it to the field's type, throwing an error that names the
 * field if the view is missing or of another type. unbind nulls the same fields and clears the
 * stored target.
 */
package com.torsavel.mall.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;
import com.torsavel.mall.widget.XCRoundImageViewByXfermode;

public class StrategyHomeActivity_ViewBinding implements Unbinder {
    private StrategyHomeActivity target;

    @UiThread
    public StrategyHomeActivity_ViewBinding(StrategyHomeActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StrategyHomeActivity_ViewBinding(StrategyHomeActivity target, View source) {
        this.target = target;

        target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
        target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.iv_videoview = Utils.findRequiredViewAsType(source, R.id.iv_videoview, "field 'iv_videoview'", XCRoundImageViewByXfermode.class);
        target.rl_isshow = Utils.findRequiredViewAsType(source, R.id.rl_isshow, "field 'rl_isshow'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tv_go_app = Utils.findRequiredViewAsType(source, R.id.tv_go_app, "field 'tv_go_app'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StrategyHomeActivity target = this.target;
        // A second unbind throws because the first call cleared target. Nulling the fields drops
        // the activity's references to the bound views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_left_back = null;
        target.title_textview = null;
        target.tablayout = null;
        target.iv_videoview = null;
        target.rl_isshow = null;
        target.webView = null;
        target.recyclerview = null;
        target.tv_go_app = null;
    }
}
