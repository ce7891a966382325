/*
 * ButterKnife binding for LoginSetPwdnActivity. It fills the four annotated view fields from the
 * decor view or a supplied root, and clears them in unbind. A missing view, or one of another
 * class, makes findRequiredViewAsType throw with the field name in the message.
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

public class LoginSetPwdnActivity_ViewBinding implements Unbinder {
  private LoginSetPwdnActivity target;

  @UiThread
  public LoginSetPwdnActivity_ViewBinding(LoginSetPwdnActivity target) {
    // Searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSetPwdnActivity_ViewBinding(LoginSetPwdnActivity target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.et_setpwd = Utils.findRequiredViewAsType(source, R.id.et_setpwd, "field 'et_setpwd'", EditText.class);
    target.tv_eyes = Utils.findRequiredViewAsType(source, R.id.tv_eyes, "field 'tv_eyes'", TextView.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSetPwdnActivity target = this.target;
    // Calling unbind twice throws here. The activity reference is dropped before its fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.et_setpwd = null;
    target.tv_eyes = null;
    target.btn_commit = null;
  }
}
