/*
 * Connects the views of a MyShopJXuanFragemnt to its fields as a ButterKnife Unbinder, and later
 * disconnects them. The constructor looks up each of 35 views by resource ID under the given root
 * view and writes it, typed, into the matching field of the target fragment. unbind() sets all of
 * those fields back to null and drops the reference to the fragment. The fragment and this binding
 * share only those fields, so the fragment can rely on them only between building the binding and
 * calling unbind().
 */
package com.torsavel.mall.ui.fragment.myshopfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.torsavel.mall.R;
import com.youth.banner.Banner;

/**
 * The fields are written directly from the same package, so every bound field of
 * MyShopJXuanFragemnt must be at least package-visible, or this class will not compile.
 */
public class MyShopJXuanFragemnt_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), and null afterwards; a repeated unbind()
   * is detected by this null.
   */
  private MyShopJXuanFragemnt target;

  /**
   * Meant to run on the main thread. Each lookup fails with an exception naming the quoted field
   * when the ID is not found under source or the view is not of the given class. A layout missing
   * any of these IDs therefore stops binding at the first one missing.
   */
  @UiThread
  public MyShopJXuanFragemnt_ViewBinding(MyShopJXuanFragemnt target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // bannerContainer must be a Banner and tv_banner a TextBannerView in the layout, as the class
    // checks demand those widget types and not plain views.
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", Banner.class);
    target.ll_integral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'll_integral'", LinearLayout.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    target.rl_integral = Utils.findRequiredViewAsType(source, R.id.rl_integral, "field 'rl_integral'", RelativeLayout.class);
    target.rl_integral_1 = Utils.findRequiredViewAsType(source, R.id.rl_integral_1, "field 'rl_integral_1'", RelativeLayout.class);
    // The numbered groups (tv_integral_N, tv_msg_N and iv_image_N for N = 0 to 2, and the brand
    // rows below) each map to their own ID. Renaming one in the layout means changing its lookup
    // here.
    target.tv_integral_6 = Utils.findRequiredViewAsType(source, R.id.tv_integral_6, "field 'tv_integral_6'", TextView.class);
    target.tv_banner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tv_banner'", TextBannerView.class);
    target.tv_integral_0 = Utils.findRequiredViewAsType(source, R.id.tv_integral_0, "field 'tv_integral_0'", TextView.class);
    target.tv_msg_0 = Utils.findRequiredViewAsType(source, R.id.tv_msg_0, "field 'tv_msg_0'", TextView.class);
    target.iv_image_0 = Utils.findRequiredViewAsType(source, R.id.iv_image_0, "field 'iv_image_0'", ImageView.class);
    target.tv_integral_1 = Utils.findRequiredViewAsType(source, R.id.tv_integral_1, "field 'tv_integral_1'", TextView.class);
    target.tv_msg_1 = Utils.findRequiredViewAsType(source, R.id.tv_msg_1, "field 'tv_msg_1'", TextView.class);
    target.iv_image_1 = Utils.findRequiredViewAsType(source, R.id.iv_image_1, "field 'iv_image_1'", ImageView.class);
    target.tv_integral_2 = Utils.findRequiredViewAsType(source, R.id.tv_integral_2, "field 'tv_integral_2'", TextView.class);
    target.tv_msg_2 = Utils.findRequiredViewAsType(source, R.id.tv_msg_2, "field 'tv_msg_2'", TextView.class);
    target.iv_image_2 = Utils.findRequiredViewAsType(source, R.id.iv_image_2, "field 'iv_image_2'", ImageView.class);
    target.rl_myshop_siji = Utils.findRequiredViewAsType(source, R.id.rl_myshop_siji, "field 'rl_myshop_siji'", RelativeLayout.class);
    target.iv_goods_brand = Utils.findRequiredViewAsType(source, R.id.iv_goods_brand, "field 'iv_goods_brand'", ImageView.class);
    target.ll_brandlist_0 = Utils.findRequiredViewAsType(source, R.id.ll_brandlist_0, "field 'll_brandlist_0'", LinearLayout.class);
    target.tv_brandtitle_0 = Utils.findRequiredViewAsType(source, R.id.tv_brandtitle_0, "field 'tv_brandtitle_0'", TextView.class);
    target.tv_brandprice_0 = Utils.findRequiredViewAsType(source, R.id.tv_brandprice_0, "field 'tv_brandprice_0'", TextView.class);
    target.iv_brand_0 = Utils.findRequiredViewAsType(source, R.id.iv_brand_0, "field 'iv_brand_0'", ImageView.class);
    target.ll_brandlist_1 = Utils.findRequiredViewAsType(source, R.id.ll_brandlist_1, "field 'll_brandlist_1'", LinearLayout.class);
    target.tv_brandtitle_1 = Utils.findRequiredViewAsType(source, R.id.tv_brandtitle_1, "field 'tv_brandtitle_1'", TextView.class);
    target.tv_brandprice_1 = Utils.findRequiredViewAsType(source, R.id.tv_brandprice_1, "field 'tv_brandprice_1'", TextView.class);
    target.iv_brand_1 = Utils.findRequiredViewAsType(source, R.id.iv_brand_1, "field 'iv_brand_1'", ImageView.class);
    target.ll_brandlist_2 = Utils.findRequiredViewAsType(source, R.id.ll_brandlist_2, "field 'll_brandlist_2'", LinearLayout.class);
    target.tv_brandtitle_2 = Utils.findRequiredViewAsType(source, R.id.tv_brandtitle_2, "field 'tv_brandtitle_2'", TextView.class);
    target.tv_brandprice_2 = Utils.findRequiredViewAsType(source, R.id.tv_brandprice_2, "field 'tv_brandprice_2'", TextView.class);
    target.iv_brand_2 = Utils.findRequiredViewAsType(source, R.id.iv_brand_2, "field 'iv_brand_2'", ImageView.class);
    target.tv_title_gg = Utils.findRequiredViewAsType(source, R.id.tv_title_gg, "field 'tv_title_gg'", TextView.class);
    target.tv_cart_btn = Utils.findRequiredViewAsType(source, R.id.tv_cart_btn, "field 'tv_cart_btn'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopJXuanFragemnt target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops holding the fragment.
    this.target = null;

    // After this, any fragment code that reads these fields sees null, so view access must end
    // with unbind().
    target.recyclerview = null;
    target.refresh = null;
    target.bannerContainer = null;
    target.ll_integral = null;
    target.ll_isgosn = null;
    target.rl_integral = null;
    target.rl_integral_1 = null;
    target.tv_integral_6 = null;
    target.tv_banner = null;
    target.tv_integral_0 = null;
    target.tv_msg_0 = null;
    target.iv_image_0 = null;
    target.tv_integral_1 = null;
    target.tv_msg_1 = null;
    target.iv_image_1 = null;
    target.tv_integral_2 = null;
    target.tv_msg_2 = null;
    target.iv_image_2 = null;
    target.rl_myshop_siji = null;
    target.iv_goods_brand = null;
    target.ll_brandlist_0 = null;
    target.tv_brandtitle_0 = null;
    target.tv_brandprice_0 = null;
    target.iv_brand_0 = null;
    target.ll_brandlist_1 = null;
    target.tv_brandtitle_1 = null;
    target.tv_brandprice_1 = null;
    target.iv_brand_1 = null;
    target.ll_brandlist_2 = null;
    target.tv_brandtitle_2 = null;
    target.tv_brandprice_2 = null;
    target.iv_brand_2 = null;
    target.tv_title_gg = null;
    target.tv_cart_btn = null;
    target.iv_back = null;
  }
}
