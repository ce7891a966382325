/*
 * Fills the five view fields that MyShopListActivity marks with BindView. Each id is looked up
 * under a root view, checked for the expected type and stored in the matching field. unbind later
 * clears all of them.
 */
package com.torsavel.mall.ui.activity.myshop;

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

public class MyShopListActivity_ViewBinding implements Unbinder {
  private MyShopListActivity target;

  @UiThread
  public MyShopListActivity_ViewBinding(MyShopListActivity target) {
    // With no root given, the window's decor view is searched, so this must run after the
    // Activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopListActivity_ViewBinding(MyShopListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopListActivity target = this.target;
    // unbind can succeed only once. A second call throws, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left_back = null;
    target.title_textview = null;
    target.recyclerview = null;
    target.refresh = null;
    target.llEmpty = null;
  }
}
