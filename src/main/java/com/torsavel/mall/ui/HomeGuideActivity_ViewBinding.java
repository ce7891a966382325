/*
 * Looks up HomeGuideActivity's close text view by id and assigns it to the activity's tvClose
 * field, then releases it again in unbind through ButterKnife's Unbinder.
 */
package com.torsavel.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class HomeGuideActivity_ViewBinding implements Unbinder {
  private HomeGuideActivity target;

  @UiThread
  public HomeGuideActivity_ViewBinding(HomeGuideActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeGuideActivity_ViewBinding(HomeGuideActivity target, View source) {
    this.target = target;

    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGuideActivity target = this.target;
    // A second unbind finds target already null and throws, so the field is cleared once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
  }
}
