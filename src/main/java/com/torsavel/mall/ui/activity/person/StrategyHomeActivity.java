/*
 * Shows a tabbed list of money-saving strategies fetched in one POST request. Tab 0 is a
 * four-column icon grid, and each later tab shows an image, an HTML body in a WebView and,
 * depending on open_type, an action button. getStrategyData parses the response and prepends a
 * local entry so that the grid owns index 0. It then posts a message whose handler runs updateUI,
 * which fills the grid and builds the tabs. Selecting a later tab stores open_type, strategy_name
 * and videourl in fields that the click handlers read later. With open_type 2 the button opens
 * another installed app by package name; with open_type 1 and the name "tuanyou" it checks login,
 * GPS and location permission, then locates the device before opening OilHomeActivity.
 */
package com.torsavel.mall.ui.activity.person;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.SchoolStrategyListIconAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.StrategyBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.oiling.OilHomeActivity;
import com.torsavel.mall.ui.activity.school.SeePlayeActivity;
import com.torsavel.mall.utils.BDLocationUtils;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.permission.Const;
import com.torsavel.mall.widget.HtmlFormat;
import com.torsavel.mall.widget.XCRoundImageViewByXfermode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;

/**
 * 省钱攻略
 * @pagename StrategyHomeActivity
 */
public class StrategyHomeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    //schoolStrategyListIconAdapter
    private SchoolStrategyListIconAdapter adapter;
    /**
     * Starts empty and is handed to the adapter when it is built; the icons shown later are
     * supplied by setNewData in updateUI.
     */
    private List<StrategyBean.StrategyIconListBean> image= new ArrayList<>();
    @BindView(R.id.iv_videoview)
    XCRoundImageViewByXfermode iv_videoview;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.rl_isshow)
    RelativeLayout rl_isshow;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_go_app)
    TextView tv_go_app;


    /**
     * Null until the list request succeeds with code 200. The tab listener, the grid click handler
     * and getSData all index into its strategy_list, whose index 0 is the locally added grid
     * entry.
     */
    private StrategyBean strategyBean;//攻略大全




        @Override
        protected int setLayoutInflateID() {
            return R.layout.activity_strategy_home;
        }

        @Override
        protected void setcontent() {

        }

        /**
         * Runs on the main thread through mHandler once the response is parsed; it gives the icon
         * list to the grid and then creates one tab per strategy_list entry.
         */
        private void updateUI() {
            adapter.setNewData(strategyBean.getStrategy_icon_list());
            //获取Table
            getTab();
        }

        private Context mContext;

        @Override
        protected void initView() {
            // Kept so the anonymous listeners and callbacks below can reach the activity as a
            // Context; quanxian also casts it back to Activity.
            mContext = this;

            setisSetStatusBar(false);
            //状态栏工具
            ImmersionBar.with(this).init();
            // Four icons per row.
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            recyclerview.setLayoutManager(manager);
            adapter = new SchoolStrategyListIconAdapter(R.layout.item_strategy_icon, image);
            recyclerview.setAdapter(adapter);
            // Selects each tab whose strategy_list entry has the same strategy_id as the tapped
            // icon; if several match, the last selection stays. For example, an icon with id 7
            // that matches the entry at index 3 selects tab 3, which runs the tab listener for
            // that entry. An icon with id 1 also matches the prepended entry at index 0.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    for (int i = 0; i < strategyBean.getStrategy_list().size(); i++) {
                        System.out.println("省钱攻略"+strategyBean.getStrategy_icon_list().get(position).getStrategy_id()+"----"+strategyBean.getStrategy_list().get(i).getStrategy_id());
                        if (strategyBean.getStrategy_icon_list().get(position).getStrategy_id() == strategyBean.getStrategy_list().get(i).getStrategy_id()){
                            tablayout.getTabAt(i).select();
                        }
                    }
                }
            });
            title_textview.setText("省钱攻略");
            //左上角返回
            title_left_back.setOnClickListener(this);
            // Both views share onClick below, which switches on the view id.
            iv_videoview.setOnClickListener(this);
            tv_go_app.setOnClickListener(this);
            // A corner radius of 5 dp, converted to pixels for the screen density.
            iv_videoview.setRoundBorderRadius(DensityUtils.dip2px(mContext, 5));
            //获取攻略数据
            getStrategyData();

        }

        @Override
        protected void onResume() {
            super.onResume();

        }

    private void getTab() {
        // Tabs are added in list order, so a tab's position equals its strategy_list index; the
        // listener and the grid click handler rely on this.
        for (StrategyBean.StrategyListBean strategyList : strategyBean.getStrategy_list()) {
            tablayout.addTab(tablayout.newTab().setText(strategyList.getStrategy_title()));
        }

        //设置选中item
        tablayout.getTabAt(0).select();
        // This listener is attached only after tab 0 is selected, so it does not run for that
        // first selection, and the panels keep their initial visibility until another tab is
        // chosen.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Position 0 is the prepended grid entry, so only the icon grid is shown.
                if (tab.getPosition() == 0) {
                    recyclerview.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    rl_isshow.setVisibility(View.GONE);
                    tv_go_app.setVisibility(View.GONE);
                } else {
                    // For later tabs, the entry's open_type, strategy_name and video URL are saved
                    // for goApp and for the video click.
                    open_type = strategyBean.getStrategy_list().get(tab.getPosition()).getOpen_type();
                    strategy_name = strategyBean.getStrategy_list().get(tab.getPosition()).getStrategy_name();
                    webView.setVisibility(View.VISIBLE);
                    rl_isshow.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                    tv_go_app.setVisibility(View.VISIBLE);

                    videourl = strategyBean.getStrategy_list().get(tab.getPosition()).getStrategy_video();

                    // open_type 0 means no action, so the button is hidden; any other value shows
                    // it labelled with open_tags.
                    if (strategyBean.getStrategy_list().get(tab.getPosition()).getOpen_type() == 0) {
                        tv_go_app.setVisibility(View.GONE);
                    } else {
                        tv_go_app.setVisibility(View.VISIBLE);
                        tv_go_app.setText(strategyBean.getStrategy_list().get(tab.getPosition()).getOpen_tags());
                    }

                    getSData(tab.getPosition());

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //指示器圆角
        GradientDrawable indicator = new GradientDrawable();
        // Rounds the selected-tab indicator with 2 dp corners.
        indicator.setCornerRadius(SmartUtil.dp2px(2));

        tablayout.setSelectedTabIndicator(indicator);
    }


        /**
         * Created on the activity's thread, so the message sent from the request callback is
         * handled there; only what == 0 does anything, and it calls updateUI.
         */
        @SuppressLint("HandlerLeak")
        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        updateUI();
                        break;
                    default:
                        break;
                }
            }
        };
        private int open_type;
        /**
         * Loads the entry's image with a corner value of 15. The HTML body is rendered only when
         * strategy_content is non-empty: it goes through Html.fromHtml and toString, then
         * HtmlFormat.getNewContent, and is loaded with no base URL. With empty content, the
         * WebView keeps whatever it showed before.
         */
        private void getSData(int position) {
            GlideUtils.showRoundCornerImg(mContext, strategyBean.getStrategy_list().get(position).getStrategy_img(), iv_videoview, 15);
            if (!StringUtils.isEmpty(strategyBean.getStrategy_list().get(position).getStrategy_content())) {
                webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(Html.fromHtml(strategyBean.getStrategy_list().get(position).getStrategy_content()).toString()), "text/html", "utf-8", null);
            }

        }

        private String videourl = "";

        /**
         * Posts an empty parameter map to UrlControl.STRATEGYLIST. State changes only for a
         * successful response with a non-null body whose parsed code is 200; other codes are
         * ignored. Any exception while handling the body, and any network error, shows the
         * net_error toast.
         */
        private void getStrategyData() {
            //请求参数
            HashMap<String, Object> params = new HashMap<>();
            //post请求
            HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.STRATEGYLIST, params, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String body = response.body().toString();
                            LogUtils.printJson("->", body, "购物攻略列表");
                            try {
                                Gson gson = new Gson();
                                Type type = new TypeToken<BaseResponse<StrategyBean>>() {
                                }.getType();
                                BaseResponse<StrategyBean> baseResponse = gson.fromJson(body, type);
                                if (baseResponse.getCode() == 200) {
                                    // Builds the local grid entry, with title, content and image
                                    // all "省钱推荐" and id 1. It is inserted at index 0 of the
                                    // received list, shifting server entries to positions 1 and
                                    // up, so tab 0 always shows the icon grid.
                                    StrategyBean.StrategyListBean strategyquan = new StrategyBean.StrategyListBean();
                                    strategyquan.setStrategy_title("省钱推荐");
                                    strategyquan.setStrategy_content("省钱推荐");
                                    strategyquan.setStrategy_id(1);
                                    strategyquan.setStrategy_img("省钱推荐");
                                    strategyBean = baseResponse.getData();
                                    strategyBean.getStrategy_list().add(0, strategyquan);
                                    // The UI update goes through mHandler rather than being done
                                    // here; loadMoreComplete then ends the adapter's load-more
                                    // state.
                                    Message msg = new Message();
                                    msg.what = 0;
                                    mHandler.sendMessage(msg);
                                    adapter.loadMoreComplete();
                                }
                            } catch (Exception e) {
                                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                            }
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                }
            });
        }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.iv_videoview:
                // videourl comes from the most recently selected later tab, or is the empty string
                // if none has been selected yet.
                startActivity(new Intent(mContext, SeePlayeActivity.class).putExtra("videourl", videourl));
                break;
            case R.id.tv_go_app:
                goApp();
                break;
            default:
                break;
        }
    }

        private String strategy_name = "";

        /**
         * open_type 1 handles only the strategy_name "tuanyou". Without login data saved under
         * "LoginParamDto" it opens the login screen; otherwise it starts the location checks in
         * quanxian. Other names do nothing, and open_type 2 treats strategy_name as a package
         * name.
         */
        private void goApp() {
            switch (open_type) {
                case 1:
                    //判断是否登录
                    LoginBean loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                    switch (strategy_name) {
                        case "tuanyou"://团油
                            if (loginBean == null) {
                                startActivity(new Intent(mContext, NewLoginActivity.class));
                            } else {
                                quanxian();
                            }


                            break;
                    }
                    break;

                case 2://打开app
                    // getLaunchIntentForPackage returns null when no launchable package has that
                    // name, so intent.getComponent() throws and the catch shows the not-installed
                    // toast. Otherwise a new MAIN/LAUNCHER intent for the same component is
                    // started in a new task.
                    try {
                        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(strategy_name);
                        Intent intent1 = new Intent(Intent.ACTION_MAIN);
                        intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.setComponent(intent.getComponent());
                        mContext.startActivity(intent1);
                    } catch (Exception e) {
                        showToast("未安装该应用");
                    }
                    break;
                case 0://不跳转
                    break;
            }
        }


    /**
     * Starts a location request through BDLocationUtils and reads the static Const.LATITUDE once
     * after a fixed delay, instead of waiting for a result callback. A fix that arrives after that
     * moment is not used for this tap.
     */
    private void getLocation() {
        showLoading("获取地理位置...");
        bdLocationUtils = new BDLocationUtils(mContext, 0);
        bdLocationUtils.doLocation();
        bdLocationUtils.mLocationClient.start();
        //等待定位结果后再检查
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked once, 2000 ms after starting location. Double.MIN_VALUE prints as
                // "4.9E-324", so the string test rejects that value as well as zero. hideLoading
                // runs on either outcome.
                if (Const.LATITUDE > 0 && !"4.9E-324".equals("" + Const.LATITUDE)) {
                    //定位ok 直接跳转到团油小站界面
                    startActivity(new Intent(mContext, OilHomeActivity.class));
                    hideLoading();
                } else {
                    hideLoading();
                    showToast("定位失败，请稍后重试");
                }

            }
        }, 2000);

    }


    private LocationManager lm;
    private BDLocationUtils bdLocationUtils;

    /**
     * Checks in order that the GPS provider is enabled and then that ACCESS_FINE_LOCATION is
     * granted. With GPS off it opens the location settings screen (request code 1315); without the
     * permission it requests it with code 200. getLocation is called only when both hold.
     */
    public void quanxian() {
        //获取lm
        lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        //判断GPS是否开启
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                Log.e("BRG", "没有权限");
                // 请求权限
                ActivityCompat.requestPermissions((Activity) mContext,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
            } else {
                Log.e("BRG", "有权限");
                getLocation();

            }
        } else {
            Log.e("BRG", "系统检测到未开启GPS定位服务");
            Toast.makeText(mContext, "系统检测到未开启GPS定位服务", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 1315);//此为设置完成后返回到获取界面

        }
    }

}
