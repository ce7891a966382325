/*
 * Builds a home tab: a scrolling list of recommended goods under a header that holds image
 * carousels, text tickers, icon grids, advertisement grids, a timed-offer row and a countdown.
 * initView finds the header views and wires the adapters and click handlers. getDatas then posts
 * the home request, and its accepted payload reaches mHandler as message 0, where updateUI fills
 * each header section and finally calls getTuijian for recommendations. Recommendation pages come
 * back as message 2 and carousel colours as message 3. The page field is shared by load-more,
 * pull-to-refresh and the reply handlers, and it decides which replies are applied.
 */
package com.torsavel.mall.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cc.ibooker.zcountdownviewlib.CountDownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.stx.xhb.xbanner.XBanner;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.torsavel.mall.R;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.adapter.CpsHomeAdvertisement2Adapter;
import com.torsavel.mall.adapter.CpsHomeAdvertisementAdapter;
import com.torsavel.mall.adapter.FormeTJForYouAdapter;
import com.torsavel.mall.adapter.SortButtonAdapter;
import com.torsavel.mall.adapter.TimeRobberyAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.contract.IDynamicSore;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.ui.activity.common.HomeCommomListActivity;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.common.TXWebViewActivity;
import com.torsavel.mall.ui.activity.cps.jingdong.JdHomeActivity;
import com.torsavel.mall.ui.activity.cps.kaola.KaoLaHomeActivity;
import com.torsavel.mall.ui.activity.cps.pinduoudo.PinHomeActivity;
import com.torsavel.mall.ui.activity.cps.suning.SuNingHomeActivity;
import com.torsavel.mall.ui.activity.cps.taobao.TaobaoHomeActivity;
import com.torsavel.mall.ui.activity.cps.weipinhui.WphHomeActivity;
import com.torsavel.mall.ui.activity.home.MoneyRewardHomeActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopActivity;
import com.torsavel.mall.ui.activity.oiling.OilHomeActivity;
import com.torsavel.mall.ui.activity.plane.PlaneHomeActivity;
import com.torsavel.mall.ui.activity.school.HomePropagandaActivity;
import com.torsavel.mall.ui.activity.school.SchoolDetailsActivity;
import com.torsavel.mall.ui.activity.setting.HomeImageGoActivity;
import com.torsavel.mall.ui.activity.setting.PrivacyActivity;
import com.torsavel.mall.utils.BDLocationUtils;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideImageLoader;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PhotoUtil;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.utils.permission.Const;
import com.torsavel.mall.widget.DynamicSoreView;
import com.torsavel.mall.widget.XCRoundImageViewByXfermode;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;

/***
 * 今日精选
 */

public class JXuanFragemnt extends BaseFragment implements View.OnClickListener, IDynamicSore, ActivityCompat.OnRequestPermissionsResultCallback {
    //轮播图
    XBanner bannerContainer;
    //滚动图片
    Banner bannerContainer2;
    TextView tv_home_strategy;
    RelativeLayout rl_strategy;
    RecyclerView rcTimerbuy, rcTime;
    ImageView ivMorexsh;
    LinearLayout llfist;
    ImageView iv_banner_bg;
    /**
     * Shows the single ad image from the payload; tapping it opens that ad's URL once login and
     * relation id checks pass.
     */
    XCRoundImageViewByXfermode scircleImg;
    /**
     * Configured and started once by setCountDown from setContent.
     */
    CountDownView countdownView;

    LinearLayout ll_more;
    AppBarLayout appBarLayout;

    RelativeLayout rl_why, rl_hot;
    /**
     * tv_banner sits in the list header and carries article titles; tv_home_banner is looked up in
     * the host activity and carries the strategy list; onStart and onStop start and stop both
     * animators.
     */
    TextBannerView tv_banner, tv_home_banner;
    //工具栏
    DynamicSoreView dynamicSoreView;
    RecyclerView rv_advertisement;
    RecyclerView rv_advertisement2;
    //热卖
    RecyclerView rv_hot_goods;
    TimeRobberyAdapter timeRobberyAdapter;
    /**
     * tjAdapter drives the main list rvFormeTj and owns the header view; adapterHot reuses the
     * same adapter class and item layout for rv_hot_goods inside that header.
     */
    FormeTJForYouAdapter tjAdapter, adapterHot;
    CpsHomeAdvertisementAdapter cpsadapter;
    CpsHomeAdvertisement2Adapter cpsadapter2;
    int height;
    /**
     * When icons are shown it refers to the same list object as aeraIcons, so indexes match
     * between the grid and the click lookup.
     */
    List buttonList;
    /**
     * Written by the download thread in getPaletteRBG and read when message 3 is handled; each
     * finished download overwrites it.
     */
    Bitmap myBitmap;
    private int mOffset = 0;
    private int mScrollY = 0;
    LinearLayout ll_recycler;
    @BindView(R.id.iv_goTop)
    ImageView iv_goTop;
    @BindView(R.id.rv_forme_tj)
    RecyclerView rvFormeTj;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    /**
     * The last payload accepted by getDatas; null until the first good reply, which is why onClick
     * checks it before reading the single ad.
     */
    private JXuanCallbackBean jXuanCallbackBean;
    /**
     * Image URLs for the top XBanner, rebuilt in the same order as aeraAdBeanList so a page
     * position indexes both lists.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Image URLs for bannerContainer2, in the same order as areaFavoritesCarouselLists so a click
     * position indexes both.
     */
    private List<String> images2 = new ArrayList<>();

    private List<String> textbanner = new ArrayList<>();

