/*
 * Assigns forty-nine views, each found by id under the given root, to MineFragment's fields, and
 * clears them again on unbind. The constructor must find every id with a view of the stated class,
 * or it stops with an exception naming the field. unbind nulls the same forty-nine fields, drops
 * the fragment reference, and throws if called again. Lookups are limited to source, so an id also
 * bound on another screen, such as iv_news, resolves to the view in this layout only.
 */
package com.torsavel.mall.ui.homefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.torsavel.mall.widget.CircleImageView;
import com.youth.banner.Banner;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are already
   * gone.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Lookups run top to bottom, so the first missing or mistyped id stops the constructor and
    // leaves every field after it unassigned.
    target.tvLoginregister = Utils.findRequiredViewAsType(source, R.id.tv_loginregister, "field 'tvLoginregister'", TextView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.ivSetup = Utils.findRequiredViewAsType(source, R.id.iv_setup, "field 'ivSetup'", ImageView.class);
    target.llMyFans = Utils.findRequiredViewAsType(source, R.id.ll_my_fans, "field 'llMyFans'", LinearLayout.class);
    target.tv_all_orders = Utils.findRequiredViewAsType(source, R.id.tv_all_orders, "field 'tv_all_orders'", TextView.class);
    // nivHead is typed as the app's CircleImageView, so the view at niv_head must be that class or
    // a subclass for the cast to pass.
    target.nivHead = Utils.findRequiredViewAsType(source, R.id.niv_head, "field 'nivHead'", CircleImageView.class);
    target.tvVertifycode = Utils.findRequiredViewAsType(source, R.id.tv_vertifycode, "field 'tvVertifycode'", TextView.class);
    // The view at refresh must be a SmartRefreshLayout or a subclass, or the lookup throws.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_newsCount, "field 'tvNewsCount'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_frozen = Utils.findRequiredViewAsType(source, R.id.tv_frozen, "field 'tv_frozen'", TextView.class);
    target.llOpmincomeinfo = Utils.findRequiredViewAsType(source, R.id.ll_opmincomeinfo, "field 'llOpmincomeinfo'", LinearLayout.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.llHelpChat = Utils.findRequiredViewAsType(source, R.id.ll_help_chat, "field 'llHelpChat'", LinearLayout.class);
    target.llFootprint = Utils.findRequiredViewAsType(source, R.id.ll_footprint, "field 'llFootprint'", LinearLayout.class);
    target.llInvitation = Utils.findRequiredViewAsType(source, R.id.ll_invitation, "field 'llInvitation'", LinearLayout.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    target.ll_retrieve_order = Utils.findRequiredViewAsType(source, R.id.ll_retrieve_order, "field 'll_retrieve_order'", LinearLayout.class);
    target.tv_you = Utils.findRequiredViewAsType(source, R.id.tv_you, "field 'tv_you'", TextView.class);
    target.tv_you_ic = Utils.findRequiredViewAsType(source, R.id.tv_you_ic, "field 'tv_you_ic'", TextView.class);
    target.ll_fukuan = Utils.findRequiredViewAsType(source, R.id.ll_fukuan, "field 'll_fukuan'", LinearLayout.class);
    target.ll_fahuo = Utils.findRequiredViewAsType(source, R.id.ll_fahuo, "field 'll_fahuo'", LinearLayout.class);
    target.ll_shouhuo = Utils.findRequiredViewAsType(source, R.id.ll_shouhuo, "field 'll_shouhuo'", LinearLayout.class);
    target.ll_problem = Utils.findRequiredViewAsType(source, R.id.ll_problem, "field 'll_problem'", LinearLayout.class);
    target.ll_about_me = Utils.findRequiredViewAsType(source, R.id.ll_about_me, "field 'll_about_me'", LinearLayout.class);
    target.ll_activity_record = Utils.findRequiredViewAsType(source, R.id.ll_activity_record, "field 'll_activity_record'", LinearLayout.class);
    target.tv_myshop_orders = Utils.findRequiredViewAsType(source, R.id.tv_myshop_orders, "field 'tv_myshop_orders'", TextView.class);
    target.ll_invitation_code = Utils.findRequiredViewAsType(source, R.id.ll_invitation_code, "field 'll_invitation_code'", LinearLayout.class);
    target.ll_return_commission = Utils.findRequiredViewAsType(source, R.id.ll_return_commission, "field 'll_return_commission'", LinearLayout.class);
    target.ll_customer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'll_customer'", LinearLayout.class);
    target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
    target.tv_vip_data = Utils.findRequiredViewAsType(source, R.id.tv_vip_data, "field 'tv_vip_data'", TextView.class);
    target.tv_due_time = Utils.findRequiredViewAsType(source, R.id.tv_due_time, "field 'tv_due_time'", TextView.class);
    target.tv_hide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'tv_hide'", TextView.class);
    target.rl_head_vip = Utils.findRequiredViewAsType(source, R.id.rl_head_vip, "field 'rl_head_vip'", RelativeLayout.class);
    // The five count TextViews from tv_fukuan_num to tv_customer_num are bound like any other text
    // view. Nothing here gives them text.
    target.tv_fukuan_num = Utils.findRequiredViewAsType(source, R.id.tv_fukuan_num, "field 'tv_fukuan_num'", TextView.class);
    target.tv_fahuo_num = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_num, "field 'tv_fahuo_num'", TextView.class);
    target.tv_shouhuo_num = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_num, "field 'tv_shouhuo_num'", TextView.class);
    target.tv_commission_num = Utils.findRequiredViewAsType(source, R.id.tv_commission_num, "field 'tv_commission_num'", TextView.class);
    target.tv_customer_num = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'tv_customer_num'", TextView.class);
    target.tv_unsettlement = Utils.findRequiredViewAsType(source, R.id.tv_unsettlement, "field 'tv_unsettlement'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    // The two banner fields take library view types, TextBannerView and Banner, so the layout must
    // declare those classes or subclasses at these ids.
    target.tv_banner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tv_banner'", TextBannerView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", Banner.class);
    target.ll_my_wallet = Utils.findRequiredViewAsType(source, R.id.ll_my_wallet, "field 'll_my_wallet'", LinearLayout.class);
    target.iv_vip_type = Utils.findRequiredViewAsType(source, R.id.iv_vip_type, "field 'iv_vip_type'", ImageView.class);
    // Last lookup. Once the constructor gets past this line, all forty-nine fields hold views.
    target.iv_setting_code = Utils.findRequiredViewAsType(source, R.id.iv_setting_code, "field 'iv_setting_code'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target already null and throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released, while the local variable still
    // lets the nulling below reach the fragment.
    this.target = null;

    // Nulls the same forty-nine fields the constructor set, in the same order, so the fragment
    // holds no views afterwards. It must not read them until it is bound again.
    target.tvLoginregister = null;
    target.ivNews = null;
    target.ivSetup = null;
    target.llMyFans = null;
    target.tv_all_orders = null;
    target.nivHead = null;
    target.tvVertifycode = null;
    target.refresh = null;
    target.tvNewsCount = null;
    target.tv_balance = null;
    target.tv_frozen = null;
    target.llOpmincomeinfo = null;
    target.llCollection = null;
    target.llHelpChat = null;
    target.llFootprint = null;
    target.llInvitation = null;
    target.tvCopy = null;
    target.ll_address = null;
    target.tv_all_money = null;
    target.ll_retrieve_order = null;
    target.tv_you = null;
    target.tv_you_ic = null;
    target.ll_fukuan = null;
    target.ll_fahuo = null;
    target.ll_shouhuo = null;
    target.ll_problem = null;
    target.ll_about_me = null;
    target.ll_activity_record = null;
    target.tv_myshop_orders = null;
    target.ll_invitation_code = null;
    target.ll_return_commission = null;
    target.ll_customer = null;
    target.tv_vip_name = null;
    target.tv_vip_data = null;
    target.tv_due_time = null;
    target.tv_hide = null;
    target.rl_head_vip = null;
    target.tv_fukuan_num = null;
    target.tv_fahuo_num = null;
    target.tv_shouhuo_num = null;
    target.tv_commission_num = null;
    target.tv_customer_num = null;
    target.tv_unsettlement = null;
    target.tv_integral = null;
    target.tv_banner = null;
    target.bannerContainer = null;
    target.ll_my_wallet = null;
    target.iv_vip_type = null;
    target.iv_setting_code = null;
  }
}
