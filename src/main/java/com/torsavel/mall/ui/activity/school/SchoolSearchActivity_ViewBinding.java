/*
 * Attaches the search screen's six views to SchoolSearchActivity's fields by resource id and
 * detaches them in unbind(). Construct once after the layout is set, and unbind once.
 */
package com.torsavel.mall.ui.activity.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class SchoolSearchActivity_ViewBinding implements Unbinder {
  private SchoolSearchActivity target;

  @UiThread
  public SchoolSearchActivity_ViewBinding(SchoolSearchActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolSearchActivity_ViewBinding(SchoolSearchActivity target, View source) {
    this.target = target;

    // Every id is required: an absent view, or a view of another class, raises an error quoting
    // the field name given here.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_searchstr = Utils.findRequiredViewAsType(source, R.id.et_searchstr, "field 'et_searchstr'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    // The refresh field must be a SmartRefreshLayout in the layout, not just any view group.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolSearchActivity target = this.target;
    // Makes a repeated unbind() an error; target is nulled right after to arm this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.et_searchstr = null;
    target.tv_search = null;
    target.refresh = null;
    target.recyclerview = null;
    target.ll_isgosn = null;
  }
}
