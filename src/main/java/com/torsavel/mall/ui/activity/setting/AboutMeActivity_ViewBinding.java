/*
 * Connects AboutMeActivity's five view fields to views found by id and clears them again in
 * unbind. The one-argument constructor searches the activity window's decor view; the two-argument
 * one searches any root it is given. Each findRequiredViewAsType call fails, naming the quoted
 * field, if the id is absent or the view has the wrong class.
 */
package com.torsavel.mall.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
    private AboutMeActivity target;

    @UiThread
    public AboutMeActivity_ViewBinding(AboutMeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutMeActivity_ViewBinding(AboutMeActivity target, View source) {
        this.target = target;

        target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
        target.ll_privacy = Utils.findRequiredViewAsType(source, R.id.ll_privacy, "field 'll_privacy'", LinearLayout.class);
        target.ll_protocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'll_protocol'", LinearLayout.class);
        target.ll_about_me = Utils.findRequiredViewAsType(source, R.id.ll_about_me, "field 'll_about_me'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutMeActivity target = this.target;
        // unbind works only once: target is nulled on the first call, so a second call throws
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeftBack = null;
        target.titleTextview = null;
        target.ll_privacy = null;
        target.ll_protocol = null;
        target.ll_about_me = null;
    }
}
