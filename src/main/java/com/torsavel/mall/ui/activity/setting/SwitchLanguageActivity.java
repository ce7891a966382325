/*
 * Lets the user pick simplified or traditional Chinese from two rows. Either choice goes through
 * initI18, which sets the locale on the app Resources, saves it in preferences and restarts the
 * app at HomeActivity in a fresh task. The back arrow only finishes the activity.
 */
package com.torsavel.mall.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.mvp.model.callbackbean.SecurityListBean;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.utils.PreferencesUtils;

import java.util.Locale;

/**
 * 简繁转换
 */

public class SwitchLanguageActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.ll_simplified)
    LinearLayout ll_simplified;
    @BindView(R.id.ll_traditional)
    LinearLayout ll_traditional;
    private Context mContext;
    private SecurityListBean securityBean;
    @Override
    @SuppressLint("HandlerLeak")
    protected int setLayoutInflateID() {
        return R.layout.activity_switch_language;
    }

    @Override
    protected void setcontent() {

    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        titleTextview.setText(getResources().getString(R.string.switch_language));
        titleLeftBack.setOnClickListener(this);
        mContext=this;
        ll_simplified.setOnClickListener(this);
        ll_traditional.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_back:
                finish();
                break;
            case R.id.ll_simplified:
                initI18(Locale.CHINESE);
                break;
            case R.id.ll_traditional:
                initI18(Locale.TAIWAN);
                break;
        }
    }

    /**
     * Changes the locale on the configuration returned by getResources(), then applies it with the
     * current display metrics, so later string lookups use the new language. The value saved is
     * the locale's toString(): "zh" for Locale.CHINESE and "zh_TW" for Locale.TAIWAN.
     */
    private void initI18(Locale mLocale) {
        //I18n
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = mLocale;
        resources.updateConfiguration(configuration, metrics);

        PreferencesUtils.setLanguage(mContext,""+mLocale);
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so no
        // screen built with the old strings stays on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }
}
