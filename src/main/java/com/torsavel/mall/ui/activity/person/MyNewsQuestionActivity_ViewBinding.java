/*
 * Looks up the back arrow and the title text of a MyNewsQuestionActivity by id and stores them in
 * its fields, then clears them in unbind. A missing or mistyped view fails at lookup time.
 */
package com.torsavel.mall.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyNewsQuestionActivity_ViewBinding implements Unbinder {
  private MyNewsQuestionActivity target;

  @UiThread
  public MyNewsQuestionActivity_ViewBinding(MyNewsQuestionActivity target) {
    // Uses the activity's decor view as the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewsQuestionActivity_ViewBinding(MyNewsQuestionActivity target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewsQuestionActivity target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
  }
}
