/*
 * Fills the thirteen annotated view fields of LoginTwoActivity from a source view, using required,
 * type-checked lookups. unbind clears them again. One instance serves one activity, and unbind may
 * run only once.
 */
package com.torsavel.mall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class LoginTwoActivity_ViewBinding implements Unbinder {
  private LoginTwoActivity target;

  @UiThread
  public LoginTwoActivity_ViewBinding(LoginTwoActivity target) {
    // The single-argument constructor uses the window's decor view as the search root, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginTwoActivity_ViewBinding(LoginTwoActivity target, View source) {
    this.target = target;

    // Each lookup requires the ID to exist and the view to have the stated class. The quoted text
    // names the field in the exception raised when either condition fails.
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tvForget'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.tvLoginbypwd = Utils.findRequiredViewAsType(source, R.id.tv_loginbypwd, "field 'tvLoginbypwd'", TextView.class);
    target.etProtocol = Utils.findRequiredViewAsType(source, R.id.et_protocol, "field 'etProtocol'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    target.llBackgroud = Utils.findRequiredViewAsType(source, R.id.ll_backgroud, "field 'llBackgroud'", LinearLayout.class);
    target.tvOnplace = Utils.findRequiredViewAsType(source, R.id.tv_onplace, "field 'tvOnplace'", TextView.class);
    target.tvChangeplace = Utils.findRequiredViewAsType(source, R.id.tv_changeplace, "field 'tvChangeplace'", TextView.class);
    target.llLoginbywechat = Utils.findRequiredViewAsType(source, R.id.ll_loginbywechat, "field 'llLoginbywechat'", LinearLayout.class);
    target.et_privacy = Utils.findRequiredViewAsType(source, R.id.et_privacy, "field 'et_privacy'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginTwoActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the view hierarchy.
    target.tvForget = null;
    target.tvRegister = null;
    target.tvLoginbypwd = null;
    target.etProtocol = null;
    target.etPhone = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.llAgreement = null;
    target.llBackgroud = null;
    target.tvOnplace = null;
    target.tvChangeplace = null;
    target.llLoginbywechat = null;
    target.et_privacy = null;
  }
}
