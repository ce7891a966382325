/*
 * Connects HomeFragment's @BindView fields to the views of an inflated layout and later clears
 * them. The constructor looks up each id in the source view and casts it to the field's type, and
 * unbind sets every one of those fields back to null.
 */
package com.torsavel.mall.ui.homefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torsavel.mall.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each required lookup fails with an exception naming the field if the id is missing or the view
   * has a different type, so a layout change surfaces here rather than later as a null field.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.iv_news = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'iv_news'", ImageView.class);
    target.iv_chat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
    target.tvNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_newsCount, "field 'tvNewsCount'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.iv_banner_bg = Utils.findRequiredViewAsType(source, R.id.iv_banner_bg, "field 'iv_banner_bg'", ImageView.class);
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tv_home_strategy = Utils.findRequiredViewAsType(source, R.id.tv_home_strategy, "field 'tv_home_strategy'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rl_strategy = Utils.findRequiredViewAsType(source, R.id.rl_strategy, "field 'rl_strategy'", RelativeLayout.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  /**
   * target is cleared first, so a second unbind call hits the check and throws, and the fragment
   * keeps no references into the destroyed view hierarchy.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_news = null;
    target.iv_chat = null;
    target.tvNewsCount = null;
    target.ivMenu = null;
    target.iv_banner_bg = null;
    target.rl_first = null;
    target.llSearch = null;
    target.tv_home_strategy = null;
    target.tablayout = null;
    target.viewPager = null;
    target.rl_strategy = null;
    target.rl_search = null;
    target.appBarLayout = null;
  }
}
