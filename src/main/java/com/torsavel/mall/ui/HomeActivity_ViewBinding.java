/*
 * Connects HomeActivity's view fields to views in its layout and later disconnects them. The
 * constructor looks up each view by id under a root view and stores it on the activity. unbind
 * sets the same fields back to null and drops the activity reference. The lookups run in the
 * constructor, so the activity's content must already be set when it is built, and unbind may be
 * called only once.
 */
package com.torsavel.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's current view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing. A
    // layout without one of these ids therefore fails here, not later when the field is used.
    target.fl_islogin = Utils.findRequiredViewAsType(source, R.id.fl_islogin, "field 'fl_islogin'", FrameLayout.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    target.llPost = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'llPost'", LinearLayout.class);
    target.llSelection = Utils.findRequiredViewAsType(source, R.id.ll_selection, "field 'llSelection'", LinearLayout.class);
    target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    target.llMyshop = Utils.findRequiredViewAsType(source, R.id.ll_myshop, "field 'llMyshop'", LinearLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.ivPost = Utils.findRequiredViewAsType(source, R.id.iv_post, "field 'ivPost'", ImageView.class);
    target.ivSelection = Utils.findRequiredViewAsType(source, R.id.iv_selection, "field 'ivSelection'", ImageView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.ivMyshop = Utils.findRequiredViewAsType(source, R.id.iv_myshop, "field 'ivMyshop'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvSelection = Utils.findRequiredViewAsType(source, R.id.tv_selection, "field 'tvSelection'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.tvMyshop = Utils.findRequiredViewAsType(source, R.id.tv_myshop, "field 'tvMyshop'", TextView.class);
    target.ll_home_first = Utils.findRequiredViewAsType(source, R.id.ll_home_first, "field 'll_home_first'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is cleared here, so after unbind the activity's view fields
    // are null and must not be read.
    target.fl_islogin = null;
    target.llHome = null;
    target.llPost = null;
    target.llSelection = null;
    target.llMine = null;
    target.llMyshop = null;
    target.ivHome = null;
    target.ivPost = null;
    target.ivSelection = null;
    target.ivMine = null;
    target.ivMyshop = null;
    target.tvHome = null;
    target.tvPost = null;
    target.tvSelection = null;
    target.tvMine = null;
    target.tvMyshop = null;
    target.ll_home_first = null;
  }
}
