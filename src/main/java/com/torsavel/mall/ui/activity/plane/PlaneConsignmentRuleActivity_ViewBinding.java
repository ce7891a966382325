/*
 * Assigns the three view fields of PlaneConsignmentRuleActivity from a view tree and clears them
 * again. The one-argument constructor searches the activity window's decor view. Each lookup
 * throws if the id is missing or the view has the wrong class, and the quoted field name goes into
 * the message. unbind works once: a second call throws IllegalStateException.
 */
package com.torsavel.mall.ui.activity.plane;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class PlaneConsignmentRuleActivity_ViewBinding implements Unbinder {
  private PlaneConsignmentRuleActivity target;

  @UiThread
  public PlaneConsignmentRuleActivity_ViewBinding(PlaneConsignmentRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneConsignmentRuleActivity_ViewBinding(PlaneConsignmentRuleActivity target,
      View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.tv_consignment = Utils.findRequiredViewAsType(source, R.id.tv_consignment, "field 'tv_consignment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneConsignmentRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind detect itself through the
    // null check above.
    this.target = null;

    target.titleLeftBack = null;
    target.title_textview = null;
    target.tv_consignment = null;
  }
}
