/*
 * Runs the account settings screen. initView wires each row to onClick, and setcontent loads the
 * avatar and calls updateApk. updateApk parses the server's upgrade info, stores it in the
 * upgradeBean field and sends message 2 to mHandler, which then calls updateForMe to adjust the
 * update marker. The version row reads that same field, so tapping it before a usable response has
 * been stored falls back to Beta.checkUpgrade. Logout goes through a confirmation popup whose
 * confirm callback runs doLogout, which clears local session data and reopens HomeActivity.
 */
package com.torsavel.mall.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.bugly.beta.Beta;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.UpgradeBean;
import com.torsavel.mall.mvp.model.requestbean.TokenDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopAddressActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.CircleImageView;
import com.torsavel.mall.widget.popup.LoginOutPopupwindow;

import java.lang.reflect.Type;
import java.util.HashMap;

import mtopsdk.common.util.StringUtils;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.niv_head)
    CircleImageView nivHead;
    @BindView(R.id.tv_register_date)
    TextView tvRegisterDate;
    @BindView(R.id.ll_count_safety)
    LinearLayout llCountSafety;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_version_number)
    LinearLayout llVersion;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.ll_switch_language)
    LinearLayout ll_switch_language;

    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.ll_setting_data)
    LinearLayout ll_setting_data;
    @BindView(R.id.tv_isupdate)
    TextView tv_isupdate;
    @BindView(R.id.ll_setting_address)
    LinearLayout ll_setting_address;
    /**
     * Assigned in initView and used by setcontent's Glide call, the click handlers and the network
     * callbacks, so it must be set before any of them run.
     */
    private Context mContext;
    /**
     * Latest upgrade info from the server. It stays null until an updateApk response parses with
     * code 200 and non-null data, and it is read both by mHandler and by the version row click.
     */
    private UpgradeBean upgradeBean;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_setting;
    }

    /**
     * Created with the no-argument constructor, so it delivers on the looper of the thread that
     * constructs the activity. The bean is read from the field rather than carried in the message,
     * so the message only needs its what code.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 2 is the code that updateApk sends after it stores upgradeBean; any other code is
            // ignored.
            if (msg.what == 2) {
                updateForMe(upgradeBean);
            }
        }
    };

    /**
     * Compares getVersion() with the server version through Utils.compareVersions. A result of 1
     * or 2 shows the marker only when the level is also 1 or 2; otherwise the marker keeps its
     * current state. Any other result hides the marker and toasts that the app is current. A null
     * bean or an empty version returns before any of this, leaving the marker as initView set it.
     */
    private void updateForMe(UpgradeBean upgradeBean) {
        if (upgradeBean == null || StringUtils.isEmpty(upgradeBean.getVersion())) {
            return;
        }
        int result = Utils.compareVersions(getVersion(), upgradeBean.getVersion());
        if (result == 1 || result == 2) {
            if (upgradeBean.getLevel() == 1 || upgradeBean.getLevel() == 2) {
                tv_isupdate.setVisibility(View.VISIBLE);
            }
        } else {
            tv_isupdate.setVisibility(View.GONE);
            showToast("已是最新版本");
        }
    }

    /**
     * Fills the title, the register date from the "registerDate" intent extra and the version
     * label, and registers this activity for the back arrow, avatar, logout button and each
     * settings row.
     */
    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        titleTextview.setText(R.string.settingstr);
        titleLeftBack.setOnClickListener(this);
        mContext = this;
        tvRegisterDate.setText(getIntent().getStringExtra("registerDate"));
        btnLogout.setOnClickListener(this);
        llCountSafety.setOnClickListener(this);
        ll_about.setOnClickListener(this);
        tvVersion.setText("当前版本V" + getVersion());
        ll_switch_language.setOnClickListener(this);
        ll_setting_address.setOnClickListener(this);
        ll_setting_data.setOnClickListener(this);
        nivHead.setOnClickListener(this);
        llVersion.setOnClickListener(this);
        // The marker's starting state comes from Bugly's cached upgrade info; updateForMe may
        // change it later once the server response arrives.
        if (Beta.getUpgradeInfo() != null) {
            tv_isupdate.setVisibility(View.VISIBLE);
        } else {
            tv_isupdate.setVisibility(View.GONE);
        }
    }

    /**
     * The avatar loads only when a login bean exists. Placeholder, fallback and error all use the
     * launcher icon, so a null URL or a failed load still shows an image. updateApk runs whether
     * or not the user is logged in.
     */
    @Override
    protected void setcontent() {
        if (getLoginBean() != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .fallback(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher);
            Glide.with(mContext).load(getLoginBean().getVipInfoBean().getHeader_img_url()).apply(options).into(nivHead);
        }
        updateApk();

    }

    /**
     * Each case matches one id registered in initView. The avatar is registered too but has no
     * case, so tapping it does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back://返回
                finish();
                break;
            case R.id.btn_logout:// 退出登录
                getLoginOutPopupwindowUI();
                break;
            case R.id.ll_about://关于
                startActivity(new Intent(this, AboutMeActivity.class));
                break;
            case R.id.ll_count_safety://账户安全
                startActivity(new Intent(this, CountSafeActivity.class));
                break;
            case R.id.ll_switch_language://语言切换
                startActivity(new Intent(this, SwitchLanguageActivity.class));
                break;
            case R.id.ll_setting_data://个人资料
                startActivity(new Intent(mContext, PersonalDataActivity.class));
                break;
            case R.id.ll_setting_address://地址管理
                startActivity(new Intent(mContext, YShopAddressActivity.class));
                break;
            case R.id.ll_version_number://版本更新

                // Opens UpdatePromptActivity with the stored bean only when it has a non-empty
                // version; otherwise Bugly runs its own upgrade check.
                if (upgradeBean != null && !StringUtils.isEmpty(upgradeBean.getVersion())) {
                    UpdatePromptActivity.launch(mContext, upgradeBean);
                } else {
                    Beta.checkUpgrade();
                }
                break;
        }

    }

    /**
     * 退出弹出框
     */
    private void getLoginOutPopupwindowUI() {
        LoginOutPopupwindow popupwindow = new LoginOutPopupwindow(mContext);
        popupwindow.showAtLocation(ll_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.4f);
        // Restores full opacity whenever the popup closes, so the dimming does not outlive it.
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Confirming in the popup is the only path that reaches doLogout.
        popupwindow.setLisenter(new LoginOutPopupwindow.SureOnlickLisenter() {
            @Override
            public void loginOut() {
                doLogout();
            }
        });
    }

    /**
     * 获取当前软件的versionName
     *
     * @return 版本号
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
     * 检查版本更新
     */
    private void updateApk() {
        HashMap hashMap = new HashMap();
        hashMap.put("system_type", "2");

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.UPDATEAPK, hashMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseResponse baseResponse;
                // A response that is unsuccessful or has no body is dropped without a toast.
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printJson("->", data, "更新");
                    try {
                        Gson gson = new Gson();

                        // The anonymous TypeToken keeps the generic argument, so Gson builds the
                        // data field as an UpgradeBean instead of a generic map.
                        Type type = new TypeToken<BaseResponse<UpgradeBean>>() {
                        }.getType();
                        baseResponse = gson.fromJson(data, type);
                        // A code other than 200, or null data, leaves upgradeBean unchanged and
                        // sends no message.
                        if (baseResponse.getCode() == 200) {
                            if (baseResponse.getData() != null) {
                                upgradeBean = (UpgradeBean) baseResponse.getData();
                                Message message = new Message();
                                message.what = 2;
                                mHandler.sendMessage(message);
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure or a cast failure lands here and is reported the same
                        // way as a network error.
                        showToast(getResources().getString(R.string.net_error));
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
     * 退出登录
     */
    private void doLogout() {
        showLoading(getResources().getString(R.string.str_loging));
        TokenDto tokenDto = new TokenDto(getUserToken());
        HttpUtils.getINSTANCE().commonPostRequest(
                SettingActivity.this, UrlControl.LOGOUT, tokenDto,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        if (response.isSuccessful() && response.body() != null) {
                            String data = response.body().toString();
                            BaseResponse baseResponse;
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseResponse<LoginBean>>() {
                            }.getType();
                            baseResponse = gson.fromJson(data, type);
                            // Nothing is cleared unless Utils.checkData accepts the response, so a
                            // rejected logout keeps the user signed in locally.
                            if (Utils.checkData(mContext, baseResponse)) {
                                showToast(baseResponse.getMsg());
                                // Stored plane data, address data and login data are each
                                // overwritten with null, and pending JPush notifications are
                                // removed before the screen changes.
                                PreferencesUtils.savePlaneData(mContext, null);
                                PreferencesUtils.saveAddressData(mContext, null);
                                //清除极光推送通知
                                JPushInterface.clearAllNotifications(mContext);
                                PreferencesUtils.saveLoginData(mContext, null);
                                //退出淘宝登录
                                Utils.logoutTaoBao(mContext);
                                // Opens HomeActivity with extra type 1 and finishes this screen so
                                // that Back does not return to it.
                                Intent intent = new Intent(mContext, HomeActivity.class);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        showToast(mContext.getResources().getString(R.string.str_net_failed));
                    }
                });
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


}
