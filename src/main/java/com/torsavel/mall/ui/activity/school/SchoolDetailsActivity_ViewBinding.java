/*
 * Binds the six views of the article detail screen into SchoolDetailsActivity's fields by id and
 * clears them on unbind().
 */
package com.torsavel.mall.ui.activity.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class SchoolDetailsActivity_ViewBinding implements Unbinder {
  private SchoolDetailsActivity target;

  @UiThread
  public SchoolDetailsActivity_ViewBinding(SchoolDetailsActivity target) {
    // Looks in the activity's decor view, which holds the content only after the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolDetailsActivity_ViewBinding(SchoolDetailsActivity target, View source) {
    this.target = target;

    // A missing view, or a wrong type for any of these ids, raises an error naming the field, so
    // the layout must provide all six.
    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_read_num = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tv_read_num'", TextView.class);
    target.web_html = Utils.findRequiredViewAsType(source, R.id.web_html, "field 'web_html'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolDetailsActivity target = this.target;
    // Guards against unbinding twice; target is nulled first so later calls reach this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left_back = null;
    target.title_textview = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_read_num = null;
    target.web_html = null;
  }
}
