/*
 * Fills the withdrawable screen's list, title bar and recommendation container fields from the
 * activity's view tree. Unbind clears all five fields again, and the binding cannot be reused
 * after that.
 */
package com.torsavel.mall.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyWalletWithdrawableActivity_ViewBinding implements Unbinder {
    private MyWalletWithdrawableActivity target;

    @UiThread
    public MyWalletWithdrawableActivity_ViewBinding(MyWalletWithdrawableActivity target) {
        // Searches the whole window from its decor view, so the content view must be set before
        // this binding is constructed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletWithdrawableActivity_ViewBinding(MyWalletWithdrawableActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted field
        // name appears in that error.
        target.rvShow = Utils.findRequiredViewAsType(source, R.id.rv_show, "field 'rvShow'", RecyclerView.class);
        target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.flGoodscmd = Utils.findRequiredViewAsType(source, R.id.fl_goodscmd, "field 'flGoodscmd'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletWithdrawableActivity target = this.target;
        // Nulling target first means a repeated unbind throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvShow = null;
        target.titleLeftBack = null;
        target.titleTextview = null;
        target.titleRightIv = null;
        target.flGoodscmd = null;
    }
}
