/*
 * Connects the title bar, TabLayout and ViewPager of a MoneyRewardRecordActivity layout to that
 * activity's fields, and nulls them on unbind. The constructor must run after the content view
 * exists, because each required lookup throws when an id is missing or has the wrong view type.
 * unbind may be called once.
 */
package com.torsavel.mall.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MoneyRewardRecordActivity_ViewBinding implements Unbinder {
  private MoneyRewardRecordActivity target;

  @UiThread
  public MoneyRewardRecordActivity_ViewBinding(MoneyRewardRecordActivity target) {
    // Searches the window's decor view, so the whole content view is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyRewardRecordActivity_ViewBinding(MoneyRewardRecordActivity target, View source) {
    this.target = target;

    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    // tablayout and viewPager must be a design-library TabLayout and a support ViewPager in the
    // layout.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyRewardRecordActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left_back = null;
    target.title_textview = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
