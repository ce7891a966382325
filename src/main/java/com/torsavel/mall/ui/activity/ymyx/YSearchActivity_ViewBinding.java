/*
 * Butter Knife view binding for YSearchActivity. The constructors look up each of the ten
 * @BindView ids in a root view and assign the typed view to the matching activity field. A missing
 * id or a wrong view type makes the lookup throw. unbind nulls those ten fields and the target
 * reference.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class YSearchActivity_ViewBinding implements Unbinder {
  private YSearchActivity target;

  @UiThread
  public YSearchActivity_ViewBinding(YSearchActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YSearchActivity_ViewBinding(YSearchActivity target, View source) {
    this.target = target;

    // The description string is used only in the exception message when the view is missing or has
    // the wrong type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.idTagflayout = Utils.findRequiredViewAsType(source, R.id.id_tagflayout, "field 'idTagflayout'", TagFlowLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.idHistoryflayout = Utils.findRequiredViewAsType(source, R.id.id_historyflayout, "field 'idHistoryflayout'", TagFlowLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.etSearchstr = Utils.findRequiredViewAsType(source, R.id.et_searchstr, "field 'etSearchstr'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
    target.nsv_search = Utils.findRequiredViewAsType(source, R.id.nsv_search, "field 'nsv_search'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YSearchActivity target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what lets the check above catch the repeat call.
    this.target = null;

    target.recyclerview = null;
    target.idTagflayout = null;
    target.ivBack = null;
    target.idHistoryflayout = null;
    target.ivEmpty = null;
    target.etSearchstr = null;
    target.ivClear = null;
    target.tvSearch = null;
    target.rv_search = null;
    target.nsv_search = null;
  }
}
