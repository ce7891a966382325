/*
 * Splash screen: it shows a full-screen layout, stores a launch flag, then after two seconds opens
 * HomeActivity and finishes itself, so Back does not return here.
 */
package com.torsavel.mall.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torsavel.mall.R;
import com.torsavel.mall.base.SplashBaseActivity;
import com.torsavel.mall.utils.PreferencesUtils;

/**
 * 欢迎界面：两秒后进入首页
 */
public class WelcomeActivity extends SplashBaseActivity {

    /**
     * Created while the activity is built on the main thread, so the delayed task also runs on
     * that thread; onDestroy empties its queue.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int setLayoutInflateID() {
        // 设置全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_welcome;
    }

    @Override
    protected void setcontent() {
    }

    @Override
    protected void initView() {
        // The poster flag is stored as the opposite of the first-launch result: true from
        // isFirstLauncher stores false, and false stores true.
        if (PreferencesUtils.isFirstLauncher(this)) {
            PreferencesUtils.setFirstPoster(this, false);
        } else {
            PreferencesUtils.setFirstPoster(this, true);
        }

        // Runs after 2000 ms; finish removes this screen from the back stack once HomeActivity is
        // started.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));
                finish();
            }
        }, 2000);
        fullScreen(this);
    }

    /**
     * Lets content draw under the status bar: on API 21 and up with layout flags and a transparent
     * bar, on API 19 and 20 with the translucent-status flag, and below API 19 not at all.
     */
    public static void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTrans = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTrans;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending task, so if the activity is destroyed before the two seconds pass,
        // HomeActivity is not started afterwards.
        mHandler.removeCallbacksAndMessages(null);
    }

}
