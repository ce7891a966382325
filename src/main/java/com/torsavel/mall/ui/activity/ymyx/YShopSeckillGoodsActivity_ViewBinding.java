/*
 * Binds the four views of YShopSeckillGoodsActivity that it reads through fields: the back arrow,
 * the bar, the sliding tab strip and the ViewPager. unbind sets them back to null.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torsavel.mall.R;

public class YShopSeckillGoodsActivity_ViewBinding implements Unbinder {
  private YShopSeckillGoodsActivity target;

  @UiThread
  public YShopSeckillGoodsActivity_ViewBinding(YShopSeckillGoodsActivity target) {
    // With no root given, the lookup searches the window's decor view, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YShopSeckillGoodsActivity_ViewBinding(YShopSeckillGoodsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class. The quoted field name
    // is used only in that error message.
    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YShopSeckillGoodsActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left_back = null;
    target.rlBar = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
