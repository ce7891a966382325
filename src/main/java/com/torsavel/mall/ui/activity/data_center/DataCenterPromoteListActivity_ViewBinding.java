/*
 * Binds the six views of the promotion list screen into fields of its activity, and clears them
 * again on unbind. The one-argument constructor looks the views up under the activity window's
 * decor view, and the two-argument one looks under any given root. Each lookup fails with an
 * exception naming the quoted field when the id is missing or the view has another type. unbind
 * works once per binding; a second call throws.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class DataCenterPromoteListActivity_ViewBinding implements Unbinder {
  private DataCenterPromoteListActivity target;

  @UiThread
  public DataCenterPromoteListActivity_ViewBinding(DataCenterPromoteListActivity target) {
    // The decor view holds the activity's whole content, so every bound id can be found without a
    // separate root being passed in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataCenterPromoteListActivity_ViewBinding(DataCenterPromoteListActivity target,
      View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.lvShow = Utils.findRequiredViewAsType(source, R.id.lv_show, "field 'lvShow'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataCenterPromoteListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind call hits the check above.
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.lvShow = null;
    target.refresh = null;
    target.llData = null;
    target.llNodata = null;
  }
}
