/*
 * Fills the activity's eight view fields with the views that have the matching ids, and sets them
 * back to null when unbind is called.
 */
package com.torsavel.mall.ui.activity.common.comments;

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

public class GoodsCommentsActivity_ViewBinding implements Unbinder {
  private GoodsCommentsActivity target;

  @UiThread
  public GoodsCommentsActivity_ViewBinding(GoodsCommentsActivity target) {
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCommentsActivity_ViewBinding(GoodsCommentsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view found is not of the
    // given class; the quoted text names the field in that error.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.iv_goTop = Utils.findRequiredViewAsType(source, R.id.iv_goTop, "field 'iv_goTop'", ImageView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentsActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.recyclerview = null;
    target.refresh = null;
    target.llEmpty = null;
    target.iv_goTop = null;
    target.labelsView = null;
    target.ivOpen = null;

    // Dropping the reference marks this binding as used, so a later unbind fails at the check
    // above.
    this.target = null;
  }
}
