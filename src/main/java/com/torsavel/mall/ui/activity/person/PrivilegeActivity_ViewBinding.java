/*
 * Fills and clears PrivilegeActivity's seven @BindView fields for ButterKnife, including the icon
 * grid, the animated image and the banner. The constructor looks up each id in the source view and
 * assigns it, cast to the field's type, while unbind sets every field back to null.
 * findRequiredViewAsType throws if an id is missing or has the wrong type, so the layout must
 * contain all seven views.
 */
package com.torsavel.mall.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;
import com.youth.banner.Banner;

public class PrivilegeActivity_ViewBinding implements Unbinder {
    private PrivilegeActivity target;

    @UiThread
    public PrivilegeActivity_ViewBinding(PrivilegeActivity target) {
        // Uses the window's decor view as the root, so the views are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivilegeActivity_ViewBinding(PrivilegeActivity target, View source) {
        this.target = target;

        target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.iv_animation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'iv_animation'", ImageView.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivilegeActivity target = this.target;
        // unbind works only once: it clears target, so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeftBack = null;
        target.titleTextview = null;
        target.tv_title = null;
        target.tablayout = null;
        target.recyclerview = null;
        target.iv_animation = null;
        target.bannerContainer = null;
    }
}
