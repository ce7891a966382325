/*
 * Connects the views of a KaoLaHomeActivity layout to that activity's fields, and later clears
 * them. The constructor looks up each view by id under a root view and assigns it to the matching
 * field. unbind() sets every one of those fields back to null, and it may be called only once per
 * binding.
 */
package com.torsavel.mall.ui.activity.cps.kaola;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;
import com.youth.banner.Banner;

public class KaoLaHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it becomes null after unbind(), which is how a second
   * unbind is detected.
   */
  private KaoLaHomeActivity target;

  @UiThread
  public KaoLaHomeActivity_ViewBinding(KaoLaHomeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaoLaHomeActivity_ViewBinding(KaoLaHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view with that id exists under the root or if the view is not of
    // the given class; the quoted text names the field in that error message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_pin_search = Utils.findRequiredViewAsType(source, R.id.iv_pin_search, "field 'iv_pin_search'", ImageView.class);
    target.iv_goTop = Utils.findRequiredViewAsType(source, R.id.iv_goTop, "field 'iv_goTop'", ImageView.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", Banner.class);
    target.llAdvertising = Utils.findRequiredViewAsType(source, R.id.ll_advertising, "field 'llAdvertising'", LinearLayout.class);
    target.ivSuningSpace1 = Utils.findRequiredViewAsType(source, R.id.iv_suning_space1, "field 'ivSuningSpace1'", ImageView.class);
    target.ivSuningSpace2 = Utils.findRequiredViewAsType(source, R.id.iv_suning_space2, "field 'ivSuningSpace2'", ImageView.class);
    target.ivSuningSpace3 = Utils.findRequiredViewAsType(source, R.id.iv_suning_space3, "field 'ivSuningSpace3'", ImageView.class);
    target.ivSuningSpace4 = Utils.findRequiredViewAsType(source, R.id.iv_suning_space4, "field 'ivSuningSpace4'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llHeadFirst = Utils.findRequiredViewAsType(source, R.id.ll_head_first, "field 'llHeadFirst'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KaoLaHomeActivity target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // activity even while the clearing is in progress.
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
    target.rl_first = null;
    target.iv_back = null;
    target.iv_pin_search = null;
    target.iv_goTop = null;
    target.rlTab = null;
    target.bannerContainer = null;
    target.llAdvertising = null;
    target.ivSuningSpace1 = null;
    target.ivSuningSpace2 = null;
    target.ivSuningSpace3 = null;
    target.ivSuningSpace4 = null;
    target.llContent = null;
    target.llHeadFirst = null;
    target.tablayout = null;
  }
}
