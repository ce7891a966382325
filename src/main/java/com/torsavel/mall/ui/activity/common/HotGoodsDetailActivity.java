/*
 * Shows a hot-selling product detail screen with three parts: a video player at the top that
 * starts playing a fixed clip, a feed list that grows by one item every two seconds, and a small
 * non-scrollable notice list that cycles through share messages. initView must run before
 * setcontent, because setcontent fills the data and starts the timers that update both adapters.
 * Two timer chains share one handler: each delayed runnable sends a message code (2 for the feed,
 * 1 for the notices), and the handler runs the matching update. Each update then schedules its
 * next round, so both loops keep going until onDestroy clears the timer callbacks.
 */
package com.torsavel.mall.ui.activity.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.HotGoodsDetailAdapter;
import com.torsavel.mall.adapter.HotGoodsDetailNoticeAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.ui.activity.school.SeePhotosActivity;
import com.torsavel.mall.ui.activity.school.SeePlayeActivity;
import com.torsavel.mall.widget.PressLikeView;
import com.torsavel.mall.widget.VideoPlayerController;

import java.util.ArrayList;
import java.util.List;

/**
 * 热销商品详情
 */

public class HotGoodsDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    private Context mContext;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rv_text)
    RecyclerView rv_text;
    private HotGoodsDetailAdapter adapter;
    private HotGoodsDetailNoticeAdapter adapter2;
    @BindView(R.id.rl_play)
    RelativeLayout rl_play;
    @BindView(R.id.nvp_video)
    NiceVideoPlayer mPlayer;
    @BindView(R.id.iv_close_video)
    ImageView iv_close_video;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.iv_download)
    ImageView iv_download;

    @BindView(R.id.ll_recycler)
    LinearLayout ll_recycler;
    @BindView(R.id.ll_likeview)
    PressLikeView ll_likeview;

    @BindView(R.id.tv_go_share)
    TextView tv_go_share;

    /**
     * i is the next index of adtaList to append to the feed; s is the next index of adtaList2 to
     * show in the notice list.
     */
    int i = 0, s = 0;
    /**
     * mList and mList2 are the lists the two adapters display; adtaList and adtaList2 hold the
     * full entries they are filled from, one at a time.
     */
    private List<String> mList = new ArrayList<>();
    private List<String> mList2 = new ArrayList<>();
    private List<String> adtaList = new ArrayList<>();
    private List<String> adtaList2 = new ArrayList<>();
    /**
     * Each timer handler carries one chain, so onDestroy can cancel both separately.
     */
    Handler timeHandler = new Handler();
    Handler timeHandler2 = new Handler();

    /**
     * Created on the activity's thread, so both updates run there and can touch views directly;
     * message 1 advances the notices and message 2 advances the feed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateUI();
                    break;
                case 2:
                    updateList();
                    break;
            }

        }
    };

    /**
     * Keeps at most three notices: once there are three, index 2 (the oldest) is dropped before
     * the next one is inserted at index 0. For example, after three ticks the list is 2,1,0, and
     * the fourth tick removes 0 and inserts 3, giving 3,2,1. When s reaches the end of adtaList2,
     * that tick only resets s to 0 and inserts nothing. The next tick is scheduled in every case.
     */
    private void updateUI() {
        if (s < adtaList2.size()) {
            if (adapter2.getItemCount() > 2) {
                mList2.remove(2);
                adapter2.notifyItemRemoved(2);
            }
            mList2.add(0, adtaList2.get(s));
            adapter2.notifyItemInserted(0);
            // Rebinds every row after the insert so that all positions show current data.
            adapter2.notifyItemRangeChanged(0, mList2.size());
            s++;
        } else {
            s = 0;
        }
        getData2();
    }

    /**
     * Appends the next source entry and scrolls to it; once all entries are shown, a tick does
     * nothing but still reschedules itself.
     */
    private void updateList() {
        if (i < adtaList.size()) {
            mList.add(adtaList.get(i));
            // mList grows in step with i, so index i is the entry just added.
            System.out.println(mList.get(i));
            adapter.setNewData(mList);
            recyclerview.scrollToPosition(adapter.getItemCount() - 1);
            i++;
        }
        getData();
    }


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_hot_goods_detail;
    }

    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        // The adapter wraps mList, so appending to mList and calling setNewData shows the new
        // rows.
        adapter = new HotGoodsDetailAdapter(R.layout.hot_goods_item_list, mList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);

        // Row positions match adtaList because the feed is always a prefix of it, in the same
        // order.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.iv_play:
                        // The row's entry is passed as the video URL, with material id 0.
                        getVideoUI(adtaList.get(position), 0);
                        break;
                    case R.id.iv_image:
                        List<String> arr = new ArrayList<>();
                        arr.add(adtaList.get(position));
                        // Opens the viewer on a list holding only this image, starting at index 0.
                        getPhotoDialogUI(arr, 0, 0);
                        break;
                }
            }
        });


        adapter2 = new HotGoodsDetailNoticeAdapter(R.layout.hot_goods_notice_item_list, mList2);
        // User scrolling is disabled and the layout is reversed, so index 0 sits at the bottom and
        // each new notice appears there, pushing older ones up.
        LinearLayoutManager noticeManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止上下滑动
            }
        };
        noticeManager.setOrientation(LinearLayoutManager.VERTICAL);
        noticeManager.setReverseLayout(true);
        rv_text.setLayoutManager(noticeManager);
        rv_text.setAdapter(adapter2);
    }

    @Override
    protected void setcontent() {
        title_left_back.setOnClickListener(this);
        iv_close_video.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_like.setOnClickListener(this);
        tv_go_share.setOnClickListener(this);
        iv_download.setOnClickListener(this);

        // Builds ten notice texts, numbered 0 to 9.
        for (int k = 0; k < 10; k++) {
            adtaList2.add(k + "  分享了");
        }

        // Eight feed entries: the same four (a review text, an image URL, a title and a video URL)
        // added twice.
        adtaList.add("\n" +
                "                                非常洋气的样式，玫瑰金的镜框好看反光的镜片，送货也特别及时，今年夏天可以美美的了\n" +
                "戴上神仙气质，必须买!!!\n" +
                "                            ");
        adtaList.add("https://img.alicdn.com/bao/uploaded/i3/3294889394/O1CN01h239cS2JGVFK00x2x_!!3294889394.jpg");
        adtaList.add("淘宝心选X比亚迪50只一次性医用口罩细菌过滤大于95%ZB送洗手凝胶");
        adtaList.add("http://cdn.example/test/video/791a90bd399d7049c5edb55076538b4d88a3e494.mp4");

        adtaList.add("\n" +
                "                                非常洋气的样式，玫瑰金的镜框好看反光的镜片，送货也特别及时，今年夏天可以美美的了\n" +
                "戴上神仙气质，必须买!!!\n" +
                "                            ");
        adtaList.add("https://img.alicdn.com/bao/uploaded/i3/3294889394/O1CN01h239cS2JGVFK00x2x_!!3294889394.jpg");
        adtaList.add("淘宝心选X比亚迪50只一次性医用口罩细菌过滤大于95%ZB送洗手凝胶");
        adtaList.add("http://cdn.example/test/video/791a90bd399d7049c5edb55076538b4d88a3e494.mp4");
        // The top player starts at once and its panel is made visible.
        getVideoPlay("http://cdn.example/test/video/791a90bd399d7049c5edb55076538b4d88a3e494.mp4");
        rl_play.setVisibility(View.VISIBLE);

        // Starts both timer chains; the lists must be filled first because the first ticks read
        // them.
        getData();
        getData2();
    }

    /**
     * Waits two seconds, then asks the handler for a feed update, which calls this method again.
     */
    private void getData() {
        timeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 2;
                mHandler.sendMessage(message);
            }
        }, 2 * 1000);
    }

    /**
     * Same as getData but sends code 1, so the notice list is updated.
     */
    private void getData2() {
        timeHandler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        }, 2 * 1000);
    }

    private void getMaterialDownloadDialogUI() {


    }

    /**
     * 查看大图
     */
    private void getPhotoDialogUI(List<String> arr, int position, int material_id) {
        // Passes the list under the key "imsges" with the start index and material id; the cast
        // requires that callers hand in an ArrayList.
        mContext.startActivity(new Intent(mContext, SeePhotosActivity.class)
                .putStringArrayListExtra("imsges", (ArrayList<String>) arr)
                .putExtra("position", position)
                .putExtra("material_id", material_id));
    }

    /**
     * 查看视频
     */
    private void getVideoUI(String url, int material_id) {
        mContext.startActivity(new Intent(mContext, SeePlayeActivity.class)
                .putExtra("videourl", url)
                .putExtra("material_id", material_id)
        );

    }

    /**
     * 视频播放
     */
    private void getVideoPlay(String videourl) {
        // Sets the player type, loads the URL with no extra headers, attaches a new controller and
        // starts playback.
        mPlayer.setPlayerType(11);
        mPlayer.setUp(videourl, null);
        VideoPlayerController controller = new VideoPlayerController(mContext);
        controller.getGosnFullScreen();
        mPlayer.setController(controller);
        mPlayer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending runnables from both chains so that no more updates are posted after the
        // screen is destroyed.
        timeHandler.removeCallbacksAndMessages(null);
        timeHandler2.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the active player whenever the screen stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // If the player manager reports that it handled the back press, the activity is not
        // closed.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close_video:
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                // Adds 250 pixels of top padding to the feed container while the video panel is
                // removed.
                ll_recycler.setPadding(0, 250, 0, 0);
                rl_play.setVisibility(View.GONE);
                break;
            case R.id.iv_download:
                getMaterialDownloadDialogUI();
                break;
            case R.id.iv_like:
                // Plays the press animation on the like button, then shows the like effect view.
                Animation clickAnim = AnimationUtils.loadAnimation(mContext, R.animator.selector_button_animation_normal);
                iv_like.startAnimation(clickAnim);

                ll_likeview.show();

                break;
        }
    }
}
