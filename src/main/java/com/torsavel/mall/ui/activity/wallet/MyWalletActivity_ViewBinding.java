/*
 * Binds the fifteen @BindView fields of MyWalletActivity to views found by id under a root view,
 * and sets all of them back to null in unbind.
 */
package com.torsavel.mall.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
    private MyWalletActivity target;

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        // Passes the window's decor view as the root for every lookup, so the activity's layout
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
        // target is kept so that unbind can clear the same activity's fields later.
        this.target = target;

        // Each call throws if the id is absent under source or the view is not of the given class;
        // the quoted field name is used in that error message.
        target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
        target.rl_cps_wallet = Utils.findRequiredViewAsType(source, R.id.rl_cps_wallet, "field 'rl_cps_wallet'", RelativeLayout.class);
        target.rl_my_wallet = Utils.findRequiredViewAsType(source, R.id.rl_my_wallet, "field 'rl_my_wallet'", RelativeLayout.class);
        target.tv_cps_balance = Utils.findRequiredViewAsType(source, R.id.tv_cps_balance, "field 'tv_cps_balance'", TextView.class);
        target.tv_cps_month = Utils.findRequiredViewAsType(source, R.id.tv_cps_month, "field 'tv_cps_month'", TextView.class);
        target.tv_cps_last_month = Utils.findRequiredViewAsType(source, R.id.tv_cps_last_month, "field 'tv_cps_last_month'", TextView.class);
        target.tv_my_account = Utils.findRequiredViewAsType(source, R.id.tv_my_account, "field 'tv_my_account'", TextView.class);
        target.tv_my_frozen = Utils.findRequiredViewAsType(source, R.id.tv_my_frozen, "field 'tv_my_frozen'", TextView.class);
        target.tv_my_temporary = Utils.findRequiredViewAsType(source, R.id.tv_my_temporary, "field 'tv_my_temporary'", TextView.class);
        target.iv_explain1 = Utils.findRequiredViewAsType(source, R.id.iv_explain1, "field 'iv_explain1'", ImageView.class);
        target.iv_explain2 = Utils.findRequiredViewAsType(source, R.id.iv_explain2, "field 'iv_explain2'", ImageView.class);
        target.iv_explain3 = Utils.findRequiredViewAsType(source, R.id.iv_explain3, "field 'iv_explain3'", ImageView.class);
        target.iv_explain4 = Utils.findRequiredViewAsType(source, R.id.iv_explain4, "field 'iv_explain4'", ImageView.class);
        target.tv_shouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tv_shouyi'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletActivity target = this.target;
        // Unbinding twice throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fifteen fields are reset so the activity no longer holds its views.
        target.titleLeftBack = null;
        target.titleTextview = null;
        target.rl_cps_wallet = null;
        target.rl_my_wallet = null;
        target.tv_cps_balance = null;
        target.tv_cps_month = null;
        target.tv_cps_last_month = null;
        target.tv_my_account = null;
        target.tv_my_frozen = null;
        target.tv_my_temporary = null;
        target.iv_explain1 = null;
        target.iv_explain2 = null;
        target.iv_explain3 = null;
        target.iv_explain4 = null;
        target.tv_shouyi = null;
    }
}
