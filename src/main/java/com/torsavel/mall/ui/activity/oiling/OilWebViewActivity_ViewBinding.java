/*
 * Looks up the web screen's back arrow, title, right-hand button, progress bar and X5 web view,
 * and stores each in a field of OilWebViewActivity. unbind nulls those fields. Any missing or
 * wrongly typed view makes the constructor throw.
 */
package com.torsavel.mall.ui.activity.oiling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;
import com.torsavel.mall.widget.X5WebView;

public class OilWebViewActivity_ViewBinding implements Unbinder {
  private OilWebViewActivity target;

  @UiThread
  public OilWebViewActivity_ViewBinding(OilWebViewActivity target) {
    // Lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilWebViewActivity_ViewBinding(OilWebViewActivity target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.title_right_btnq = Utils.findRequiredViewAsType(source, R.id.title_right_btnq, "field 'title_right_btnq'", TextView.class);
    // The layout id is progress, while the field is named progressBar; the lookup uses the id.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.x5webView = Utils.findRequiredViewAsType(source, R.id.x5Webview, "field 'x5webView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilWebViewActivity target = this.target;
    // Only the first unbind succeeds; after that target is null and the check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.title_right_btnq = null;
    target.progressBar = null;
    target.x5webView = null;
  }
}
