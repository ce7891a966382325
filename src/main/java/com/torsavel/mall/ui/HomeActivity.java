/*
 * Hosts the main screen: a bottom bar of five tabs, each backed by a fragment created on first use
 * and then shown or hidden inside one container. initView does the startup work. It opens a guide
 * screen on a first launch, asks for storage and phone-state permissions, and posts message 33 so
 * the agreement text is fetched and shown in a dialog. It then opens tab 1. Every tab change goes
 * through selectTab, which stops the icon animation, hides all created fragments, resets the bar,
 * then shows one fragment and commits. Clipboard text goes to the server, and the parsed reply
 * reaches the command dialog through opBoardCallBack and message 11.
 */
package com.torsavel.mall.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.OPBoardCallBack;
import com.torsavel.mall.mvp.model.callbackbean.UpgradeBean;
import com.torsavel.mall.mvp.model.requestbean.SearchGoodsListDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.common.GoodsListActivity;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.data_center.DataCenterHomeFragment;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopHomeFragment;
import com.torsavel.mall.ui.fragment.schoolfragment.HomeSchoolFragment;
import com.torsavel.mall.ui.fragment.schoolfragment.HomeTabFragment;
import com.torsavel.mall.ui.homefragment.HomeFragment;
import com.torsavel.mall.ui.homefragment.IndexTabFragment;
import com.torsavel.mall.ui.homefragment.MineFragment;
import com.torsavel.mall.ui.homefragment.SelectionFragment;
import com.torsavel.mall.update.UpdateUtil;
import com.torsavel.mall.utils.BroadcastReceiverManager;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.utils.permission.PermissionListener;
import com.torsavel.mall.widget.dialog.ComandDialog;
import com.torsavel.mall.widget.dialog.HomeAgreementDialog;

import java.util.List;
import java.util.Locale;

import mtopsdk.common.util.StringUtils;

