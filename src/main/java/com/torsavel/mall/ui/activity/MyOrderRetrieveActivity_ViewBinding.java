/*
 * Fills the four @BindView fields of MyOrderRetrieveActivity by finding each id under a root view
 * and casting it to the field's type. unbind nulls those fields again. After the first unbind the
 * stored target is null, so a second call throws.
 */
package com.torsavel.mall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyOrderRetrieveActivity_ViewBinding implements Unbinder {
  private MyOrderRetrieveActivity target;

  @UiThread
  public MyOrderRetrieveActivity_ViewBinding(MyOrderRetrieveActivity target) {
    // With no explicit root, the views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderRetrieveActivity_ViewBinding(MyOrderRetrieveActivity target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.et_searchstr = Utils.findRequiredViewAsType(source, R.id.et_searchstr, "field 'et_searchstr'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderRetrieveActivity target = this.target;
    // The target is cleared on the first unbind, so this guard catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.et_searchstr = null;
    target.tv_search = null;
  }
}
