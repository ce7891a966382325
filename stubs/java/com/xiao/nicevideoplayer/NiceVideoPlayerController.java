/* Stand-in for NiceVideoPlayer: base of the controls laid over a NiceVideoPlayer; it is told of every play state change. */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer player) {
        mNiceVideoPlayer = player;
    }

    /** Called with the new NiceVideoPlayer.STATE_* value. */
    protected abstract void onPlayStateChanged(int playState);

    /** Called when the player is released: return the controls to their initial look. */
    protected abstract void reset();
}
