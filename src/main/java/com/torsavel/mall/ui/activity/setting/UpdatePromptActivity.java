/*
 * Shows an update prompt for the UpgradeBean passed in the launch intent, and starts and binds
 * DownloadService. On confirm it asks the service's binder to download the package. It then polls
 * the binder for progress on an RxJava interval and shows the percentage on the confirm button.
 * Level 1 marks a forced update: cancel is hidden, and back closes the screen and broadcasts an
 * exit request. mDownloadBinder is set and cleared by the ServiceConnection callbacks, so both the
 * click handler and the poll check it for null. AndroidScheduler wraps a Handler as a Scheduler so
 * that progress reaches the views on the main thread.
 */
package com.torsavel.mall.ui.activity.setting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.torsavel.mall.R;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.base.SplashBaseActivity;
import com.torsavel.mall.mvp.model.callbackbean.SecurityListBean;
import com.torsavel.mall.mvp.model.callbackbean.UpgradeBean;
import com.torsavel.mall.update.DownloadService;
import com.torsavel.mall.utils.IntentUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * description：更新提示页
 */

public class UpdatePromptActivity extends SplashBaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @BindView(R.id.tv_update_content)
    TextView tv_update_content;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    /**
     * Subscription of the progress poll. It is set in ProgressObserver.onSubscribe and disposed in
     * onDestroy, so ticks stop once the screen is gone.
     */
    private Disposable mDisposable;


    private SecurityListBean securityBean;

    /**
     * Non-null only while the service is connected; the confirm branch and the poll's filter both
     * test it before use.
     */
    private DownloadService.DownloadBinder mDownloadBinder;


    private UpgradeBean mUpdate;
    private Context mContext;
    /**
     * Binding is asynchronous, so mDownloadBinder stays null from setcontent until
     * onServiceConnected runs.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, final IBinder service) {
            mDownloadBinder = (DownloadService.DownloadBinder) service;
            System.out.println("对了");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mDownloadBinder = null;
            System.out.println("错了");

        }
    };


    public UpdatePromptActivity() {
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_update_prompt;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));

        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        mContext = this;

    }


    @Override
    protected void setcontent() {
        // Starting the service before binding keeps it running after this activity unbinds or is
        // destroyed, so a download can outlive the prompt.
        Intent intent = new Intent(this, DownloadService.class);
        startService(intent); // 启动服务
        bindService(intent, mConnection, BIND_AUTO_CREATE); // 绑定服务
        // Taps outside a dialog-styled window do not close the prompt.
        setFinishOnTouchOutside(false);
        mUpdate = (UpgradeBean) getIntent().getSerializableExtra("update");
        // With no UpgradeBean, both buttons are disabled, so onClick never reads mUpdate while it
        // is null.
        if (mUpdate == null) {
            tv_confirm.setEnabled(false);
            tv_cancel.setEnabled(false);
            return;
        }
        // Without a cancel button, the only ways out of a forced update are downloading or back,
        // and onBackPressed turns back into an app exit.
        if (Integer.valueOf(mUpdate.getLevel()) == 1) {
            tv_cancel.setVisibility(View.GONE);
        }
        // The content is parsed as HTML markup and shown as styled text.
        tv_update_content.setText(Html.fromHtml(mUpdate.getContent()));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // Any earlier "Torsavel.apk" is cleared before a new download begins.
                IntentUtils.clearApk(this, "Torsavel.apk");
                if (Integer.valueOf(mUpdate.getLevel()) == 1) {
                    tv_cancel.setVisibility(View.GONE);
                }
                // The download and the poll start only if the service has already connected. The
                // id returned by startDownload is what the poll passes to getProgress.
                if (mDownloadBinder != null) {
                    // Every backslash is stripped, so an escaped "a\/b.apk" becomes "a/b.apk".
                    long downloadId = mDownloadBinder.startDownload(mUpdate.getUrl().replace("\\", ""));
                    startCheckProgress(downloadId);
                }
                // Both buttons stay disabled from here on; only ProgressObserver.onComplete
                // enables confirm again.
                tv_confirm.setEnabled(false);
                tv_cancel.setEnabled(false);
                break;


        }
    }

    private void startCheckProgress(final long downloadId) {
        // The first tick comes after 100 ms, then one every 200 ms. Ticks are skipped while the
        // binder is null. takeUntil passes on the value that reaches 100 and then completes.
        // distinct drops any value already seen, so raw values 0,0,7,7,100 reach the observer as
        // 0,7,100 followed by onComplete.
        Observable.interval(100L, 200L, TimeUnit.MILLISECONDS, Schedulers.io())
                .filter(tick -> mDownloadBinder != null)
                .map(tick -> mDownloadBinder.getProgress(downloadId))
                .takeUntil(progress -> progress >= 100)
                .distinct()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread())
                .subscribe(new ProgressObserver());
    }

    /**
     * Its callbacks run through AndroidScheduler.mainThread(), so they may touch the views
     * directly.
     */
    private class ProgressObserver implements Observer<Integer> {
        @Override
        public void onSubscribe(Disposable d) {
            mDisposable = d;
        }

        @Override
        public void onNext(@NonNull Integer progress) {
            tv_confirm.setEnabled(false);
            tv_confirm.setText("下载中:" + progress + "%");
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // An error ends the poll, and confirm is left disabled.
            e.printStackTrace();
            Toast.makeText(UpdatePromptActivity.this, "出错", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {
            // Completion arrives right after the value 100, so the percentage label is replaced
            // and confirm becomes clickable again.
            tv_confirm.setEnabled(true);
            tv_confirm.setText("下载完成");
        }
    }


    public static void launch(Context context, UpgradeBean update) {
        Intent intent = new Intent(context, UpdatePromptActivity.class);
        // The key "update" is the one setcontent reads the bean back from.
        intent.putExtra("update", update);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Null if no poll was ever started.
        if (mDisposable != null) mDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // For a forced update, back finishes this screen and then asks the app to exit; with no
        // bean or any other level, back behaves as usual.
        if (mUpdate != null && Integer.valueOf(mUpdate.getLevel()) == 1) {
            finish();
            sendExitBroadcast();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * 退出整个程序
     */
    private void sendExitBroadcast() {
        // A local broadcast stays in this process; only receivers registered with the same manager
        // for this action receive it.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(TorsavelApp.getContext());
        Intent intent = new Intent("com.torsavel.mall.EXIT_BROADCAST");
        localBroadcastManager.sendBroadcast(intent);
    }


    /**
     * An Executor that posts each task to a Handler; Schedulers.from turns it into the Scheduler
     * that mainThread returns.
     */
    public static class AndroidScheduler implements Executor {
        private static AndroidScheduler instance;

        /**
         * A lazily created singleton, synchronized so that racing first calls build one instance.
         * Its Handler uses the looper of the first caller's thread; in this file that is
         * startCheckProgress, called from onClick on the UI thread.
         */
        public static synchronized Scheduler mainThread() {
            if (instance == null) {
                instance = new AndroidScheduler();
            }
            return instance.mMainScheduler;
        }

        private final Handler mHandler;
        private final Scheduler mMainScheduler;

        private AndroidScheduler() {
            mHandler = new Handler(Looper.myLooper());
            mMainScheduler = Schedulers.from(this);
        }

        @Override
        public void execute(@NonNull Runnable command) {
            // Tasks are queued and run later, in posting order, on the looper's thread.
            mHandler.post(command);
        }
    }
}
