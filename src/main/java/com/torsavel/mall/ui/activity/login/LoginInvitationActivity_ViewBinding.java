/*
 * Binds the nine view fields of LoginInvitationActivity, including the code field, inviter avatar,
 * name and message views, the panel and both exit controls, and clears them on unbind.
 */
package com.torsavel.mall.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;
import com.torsavel.mall.widget.CircleImageView;

public class LoginInvitationActivity_ViewBinding implements Unbinder {
  private LoginInvitationActivity target;

  @UiThread
  public LoginInvitationActivity_ViewBinding(LoginInvitationActivity target) {
    // The decor view is the root for every lookup, so any view of the inflated layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginInvitationActivity_ViewBinding(LoginInvitationActivity target, View source) {
    this.target = target;

    // Each field is looked up by id and cast; a missing view throws an exception that names the
    // field.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
    // The avatar must be a CircleImageView; a different view type at this id throws when binding.
    target.cv_vip_touxiang = Utils.findRequiredViewAsType(source, R.id.cv_vip_touxiang, "field 'cv_vip_touxiang'", CircleImageView.class);
    target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
    target.tv_manage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginInvitationActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here rather than repeat the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleLeftBack = null;
    target.titleTextview = null;
    target.et_invite_code = null;
    target.cv_vip_touxiang = null;
    target.tv_vip_name = null;
    target.tv_manage = null;
    target.btn_login = null;
    target.ll_isgosn = null;
    target.tv_close = null;
  }
}
