/*
 * Binds RegisterActivityOne's annotated view fields to views in its layout and clears them later.
 * The constructors find each field's view by id and cast it to the field's type. unbind sets every
 * field to null so the activity no longer holds the views, and a binding can be cleared only once.
 */
package com.torsavel.mall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class RegisterActivityOne_ViewBinding implements Unbinder {
  private RegisterActivityOne target;

  @UiThread
  public RegisterActivityOne_ViewBinding(RegisterActivityOne target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivityOne_ViewBinding(RegisterActivityOne target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not found or the view has a
    // different type.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnComplete'", Button.class);
    target.etProtocol = Utils.findRequiredViewAsType(source, R.id.et_protocol, "field 'etProtocol'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.etVertifycode = Utils.findRequiredViewAsType(source, R.id.et_vertifycode, "field 'etVertifycode'", EditText.class);
    target.tvGain = Utils.findRequiredViewAsType(source, R.id.tv_gain, "field 'tvGain'", TextView.class);
    target.tvOnplace = Utils.findRequiredViewAsType(source, R.id.tv_onplace, "field 'tvOnplace'", TextView.class);
    target.tvChangeplace = Utils.findRequiredViewAsType(source, R.id.tv_changeplace, "field 'tvChangeplace'", TextView.class);
    target.et_privacy = Utils.findRequiredViewAsType(source, R.id.et_privacy, "field 'et_privacy'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivityOne target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so after this call the binding holds
    // nothing.
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.btnComplete = null;
    target.etProtocol = null;
    target.etPhone = null;
    target.etPwd = null;
    target.etConfirmPwd = null;
    target.etInviteCode = null;
    target.etVertifycode = null;
    target.tvGain = null;
    target.tvOnplace = null;
    target.tvChangeplace = null;
    target.et_privacy = null;
  }
}
