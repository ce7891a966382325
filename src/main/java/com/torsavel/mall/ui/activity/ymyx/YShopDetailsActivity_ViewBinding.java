/*
 * Connects YShopDetailsActivity's fields to the views of its layout and later releases them. The
 * constructor resolves fifty views by resource id and checks each against the field's declared
 * type. These include library widgets such as SmartRefreshLayout and XBanner and the app's own
 * PressLikeView, and unbind() sets the same fifty fields back to null. The target field is the
 * only state: it is set at construction and cleared on unbind, so construction must come first and
 * unbind may run only once.
 */
package com.torsavel.mall.ui.activity.ymyx;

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
import com.torsavel.mall.R;
import com.torsavel.mall.widget.PressLikeView;

public class YShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(); unbind() reads and clears it before
   * touching any view field.
   */
  private YShopDetailsActivity target;

  @UiThread
  public YShopDetailsActivity_ViewBinding(YShopDetailsActivity target) {
    // Convenience form for an activity that passes the decor view as the search root, so
    // setContentView must have run first, otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YShopDetailsActivity_ViewBinding(YShopDetailsActivity target, View source) {
    // The assignments below run in order and stop at the first failed lookup, leaving any later
    // fields of the activity unset.
    this.target = target;

    // Each call finds the view with the given id under source and checks it against the class
    // argument; a missing view or wrong type raises an exception whose message uses the quoted
    // field name.
    target.nsv_scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'nsv_scrollview'", NestedScrollView.class);
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
    target.rl_attribute = Utils.findRequiredViewAsType(source, R.id.rl_attribute, "field 'rl_attribute'", RelativeLayout.class);
    target.rl_shop_back = Utils.findRequiredViewAsType(source, R.id.rl_shop_back, "field 'rl_shop_back'", RelativeLayout.class);
    // Field names need not match id names: btn_back binds to btnBack, and the message string
    // carries the field name, not the id.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.ll_details_first = Utils.findRequiredViewAsType(source, R.id.ll_details_first, "field 'll_details_first'", LinearLayout.class);
    target.tvGoCart = Utils.findRequiredViewAsType(source, R.id.tv_go_cart, "field 'tvGoCart'", TextView.class);
    target.tvNowBuy = Utils.findRequiredViewAsType(source, R.id.tv_now_buy, "field 'tvNowBuy'", TextView.class);
    target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    target.tv_manage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    // The WebView is found under the id web_html, not under a name derived from the field webView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_html, "field 'webView'", WebView.class);
    // The element with id bannerContainer must be an XBanner, or this lookup throws.
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", XBanner.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tv_details_yxz = Utils.findRequiredViewAsType(source, R.id.tv_details_yxz, "field 'tv_details_yxz'", TextView.class);
    target.tv_integral_price = Utils.findRequiredViewAsType(source, R.id.tv_integral_price, "field 'tv_integral_price'", TextView.class);
    target.rl_service = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rl_service'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_amount_fee = Utils.findRequiredViewAsType(source, R.id.tv_amount_fee, "field 'tv_amount_fee'", TextView.class);
    target.rl_shop_address = Utils.findRequiredViewAsType(source, R.id.rl_shop_address, "field 'rl_shop_address'", RelativeLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_is_stock = Utils.findRequiredViewAsType(source, R.id.tv_is_stock, "field 'tv_is_stock'", TextView.class);
    target.ll_isshow = Utils.findRequiredViewAsType(source, R.id.ll_isshow, "field 'll_isshow'", LinearLayout.class);
    target.tv_similar = Utils.findRequiredViewAsType(source, R.id.tv_similar, "field 'tv_similar'", TextView.class);
    target.tv_is_msg = Utils.findRequiredViewAsType(source, R.id.tv_is_msg, "field 'tv_is_msg'", TextView.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
    target.tv_add_collection = Utils.findRequiredViewAsType(source, R.id.tv_add_collection, "field 'tv_add_collection'", TextView.class);
    // The element with id ll_likeview must be a PressLikeView, even though other ll_ ids in this
    // file bind LinearLayout.
    target.ll_likeview = Utils.findRequiredViewAsType(source, R.id.ll_likeview, "field 'll_likeview'", PressLikeView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.iv_share_ceremony = Utils.findRequiredViewAsType(source, R.id.iv_share_ceremony, "field 'iv_share_ceremony'", ImageView.class);
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    // The id ends with an underscore, and R.id.ll_image_ must keep that exact name for this
    // reference to compile.
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image_, "field 'llImage'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llMiao = Utils.findRequiredViewAsType(source, R.id.ll_miao, "field 'llMiao'", LinearLayout.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.llShan = Utils.findRequiredViewAsType(source, R.id.ll_shan, "field 'llShan'", LinearLayout.class);
    target.rlMiao = Utils.findRequiredViewAsType(source, R.id.rl_miao, "field 'rlMiao'", RelativeLayout.class);
    target.rlGoodsTitle = Utils.findRequiredViewAsType(source, R.id.rl_goods_title, "field 'rlGoodsTitle'", RelativeLayout.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.iv_image_lift = Utils.findRequiredViewAsType(source, R.id.iv_image_lift, "field 'iv_image_lift'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YShopDetailsActivity target = this.target;
    // A second unbind() throws IllegalStateException rather than repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as spent before any field is touched.
    this.target = null;

    // Each field bound in the constructor is nulled here so the activity stops referencing its
    // views; a field added to the constructor needs a matching line in this list.
    target.nsv_scrollview = null;
    target.rl_first = null;
    target.rl_attribute = null;
    target.rl_shop_back = null;
    target.btnBack = null;
    target.btnShare = null;
    target.ll_details_first = null;
    target.tvGoCart = null;
    target.tvNowBuy = null;
    target.tvAddCart = null;
    target.tvShopTitle = null;
    target.tvOriginalPrice = null;
    target.tvVipPrice = null;
    target.tvIntegral = null;
    target.tvCartNum = null;
    target.tv_manage = null;
    target.webView = null;
    target.bannerContainer = null;
    target.refresh = null;
    target.tv_details_yxz = null;
    target.tv_integral_price = null;
    target.rl_service = null;
    target.recyclerview = null;
    target.tv_amount_fee = null;
    target.rl_shop_address = null;
    target.tv_address = null;
    target.tv_is_stock = null;
    target.ll_isshow = null;
    target.tv_similar = null;
    target.tv_is_msg = null;
    target.tvCostPrice = null;
    target.tv_add_collection = null;
    target.ll_likeview = null;
    target.tvSales = null;
    target.iv_share_ceremony = null;
    target.ll_recommend = null;
    target.llImage = null;
    target.tvPrice = null;
    target.tvTimeTitle = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.llMiao = null;
    target.tvCountDown = null;
    target.llShan = null;
    target.rlMiao = null;
    target.rlGoodsTitle = null;
    target.tvOriginal = null;
    target.tvSalesVolume = null;
    // Last of the fifty clears, in the same order the constructor assigned them.
    target.iv_image_lift = null;
  }
}
