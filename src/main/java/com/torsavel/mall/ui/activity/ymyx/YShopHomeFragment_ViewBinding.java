/*
 * Binds the view fields of YShopHomeFragment inside a given root view and clears them on unbind.
 * There is only the two-argument constructor, so the caller must pass the view to search, such as
 * the fragment's inflated layout. Lookups are required, so a missing or mistyped view fails at
 * bind time.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class YShopHomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set to null by unbind, which makes a second unbind throw.
   */
  private YShopHomeFragment target;

  @UiThread
  public YShopHomeFragment_ViewBinding(YShopHomeFragment target, View source) {
    // Kept so unbind can null the same fragment's fields.
    this.target = target;

    // findRequiredViewAsType finds the id within source, casts it to the stated class, and throws
    // naming the field if it is missing or of a different type.
    target.tvSearchstr = Utils.findRequiredViewAsType(source, R.id.tv_searchstr, "field 'tvSearchstr'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_newsCount, "field 'tvNewsCount'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tablayout2 = Utils.findRequiredViewAsType(source, R.id.tablayout2, "field 'tablayout2'", TabLayout.class);
    target.llTablayout2 = Utils.findRequiredViewAsType(source, R.id.ll_tablayout2, "field 'llTablayout2'", LinearLayout.class);
    target.tvCartBtn = Utils.findRequiredViewAsType(source, R.id.tv_cart_btn, "field 'tvCartBtn'", TextView.class);
    // The refresh field is typed as SmartRefreshLayout, so the layout must use that class for this
    // id.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.iv_goTop = Utils.findRequiredViewAsType(source, R.id.iv_goTop, "field 'iv_goTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be cleared first, which marks the binding as used.
    YShopHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven bound fields are nulled so the fragment keeps no references to its views after
    // unbinding.
    target.tvSearchstr = null;
    target.llSearch = null;
    target.tvNewsCount = null;
    target.rlSearch = null;
    target.rlTab = null;
    target.recyclerview = null;
    target.tablayout2 = null;
    target.llTablayout2 = null;
    target.tvCartBtn = null;
    target.refresh = null;
    target.iv_goTop = null;
  }
}
