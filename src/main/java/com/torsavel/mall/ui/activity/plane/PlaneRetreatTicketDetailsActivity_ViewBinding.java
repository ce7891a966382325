/*
 * Connects each view field of the refund details activity to the view with its resource id and
 * later clears those references. The one-argument constructor uses the activity window's decor
 * view as the root, then the two-argument constructor looks up every id under that root. unbind
 * drops the target first and then nulls every field, so a second call fails and the activity no
 * longer holds its views.
 */
package com.torsavel.mall.ui.activity.plane;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class PlaneRetreatTicketDetailsActivity_ViewBinding implements Unbinder {
    private PlaneRetreatTicketDetailsActivity target;

    @UiThread
    public PlaneRetreatTicketDetailsActivity_ViewBinding(PlaneRetreatTicketDetailsActivity target) {
        // The decor view is the window's top view, so every id in the activity layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlaneRetreatTicketDetailsActivity_ViewBinding(PlaneRetreatTicketDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field text when the id is missing or the
        // view has another type, so layout and field types must stay in step.
        target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
        target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
        target.tv_retreat_price = Utils.findRequiredViewAsType(source, R.id.tv_retreat_price, "field 'tv_retreat_price'", TextView.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        target.tv_arr_date = Utils.findRequiredViewAsType(source, R.id.tv_arr_date, "field 'tv_arr_date'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_fay_time = Utils.findRequiredViewAsType(source, R.id.tv_fay_time, "field 'tv_fay_time'", TextView.class);
        target.tv_start_city = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tv_start_city'", TextView.class);
        target.tv_end_city = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tv_end_city'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.rv_progress = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'rv_progress'", RecyclerView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_return = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tv_return'", TextView.class);
        target.tv_plane_class_info = Utils.findRequiredViewAsType(source, R.id.tv_plane_class_info, "field 'tv_plane_class_info'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaneRetreatTicketDetailsActivity target = this.target;
        // Guards against a second unbind, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the views be freed while the activity object is still
        // referenced.
        target.titleLeftBack = null;
        target.tv_order_type = null;
        target.tv_retreat_price = null;
        target.tv_info = null;
        target.tv_arr_date = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_fay_time = null;
        target.tv_start_city = null;
        target.tv_end_city = null;
        target.recyclerview = null;
        target.rv_progress = null;
        target.tv_phone = null;
        target.tv_return = null;
        target.tv_plane_class_info = null;
    }
}
