/*
 * Shows one group-buy order that is fetched by fight_group_order_id. initData posts the id, stores
 * the parsed details and hands them to the main-thread handler, which calls updateUI to fill the
 * avatars, a progress bar, the goods text and a status panel. For an open group, updateUI starts
 * two timers that share the hour, minute and millisecond fields: a CountDownTimer restarted once a
 * minute and a 100 ms handler loop for the tenths digit. When hour and minute reach zero, the page
 * refreshes itself. Both share buttons fetch a poster URL, show it in a dialog and can send the
 * image to a WeChat chat.
 */
package com.torsavel.mall.ui.activity.ymyx.group;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.torsavel.mall.R;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.adapter.YxShopGroupListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.mvp.model.callbackbean.OrderListBean;
import com.torsavel.mall.mvp.model.callbackbean.YxGroupDetailsBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.ymyx.YShopDetailsActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopOrderDetailsActivity;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PhotoUtil;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.utils.permission.PermissionListener;
import com.torsavel.mall.widget.CircleImageView;
import com.torsavel.mall.widget.dialog.GroupShareWeChatDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.common.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The intent must carry fight_group_order_id; original_price is also read from it and shown struck
 * through on the goods card.
 */
public class GroupDetailsActivity extends BaseActivity implements View.OnClickListener  {


    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.tv_group_date)
    TextView tvGroupDate;
    @BindView(R.id.ll_open_time)
    LinearLayout llOpenTime;
    @BindView(R.id.niv_group_1)
    CircleImageView nivGroup1;
    @BindView(R.id.niv_group_2)
    CircleImageView nivGroup2;
    @BindView(R.id.niv_group_head)
    CircleImageView nivGroupHead;
    @BindView(R.id.ll_head_image)
    LinearLayout llHeadImage;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.tv_progress_gray)
    TextView tvProgressGray;
    @BindView(R.id.rl_progress_red)
    RelativeLayout rlProgressRed;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_millisecond)
    TextView tvMillisecond;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.ll_is_success)
    RelativeLayout llIsSuccess;
    @BindView(R.id.tv_success_msg)
    TextView tvSuccessMsg;
    @BindView(R.id.iv_group_over)
    ImageView ivGroupOver;
    @BindView(R.id.iv_is_success)
    ImageView ivIsSuccess;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_is_success)
    TextView tvIsSuccess;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_go_details)
    LinearLayout llGoDetails;
    @BindView(R.id.tv_go_list)
    TextView tvGoList;
    @BindView(R.id.tv_go_order)
    TextView tvGoOrder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.ll_probability)
    LinearLayout llProbability;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.tv_specs)
    TextView tvSpecs;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.tv_use_integral)
    TextView tvUseIntegral;
    @BindView(R.id.tv_share_msg)
    TextView tvShareMsg;
    @BindView(R.id.ll_share_pyq)
    LinearLayout llSharePyq;
    @BindView(R.id.tv_group_list)
    TextView tvGroupList;
    @BindView(R.id.tv_indicator1)
    TextView tvIndicator1;
    @BindView(R.id.tv_hao)
    TextView tvHao;
    @BindView(R.id.tv_indicator2)
    TextView tvIndicator2;
    /**
     * Latest server details. It is null until the first load passes Utils.checkData and is
     * replaced on every refresh; getGoods and the order and details click handlers read it
     * directly.
     */
    private YxGroupDetailsBean yxGroupDetailsBean;
    /**
     * Created in setcontent and set to null by cancle; the handler's case 1 calls updateUI only
     * while it is non-null.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Read from the intent in initView and sent as the request key by both initData and
     * getImageUrl.
     */
    private String fight_group_order_id = "";
    private String goods_title = "";
    private String original_price = "";
    /**
     * Poster address built by getImageUrl. share and autoPermission download from it, so they need
     * a successful poster request first.
     */
    private String imageUrl = "";
    private Context mContext;
    /**
     * Countdown state shared by updateUI, MyCountDownTimer and the tenths loop. hour and minute
     * are whole units left; millisecond is the tenths digit, counting down from 10.
     */
    private int minute = 0, hour = 0, millisecond = 0;
    /**
     * Only delays the tenths runnables; the work itself goes through mHandler.
     */
    Handler timeHandler = new Handler();
    /**
     * Backing list for the adapter; item clicks read entries from it by position.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> mList = new ArrayList<>();
    private YxShopGroupListAdapter mMyAdapter;


    /**
     * Runs on the main thread. what 1 comes from initData after a load; what 3 comes from each
     * countDown step.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A null timer means setcontent has not run yet or cancle has run, and
                    // updateUI restarts this timer for an open group.
                    if (myCountDownTimer != null) {
                        updateUI();
                    }
                    break;

                case 3:
                    // The digit shows 10 down to 0, one value per step. Below 0 it resets to 10
                    // without touching the text on that step. The loop only stops when onDestroy
                    // clears timeHandler and mHandler.
                    if (millisecond >= 0) {
                        tvMillisecond.setText("" + millisecond);
                        millisecond--;
                        countDown();
                    } else {
                        millisecond = 10;
                        countDown();
                    }
                    break;

            }
        }
    };

    /**
     * Rebuilds the whole screen from yxGroupDetailsBean. Avatars, progress weights and goods text
     * come first. Then every status view is reset before the order_status switch turns on the
     * views for one state, so views from an earlier load with another status are hidden again.
     */
    private void updateUI() {

        if (yxGroupDetailsBean.getHeader_img_url_list() != null && yxGroupDetailsBean.getHeader_img_url_list().size() > 0) {
            boolean isAlreadyShow = false;
            // The entry with is_first_opened 1 goes to the head avatar. The first other entry goes
            // to nivGroup1 and each later one to nivGroup2. With entries A(0), B(1), C(0), A lands
            // in nivGroup1, B in the head and C in nivGroup2.
            for (int i = 0; i < yxGroupDetailsBean.getHeader_img_url_list().size(); i++) {
                if (yxGroupDetailsBean.getHeader_img_url_list().get(i).getIs_first_opened() == 1) {
                    GlideUtils.showImg(mContext, yxGroupDetailsBean.getHeader_img_url_list().get(i).getHeader_img_url(), nivGroupHead);
                } else {
                    if (isAlreadyShow) {
                        GlideUtils.showImg(mContext, yxGroupDetailsBean.getHeader_img_url_list().get(i).getHeader_img_url(), nivGroup2);

                    } else {
                        GlideUtils.showImg(mContext, yxGroupDetailsBean.getHeader_img_url_list().get(i).getHeader_img_url(), nivGroup1);
                    }
                    isAlreadyShow = true;
                }

            }
        }

        // These are weights of the red and gray bars, so the red share is redWeight / (redWeight +
        // grayWeight). For example, 9.5 and 0.5 gives red 95% of the row and 1 and 1 gives 50%. A
        // joined count other than 1, 2 or 3 leaves the weights from the previous load.
        if (yxGroupDetailsBean.getAlready_fight_group_uid().size() == 1) {

            // One member has joined. A two-person group hides the nivGroup2 slot; any other group
            // size shows it.
            if (2 == yxGroupDetailsBean.getGroup_people()) {
                setProgress(1, 1);
                nivGroup2.setVisibility(View.GONE);
            } else {
                nivGroup2.setVisibility(View.VISIBLE);
                setProgress((float) 9.5, (float) 0.5);
            }

        } else if (yxGroupDetailsBean.getAlready_fight_group_uid().size() == 2) {
            if (2 == yxGroupDetailsBean.getGroup_people()) {
                setProgress(0, 1);
            } else {
                setProgress(1, 1);
            }
        } else if (yxGroupDetailsBean.getAlready_fight_group_uid().size() == 3) {
            setProgress(0, 1);
        }



        // order_list is a JSON array string. Only its first entry's goods_title is shown here, and
        // an empty string skips parsing.
        if (!StringUtils.isEmpty(yxGroupDetailsBean.getOrder_list())) {
            List<OrderListBean> orderList = new Gson().fromJson(yxGroupDetailsBean.getOrder_list(), new TypeToken<List<OrderListBean>>() {
            }.getType());
            tvSpecs.setText(orderList.get(0).getGoods_title());
        }
        tvGroupDate.setText(yxGroupDetailsBean.getCreate_date());

        // The goods card stays hidden unless case 2 below turns it on.
        llGoods.setVisibility(View.GONE);


        llTime.setVisibility(View.GONE);
        tvPeopleNum.setVisibility(View.GONE);
        llIsSuccess.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
        llProbability.setVisibility(View.GONE);
        llSharePyq.setVisibility(View.GONE);


        llNotice.setVisibility(View.VISIBLE);
        llOpenTime.setVisibility(View.VISIBLE);
        llGoDetails.setVisibility(View.VISIBLE);
        llHeadImage.setVisibility(View.VISIBLE);
        ivGroupOver.setVisibility(View.GONE);


        // Status 1 shows the success panel, 2 the open-group countdown and 4 the failure panel.
        // Status 3, and any value not listed, keeps only the reset layout above.
        switch (yxGroupDetailsBean.getOrder_status()) {
            // Completed group: the panel and bottom buttons appear with the success icon and green
            // text, and the order button opens the order.
            case 1:
                llIsSuccess.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                llSharePyq.setVisibility(View.GONE);

                tvIsSuccess.setText("拼团成功");
                tvSuccessMsg.setText("拼团成功");
                tvGoOrder.setText("查看订单");
                tvIsSuccess.setTextColor(getResources().getColor(R.color.color_1B8838));
                ivIsSuccess.setImageResource(R.mipmap.yx_group_success_ic);
                break;
            case 2:
                llTime.setVisibility(View.VISIBLE);
                tvPeopleNum.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                tvSubmit.setVisibility(View.VISIBLE);
                llProbability.setVisibility(View.VISIBLE);

                // end_time is taken as whole minutes left and split into hour and minute, so 125
                // gives hour 2 and minute 5. Exactly 60 takes the else branch as 0 hours and 60
                // minutes, and 1 or less gives 0 minutes. A non-numeric value throws
                // NumberFormatException out of updateUI.
                if (Integer.parseInt(yxGroupDetailsBean.getEnd_time())>60){
                    hour = Integer.parseInt(yxGroupDetailsBean.getEnd_time())/60;
                    minute = Integer.parseInt(yxGroupDetailsBean.getEnd_time())%60;
                    millisecond = 10;
                }else {
                    hour = 0;
                    if (Integer.parseInt(yxGroupDetailsBean.getEnd_time())>1){
                        minute = Integer.parseInt(yxGroupDetailsBean.getEnd_time()) ;
                    }else {
                        minute = 0;
                    }
                    millisecond = 10;
                }

                // Drops any tenths step still pending from an earlier load before starting a new
                // one. Without this, each refresh would add another loop and the digit would fall
                // faster.
                timeHandler.removeCallbacksAndMessages(null);
                mHandler.removeMessages(3);
                countDown();
                // Cancelling before start restarts the 60-second cycle from full, even if a cycle
                // was already running.
                myCountDownTimer.cancel();
                myCountDownTimer.start();
                // Members still needed are group_people minus the joined count, e.g. 3 - 1 = 2,
                // shown in red inside the gray text.
                final String peopleNumHtml = "<font color='#494949'>还差</font><font color='#D8201D'>" + (yxGroupDetailsBean.getGroup_people() - yxGroupDetailsBean.getAlready_fight_group_uid().size()) + "</font><font color='#494949'>人，赶快邀请好友参团吧</font>";
                tvPeopleNum.setText(Html.fromHtml(peopleNumHtml));
                tvContent.setText("必须邀请新用户参团才可以拼团成功哦");

                // The goods card and the joined-count label are filled only when is_first_opened
                // is not 1.
                if (yxGroupDetailsBean.getIs_first_opened() != 1) {
                    llGoods.setVisibility(View.VISIBLE);
                    getGoods();
                }
                break;

            case 3:
                break;

            case 4:
                // Failed group: the open-time row and the avatars are also hidden. The order
                // button becomes a restart, which onClick routes to the goods page.
                llIsSuccess.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                llSharePyq.setVisibility(View.GONE);
                llOpenTime.setVisibility(View.GONE);
                llHeadImage.setVisibility(View.GONE);
                tvIsSuccess.setText("拼团失败");
                tvSuccessMsg.setText("不要灰心再接再厉哦");
                tvGoOrder.setText("重新开团");
                tvIsSuccess.setTextColor(getResources().getColor(R.color.color_D8201D));
                ivIsSuccess.setImageResource(R.mipmap.yx_group_fail_ic);

                break;

        }


    }

    /**
     * Reads the intent extras, binds the adapter to mList and loads the details once. An item
     * click opens the goods page for that row with fightgroup_type 1.
     */
    @Override
    protected void initView() {
        mContext = this;
        fight_group_order_id = getIntent().getStringExtra("fight_group_order_id");
        goods_title = getIntent().getStringExtra("goods_title");
        original_price = getIntent().getStringExtra("original_price");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        mMyAdapter = new YxShopGroupListAdapter(R.layout.item_yx_group_goods_shop, mList);
        recyclerview.setAdapter(mMyAdapter);
        mMyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, YShopDetailsActivity.class).putExtra("gid", mList.get(position).getGid()).putExtra("group_price", mList.get(position).getGroup_price()).putExtra("fightgroup_type", "1").putExtra("fight_id", mList.get(position).getFight_id()));
            }
        });
        initData();
    }

    /**
     * Inflates the head layout without a parent and adds it to the adapter's header area.
     */
    private void getHeader() {
        View headView = LayoutInflater.from(mContext).inflate(R.layout.activity_yx_group_details_head, null);
        mMyAdapter.addHeaderView(headView);
    }

    /**
     * Wires the click targets and creates the countdown timer that updateUI later restarts. It
     * also makes pull-to-refresh call initData, while load-more stays disabled.
     */
    @Override
    protected void setcontent() {
        titleLeftBack.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        llGoDetails.setOnClickListener(this);
        tvGoList.setOnClickListener(this);
        tvGoOrder.setOnClickListener(this);
        llSharePyq.setOnClickListener(this);

        tvGroupList.setOnClickListener(this);
        tvHao.setOnClickListener(this);

        titleTextview.setText("拼团");

        // One cycle is 60 s with a tick each second, so one cycle stands for one minute of the
        // countdown.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // finishRefresh(1500) closes the header after 1.5 s; initData's callback also
                // finishes it when the response arrives.
                refresh.finishRefresh(1500);
                initData();
            }
        });
        refresh.setEnableLoadMore(false);
    }

    /**
     * Fills the goods card from the first order_list entry, with original_price from the intent
     * struck through beside the group price. Then it sets the joined-count label.
     */
    private void getGoods() {
        if (!StringUtils.isEmpty(yxGroupDetailsBean.getOrder_list())) {
            List<OrderListBean> orderList = new Gson().fromJson(yxGroupDetailsBean.getOrder_list(), new TypeToken<List<OrderListBean>>() {
            }.getType());
            LogUtils.printJson("->", yxGroupDetailsBean.getOrder_list(), "shishi");
            GlideUtils.showRoundCornerImg(mContext, orderList.get(0).getGoods_img(), ivRecommend, 7);
            tvManage.setText(orderList.get(0).getGoods_title());
            tvOriginalPrice.setText("¥" + original_price);
            // ORing keeps the existing paint flags and adds strikethrough.
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvPrice.setText("¥" + yxGroupDetailsBean.getGroup_price());
        }


        if (!StringUtils.isEmpty(yxGroupDetailsBean.getOrder_list())) {
            LogUtils.printJson("->", yxGroupDetailsBean.getFight_group_list(), "shishi");
            try {
                // order_list is parsed again with org.json to read group_num. optString gives an
                // empty string when the key is absent, and a malformed array is only logged.
                JSONObject obj = new JSONArray(yxGroupDetailsBean.getOrder_list()).getJSONObject(0);
                tvGroupNum.setText(obj.optString("group_num") + "人已拼");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes each weight into its bar's LinearLayout params and sets the params back so the row
     * lays out again, then calls hideLoading.
     */
    private void setProgress(float redWeight, float grayWeight) {
        LinearLayout.LayoutParams lp;
        lp = (LinearLayout.LayoutParams) rlProgressRed.getLayoutParams();
        lp.weight = redWeight;
        rlProgressRed.setLayoutParams(lp);
        lp = (LinearLayout.LayoutParams) tvProgressGray.getLayoutParams();
        lp.weight = grayWeight;
        tvProgressGray.setLayoutParams(lp);
        hideLoading();
    }

    /**
     * Posts fight_group_order_id to the details endpoint. A failed check hides loading only; a
     * parse exception or a network error hides loading and shows the network-error toast. A
     * non-successful response or an empty body only stops the refresh animation.
     */
    private void initData() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("fight_group_order_id", fight_group_order_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.GROUPDETAILS, paramsMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                refresh.finishLoadMore();
                refresh.finishRefresh();
                if (response.isSuccessful() && null != response.body()) {
                    String res = response.body().toString();
                    LogUtils.printJson("->", res, "我的拼团详情");
                    try {
                        BaseResponse<YxGroupDetailsBean> mbaseResponse = new Gson().fromJson(res, new TypeToken<BaseResponse<YxGroupDetailsBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, mbaseResponse)) {
                            yxGroupDetailsBean = mbaseResponse.getData();
                            // Sent through mHandler so the timer null check runs before updateUI.
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        } else {
                            hideLoading();
                        }
                    } catch (Exception e) {
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }


    /**
     * Asks the poster endpoint for this order with mini_program_type mini_youmiyouxuan. Code 200
     * with a non-empty path builds base URL + "/" + path, stores it in imageUrl and shows it in
     * the share dialog, whose WeChat action calls share. Any other code or an empty path only
     * hides loading.
     */
    private void getImageUrl() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("fight_group_order_id", fight_group_order_id);
        paramsMap.put("mini_program_type", "mini_youmiyouxuan");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.GROUPIMG, paramsMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                refresh.finishLoadMore();
                refresh.finishRefresh();
                if (response.isSuccessful() && null != response.body()) {
                    String res = response.body().toString();
                    LogUtils.printJson("->", res, "我的拼团生成海报");
                    try {
                        BaseResponse<String> mbaseResponse = new Gson().fromJson(res, new TypeToken<BaseResponse<String>>() {
                        }.getType());
                        if (mbaseResponse.getCode() == 200 && !StringUtils.isEmpty(mbaseResponse.getData())) {
                            imageUrl = UrlControl.getBASE_URL() + "/" + mbaseResponse.getData();
                            GroupShareWeChatDialog dialog = new GroupShareWeChatDialog(mContext, UrlControl.getBASE_URL() + "/" + mbaseResponse.getData());
                            dialog.setLisenter(new GroupShareWeChatDialog.SureOnlickLisenter() {
                                @Override
                                public void goWXChat() {
                                    share();
                                }
                            });
                            dialog.show();
                        } else {
                            hideLoading();
                        }
                    } catch (Exception e) {
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }


    /**
     * Downloads imageUrl on a background thread through Glide, blocking until the load ends. It
     * then sends the image as a message to a WeChat chat (WXSceneSession) through TorsavelApp.api.
     * A failed download returns null before anything is sent.
     */
    private void share() {

        new AsyncTask<Void, Void, Bitmap>() {

            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(mContext).asBitmap().load(imageUrl).submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    return null;
                }
                WXImageObject imageObject = new WXImageObject(bitmap);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
                // The 90x160 thumbnail is made from the full bitmap.
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 90, 160, true);
                msg.setThumbImage(thumb);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                TorsavelApp.api.sendReq(req);
                return bitmap;
            }
        }.execute();

    }


    /**
     * The order and details actions read yxGroupDetailsBean, so they depend on a finished load.
     * Both share buttons fetch a fresh poster on every tap.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_submit:
                getImageUrl();
                break;

            case R.id.tv_go_order:

                // Status 4 opens the goods page so a new group can be started; any other status
                // opens the order, passing order_id as a string.
                if (yxGroupDetailsBean.getOrder_status() == 4) {
                    startActivity(new Intent(mContext, YShopDetailsActivity.class).putExtra("gid", yxGroupDetailsBean.getGid()).putExtra("group_price", yxGroupDetailsBean.getGroup_price()).putExtra("fightgroup_type", "1").putExtra("fight_id", yxGroupDetailsBean.getFight_id()));
                } else {
                    startActivity(new Intent(mContext, YShopOrderDetailsActivity.class).putExtra("order_id", "" + yxGroupDetailsBean.getOrder_id()));
                }
                break;


            // tv_group_list and tv_hao act as two tabs. The chosen one gets the darker color and
            // its indicator; the other is dimmed and its indicator is hidden.
            case R.id.tv_group_list:
                tvGroupList.setTextColor(getResources().getColor(R.color.color_1F1F1F));
                tvHao.setTextColor(getResources().getColor(R.color.color_494949));
                tvIndicator1.setVisibility(View.VISIBLE);
                tvIndicator2.setVisibility(View.GONE);
                break;

            case R.id.tv_hao:
                tvGroupList.setTextColor(getResources().getColor(R.color.color_494949));
                tvHao.setTextColor(getResources().getColor(R.color.color_1F1F1F));
                tvIndicator1.setVisibility(View.GONE);
                tvIndicator2.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_share_pyq:
                getImageUrl();
                break;

            case R.id.ll_go_details:
                startActivity(new Intent(mContext, YShopDetailsActivity.class).putExtra("gid", yxGroupDetailsBean.getGid()).putExtra("group_price", yxGroupDetailsBean.getGroup_price()).putExtra("fightgroup_type", "1").putExtra("fight_id", yxGroupDetailsBean.getFight_id()));
                break;

            case R.id.tv_go_list:
                startActivity(new Intent(mContext, GroupHomeActivity.class));
                break;


        }
    }

    @Override
    protected void onDestroy() {
        // Stops the minute timer and drops queued tenths runnables and messages, so neither touches
        // views after the activity is gone.
        super.onDestroy();
        cancle();
        timeHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * 倒计时
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以"毫秒为单位 倒计时的总数"，
         *                          例如 millisInFuture = 1000 表示1秒。
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick()
         *                          例如: countDownInterval = 1000 ; 表示每 1000 毫秒调用一次 onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);


        }

        //计时完毕时触发
        @Override
        public void onFinish() {

            // Each finished 60-second cycle takes one minute off; at zero minutes with hours left,
            // it turns one hour into 59 minutes. For hour 1 and minute 1, minute becomes 0, then
            // hour becomes 0 and minute 59, and the timer restarts. At hour 0 and minute 1 or
            // less, it stops at zero.
            minute--;
            if (minute > 0) {
                myCountDownTimer.start();
            } else {
                if (hour > 0) {
                    hour--;
                    minute = 59;
                    myCountDownTimer.start();
                } else {
                    hour = 0;
                    minute = 0;
                }
            }
            System.out.println("hour" + hour + "minute" + minute);
            // autoRefresh fires the refresh listener, which calls initData and so restarts both
            // timers from the server's end_time.
            if (hour == 0 && minute == 0) {
                //倒计时为0，刷新页面
                refresh.autoRefresh();

            }
        }

        //计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            //每隔countDownInterval毫秒会回调一次onTick()方法

            tvHour.setText(isMaxTen(hour));
            // Seconds come from the time left in this 60-second cycle, so 42300 ms left shows 42.
            // hour and minute are only redrawn here, so changes made in onFinish appear on the
            // next tick.
            tvMinute.setText(isMaxTen(minute));
            tvSecond.setText(isMaxTen((int) (millisUntilFinished / 1000)));
        }
    }

    /**
     * Pads to two digits for the clock: 5 gives "05" and 12 gives "12".
     */
    private String isMaxTen(int time) {
        if (time < 10) {

            return "0" + time;

        } else {

            return time + "";

        }
    }

    /**
     * Stops the timer and nulls it; after this the handler's case 1 skips updateUI.
     */
    public void cancle() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }


    /**
     * Schedules one tenths step. After 100 ms, message 3 reaches mHandler, which updates the digit
     * and calls countDown again, so each step queues exactly one next step.
     */
    private void countDown() {
        timeHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = 3;
                mHandler.sendMessage(message);
            }
        }, 100);
    }


    /**
     * Starts the launcher activity of the com.tencent.mm package in a new task, and
     * ActivityNotFoundException shows a not-installed toast. The dialog's goWXChat callback in
     * getImageUrl calls share, not this method.
     */
    private void goWXChat() {
        try {
            PackageManager packageManager = mContext.getPackageManager();// 获取packagemanager
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(packageManager.getLaunchIntentForPackage("com.tencent.mm").getComponent());
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves each URL with PhotoUtil on a new thread. After the last one it hides loading and opens
     * WeChat, and both calls run on that worker thread. An empty list never reaches the last
     * index, so the loading text stays up.
     */
    public void initNetWorkImage(List<String> imgUrl) {
        showLoading("正在下载图片....");
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < imgUrl.size(); i++) {
                    PhotoUtil.saveImageToSdCard(mContext, imgUrl.get(i));
                    if (i == imgUrl.size() - 1) {
                        hideLoading();
                        goWXChat();
                    }
                }
            }
        }).start();

    }


    /**
     * 动态获取权限
     */
    private void autoPermission() {
        // With both storage permissions granted, the current imageUrl is downloaded and WeChat is
        // opened. Otherwise permission is requested; a grant does nothing further, so the action
        // has to be run again, and each denied permission gets its own toast.
        String[] PERMISSION_EXTERNAL_STORAGE = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (isAllPermission(PERMISSION_EXTERNAL_STORAGE)) {
            List<String> imgUrl = new ArrayList<>();
            imgUrl.add(imageUrl);
            initNetWorkImage(imgUrl);
        } else {
            requestRunPermisssion(PERMISSION_EXTERNAL_STORAGE, new PermissionListener() {
                @Override
                public void onGranted() {
                    //权限申请成功的回调
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    for (String permission : deniedPermission) {
                        ToastShowUtils.showShortToast("被拒绝的权限：" + permission);
                    }
                }
            });
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super answers requestRunPermisssion (request code 10001).
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 1 shows a toast when the result is empty or the first permission was
            // denied; a grant needs no action here.
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(mContext, "权限被禁止！", Toast.LENGTH_LONG).show();
                }
                break;
            default:

        }
    }


    /**
     * 页面展示
     *
     * @return
     */
    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_yx_group_details;
    }
}
