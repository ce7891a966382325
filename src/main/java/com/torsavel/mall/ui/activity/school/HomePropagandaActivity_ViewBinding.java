/*
 * Looks up the tab strip, the pager and the back icon for HomePropagandaActivity, and clears those
 * fields on unbind.
 */
package com.torsavel.mall.ui.activity.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torsavel.mall.R;

public class HomePropagandaActivity_ViewBinding implements Unbinder {
  private HomePropagandaActivity target;

  @UiThread
  public HomePropagandaActivity_ViewBinding(HomePropagandaActivity target) {
    // Without an explicit root, lookups start at the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePropagandaActivity_ViewBinding(HomePropagandaActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type ends in an exception that names the field.
    target.st_tab = Utils.findRequiredViewAsType(source, R.id.st_tab, "field 'st_tab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePropagandaActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.st_tab = null;
    target.viewPager = null;
    target.ivBack = null;
  }
}
