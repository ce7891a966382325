/*
 * Binds the nine view fields of SearchActivity to their layout ids and clears them again on
 * unbind. Each lookup must find a view of the stated type under the given root; otherwise binding
 * fails with an error naming the field.
 */
package com.torsavel.mall.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which also marks this binding as used up.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the id is missing or the view
    // has another type.
    target.idTagflayout = Utils.findRequiredViewAsType(source, R.id.id_tagflayout, "field 'idTagflayout'", TagFlowLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.idHistoryflayout = Utils.findRequiredViewAsType(source, R.id.id_historyflayout, "field 'idHistoryflayout'", TagFlowLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.etSearchstr = Utils.findRequiredViewAsType(source, R.id.et_searchstr, "field 'etSearchstr'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.iv_search_image = Utils.findRequiredViewAsType(source, R.id.iv_search_image, "field 'iv_search_image'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.idTagflayout = null;
    target.ivBack = null;
    target.idHistoryflayout = null;
    target.ivEmpty = null;
    target.etSearchstr = null;
    target.ivClear = null;
    target.iv_search_image = null;
    target.tvSearch = null;
    target.tablayout = null;
  }
}
