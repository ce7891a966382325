/*
 * Assigns the activity's six @BindView fields by looking up each id in a source view. The
 * one-argument constructor takes that view from the window's decor view. findRequiredViewAsType
 * throws, naming the field, when a view is absent or of another type. unbind clears the same
 * fields and may be called only once.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class HorizontalSmartTableActivity_ViewBinding implements Unbinder {
  private HorizontalSmartTableActivity target;

  @UiThread
  public HorizontalSmartTableActivity_ViewBinding(HorizontalSmartTableActivity target) {
    // Searches the whole window, so the activity's content must already be set for the views to be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HorizontalSmartTableActivity_ViewBinding(HorizontalSmartTableActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFullScreen = Utils.findRequiredViewAsType(source, R.id.tv_full_screen, "field 'tvFullScreen'", TextView.class);
    target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.table2 = Utils.findRequiredViewAsType(source, R.id.table2, "field 'table2'", TableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalSmartTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFullScreen = null;
    target.rlFirst = null;
    target.llTable = null;
    target.tvDate = null;
    target.table2 = null;
  }
}
