/*
 * Wires GroupDetailsActivity's view fields to views found by id under a root view, and releases
 * them on unbind. The fields cover the title bar, the refreshable list, countdown text, avatar
 * images, price and status views. The two-argument constructor does all lookups in one pass, and
 * the one-argument form supplies the window's decor view as the root. unbind() reverses that pass
 * field by field and rejects a second call, so a binding can be unbound at most once and the
 * activity must not rely on these fields afterwards.
 */
package com.torsavel.mall.ui.activity.ymyx.group;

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
import com.torsavel.mall.R;
import com.torsavel.mall.widget.CircleImageView;

public class GroupDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null check in unbind() relies on this.
   */
  private GroupDetailsActivity target;

  @UiThread
  public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target) {
    // The activity's layout must already be in place before this runs, because every lookup below
    // is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    // The views with these ids must be a RecyclerView and a SmartRefreshLayout, or subclasses of
    // them, or the lookup throws.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // Each of these ids must be a TextView; if any one is missing, the whole binding stops with an
    // exception that names the field.
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvMillisecond = Utils.findRequiredViewAsType(source, R.id.tv_millisecond, "field 'tvMillisecond'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    // These three lookups expect the app's own CircleImageView, so the layout must use that widget
    // or a subclass for these ids, not a plain ImageView.
    target.nivGroupHead = Utils.findRequiredViewAsType(source, R.id.niv_group_head, "field 'nivGroupHead'", CircleImageView.class);
    target.nivGroup1 = Utils.findRequiredViewAsType(source, R.id.niv_group_1, "field 'nivGroup1'", CircleImageView.class);
    target.nivGroup2 = Utils.findRequiredViewAsType(source, R.id.niv_group_2, "field 'nivGroup2'", CircleImageView.class);
    target.rlProgressRed = Utils.findRequiredViewAsType(source, R.id.rl_progress_red, "field 'rlProgressRed'", RelativeLayout.class);
    target.tvProgressGray = Utils.findRequiredViewAsType(source, R.id.tv_progress_gray, "field 'tvProgressGray'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llSharePyq = Utils.findRequiredViewAsType(source, R.id.ll_share_pyq, "field 'llSharePyq'", LinearLayout.class);
    target.tvSpecs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tvSpecs'", TextView.class);
    target.llGoDetails = Utils.findRequiredViewAsType(source, R.id.ll_go_details, "field 'llGoDetails'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvGroupDate = Utils.findRequiredViewAsType(source, R.id.tv_group_date, "field 'tvGroupDate'", TextView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.tvManage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tvManage'", TextView.class);
    target.tvUseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'tvUseIntegral'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.ivGroupOver = Utils.findRequiredViewAsType(source, R.id.iv_group_over, "field 'ivGroupOver'", ImageView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.ivIsSuccess = Utils.findRequiredViewAsType(source, R.id.iv_is_success, "field 'ivIsSuccess'", ImageView.class);
    target.tvIsSuccess = Utils.findRequiredViewAsType(source, R.id.tv_is_success, "field 'tvIsSuccess'", TextView.class);
    // The lookup type here is RelativeLayout, not LinearLayout. The view with this id must
    // therefore be a RelativeLayout or a subclass, and the activity field must accept that type.
    target.llIsSuccess = Utils.findRequiredViewAsType(source, R.id.ll_is_success, "field 'llIsSuccess'", RelativeLayout.class);
    target.tvGoList = Utils.findRequiredViewAsType(source, R.id.tv_go_list, "field 'tvGoList'", TextView.class);
    target.tvGoOrder = Utils.findRequiredViewAsType(source, R.id.tv_go_order, "field 'tvGoOrder'", TextView.class);
    target.tvShareMsg = Utils.findRequiredViewAsType(source, R.id.tv_share_msg, "field 'tvShareMsg'", TextView.class);
    target.tvSuccessMsg = Utils.findRequiredViewAsType(source, R.id.tv_success_msg, "field 'tvSuccessMsg'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llOpenTime = Utils.findRequiredViewAsType(source, R.id.ll_open_time, "field 'llOpenTime'", LinearLayout.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.llProbability = Utils.findRequiredViewAsType(source, R.id.ll_probability, "field 'llProbability'", LinearLayout.class);
    target.llHeadImage = Utils.findRequiredViewAsType(source, R.id.ll_head_image, "field 'llHeadImage'", LinearLayout.class);
    target.tvGroupList = Utils.findRequiredViewAsType(source, R.id.tv_group_list, "field 'tvGroupList'", TextView.class);
    target.tvIndicator1 = Utils.findRequiredViewAsType(source, R.id.tv_indicator1, "field 'tvIndicator1'", TextView.class);
    target.tvHao = Utils.findRequiredViewAsType(source, R.id.tv_hao, "field 'tvHao'", TextView.class);
    // This is the last lookup. If any earlier one threw, the activity keeps the fields bound so
    // far and receives no binding object that could unbind them.
    target.tvIndicator2 = Utils.findRequiredViewAsType(source, R.id.tv_indicator2, "field 'tvIndicator2'", TextView.class);
  }

  /**
   * Overriding methods must call super, or the fields stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupDetailsActivity target = this.target;
    // A second call finds target already null and fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity and the check above
    // catches any later call.
    this.target = null;

    // Each field bound in the constructor is set back to null here. A lookup added above without a
    // matching line here would leave that view referenced after unbind().
    target.titleLeftBack = null;
    target.titleTextview = null;
    target.recyclerview = null;
    target.refresh = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvMillisecond = null;
    target.llTime = null;
    target.tvPeopleNum = null;
    target.nivGroupHead = null;
    target.nivGroup1 = null;
    target.nivGroup2 = null;
    target.rlProgressRed = null;
    target.tvProgressGray = null;
    target.tvSubmit = null;
    target.llSharePyq = null;
    target.tvSpecs = null;
    target.llGoDetails = null;
    target.tvContent = null;
    target.tvGroupDate = null;
    target.ivRecommend = null;
    target.tvManage = null;
    target.tvUseIntegral = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.tvGroupNum = null;
    target.ivGroupOver = null;
    target.llGoods = null;
    target.ivIsSuccess = null;
    target.tvIsSuccess = null;
    target.llIsSuccess = null;
    target.tvGoList = null;
    target.tvGoOrder = null;
    target.tvShareMsg = null;
    target.tvSuccessMsg = null;
    target.llBottom = null;
    target.llOpenTime = null;
    target.llNotice = null;
    target.llProbability = null;
    target.llHeadImage = null;
    target.tvGroupList = null;
    target.tvIndicator1 = null;
    target.tvHao = null;
    // After this, every field listed here reads null in the activity, so code that may run after
    // unbind() must check them first.
    target.tvIndicator2 = null;
  }
}
