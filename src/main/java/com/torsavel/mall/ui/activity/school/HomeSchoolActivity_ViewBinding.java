/*
 * Looks up the five views that HomeSchoolActivity's fields need and clears those fields again on
 * unbind.
 */
package com.torsavel.mall.ui.activity.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class HomeSchoolActivity_ViewBinding implements Unbinder {
  private HomeSchoolActivity target;

  @UiThread
  public HomeSchoolActivity_ViewBinding(HomeSchoolActivity target) {
    // Without an explicit root, lookups start at the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSchoolActivity_ViewBinding(HomeSchoolActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception with the quoted field name when the id is missing or the
    // view has another type, so the layout must provide all five ids.
    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSchoolActivity target = this.target;
    // target also serves as a bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them meets a null
    // reference.
    target.title_left_back = null;
    target.title_textview = null;
    target.recyclerview = null;
    target.ll_isgosn = null;
    target.refresh = null;
  }
}
