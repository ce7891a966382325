/*
 * Connects the coupon-center activity to its layout. The constructors look up twelve views by id,
 * including the tab bar, both lists, the refresh layout and the two empty placeholders, and store
 * each one in a field of the activity; unbind clears them again. The binding can be unbound once,
 * and the stored target marks it as live.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class YXCouponActivity_ViewBinding implements Unbinder {
  private YXCouponActivity target;

  @UiThread
  public YXCouponActivity_ViewBinding(YXCouponActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YXCouponActivity_ViewBinding(YXCouponActivity target, View source) {
    this.target = target;

    // Each required lookup casts the found view to the listed class. It throws, naming the quoted
    // field, if the id is absent or the type differs, for example if refresh were not a
    // SmartRefreshLayout.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.rv_use = Utils.findRequiredViewAsType(source, R.id.rv_use, "field 'rv_use'", RecyclerView.class);
    target.rv_get = Utils.findRequiredViewAsType(source, R.id.rv_get, "field 'rv_get'", RecyclerView.class);
    target.tvGetCoupon = Utils.findRequiredViewAsType(source, R.id.tv_get_coupon, "field 'tvGetCoupon'", TextView.class);
    target.tvMyCoupon = Utils.findRequiredViewAsType(source, R.id.tv_my_coupon, "field 'tvMyCoupon'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llGet = Utils.findRequiredViewAsType(source, R.id.ll_get, "field 'llGet'", LinearLayout.class);
    target.llUse = Utils.findRequiredViewAsType(source, R.id.ll_use, "field 'llUse'", LinearLayout.class);
    target.llIsgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'llIsgosn'", LinearLayout.class);
    target.llIsgosn2 = Utils.findRequiredViewAsType(source, R.id.ll_isgosn2, "field 'llIsgosn2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw rather than run twice; the view fields
    // are then set to null.
    YXCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.tablayout = null;
    target.rv_use = null;
    target.rv_get = null;
    target.tvGetCoupon = null;
    target.tvMyCoupon = null;
    target.refresh = null;
    target.llGet = null;
    target.llUse = null;
    target.llIsgosn = null;
    target.llIsgosn2 = null;
  }
}
