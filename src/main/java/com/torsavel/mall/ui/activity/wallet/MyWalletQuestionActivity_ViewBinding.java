/*
 * Looks up the wallet question screen's back icon and title view and stores them in the activity's
 * fields; unbind drops both references and can run only once.
 */
package com.torsavel.mall.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyWalletQuestionActivity_ViewBinding implements Unbinder {
    private MyWalletQuestionActivity target;

    @UiThread
    public MyWalletQuestionActivity_ViewBinding(MyWalletQuestionActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletQuestionActivity_ViewBinding(MyWalletQuestionActivity target, View source) {
        this.target = target;

        target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletQuestionActivity target = this.target;
        // Clearing target before the fields makes a second unbind fail here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeftBack = null;
        target.titleTextview = null;
    }
}
