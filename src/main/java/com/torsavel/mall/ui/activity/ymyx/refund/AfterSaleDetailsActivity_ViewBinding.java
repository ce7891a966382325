/*
 * Connects AfterSaleDetailsActivity's nineteen view fields to views found under a root view and
 * releases them again. The one-argument constructor takes the window's decor view as the root and
 * delegates to the two-argument one. That constructor keeps the activity in target and looks each
 * field up by id with its expected type. unbind reads target, clears it first, and then nulls
 * every field, so a second call fails instead of repeating the work.
 */
package com.torsavel.mall.ui.activity.ymyx.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class AfterSaleDetailsActivity_ViewBinding implements Unbinder {
  private AfterSaleDetailsActivity target;

  @UiThread
  public AfterSaleDetailsActivity_ViewBinding(AfterSaleDetailsActivity target) {
    // The activity's content must already be set, or the lookups below find no views and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDetailsActivity_ViewBinding(AfterSaleDetailsActivity target, View source) {
    // Kept so unbind knows which activity to clear and whether it already ran.
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted string names the field in that error, so one missing view stops the whole
    // binding.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.rlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvServiceTips = Utils.findRequiredViewAsType(source, R.id.tv_service_tips, "field 'tvServiceTips'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'tvRefundNum'", TextView.class);
    target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    target.llApplyProgress = Utils.findRequiredViewAsType(source, R.id.ll_apply_progress, "field 'llApplyProgress'", LinearLayout.class);
    target.llFinishProgress = Utils.findRequiredViewAsType(source, R.id.ll_finish_progress, "field 'llFinishProgress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleDetailsActivity target = this.target;
    // Null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; they read null from here
    // on.
    target.titleLeftBack = null;
    target.titleTextview = null;
    target.tvTime = null;
    target.llProgress = null;
    target.rlState = null;
    target.llType = null;
    target.tvServiceTips = null;
    target.tvMessage = null;
    target.ivGoodsImage = null;
    target.tvGoodsTitle = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
    target.tvServiceType = null;
    target.tvRefundPrice = null;
    target.tvApplyDate = null;
    target.tvRefundNum = null;
    target.tvDeleteOrder = null;
    target.llApplyProgress = null;
    target.llFinishProgress = null;
  }
}
