/*
 * Binds the twelve views of a HomeSchoolFragment layout into that fragment's fields by id and
 * clears them again on unbind. HomeSchoolFragment keeps the Unbinder this class provides and calls
 * unbind in onDestroyView. Its null checks on recyclerview and refresh depend on the fields
 * cleared here.
 */
package com.torsavel.mall.ui.fragment.schoolfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;
import com.youth.banner.Banner;

public class HomeSchoolFragment_ViewBinding implements Unbinder {
  private HomeSchoolFragment target;

  /**
   * Any id absent from source, or a view of a different class, makes its lookup throw. Every view
   * must therefore exist in the inflated layout for binding to succeed.
   */
  @UiThread
  public HomeSchoolFragment_ViewBinding(HomeSchoolFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    target.ll_title_1 = Utils.findRequiredViewAsType(source, R.id.ll_title_1, "field 'll_title_1'", LinearLayout.class);
    target.ll_title_2 = Utils.findRequiredViewAsType(source, R.id.ll_title_2, "field 'll_title_2'", LinearLayout.class);
    target.ll_title_3 = Utils.findRequiredViewAsType(source, R.id.ll_title_3, "field 'll_title_3'", LinearLayout.class);
    target.ll_title_4 = Utils.findRequiredViewAsType(source, R.id.ll_title_4, "field 'll_title_4'", LinearLayout.class);
    target.ll_title_5 = Utils.findRequiredViewAsType(source, R.id.ll_title_5, "field 'll_title_5'", LinearLayout.class);
    // Binding bannerContainer here lets HomeSchoolFragment start and stop banner auto play in
    // onStart and onStop.
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", Banner.class);
    target.ll_first = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.nsv_scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'nsv_scrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSchoolFragment target = this.target;
    // A second unbind throws instead of doing nothing, so the fragment must call it only once per
    // bound view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before nulling the fields, so a repeated call is caught
    // by the check above.
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
    target.ll_isgosn = null;
    target.ll_title_1 = null;
    target.ll_title_2 = null;
    target.ll_title_3 = null;
    target.ll_title_4 = null;
    target.ll_title_5 = null;
    target.bannerContainer = null;
    target.ll_first = null;
    target.iv_search = null;
    target.nsv_scrollview = null;
  }
}
