/*
 * Finds the seven view fields of SuNingHomeActivity by resource id and clears them again on
 * unbind. findRequiredViewAsType throws if an id is missing or the view has another class, naming
 * the field in the message.
 */
package com.torsavel.mall.ui.activity.cps.suning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class SuNingHomeActivity_ViewBinding implements Unbinder {
  private SuNingHomeActivity target;

  @UiThread
  public SuNingHomeActivity_ViewBinding(SuNingHomeActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuNingHomeActivity_ViewBinding(SuNingHomeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivSuningTitleIc = Utils.findRequiredViewAsType(source, R.id.iv_suning_title_ic, "field 'ivSuningTitleIc'", ImageView.class);
    target.ivPinSearch = Utils.findRequiredViewAsType(source, R.id.iv_pin_search, "field 'ivPinSearch'", ImageView.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuNingHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails the check above and throws
    // instead of running twice.
    this.target = null;

    target.ivBack = null;
    target.ivSuningTitleIc = null;
    target.ivPinSearch = null;
    target.rlTab = null;
    target.tablayout = null;
    target.viewPager = null;
    target.rlFirst = null;
  }
}
