/*
 * Looks up each view of PinGoodsDetailActivity's layout by resource id and stores it, cast to its
 * expected widget type, in a matching field of the activity, then clears those fields again on
 * unbind. The one-argument constructor passes the activity window's decor view as the search root
 * to the two-argument constructor, which does all the lookups. The binding holds the activity in
 * its target field from construction until unbind. Unbind may run only once per binding; a second
 * call throws.
 */
package com.torsavel.mall.ui.activity.cps.pinduoudo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;
import com.youth.banner.Banner;

public class PinGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private PinGoodsDetailActivity target;

  @UiThread
  public PinGoodsDetailActivity_ViewBinding(PinGoodsDetailActivity target) {
    // Uses the whole window's decor view as the root so every id in the activity's content view
    // can be found, which requires the activity's content view to be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinGoodsDetailActivity_ViewBinding(PinGoodsDetailActivity target, View source) {
    // Stored before the lookups so that unbind can later reach the same activity whose fields were
    // filled.
    this.target = target;

    // Each lookup throws rather than leaving a null field when the id is absent under source or
    // the view is not of the given class, and the quoted field name is what appears in that error.
    // The id ll_youhuiquan fills the field ivYouhuiquan with a LinearLayout.
    target.ivYouhuiquan = Utils.findRequiredViewAsType(source, R.id.ll_youhuiquan, "field 'ivYouhuiquan'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ll_go_home = Utils.findRequiredViewAsType(source, R.id.ll_go_home, "field 'll_go_home'", LinearLayout.class);
    target.tvGoShare = Utils.findRequiredViewAsType(source, R.id.tv_go_share, "field 'tvGoShare'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvGoBuy = Utils.findRequiredViewAsType(source, R.id.tv_go_buy, "field 'tvGoBuy'", TextView.class);
    target.tvItemtitle = Utils.findRequiredViewAsType(source, R.id.tv_itemtitle, "field 'tvItemtitle'", TextView.class);
    target.tvItemendprice = Utils.findRequiredViewAsType(source, R.id.tv_itemendprice, "field 'tvItemendprice'", TextView.class);
    target.tv_itemeprice = Utils.findRequiredViewAsType(source, R.id.tv_itemeprice, "field 'tv_itemeprice'", TextView.class);
    target.tvItemsale = Utils.findRequiredViewAsType(source, R.id.tv_itemsale, "field 'tvItemsale'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvCouponmoney = Utils.findRequiredViewAsType(source, R.id.tv_couponmoney, "field 'tvCouponmoney'", TextView.class);
    target.tvCouponendtime = Utils.findRequiredViewAsType(source, R.id.tv_couponendtime, "field 'tvCouponendtime'", TextView.class);
    target.tv_tkmoney = Utils.findRequiredViewAsType(source, R.id.tv_tkmoney, "field 'tv_tkmoney'", TextView.class);
    target.tv_purchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tv_purchase'", TextView.class);
    target.ll_isshow = Utils.findRequiredViewAsType(source, R.id.ll_isshow, "field 'll_isshow'", LinearLayout.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    target.ll_shuxin = Utils.findRequiredViewAsType(source, R.id.ll_shuxin, "field 'll_shuxin'", LinearLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", Banner.class);
    target.nsv_scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'nsv_scrollview'", NestedScrollView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the field can be nulled first; once it is null, any later unbind
    // call fails the check below instead of clearing fields twice.
    PinGoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view hierarchy be collected even while the activity
    // object stays reachable, so code that reads these fields after unbind gets null.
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
    target.llContent = null;
    target.llBottom = null;
    target.tvCouponmoney = null;
    target.tvCouponendtime = null;
    target.tv_tkmoney = null;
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
  }
}
