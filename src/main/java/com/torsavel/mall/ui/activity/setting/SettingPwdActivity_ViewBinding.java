/*
 * Binds SettingPwdActivity's three annotated view fields by id from a view tree and clears them on
 * unbind. The one-argument constructor searches the activity's decor view. Each lookup throws if
 * its id is missing or has an unexpected type.
 */
package com.torsavel.mall.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class SettingPwdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity and becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private SettingPwdActivity target;

  @UiThread
  public SettingPwdActivity_ViewBinding(SettingPwdActivity target) {
    // Must run after the activity's content view is set, because the decor view is the search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPwdActivity_ViewBinding(SettingPwdActivity target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnComplete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.btnComplete = null;
  }
}
