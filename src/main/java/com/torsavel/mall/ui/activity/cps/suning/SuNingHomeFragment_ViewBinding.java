/*
 * Finds the twelve view fields of SuNingHomeFragment inside a given root view and nulls them on
 * unbind. Unlike the activity binding, the only constructor takes that root explicitly, so the
 * caller must pass the fragment's inflated layout. The fields are only usable between this
 * constructor and unbind.
 */
package com.torsavel.mall.ui.activity.cps.suning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SuNingHomeFragment_ViewBinding implements Unbinder {
  private SuNingHomeFragment target;

  @UiThread
  public SuNingHomeFragment_ViewBinding(SuNingHomeFragment target, View source) {
    this.target = target;

    // The layout must use the Banner class and, for refresh, SmartRefreshLayout at these ids, or
    // the typed lookup fails.
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", Banner.class);
    target.llAdvertising = Utils.findRequiredViewAsType(source, R.id.ll_advertising, "field 'llAdvertising'", LinearLayout.class);
    target.ivSuningSpace1 = Utils.findRequiredViewAsType(source, R.id.iv_suning_space1, "field 'ivSuningSpace1'", ImageView.class);
    target.ivSuningSpace2 = Utils.findRequiredViewAsType(source, R.id.iv_suning_space2, "field 'ivSuningSpace2'", ImageView.class);
    target.ivSuningSpace3 = Utils.findRequiredViewAsType(source, R.id.iv_suning_space3, "field 'ivSuningSpace3'", ImageView.class);
    target.ivSuningSpace4 = Utils.findRequiredViewAsType(source, R.id.iv_suning_space4, "field 'ivSuningSpace4'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llHeadFirst = Utils.findRequiredViewAsType(source, R.id.ll_head_first, "field 'llHeadFirst'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ivGoTop = Utils.findRequiredViewAsType(source, R.id.iv_goTop, "field 'ivGoTop'", ImageView.class);
    target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuNingHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw; nulling the view fields below drops
    // the fragment's references to the views while the fragment instance itself may live on.
    this.target = null;

    target.bannerContainer = null;
    target.llAdvertising = null;
    target.ivSuningSpace1 = null;
    target.ivSuningSpace2 = null;
    target.ivSuningSpace3 = null;
    target.ivSuningSpace4 = null;
    target.llContent = null;
    target.llHeadFirst = null;
    target.recyclerview = null;
    target.refresh = null;
    target.ivGoTop = null;
    target.rlFirst = null;
  }
}
