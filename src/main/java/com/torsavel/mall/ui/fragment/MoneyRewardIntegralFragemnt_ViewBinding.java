/*
 * Binds MoneyRewardIntegralFragemnt to its layout: the constructor stores ll_isgosn, recyclerview
 * and refresh from the source view, and unbind() releases them. The constructor must run before
 * the fragment uses these fields.
 */
package com.torsavel.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class MoneyRewardIntegralFragemnt_ViewBinding implements Unbinder {
  private MoneyRewardIntegralFragemnt target;

  @UiThread
  public MoneyRewardIntegralFragemnt_ViewBinding(MoneyRewardIntegralFragemnt target, View source) {
    this.target = target;

    // A layout without any of these ids makes the constructor throw, naming the missing field.
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyRewardIntegralFragemnt target = this.target;
    // Because target is cleared before the fields, calling unbind() twice throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_isgosn = null;
    target.recyclerview = null;
    target.refresh = null;
  }
}
