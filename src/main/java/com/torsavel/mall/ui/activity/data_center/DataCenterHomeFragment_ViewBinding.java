/*
 * Assigns DataCenterHomeFragment's login panel, login button, tab strip and pager fields from the
 * fragment's view, and clears them in unbind.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class DataCenterHomeFragment_ViewBinding implements Unbinder {
  private DataCenterHomeFragment target;

  /**
   * Only the root-view form exists; the caller passes the inflated fragment view, which must
   * contain all four ids or construction throws.
   */
  @UiThread
  public DataCenterHomeFragment_ViewBinding(DataCenterHomeFragment target, View source) {
    this.target = target;

    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataCenterHomeFragment target = this.target;
    // A second unbind throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind all four fields are null, which DataCenterHomeFragment's login check detects
    // through llLogin before touching the others.
    target.llLogin = null;
    target.tvLogin = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
