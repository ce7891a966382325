/*
 * Binds SwitchLanguageActivity's four annotated view fields by id from a view tree, and nulls them
 * again on unbind. Each lookup throws if its id is absent or has the wrong type, so
 * activity_switch_language must define all four ids.
 */
package com.torsavel.mall.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class SwitchLanguageActivity_ViewBinding implements Unbinder {
  private SwitchLanguageActivity target;

  @UiThread
  public SwitchLanguageActivity_ViewBinding(SwitchLanguageActivity target) {
    // The decor view is only populated after the content view is set, so this constructor must run
    // after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchLanguageActivity_ViewBinding(SwitchLanguageActivity target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.ll_simplified = Utils.findRequiredViewAsType(source, R.id.ll_simplified, "field 'll_simplified'", LinearLayout.class);
    target.ll_traditional = Utils.findRequiredViewAsType(source, R.id.ll_traditional, "field 'll_traditional'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.ll_simplified = null;
    target.ll_traditional = null;
  }
}
