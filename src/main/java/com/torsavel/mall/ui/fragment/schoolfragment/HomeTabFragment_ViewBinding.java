/*
 * Fills HomeTabFragment's st_tab with the SlidingTabLayout and viewPager with the ViewPager found
 * by id in source, and sets both back to null in unbind().
 */
package com.torsavel.mall.ui.fragment.schoolfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torsavel.mall.R;

public class HomeTabFragment_ViewBinding implements Unbinder {
  private HomeTabFragment target;

  @UiThread
  public HomeTabFragment_ViewBinding(HomeTabFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another class, naming the field.
    target.st_tab = Utils.findRequiredViewAsType(source, R.id.st_tab, "field 'st_tab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabFragment target = this.target;
    // A second unbind() call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.st_tab = null;
    target.viewPager = null;
  }
}
