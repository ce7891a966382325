/*
 * Connects the login screen's view fields to views in its layout and later releases them. The
 * constructor looks up each id under a root view and assigns it to the matching field on the
 * target activity, and unbind nulls those same fields, so both methods must cover the same set of
 * fields.
 */
package com.torsavel.mall.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;
import com.torsavel.mall.widget.PhoneEditText;

public class NewLoginActivity_ViewBinding implements Unbinder {
    private NewLoginActivity target;

    @UiThread
    public NewLoginActivity_ViewBinding(NewLoginActivity target) {
        // With no root given, the whole window's decor view is searched, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewLoginActivity_ViewBinding(NewLoginActivity target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", PhoneEditText.class);
        target.tvChangeplace = Utils.findRequiredViewAsType(source, R.id.tv_changeplace, "field 'tvChangeplace'", TextView.class);
        target.ll_bark = Utils.findRequiredViewAsType(source, R.id.ll_bark, "field 'll_bark'", LinearLayout.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        // The field llLoginbywechat is filled from the view with id iv_loginbywechat, typed as an
        // ImageView.
        target.llLoginbywechat = Utils.findRequiredViewAsType(source, R.id.iv_loginbywechat, "field 'llLoginbywechat'", ImageView.class);
        target.etProtocol = Utils.findRequiredViewAsType(source, R.id.et_protocol, "field 'etProtocol'", TextView.class);
        target.et_privacy = Utils.findRequiredViewAsType(source, R.id.et_privacy, "field 'et_privacy'", TextView.class);
        target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewLoginActivity target = this.target;
        // A second call fails here instead of clearing the fields again; the target reference is
        // dropped before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.tvChangeplace = null;
        target.ll_bark = null;
        target.btnLogin = null;
        target.llLoginbywechat = null;
        target.etProtocol = null;
        target.et_privacy = null;
        target.iv_empty = null;
    }
}
