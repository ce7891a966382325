/*
 * Binds the views of a layout to fields of a YXPreferentialActvity and later releases them. The
 * constructor finds each view by its resource id inside a source view, casts it to the field's
 * widget type and assigns it to the matching field on the target. unbind sets those same fields
 * back to null and drops its own reference to the target. The target reference is the only state
 * the class keeps, so unbind works once per binding and a second call throws.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.torsavel.mall.R;

public class YXPreferentialActvity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. Null is the marker that unbind checks to tell
   * that the bindings are already cleared.
   */
  private YXPreferentialActvity target;

  /**
   * Uses the window's decor view as the source, so the content view must already be inflated into
   * the window. Otherwise the first required lookup fails.
   */
  @UiThread
  public YXPreferentialActvity_ViewBinding(YXPreferentialActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view that contains every id below. Lookups run in order and stop at the
   * first failure. Earlier fields stay assigned, later ones stay unassigned, and this.target is
   * already set.
   */
  @UiThread
  public YXPreferentialActvity_ViewBinding(YXPreferentialActvity target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception ButterKnife raises when the id is absent
    // or the found view is not of the given class. For example, a TextView under title_left_back
    // fails the ImageView check.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivFirstBg = Utils.findRequiredViewAsType(source, R.id.iv_first_bg, "field 'ivFirstBg'", ImageView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    // XBanner and SmartRefreshLayout come from third-party libraries. The layout must declare
    // these types, or subclasses of them, at these ids for the cast checks to pass.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.llSeckill = Utils.findRequiredViewAsType(source, R.id.ll_seckill, "field 'llSeckill'", LinearLayout.class);
    target.ivFabulous1 = Utils.findRequiredViewAsType(source, R.id.iv_fabulous_1, "field 'ivFabulous1'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.tvTitleDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_title_desc_1, "field 'tvTitleDesc1'", TextView.class);
    target.tvAll1 = Utils.findRequiredViewAsType(source, R.id.tv_all_1, "field 'tvAll1'", TextView.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner_1, "field 'banner1'", XBanner.class);
    target.llBanner1 = Utils.findRequiredViewAsType(source, R.id.ll_banner_1, "field 'llBanner1'", LinearLayout.class);
    target.ivFabulous2 = Utils.findRequiredViewAsType(source, R.id.iv_fabulous_2, "field 'ivFabulous2'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvTitleDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_title_desc_2, "field 'tvTitleDesc2'", TextView.class);
    target.tvAll2 = Utils.findRequiredViewAsType(source, R.id.tv_all_2, "field 'tvAll2'", TextView.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner_2, "field 'banner2'", XBanner.class);
    target.llBanner2 = Utils.findRequiredViewAsType(source, R.id.ll_banner_2, "field 'llBanner2'", LinearLayout.class);
    target.ivFabulous3 = Utils.findRequiredViewAsType(source, R.id.iv_fabulous_3, "field 'ivFabulous3'", ImageView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
    target.tvTitleDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_title_desc_3, "field 'tvTitleDesc3'", TextView.class);
    target.tvAll3 = Utils.findRequiredViewAsType(source, R.id.tv_all_3, "field 'tvAll3'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.banner3 = Utils.findRequiredViewAsType(source, R.id.banner_3, "field 'banner3'", XBanner.class);
    target.llBanner3 = Utils.findRequiredViewAsType(source, R.id.ll_banner_3, "field 'llBanner3'", LinearLayout.class);
    target.tvActivityRules = Utils.findRequiredViewAsType(source, R.id.tv_activity_rules, "field 'tvActivityRules'", TextView.class);
    target.llShowTime = Utils.findRequiredViewAsType(source, R.id.ll_show_time, "field 'llShowTime'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference into a local so the field can be cleared first. The views can then
    // still be released through the local copy.
    YXPreferentialActvity target = this.target;
    // Rejects a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view lets the layout be garbage collected even if the activity object lives
    // longer than its window. This list matches the constructor field for field, so any field
    // added there must also be cleared here.
    target.titleLeftBack = null;
    target.titleTextview = null;
    target.recyclerView = null;
    target.ivFirstBg = null;
    target.llCoupon = null;
    target.tvName = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.banner = null;
    target.llSeckill = null;
    target.ivFabulous1 = null;
    target.tvTitle1 = null;
    target.tvTitleDesc1 = null;
    target.tvAll1 = null;
    target.banner1 = null;
    target.llBanner1 = null;
    target.ivFabulous2 = null;
    target.tvTitle2 = null;
    target.tvTitleDesc2 = null;
    target.tvAll2 = null;
    target.banner2 = null;
    target.llBanner2 = null;
    target.ivFabulous3 = null;
    target.tvTitle3 = null;
    target.tvTitleDesc3 = null;
    target.tvAll3 = null;
    target.tvActivityTime = null;
    target.banner3 = null;
    target.llBanner3 = null;
    target.tvActivityRules = null;
    target.llShowTime = null;
    target.refresh = null;
  }
}
