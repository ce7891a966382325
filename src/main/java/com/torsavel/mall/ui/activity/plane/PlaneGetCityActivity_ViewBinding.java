/*
 * Binds the activity's view fields by looking up each id under a root view, and clears them again
 * in unbind. The constructor fills all nine fields, and unbind nulls the same nine and may run
 * only once.
 */
package com.torsavel.mall.ui.activity.plane;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class PlaneGetCityActivity_ViewBinding implements Unbinder {
  private PlaneGetCityActivity target;

  @UiThread
  public PlaneGetCityActivity_ViewBinding(PlaneGetCityActivity target) {
    // The one-argument form uses the window's decor view as the root, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneGetCityActivity_ViewBinding(PlaneGetCityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field from the quoted text when the id
    // is missing or the view has the wrong type.
    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.rv_city_title = Utils.findRequiredViewAsType(source, R.id.rv_city_title, "field 'rv_city_title'", RecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.etSearchstr = Utils.findRequiredViewAsType(source, R.id.et_searchstr, "field 'etSearchstr'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.rl_search_list = Utils.findRequiredViewAsType(source, R.id.rl_search_list, "field 'rl_search_list'", RelativeLayout.class);
    target.rl_city_list = Utils.findRequiredViewAsType(source, R.id.rl_city_list, "field 'rl_city_list'", RelativeLayout.class);
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneGetCityActivity target = this.target;
    // target serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left_back = null;
    target.tablayout = null;
    target.rv_city_title = null;
    target.recyclerview = null;
    target.etSearchstr = null;
    target.ivClear = null;
    target.rl_search_list = null;
    target.rl_city_list = null;
    target.rv_search = null;
  }
}
