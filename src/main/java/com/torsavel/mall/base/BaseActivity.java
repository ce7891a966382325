/*
 * Base activity that runs a fixed setup in onCreate. It sets up swipe-back, registers with
 * ActivitiesController, inflates and binds the layout, reads the saved login, then calls the
 * subclass hooks. Afterwards it checks the network and styles the status bar. It offers a lazily
 * created progress dialog and a clipboard check on resume. It also provides a static permission
 * request whose result comes back through onRequestPermissionsResult to one shared listener.
 * Swipe-back is handled by a BGASwipeBackHelper, and the back key goes through that helper as
 * well.
 */
package com.torsavel.mall.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.ali.auth.third.ui.context.CallbackContext;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.torsavel.mall.R;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.ui.activity.NoNetWordActivity;
import com.torsavel.mall.utils.AmbushUitls;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.utils.permission.ActivitiesController;
import com.torsavel.mall.utils.permission.PermissionListener;
import com.torsavel.mall.widget.dialog.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate {

    /**
     * Passed to ImmersionBar.keyboardEnable when the status bar is set up.
     */
    private boolean isKB = false;
    private CustomProgressDialog mProgressDialog;
    private TorsavelApp mApplication = TorsavelApp.getInstance();
    private boolean isAmbush=true; //是否检测复制的口令
    private boolean isSetStatusBar=true; //是否设置状态栏

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initSwipeBackFinish();//初始化滑动返回
        super.onCreate(savedInstanceState);
        // Registering here is what lets requestRunPermisssion find an activity through
        // ActivitiesController.getTopActivity.
        ActivitiesController.addActivity(this);
        // The layout must be set before ButterKnife.bind, which looks up the views in it.
        setContentView(setLayoutInflateID());
        ButterKnife.bind(this);
        // The login is read before initView and setcontent, so subclasses can call getUserToken
        // and getLoginBean inside them.
        loginBean = PreferencesUtils.getLoginData(this, "LoginParamDto");
        if (loginBean != null) {
            userToken = loginBean.getUser_token();
        }
        initView();
        setcontent();
        // When offline, this opens NoNetWordActivity on top, but this activity still finishes its
        // own setup.
        if (!Utils.isNetworkAvailable(this)) {
            startActivity(new Intent(this, NoNetWordActivity.class));
        }
        // initView and setcontent run before this check, so a subclass can call
        // setisSetStatusBar(false) from them to skip the ImmersionBar styling.
        if (isSetStatusBar){
            ImmersionBar.with(this).keyboardEnable(isKB).statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.color_444444).fitsSystemWindows(true)
                    .statusBarColor(R.color.white).init();//设置初始化状态栏

        }
    }

    protected abstract void initView();

    protected abstract int setLayoutInflateID();

    protected abstract void setcontent();

    @Override
    protected void onResume() {
        super.onResume();
        // The clipboard check runs only when isFirstLauncherDialog returns false and setAmbush has
        // not turned it off.
        if (!PreferencesUtils.isFirstLauncherDialog(this)){
            if (isAmbush){
                AmbushUitls.getCopyMsg(BaseActivity.this);
            }
        }
    }

    public void setisSetStatusBar(boolean mIsSetStatusBar){
        isSetStatusBar=mIsSetStatusBar;
    }

    public void showLoading(String msg) {
        showProgressDialog(msg);
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    public void showToast(String msg) {
        ToastShowUtils.showShortToast(msg);
    }

    public void showProgressDialog(int msgId) {
        showProgressDialog(getString(msgId));
    }

    /**
     * The dialog is created once and reused, and only its message changes on later calls. It can
     * be cancelled with back but not by touching outside it. show is skipped while the dialog is
     * already showing.
     */
    public void showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(true);
        }
        mProgressDialog.setMessage(msg);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        // Cancels the OkGo requests tagged with this activity, so their callbacks do not reach a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * A static listener shared by all activities. Each request replaces it, so only the latest
     * caller gets the result.
     */
    private static PermissionListener mListener;

    /**
     * Only the permissions not yet granted are requested, with request code 10001. If all are
     * already granted, onGranted runs at once. With no top activity, the method returns without
     * storing or calling the listener.
     */
    public static void requestRunPermisssion(String[] permissions, PermissionListener listener) {
        Activity topActivity = ActivitiesController.getTopActivity();
        if (topActivity == null) {
            return;
        }
        mListener = listener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(topActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(topActivity, permissionList.toArray(new String[permissionList.size()]), 10001);
        } else {
            mListener.onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10001:
                // An empty result array, as when the request is interrupted, calls neither
                // callback. For example, asking for camera and storage and denying storage gives
                // onDenied with storage only.
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);
                        }
                    }
                    if (deniedPermissions.isEmpty()) {
                        mListener.onGranted();
                    } else {
                        mListener.onDenied(deniedPermissions);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every permission in the array is checked. A null or empty array gives false.
     */
    public boolean isAllPermission(String[] permissions) {
        boolean isAllPermission = false;
        PackageManager pm = getPackageManager();
        try {
            // This lookup only matters through its NameNotFoundException, which makes the result
            // false.
            pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            if (null != permissions) {
                if (permissions.length > 0) {
                    isAllPermission = true;
                    // The loop checks every entry without stopping early. One denied permission
                    // makes the result false.
                    for (String permission : permissions) {
                        // 验证权限是否开启
                        if (pm.checkPermission(permission, getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                            isAllPermission = false;
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            isAllPermission = false;
        }
        return isAllPermission;
    }

    /**
     * Stays null when no login is stored.
     */
    private String userToken;
    private LoginBean loginBean;

    public String getUserToken() {
        return userToken;
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results go to super, which dispatches to fragments, and to CallbackContext.
        super.onActivityResult(requestCode, resultCode, data);
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Created in initSwipeBackFinish before super.onCreate. onBackPressed and
     * onSwipeBackLayoutExecuted use it.
     */
    protected BGASwipeBackHelper mSwipeBackHelper;

    /**
     * 初始化滑动返回。在 super.onCreate(savedInstanceState) 之前调用该方法
     */
    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        // 设置滑动返回是否可用
        mSwipeBackHelper.setSwipeBackEnable(true);
        // 设置是否仅仅跟踪左侧边缘的滑动返回
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);

        mSwipeBackHelper.setIsWeChatStyle(true);
        // 设置阴影资源 id
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        // 设置是否显示滑动返回的阴影效果
        mSwipeBackHelper.setIsNeedShowShadow(true);
        // 设置阴影区域的透明度是否根据滑动的距离渐变
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        // 设置触发释放后自动滑动返回的阈值
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        // 设置底部导航条是否悬浮在内容上
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
    }


    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // A completed swipe is handed to the helper's swipeBackward.
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        // The back key goes through the helper's backward instead of super.onBackPressed.
        mSwipeBackHelper.backward();
    }

    /**
     * Takes effect from the next onResume, which is where isAmbush is read.
     */
    public void setAmbush( boolean ambush){
        isAmbush=ambush;
    }

}
