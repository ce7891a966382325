/*
 * Binds SettingActivity's annotated view fields. The constructors look up each id in a view tree
 * and assign the result to the matching field, and unbind later sets every one of those fields
 * back to null. findRequiredViewAsType throws when an id is missing or the view has the wrong
 * type, so the layout must contain all fourteen ids.
 */
package com.torsavel.mall.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;
import com.torsavel.mall.widget.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It becomes null after the first unbind, and that null is what makes
   * a second call detectable.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the activity's decor view as the search root, so it must run after the layout has been
    // set; otherwise the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The quoted field name becomes part of the error message when this id is absent.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.nivHead = Utils.findRequiredViewAsType(source, R.id.niv_head, "field 'nivHead'", CircleImageView.class);
    target.tvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_register_date, "field 'tvRegisterDate'", TextView.class);
    target.llCountSafety = Utils.findRequiredViewAsType(source, R.id.ll_count_safety, "field 'llCountSafety'", LinearLayout.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", Button.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.llVersion = Utils.findRequiredViewAsType(source, R.id.ll_version_number, "field 'llVersion'", LinearLayout.class);
    target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    target.ll_switch_language = Utils.findRequiredViewAsType(source, R.id.ll_switch_language, "field 'll_switch_language'", LinearLayout.class);
    target.ll_first = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    target.ll_setting_data = Utils.findRequiredViewAsType(source, R.id.ll_setting_data, "field 'll_setting_data'", LinearLayout.class);
    target.tv_isupdate = Utils.findRequiredViewAsType(source, R.id.tv_isupdate, "field 'tv_isupdate'", TextView.class);
    target.ll_setting_address = Utils.findRequiredViewAsType(source, R.id.ll_setting_address, "field 'll_setting_address'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.nivHead = null;
    target.tvRegisterDate = null;
    target.llCountSafety = null;
    target.btnLogout = null;
    target.tvVersion = null;
    target.llVersion = null;
    target.ll_about = null;
    target.ll_switch_language = null;
    target.ll_first = null;
    target.ll_setting_data = null;
    target.tv_isupdate = null;
    target.ll_setting_address = null;
  }
}
