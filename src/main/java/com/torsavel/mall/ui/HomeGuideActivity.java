package com.torsavel.mall.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.torsavel.mall.R;
import com.torsavel.mall.base.SplashBaseActivity;
import com.torsavel.mall.utils.PreferencesUtils;

/**
 * Describe:非首次启动时展示的全屏海报引导页
 * HomeActivity opens it while the poster flag is set (WelcomeActivity sets it on every launch after
 * the first). The poster fills the window; a tap anywhere, the close button or Back clears the flag
 * and closes the page.
 */
public class HomeGuideActivity extends SplashBaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_close)
    TextView tvClose;

    @Override
    protected int setLayoutInflateID() {
        // Window changes must come before the content view is set, as in GuideActivity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.home_guide_poster);
        return R.layout.activity_home_guide;
    }

    @Override
    protected void initView() {
        tvClose.setOnClickListener(this);
        getWindow().getDecorView().setOnClickListener(this);
    }

    @Override
    protected void setcontent() {

    }

    @Override
    public void onClick(View v) {
        close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void close() {
        PreferencesUtils.setFirstPoster(this, false);
        finish();
    }
}
