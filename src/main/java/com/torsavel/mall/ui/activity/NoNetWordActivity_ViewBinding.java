/*
 * Binds the single refresh image of NoNetWordActivity by finding its id under a root view, which
 * defaults to the window's decor view. unbind nulls that field and throws if the bindings were
 * already cleared.
 */
package com.torsavel.mall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class NoNetWordActivity_ViewBinding implements Unbinder {
  private NoNetWordActivity target;

  @UiThread
  public NoNetWordActivity_ViewBinding(NoNetWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoNetWordActivity_ViewBinding(NoNetWordActivity target, View source) {
    this.target = target;

    target.iv_refresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoNetWordActivity target = this.target;
    // The target is cleared on the first unbind, so this guard catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_refresh = null;
  }
}