    /**
     * Each of these lists is cleared and refilled by updateUI only when the matching payload list
     * is non-null and non-empty; otherwise the previous contents stay on screen.
     */
    private List<JXuanCallbackBean.AeraAdBean> aeraAdBeanList = new ArrayList<>();
    private List<JXuanCallbackBean.areaFavoritesCarouselList> areaFavoritesCarouselLists = new ArrayList<>();
    private List<JXuanCallbackBean.areaFavoritesCarouselList> areaFavoritesFixedList = new ArrayList<>();
    private List<JXuanCallbackBean.areaFavoritesCarouselList> areaFavoritesFlipList = new ArrayList<>();
    /**
     * updateUI replaces this by reference and hands it to the adapter with setmList, so the click
     * listener reads the current list through the field.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> timeRobberyBeanList = new ArrayList<>();
    /**
     * The list object tjAdapter was built with; page 1 replies refill it in place rather than
     * swapping it.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> forMeList = new ArrayList<>();
    /**
     * Staging buffer for page 2 and later; it holds only the newest page, which updateForMe
     * appends.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> list = new ArrayList<>();
    /**
     * Replaced by the payload's icon list in getDatas; setGridView maps each grid tap to an index
     * in it.
     */
    private List<JXuanCallbackBean.AeraIcon> aeraIcons = new ArrayList<>();
    private List<JXuanCallbackBean.TimeRobberyBean> hotList = new ArrayList<>();
    private Context mContext;
    private BDLocationUtils bdLocationUtils;
    private LocationManager lm;
    private LoginBean loginBean;
    /**
     * True while carousel page changes may re-tint iv_banner_bg; set false when the list scrolls
     * to 400 or more and in onStop, set true again in onResume and near the top.
     */
    boolean isMonitor = true;
    /**
     * isFirst marks a resume without a saved login, isRelation a resume with an empty relation id;
     * the next resume after either changes triggers one autoRefresh and clears the flag.
     */
    private boolean isFirst = false;
    private boolean isRelation = false;
    /**
     * 1-based number of the recommendation page last asked for; load-more raises it before
     * requesting, failures on the current page lower it back, and refresh resets it to 1.
     */
    public int page = 1;


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * every message below is handled there in arrival order.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 comes from getDatas, 2 from getTuijian and 3 from getPaletteRBG; any other
            // what value is ignored.
            switch (msg.what) {
                case 0:
                    updateUI(jXuanCallbackBean);
                    break;
                case 2:
                    // forMeList is passed as the argument, but for pages after the first
                    // updateForMe appends the staged list field instead.
                    updateForMe(forMeList);
                    break;
                case 3:
                    // Palette generation runs synchronously on this thread; when the bitmap has no
                    // vibrant swatch the background keeps its previous colour.
                    Palette palette = Palette.from(myBitmap).generate();
                    //与UI绑定
                    Palette.Swatch vibrant = palette.getVibrantSwatch();
                    if (vibrant != null) {
                        iv_banner_bg.setBackgroundColor(vibrant.getRgb());
                    }
                    break;
            }
        }
    };


    /**
     * This layout provides rvFormeTj, refresh and iv_goTop, which are injected through the
     * BindView fields.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_jxuan_recycler_layout;
    }

    /**
     * Order matters: tjAdapter must exist before getHeader adds the header, and getHeader must run
     * before scircleImg, rcTimerbuy and rv_hot_goods are touched because those fields stay null
     * until it finds them. getDatas is asynchronous, so its reply lands after setContent has shown
     * the loading dialog.
     */
    @Override
    public void initView(View view) {
        mContext = getActivity();
        tjAdapter = new FormeTJForYouAdapter(R.layout.layout_item_formetj_foryou, forMeList);
        rvFormeTj.setLayoutManager(new LinearLayoutManager(mContext));
        getHeader();
        rvFormeTj.setAdapter(tjAdapter);
        // All three item click handlers share one gate: no saved login opens NewLoginActivity; a
        // non-empty relation id opens the detail screen with id, itemid and the whole bean;
        // otherwise Utils.goTaoBaoLogin gets the user's uid.
        tjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LoginBean loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginBean == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                    return;
                }
                if (!StringUtils.isEmpty(loginBean.getVipInfoBean().getRelation_id())) {
                    Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                    intent.putExtra("id", forMeList.get(position).getId());
                    intent.putExtra("itemid", forMeList.get(position).getItemid());
                    // The bean is cast to Serializable for the extra, so TimeRobberyBean must
                    // implement it or the cast throws ClassCastException.
                    intent.putExtra("beanitem", (Serializable) forMeList.get(position));
                    startActivity(intent);

                } else {
                    Utils.goTaoBaoLogin(mContext, loginBean.getUid());
                }


            }
        });
        // The radius is given as 40 dp and converted to pixels for the current screen density.
        scircleImg.setRoundBorderRadius(DensityUtils.dip2px(mContext, 40));
        timeRobberyAdapter = new TimeRobberyAdapter(mContext, timeRobberyBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Timed offers scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcTimerbuy.setLayoutManager(layoutManager);
        rcTimerbuy.setAdapter(timeRobberyAdapter);

        // position indexes timeRobberyBeanList read through the field at click time, so it follows
        // the list that updateUI installed last.
        timeRobberyAdapter.setOnItemClickListener(new TimeRobberyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LoginBean loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginBean == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                    return;
                }
                if (!StringUtils.isEmpty(loginBean.getVipInfoBean().getRelation_id())) {
                    Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                    intent.putExtra("id", timeRobberyBeanList.get(position).getId());
                    intent.putExtra("itemid", timeRobberyBeanList.get(position).getItemid());
                    intent.putExtra("beanitem", (Serializable) timeRobberyBeanList.get(position));
                    startActivity(intent);

                } else {
                    Utils.goTaoBaoLogin(mContext, loginBean.getUid());
                }

            }
        });

        // Hot goods use the same item layout and the same login and relation gate as the main
        // list, but read hotList.
        adapterHot = new FormeTJForYouAdapter(R.layout.layout_item_formetj_foryou, hotList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_hot_goods.setLayoutManager(linearLayoutManager);
        rv_hot_goods.setAdapter(adapterHot);
        adapterHot.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LoginBean loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginBean == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                    return;
                }
                if (!StringUtils.isEmpty(loginBean.getVipInfoBean().getRelation_id())) {
                    Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                    intent.putExtra("id", hotList.get(position).getId());
                    intent.putExtra("itemid", hotList.get(position).getItemid());
                    intent.putExtra("beanitem", (Serializable) hotList.get(position));
                    startActivity(intent);

                } else {
                    Utils.goTaoBaoLogin(mContext, loginBean.getUid());
                }
            }
        });
        // The loading dialog shown at the end of setContent is closed later by getAdvertisement2,
        // updateForMe or one of the error paths.
        getDatas();
        setContent();
    }


    /**
     * The header is inflated with no parent and added to tjAdapter first; every lookup after that
     * goes through getHeaderLayout(), so these views come from the header and not from the
     * fragment root.
     */
    private void getHeader() {
        tjAdapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.fragment_jxuan_layout, null));
        bannerContainer = tjAdapter.getHeaderLayout().findViewById(R.id.bannerContainer);
        bannerContainer2 = tjAdapter.getHeaderLayout().findViewById(R.id.bannerContainer2);
        scircleImg = tjAdapter.getHeaderLayout().findViewById(R.id.scircle_img);
        countdownView = tjAdapter.getHeaderLayout().findViewById(R.id.countdownView);
        rcTimerbuy = tjAdapter.getHeaderLayout().findViewById(R.id.rc_timerbuy);
        rcTime = tjAdapter.getHeaderLayout().findViewById(R.id.rc_time);
        llfist = tjAdapter.getHeaderLayout().findViewById(R.id.llfist);
        ivMorexsh = tjAdapter.getHeaderLayout().findViewById(R.id.iv_morexsh);
        ll_recycler = tjAdapter.getHeaderLayout().findViewById(R.id.ll_recycler);
        dynamicSoreView = tjAdapter.getHeaderLayout().findViewById(R.id.dynamicSoreView);
        rv_advertisement = tjAdapter.getHeaderLayout().findViewById(R.id.rv_advertisement);
        rv_advertisement2 = tjAdapter.getHeaderLayout().findViewById(R.id.rv_advertisement2);
        tv_banner = tjAdapter.getHeaderLayout().findViewById(R.id.tv_banner);
        ll_more = tjAdapter.getHeaderLayout().findViewById(R.id.ll_more);
        rv_hot_goods = tjAdapter.getHeaderLayout().findViewById(R.id.rv_hot_goods);
        rl_hot = tjAdapter.getHeaderLayout().findViewById(R.id.rl_hot);

    }

    /**
     * Runs after getHeader, because the click listeners and the countdown below need the header
     * views already found.
     */
    @SuppressLint("NewApi")
    private void setContent() {

        scircleImg.setOnClickListener(this);
        iv_goTop.setOnClickListener(this);
        ll_more.setOnClickListener(this);
        rl_hot.setOnClickListener(this);

        height = dynamicSoreView.getHeight() + llfist.getHeight();
        // These views live in the host activity's layout, not the fragment's; findViewById returns
        // null when the activity lacks an id, and later uses would then fail.
        iv_banner_bg = getActivity().findViewById(R.id.iv_banner_bg);
        appBarLayout = getActivity().findViewById(R.id.appBarLayout);
        tv_home_banner = getActivity().findViewById(R.id.tv_home_banner);
        tv_home_strategy = getActivity().findViewById(R.id.tv_home_strategy);
        rl_strategy = getActivity().findViewById(R.id.rl_strategy);


        // finishRefresh(1500) closes the spinner after a 1500 ms delay whatever the requests do.
        // getDatas reloads the header, and its updateUI asks for recommendations again. The list
        // is cleared and page reset to 1 before page 1 is requested, so replies to older load-more
        // pages are dropped.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh.finishRefresh(1500);
                getDatas();
                forMeList.clear();
                tjAdapter.notifyDataSetChanged();
                page = 1;
                getTuijian(page);

            }
        });
        //禁止上拉加载
        refresh.setEnableLoadMore(false);
        // The adapter asks for more once the list comes within 3 items of its end.
        tjAdapter.setPreLoadNumber(3);
        tjAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // page is raised before the request so replies can be matched to it; getTuijian
                // lowers it back when this page fails.
                page++;
                getTuijian(page);
            }
        }, rvFormeTj);
        rvFormeTj.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int strategyHight = 88;
            int numberHigh = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                /**
                 * 设置当拉动滚动条的时候，图片不加载，重新拉回来停下的时候再加载图片
                 */
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only Picasso requests tagged "PhotoTag" are paused or resumed; other image
                    // loads carry on while the list moves.
                    Picasso.with(mContext).resumeTag("PhotoTag");
                } else {
                    Picasso.with(mContext).pauseTag("PhotoTag");
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // computeVerticalScrollOffset counts pixels scrolled from the top, header
                // included. At exactly 400 both tests below pass and the second wins, so the tint
                // image is hidden and isMonitor is false; at 600 the tint is hidden and iv_goTop
                // too; at exactly 800 iv_goTop ends up visible.
                int scrollY = rvFormeTj.computeVerticalScrollOffset();
                if (scrollY <= 400) {
                    isMonitor = true;
                    iv_banner_bg.setVisibility(View.VISIBLE);
                }
                if (400 <= scrollY) {
                    isMonitor = false;
                    iv_banner_bg.setVisibility(View.GONE);
                }


                if (800 >= scrollY) {
                    iv_goTop.setVisibility(View.GONE);
                }
                if (800 <= scrollY) {
                    iv_goTop.setVisibility(View.VISIBLE);
                }
            }
        });
        // 11111 is passed straight to setCountTime; the loading dialog is shown only after all
        // listeners are in place.
        setCountDown(11111, countdownView);
        showLoading(getResources().getString(R.string.hint_dialog_loading));
    }

    /**
     * Example: opened while logged out, isFirst becomes true; returning after a login triggers one
     * autoRefresh and resets it. The relation id check does the same for an empty id that later
     * becomes filled. Both steps can fire on one resume, so autoRefresh may be requested twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        isMonitor = true;
        LoginBean loginData = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        if (loginData != null && isFirst) {
            refresh.autoRefresh();
            isFirst = false;
        } else if (loginData == null) {
            isFirst = true;
        }
        // A login without vip info skips the relation check entirely and leaves isRelation
        // unchanged.
        if (loginData != null && loginData.getVipInfoBean() != null) {
            if (!StringUtils.isEmpty(loginData.getVipInfoBean().getRelation_id()) && isRelation) {
                refresh.autoRefresh();
                isRelation = false;
            } else if (StringUtils.isEmpty(loginData.getVipInfoBean().getRelation_id())) {
                isRelation = true;
            }
        }
    }

    /**
     * updateUI calls this only when aera_ad is non-empty, so get(0) always exists; the first
     * image's colour is fetched right away and later pages re-tint through onPageSelected.
     */
    private void getBannerSteing() {

        getPaletteRBG(aeraAdBeanList.get(0).getAd_img_url(), iv_banner_bg);
        images.clear();
        for (int i = 0; i < aeraAdBeanList.size(); i++) {
            images.add(aeraAdBeanList.get(i).getAd_img_url());
        }
        // images is rebuilt before setData, and loadBanner reads it by position, so both must stay
        // in step with aeraAdBeanList.
        bannerContainer.setData(images, null);
        bannerContainer.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                GlideUtils.showPicasso(mContext, images.get(position), ((ImageView) view));

            }
        });
        bannerContainer.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Refreshes the loginBean field, which setBannerClick's default branch then reads;
                // that branch is reached only after this non-null check.
                loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginBean == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    setBannerClick(position);
                }


            }
        });
        bannerContainer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {

                // position matches aeraAdBeanList because images was built from it in the same order.
                if (isMonitor) {
                    // The fetch runs on a new thread and the tint is applied when message 3
                    // arrives, so a fast swipe can finish colour downloads out of order.
                    getPaletteRBG(aeraAdBeanList.get(position).getAd_img_url(), iv_banner_bg);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        //设置圆角：仅仅适用于5.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bannerContainer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16.0F);
                }
            });
            bannerContainer.setClipToOutline(true);
        }
    }

    /**
     * Routes by the ad's position_id: 6 opens HomeImageGoActivity, 10 opens
     * MoneyRewardHomeActivity only when ad_url equals "shangjinjihua", 5 opens PrivacyActivity, 7
     * hands ad_url to ACTION_VIEW. Any other id needs a relation id and an ad_url containing
     * "http". Example: id 10 with any other ad_url, or a default id whose URL lacks "http", does
     * nothing.
     */
    private void setBannerClick(int position) {
        switch (aeraAdBeanList.get(position).getPosition_id()) {
            case 6:
                Intent intent = new Intent(mContext, HomeImageGoActivity.class);
                intent.putExtra("url", aeraAdBeanList.get(position).getAd_url());
                intent.putExtra("ad_name", aeraAdBeanList.get(position).getAd_name());
                startActivity(intent);
                break;
            case 10:
                if ("shangjinjihua".equals(aeraAdBeanList.get(position).getAd_url())) {
                    startActivity(new Intent(mContext, MoneyRewardHomeActivity.class));
                }
                break;
            case 5:
                Intent intentUrl = new Intent(mContext, PrivacyActivity.class);
                intentUrl.putExtra("url", aeraAdBeanList.get(position).getAd_url());
                intentUrl.putExtra("titlename", aeraAdBeanList.get(position).getAd_name());
                startActivity(intentUrl);
                break;
            case 7:
                // Uri.parse does not validate; if no installed app handles the resulting
                // ACTION_VIEW intent, startActivity throws ActivityNotFoundException.
                Uri uri = Uri.parse(aeraAdBeanList.get(position).getAd_url());
                Intent in = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(in);
                break;
            default:
                if (!StringUtils.isEmpty(loginBean.getVipInfoBean().getRelation_id())) {
                    if (aeraAdBeanList.get(position).getAd_url().contains("http")) {
                        goTaobaoYHQ(aeraAdBeanList.get(position).getAd_url(), "ha");

                    }
                } else {
                    Utils.goTaoBaoLogin(mContext, loginBean.getUid());
                }
                break;
        }

    }


    /**
     * Called from updateUI only for a non-empty carousel list; images2 is rebuilt in the same
     * order before the banner restarts.
     */
    private void getBannerSteing2() {
        images2.clear();
        for (int i = 0; i < areaFavoritesCarouselLists.size(); i++) {
            images2.add(areaFavoritesCarouselLists.get(i).getFavorites_img());
        }
        //设置图片加载器
        bannerContainer2.setImageLoader(new GlideImageLoader());
        bannerContainer2.setImages(images2);
        //banner设置方法全部调用完毕时最后调用
        bannerContainer2.setDelayTime(3000);
        bannerContainer2.start();
        bannerContainer2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Login is the only gate here; the tapped entry's favorites_id and title go to
                // HomeCommomListActivity.
                loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginBean == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                    return;
                }
                Intent intent = new Intent(mContext, HomeCommomListActivity.class);
                intent.putExtra("favorites_id", areaFavoritesCarouselLists.get(position).getFavorites_id());
                intent.putExtra("icon_name", areaFavoritesCarouselLists.get(position).getFavorites_title());
                startActivity(intent);
            }
        });
    }

    /**
     * Downloads on a new thread because Android refuses network access on the main thread; the
     * result goes back through message 3. Any IOException or undecodable image is dropped,
     * leaving the current background colour.
     */
    public void getPaletteRBG(final String src, ImageView view) {
        // The ImageView argument is not used; the tint is always applied to iv_banner_bg when
        // message 3 is handled.
        new Thread(new Runnable() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void run() {
                HttpURLConnection connection = null;
                InputStream is = null;
                try {
                    // A malformed src throws MalformedURLException, which is an IOException, so it
                    // is dropped like a failed download.
                    URL url = new URL(src);
                    connection = (HttpURLConnection) url.openConnection();
                    // 设置允许输入
                    connection.setDoInput(true);
                    //开始链接
                    connection.connect();
                    //得到InputStream
                    is = connection.getInputStream();
                    //得到bitmap
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    if (bitmap != null) {
                        // The shared field is written before message 3 is queued; if another
                        // download finishes first, the handler tints from whichever bitmap is
                        // stored when it runs.
                        myBitmap = bitmap;
                        Message message = new Message();
                        message.what = 3;
                        mHandler.sendMessage(message);
                    }

                } catch (IOException e) {
                } finally {
                    // finally closes the stream and disconnects on every path, including a failed
                    // connect where is is still null.
                    PhotoUtil.closeQuietly(is);
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();

    }

    /**
     * tv_home_banner belongs to the activity and gets the strategy list only when it has entries.
     * tv_banner gets the article titles. updateUI calls this on every payload that has articles.
     */
    private void getTextBannerSteing() {
        // An empty or missing strategy list leaves tv_home_banner showing its previous data.
        if (jXuanCallbackBean.getAera_strategy_info() != null && jXuanCallbackBean.getAera_strategy_info().size() > 0) {
            tv_home_banner.setDatas(jXuanCallbackBean.getAera_strategy_info());

        }


        // updateUI has already checked that the article list is non-null and non-empty, so the
        // loop and the captured articles list are safe to read.
        textbanner.clear();
        for (JXuanCallbackBean.AeraArticleBean aeraArticleBean : jXuanCallbackBean.getArea_article_list()) {

            textbanner.add(aeraArticleBean.getArticle_title());
        }
        final List<JXuanCallbackBean.AeraArticleBean> articles = jXuanCallbackBean.getArea_article_list();
        tv_banner.setDatas(textbanner);
        tv_banner.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String s, int position) {
                // Only a saved login is required; relation id is not checked before opening the
                // article.
                loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginBean == null) {
                    mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
                    return;
                }
                // position follows the order of the article list that textbanner was built from.
                startActivity(new Intent(mContext, SchoolDetailsActivity.class)
                        .putExtra("article_id", articles.get(position).getArticle_id() + ""));
            }
        });

    }


    /**
     * Builds a two-column grid of fixed favourites; updateUI calls it only for a non-empty list
     * and creates a new adapter on each payload.
     */
    private void getAdvertisement() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rv_advertisement.setLayoutManager(gridLayoutManager);
        cpsadapter = new CpsHomeAdvertisementAdapter(R.layout.item_cps_home_advertisement, areaFavoritesFixedList);
        rv_advertisement.setAdapter(cpsadapter);
        cpsadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No login check here; favorites_type is sent as a string through + "", so a
                // numeric type such as 2 arrives as "2".
                startActivity(new Intent(mContext, HomeCommomListActivity.class)
                        .putExtra("favorites_id", areaFavoritesFixedList.get(position).getFavorites_id())
                        .putExtra("favorites_type", areaFavoritesFixedList.get(position).getFavorites_type() + "")
                        .putExtra("icon_name", areaFavoritesFixedList.get(position).getFavorites_title()));
            }
        });
        // setNewData receives the same list the adapter was built with, so the adapter keeps
        // pointing at areaFavoritesFixedList.
        cpsadapter.setNewData(areaFavoritesFixedList);

    }

    private void getAdvertisement2() {
        // Three columns with vertical scrolling disabled, so the grid lays out in full inside the
        // header and the outer list does the scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_advertisement2.setLayoutManager(gridLayoutManager);
        cpsadapter2 = new CpsHomeAdvertisement2Adapter(R.layout.item_cps_home_advertisement2, areaFavoritesFlipList);
        rv_advertisement2.setAdapter(cpsadapter2);
        cpsadapter2.setNewData(areaFavoritesFlipList);
        // Closes the dialog from setContent when the payload has a non-empty flip list; without
        // one, the dialog waits for another path to close it.
        hideLoading();
    }

    /**
     * Counts consecutive parse-failure retries; it is shared by all pages and reset to 0 by any
     * good page.
     */
    private int isnum = 0;

    /**
     * The page parameter is fixed for this request and shadows the field; the callbacks reach the
     * live value through JXuanFragemnt.this.page, which refresh or load-more may change before the
     * reply arrives.
     */
    private void getTuijian(final int page) {
        // Posts type "coupon_foryo", the page as a decimal string and a limit of 20, so page 3
        // asks for the third block of 20 items.
        HashMap hashMap = new HashMap();
        hashMap.put("googs_type", "coupon_foryo");
        hashMap.put("page", page + "");
        hashMap.put("limit", "20");

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.GOODSLIST, hashMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The refresh spinner is closed on every successful reply, including stale ones
                // that are then dropped.
                refresh.finishRefresh();
                // A load-more reply that a refresh overtook is dropped.
                if (page > JXuanFragemnt.this.page) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (null != response && null != response.body()) {
                        String body = response.body().toString();
                        LogUtils.printJson("TimeRobberyBean", body, "为你推荐");
                        try {

                            // The anonymous TypeToken subclass keeps the generic List element
                            // type, so Gson builds TimeRobberyBean objects rather than maps.
                            BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> baseResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                            }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {
                                // A 200 reply with no items ends paging through loadMoreEnd. A
                                // later page that Utils.checkData rejects steps the page back and
                                // fails the load-more, as a network error does.
                                if (baseResponse.getCode() == 200 && baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                                    // The page parameter decides here, not the field. Page 1
                                    // replaces forMeList, which the adapter already holds (a refresh
                                    // asks for it twice). Later pages are staged in list and
                                    // appended by updateForMe.
                                    if (page == 1) {
                                        forMeList.clear();
                                        forMeList.addAll(baseResponse.getData());
                                    } else {
                                        list.clear();
                                        list.addAll(baseResponse.getData());
                                    }
                                    isnum = 0;
                                    // The view update is handed to mHandler as message 2, and
                                    // loadMoreComplete then lets the adapter request the next
                                    // page.
                                    Message message = new Message();
                                    message.what = 2;
                                    mHandler.sendMessage(message);
                                    tjAdapter.loadMoreComplete();
                                } else {
                                    hideLoading();
                                    tjAdapter.loadMoreEnd();
                                }
                            } else if (page > 1 && JXuanFragemnt.this.page == page) {
                                JXuanFragemnt.this.page--;
                                tjAdapter.loadMoreFail();
                            }

                        } catch (Exception e) {
                            hideLoading();
                            // Retries while isnum is 0 to 3, so at most four extra requests for
                            // the same page after replies that fail to parse. Every good page
                            // resets it to 0. Past that, a later page steps back and fails the
                            // load-more.
                            if (isnum<=3){
                                getTuijian(page);
                                System.out.println("打印"+isnum);
                                isnum++;
                            } else if (page > 1 && JXuanFragemnt.this.page == page) {
                                JXuanFragemnt.this.page--;
                                tjAdapter.loadMoreFail();
                            }

                        }
                    }
                }

            }

            // Example: a page 3 request fails while page is still 3, so page drops to 2 and the
            // next load-more asks for 3 again; if a refresh has reset page to 1 meanwhile, nothing
            // changes.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The network error text is shown on every failure, including page 1 and stale
                // requests.
                LogUtils.printJson("TimeRobberyBean", response.getException().getMessage(), "为你推荐");
                showToast(getResources().getString(R.string.net_error));
                hideLoading();
                if (page > 1 && JXuanFragemnt.this.page == page) {
                    JXuanFragemnt.this.page--;
                    tjAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * The page field, not the request's page, picks the branch. Page 1 hands forMeList to
     * setNewData; later pages append the staged field this.list, not the parameter. Example: a
     * page 2 reply of 20 items is staged in list and appended after the existing rows.
     */
    private void updateForMe(List<JXuanCallbackBean.TimeRobberyBean> list) {
        if (page == 1) {
            tjAdapter.setNewData(list);
        } else {
            tjAdapter.addData(this.list);
        }
        hideLoading();
    }

    /**
     * Each section updates only when its payload list is non-null and non-empty, so an empty
     * section leaves what was shown before. The method ends by requesting recommendations for the
     * current page, which is 1 after a refresh.
     */
    private void updateUI(JXuanCallbackBean bean) {
        if (bean.getAera_single_ad() != null) {
            GlideUtils.showImg(mContext, bean.getAera_single_ad().getAd_img_url(), scircleImg);
        }


        //动态配置图标
        if (aeraIcons != null && aeraIcons.size() > 0) {
            buttonList = aeraIcons;
            // Registers this fragment as the IDynamicSore callback, so dynamicSoreView calls
            // setGridView for each page it builds.
            dynamicSoreView.setiDynamicSore(this);
            dynamicSoreView.setGridView(R.layout.viewpager_page).init(buttonList);
        }
        if (bean.getAera_ad() != null) {
            if (bean.getAera_ad().size() > 0) {
                aeraAdBeanList.clear();
                aeraAdBeanList.addAll(bean.getAera_ad());
                getBannerSteing();
            }
        }
        //顶部短信轮播图
        if (bean.getArea_article_list() != null) {
            if (bean.getArea_article_list().size() > 0) {
                getTextBannerSteing();
            }
        }
        //ViewPage轮播图
        if (bean.getArea_favorites_carousel_list() != null) {

            if (bean.getArea_favorites_carousel_list().size() > 0) {
                areaFavoritesCarouselLists.clear();
                areaFavoritesCarouselLists.addAll(bean.getArea_favorites_carousel_list());
                getBannerSteing2();
            }
        }
        if (bean.getArea_favorites_fixed_list() != null) {

            if (bean.getArea_favorites_fixed_list().size() > 0) {

                areaFavoritesFixedList.clear();
                areaFavoritesFixedList.addAll(bean.getArea_favorites_fixed_list());
                getAdvertisement();
            }
        }
        if (bean.getArea_favorites_flip_list() != null) {

            if (bean.getArea_favorites_flip_list().size() > 0) {

                areaFavoritesFlipList.clear();
                areaFavoritesFlipList.addAll(bean.getArea_favorites_flip_list());
                getAdvertisement2();
            }
        }
        if (bean.getTime_robbery() != null && bean.getTime_robbery().size() > 0) {
            ll_recycler.setVisibility(View.VISIBLE);
            timeRobberyBeanList.clear();
            // The old list is cleared and then the field is pointed at the payload's list, which
            // the adapter receives through setmList.
            timeRobberyBeanList = bean.getTime_robbery();
            timeRobberyAdapter.setmList(timeRobberyBeanList);

        } else {
            ll_recycler.setVisibility(View.GONE);
        }
        // Recommendations are requested only after a header payload has been applied, so a failed
        // home request also skips this call.
        getTuijian(page);

    }


    /**
     * Styles the hour, minute and second boxes and their colons, starts counting from time, then
     * attaches an end listener that shows a toast.
     */
    private void setCountDown(long time, CountDownView countdownView) {

        countdownView.setCountTime(time)// 总倒计时
                .setHourTvBackgroundRes(R.color.selected_text_color)// 设置小时背景资源
                .setHourTvTextColorHex("#FFFFFF")// 小时文字颜色，16进制
                .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)// 设置小时对齐方式为居中
                .setHourTvTextSize(10F)// 设置小时文字大小
                .setHourTvPadding(2, 3, 2, 3)// 设置小时padding
                .setHourColonTvBackgroundColorHex("#00FFFFFF")// 第一个冒号背景颜色
                .setHourColonTvSize(16, 0)// 一个是冒号固定宽度，一个是冒号固定高度（设置0则不重写）
                .setHourColonTvTextColorHex("#ff2c29")// 冒号文字颜色
                .setHourColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourColonTvTextSize(16F)
                .setMinuteColonTvBold(true)
                .setMinuteColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setMinuteTvBackgroundRes(R.color.selected_text_color)// 设置分钟背景资源
                .setMinuteTvTextColorHex("#FFFFFF")// 分钟文字颜色，16进制
                .setMinuteTvTextSize(10F)// 设置分钟文字大小
                .setMinuteTvPadding(2, 3, 2, 3)// 设置分钟padding
                .setMinuteColonTvSize(16, 0)

                .setMinuteColonTvTextColorHex("#ff2c29")// 冒号文字颜色
                .setMinuteColonTvTextSize(16F)// 设置冒号TV文字大小
                .setMinuteColonTvBold(true)
                .setMinuteColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setSecondTvBackgroundRes(R.color.selected_text_color)// 设置秒背景资源
                .setSecondTvTextColorHex("#FFFFFF")// 秒文字颜色，16进制
                .setSecondTvTextSize(10F)// 设置秒文字大小
                .setSecondTvPadding(2, 3, 2, 3)// 设置秒padding
                .startCountDown()
                .setCountDownEndListener(new CountDownView.CountDownEndListener() {
                    @Override
                    public void onCountDownEnd() {
                        showToast("倒计时结束");
                    }
                });
    }


    /**
     * Home payload request with no parameters. On success the bean and aeraIcons are both stored
     * before message 0 is sent, so updateUI sees both. Parse failures show nothing but close the loading dialog.
     */
    private void getDatas() {
        // The home request carries no parameters.
        HashMap hashMap = new HashMap();

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.OPHOMEINDEX, hashMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (null != response && null != response.body()) {
                        String body = response.body().toString();
                        LogUtils.printJson("JXuanCallbackBean", body, "今日精选");

                        try {

                            BaseResponse<JXuanCallbackBean> baseResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<JXuanCallbackBean>>() {
                            }.getType());
                            // Utils.checkData decides whether the reply counts; on rejection no
                            // message is sent and the header keeps its old contents.
                            if (Utils.checkData(mContext, baseResponse)) {
                                jXuanCallbackBean = baseResponse.getData();
                                // aeraIcons may become null here when the payload has no icon
                                // list; updateUI checks for that before building the grid.
                                aeraIcons = baseResponse.getData().getAera_icon();
                                Message message = new Message();
                                message.what = 0;
                                mHandler.sendMessage(message);

                            }

                        } catch (Exception e) {
                            hideLoading();
                        }
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Closes the loading dialog and shows the network error; the recommendation list
                // is not requested on this path.
                hideLoading();
                showToast(getResources().getString(R.string.net_error));

            }
        });
    }

    /**
     * Sends the shared Const.LATITUDE and Const.LONGITUDE as strings with the icon id, and opens
     * the returned icon_text as a URI.
     */
    private void getLocationUrl(String icon_id) {
        HashMap hashMap = new HashMap();
        hashMap.put("latitude", Const.LATITUDE + "");
        hashMap.put("longitude", Const.LONGITUDE + "");
        hashMap.put("icon_id", icon_id);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.LOCATION, hashMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The location dialog from getLocation is closed as soon as any successful reply
                // arrives, before parsing.
                hideLoading();
                if (response.isSuccessful()) {
                    if (null != response && null != response.body()) {
                        String body = response.body().toString();
                        LogUtils.printJson("->", body, "易加油");

                        try {

                            final BaseResponse<StringDateBean> baseResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {
                                // An empty icon_text shows the address-failure toast; a null one
                                // throws NullPointerException, which the catch below reports as a
                                // network error.
                                if (!baseResponse.getData().getIcon_text().isEmpty()) {
                                    Uri uri = Uri.parse(baseResponse.getData().getIcon_text());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                } else {
                                    showToast("获取地址失败");
                                }

                            }

                        } catch (Exception e) {
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));

            }
        });
    }


    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goTop:
                // post defers the jump until the current message finishes, then
                // scrollToPosition(0) jumps to the header without animation.
                rvFormeTj.post(new Runnable() {
                    @Override
                    public void run() {
                        rvFormeTj.scrollToPosition(0);
                    }
                });
                break;
            case R.id.scircle_img:
                loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginBean == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                    return;
                }
                // With a relation id, the single ad URL opens only if a payload has loaded; the
                // method returns either way, so goTaoBaoLogin runs only when the relation id is
                // empty.
                if (!StringUtils.isEmpty(loginBean.getVipInfoBean().getRelation_id())) {
                    if (jXuanCallbackBean != null && jXuanCallbackBean.getAera_single_ad() != null) {
                        goTaobaoYHQ(jXuanCallbackBean.getAera_single_ad().getAd_url(), "ha");
                    }
                    return;
                }
                Utils.goTaoBaoLogin(mContext, loginBean.getUid());

                break;
            case R.id.rl_hot:
                Intent intent = new Intent(mContext, HomeCommomListActivity.class);
                // An empty material_id is sent with a fixed title for the hot-goods list.
                intent.putExtra("material_id", "");
                intent.putExtra("icon_name", "超级爆款");
                startActivity(intent);
                break;
            // The host activity must be a HomeActivity, since the cast below throws
            // ClassCastException for any other activity; selectTab(4) then switches tabs.
            case R.id.ll_more:
                ((HomeActivity) getActivity()).selectTab(4);
                break;
        }
    }


    /**
     * 动态GridView赋能
     */
    @Override
    public void setGridView(View itemView, int type, final List beanList) {

        // Each page view holds its own GridView; dynamicSoreView sets its column count and
        // beanList holds only that page's icons.
        GridView gridView = itemView.findViewById(R.id.gridView);
        dynamicSoreView.setNumColumns(gridView);
        SortButtonAdapter sortButtonAdapter = new SortButtonAdapter(mContext, beanList);
        gridView.setAdapter(sortButtonAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {

                // 每页10个图标
                int position = position1 + type * 10;

                // Example: the third cell (position1 2) on the second page (type 1) maps to index
                // 12 of aeraIcons, which is why the full list is indexed here rather than
                // beanList.
                loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                // Routes by icon_type: "1" opens icon_text through goTaobaoYHQ, "3" opens a list
                // by material id, "4" opens a URI or the location flow, "5" picks a screen by
                // keyword, "6" launches a mini program and "7" opens a web page. "2" and any
                // unlisted type do nothing.
                switch (aeraIcons.get(position).getIcon_type()) {
                    case "1":

                        if (loginBean == null) {
                            startActivity(new Intent(mContext, NewLoginActivity.class));
                            return;
                        }
                        if (!StringUtils.isEmpty(loginBean.getVipInfoBean().getRelation_id())) {
                            goTaobaoYHQ(aeraIcons.get(position).getIcon_text(), "ha");
                            return;
                        }
                        Utils.goTaoBaoLogin(mContext, loginBean.getUid());

                        break;
                    case "3":
                        Intent intent = new Intent(mContext, HomeCommomListActivity.class);
                        intent.putExtra("material_id", aeraIcons.get(position).getIcon_text());
                        intent.putExtra("icon_name", aeraIcons.get(position).getIcon_name());
                        startActivity(intent);
                        break;
                    case "4":
                        if (loginBean == null) {
                            startActivity(new Intent(mContext, NewLoginActivity.class));
                            return;
                        }
                        // The icon whose id is "18" goes through the GPS and permission checks,
                        // then getLocation and getLocationUrl with that id.
                        if ("18".equals(aeraIcons.get(position).getId())) {
                            quanxian(position, aeraIcons.get(position).getId());
                            return;
                        }
                        Uri uri1 = Uri.parse(aeraIcons.get(position).getIcon_text());
                        Intent in1 = new Intent(Intent.ACTION_VIEW, uri1);
                        startActivity(in1);
                        break;
                    case "5":
                        // Only "tuanyou" and "jipiao" require a login here; an unknown keyword
                        // falls through and does nothing.
                        switch (aeraIcons.get(position).getIcon_text()) {
                            case "tuanyou":
                                if (loginBean == null) {
                                    startActivity(new Intent(mContext, NewLoginActivity.class));
                                    return;
                                }
                                quanxian(position, aeraIcons.get(position).getIcon_text());
                                break;
                            case "pinduoduo":
                                startActivity(new Intent(mContext, PinHomeActivity.class));
                                break;
                            case "vip":
                                startActivity(new Intent(mContext, WphHomeActivity.class));
                                break;
                            case "jingdong":
                                startActivity(new Intent(mContext, JdHomeActivity.class));
                                break;
                            case "suning":
                                startActivity(new Intent(mContext, SuNingHomeActivity.class));
                                break;
                            case "kaola":
                                startActivity(new Intent(mContext, KaoLaHomeActivity.class));
                                break;
                            case "taobao":
                                startActivity(new Intent(mContext, TaobaoHomeActivity.class));
                                break;
                            case "jipiao":
                                if (loginBean == null) {
                                    startActivity(new Intent(mContext, NewLoginActivity.class));
                                    return;
                                }
                                startActivity(new Intent(mContext, PlaneHomeActivity.class));
                                break;
                            case "youhaowu":
                                startActivity(new Intent(mContext, HomePropagandaActivity.class));
                                break;
                            case "精典商城":
                                startActivity(new Intent(mContext, MyShopActivity.class));
                                break;
                        }

                        break;
                    case "6":
                        // icon_text is passed on as the mini program's user name.
                        openMiniApp(aeraIcons.get(position).getIcon_text());
                        break;
                    case "7":
                        if (loginBean == null) {
                            startActivity(new Intent(mContext, NewLoginActivity.class));
                            return;
                        }
                        // The icon name picks PrivacyActivity or TXWebViewActivity; both receive
                        // the same url and titlename extras.
                        Intent intents = new Intent(mContext, "爱彼迎".equals(aeraIcons.get(position).getIcon_name())
                                ? PrivacyActivity.class : TXWebViewActivity.class);

                        intents.putExtra("url", aeraIcons.get(position).getIcon_text());
                        intents.putExtra("titlename", aeraIcons.get(position).getIcon_name());
                        startActivity(intents);
                        break;
                    case "2":
                        break;
                }
            }
        });
    }

    /**
     * 获取定位
     */
    private void getLocation(int position, String iosil) {

        // Shows a dialog, starts the location client and waits a fixed 2000 ms before reading the
        // shared Const.LATITUDE; a fix that arrives later is not used by this call.
        showLoading("获取地理位置...");
        bdLocationUtils = new BDLocationUtils(mContext, 0);
        bdLocationUtils.doLocation();
        bdLocationUtils.mLocationClient.start();

        // The new Handler uses the looper of the calling thread, which is the UI thread because
        // this path starts from a grid click.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A zero or negative latitude counts as no fix, and so does the text of
                // Double.MIN_VALUE, which the <= 0 test alone would let through. In that case
                // the dialog is closed and nothing is opened.
                if (Const.LATITUDE <= 0 || String.valueOf(Const.LATITUDE).equals("4.9E-324")) {
                    hideLoading();
                    return;
                }
                // "tuanyou" opens OilHomeActivity and closes the dialog here; any other value
                // requests a URL for the icon at position, and getLocationUrl closes the dialog.
                if ("tuanyou".equals(iosil)) {
                    startActivity(new Intent(mContext, OilHomeActivity.class));
                    hideLoading();
                } else {
                    getLocationUrl(aeraIcons.get(position).getId());
                }

            }
        }, 2000);

    }

    /**
     * 查询用户权限
     */
    public void quanxian(int position, String data) {
        // With GPS off, the location settings screen opens with request code 1315; with GPS on but
        // no fine-location permission, a request with code 200 is made. In neither case does the
        // flow resume on its own, so the icon must be tapped again.
        lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {//GPS开关
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.e("BRG", "没有权限");
                // The fragment's own requestPermissions routes the answer to
                // onRequestPermissionsResult below, which only reports a denial and does not call
                // getLocation.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
            } else {
                Log.e("BRG", "有权限");
                getLocation(position, data);
            }
        } else {
            Log.e("BRG", "系统检测到未开启GPS定位服务");
            Toast.makeText(mContext, "系统检测到未开启GPS定位服务", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 1315);
        }
    }

    /**
     * 第三方打开小程序
     */
    private void openMiniApp(String useName) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = useName; // 填小程序原始id
        // Asks for the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // The request is sent through the shared api object held by TorsavelApp.
        TorsavelApp.api.sendReq(req);
    }

    @Override
    public void onStart() {
        // Resumes both carousels and both text tickers, which onStop halts.
        super.onStart();
        bannerContainer.startAutoPlay();
        bannerContainer2.startAutoPlay();
        tv_banner.startViewAnimator();
        tv_home_banner.startViewAnimator();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Turning isMonitor off stops carousel page changes from starting colour downloads while
        // the fragment is not visible.
        isMonitor = false;
        bannerContainer.stopAutoPlay();
        bannerContainer2.stopAutoPlay();
        tv_banner.stopViewAnimator();
        tv_home_banner.stopViewAnimator();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // A cancelled request gives an empty grantResults and shows nothing; only a denial
            // gets the toast.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(mContext, "未开启定位权限，请手动到设置去开去权限", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Thin wrapper over Utils.openByUrl; every caller here passes "ha" as the second argument.
     */
    private void goTaobaoYHQ(String url, String mGoodsImg) {
        Utils.openByUrl(mContext, url, mGoodsImg);
    }


}
