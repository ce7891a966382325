/*
 * Looks up fifteen views of a MyNewsActivity by id under a root view and stores each in the
 * matching activity field, so the activity can use them by name. The lookups happen in the
 * constructor, and unbind later clears the same fields. The views are the title bar, the list with
 * its refresh layout, five category rows and five count labels.
 */
package com.torsavel.mall.ui.activity.person;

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

public class MyNewsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while the binding is live; unbind sets it to null so that a second unbind
   * can be detected.
   */
  private MyNewsActivity target;

  @UiThread
  public MyNewsActivity_ViewBinding(MyNewsActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout;
    // the content view must already be set or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewsActivity_ViewBinding(MyNewsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.title_right_iv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'title_right_iv'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ll_news_commission = Utils.findRequiredViewAsType(source, R.id.ll_news_commission, "field 'll_news_commission'", LinearLayout.class);
    target.ll_news_activity = Utils.findRequiredViewAsType(source, R.id.ll_news_activity, "field 'll_news_activity'", LinearLayout.class);
    target.ll_news_system = Utils.findRequiredViewAsType(source, R.id.ll_news_system, "field 'll_news_system'", LinearLayout.class);
    target.ll_news_pay = Utils.findRequiredViewAsType(source, R.id.ll_news_pay, "field 'll_news_pay'", LinearLayout.class);
    target.ll_news_order = Utils.findRequiredViewAsType(source, R.id.ll_news_order, "field 'll_news_order'", LinearLayout.class);
    target.tv_news_commission_num = Utils.findRequiredViewAsType(source, R.id.tv_news_commission_num, "field 'tv_news_commission_num'", TextView.class);
    target.tv_news_activity_num = Utils.findRequiredViewAsType(source, R.id.tv_news_activity_num, "field 'tv_news_activity_num'", TextView.class);
    target.tv_news_system_num = Utils.findRequiredViewAsType(source, R.id.tv_news_system_num, "field 'tv_news_system_num'", TextView.class);
    target.tv_news_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_news_pay_num, "field 'tv_news_pay_num'", TextView.class);
    target.tv_news_order_num = Utils.findRequiredViewAsType(source, R.id.tv_news_order_num, "field 'tv_news_order_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewsActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing, because target is
    // cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbind.
    target.titleLeftBack = null;
    target.titleTextview = null;
    target.title_right_iv = null;
    target.recyclerview = null;
    target.refresh = null;
    target.ll_news_commission = null;
    target.ll_news_activity = null;
    target.ll_news_system = null;
    target.ll_news_pay = null;
    target.ll_news_order = null;
    target.tv_news_commission_num = null;
    target.tv_news_activity_num = null;
    target.tv_news_system_num = null;
    target.tv_news_pay_num = null;
    target.tv_news_order_num = null;
  }
}
