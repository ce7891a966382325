/*
 * Wires the Baidu navigation screen's back icon, title text, right-hand title button and map view
 * into the activity's fields, and clears them again on unbind. Each lookup uses Butter Knife's
 * findRequiredViewAsType, which throws if the id is absent from the layout or the view is not of
 * the expected type.
 */
package com.torsavel.mall.ui.activity.oiling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.torsavel.mall.R;

public class BaiDuNavigationActivity_ViewBinding implements Unbinder {
    private BaiDuNavigationActivity target;

    @UiThread
    public BaiDuNavigationActivity_ViewBinding(BaiDuNavigationActivity target) {
        // With no view given, lookups run against the window's decor view, so the activity's
        // content must already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaiDuNavigationActivity_ViewBinding(BaiDuNavigationActivity target, View source) {
        this.target = target;

        target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
        target.title_right_btnq = Utils.findRequiredViewAsType(source, R.id.title_right_btnq, "field 'title_right_btnq'", TextView.class);
        target.map_view = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", TextureMapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaiDuNavigationActivity target = this.target;
        // A second unbind call fails here because the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeftBack = null;
        target.titleTextview = null;
        target.title_right_btnq = null;
        target.map_view = null;
    }
}
