/*
 * Looks up the five views that RicheditorActivity's fields need and assigns them to those fields.
 * unbind clears the fields again.
 */
package com.torsavel.mall.ui.activity.richeditor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

import me.jingbin.richeditor.bottomlayout.LuBottomMenu;
import me.jingbin.richeditor.editrichview.SimpleRichEditor;

public class RicheditorActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which lets a second unbind be detected.
   */
  private RicheditorActivity target;

  @UiThread
  public RicheditorActivity_ViewBinding(RicheditorActivity target) {
    // Without an explicit root, views are searched for in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RicheditorActivity_ViewBinding(RicheditorActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view is of
    // another type, so a layout without these five ids cannot be bound.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.rich_edit, "field 'richEditor'", SimpleRichEditor.class);
    target.luBottomMenu = Utils.findRequiredViewAsType(source, R.id.lu_bottom_menu, "field 'luBottomMenu'", LuBottomMenu.class);
    target.titleRightBtnq = Utils.findRequiredViewAsType(source, R.id.title_right_btnq, "field 'titleRightBtnq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RicheditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is detached before the fields are nulled, so the activity's view fields no
    // longer point at the views afterwards.
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.richEditor = null;
    target.luBottomMenu = null;
    target.titleRightBtnq = null;
  }
}
