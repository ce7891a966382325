/*
 * Screen shown when no network is available. Tapping the refresh image shows a loading dialog,
 * closes the screen if a network is now available, and hides the dialog three seconds later.
 * Pressing back runs the default handling and then finishes the screen again if a network is
 * available.
 */
package com.torsavel.mall.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.utils.Utils;

/**
 * desc:   描述：无网络界面
 */

public class NoNetWordActivity extends BaseActivity {
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_no_network;
    }

    @Override
    protected void setcontent() {

    }

    @Override
    protected void initView() {
        // The base class's status-bar flag is set to false before ImmersionBar initialises the bar
        // for this screen.
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(getResources().getString(R.string.hint_dialog_loading));
                // If the network is back, the screen finishes, but getTipsUI still runs next and
                // schedules the dialog to be hidden.
                if (Utils.isNetworkAvailable(NoNetWordActivity.this)) {
                    finish();
                }
                getTipsUI();
            }
        });
    }

    private void getTipsUI() {
        // A Handler created on the UI thread posts hideLoading back to that thread after 3000 ms,
        // whether or not the network check succeeded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Utils.isNetworkAvailable(this)) {
            finish();
        }
    }


}
