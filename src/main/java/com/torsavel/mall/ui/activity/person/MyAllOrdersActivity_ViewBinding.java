/*
 * Binds the twelve view fields of MyAllOrdersActivity to views found by id under a root view, and
 * clears them again on unbind. A constructor must run after the activity's content view is in
 * place, because every lookup searches that root and must succeed. Unbind may be called once, and
 * after that the binding holds no target.
 */
package com.torsavel.mall.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class MyAllOrdersActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which marks the binding as used
   * up.
   */
  private MyAllOrdersActivity target;

  @UiThread
  public MyAllOrdersActivity_ViewBinding(MyAllOrdersActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAllOrdersActivity_ViewBinding(MyAllOrdersActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the root or the view is not of the requested
    // class; the quoted field name goes into that error message.
    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tablayout_cps = Utils.findRequiredViewAsType(source, R.id.tablayout_cps, "field 'tablayout_cps'", TabLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rv_cps = Utils.findRequiredViewAsType(source, R.id.rv_cps, "field 'rv_cps'", RecyclerView.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvTypeMy = Utils.findRequiredViewAsType(source, R.id.tv_type_my, "field 'tvTypeMy'", TextView.class);
    target.tvTypeCps = Utils.findRequiredViewAsType(source, R.id.tv_type_cps, "field 'tvTypeCps'", TextView.class);
    target.titleSearch = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'titleSearch'", ImageView.class);
    target.titleProblem = Utils.findRequiredViewAsType(source, R.id.title_problem, "field 'titleProblem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAllOrdersActivity target = this.target;
    // A second call to unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected once the activity is gone; any later
    // use of these fields meets null.
    target.title_left_back = null;
    target.title_textview = null;
    target.tablayout = null;
    target.tablayout_cps = null;
    target.recyclerview = null;
    target.rv_cps = null;
    target.ll_isgosn = null;
    target.refresh = null;
    target.tvTypeMy = null;
    target.tvTypeCps = null;
    target.titleSearch = null;
    target.titleProblem = null;
  }
}
