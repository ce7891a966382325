/*
 * Connects each @BindView field of OpinComeInfoActivity to the view with its id under a root view,
 * and unbind clears the links. The one-argument constructor uses the window's decor view as that
 * root. Each lookup uses findRequiredViewAsType, which fails when the id is missing or the view
 * has the wrong type. The quoted field name is used in that error message. unbind can run only
 * once per binding.
 */
package com.torsavel.mall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

/**
 * 文件描述： OpinComeInfoActivity_ViewBinding
 */

public class OpinComeInfoActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses a null value to detect a second call.
     */
    private OpinComeInfoActivity target;

    @UiThread
    public OpinComeInfoActivity_ViewBinding(OpinComeInfoActivity target) {
        // Uses the window's decor view as the root, so setContentView must have run before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpinComeInfoActivity_ViewBinding(OpinComeInfoActivity target, View source) {
        this.target = target;

        // All 17 lookups run in the constructor, so any missing view fails at bind time rather
        // than on first use.
        target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
        target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", RelativeLayout.class);
        target.tvTotalBlance = Utils.findRequiredViewAsType(source, R.id.tv_total_blance, "field 'tvTotalBlance'", TextView.class);
        target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
        target.tvLastMonthPredictAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_month_predict_amount, "field 'tvLastMonthPredictAmount'", TextView.class);
        target.tvLastMonthSettleAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_month_settle_amount, "field 'tvLastMonthSettleAmount'", TextView.class);
        target.tvMonthPredictAmount = Utils.findRequiredViewAsType(source, R.id.tv_month_predict_amount, "field 'tvMonthPredictAmount'", TextView.class);
        target.todayPayOrderAmount = Utils.findRequiredViewAsType(source, R.id.today_pay_order_amount, "field 'todayPayOrderAmount'", TextView.class);
        target.todayPayPredictAmount = Utils.findRequiredViewAsType(source, R.id.today_pay_predict_amount, "field 'todayPayPredictAmount'", TextView.class);
        target.todayPaySettleAmount = Utils.findRequiredViewAsType(source, R.id.today_pay_settle_amount, "field 'todayPaySettleAmount'", TextView.class);
        target.yesterdayPayOrderAmount = Utils.findRequiredViewAsType(source, R.id.yesterday_pay_order_amount, "field 'yesterdayPayOrderAmount'", TextView.class);
        target.yesterdayPayPredictAmount = Utils.findRequiredViewAsType(source, R.id.yesterday_pay_predict_amount, "field 'yesterdayPayPredictAmount'", TextView.class);
        target.yesterdayPaySettleAmount = Utils.findRequiredViewAsType(source, R.id.yesterday_pay_settle_amount, "field 'yesterdayPaySettleAmount'", TextView.class);
        target.llComeinfolist = Utils.findRequiredViewAsType(source, R.id.ll_comeinfolist, "field 'llComeinfolist'", LinearLayout.class);
        target.llWithdrawinfoList = Utils.findRequiredViewAsType(source, R.id.ll_withdrawinfo_list, "field 'llWithdrawinfoList'", LinearLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpinComeInfoActivity target = this.target;
        // A second unbind throws IllegalStateException instead of silently clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer refers to the activity.
        this.target = null;

        // Clearing every bound field drops the activity's references to its views; they must not
        // be used after unbind.
        target.titleLeftBack = null;
        target.titleTextview = null;
        target.llTitleBar = null;
        target.tvTotalBlance = null;
        target.tvBlance = null;
        target.tvLastMonthPredictAmount = null;
        target.tvLastMonthSettleAmount = null;
        target.tvMonthPredictAmount = null;
        target.todayPayOrderAmount = null;
        target.todayPayPredictAmount = null;
        target.todayPaySettleAmount = null;
        target.yesterdayPayOrderAmount = null;
        target.yesterdayPayPredictAmount = null;
        target.yesterdayPaySettleAmount = null;
        target.llComeinfolist = null;
        target.llWithdrawinfoList = null;
        target.refresh = null;
    }
}
