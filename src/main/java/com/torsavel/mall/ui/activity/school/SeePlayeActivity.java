/*
 * Opens a full-screen video player for one URL from the intent and hands back and stop events to
 * the NiceVideoPlayer manager.
 */
package com.torsavel.mall.ui.activity.school;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.widget.VideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import mtopsdk.common.util.StringUtils;

/**
 * description：视频播放
 * Plays the "videourl" extra in a NiceVideoPlayer as soon as the screen opens; an empty URL leaves
 * the player idle. The "material_id" extra some callers add is not used.
 */
public class SeePlayeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.nvp_video)
    NiceVideoPlayer mPlayer;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_see_player;
    }

    @Override
    protected void initView() {
        setisSetStatusBar(false);
        String videourl = getIntent().getStringExtra("videourl");
        mPlayer.setPlayerType(11);
        // The URL is set before the controller is attached and before start(); the null argument
        // passes no request headers.
        mPlayer.setUp(videourl, null);
        VideoPlayerController controller = new VideoPlayerController(this);
        controller.getGosnFullScreen();
        mPlayer.setController(controller);
        // start() runs only when the URL is not empty.
        if (!StringUtils.isEmpty(videourl)) {
            mPlayer.start();
        }
    }

    @Override
    protected void setcontent() {
        title_left_back.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen frees the player held by the manager, so sound does not continue in
        // the background.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The manager gets the back key first, e.g. to leave full screen; true means it handled
        // the key and the activity stays.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_left_back) {
            finish();
        }
    }
}
