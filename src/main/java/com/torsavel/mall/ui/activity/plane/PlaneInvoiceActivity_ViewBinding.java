/*
 * Binds the invoice screen's twenty-two views into PlaneInvoiceActivity's fields and releases them
 * in unbind. The one-argument constructor uses the window's decor view as the search root, so the
 * layout must already be inflated into the activity. Lookups go through ButterKnife's Utils, which
 * throws an exception naming the field when an id is missing or its view has another type. The id
 * title_left_back feeds the field titleLeftBack; every other field has the same name as its id.
 */
package com.torsavel.mall.ui.activity.plane;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class PlaneInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound until unbind sets it to null, which marks this binding as
   * spent.
   */
  private PlaneInvoiceActivity target;

  @UiThread
  public PlaneInvoiceActivity_ViewBinding(PlaneInvoiceActivity target) {
    // The decor view is the root of the whole window, so views anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneInvoiceActivity_ViewBinding(PlaneInvoiceActivity target, View source) {
    this.target = target;

    // Fields are filled in this order; if any lookup throws, the fields after it stay null and the
    // activity cannot be used.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.rl_enterprise = Utils.findRequiredViewAsType(source, R.id.rl_enterprise, "field 'rl_enterprise'", RelativeLayout.class);
    target.rl_personal = Utils.findRequiredViewAsType(source, R.id.rl_personal, "field 'rl_personal'", RelativeLayout.class);
    target.rl_government = Utils.findRequiredViewAsType(source, R.id.rl_government, "field 'rl_government'", RelativeLayout.class);
    target.iv_enterprise = Utils.findRequiredViewAsType(source, R.id.iv_enterprise, "field 'iv_enterprise'", ImageView.class);
    target.iv_personal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'iv_personal'", ImageView.class);
    target.iv_government = Utils.findRequiredViewAsType(source, R.id.iv_government, "field 'iv_government'", ImageView.class);
    target.tv_enterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tv_enterprise'", TextView.class);
    target.tv_personal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tv_personal'", TextView.class);
    target.tv_government = Utils.findRequiredViewAsType(source, R.id.tv_government, "field 'tv_government'", TextView.class);
    target.tv_preservation = Utils.findRequiredViewAsType(source, R.id.tv_preservation, "field 'tv_preservation'", TextView.class);
    target.tv_not_required = Utils.findRequiredViewAsType(source, R.id.tv_not_required, "field 'tv_not_required'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The EditTexts bound here must exist before the activity's setcontent adds its watchers to
    // them.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_dutyParagraph = Utils.findRequiredViewAsType(source, R.id.et_dutyParagraph, "field 'et_dutyParagraph'", EditText.class);
    target.et_openingBank = Utils.findRequiredViewAsType(source, R.id.et_openingBank, "field 'et_openingBank'", EditText.class);
    target.et_accountNo = Utils.findRequiredViewAsType(source, R.id.et_accountNo, "field 'et_accountNo'", EditText.class);
    target.et_companyAddress = Utils.findRequiredViewAsType(source, R.id.et_companyAddress, "field 'et_companyAddress'", EditText.class);
    target.et_companyPhone = Utils.findRequiredViewAsType(source, R.id.et_companyPhone, "field 'et_companyPhone'", EditText.class);
    target.rl_dutyParagraph = Utils.findRequiredViewAsType(source, R.id.rl_dutyParagraph, "field 'rl_dutyParagraph'", RelativeLayout.class);
    target.ll_dutyParagraph1 = Utils.findRequiredViewAsType(source, R.id.ll_dutyParagraph1, "field 'll_dutyParagraph1'", LinearLayout.class);
    target.ll_not_required = Utils.findRequiredViewAsType(source, R.id.ll_not_required, "field 'll_not_required'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneInvoiceActivity target = this.target;
    // A second call fails here instead of silently nulling fields that may belong to a newer
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above applies to every later call.
    this.target = null;

    // Nulling the view fields lets the old view tree be garbage-collected while the activity
    // instance lingers; these fields must not be used after this point.
    target.titleLeftBack = null;
    target.rl_enterprise = null;
    target.rl_personal = null;
    target.rl_government = null;
    target.iv_enterprise = null;
    target.iv_personal = null;
    target.iv_government = null;
    target.tv_enterprise = null;
    target.tv_personal = null;
    target.tv_government = null;
    target.tv_preservation = null;
    target.tv_not_required = null;
    target.tv_name = null;
    target.et_name = null;
    target.et_dutyParagraph = null;
    target.et_openingBank = null;
    target.et_accountNo = null;
    target.et_companyAddress = null;
    target.et_companyPhone = null;
    target.rl_dutyParagraph = null;
    target.ll_dutyParagraph1 = null;
    target.ll_not_required = null;
  }
}
