/*
 * Finds the three views of a HomeMenuAdapter.ViewHolder by id in the row's root view and stores
 * them in the holder's fields. Each lookup fails with an exception if the id is missing or the
 * view has another type. unbind clears the fields and may run only once per binding.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class HomeMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeMenuAdapter.ViewHolder target;

  @UiThread
  public HomeMenuAdapter$ViewHolder_ViewBinding(HomeMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_mune_image = Utils.findRequiredViewAsType(source, R.id.iv_mune_image, "field 'iv_mune_image'", ImageView.class);
    target.tv_mune_title = Utils.findRequiredViewAsType(source, R.id.tv_mune_title, "field 'tv_mune_title'", TextView.class);
    target.ll_item_first = Utils.findRequiredViewAsType(source, R.id.ll_item_first, "field 'll_item_first'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMenuAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_mune_image = null;
    target.tv_mune_title = null;
    target.ll_item_first = null;
  }
}
