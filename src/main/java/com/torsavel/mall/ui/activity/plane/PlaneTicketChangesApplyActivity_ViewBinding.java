/*
 * Binds the ticket-change application screen's five views by id into the activity's fields, and
 * clears them once on unbind.
 */
package com.torsavel.mall.ui.activity.plane;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class PlaneTicketChangesApplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, which makes a repeated unbind throw.
   */
  private PlaneTicketChangesApplyActivity target;

  @UiThread
  public PlaneTicketChangesApplyActivity_ViewBinding(PlaneTicketChangesApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws IllegalStateException naming the quoted field if its id is
   * missing under source or the view has the wrong class, so the layout must contain all five ids.
   */
  @UiThread
  public PlaneTicketChangesApplyActivity_ViewBinding(PlaneTicketChangesApplyActivity target,
      View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.tv_submint_order = Utils.findRequiredViewAsType(source, R.id.tv_submint_order, "field 'tv_submint_order'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.rl_submint_order = Utils.findRequiredViewAsType(source, R.id.rl_submint_order, "field 'rl_submint_order'", RelativeLayout.class);
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
  }

  /**
   * Clears the same five fields the constructor set; a field added to one place must be added to
   * the other.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlaneTicketChangesApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.tv_submint_order = null;
    target.tv_info = null;
    target.rl_submint_order = null;
    target.rl_first = null;
  }
}
