/*
 * Looks up RegisterActivityTwo's title back image, title text and button by id and stores them in
 * its fields, and unbind clears them again. The one-argument constructor searches the window's
 * decor view, so the content view must be set before it runs. unbind may be called only once.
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

public class RegisterActivityTwo_ViewBinding implements Unbinder {
  private RegisterActivityTwo target;

  @UiThread
  public RegisterActivityTwo_ViewBinding(RegisterActivityTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivityTwo_ViewBinding(RegisterActivityTwo target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    // The btnNext field is filled from the view whose id is btn_login.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivityTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.btnNext = null;
  }
}
