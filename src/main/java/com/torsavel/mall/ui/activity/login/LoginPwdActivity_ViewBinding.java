/*
 * ButterKnife binding for LoginPwdActivity. The constructor looks up each annotated view by id
 * under the window's decor view, or under a given root, and assigns it to the activity's fields;
 * unbind sets those fields back to null. findRequiredViewAsType throws when a view is missing or
 * of another class, and names the field in its message.
 */
package com.torsavel.mall.ui.activity.login;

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

public class LoginPwdActivity_ViewBinding implements Unbinder {
  private LoginPwdActivity target;

  @UiThread
  public LoginPwdActivity_ViewBinding(LoginPwdActivity target) {
    // Uses the whole window as the search root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPwdActivity_ViewBinding(LoginPwdActivity target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_issure = Utils.findRequiredViewAsType(source, R.id.tv_issure, "field 'tv_issure'", TextView.class);
    target.tv_dcode = Utils.findRequiredViewAsType(source, R.id.tv_dcode, "field 'tv_dcode'", TextView.class);
    target.tv_overpwd = Utils.findRequiredViewAsType(source, R.id.tv_overpwd, "field 'tv_overpwd'", TextView.class);
    target.et_login_pwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'et_login_pwd'", EditText.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.tv_eyes = Utils.findRequiredViewAsType(source, R.id.tv_eyes, "field 'tv_eyes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPwdActivity target = this.target;
    // A second unbind call fails here. The target reference is dropped before the views are
    // nulled, so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.tv_phone = null;
    target.tv_issure = null;
    target.tv_dcode = null;
    target.tv_overpwd = null;
    target.et_login_pwd = null;
    target.btn_login = null;
    target.tv_eyes = null;
  }
}
