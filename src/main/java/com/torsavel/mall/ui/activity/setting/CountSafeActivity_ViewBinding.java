/*
 * Binds nine views of CountSafeActivity, from the title bar, the binding rows and the two status
 * labels, to its fields. Unbinding nulls the same nine fields. The layout must contain every one
 * of these ids with the expected view type, or findRequiredViewAsType fails during binding. The
 * one-argument constructor searches the activity's window decor view. unbind may be called only
 * once per binding object.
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

public class CountSafeActivity_ViewBinding implements Unbinder {
  private CountSafeActivity target;

  @UiThread
  public CountSafeActivity_ViewBinding(CountSafeActivity target) {
    // Uses the decor view as the root, so the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountSafeActivity_ViewBinding(CountSafeActivity target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    // llTitleRight is bound even though CountSafeActivity never reads it, so the layout still has
    // to provide ll_title_right.
    target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'llTitleRight'", LinearLayout.class);
    target.llBindtaobao = Utils.findRequiredViewAsType(source, R.id.ll_bindtaobao, "field 'llBindtaobao'", LinearLayout.class);
    target.llBindzfb = Utils.findRequiredViewAsType(source, R.id.ll_bindzfb, "field 'llBindzfb'", LinearLayout.class);
    target.ll_cancellation = Utils.findRequiredViewAsType(source, R.id.ll_cancellation, "field 'll_cancellation'", LinearLayout.class);
    target.llFixpwd = Utils.findRequiredViewAsType(source, R.id.ll_fixpwd, "field 'llFixpwd'", LinearLayout.class);
    target.tvTabaoStatus = Utils.findRequiredViewAsType(source, R.id.tv_tabao_status, "field 'tvTabaoStatus'", TextView.class);
    target.tvAlipayStatus = Utils.findRequiredViewAsType(source, R.id.tv_alipay_status, "field 'tvAlipayStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountSafeActivity target = this.target;
    // target is nulled just below, which is what makes a repeated unbind detectable here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all nine fields stops the activity from holding its views after unbinding.
    target.titleLeftBack = null;
    target.titleTextview = null;
    target.llTitleRight = null;
    target.llBindtaobao = null;
    target.llBindzfb = null;
    target.ll_cancellation = null;
    target.llFixpwd = null;
    target.tvTabaoStatus = null;
    target.tvAlipayStatus = null;
  }
}
