/*
 * Binds the detail screen's views to fields of JdGoodsDetailActivity and releases them again. The
 * constructor looks up each view by resource id under a root view, checks its class and stores it
 * straight into the activity's field. unbind sets those same fields back to null. The binding
 * keeps a reference to the activity from construction until unbind, and unbind may run only once
 * per instance.
 */
package com.torsavel.mall.ui.activity.cps.jingdong;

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

public class JdGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already released.
   */
  private JdGoodsDetailActivity target;

  @UiThread
  public JdGoodsDetailActivity_ViewBinding(JdGoodsDetailActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set;
    // otherwise each lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JdGoodsDetailActivity_ViewBinding(JdGoodsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the given class, and the quoted text names the field in that message. A layout missing
    // any of these 26 ids makes construction stop at the first missing one, leaving the later
    // fields unset.
    target.ivYouhuiquan = Utils.findRequiredViewAsType(source, R.id.ll_youhuiquan, "field 'ivYouhuiquan'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.refresh_recommend = Utils.findRequiredViewAsType(source, R.id.refresh_recommend, "field 'refresh_recommend'", SmartRefreshLayout.class);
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
    // rv_recommend and the two refresh layouts are only stored here; no adapter or listener is
    // attached to them.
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
    // Reads target into a local before clearing the field, so the method can still null the
    // activity's views after marking the binding released.
    JdGoodsDetailActivity target = this.target;
    // A second call throws instead of doing nothing, which surfaces double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views; reading any of these
    // fields afterwards gives null.
    target.ivYouhuiquan = null;
    target.refresh = null;
    target.refresh_recommend = null;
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
