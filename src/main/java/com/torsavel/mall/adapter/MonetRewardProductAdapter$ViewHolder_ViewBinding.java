/*
 * Binds the four TextView fields of MonetRewardProductAdapter.ViewHolder to the views with
 * matching ids under the row's root, through ButterKnife's Utils.findRequiredViewAsType, which
 * fails when an id is absent or the view has another type. unbind nulls those fields again.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MonetRewardProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonetRewardProductAdapter.ViewHolder target;

  @UiThread
  public MonetRewardProductAdapter$ViewHolder_ViewBinding(MonetRewardProductAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
    target.tv_details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tv_details'", TextView.class);
    target.tv_logistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tv_logistics'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonetRewardProductAdapter.ViewHolder target = this.target;
    // unbind works once: target is cleared just below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_product_title = null;
    target.tv_details = null;
    target.tv_logistics = null;
  }
}
