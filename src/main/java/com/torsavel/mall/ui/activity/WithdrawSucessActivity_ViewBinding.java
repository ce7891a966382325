/*
 * Fills WithdrawSucessActivity's two @BindView fields, the back arrow and the title text, by id
 * from a view tree, and nulls them again on unbind. The one-argument constructor searches the
 * window's decor view.
 */
package com.torsavel.mall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class WithdrawSucessActivity_ViewBinding implements Unbinder {
  private WithdrawSucessActivity target;

  @UiThread
  public WithdrawSucessActivity_ViewBinding(WithdrawSucessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawSucessActivity_ViewBinding(WithdrawSucessActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
    // field; if this first lookup fails, titleTextview stays null.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawSucessActivity target = this.target;
    // unbind works once per binding; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
  }
}
