/*
 * Connects OverviewFragment's view fields to the inflated layout. The constructor looks up each id
 * in the source view and assigns it to the matching field on the target. unbind clears each of
 * those fields and the stored target, and a second unbind call throws IllegalStateException.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.torsavel.mall.R;

public class OverviewFragment_ViewBinding implements Unbinder {
  private OverviewFragment target;

  @UiThread
  public OverviewFragment_ViewBinding(OverviewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is of another type; the
    // quoted field name is used in that error message.
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvTotalTransaction = Utils.findRequiredViewAsType(source, R.id.tv_total_transaction, "field 'tvTotalTransaction'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.webHtml = Utils.findRequiredViewAsType(source, R.id.web_html, "field 'webHtml'", WebView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvJdTitle = Utils.findRequiredViewAsType(source, R.id.tv_jd_title, "field 'tvJdTitle'", TextView.class);
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.nvp_video, "field 'mPlayer'", NiceVideoPlayer.class);
    target.tvTotalSales = Utils.findRequiredViewAsType(source, R.id.tv_total_sales, "field 'tvTotalSales'", TextView.class);
    target.rvOverDatas = Utils.findRequiredViewAsType(source, R.id.rv_over_datas, "field 'rvOverDatas'", RecyclerView.class);
    target.flGoodscmd = Utils.findRequiredViewAsType(source, R.id.fl_goodscmd, "field 'flGoodscmd'", FrameLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llIslogin = Utils.findRequiredViewAsType(source, R.id.ll_islogin, "field 'llIslogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.tvUpdateTime = null;
    target.tvTotalTransaction = null;
    target.tvLogin = null;
    target.webHtml = null;
    target.refresh = null;
    target.tvJdTitle = null;
    target.mPlayer = null;
    target.tvTotalSales = null;
    target.rvOverDatas = null;
    target.flGoodscmd = null;
    target.llInfo = null;
    target.llIslogin = null;
  }
}
