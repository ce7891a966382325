/*
 * Connects each annotated view field of ForgetPwdActivityOne to its view in a layout by id and
 * expected type, and unbind reverses this by nulling the same twelve fields. The one-argument
 * constructor searches the activity window's decor view; the two-argument constructor searches any
 * given root view.
 */
package com.torsavel.mall.ui.activity.setting;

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
import com.torsavel.mall.widget.PhoneEditText;

public class ForgetPwdActivityOne_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are in place; unbind sets it to null to mark them cleared.
   */
  private ForgetPwdActivityOne target;

  @UiThread
  public ForgetPwdActivityOne_ViewBinding(ForgetPwdActivityOne target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivityOne_ViewBinding(ForgetPwdActivityOne target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has another type, so a layout mismatch shows up at bind time.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnNext'", Button.class);
    // The view under et_phone must be a PhoneEditText, not just any EditText, to match the field's
    // type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", PhoneEditText.class);
    target.etVertifycode = Utils.findRequiredViewAsType(source, R.id.et_vertifycode, "field 'etVertifycode'", EditText.class);
    target.tvGain = Utils.findRequiredViewAsType(source, R.id.tv_gain, "field 'tvGain'", TextView.class);
    target.tvOnplace = Utils.findRequiredViewAsType(source, R.id.tv_onplace, "field 'tvOnplace'", TextView.class);
    target.tvChangeplace = Utils.findRequiredViewAsType(source, R.id.tv_changeplace, "field 'tvChangeplace'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.et_sure_password = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'et_sure_password'", EditText.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_issure = Utils.findRequiredViewAsType(source, R.id.tv_issure, "field 'tv_issure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivityOne target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleLeftBack = null;
    target.titleTextview = null;
    target.btnNext = null;
    target.etPhone = null;
    target.etVertifycode = null;
    target.tvGain = null;
    target.tvOnplace = null;
    target.tvChangeplace = null;
    target.etPassword = null;
    target.et_sure_password = null;
    target.iv_empty = null;
    target.tv_issure = null;
  }
}
