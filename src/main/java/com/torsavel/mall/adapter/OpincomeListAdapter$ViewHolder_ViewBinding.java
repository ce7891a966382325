/*
 * Wires an OpincomeListAdapter.ViewHolder to its row view. The constructor looks up four child
 * views by id and stores them in the holder's fields, and unbind clears them again. Each lookup is
 * required, so a layout that lacks any of these ids fails when the holder is bound rather than
 * leaving a null field.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

@SuppressWarnings("ALL")
public class OpincomeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpincomeListAdapter.ViewHolder target;

  @UiThread
  public OpincomeListAdapter$ViewHolder_ViewBinding(OpincomeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_item_title = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tv_item_title'", TextView.class);
    target.tv_income_amount = Utils.findRequiredViewAsType(source, R.id.tv_income_amount, "field 'tv_income_amount'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.fl_settled = Utils.findRequiredViewAsType(source, R.id.fl_settled, "field 'fl_settled'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpincomeListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_title = null;
    target.tv_income_amount = null;
    target.tv_create_time = null;
    target.fl_settled = null;
  }
}
