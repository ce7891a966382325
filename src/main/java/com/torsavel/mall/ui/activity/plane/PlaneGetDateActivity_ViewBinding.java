/*
 * Binds PlaneGetDateActivity's three ButterKnife fields (the back arrow, the title text and the
 * calendar) to their views by id, and sets them back to null on unbind.
 */
package com.torsavel.mall.ui.activity.plane;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.torsavel.mall.R;

public class PlaneGetDateActivity_ViewBinding implements Unbinder {
  private PlaneGetDateActivity target;

  @UiThread
  public PlaneGetDateActivity_ViewBinding(PlaneGetDateActivity target) {
    // Without an explicit source view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneGetDateActivity_ViewBinding(PlaneGetDateActivity target, View source) {
    this.target = target;

    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneGetDateActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left_back = null;
    target.title_textview = null;
    target.calendarView = null;
  }
}
