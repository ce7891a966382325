/*
 * Connects CpsGoodsDetailActivity's fields to the views of its window and disconnects them again.
 * The constructor looks up fifty ids in turn under one root view and casts each view to the
 * field's declared type. unbind drops the stored target and then sets every one of those fields
 * back to null. The fields hold views only between construction and unbind, and the binding keeps
 * a reference to the activity until unbind.
 */
package com.torsavel.mall.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.torsavel.mall.R;

public class CpsGoodsDetailActivity_ViewBinding implements Unbinder {
  private CpsGoodsDetailActivity target;

  @UiThread
  public CpsGoodsDetailActivity_ViewBinding(CpsGoodsDetailActivity target) {
    // With no root given, the whole window's decor view is searched, so ids can come from anywhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CpsGoodsDetailActivity_ViewBinding(CpsGoodsDetailActivity target, View source) {
    // The target is kept only so unbind can later clear the same activity's fields.
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing or
    // the view is not of the requested class. Because lookups run in order, a failure leaves
    // earlier fields set and all later ones null. This field receives a LinearLayout, whatever its
    // prefix suggests.
    target.ivYouhuiquan = Utils.findRequiredViewAsType(source, R.id.ll_youhuiquan, "field 'ivYouhuiquan'", LinearLayout.class);
    // Casting to SmartRefreshLayout means the layout must declare that library class, or a
    // subclass, under this id.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ll_go_home = Utils.findRequiredViewAsType(source, R.id.ll_go_home, "field 'll_go_home'", LinearLayout.class);
    target.tvGoShare = Utils.findRequiredViewAsType(source, R.id.tv_go_share, "field 'tvGoShare'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvGoBuy = Utils.findRequiredViewAsType(source, R.id.tv_go_buy, "field 'tvGoBuy'", TextView.class);
    target.tvItemtitle = Utils.findRequiredViewAsType(source, R.id.tv_itemtitle, "field 'tvItemtitle'", TextView.class);
    target.tvItemendprice = Utils.findRequiredViewAsType(source, R.id.tv_itemendprice, "field 'tvItemendprice'", TextView.class);
    target.tv_itemeprice = Utils.findRequiredViewAsType(source, R.id.tv_itemeprice, "field 'tv_itemeprice'", TextView.class);
    target.tvItemsale = Utils.findRequiredViewAsType(source, R.id.tv_itemsale, "field 'tvItemsale'", TextView.class);
    target.tv_coupon_zhe = Utils.findRequiredViewAsType(source, R.id.tv_coupon_zhe, "field 'tv_coupon_zhe'", TextView.class);
    target.tv_coupon_time = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tv_coupon_time'", TextView.class);
    target.tvCouponmoney = Utils.findRequiredViewAsType(source, R.id.tv_couponmoney, "field 'tvCouponmoney'", TextView.class);
    target.tvCouponendtime = Utils.findRequiredViewAsType(source, R.id.tv_couponendtime, "field 'tvCouponendtime'", TextView.class);
    target.tv_tkmoney = Utils.findRequiredViewAsType(source, R.id.tv_tkmoney, "field 'tv_tkmoney'", TextView.class);
    target.tv_discount_type = Utils.findRequiredViewAsType(source, R.id.tv_discount_type, "field 'tv_discount_type'", TextView.class);
    target.tv_purchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tv_purchase'", TextView.class);
    target.ll_isshow = Utils.findRequiredViewAsType(source, R.id.ll_isshow, "field 'll_isshow'", LinearLayout.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    // The RecyclerView is only located here; binding sets no adapter or layout manager, and
    // without a layout manager it lays out no items.
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    // XBanner, like the WebView and video player below, is bound as a plain reference; nothing in
    // this class starts, pauses or releases it.
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", XBanner.class);
    target.nsv_scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'nsv_scrollview'", NestedScrollView.class);
    // Two back controls are bound, this Button and the ImageView at title_left_back; both ids must
    // exist for binding to complete.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
    // A WebView must sit under web_html; unbind drops the field but does not destroy the WebView
    // itself.
    target.web_html = Utils.findRequiredViewAsType(source, R.id.web_html, "field 'web_html'", WebView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.ll_relevant = Utils.findRequiredViewAsType(source, R.id.ll_relevant, "field 'll_relevant'", LinearLayout.class);
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ivCollectBtn = Utils.findRequiredViewAsType(source, R.id.iv_collect_btn, "field 'ivCollectBtn'", ImageView.class);
    target.ivShareBtn = Utils.findRequiredViewAsType(source, R.id.iv_share_btn, "field 'ivShareBtn'", ImageView.class);
    // Requested as TextView, so the view under iv_more_btn must be a TextView or subclass, not an
    // ImageView.
    target.ivMoreBtn = Utils.findRequiredViewAsType(source, R.id.iv_more_btn, "field 'ivMoreBtn'", TextView.class);
    // The title bar field receives a LinearLayout.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", LinearLayout.class);
    // NiceVideoPlayer is a third-party class; the layout must use it, or a subclass, under
    // nvp_video.
    target.nvpVideo = Utils.findRequiredViewAsType(source, R.id.nvp_video, "field 'nvpVideo'", NiceVideoPlayer.class);
    target.tvPlayImage = Utils.findRequiredViewAsType(source, R.id.tv_play_image, "field 'tvPlayImage'", TextView.class);
    target.tvPlayVoide = Utils.findRequiredViewAsType(source, R.id.tv_play_voide, "field 'tvPlayVoide'", TextView.class);
    target.ivPurchase = Utils.findRequiredViewAsType(source, R.id.iv_purchase, "field 'ivPurchase'", ImageView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvAllGoods = Utils.findRequiredViewAsType(source, R.id.tv_all_goods, "field 'tvAllGoods'", TextView.class);
    target.tvGoShop = Utils.findRequiredViewAsType(source, R.id.tv_go_shop, "field 'tvGoShop'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvGoHome = Utils.findRequiredViewAsType(source, R.id.tv_go_home, "field 'tvGoHome'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llDetailsFirst = Utils.findRequiredViewAsType(source, R.id.ll_details_first, "field 'llDetailsFirst'", LinearLayout.class);
    // A second RecyclerView, bound the same way as rv_recommend and likewise given no adapter
    // here.
    target.rv_text = Utils.findRequiredViewAsType(source, R.id.rv_text, "field 'rv_text'", RecyclerView.class);
    target.llNewBuy = Utils.findRequiredViewAsType(source, R.id.ll_new_buy, "field 'llNewBuy'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // Last of the fifty lookups; a new @BindView field in the activity needs a lookup here and a
    // matching null in unbind.
    target.tvSeeAll = Utils.findRequiredViewAsType(source, R.id.tv_see_all, "field 'tvSeeAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CpsGoodsDetailActivity target = this.target;
    // A repeat call throws, so unbind may run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any repeat call hits the check above, and
    // this binding no longer keeps the activity reachable.
    this.target = null;

    // All fifty fields set in the constructor are reset in the same order; a field left out would
    // keep its view, and through it the view hierarchy, reachable from the activity after unbind.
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
    target.tvCouponmoney = null;
    target.tvCouponendtime = null;
    target.tv_tkmoney = null;
    target.tv_discount_type = null;
    target.tv_purchase = null;
    target.ll_isshow = null;
    target.ll_isgosn = null;
    target.rv_recommend = null;
    target.bannerContainer = null;
    target.nsv_scrollview = null;
    target.btnBack = null;
    target.btnShare = null;
    target.rl_first = null;
    target.web_html = null;
    target.ll_detail = null;
    target.ll_relevant = null;
    target.titleLeftBack = null;
    target.llSearch = null;
    target.ivCollectBtn = null;
    target.ivShareBtn = null;
    target.ivMoreBtn = null;
    target.rlTitleBar = null;
    target.nvpVideo = null;
    target.tvPlayImage = null;
    target.tvPlayVoide = null;
    target.ivPurchase = null;
    target.ivShopImg = null;
    target.tvShopName = null;
    target.tvAllGoods = null;
    target.tvGoShop = null;
    target.llContent = null;
    target.tvGoHome = null;
    target.llBottom = null;
    target.llDetailsFirst = null;
    target.rv_text = null;
    target.llNewBuy = null;
    target.tvMsg = null;
    target.tvSeeAll = null;
  }
}
