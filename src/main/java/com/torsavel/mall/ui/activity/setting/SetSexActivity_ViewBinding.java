/*
 * Finds the sex screen's title views, its three option rows and their three marker text views by
 * id. Each view is cast to its SetSexActivity field's type and stored there, and unbind sets all
 * nine fields back to null. The one-argument constructor uses the window decor view as the search
 * root, so the content view must already be set.
 */
package com.torsavel.mall.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class SetSexActivity_ViewBinding implements Unbinder {
  private SetSexActivity target;

  @UiThread
  public SetSexActivity_ViewBinding(SetSexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSexActivity_ViewBinding(SetSexActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is absent from the source
    // view or the view is not of the given class.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.title_right_btnq = Utils.findRequiredViewAsType(source, R.id.title_right_btnq, "field 'title_right_btnq'", TextView.class);
    target.rl_men = Utils.findRequiredViewAsType(source, R.id.rl_men, "field 'rl_men'", RelativeLayout.class);
    target.rl_women = Utils.findRequiredViewAsType(source, R.id.rl_women, "field 'rl_women'", RelativeLayout.class);
    target.rl_secrecy = Utils.findRequiredViewAsType(source, R.id.rl_secrecy, "field 'rl_secrecy'", RelativeLayout.class);
    target.tv_is_men = Utils.findRequiredViewAsType(source, R.id.tv_is_men, "field 'tv_is_men'", TextView.class);
    target.tv_is_women = Utils.findRequiredViewAsType(source, R.id.tv_is_women, "field 'tv_is_women'", TextView.class);
    target.tv_is_secrecy = Utils.findRequiredViewAsType(source, R.id.tv_is_secrecy, "field 'tv_is_secrecy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw at the check above instead of
    // running again.
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.title_right_btnq = null;
    target.rl_men = null;
    target.rl_women = null;
    target.rl_secrecy = null;
    target.tv_is_men = null;
    target.tv_is_women = null;
    target.tv_is_secrecy = null;
  }
}
