/*
 * Shows a bounty invitation campaign. It loads campaign data, then fills four reward levels with
 * two choices each, tracks which choice is picked per level, unlocks claim buttons by invitation
 * count and runs a countdown to the end. Network callbacks store the parsed bean in a field and
 * post a message to mHandler, which then runs updateUI or a share routine. Picking a choice only
 * changes local state; pressing a level's claim button posts it, asking for a delivery address
 * first for the second choice, and a successful claim reloads the data and shows a result dialog.
 * Sharing asks for a target, fetches share data, then sends a mini program card to a chat or a web
 * page to the timeline.
 */
package com.torsavel.mall.ui.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cc.ibooker.zcountdownviewlib.CountDownView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.torsavel.mall.R;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MoneyRewardHomeBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.mvp.model.callbackbean.WXMiniShareBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.ymyx.YShopAddressActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.IsWeiXinDialog;
import com.torsavel.mall.widget.dialog.MoneyRewardReceiveDialog;
import com.torsavel.mall.widget.dialog.MoneyRewardRuleDialog;

import java.util.HashMap;

/**
 * The activity is the click listener for every tappable view, so onClick dispatches on the view
 * id.
 */
public class MoneyRewardHomeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.title_left_back)
    ImageView title_left_back;

    /**
     * Set in initView and used as the context for every request, dialog and screen launch below.
     */
    private Context mContext;

    @BindView(R.id.tv_number)
    TextView tv_number;//已成功邀请xx人
    @BindView(R.id.tv_records)
    TextView tv_records;//我的记录
    @BindView(R.id.tv_reward_rumen_1)
    TextView tv_reward_rumen_1;
    @BindView(R.id.tv_info_rumen_1)
    TextView tv_info_rumen_1;
    @BindView(R.id.tv_is_rumen_1)
    TextView tv_is_rumen_1;
    @BindView(R.id.tv_reward_rumen_2)
    TextView tv_reward_rumen_2;
    @BindView(R.id.tv_info_rumen_2)
    TextView tv_info_rumen_2;
    @BindView(R.id.tv_is_rumen_2)
    TextView tv_is_rumen_2;
    @BindView(R.id.iv_is_lingqu_rumen)
    ImageView iv_is_lingqu_rumen;

    @BindView(R.id.tv_reward_chuji_1)
    TextView tv_reward_chuji_1;
    @BindView(R.id.tv_info_chuji_1)
    TextView tv_info_chuji_1;
    @BindView(R.id.tv_is_chuji_1)
    TextView tv_is_chuji_1;
    @BindView(R.id.tv_reward_chuji_2)
    TextView tv_reward_chuji_2;
    @BindView(R.id.tv_info_chuji_2)
    TextView tv_info_chuji_2;
    @BindView(R.id.tv_is_chuji_2)
    TextView tv_is_chuji_2;
    @BindView(R.id.iv_is_lingqu_chuji)
    ImageView iv_is_lingqu_chuji;

    @BindView(R.id.tv_reward_zhongji_1)
    TextView tv_reward_zhongji_1;
    @BindView(R.id.tv_info_zhongji_1)
    TextView tv_info_zhongji_1;
    @BindView(R.id.tv_is_zhongji_1)
    TextView tv_is_zhongji_1;
    @BindView(R.id.tv_reward_zhongji_2)
    TextView tv_reward_zhongji_2;
    @BindView(R.id.tv_info_zhongji_2)
    TextView tv_info_zhongji_2;
    @BindView(R.id.tv_is_zhongji_2)
    TextView tv_is_zhongji_2;
    @BindView(R.id.iv_is_lingqu_zhongji)
    ImageView iv_is_lingqu_zhongji;

    @BindView(R.id.tv_reward_gaoji_1)
    TextView tv_reward_gaoji_1;
    @BindView(R.id.tv_info_gaoji_1)
    TextView tv_info_gaoji_1;
    @BindView(R.id.tv_is_gaoji_1)
    TextView tv_is_gaoji_1;
    @BindView(R.id.tv_reward_gaoji_2)
    TextView tv_reward_gaoji_2;
    @BindView(R.id.tv_info_gaoji_2)
    TextView tv_info_gaoji_2;
    @BindView(R.id.tv_is_gaoji_2)
    TextView tv_is_gaoji_2;
    @BindView(R.id.iv_is_lingqu_gaoji)
    ImageView iv_is_lingqu_gaoji;

    @BindView(R.id.countdownView)
    CountDownView countdownView;//倒计时控件
    @BindView(R.id.tv_time)
    TextView tv_time;//剩余天数
    @BindView(R.id.tv_activity_rules)
    TextView tv_activity_rules;//活动规则

    @BindView(R.id.rl_first)
    RelativeLayout rl_first;
    @BindView(R.id.iv_zhuli)
    ImageView iv_zhuli;//助力入口
    /**
     * Written only on getData's success path, just before message 1 is posted. Claim clicks in
     * onClick read it, and those listeners exist only after updateUI has run, so it is set by the
     * time they fire.
     */
    private MoneyRewardHomeBean moneyRewardHomeBean;
    /**
     * Static, so one value is shared by every instance. setAddressId writes it; a nonzero value
     * lets a second-choice claim go through, and a successful claim resets it to 0.
     */
    private static int addressId;
    /**
     * Filled by getWXShareData before message 2 is posted; both share routines read it from their
     * background task.
     */
    private WXMiniShareBean wxMiniShareBean;

    /**
     * Written by the target dialog as "1" or "2". It is sent as-is with the share data request,
     * and updateWXUI reads it again to pick the share routine.
     */
    private String share_type;//1是朋友，其他是朋友圈

    //0是选择第一个奖励，1是选择第二个奖励，3是没选(默认状态)
    private int rumen_isSelect = 3;
    /**
     * The same three values apply to every level. updateUI sets 0 or 1 from what the server
     * reports as already picked, and the option clicks in onClick overwrite the value.
     */
    private int chuji_isSelect = 3;
    private int zhongji_isSelect = 3;
    private int gaoji_isSelect = 3;

    /**
     * Opens the loading dialog before the first request; getData's callbacks hide it on success
     * and on error.
     */
    @Override
    protected void initView() {
        this.mContext = this;
        showLoading(getResources().getString(R.string.hint_dialog_loading));//显示加载框
        getData();//获取活动数据
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateUI(moneyRewardHomeBean);
                    break;
                case 2:
                    updateWXUI();
                    break;
            }
        }
    };

    /**
     * Any share_type other than "1", including "2", goes to the timeline web page share.
     */
    private void updateWXUI() {
        if ("1".equals(share_type)) {
            shareXCX();
        } else {
            share();
        }
    }

    /**
     * Each level must carry at least two rewards, because indexes 0 and 1 are read without a size
     * check. A shorter list throws here, and nothing in this method catches it.
     */
    private void updateUI(MoneyRewardHomeBean moneyRewardHomeBean) {
        tv_number.setText("已成功邀请" + moneyRewardHomeBean.getInvitation_num() + "人");

        //入门设置
        tv_reward_rumen_1.setText(moneyRewardHomeBean.getReward_info().getReward_level_one().getRewards().get(0).getReward());
        tv_reward_rumen_2.setText(moneyRewardHomeBean.getReward_info().getReward_level_one().getRewards().get(1).getReward());
        tv_info_rumen_1.setText(moneyRewardHomeBean.getReward_info().getReward_level_one().getRewards().get(0).getInfo());
        tv_info_rumen_2.setText(moneyRewardHomeBean.getReward_info().getReward_level_one().getRewards().get(1).getInfo());
        //初级设置
        tv_reward_chuji_1.setText(moneyRewardHomeBean.getReward_info().getReward_level_two().getRewards().get(0).getReward());
        tv_reward_chuji_2.setText(moneyRewardHomeBean.getReward_info().getReward_level_two().getRewards().get(1).getReward());
        tv_info_chuji_1.setText(moneyRewardHomeBean.getReward_info().getReward_level_two().getRewards().get(0).getInfo());
        tv_info_chuji_2.setText(moneyRewardHomeBean.getReward_info().getReward_level_two().getRewards().get(1).getInfo());
        //中级设置
        tv_reward_zhongji_1.setText(moneyRewardHomeBean.getReward_info().getReward_level_three().getRewards().get(0).getReward());
        tv_reward_zhongji_2.setText(moneyRewardHomeBean.getReward_info().getReward_level_three().getRewards().get(1).getReward());
        tv_info_zhongji_1.setText(moneyRewardHomeBean.getReward_info().getReward_level_three().getRewards().get(0).getInfo());
        tv_info_zhongji_2.setText(moneyRewardHomeBean.getReward_info().getReward_level_three().getRewards().get(1).getInfo());
        //高级设置
        tv_reward_gaoji_1.setText(moneyRewardHomeBean.getReward_info().getReward_level_four().getRewards().get(0).getReward());
        tv_reward_gaoji_2.setText(moneyRewardHomeBean.getReward_info().getReward_level_four().getRewards().get(1).getReward());
        tv_info_gaoji_1.setText(moneyRewardHomeBean.getReward_info().getReward_level_four().getRewards().get(0).getInfo());
        tv_info_gaoji_2.setText(moneyRewardHomeBean.getReward_info().getReward_level_four().getRewards().get(1).getInfo());

        // Marks the reward the server reports as already picked for each level: the matching
        // choice is selected, the other is disabled, and the level's selection index is set.
        // Example: if level two's get_reward_id equals rewards.get(1).getReward_id(), the second
        // choice is selected, the first is disabled and chuji_isSelect becomes 1. With no match
        // the level keeps its current state.
        for (int i = 0; i < 2; i++) {
            if (moneyRewardHomeBean.getReward_info().getReward_level_one().getGet_reward_id() == moneyRewardHomeBean.getReward_info().getReward_level_one().getRewards().get(i).getReward_id()) {
                if (i == 0) {
                    tv_is_rumen_1.setSelected(true);
                    tv_is_rumen_2.setEnabled(false);
                    rumen_isSelect = 0;
                } else {
                    tv_is_rumen_2.setSelected(true);
                    tv_is_rumen_1.setEnabled(false);
                    rumen_isSelect = 1;
                }
            }
            if (moneyRewardHomeBean.getReward_info().getReward_level_two().getGet_reward_id() == moneyRewardHomeBean.getReward_info().getReward_level_two().getRewards().get(i).getReward_id()) {
                if (i == 0) {
                    tv_is_chuji_1.setSelected(true);
                    tv_is_chuji_2.setEnabled(false);
                    chuji_isSelect = 0;
                } else {
                    tv_is_chuji_2.setSelected(true);
                    tv_is_chuji_1.setEnabled(false);
                    chuji_isSelect = 1;
                }
            }
            if (moneyRewardHomeBean.getReward_info().getReward_level_three().getGet_reward_id() == moneyRewardHomeBean.getReward_info().getReward_level_three().getRewards().get(i).getReward_id()) {
                if (i == 0) {
                    tv_is_zhongji_1.setSelected(true);
                    tv_is_zhongji_2.setEnabled(false);
                    zhongji_isSelect = 0;
                } else {
                    tv_is_zhongji_2.setSelected(true);
                    tv_is_zhongji_1.setEnabled(false);
                    zhongji_isSelect = 1;
                }
            }
            if (moneyRewardHomeBean.getReward_info().getReward_level_four().getGet_reward_id() == moneyRewardHomeBean.getReward_info().getReward_level_four().getRewards().get(i).getReward_id()) {
                if (i == 0) {
                    tv_is_gaoji_1.setSelected(true);
                    tv_is_gaoji_2.setEnabled(false);
                    gaoji_isSelect = 0;
                } else {
                    tv_is_gaoji_2.setSelected(true);
                    tv_is_gaoji_1.setEnabled(false);
                    gaoji_isSelect = 1;
                }
            }
        }
        // A claim button gets its click listener only once invitations reach that level's
        // threshold of 10, 30, 50 or 100; below it, taps on that button do nothing. Example: 35
        // invitations unlock levels one and two only.
        if (moneyRewardHomeBean.getInvitation_num() >= 10) {
            getIsClick(iv_is_lingqu_rumen, moneyRewardHomeBean.getReward_info().getReward_level_one().getGet_reward_id());
        }
        if (moneyRewardHomeBean.getInvitation_num() >= 30) {
            getIsClick(iv_is_lingqu_chuji, moneyRewardHomeBean.getReward_info().getReward_level_two().getGet_reward_id());
        }
        if (moneyRewardHomeBean.getInvitation_num() >= 50) {
            getIsClick(iv_is_lingqu_zhongji, moneyRewardHomeBean.getReward_info().getReward_level_three().getGet_reward_id());
        }
        if (moneyRewardHomeBean.getInvitation_num() >= 100) {
            getIsClick(iv_is_lingqu_gaoji, moneyRewardHomeBean.getReward_info().getReward_level_four().getGet_reward_id());
        }

        //时间设置

        long time = moneyRewardHomeBean.getEnd_time() - moneyRewardHomeBean.getNow_time();
        // The remaining span is split into whole days for the label and a remainder for the
        // countdown. Example: end minus now of 200000 gives day = 200000 / 86400 = 2, so the label
        // shows 2 days, and remainder = 200000 - 172800 = 27200 goes to setCountDown.
        long day = time / (60 * 60 * 24);
        if (day >= 1) {//大于一天
            tv_time.setText("距离结束" + day + "天");
            System.out.println("距离结束时间" + day + "天");
            long remainder = time - (day * 60 * 60 * 24);
            setCountDown(remainder, countdownView);
        } else {//小于一天
            // With less than one whole day left, including a zero or negative span, the label
            // shows 0 days and the full span goes to the countdown.
            tv_time.setText("距离结束" + 0 + "天");
            setCountDown(time, countdownView);
        }

    }


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_money_reward_home;
    }

    @Override
    protected void setcontent() {
        // Wires the eight choice buttons, the rules and records links, back and both share
        // entries. The four claim buttons are left out here; they get listeners only through
        // getIsClick.
        tv_is_rumen_1.setOnClickListener(this);
        tv_is_rumen_2.setOnClickListener(this);
        tv_is_chuji_1.setOnClickListener(this);
        tv_is_chuji_2.setOnClickListener(this);
        tv_is_zhongji_1.setOnClickListener(this);
        tv_is_zhongji_2.setOnClickListener(this);
        tv_is_gaoji_1.setOnClickListener(this);
        tv_is_gaoji_2.setOnClickListener(this);
        tv_activity_rules.setOnClickListener(this);
        tv_records.setOnClickListener(this);//我的记录

        title_left_back.setOnClickListener(this);
        title_textview.setText("赏金活动");

        rl_first.setOnClickListener(this);//助力入口
        iv_zhuli.setOnClickListener(this);//助力入口

    }

    /**
     * Used for all four levels. A reward_id above 0 means the level was
     * already claimed and shows the claimed image. The listener is attached in both cases.
     */
    private void getIsClick(ImageView claimButton, int reward_id) {
        claimButton.setOnClickListener(this);//已达到人数，可以点击领取
        if (reward_id > 0) {//已领取
            claimButton.setImageResource(R.mipmap.yilingqu);
        } else {
            claimButton.setImageResource(R.mipmap.quedinglingqu);
        }
    }

    /**
     * Posts an empty parameter map to the campaign info endpoint. A parsed and accepted response
     * replaces moneyRewardHomeBean and posts message 1. A parse failure shows the network error
     * toast and leaves the earlier bean and screen in place.
     */
    private void getData() {
        HashMap<String, String> httpParams = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.ACTIVITYINFO, httpParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // A failed status or an empty body ends here with only the loader hidden.
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("MoneyRewardHomeBean", result, "赏金活动");

                    try {
                        Gson gson = new Gson();
                        BaseResponse<MoneyRewardHomeBean> baseResponse = gson.fromJson(result, new TypeToken<BaseResponse<MoneyRewardHomeBean>>() {
                        }.getType());
                        // When Utils.checkData rejects the response, no message is posted and the
                        // screen keeps its current content.
                        if (Utils.checkData(mContext, baseResponse)) {
                            moneyRewardHomeBean = baseResponse.getData();
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        }

                    } catch (Exception e) { //这里的异常捕获一定要做，否则json体异常将直接导致报错
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Errors hide the loader and toast; the screen keeps whatever it showed before.
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /*
     * 赏金选择奖励
     * */
    private void getSelect(int reward_id, int reward_type, final ImageView imageView) {
        HashMap<String, String> httpParams = new HashMap<>();
        httpParams.put("reward_id", reward_id + "");
        httpParams.put("reward_type", reward_type + "");
        httpParams.put("address_id", addressId + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.ACTIVITYCHOOSE, httpParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "赏金活动选择");

                    try {
                        Gson gson = new Gson();
                        BaseResponse<StringDateBean> baseResponse = gson.fromJson(result, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());
                        // The server message is toasted for every parsed reply; only code 200
                        // counts as a successful claim.
                        showToast(baseResponse.getMsg());
                        if (baseResponse.getCode() == 200) {
                            //刷新界面
                            getData();
                            // The reload repaints the levels through message 1. Clearing addressId
                            // makes the next second-choice claim ask for an address again.
                            addressId = 0;
                            // The dialog type comes from all four selection fields, and any level
                            // holding 0 gives type 0. Example: claiming level three's second
                            // choice while rumen_isSelect is 0 still shows type 0. The fields are
                            // read before the reload's updateUI runs, so they hold their values
                            // from before the claim.
                            if (rumen_isSelect == 0 || chuji_isSelect == 0 || zhongji_isSelect == 0 || gaoji_isSelect == 0) {
                                getMoneyRewardUI(0);
                            } else {
                                getMoneyRewardUI(1);
                            }
                        }
                    } catch (Exception e) { //这里的异常捕获一定要做，否则json体异常将直接导致报错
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

    /*
     * 赏金分享数据
     * */
    private void getWXShareData() {
        // Sends the fixed campaign type and the chosen share_type. Success stores the share bean
        // and posts message 2, so the share starts only after this data arrives.
        HashMap<String, String> httpParams = new HashMap<>();
        httpParams.put("activit_type", "bounty_hunter");//赏金活动
        httpParams.put("share_type", share_type);//1,分享到微信；2，分享到朋友圈
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.WXSHARE, httpParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "赏金活动分享");

                    try {
                        Gson gson = new Gson();
                        BaseResponse<WXMiniShareBean> baseResponse = gson.fromJson(result, new TypeToken<BaseResponse<WXMiniShareBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            wxMiniShareBean = baseResponse.getData();
                            Message message = new Message();
                            message.what = 2;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) { //这里的异常捕获一定要做，否则json体异常将直接导致报错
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

    /*
     * 领取奖励后的提示弹窗
     * */
    private void getMoneyRewardUI(int type) {//0是有等级选择了第一个奖励，1是其他情况
        // The dialog's isGiveUp callback opens the records screen.
        MoneyRewardReceiveDialog moneyRewardReceiveDialog = new MoneyRewardReceiveDialog(mContext, type);
        moneyRewardReceiveDialog.setLisenter(new MoneyRewardReceiveDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                startActivity(new Intent(mContext, MoneyRewardRecordActivity.class));
            }

        });
        moneyRewardReceiveDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Claim cases read moneyRewardHomeBean directly; it is set by then because claim listeners
        // are attached only in updateUI.
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_records:
                startActivity(new Intent(mContext, MoneyRewardRecordActivity.class));
                break;
            //领取活动奖励
            case R.id.iv_is_lingqu_rumen:
                // Selection 0 claims the first reward at once. Selection 1 needs a nonzero
                // addressId, and otherwise opens the address screen with isSureOrder set to 2. The
                // default 3 only shows a reminder toast. This level sends reward_type 1; the cases
                // below send 2, 3 and 4.
                if (rumen_isSelect == 0) {
                    getSelect(moneyRewardHomeBean.getReward_info().getReward_level_one().getRewards().get(0).getReward_id(), 1, iv_is_lingqu_rumen);
                } else if (rumen_isSelect == 1) {
                    if (addressId != 0) {
                        getSelect(moneyRewardHomeBean.getReward_info().getReward_level_one().getRewards().get(1).getReward_id(), 1, iv_is_lingqu_rumen);
                    } else {
                        // Nothing is sent on this path. After an address id arrives through
                        // setAddressId, the claim button has to be pressed again to post the
                        // claim.
                        startActivity(new Intent(mContext, YShopAddressActivity.class).putExtra("isSureOrder", 2));
                    }
                } else {
                    showToast("您还没有选择奖品");
                }
                break;
            //领取活动奖励
            case R.id.iv_is_lingqu_chuji:
                // Same flow as level one, with the level two rewards and reward_type 2.
                if (chuji_isSelect == 0) {
                    getSelect(moneyRewardHomeBean.getReward_info().getReward_level_two().getRewards().get(0).getReward_id(), 2, iv_is_lingqu_chuji);
                } else if (chuji_isSelect == 1) {
                    if (addressId != 0) {
                        getSelect(moneyRewardHomeBean.getReward_info().getReward_level_two().getRewards().get(1).getReward_id(), 2, iv_is_lingqu_chuji);
                    } else {
                        startActivity(new Intent(mContext, YShopAddressActivity.class).putExtra("isSureOrder", 2));
                    }
                } else {
                    showToast("您还没有选择奖品");
                }
                break;
            //领取活动奖励
            case R.id.iv_is_lingqu_zhongji:
                // Same flow as level one, with the level three rewards and reward_type 3.
                if (zhongji_isSelect == 0) {
                    getSelect(moneyRewardHomeBean.getReward_info().getReward_level_three().getRewards().get(0).getReward_id(), 3, iv_is_lingqu_zhongji);
                } else if (zhongji_isSelect == 1) {
                    if (addressId != 0) {
                        System.out.println("地址id" + addressId);
                        getSelect(moneyRewardHomeBean.getReward_info().getReward_level_three().getRewards().get(1).getReward_id(), 3, iv_is_lingqu_zhongji);
                    } else {
                        startActivity(new Intent(mContext, YShopAddressActivity.class).putExtra("isSureOrder", 2));
                    }
                } else {
                    showToast("您还没有选择奖品");
                }
                break;
            //领取活动奖励
            case R.id.iv_is_lingqu_gaoji:
                // Same flow as level one, with the level four rewards and reward_type 4.
                if (gaoji_isSelect == 0) {
                    getSelect(moneyRewardHomeBean.getReward_info().getReward_level_four().getRewards().get(0).getReward_id(), 4, iv_is_lingqu_gaoji);
                } else if (gaoji_isSelect == 1) {
                    if (addressId != 0) {
                        getSelect(moneyRewardHomeBean.getReward_info().getReward_level_four().getRewards().get(1).getReward_id(), 4, iv_is_lingqu_gaoji);
                    } else {
                        startActivity(new Intent(mContext, YShopAddressActivity.class).putExtra("isSureOrder", 2));
                    }
                } else {
                    showToast("您还没有选择奖品");
                }
                break;
            case R.id.tv_activity_rules://活动规则
                new MoneyRewardRuleDialog(mContext).show();
                break;
            case R.id.tv_is_rumen_1://入门奖励

                // Picking a choice only updates the selection field and the selected look; nothing
                // is sent until the level's claim button is pressed.
                rumen_isSelect = 0;
                tv_is_rumen_1.setSelected(true);
                tv_is_rumen_2.setSelected(false);
                break;
            case R.id.tv_is_rumen_2://入门奖励

                rumen_isSelect = 1;
                tv_is_rumen_1.setSelected(false);
                tv_is_rumen_2.setSelected(true);
                break;
            case R.id.tv_is_chuji_1://初级奖励

                chuji_isSelect = 0;
                tv_is_chuji_1.setSelected(true);
                tv_is_chuji_2.setSelected(false);
                break;
            case R.id.tv_is_chuji_2://初级奖励

                chuji_isSelect = 1;
                tv_is_chuji_1.setSelected(false);
                tv_is_chuji_2.setSelected(true);
                break;
            case R.id.tv_is_zhongji_1://中级奖励

                zhongji_isSelect = 0;
                tv_is_zhongji_1.setSelected(true);
                tv_is_zhongji_2.setSelected(false);
                break;
            case R.id.tv_is_zhongji_2://中级奖励

                zhongji_isSelect = 1;
                tv_is_zhongji_1.setSelected(false);
                tv_is_zhongji_2.setSelected(true);
                break;
            case R.id.tv_is_gaoji_1://高级奖励

                gaoji_isSelect = 0;
                tv_is_gaoji_1.setSelected(true);
                tv_is_gaoji_2.setSelected(false);
                break;
            case R.id.tv_is_gaoji_2://高级奖励

                gaoji_isSelect = 1;
                tv_is_gaoji_1.setSelected(false);
                tv_is_gaoji_2.setSelected(true);
                break;
            // Both share entries open the same target dialog.
            case R.id.rl_first://助力入口
            case R.id.iv_zhuli://助力入口
                getIsWXUI();//选择分享平台
                break;

        }
    }


    /**
     * The chosen target is stored in share_type before the request, because the request and later
     * updateWXUI both read it.
     */
    private void getIsWXUI() {
        IsWeiXinDialog isWeiXinDialog = new IsWeiXinDialog(mContext);
        isWeiXinDialog.setLisenter(new IsWeiXinDialog.SureOnlickLisenter() {
            @Override
            public void isWX() {
                share_type = "1";
                getWXShareData();//获取分享数据
            }

            @Override
            public void isPyq() {
                share_type = "2";
                getWXShareData();//获取分享数据
            }

        });
        isWeiXinDialog.show();
    }

    /*
     * 分享小程序
     * */

    @SuppressLint("StaticFieldLeak")
    private void shareXCX() {
        // Runs in an AsyncTask because Glide's submit().get() blocks until the image is loaded,
        // and Glide does not allow that call on the main thread.
        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap thumbBmp = null;
                try {
                    thumbBmp = Glide.with(mContext)
                            .asBitmap()
                            .load(wxMiniShareBean.getShare_img())
                            .submit()
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed download leaves thumbBmp null, so the task ends before any message is
                // built and nothing is shared.
                if (thumbBmp == null) {
                    return null;
                }
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                miniProgramObj.webpageUrl = wxMiniShareBean.getShare_url();//防不支持的低版本
                miniProgramObj.userName = wxMiniShareBean.getUser_name();//填小程序原始id
                // The launch path appends the share tid as a query parameter; for example, a mini
                // path of pages/index and tid 7 give pages/index?tid=7.
                miniProgramObj.path = (wxMiniShareBean.getMini_path()) + "?tid=" + wxMiniShareBean.getShare_tid();//拉起小程序页面的可带参路径
                WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObj);
                mediaMessage.title = wxMiniShareBean.getShare_title();
                mediaMessage.description = wxMiniShareBean.getShare_describe();
                //图要压缩
                Bitmap thumbBmp2 = Bitmap.createScaledBitmap(thumbBmp, 600, 600, true);
                // The scaled copy is what goes into the message.
                mediaMessage.setThumbImage(thumbBmp2);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                // A chat with one friend; the web page share below goes to the timeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                req.message = mediaMessage;
                // Both share routines send through this static api handle, which builds no session
                // of its own here.
                TorsavelApp.api.sendReq(req);
                return thumbBmp;
            }
        };
        task.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void share() {
        // Same image loading and null check as shareXCX, but it wraps the share URL as a web page
        // and scales the thumbnail to 200 by 200 instead of 600 by 600.
        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap thumbBmp = null;
                try {
                    thumbBmp = Glide.with(mContext)
                            .asBitmap()
                            .load(wxMiniShareBean.getShare_img())
                            .submit()
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (thumbBmp == null) {
                    return null;
                }
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = wxMiniShareBean.getShare_url();
                WXMediaMessage message = new WXMediaMessage(webpageObject);
                message.title = wxMiniShareBean.getShare_title();
                message.description = wxMiniShareBean.getShare_describe();
                //图要压缩
                Bitmap thumbBmp2 = Bitmap.createScaledBitmap(thumbBmp, 200, 200, true);
                message.setThumbImage(thumbBmp2);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                req.message = message;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;//朋友圈
                TorsavelApp.api.sendReq(req);
                return thumbBmp;
            }
        };

        task.execute();
    }


    /**
     * Configures hour, minute and second boxes with white backgrounds, red digits and white
     * colons, then starts counting from the given value. The end listener is added after
     * startCountDown in the chain and shows a toast when the count runs out.
     */
    private void setCountDown(long countdown, CountDownView countdownView) {
        countdownView.setCountTime(countdown).setHourTvBackgroundRes(R.color.white)
                .setHourTvTextColorHex("#FF3636")
                .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourTvTextSize(16)
                .setHourTvPadding(2, 3, 2, 3)
                .setHourColonTvBackgroundColorHex("#00FFFFFF")
                .setHourColonTvSize(16, 0)
                .setHourColonTvTextColorHex("#FFFFFF")
                .setHourColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourColonTvTextSize(16).setMinuteColonTvBold(true)
                .setMinuteColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setMinuteTvBackgroundRes(R.color.white)
                .setMinuteTvTextColorHex("#FF3636")
                .setMinuteTvTextSize(16)
                .setMinuteTvPadding(2, 3, 2, 3)
                .setMinuteColonTvSize(16, 0)
                .setMinuteColonTvTextColorHex("#FFFFFF")
                .setMinuteColonTvTextSize(16).setMinuteColonTvBold(true)
                .setMinuteColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setSecondTvBackgroundRes(R.color.white)
                .setSecondTvTextColorHex("#FF3636")
                .setSecondTvTextSize(16)
                .setSecondTvPadding(2, 3, 2, 3)
                .startCountDown()
                .setCountDownEndListener(new CountDownView.CountDownEndListener() {
                    @Override
                    public void onCountDownEnd() {
                        showToast("倒计时结束");
                    }
                });
    }

    /**
     * Static, so code without a reference to this activity can store the address id. It writes the
     * shared field that the second-choice claim branches in onClick check.
     */
    public static void setAddressId(int id) {
        addressId = id;
    }

}
