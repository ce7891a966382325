/*
 * Binds eight views of JdHomeActivity by resource id and clears them again. The constructor looks
 * each one up under source and writes it into the activity's field. Any absent id, or a view of
 * another class, stops construction with IllegalStateException and leaves the later fields unset.
 * unbind nulls the same eight fields and drops its activity reference, and it may run only once.
 */
package com.torsavel.mall.ui.activity.cps.jingdong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class JdHomeActivity_ViewBinding implements Unbinder {
  private JdHomeActivity target;

  @UiThread
  public JdHomeActivity_ViewBinding(JdHomeActivity target) {
    // Searching from the decor view covers the whole window, which requires the activity's layout
    // to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JdHomeActivity_ViewBinding(JdHomeActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_pin_search = Utils.findRequiredViewAsType(source, R.id.iv_pin_search, "field 'iv_pin_search'", ImageView.class);
    target.iv_goTop = Utils.findRequiredViewAsType(source, R.id.iv_goTop, "field 'iv_goTop'", ImageView.class);
    target.tablayout2 = Utils.findRequiredViewAsType(source, R.id.tablayout2, "field 'tablayout2'", TabLayout.class);
    target.ll_tablayout2 = Utils.findRequiredViewAsType(source, R.id.ll_tablayout2, "field 'll_tablayout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JdHomeActivity target = this.target;
    // The null check on the held activity is what makes a second unbind throw instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
    target.rl_first = null;
    target.iv_back = null;
    target.iv_pin_search = null;
    target.iv_goTop = null;
    target.tablayout2 = null;
    target.ll_tablayout2 = null;
  }
}
