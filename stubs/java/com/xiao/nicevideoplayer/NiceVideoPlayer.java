/* Stand-in for NiceVideoPlayer: a FrameLayout that plays a URL with a VideoView (platform MediaPlayer) under its controller. */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 7;

    private VideoView mVideoView;
    private NiceVideoPlayerController mController;
    private String mUrl;
    private Map<String, String> mHeaders;
    private int mState = STATE_IDLE;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Only the platform MediaPlayer is available, so the requested player type is not used. */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public void setController(NiceVideoPlayerController controller) {
        if (mController != null) removeView(mController);
        mController = controller;
        if (controller == null) return;
        controller.setNiceVideoPlayer(this);
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        controller.onPlayStateChanged(mState);
    }

    public void start() {
        if (mState != STATE_IDLE || mUrl == null) return;
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        mVideoView = new VideoView(getContext());
        addView(mVideoView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setOnPreparedListener(mp -> {
            if (mState == STATE_PREPARING) setState(STATE_PLAYING);
        });
        mVideoView.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
        mVideoView.setVideoURI(Uri.parse(mUrl), mHeaders);
        mVideoView.start();
        setState(STATE_PREPARING);
    }

    public void pause() {
        if (mVideoView != null && (mState == STATE_PLAYING || mState == STATE_PREPARING)) {
            mVideoView.pause();
            setState(STATE_PAUSED);
        }
    }

    /** Resumes after pause; after completion or an error it plays again from the start. */
    public void restart() {
        if (mState == STATE_PAUSED) {
            mVideoView.start();
            setState(STATE_PLAYING);
        } else if (mState == STATE_COMPLETED || mState == STATE_ERROR) {
            release();
            start();
        }
    }

    public void release() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            removeView(mVideoView);
            mVideoView = null;
        }
        NiceVideoPlayerManager m = NiceVideoPlayerManager.instance();
        if (m.mCurrent == this) m.mCurrent = null;
        mState = STATE_IDLE;
        if (mController != null) mController.reset();
    }

    private void setState(int state) {
        mState = state;
        if (mController != null) mController.onPlayStateChanged(state);
    }
}
