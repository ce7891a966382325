/*
 * Connects the shop details screen's views to the activity's fields, and later disconnects them.
 * The two-argument constructor looks up each required view by resource id under a root view and
 * assigns it to the matching activity field. unbind then sets those same fields back to null. The
 * binding keeps the activity only until unbind runs, and unbind may be called only once.
 */
package com.torsavel.mall.ui.activity.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;
import com.youth.banner.Banner;

public class MyShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. Null afterwards means the bindings are cleared,
   * which unbind checks.
   */
  private MyShopDetailsActivity target;

  @UiThread
  public MyShopDetailsActivity_ViewBinding(MyShopDetailsActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // in place or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopDetailsActivity_ViewBinding(MyShopDetailsActivity target, View source) {
    // The target is stored before any lookup so that unbind can reach the same activity later.
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class, and the quoted field name appears in the message. A failure partway leaves the
    // earlier fields assigned.
    target.nsv_scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'nsv_scrollview'", NestedScrollView.class);
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
    target.rl_attribute = Utils.findRequiredViewAsType(source, R.id.rl_attribute, "field 'rl_attribute'", RelativeLayout.class);
    target.rl_shop_back = Utils.findRequiredViewAsType(source, R.id.rl_shop_back, "field 'rl_shop_back'", RelativeLayout.class);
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
    // The field is named webView but is found by the id web_html. The lookup follows the id, not
    // the field name.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_html, "field 'webView'", WebView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", Banner.class);
    // The refresh layout and banner come from external widget libraries, so the layout must hold
    // those exact classes for the type check to pass.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tv_details_yxz = Utils.findRequiredViewAsType(source, R.id.tv_details_yxz, "field 'tv_details_yxz'", TextView.class);
    target.tv_integral_price = Utils.findRequiredViewAsType(source, R.id.tv_integral_price, "field 'tv_integral_price'", TextView.class);
    target.rl_shop_freight = Utils.findRequiredViewAsType(source, R.id.rl_shop_freight, "field 'rl_shop_freight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before clearing makes a second call fail at once
    // with IllegalStateException.
    MyShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views through these fields, in the
    // same order they were bound.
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
    target.rl_shop_freight = null;
  }
}
