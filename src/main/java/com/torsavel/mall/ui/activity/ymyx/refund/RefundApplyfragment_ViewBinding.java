/*
 * Binds the views of RefundApplyfragment with ButterKnife. The constructor looks up the list, the
 * ll_isgosn empty panel and the refresh layout in the given view and stores them in the fragment's
 * fields. unbind sets them back to null, after which the fragment must not touch them.
 */
package com.torsavel.mall.ui.activity.ymyx.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class RefundApplyfragment_ViewBinding implements Unbinder {
  private RefundApplyfragment target;

  @UiThread
  public RefundApplyfragment_ViewBinding(RefundApplyfragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundApplyfragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.ll_isgosn = null;
    target.refresh = null;
  }
}
