/*
 * Binds thirty-one view fields of SearchGoodsDetailActivity to ids in its layout and clears them
 * on unbind. The one-argument constructor searches from the window's decor view, while the
 * two-argument one searches any given root. Every lookup is required: a missing id or a view of
 * another type stops binding with an error that names the field. unbind may run only once, since a
 * second call throws.
 */
package com.torsavel.mall.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.torsavel.mall.R;

public class SearchGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private SearchGoodsDetailActivity target;

  @UiThread
  public SearchGoodsDetailActivity_ViewBinding(SearchGoodsDetailActivity target) {
    // Delegates with the decor view so ids anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsDetailActivity_ViewBinding(SearchGoodsDetailActivity target, View source) {
    this.target = target;

    // Field ivYouhuiquan is looked up by id ll_youhuiquan and typed as LinearLayout, so field name
    // and id differ; any layout change must keep this id on a LinearLayout.
    target.ivYouhuiquan = Utils.findRequiredViewAsType(source, R.id.ll_youhuiquan, "field 'ivYouhuiquan'", LinearLayout.class);
    // The refresh container must be a SmartRefreshLayout in the layout.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ll_go_home = Utils.findRequiredViewAsType(source, R.id.ll_go_home, "field 'll_go_home'", LinearLayout.class);
    target.tvGoShare = Utils.findRequiredViewAsType(source, R.id.tv_go_share, "field 'tvGoShare'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvGoBuy = Utils.findRequiredViewAsType(source, R.id.tv_go_buy, "field 'tvGoBuy'", TextView.class);
    target.tvItemtitle = Utils.findRequiredViewAsType(source, R.id.tv_itemtitle, "field 'tvItemtitle'", TextView.class);
    target.tvItemendprice = Utils.findRequiredViewAsType(source, R.id.tv_itemendprice, "field 'tvItemendprice'", TextView.class);
    // tv_itemeprice and tvItemendprice are separate ids, and each must exist as a TextView.
    target.tv_itemeprice = Utils.findRequiredViewAsType(source, R.id.tv_itemeprice, "field 'tv_itemeprice'", TextView.class);
    target.tvItemsale = Utils.findRequiredViewAsType(source, R.id.tv_itemsale, "field 'tvItemsale'", TextView.class);
    target.tv_coupon_zhe = Utils.findRequiredViewAsType(source, R.id.tv_coupon_zhe, "field 'tv_coupon_zhe'", TextView.class);
    target.tv_coupon_time = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tv_coupon_time'", TextView.class);
    // llContent and llBottom are looked up as LinearLayouts; giving either id another view type in
    // the layout would make binding fail.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvCouponmoney = Utils.findRequiredViewAsType(source, R.id.tv_couponmoney, "field 'tvCouponmoney'", TextView.class);
    target.tvCouponendtime = Utils.findRequiredViewAsType(source, R.id.tv_couponendtime, "field 'tvCouponendtime'", TextView.class);
    target.tv_tkmoney = Utils.findRequiredViewAsType(source, R.id.tv_tkmoney, "field 'tv_tkmoney'", TextView.class);
    target.tv_discount_type = Utils.findRequiredViewAsType(source, R.id.tv_discount_type, "field 'tv_discount_type'", TextView.class);
    target.tv_purchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tv_purchase'", TextView.class);
    target.ll_isshow = Utils.findRequiredViewAsType(source, R.id.ll_isshow, "field 'll_isshow'", LinearLayout.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    // The recommendation list must be a RecyclerView; no adapter or layout manager is set here.
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    target.ll_shuxin = Utils.findRequiredViewAsType(source, R.id.ll_shuxin, "field 'll_shuxin'", LinearLayout.class);
    // bannerContainer must be an XBanner view.
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", XBanner.class);
    target.nsv_scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'nsv_scrollview'", NestedScrollView.class);
    // Back and share are bound as Buttons, unlike the TextView actions bound above.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
    // The WebView is only located here; no settings are applied to it.
    target.web_html = Utils.findRequiredViewAsType(source, R.id.web_html, "field 'web_html'", WebView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.ll_relevant = Utils.findRequiredViewAsType(source, R.id.ll_relevant, "field 'll_relevant'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsDetailActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the activity no longer holds its views after
    // unbind.
    target.ivYouhuiquan = null;
    target.refresh = null;
    target.ll_go_home = null;
    target.tvGoShare = null;
    target.tvCollect = null;
    target.tvGoBuy = null;
    target.tvItemtitle = null;
    target.tvItemendprice = null;
    target.tv_itemeprice = null;
    target.tvItemsale = null;
    target.tv_coupon_zhe = null;
    target.tv_coupon_time = null;
    target.llContent = null;
    target.llBottom = null;
    target.tvCouponmoney = null;
    target.tvCouponendtime = null;
    target.tv_tkmoney = null;
    target.tv_discount_type = null;
    target.tv_purchase = null;
    target.ll_isshow = null;
    target.ll_isgosn = null;
    target.rv_recommend = null;
    target.ll_shuxin = null;
    target.bannerContainer = null;
    target.nsv_scrollview = null;
    target.btnBack = null;
    target.btnShare = null;
    target.rl_first = null;
    target.web_html = null;
    target.ll_detail = null;
    target.ll_relevant = null;
  }
}
