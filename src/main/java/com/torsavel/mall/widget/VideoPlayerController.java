package com.torsavel.mall.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;

/**
 * Minimal controls over a NiceVideoPlayer: a spinner while the video loads, a play button while
 * it is idle, paused or finished, and an error line after a failure. A tap anywhere pauses a
 * playing video and otherwise starts, resumes or replays it.
 */
public class VideoPlayerController extends NiceVideoPlayerController implements View.OnClickListener {
    private final ImageView play;
    private final ProgressBar loading;
    private final TextView error;
    /** The player's state, as last reported through onPlayStateChanged. */
    private int state = NiceVideoPlayer.STATE_IDLE;

    public VideoPlayerController(Context context) {
        super(context);
        int size = Math.round(56 * context.getResources().getDisplayMetrics().density);
        play = new ImageView(context);
        play.setImageResource(android.R.drawable.ic_media_play);
        play.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(play, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        loading = new ProgressBar(context);
        addView(loading, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        error = new TextView(context);
        error.setTextColor(Color.WHITE);
        error.setText("视频加载失败，点击重试");
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        lp.bottomMargin = size / 2;
        addView(error, lp);
        setOnClickListener(this);
        reset();
    }

    /**
     * Callers ask for the full-screen control to be gone. This controller has no full-screen mode,
     * so there is never such a control to hide.
     */
    public void getGosnFullScreen() {
    }

    @Override
    public void onClick(View v) {
        if (mNiceVideoPlayer == null) {
            return;
        }
        switch (state) {
            case NiceVideoPlayer.STATE_IDLE:
                mNiceVideoPlayer.start();
                break;
            case NiceVideoPlayer.STATE_PLAYING:
            case NiceVideoPlayer.STATE_PREPARING:
                mNiceVideoPlayer.pause();
                break;
            default:
                mNiceVideoPlayer.restart();
                break;
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        state = playState;
        loading.setVisibility(playState == NiceVideoPlayer.STATE_PREPARING ? VISIBLE : GONE);
        play.setVisibility(playState == NiceVideoPlayer.STATE_PLAYING
                || playState == NiceVideoPlayer.STATE_PREPARING ? GONE : VISIBLE);
        error.setVisibility(playState == NiceVideoPlayer.STATE_ERROR ? VISIBLE : GONE);
    }

    @Override
    protected void reset() {
        onPlayStateChanged(NiceVideoPlayer.STATE_IDLE);
    }
}
