/*
 * ButterKnife binder that wires the fragment's @BindView fields to views in an inflated layout and
 * clears them again. The constructor looks up each of the fourteen ids in source and assigns the
 * view to the matching field, failing on a missing or wrongly typed view. unbind sets the same
 * fields to null and forgets the fragment.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.torsavel.mall.R;

public class DataCenterPromoteInfoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it becomes null after unbind, which is how a second unbind is detected.
   */
  private DataCenterPromoteInfoFragment target;

  @UiThread
  public DataCenterPromoteInfoFragment_ViewBinding(DataCenterPromoteInfoFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'banner'", XBanner.class);
    target.hsvNoData = Utils.findRequiredViewAsType(source, R.id.hsv_no_data, "field 'hsvNoData'", HorizontalScrollView.class);
    target.flGoodscmd = Utils.findRequiredViewAsType(source, R.id.fl_goodscmd, "field 'flGoodscmd'", FrameLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.llIslogin = Utils.findRequiredViewAsType(source, R.id.ll_islogin, "field 'llIslogin'", LinearLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvDataValue1 = Utils.findRequiredViewAsType(source, R.id.tv_dataValue1, "field 'tvDataValue1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvDataValue2 = Utils.findRequiredViewAsType(source, R.id.tv_dataValue2, "field 'tvDataValue2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvDataValue3 = Utils.findRequiredViewAsType(source, R.id.tv_dataValue3, "field 'tvDataValue3'", TextView.class);
    target.llWithDrawal = Utils.findRequiredViewAsType(source, R.id.ll_withDrawal, "field 'llWithDrawal'", LinearLayout.class);
    target.llListPromote = Utils.findRequiredViewAsType(source, R.id.ll_list_promote, "field 'llListPromote'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataCenterPromoteInfoFragment target = this.target;
    // Unbinding twice throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view reference lets the fragment outlive its view without holding on to it.
    target.banner = null;
    target.hsvNoData = null;
    target.flGoodscmd = null;
    target.refresh = null;
    target.tvLogin = null;
    target.llIslogin = null;
    target.tvTitle1 = null;
    target.tvDataValue1 = null;
    target.tvTitle2 = null;
    target.tvDataValue2 = null;
    target.tvTitle3 = null;
    target.tvDataValue3 = null;
    target.llWithDrawal = null;
    target.llListPromote = null;
  }
}
