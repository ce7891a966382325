/*
 * Binds nine views of RefundApplySuccessActivity by id and releases them again, in the ButterKnife
 * Unbinder form. The constructors look each id up under a root view and assign the typed view to
 * the activity field of the same name. unbind nulls those same fields once; a later call throws
 * because the stored target is already cleared.
 */
package com.torsavel.mall.ui.activity.ymyx.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class RefundApplySuccessActivity_ViewBinding implements Unbinder {
    private RefundApplySuccessActivity target;

    @UiThread
    public RefundApplySuccessActivity_ViewBinding(RefundApplySuccessActivity target) {
        // Uses the window's decor view as the search root, so every id in the inflated layout is
        // reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundApplySuccessActivity_ViewBinding(RefundApplySuccessActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name is reported in that error. A layout edit that removes or retypes one of these
        // views therefore fails when the activity binds.
        target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
        target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
        target.tvSeeDetails = Utils.findRequiredViewAsType(source, R.id.tv_see_details, "field 'tvSeeDetails'", TextView.class);
        target.tvRefundHome = Utils.findRequiredViewAsType(source, R.id.tv_refund_home, "field 'tvRefundHome'", TextView.class);
        target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
        target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
        target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
        target.tvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'tvRefundNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundApplySuccessActivity target = this.target;
        // target is cleared on the first call, so a repeat unbind fails here instead of nulling
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The field nulling mirrors the constructor's lookups, so a view added to one must be
        // added to the other to be released on unbind.
        target.titleLeftBack = null;
        target.titleTextview = null;
        target.tvContext = null;
        target.tvSeeDetails = null;
        target.tvRefundHome = null;
        target.tvServiceType = null;
        target.tvRefundPrice = null;
        target.tvApplyDate = null;
        target.tvRefundNum = null;
    }
}
