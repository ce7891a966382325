/*
 * Binds the back button and the video player view of SeePlayeActivity by id and clears them in
 * unbind().
 */
package com.torsavel.mall.ui.activity.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class SeePlayeActivity_ViewBinding implements Unbinder {
  private SeePlayeActivity target;

  @UiThread
  public SeePlayeActivity_ViewBinding(SeePlayeActivity target) {
    // The decor view is searched, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeePlayeActivity_ViewBinding(SeePlayeActivity target, View source) {
    this.target = target;

    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    // The player field is filled from nvp_video; a missing view, or a view that is not a
    // NiceVideoPlayer, raises an error naming mPlayer.
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.nvp_video, "field 'mPlayer'", NiceVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeePlayeActivity target = this.target;
    // A repeated unbind() ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left_back = null;
    target.mPlayer = null;
  }
}
