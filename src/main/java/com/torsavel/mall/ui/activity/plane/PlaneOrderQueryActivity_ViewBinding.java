/*
 * Wires the activity's six annotated view fields to views found by id under a root view.
 * ButterKnife's findRequiredViewAsType throws with a message naming the field when a view is
 * missing or has the wrong type. unbind nulls those fields and the stored target, so the bindings
 * can be released only once.
 */
package com.torsavel.mall.ui.activity.plane;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class PlaneOrderQueryActivity_ViewBinding implements Unbinder {
  private PlaneOrderQueryActivity target;

  @UiThread
  public PlaneOrderQueryActivity_ViewBinding(PlaneOrderQueryActivity target) {
    // The window's decor view is the root of the whole window, so every id in the activity's
    // content layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneOrderQueryActivity_ViewBinding(PlaneOrderQueryActivity target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_vertifycode, "field 'etVertifyCode'", EditText.class);
    target.iv_delede2 = Utils.findRequiredViewAsType(source, R.id.iv_delede2, "field 'iv_delede2'", ImageView.class);
    target.iv_delede1 = Utils.findRequiredViewAsType(source, R.id.iv_delede1, "field 'iv_delede1'", ImageView.class);
    target.tvGain = Utils.findRequiredViewAsType(source, R.id.tv_gain, "field 'tvGain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target reachable for clearing its fields after this.target is set to
    // null.
    PlaneOrderQueryActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.etPhone = null;
    target.etVertifyCode = null;
    target.iv_delede2 = null;
    target.iv_delede1 = null;
    target.tvGain = null;
  }
}
