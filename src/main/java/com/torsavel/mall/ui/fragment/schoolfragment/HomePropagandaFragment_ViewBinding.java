/*
 * Binds the views of a HomePropagandaFragment layout into that fragment's fields and clears them
 * again. The constructor looks up each view in the source view by id. unbind later sets every one
 * of those fields to null and can run only once per binding.
 */
package com.torsavel.mall.ui.fragment.schoolfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;
import com.torsavel.mall.widget.VerticalDrawerLayout;

public class HomePropagandaFragment_ViewBinding implements Unbinder {
  private HomePropagandaFragment target;

  @UiThread
  public HomePropagandaFragment_ViewBinding(HomePropagandaFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    // The view field takes a plain View, so only presence is checked and no cast is made.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ll_first = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    target.vertical = Utils.findRequiredViewAsType(source, R.id.vertical, "field 'vertical'", VerticalDrawerLayout.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePropagandaFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what makes the check above detect a
    // repeated call.
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
    target.tablayout = null;
    target.tv_open = null;
    target.tv_close = null;
    target.view = null;
    target.ll_first = null;
    target.vertical = null;
    target.labelsView = null;
  }
}
