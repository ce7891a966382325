/*
 * Finds the pager and counter of the photo viewer by id for SeePhotosActivity and releases them in
 * unbind().
 */
package com.torsavel.mall.ui.activity.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class SeePhotosActivity_ViewBinding implements Unbinder {
  private SeePhotosActivity target;

  @UiThread
  public SeePhotosActivity_ViewBinding(SeePhotosActivity target) {
    // Relies on the layout already being set on the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeePhotosActivity_ViewBinding(SeePhotosActivity target, View source) {
    this.target = target;

    // Both views are required; a missing id or a different class raises an error naming the field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeePhotosActivity target = this.target;
    // Makes a second unbind() fail instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tv_num = null;
  }
}
