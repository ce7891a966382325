/*
 * Fills MyFansActivity's eight view fields from a source view, using required, type-checked
 * lookups. unbind clears them again. Each instance belongs to one activity, and unbind may run
 * only once.
 */
package com.torsavel.mall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target, View source) {
    this.target = target;

    // Each lookup requires the ID to be present with the stated class, and the quoted field name
    // appears in the exception otherwise.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvFansnum = Utils.findRequiredViewAsType(source, R.id.tv_fansnum, "field 'tvFansnum'", TextView.class);
    target.tv_fansnum_new = Utils.findRequiredViewAsType(source, R.id.tv_fansnum_new, "field 'tv_fansnum_new'", TextView.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansActivity target = this.target;
    // Throws on a repeated unbind, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views.
    target.titleLeftBack = null;
    target.titleTextview = null;
    target.rvContent = null;
    target.refresh = null;
    target.tvFansnum = null;
    target.tv_fansnum_new = null;
    target.ll_isgosn = null;
    target.llEmpty = null;
  }
}
