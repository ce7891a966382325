/*
 * Connects OilMeActivity's title bar and its three menu rows to their fields, and clears them
 * again in unbind. The one-argument constructor searches the window's decor view. The two-argument
 * one looks up each id as a required view of the stated type and throws if it is absent.
 */
package com.torsavel.mall.ui.activity.oiling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class OilMeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private OilMeActivity target;

  @UiThread
  public OilMeActivity_ViewBinding(OilMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilMeActivity_ViewBinding(OilMeActivity target, View source) {
    this.target = target;

    // Field names in quotes appear only in the error raised for a missing id.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.ll_oil_orders = Utils.findRequiredViewAsType(source, R.id.ll_oil_orders, "field 'll_oil_orders'", LinearLayout.class);
    target.ll_oil_chat = Utils.findRequiredViewAsType(source, R.id.ll_oil_chat, "field 'll_oil_chat'", LinearLayout.class);
    target.ll_oil_help = Utils.findRequiredViewAsType(source, R.id.ll_oil_help, "field 'll_oil_help'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilMeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.ll_oil_orders = null;
    target.ll_oil_chat = null;
    target.ll_oil_help = null;
  }
}
