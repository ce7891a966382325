/*
 * Links a TimeRobberyAdapter.ViewHolder to its row views. The constructor finds each id in source
 * and assigns it to the matching field, and unbind clears them again.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class TimeRobberyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeRobberyAdapter.ViewHolder target;

  @UiThread
  public TimeRobberyAdapter$ViewHolder_ViewBinding(TimeRobberyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException that names the field if the id is absent
    // from the row or is of another view type.
    target.imgItempic = Utils.findRequiredViewAsType(source, R.id.img_itempic, "field 'imgItempic'", ImageView.class);
    target.tvItemtitle = Utils.findRequiredViewAsType(source, R.id.tv_itemtitle, "field 'tvItemtitle'", TextView.class);
    target.tvItemendprice = Utils.findRequiredViewAsType(source, R.id.tv_itemendprice, "field 'tvItemendprice'", TextView.class);
    target.tvItemprice = Utils.findRequiredViewAsType(source, R.id.tv_itemprice, "field 'tvItemprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeRobberyAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind fail here instead of quietly clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder outlive its views without keeping them alive.
    target.imgItempic = null;
    target.tvItemtitle = null;
    target.tvItemendprice = null;
    target.tvItemprice = null;
  }
}
