/*
 * Finds the activity's five bound views by id and assigns them to its fields, then clears them
 * again on unbind. Each lookup fails at construction if its view is missing or of the wrong type.
 */
package com.torsavel.mall.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class MyCustomerServiceListActivity_ViewBinding implements Unbinder {
  private MyCustomerServiceListActivity target;

  @UiThread
  public MyCustomerServiceListActivity_ViewBinding(MyCustomerServiceListActivity target) {
    // Uses the window's decor view as the root in which views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomerServiceListActivity_ViewBinding(MyCustomerServiceListActivity target,
      View source) {
    this.target = target;

    // Each lookup's description names the field in the error thrown when the view is not found.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.title_right_iv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'title_right_iv'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomerServiceListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets them be collected while the activity object lives on.
    target.titleLeftBack = null;
    target.titleTextview = null;
    target.title_right_iv = null;
    target.recyclerview = null;
    target.refresh = null;
  }
}
