/*
 * Finds the image, title and container views of a HomeNavigationAdapter.ViewHolder by id in the
 * row's root and assigns them to its fields. A missing id or wrong view type makes the lookup
 * throw. unbind nulls those fields and the target, and it works only once.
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

public class HomeNavigationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeNavigationAdapter.ViewHolder target;

  @UiThread
  public HomeNavigationAdapter$ViewHolder_ViewBinding(HomeNavigationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_mune_image = Utils.findRequiredViewAsType(source, R.id.iv_mune_image, "field 'iv_mune_image'", ImageView.class);
    target.tv_mune_title = Utils.findRequiredViewAsType(source, R.id.tv_mune_title, "field 'tv_mune_title'", TextView.class);
    target.ll_item_first = Utils.findRequiredViewAsType(source, R.id.ll_item_first, "field 'll_item_first'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNavigationAdapter.ViewHolder target = this.target;
    // After the first unbind the target is null, so any later call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_mune_image = null;
    target.tv_mune_title = null;
    target.ll_item_first = null;
  }
}
