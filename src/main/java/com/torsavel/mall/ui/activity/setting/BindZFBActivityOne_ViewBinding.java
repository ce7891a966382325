/*
 * Connects BindZFBActivityOne's eleven view fields to views found by id and clears them all in
 * unbind. The single-argument constructor searches the activity window's decor view; the other
 * searches any root passed in. Each findRequiredViewAsType call fails, naming the quoted field, if
 * the id is absent or the view is not the expected class, so the layout must contain all eleven
 * ids.
 */
package com.torsavel.mall.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class BindZFBActivityOne_ViewBinding implements Unbinder {
    private BindZFBActivityOne target;

    @UiThread
    public BindZFBActivityOne_ViewBinding(BindZFBActivityOne target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindZFBActivityOne_ViewBinding(BindZFBActivityOne target, View source) {
        // The target is kept so unbind can later null these same fields.
        this.target = target;

        target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
        target.title_right_btnq = Utils.findRequiredViewAsType(source, R.id.title_right_btnq, "field 'title_right_btnq'", TextView.class);
        target.etRelname = Utils.findRequiredViewAsType(source, R.id.et_relname, "field 'etRelname'", EditText.class);
        target.etZfbAccount = Utils.findRequiredViewAsType(source, R.id.et_zfb_account, "field 'etZfbAccount'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_vertifycode, "field 'etVertifyCode'", EditText.class);
        target.tvGain = Utils.findRequiredViewAsType(source, R.id.tv_gain, "field 'tvGain'", TextView.class);
        target.iv_delede = Utils.findRequiredViewAsType(source, R.id.iv_delede, "field 'iv_delede'", ImageView.class);
        target.iv_delede2 = Utils.findRequiredViewAsType(source, R.id.iv_delede2, "field 'iv_delede2'", ImageView.class);
        target.iv_delede1 = Utils.findRequiredViewAsType(source, R.id.iv_delede1, "field 'iv_delede1'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindZFBActivityOne target = this.target;
        // A second unbind throws, because the first call clears target. The fields are nulled
        // afterwards, so the activity no longer holds its views once unbind has run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeftBack = null;
        target.titleTextview = null;
        target.title_right_btnq = null;
        target.etRelname = null;
        target.etZfbAccount = null;
        target.etPhone = null;
        target.etVertifyCode = null;
        target.tvGain = null;
        target.iv_delede = null;
        target.iv_delede2 = null;
        target.iv_delede1 = null;
    }
}
