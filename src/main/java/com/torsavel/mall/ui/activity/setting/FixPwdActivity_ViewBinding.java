/*
 * Looks up eight views of a FixPwdActivity by resource id, stores them in that activity's fields,
 * and later sets them back to null. The one-argument constructor searches from the window's decor
 * view.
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

public class FixPwdActivity_ViewBinding implements Unbinder {
  private FixPwdActivity target;

  @UiThread
  public FixPwdActivity_ViewBinding(FixPwdActivity target) {
    // Hands off to the two-argument constructor with the root view of the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixPwdActivity_ViewBinding(FixPwdActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the layout has no view with this id, or if the view
    // is of another class.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.title_right_btnq = Utils.findRequiredViewAsType(source, R.id.title_right_btnq, "field 'title_right_btnq'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVertifycode = Utils.findRequiredViewAsType(source, R.id.et_vertifycode, "field 'etVertifycode'", EditText.class);
    target.tvGain = Utils.findRequiredViewAsType(source, R.id.tv_gain, "field 'tvGain'", TextView.class);
    target.etNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", EditText.class);
    target.iv_delede = Utils.findRequiredViewAsType(source, R.id.iv_delede, "field 'iv_delede'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixPwdActivity target = this.target;
    // A second unbind fails here. The activity reference is cleared before the eight fields are
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.title_right_btnq = null;
    target.etPhone = null;
    target.etVertifycode = null;
    target.tvGain = null;
    target.etNewpwd = null;
    target.iv_delede = null;
  }
}
