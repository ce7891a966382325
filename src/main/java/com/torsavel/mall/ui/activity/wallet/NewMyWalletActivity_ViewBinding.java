/*
 * Looks up twenty-three views of the wallet screen by id in a given view tree and stores each one
 * in a field of the target NewMyWalletActivity. Calling unbind nulls all of those fields again.
 * Construction does every lookup at once, so the layout must already be set on the activity.
 * unbind must come after construction, and only once, because the held target is cleared on the
 * first call.
 */
package com.torsavel.mall.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.superluo.textbannerlibrary.TextBannerView;
import com.torsavel.mall.R;

public class NewMyWalletActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity between construction and unbind; null means the bindings have
     * already been cleared.
     */
    private NewMyWalletActivity target;

    /**
     * Uses the window's decor view as the root, so any view in the activity's content can be
     * found; calling this before the content view is set makes the required lookups fail.
     */
    @UiThread
    public NewMyWalletActivity_ViewBinding(NewMyWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root view, so the lookups can be limited to a subtree.
     */
    @UiThread
    public NewMyWalletActivity_ViewBinding(NewMyWalletActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the tree or the view is not of the
        // given class, and the quoted text names the field in the error message; a failure partway
        // through leaves the earlier fields already set.
        target.tv_amount_unwithdrawn = Utils.findRequiredViewAsType(source, R.id.tv_amount_unwithdrawn, "field 'tv_amount_unwithdrawn'", TextView.class);
        target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.tv_total_amount_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_withdraw, "field 'tv_total_amount_withdraw'", TextView.class);
        target.tv_total_amount_unliquidated = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_unliquidated, "field 'tv_total_amount_unliquidated'", TextView.class);
        target.tv_total_goods_order = Utils.findRequiredViewAsType(source, R.id.tv_total_goods_order, "field 'tv_total_goods_order'", TextView.class);
        target.tv_total_goods_settled = Utils.findRequiredViewAsType(source, R.id.tv_total_goods_settled, "field 'tv_total_goods_settled'", TextView.class);
        target.tv_total_goods_unsettled = Utils.findRequiredViewAsType(source, R.id.tv_total_goods_unsettled, "field 'tv_total_goods_unsettled'", TextView.class);
        target.tv_day_amount_date = Utils.findRequiredViewAsType(source, R.id.tv_day_amount_date, "field 'tv_day_amount_date'", TextView.class);
        target.tv_day_amount_self = Utils.findRequiredViewAsType(source, R.id.tv_day_amount_self, "field 'tv_day_amount_self'", TextView.class);
        target.tv_day_amount_cps = Utils.findRequiredViewAsType(source, R.id.tv_day_amount_cps, "field 'tv_day_amount_cps'", TextView.class);
        target.tv_day_goods_effective = Utils.findRequiredViewAsType(source, R.id.tv_day_goods_effective, "field 'tv_day_goods_effective'", TextView.class);
        target.tv_month_amount_date = Utils.findRequiredViewAsType(source, R.id.tv_month_amount_date, "field 'tv_month_amount_date'", TextView.class);
        target.tv_month_amount_self = Utils.findRequiredViewAsType(source, R.id.tv_month_amount_self, "field 'tv_month_amount_self'", TextView.class);
        target.tv_month_amount_cps = Utils.findRequiredViewAsType(source, R.id.tv_month_amount_cps, "field 'tv_month_amount_cps'", TextView.class);
        target.tv_month_amount_activity_award = Utils.findRequiredViewAsType(source, R.id.tv_month_amount_activity_award, "field 'tv_month_amount_activity_award'", TextView.class);
        target.tv_month_goods_effective = Utils.findRequiredViewAsType(source, R.id.tv_month_goods_effective, "field 'tv_month_goods_effective'", TextView.class);
        target.tv_profit_detailed = Utils.findRequiredViewAsType(source, R.id.tv_profit_detailed, "field 'tv_profit_detailed'", TextView.class);
        target.tv_day_amount_activity_award = Utils.findRequiredViewAsType(source, R.id.tv_day_amount_activity_award, "field 'tv_day_amount_activity_award'", TextView.class);
        target.tv_now_withdrawals = Utils.findRequiredViewAsType(source, R.id.tv_now_withdrawals, "field 'tv_now_withdrawals'", TextView.class);
        target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
        // The banner field is typed as TextBannerView from the external banner library, so the
        // view at this id in the layout must be that class, not a plain TextView.
        target.tv_banner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tv_banner'", TextBannerView.class);
        target.flGoodscmd = Utils.findRequiredViewAsType(source, R.id.fl_goodscmd, "field 'flGoodscmd'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local and clears the field before nulling the views, so a second
        // unbind finds null and throws instead of running again.
        NewMyWalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the views be released with the activity's window; after this
        // the activity must not use these fields, since they are now null.
        target.tv_amount_unwithdrawn = null;
        target.tv_total_amount = null;
        target.tv_back = null;
        target.tv_total_amount_withdraw = null;
        target.tv_total_amount_unliquidated = null;
        target.tv_total_goods_order = null;
        target.tv_total_goods_settled = null;
        target.tv_total_goods_unsettled = null;
        target.tv_day_amount_date = null;
        target.tv_day_amount_self = null;
        target.tv_day_amount_cps = null;
        target.tv_day_goods_effective = null;
        target.tv_month_amount_date = null;
        target.tv_month_amount_self = null;
        target.tv_month_amount_cps = null;
        target.tv_month_amount_activity_award = null;
        target.tv_month_goods_effective = null;
        target.tv_profit_detailed = null;
        target.tv_day_amount_activity_award = null;
        target.tv_now_withdrawals = null;
        target.tv_question = null;
        target.tv_banner = null;
        target.flGoodscmd = null;
    }
}
