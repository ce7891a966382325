/*
 * Assigns the WeChat binding screen's seven bound view fields from the layout and clears them on
 * unbind. Each lookup is required, so a missing id or a view of the wrong type fails with an
 * exception naming the field, and unbind nulls exactly the fields the constructor filled.
 */
package com.torsavel.mall.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;
import com.torsavel.mall.widget.PhoneEditText;

public class WXBindingActivity_ViewBinding implements Unbinder {
    private WXBindingActivity target;

    @UiThread
    public WXBindingActivity_ViewBinding(WXBindingActivity target) {
        // Defaults the search root to the window's decor view, which covers the activity's whole
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WXBindingActivity_ViewBinding(WXBindingActivity target, View source) {
        this.target = target;

        target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
        // The field btnNext is filled from the view with id btn_commit.
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnNext'", Button.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", PhoneEditText.class);
        target.tvOnplace = Utils.findRequiredViewAsType(source, R.id.tv_onplace, "field 'tvOnplace'", TextView.class);
        target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WXBindingActivity target = this.target;
        // Calling unbind twice throws; setting this.target to null first makes this check fail on
        // any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeftBack = null;
        target.titleTextview = null;
        target.btnNext = null;
        target.etPhone = null;
        target.tvOnplace = null;
        target.iv_empty = null;
        target.tv_tips = null;
    }
}
