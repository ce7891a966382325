/*
 * Connects HomeImageGoActivity's four annotated view fields to views found by id and expected type
 * under a root view, which defaults to the window's decor view, and unbind nulls those fields
 * again.
 */
package com.torsavel.mall.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class HomeImageGoActivity_ViewBinding implements Unbinder {
  private HomeImageGoActivity target;

  @UiThread
  public HomeImageGoActivity_ViewBinding(HomeImageGoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeImageGoActivity_ViewBinding(HomeImageGoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // the wrong type.
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", Button.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.iv_html = Utils.findRequiredViewAsType(source, R.id.iv_html, "field 'iv_html'", ImageView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeImageGoActivity target = this.target;
    // Guards against a second unbind: target is nulled before the fields, so a repeated call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back = null;
    target.titleTextview = null;
    target.iv_html = null;
    target.title_right = null;
  }
}
