/*
 * Assigns AuthenticationFailActivity's back arrow, title, message, contact and back-button fields
 * from the layout by id, and clears them in unbind.
 */
package com.torsavel.mall.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class AuthenticationFailActivity_ViewBinding implements Unbinder {
  private AuthenticationFailActivity target;

  @UiThread
  public AuthenticationFailActivity_ViewBinding(AuthenticationFailActivity target) {
    // Needs the content view already set, since lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationFailActivity_ViewBinding(AuthenticationFailActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at construction, naming the field, so the layout
    // must provide all five views.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationFailActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.tvMsg = null;
    target.tvManager = null;
    target.tvBack = null;
  }
}
