/*
 * Finds four views by id in the activity's layout and assigns them to the activity's
 * package-private fields; unbind sets those fields back to null.
 */
package com.torsavel.mall.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class UpdatePromptActivity_ViewBinding implements Unbinder {
  private UpdatePromptActivity target;

  @UiThread
  public UpdatePromptActivity_ViewBinding(UpdatePromptActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePromptActivity_ViewBinding(UpdatePromptActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The string names the
    // field in that error.
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_update_content = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'tv_update_content'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePromptActivity target = this.target;
    // A second unbind fails here; target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top = null;
    target.tv_update_content = null;
    target.tv_confirm = null;
    target.tv_cancel = null;
  }
}
