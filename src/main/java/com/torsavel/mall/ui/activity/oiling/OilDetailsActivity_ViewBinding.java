/*
 * Looks up the station detail screen's views by id and assigns them to the activity's fields:
 * title bar, station name, address, logo, invoice label, the three price texts and the three label
 * lists for fuel type, oil grade and gun. Each lookup uses Butter Knife's findRequiredViewAsType,
 * which throws if the id is missing from the layout or the view has another type, so the layout
 * and field types must stay in step. unbind nulls every field the constructor set.
 */
package com.torsavel.mall.ui.activity.oiling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.torsavel.mall.R;
import com.torsavel.mall.widget.CircleImageView;

public class OilDetailsActivity_ViewBinding implements Unbinder {
    private OilDetailsActivity target;

    @UiThread
    public OilDetailsActivity_ViewBinding(OilDetailsActivity target) {
        // Defaults the search root to the window's decor view, which requires the content view to
        // be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OilDetailsActivity_ViewBinding(OilDetailsActivity target, View source) {
        // Keeps the activity so unbind can clear the same fields later.
        this.target = target;

        target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
        target.tv_gas_name = Utils.findRequiredViewAsType(source, R.id.tv_gas_name, "field 'tv_gas_name'", TextView.class);
        target.tv_gas_address = Utils.findRequiredViewAsType(source, R.id.tv_gas_address, "field 'tv_gas_address'", TextView.class);
        target.tv_gas_price = Utils.findRequiredViewAsType(source, R.id.tv_gas_price, "field 'tv_gas_price'", TextView.class);
        target.tv_international_price = Utils.findRequiredViewAsType(source, R.id.tv_international_price, "field 'tv_international_price'", TextView.class);
        target.tv_station_price = Utils.findRequiredViewAsType(source, R.id.tv_station_price, "field 'tv_station_price'", TextView.class);
        target.llv_goods = Utils.findRequiredViewAsType(source, R.id.llv_goods, "field 'llv_goods'", LabelsView.class);
        target.llv_oil_number = Utils.findRequiredViewAsType(source, R.id.llv_oil_number, "field 'llv_oil_number'", LabelsView.class);
        target.llv_gun_number = Utils.findRequiredViewAsType(source, R.id.llv_gun_number, "field 'llv_gun_number'", LabelsView.class);
        target.nivHead = Utils.findRequiredViewAsType(source, R.id.niv_head, "field 'nivHead'", CircleImageView.class);
        target.tv_is_invocie = Utils.findRequiredViewAsType(source, R.id.tv_is_invocie, "field 'tv_is_invocie'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OilDetailsActivity target = this.target;
        // Single use: the target is cleared before the fields, so a second unbind throws instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeftBack = null;
        target.titleTextview = null;
        target.tv_gas_name = null;
        target.tv_gas_address = null;
        target.tv_gas_price = null;
        target.tv_international_price = null;
        target.tv_station_price = null;
        target.llv_goods = null;
        target.llv_oil_number = null;
        target.llv_gun_number = null;
        target.nivHead = null;
        target.tv_is_invocie = null;
    }
}
