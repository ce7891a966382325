/*
 * Application subclass that, at process start, stores static handles to itself, its context and a
 * main-thread handler, then sets up networking and the SDKs in a fixed order. The static block
 * sets the default refresh header and footer before any instance exists. onCreate runs initOkGo
 * first, then Utils and the trade, crash/upgrade, WeChat, push, map, JD and X5 web SDKs. Other
 * code reaches the stored context and handler through the static getters, which only return values
 * after onCreate.
 */
package com.torsavel.mall;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.baidu.mapapi.SDKInitializer;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.utils.Utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;


public class TorsavelApp extends Application {


    /**
     * The same id is used both to create and to register the WeChat API in registerToWX.
     */
    public static String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    /**
     * Set in registerToWX during onCreate and null before that, so callers must run after the
     * application is created.
     */
    public static IWXAPI api;

    /**
     * 初始化SmartRefreshLayout 下拉刷新采用材质设计
     */
    static {
        // 构建全局的Header，构建炫酷的Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MaterialHeader(context));
        // 构建全局的Footer，构建炫酷的Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    private static TorsavelApp mApplication;
    private static Handler mainHandler;
    public static Context mContext;
    /**
     * Normally returns the object stored by onCreate. Only a call made before that reaches the
     * locked double check, which constructs one with new.
     */
    public static TorsavelApp getInstance() {
        if (mApplication == null) {
            synchronized (TorsavelApp.class) {
                if (mApplication == null) {
                    mApplication = new TorsavelApp();
                }
            }
        }
        return mApplication;
    }



    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // These statics are set before any init step, so code started by the SDKs below can
        // already use getContext and getMainHandler.
        mContext = this;
        mApplication = this;
        // The no-argument Handler binds to the current thread's looper, and onCreate runs on the
        // main thread, so posts land on the UI thread.
        mainHandler = new Handler();

        // Runs first so the shared OkGo client is configured before any later step.
        initOkGo();


        Utils.init(getApplicationContext());
        initALBCH();
        initBugly();
        registerToWX();
        // Debug mode is set before init so it applies from the start of push setup.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        SDKInitializer.initialize(getApplicationContext());
        getJdSDK();

        //x5内核初始化接口
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            // The load result is only logged, and nothing else here depends on it.
            @Override
            public void onViewInitFinished(boolean isX5Loaded) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.e("@@", "加载内核是否成功:" + isX5Loaded);
            }

            @Override
            public void onCoreInitFinished() {
            }
        });

        // 框架初始化
        BGASwipeBackHelper.init(this, null);
    }

    /**
     * Creates the WeChat API with signature checking off (false), then registers the app id so
     * later calls through api can use it.
     */
    private void registerToWX() {
        api = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID, false);
        api.registerApp(WEIXIN_APP_ID);
    }


    /**
     * Every Beta upgrade field must be assigned before Bugly.init, which reads them. The check
     * period is 60 * 1000 = 60000 ms, and the init delay is 1000 ms.
     */
    private void initBugly() {
        /***** Beta高级设置 *****/
        /**
         * true表示app启动自动初始化升级模块；
         * false不好自动初始化
         * 开发者如果担心sdk初始化影响app启动速度，可以设置为false
         * 在后面某个时刻手动调用
         */
        Beta.autoInit = true;

        /**
         * true表示初始化时自动检查升级
         * false表示不会自动检查升级,需要手动调用Beta.checkUpgrade()方法
         */
        Beta.autoCheckUpgrade = true;

        /**
         * 设置升级周期为60s（默认检查周期为0s），60s内SDK不重复向后天请求策略
         */
        Beta.upgradeCheckPeriod = 60 * 1000;


        /**
         * 设置启动延时为1s（默认延时3s），APP启动1s后初始化SDK，避免影响APP启动速度;
         * 这里设置的固定延时是为了从一开始就知道完整的初始化流程，
         * 建议您在开发阶段将改值设置小一些，集成完毕之后恢复默认值。
         */
        Beta.initDelay = 1000;

        /**
         * 设置通知栏大图标，largeIconId为项目中的图片资源；
         */
        Beta.largeIconId = R.mipmap.ic_launcher;

        /**
         * 设置状态栏小图标，smallIconId为项目中的图片资源Id;
         */
        Beta.smallIconId = R.mipmap.ic_launcher;

        /**
         * 设置更新弹窗默认展示的banner，defaultBannerId为项目中的图片资源Id；
         * 当后台配置的banner拉取失败时显示此banner，默认不设置则展示“loading“;
         */
        Beta.defaultBannerId = R.mipmap.ic_launcher;

        /**
         * 设置sd卡的Download为更新资源保存目录;
         * 后续更新资源会保存在此目录，需要在manifest中添加WRITE_EXTERNAL_STORAGE权限;
         */
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS); // 设置为公共存储的downloads目录

        /**
         * 点击过确认的弹窗在APP下次启动自动检查更新时是否自动显示；
         */
        Beta.showInterruptedStrategy = true;

        /**
         * 只允许在HomeActivity上显示更新弹窗，
         * 其他activity上不显示弹窗; 不设置会默认所有activity都可以显示弹窗;
         */
        Beta.canShowUpgradeActs.add(HomeActivity.class);


        // The last argument false turns Bugly debug mode off.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

    }



    /**
     * Starts the trade SDK asynchronously without waiting, and both callbacks leave the result
     * unused.
     */
    private void initALBCH() {
        // 阿里百川SDK异步初始化
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess() {
            }

        });

    }


    /**
     * Builds an OkHttp client with 60000 ms (60 s) read, write and connect timeouts and a cookie
     * jar kept in SharedPreferences. It then installs the client in OkGo with no caching, cache
     * time -1, three retries and an empty common header set.
     */
    private void initOkGo() {
        HttpHeaders headers = new HttpHeaders();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        // Persisting cookies keeps sessions across app restarts.
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));


        //-------------------------------------------------------
        OkGo.getInstance()
                .init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(3)
                .addCommonHeaders(headers);
    }

    /**
     * 京东SDK 的 appKey 与 keySecret
     */
    public static final String appKey = "YOUR_KEPLER_APP_KEY";
    /**
     * Passed with appKey to KeplerApiManager.asyncInitSdk in getJdSDK.
     */
    public static final String keySecret = "YOUR_KEPLER_KEY_SECRET";

    /**
     * 京东SDK 方法
     */
    public
    void getJdSDK() {
        // Logs the process name from getCurProcessName, then starts the JD Kepler SDK
        // asynchronously. Success and failure are only logged, and onCreate does not wait for
        // either.
        Log.e("suwg", "app pro on  creat");
        super.onCreate();
        Log.e("suwg", "app pro:" + getCurProcessName(this) + "  " + getApplicationContext());
        KeplerApiManager.asyncInitSdk(this, appKey, keySecret, new AsyncInitListener() {
            @Override
            public void onSuccess() {
                Log.e("Kepler","Kepler asyncInitSdk onSuccess ");
            }

            @Override
            public void onFailure() {
                Log.e("Kepler","Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致");
            }
        });

    }

    /**
     * Compares this process's pid with each running app process and returns the matching name, or
     * null when none matches.
     */
    private String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * Null until onCreate has created the handler.
     */
    public static Handler getMainHandler() {
        return mainHandler;
    }


}
