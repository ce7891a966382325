/*
 * Binds YShopListActivity's eleven annotated view fields to views in its window, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view. unbind may be
 * called only once; after it, the activity's view fields are null.
 */
package com.torsavel.mall.ui.activity.ymyx;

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

public class YShopListActivity_ViewBinding implements Unbinder {
  private YShopListActivity target;

  @UiThread
  public YShopListActivity_ViewBinding(YShopListActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YShopListActivity_ViewBinding(YShopListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tabComprehensive = Utils.findRequiredViewAsType(source, R.id.tab_comprehensive, "field 'tabComprehensive'", TextView.class);
    target.tabNew = Utils.findRequiredViewAsType(source, R.id.tab_new, "field 'tabNew'", TextView.class);
    target.tabSales = Utils.findRequiredViewAsType(source, R.id.tab_sales, "field 'tabSales'", TextView.class);
    target.tabPrice = Utils.findRequiredViewAsType(source, R.id.tab_price, "field 'tabPrice'", TextView.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YShopListActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to these views after
    // unbind.
    target.title_left_back = null;
    target.title_textview = null;
    target.recyclerview = null;
    target.refresh = null;
    target.llEmpty = null;
    target.tabComprehensive = null;
    target.tabNew = null;
    target.tabSales = null;
    target.tabPrice = null;
    target.llScreen = null;
    target.ivHeadImage = null;
  }
}
