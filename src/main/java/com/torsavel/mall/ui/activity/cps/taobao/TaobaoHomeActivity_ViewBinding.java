/*
 * Assigns eighteen view fields of TaobaoHomeActivity, covering its header, advertising images, tab
 * strip, search, refresh layout and list, from the layout by id, and clears the same eighteen in
 * unbind.
 */
package com.torsavel.mall.ui.activity.cps.taobao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class TaobaoHomeActivity_ViewBinding implements Unbinder {
  private TaobaoHomeActivity target;

  @UiThread
  public TaobaoHomeActivity_ViewBinding(TaobaoHomeActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs; the
    // second constructor takes any other root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaobaoHomeActivity_ViewBinding(TaobaoHomeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when its id is absent or bound to
    // another view type, so every one of these ids must exist in the layout.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.iv_goTop = Utils.findRequiredViewAsType(source, R.id.iv_goTop, "field 'iv_goTop'", ImageView.class);
    target.iv_pin_search = Utils.findRequiredViewAsType(source, R.id.iv_pin_search, "field 'iv_pin_search'", ImageView.class);
    target.llHeadFirst = Utils.findRequiredViewAsType(source, R.id.ll_head_first, "field 'llHeadFirst'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Four image fields bound in order to ids iv_suning_space1 to iv_suning_space4; adding a fifth
    // needs a field, a lookup here and a null in unbind.
    target.ivSuningSpace1 = Utils.findRequiredViewAsType(source, R.id.iv_suning_space1, "field 'ivSuningSpace1'", ImageView.class);
    target.ivSuningSpace2 = Utils.findRequiredViewAsType(source, R.id.iv_suning_space2, "field 'ivSuningSpace2'", ImageView.class);
    target.ivSuningSpace3 = Utils.findRequiredViewAsType(source, R.id.iv_suning_space3, "field 'ivSuningSpace3'", ImageView.class);
    target.ivSuningSpace4 = Utils.findRequiredViewAsType(source, R.id.iv_suning_space4, "field 'ivSuningSpace4'", ImageView.class);
    target.llAdvertising = Utils.findRequiredViewAsType(source, R.id.ll_advertising, "field 'llAdvertising'", LinearLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoHomeActivity target = this.target;
    // Reading target into a local and nulling the field first lets a second unbind fail fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eighteen fields bound above, so the activity holds no views after unbind; a
    // field added above needs a matching line here.
    target.iv_back = null;
    target.refresh = null;
    target.recyclerview = null;
    target.tablayout = null;
    target.iv_goTop = null;
    target.iv_pin_search = null;
    target.llHeadFirst = null;
    target.appBarLayout = null;
    target.llContent = null;
    target.tvTitle = null;
    target.ivSuningSpace1 = null;
    target.ivSuningSpace2 = null;
    target.ivSuningSpace3 = null;
    target.ivSuningSpace4 = null;
    target.llAdvertising = null;
    target.rlTab = null;
    target.rlSearch = null;
    target.rl_first = null;
  }
}
