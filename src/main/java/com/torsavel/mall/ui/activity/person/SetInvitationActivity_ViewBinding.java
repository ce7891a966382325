/*
 * Connects SetInvitationActivity's view fields to the views in its layout and releases them again.
 * The one-argument constructor uses the activity's window decor view as the root. Each lookup
 * finds an id under the root and casts it to the field's type, passing a field description for the
 * error raised when the view is missing or of the wrong type.
 */
package com.torsavel.mall.ui.activity.person;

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

public class SetInvitationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; a null value marks the bindings as already
   * cleared.
   */
  private SetInvitationActivity target;

  @UiThread
  public SetInvitationActivity_ViewBinding(SetInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetInvitationActivity_ViewBinding(SetInvitationActivity target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
    target.cv_vip_touxiang = Utils.findRequiredViewAsType(source, R.id.cv_vip_touxiang, "field 'cv_vip_touxiang'", CircleImageView.class);
    target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
    target.tv_manage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetInvitationActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity holds no views once unbinding is done.
    target.titleLeftBack = null;
    target.titleTextview = null;
    target.et_invite_code = null;
    target.cv_vip_touxiang = null;
    target.tv_vip_name = null;
    target.tv_manage = null;
    target.btn_login = null;
    target.ll_isgosn = null;
  }
}
