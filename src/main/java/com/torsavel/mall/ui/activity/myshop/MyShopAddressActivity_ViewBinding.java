/*
 * Binds seven views of MyShopAddressActivity's layout into the activity's fields by id, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one searches any root view it is given. The binding keeps the activity
 * only until unbind runs.
 */
package com.torsavel.mall.ui.activity.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class MyShopAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value here means the binding has
     * already been released.
     */
    private MyShopAddressActivity target;

    @UiThread
    public MyShopAddressActivity_ViewBinding(MyShopAddressActivity target) {
        // The decor view is the window's top-level view, so every id in the activity's content
        // layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyShopAddressActivity_ViewBinding(MyShopAddressActivity target, View source) {
        this.target = target;

        // Each lookup is a required one, so a missing id or a view of another type stops the
        // binding instead of leaving a null field.
        target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
        target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
        target.tv_add_address = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.btn_add_address = Utils.findRequiredViewAsType(source, R.id.btn_add_address, "field 'btn_add_address'", Button.class);
        target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyShopAddressActivity target = this.target;
        // unbind works once per binding, and a second call throws because target was nulled on the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_left_back = null;
        target.title_textview = null;
        target.tv_add_address = null;
        target.recyclerview = null;
        target.refresh = null;
        target.btn_add_address = null;
        target.ll_isgosn = null;
    }
}
