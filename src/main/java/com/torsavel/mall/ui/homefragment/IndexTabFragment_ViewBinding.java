/*
 * Looks up eleven views by id under the given root and assigns each to the matching
 * IndexTabFragment field, then clears them on unbind. The constructor either fills every field or
 * stops at the first view that is missing or has the wrong type. unbind nulls the same eleven
 * fields, drops the fragment reference, and throws if called a second time.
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

public class IndexTabFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the binding as already cleared.
   */
  private IndexTabFragment target;

  @UiThread
  public IndexTabFragment_ViewBinding(IndexTabFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or its view is not of the stated class.
    // The quoted field name goes into the error message.
    target.iv_news = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'iv_news'", ImageView.class);
    target.iv_chat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.iv_banner_bg = Utils.findRequiredViewAsType(source, R.id.iv_banner_bg, "field 'iv_banner_bg'", ImageView.class);
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tv_home_strategy = Utils.findRequiredViewAsType(source, R.id.tv_home_strategy, "field 'tv_home_strategy'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rl_strategy = Utils.findRequiredViewAsType(source, R.id.rl_strategy, "field 'rl_strategy'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind fails at the null
    // check above.
    this.target = null;

    target.iv_news = null;
    target.iv_chat = null;
    target.ivMenu = null;
    target.iv_banner_bg = null;
    target.rl_first = null;
    target.llSearch = null;
    target.tv_home_strategy = null;
    target.tablayout = null;
    target.viewPager = null;
    target.rl_strategy = null;
    target.appBarLayout = null;
  }
}
