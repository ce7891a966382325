/*
 * Connects OilHomeActivity's view fields to the views in its inflated layout, and later
 * disconnects them. The one-argument constructor takes the window's decor view as the search root
 * and delegates to the two-argument one. That constructor resolves each field by id through Butter
 * Knife's Utils.findRequiredViewAsType, which throws instead of leaving a field null when a view
 * is absent or has another type. unbind reverses every assignment and can succeed only once per
 * binding object, because it clears the stored target first.
 */
package com.torsavel.mall.ui.activity.oiling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;
import com.torsavel.mall.widget.VerticalDrawerLayout;

public class OilHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null signals that the bindings are already cleared.
   */
  private OilHomeActivity target;

  @UiThread
  public OilHomeActivity_ViewBinding(OilHomeActivity target) {
    // The layout must already be inflated into the window, because every lookup below is required
    // and throws if its id is not found under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilHomeActivity_ViewBinding(OilHomeActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when this id is missing
    // or the view is not an ImageView.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.title_right_btnq = Utils.findRequiredViewAsType(source, R.id.title_right_btnq, "field 'title_right_btnq'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.vertical = Utils.findRequiredViewAsType(source, R.id.vertical, "field 'vertical'", VerticalDrawerLayout.class);
    target.tv_oil_type = Utils.findRequiredViewAsType(source, R.id.tv_oil_type, "field 'tv_oil_type'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_closest = Utils.findRequiredViewAsType(source, R.id.tv_closest, "field 'tv_closest'", TextView.class);
    target.tv_lowest_price = Utils.findRequiredViewAsType(source, R.id.tv_lowest_price, "field 'tv_lowest_price'", TextView.class);
    target.iv_isopen = Utils.findRequiredViewAsType(source, R.id.iv_isopen, "field 'iv_isopen'", ImageView.class);
    target.iv_refresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    target.ll_oil_type = Utils.findRequiredViewAsType(source, R.id.ll_oil_type, "field 'll_oil_type'", LinearLayout.class);
    target.llv_gasoline = Utils.findRequiredViewAsType(source, R.id.llv_gasoline, "field 'llv_gasoline'", LabelsView.class);
    target.llv_diesel_oil = Utils.findRequiredViewAsType(source, R.id.llv_diesel_oil, "field 'llv_diesel_oil'", LabelsView.class);
    target.llv_natural_gas = Utils.findRequiredViewAsType(source, R.id.llv_natural_gas, "field 'llv_natural_gas'", LabelsView.class);
    target.iv_gas_bg = Utils.findRequiredViewAsType(source, R.id.iv_gas_bg, "field 'iv_gas_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilHomeActivity target = this.target;
    // A second unbind call fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields are exactly the set bound in the constructor, so a new binding there needs
    // a matching line here.
    target.titleLeftBack = null;
    target.titleTextview = null;
    target.title_right_btnq = null;
    target.recyclerview = null;
    target.refresh = null;
    target.vertical = null;
    target.tv_oil_type = null;
    target.tv_location = null;
    target.tv_closest = null;
    target.tv_lowest_price = null;
    target.iv_isopen = null;
    target.iv_refresh = null;
    target.ll_oil_type = null;
    target.llv_gasoline = null;
    target.llv_diesel_oil = null;
    target.llv_natural_gas = null;
    target.iv_gas_bg = null;
  }
}