/**
 * Tab numbers used by selectTab and onNewIntent are 1 home, 2 data center, 3 shop, 4 school (the
 * selection button) and 5 mine.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Login overlay that is visible only while the home tab is selected and no login data is
     * stored; tapping it opens the login screen.
     */
    @BindView(R.id.fl_islogin)
    FrameLayout fl_islogin;

    /**
     * Bottom bar buttons; initView makes this activity the click listener of each one, and onClick
     * maps each to a tab number.
     */
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_post)
    LinearLayout llPost;
    @BindView(R.id.ll_selection)
    LinearLayout llSelection;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.ll_myshop)
    LinearLayout llMyshop;

    /**
     * Tab icons: resetTab puts back the static image on every icon, and start then swaps the
     * chosen icon for an animation.
     */
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_post)
    ImageView ivPost;
    @BindView(R.id.iv_selection)
    ImageView ivSelection;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.iv_myshop)
    ImageView ivMyshop;

    /**
     * The selected state of these labels is the only record of which tab is current; onClick and
     * onResume read it back.
     */
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_selection)
    TextView tvSelection;
    @BindView(R.id.tv_mine)
    TextView tvMine;

    @BindView(R.id.tv_myshop)
    TextView tvMyshop;
    @BindView(R.id.ll_home_first)
    LinearLayout ll_home_first;
    private Context mContext;
    /**
     * Each tab fragment is created on its first selection and then kept, so a tab keeps its state
     * while it is hidden.
     */
    private HomeFragment homeFragment;
    /**
     * Written by the network callback just before message 11 is sent, and read by the handler when
     * that message runs.
     */
    private OPBoardCallBack opBoardCallBack;
    private IndexTabFragment indexTabFragment;
    private DataCenterHomeFragment dataCenterHomeFragment;
    private HomeSchoolFragment homeSchoolFragment;

    private HomeTabFragment tabFragment;

    private MineFragment mineFragment;
    private SelectionFragment selectionFragment;
    private YShopHomeFragment yShopHomeFragment;
    private BroadcastReceiverManager mBroadcastReceiverManager;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always gives a large difference and shows the toast.
     */
    private long firstTime = 0;
    /**
     * Animation now playing on the selected tab icon; start replaces it on every call, so stop
     * only halts the latest one.
     */
    private AnimationDrawable mAnimationDrawable;
    boolean isRecreate = true;
    /**
     * 1 means the agreement fetch still has to be posted; initView posts it once and sets this to
     * 0.
     */
    int isshowGuideUI = 1;

    /**
     * Updates the resource configuration to the saved language before returning the layout id, so
     * resources read after this call resolve in that language.
     */
    @Override
    protected int setLayoutInflateID() {
        changeAppLanguage();
        return R.layout.activity_home;
    }

    /**
     * Built while the activity is constructed, so it uses that thread's looper. Message 11 opens
     * the command dialog from the stored reply, and message 33 starts the agreement fetch.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11:
                    // Passes the field as it stands when the message is handled, not when it was
                    // sent.
                    showComandDialogUI(opBoardCallBack);
                    break;

                case 33:
                    getGuideUI();
                    break;

            }
        }
    };

    /**
     * The dialog has two actions: search more opens the goods list filtered by the item title, and
     * go detail needs stored login data and a non-empty relation id.
     */
    private void showComandDialogUI(OPBoardCallBack opBoardCallBack) {
        final ComandDialog comandDialog = new ComandDialog(this, opBoardCallBack);
        comandDialog.setLisenter(new ComandDialog.SureOnlickLisenter() {
            @Override
            public void onSearchMore(String itemtitle) {
                Intent intent = new Intent(mContext, GoodsListActivity.class);
                intent.putExtra("itemtitle", itemtitle);
                startActivity(intent);
            }

            @Override
            public void onGoDetail(OPBoardCallBack opBoardCallBack) {
                // Without login data the user is sent to the login screen and no detail page
                // opens.
                LoginBean loginData = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginData == null) {
                    Intent intent = new Intent(mContext, NewLoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // With a relation id the detail page opens; with an empty one the uid is passed to
                // Utils.goTaoBaoLogin instead.
                if (!StringUtils.isEmpty(loginData.getVipInfoBean().getRelation_id())) {
                    Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                    intent.putExtra("id", opBoardCallBack.getId());
                    intent.putExtra("itemid", opBoardCallBack.getItemid());
                    // Copies twenty fields of the reply, by position, into a TimeRobberyBean sent
                    // under "beanitem", so this argument order must match that constructor's
                    // parameter order.
                    JXuanCallbackBean.TimeRobberyBean timeRobberyBean = new JXuanCallbackBean.TimeRobberyBean(opBoardCallBack.getId(), opBoardCallBack.getWeid(), opBoardCallBack.getItemid(), opBoardCallBack.getItemtitle(),
                            opBoardCallBack.getItemshorttitle(), opBoardCallBack.getItemdesc(), opBoardCallBack.getItemprice(), opBoardCallBack.getItemendprice(), opBoardCallBack.getItemsale(), opBoardCallBack.getItempic(),
                            opBoardCallBack.getCouponmoney(), opBoardCallBack.getShoptype(), opBoardCallBack.getShopname(), opBoardCallBack.getCouponstarttime(), opBoardCallBack.getCouponendtime(),
                            opBoardCallBack.getCommissionrate(), opBoardCallBack.getTkmoney(), opBoardCallBack.getItempic_arr(), opBoardCallBack.getShare_password(), opBoardCallBack.getList_id());
                    intent.putExtra("beanitem", timeRobberyBean);
                    startActivity(intent);
                } else {
                    Utils.goTaoBaoLogin(mContext, loginData.getUid());
                }
            }
        });
        comandDialog.show();
    }

    @Override
    protected void initView() {
        setisSetStatusBar(false);
        mContext = this;
        // The else-if starts at most one guide screen: the first-launch guide wins, and the poster
        // guide is checked only when that flag is off.
        if (PreferencesUtils.isFirstLauncher(mContext)) {
            startActivity(new Intent(mContext, GuideActivity.class));
        } else if (PreferencesUtils.isFirstPoster(mContext)) {
            startActivity(new Intent(mContext, HomeGuideActivity.class));
        }
        autoPermission();
        llHome.setOnClickListener(this);
        llPost.setOnClickListener(this);
        llSelection.setOnClickListener(this);
        llMine.setOnClickListener(this);
        llMyshop.setOnClickListener(this);
        fl_islogin.setOnClickListener(this);
        // The message is queued, not handled here, so the agreement request starts only after
        // initView returns and the looper reaches it.
        if (isshowGuideUI == 1) { // 展示指引页
            Message message = new Message();
            message.what = 33;
            mHandler.sendMessage(message);
            isshowGuideUI = 0;
        }
        // Startup always lands on the home tab, which also decides whether the login overlay
        // shows.
        selectTab(1);
        mBroadcastReceiverManager = new BroadcastReceiverManager();
        // Any broadcast with this action ends the app through MyBroadcastReceiverListener;
        // onDestroy unregisters it.
        mBroadcastReceiverManager.registerReceiver("com.torsavel.mall.EXIT_BROADCAST", new MyBroadcastReceiverListener());
    }


    /**
     * Reacts to the exit broadcast registered in initView.
     */
    private class MyBroadcastReceiverListener implements BroadcastReceiverManager.BroadcastReceiverListener {
        @Override
        public void onReceive(Context context, Intent intent) {
            HomeActivity.this.finish();
            // finish alone would close only this screen; System.exit then ends the whole process.
            System.exit(0);
        }
    }

    @Override
    protected void setcontent() {

    }

    /**
     * Two back presses within 2000 ms end the process. For example, a press at t=10000 shows the
     * toast and stores 10000. A press at 11500 gives 1500, under 2000, so the process exits. A
     * press at 12500 would instead give 2500, so the toast shows again and the time resets.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (secondTime - firstTime < 2000) {
                System.exit(0);
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.press_the_back_key_again_to_exit), Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            }
            // Returning true consumes the back key, so the default handling never finishes the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private UpgradeBean upgradeBean;

    /**
     * Shows the fetched agreement text only while PreferencesUtils still reports the first-launch
     * dialog flag; otherwise nothing is shown.
     */
    private void HomeAgreementDialogUI(String content) {
        if (PreferencesUtils.isFirstLauncherDialog(this)) {
            HomeAgreementDialog homeAgreementDialog = new HomeAgreementDialog(this, content, "温馨提示", "不同意", "同意并继续");
            homeAgreementDialog.show();
        }
    }


    /**
     * Lets UpdateUtil run on the first onResume of this instance only.
     */
    private boolean isNewUpdate = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNewUpdate) {
            // The object is built only for what its constructor does; no reference is kept.
            new UpdateUtil(mContext);
            isNewUpdate = false;
        }

        // A missing imei is filled from getPhoneNumber, which may be null. Login data is saved
        // back on every resume, and the login overlay is shown only on the home tab when no login
        // data exists.
        LoginBean loginData = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        if (loginData != null) {
            if (StringUtils.isEmpty(loginData.getImei())) {
                loginData.setImei(getPhoneNumber());
            }
            PreferencesUtils.saveLoginData(mContext, loginData);
        }
        int visibility = loginData == null && tvHome.isSelected() ? View.VISIBLE : View.GONE;
        fl_islogin.setVisibility(visibility);
    }

    /**
     * Only the saved value "zh_TW" changes anything: it switches the locale to Locale.TAIWAN. An
     * empty or any other saved value leaves the current configuration as it is.
     */
    public void changeAppLanguage() {
        String language = PreferencesUtils.getLanguage(this, "language");
        if (!StringUtils.isEmpty(language)) {
            System.out.println("语言类型" + language);
            if ("zh_TW".equals(language)) {
                Resources resources = getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                Configuration config = resources.getConfiguration();
                //设置对应语言
                config.locale = Locale.TAIWAN;//繁体
                resources.updateConfiguration(config, dm);
            }
        }
    }

    /**
     * Switches to the tab given by the int extra "type", and falls back to tab 1 when the extra is
     * absent. A value outside 1 to 5 hides every fragment and leaves no tab selected.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int msgType;
        msgType = intent.getIntExtra("type", 1);
        selectTab(msgType);
    }

    /**
     * Reads the first clipboard item as plain text; any non-empty text is sent to the server as a
     * command.
     */
    public void GangUpInvite(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns quietly when there is no clip, when the clip is not plain text, or when its
        // first item has no text.
        if (!clipboardManager.hasPrimaryClip()) {
            return;
        }
        ClipDescription clipDescription = clipboardManager.getPrimaryClipDescription();
        if (!clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            return;
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        ClipData.Item item = clipData.getItemAt(0);
        if (item.getText() == null) {
            return;
        }
        CharSequence sequence = clipData.getItemAt(0).getText();
        String str = sequence.toString();
        if (str.length() > 0) {
            showComandDialog(str);
            // Overwrites the clipboard with an empty string. The next call then finds text of
            // length 0 and returns, so the same text is not sent twice.
            copyInvitation_code("");
        }
    }

    /**
     * Replaces the primary clip with a plain-text clip that has a null label and the given text.
     */
    private void copyInvitation_code(String message) {
        ClipboardManager copy_manager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData textCd = ClipData.newPlainText(null, message);
        copy_manager.setPrimaryClip(textCd);
    }

    /**
     * Posts the text with the user token to OPBOARDINFPO and parses the reply as a BaseResponse of
     * OPBoardCallBack.
     */
    private void showComandDialog(String couponurl) {
        SearchGoodsListDto searchGoodsListDto = new SearchGoodsListDto(couponurl);
        searchGoodsListDto.setUser_token(getUserToken());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.OPBOARDINFPO, searchGoodsListDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String tagJson = response.body().toString();
                        LogUtils.printLog("今日精选", tagJson);
                        try {
                            // The anonymous TypeToken keeps the generic type, so Gson builds the
                            // OPBoardCallBack inside the wrapper.
                            BaseResponse<OPBoardCallBack> result = new Gson()
                                    .fromJson(tagJson, new TypeToken<BaseResponse<OPBoardCallBack>>() {
                                    }.getType());
                            if (Utils.checkData(mContext, result) == false) { // 如果有错，不往下运行了
                                return;
                            }
                            // A reply that passes the check but has no data shows nothing and no
                            // toast.
                            if (result.getData() != null) {
                                opBoardCallBack = result.getData();
                                // The reply is stored in the field first, and then message 11
                                // makes the handler build the dialog from it.
                                Message message = new Message();
                                message.what = 11;
                                mHandler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            // A body that fails to parse gets the same network error toast as a
                            // failed request.
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Asks for the three permissions only when at least one is not granted yet. Granting does
     * nothing more, and a denial shows one toast per denied permission name.
     */
    private void autoPermission() {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, // 读取存储器
                Manifest.permission.WRITE_EXTERNAL_STORAGE, // 写入存储器
                Manifest.permission.READ_PHONE_STATE, // 读取手机识别码
        };
        if (isAllPermission(permissions) == false) {
            requestRunPermisssion(permissions, new PermissionListener() {
                @Override
                public void onGranted() {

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

    /**
     * 播放底部导航图标动画
     */
    protected void start(int res, final ImageView imageView) {
        // res must be an animation-list drawable, because the result is cast to AnimationDrawable.
        mAnimationDrawable = (AnimationDrawable) ContextCompat.getDrawable(mContext, res);
        // One-shot makes the animation play once and stay on its last frame instead of looping.
        mAnimationDrawable.setOneShot(true);
        imageView.setImageDrawable(mAnimationDrawable);
        if (mAnimationDrawable != null && !mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        }
    }

    /**
     * 停止底部导航图标动画
     */
    protected void stop() {
        // Halts the current icon animation only if one exists and is still running.
        if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The press animation is loaded again on each click and played only on the icon of a tab
        // that is not yet selected.
        Animation selector_button_animation_normal = AnimationUtils.loadAnimation(mContext, R.animator.selector_button_animation_normal);
        ((HomeActivity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        switch (v.getId()) {
            case R.id.ll_home:
                // Tapping the tab that is already selected does nothing: no animation and no
                // fragment change.
                if (!tvHome.isSelected()) {
                    ivHome.startAnimation(selector_button_animation_normal);
                    selectTab(1);
                }
                break;
            case R.id.ll_post:
                ((HomeActivity) mContext).getWindow().
                        addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                if (!tvPost.isSelected()) {
                    ivPost.startAnimation(selector_button_animation_normal);
                    selectTab(2);
                }
                break;
            case R.id.ll_selection:
                if (!tvSelection.isSelected()) {
                    ivSelection.startAnimation(selector_button_animation_normal);
                    selectTab(4);
                }
                break;
            case R.id.ll_mine:
                if (!tvMine.isSelected()) {
                    ivMine.startAnimation(selector_button_animation_normal);
                    selectTab(5);
                }
                break;
            case R.id.ll_myshop:
                // The shop button maps to tab 3 and the selection button maps to tab 4, so button
                // order and tab numbers differ.
                if (!tvMyshop.isSelected()) {
                    ivMyshop.startAnimation(selector_button_animation_normal);
                    selectTab(3);
                }
                break;
            case R.id.fl_islogin:
                Intent intent = new Intent(mContext, NewLoginActivity.class);
                startActivity(intent);
                break;

        }

    }

    /**
     * Returns this package's versionName, or null when the package lookup throws.
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loads the resource through Glide with RESOURCE disk caching. A GIF result is set to play
     * once, and returning false in both callbacks lets Glide go on to set the image or handle the
     * failure.
     */
    private void getGifOne(int resId, final ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext)
                .load(resId)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                            ((GifDrawable) resource).setLoopCount(1);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }



    /**
     * The steps run in order: stop the old animation, hide every fragment, reset every tab, then
     * show one fragment. Everything is in one transaction, so only the chosen fragment is visible
     * after the commit.
     */
    public void selectTab(int position) {
        // The old animation is stopped before resetTab replaces its icon image.
        stop();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        resetTab();
        switch (position) {
            case 1:
                start(R.drawable.anim_home_loading, ivHome);
                tvHome.setSelected(true);
                // The first selection adds the fragment to fl_content; later selections only show
                // the instance already kept.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.fl_content, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                ImmersionBar.with(this).statusBarDarkFont(true).init();
                // resetTab has just hidden the overlay, so the home tab checks the login data
                // again to decide whether to show it.
                LoginBean loginData = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                int visibility = loginData == null ? View.VISIBLE : View.GONE;
                fl_islogin.setVisibility(visibility);
                break;
            case 2:
                start(R.drawable.anim_post_loading, ivPost);
                tvPost.setSelected(true);
                if (dataCenterHomeFragment == null) {
                    dataCenterHomeFragment = new DataCenterHomeFragment();
                    transaction.add(R.id.fl_content, dataCenterHomeFragment);
                } else {
                    transaction.show(dataCenterHomeFragment);
                }
                // Every tab sets the same dark status bar font.
                ImmersionBar.with(this).statusBarDarkFont(true).init();
                break;
            case 4:
                start(R.drawable.anim_school_loading, ivSelection);
                tvSelection.setSelected(true);
                if (homeSchoolFragment == null) {
                    homeSchoolFragment = new HomeSchoolFragment();
                    transaction.add(R.id.fl_content, homeSchoolFragment);
                } else {
                    transaction.show(homeSchoolFragment);
                }
                ImmersionBar.with(this).statusBarDarkFont(true).init();
                break;
            case 5:
                start(R.drawable.anim_mine_loading, ivMine);
                tvMine.setSelected(true);
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.fl_content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                ImmersionBar.with(this).statusBarDarkFont(true).init();
                break;
            case 3:
                start(R.drawable.anim_shop_loading, ivMyshop);
                tvMyshop.setSelected(true);
                if (yShopHomeFragment == null) {
                    yShopHomeFragment = new YShopHomeFragment();
                    transaction.add(R.id.fl_content, yShopHomeFragment);
                } else {
                    transaction.show(yShopHomeFragment);
                }
                ImmersionBar.with(this).statusBarDarkFont(true).init();
                break;
        }
        // Nothing is added, shown or hidden until this commit.
        transaction.commit();
    }

    /**
     * Null checks are needed because a fragment exists only after its tab has been opened once.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (dataCenterHomeFragment != null) {
            transaction.hide(dataCenterHomeFragment);
        }
        if (homeSchoolFragment != null) {
            transaction.hide(homeSchoolFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (yShopHomeFragment != null) {
            transaction.hide(yShopHomeFragment);
        }
    }

    /**
     * Puts back the static icon on all five tabs, clears each selected state and hides the login
     * overlay; only case 1 of selectTab shows the overlay again.
     */
    private void resetTab() {
        ivHome.setImageResource(R.drawable.hone_icon_normal);
        ivPost.setImageResource(R.mipmap.data_icon_normal);
        ivSelection.setImageResource(R.drawable.study_icon_grey);
        ivMine.setImageResource(R.drawable.my_icon_normal);
        ivMyshop.setImageResource(R.mipmap.yx_ic_normal);
        tvHome.setSelected(false);
        tvPost.setSelected(false);
        tvSelection.setSelected(false);
        tvMine.setSelected(false);
        tvMyshop.setSelected(false);
        fl_islogin.setVisibility(View.GONE);
    }

    @SuppressLint("MissingPermission")
    public String getPhoneNumber() {
        String IMEI = null;
        TelephonyManager phoneMgr = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            IMEI = phoneMgr.getDeviceId();
        } catch (Exception e) {

        }
        return IMEI;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Turns off swipe-back for this screen.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super hands the fragments' requests back to them and answers requestRunPermisssion.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only the first result of request code 1 is checked here.
            case 1:
                // The empty statement after the if means a grant does nothing; only a denial, or
                // an empty result array, shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) ;
                else {
                    Toast.makeText(mContext, "权限被禁止！", Toast.LENGTH_LONG)
                            .show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar state and unregisters the exit receiver that initView
        // registered.
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        mBroadcastReceiverManager.unregisterReceiver();
    }

    /**
     * Only onSuccess is overridden, so a failed request shows no dialog; on success the response
     * body becomes the dialog text.
     */
    private void getGuideUI() {
        // The agreement page the server serves is the first-launch dialog's text.
        HttpUtils.getINSTANCE().commonGetRequest(mContext, UrlControl.getBaseUrl(UrlControl.PRIVACY), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                HomeAgreementDialogUI(response.body());
            }
        });
    }

}
