/*
 * Connects PlaneTicketRuleActivity's three bound views by id under a source view, which defaults
 * to the window's decor view, and nulls them in unbind. Lookups throw IllegalStateException when
 * an id is missing or the view has the wrong type.
 */
package com.torsavel.mall.ui.activity.plane;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class PlaneTicketRuleActivity_ViewBinding implements Unbinder {
  private PlaneTicketRuleActivity target;

  @UiThread
  public PlaneTicketRuleActivity_ViewBinding(PlaneTicketRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneTicketRuleActivity_ViewBinding(PlaneTicketRuleActivity target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneTicketRuleActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.title_textview = null;
    target.recyclerview = null;
  }
}
