/*
 * Looks up the order list screen's back arrow, title, tab strip, list and pull-to-refresh
 * container and stores each in a field of OilOrderActivity. unbind later sets those fields back to
 * null. Each lookup fails with an exception if the layout has no view with that id or the view is
 * of another type.
 */
package com.torsavel.mall.ui.activity.oiling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class OilOrderActivity_ViewBinding implements Unbinder {
  private OilOrderActivity target;

  @UiThread
  public OilOrderActivity_ViewBinding(OilOrderActivity target) {
    // With no source view given, the lookups run against the activity window's decor view, which
    // holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilOrderActivity_ViewBinding(OilOrderActivity target, View source) {
    this.target = target;

    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilOrderActivity target = this.target;
    // A binding can be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first means this binder no longer holds the activity, even
    // though it still clears the fields below.
    this.target = null;

    // Nulling the view fields lets the activity release its views; after this any use of them in
    // the activity throws NullPointerException.
    target.title_left_back = null;
    target.title_textview = null;
    target.tablayout = null;
    target.recyclerview = null;
    target.refresh = null;
  }
}
