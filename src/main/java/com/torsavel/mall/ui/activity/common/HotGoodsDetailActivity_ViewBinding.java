/*
 * Binds the activity's twelve view fields to views found by id, and clears them again on unbind.
 * The one-argument constructor searches the window's decor view; the two-argument one searches any
 * given view. Each lookup is required and typed, so a missing id or a view of another class fails
 * during binding rather than later. unbind nulls every field and may run only once.
 */
package com.torsavel.mall.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.torsavel.mall.R;
import com.torsavel.mall.widget.PressLikeView;

public class HotGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private HotGoodsDetailActivity target;

  @UiThread
  public HotGoodsDetailActivity_ViewBinding(HotGoodsDetailActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotGoodsDetailActivity_ViewBinding(HotGoodsDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised if the view is missing or has the wrong
    // type.
    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rv_text = Utils.findRequiredViewAsType(source, R.id.rv_text, "field 'rv_text'", RecyclerView.class);
    target.rl_play = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rl_play'", RelativeLayout.class);
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.nvp_video, "field 'mPlayer'", NiceVideoPlayer.class);
    target.iv_close_video = Utils.findRequiredViewAsType(source, R.id.iv_close_video, "field 'iv_close_video'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.iv_download = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'iv_download'", ImageView.class);
    target.ll_recycler = Utils.findRequiredViewAsType(source, R.id.ll_recycler, "field 'll_recycler'", LinearLayout.class);
    target.ll_likeview = Utils.findRequiredViewAsType(source, R.id.ll_likeview, "field 'll_likeview'", PressLikeView.class);
    target.tv_go_share = Utils.findRequiredViewAsType(source, R.id.tv_go_share, "field 'tv_go_share'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotGoodsDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views once they are unbound.
    target.title_left_back = null;
    target.recyclerview = null;
    target.rv_text = null;
    target.rl_play = null;
    target.mPlayer = null;
    target.iv_close_video = null;
    target.iv_back = null;
    target.iv_like = null;
    target.iv_download = null;
    target.ll_recycler = null;
    target.ll_likeview = null;
    target.tv_go_share = null;
  }
}
