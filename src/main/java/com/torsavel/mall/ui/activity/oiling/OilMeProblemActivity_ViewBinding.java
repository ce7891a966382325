/*
 * Connects OilMeProblemActivity's back arrow, title and question list to their fields, and unbind
 * sets them back to null. The decor-view constructor delegates to the one that takes an explicit
 * root. There each id is required and must match its field's type.
 */
package com.torsavel.mall.ui.activity.oiling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class OilMeProblemActivity_ViewBinding implements Unbinder {
  private OilMeProblemActivity target;

  @UiThread
  public OilMeProblemActivity_ViewBinding(OilMeProblemActivity target) {
    // The views must already be in the window, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilMeProblemActivity_ViewBinding(OilMeProblemActivity target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilMeProblemActivity target = this.target;
    // The target is cleared only once, so a second call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.recyclerview = null;
  }
}
