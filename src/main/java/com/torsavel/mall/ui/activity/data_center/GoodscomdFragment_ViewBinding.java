/*
 * Binds the five views the goods recommendation fragment uses from its inflated layout root into
 * its fields, and clears them on unbind. The quoted field name in each lookup is what the error
 * message reports when an id is missing or its view is of another type. unbind works once; a
 * second call throws because the target reference is cleared before the fields.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;
import com.torsavel.mall.wxapi.rvview.AutoPollRecyclerView;

public class GoodscomdFragment_ViewBinding implements Unbinder {
  private GoodscomdFragment target;

  @UiThread
  public GoodscomdFragment_ViewBinding(GoodscomdFragment target, View source) {
    this.target = target;

    target.rcDot = Utils.findRequiredViewAsType(source, R.id.rc_dot, "field 'rcDot'", RecyclerView.class);
    // The view must be an AutoPollRecyclerView, since the fragment calls its start and stop
    // methods.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", AutoPollRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNilTitle = Utils.findRequiredViewAsType(source, R.id.tv_nilTitle, "field 'tvNilTitle'", TextView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodscomdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcDot = null;
    target.rvContent = null;
    target.tvTitle = null;
    target.tvNilTitle = null;
    target.llShow = null;
  }
}
