/*
 * Builds the shop's home screen: a two-column product grid whose adapter header holds a banner, an
 * icon menu, a single ad image, four poster slots, a horizontal group-buy strip and a category tab
 * bar, with a second copy of that tab bar pinned above the list. initData fetches the header data
 * and posts message 1 to mHandler, which fills the header through updateForMe; on the first fill
 * getTab builds both tab bars, selects the first category and calls getListData. getListData
 * fetches pages of 16 items for goodsTypeId, appends them to foryouList and posts message 2 so
 * updateList refreshes the grid. Scroll listeners compare the scrolled distance in totalDy with
 * the measured ad height to swap between the two tab bars. Pull-to-refresh resets page to 1 and
 * re-runs both requests, while load-more only advances page.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.squareup.picasso.Picasso;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.torsavel.mall.R;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.adapter.HomeMenuAdapter;
import com.torsavel.mall.adapter.YxHomeShopGroupListAdapter;
import com.torsavel.mall.adapter.YxShopListAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.mvp.model.callbackbean.YXHomeBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.home.MoneyRewardHomeActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.ymyx.group.GroupHomeActivity;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.JsonDealUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.SpaceItemDecoration;
import com.torsavel.mall.utils.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;

/**
 * @des 优选商城
 */
@SuppressLint("ResourceType")
public class YShopHomeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_cart_btn)
    TextView tvCartBtn;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_tablayout2)
    LinearLayout llTablayout2;
    /**
     * Pinned copy of the category bar, shown inside llTablayout2 once the list has scrolled past
     * the ad area; tablayout1 is the copy that scrolls with the header.
     */
    @BindView(R.id.tablayout2)
    TabLayout tablayout2;
    @BindView(R.id.iv_goTop)
    ImageView iv_goTop;

    @BindView(R.id.tv_newsCount)
    TextView tvNewsCount;
    ImageView ivBigImg;//第一模块 部分展示图
    XBanner mXBanner;//banner
    RecyclerView rvIcon;//icon导航汇总
    RelativeLayout rlHeadFirst;//高度控制
    LinearLayout llAdvertising;
    TabLayout tablayout1;//第一次的分类部分
    LinearLayout llTablayout, llContent, ll_group;
    LinearLayout llPoster;//海报部分
    TextView tvPoster1, tvPoster2;//海报指定位置
    RecyclerView rv_group;
    View main_line;
    TextView tvType1, tvType2, tvType3, tvType4;//海报数据
    /**
     * Poster slots in the order getHeader adds them (iv_poster_1 to 4); getPoster addresses them
     * by this index.
     */
    List<ImageView> imageViews = new ArrayList<>();

    @BindView(R.id.tv_searchstr)
    TextView tvSearchstr;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    Unbinder unbinder;

    private Context mContext;
    private YXHomeBean yxHomeBean;//推荐页头部数据
    private HomeMenuAdapter homeMenuAdapter;
    private YxShopListAdapter adapter;
    /**
     * 1-based list page. Refresh and tab changes reset it to 1, load-more increments it, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Incremented when a page-1 request starts; each request captures the value. Load-more
     * requests reuse the current value, so they survive, but a reply from before a newer page-1
     * request is ignored. Example: tab A starts gen 3, tab B then starts gen 4, and A's late reply
     * with gen 3 returns early.
     */
    private int requestGen = 0;
    /**
     * Category id sent as goods_type_id; set to the first category in getTab and to the selected
     * tab's category on each selection.
     */
    private int goodsTypeId;
    private List<String> images = new ArrayList<>();
    private List<YXHomeBean.AreaAdListBean> areaAdListBeans = new ArrayList<>();
    private List<YXHomeBean.AreaIconListBean> areaIconListBeans = new ArrayList<>();

    private List<YXHomeBean.AreaGoodsTypeListBean> areaGoodsTypeListBeans = new ArrayList<>();

    private List<MyshopHomeBean.AreaGoogsForyouListBean> mListPin = new ArrayList<>();

    private YxHomeShopGroupListAdapter mMyAdapter;
    /**
     * Pixel height of llAdvertising, measured by a one-shot layout listener after each header
     * update; 0 until that first measurement.
     */
    private int height;
    /**
     * Running sum of negated vertical deltas: 0 at the top and more negative as the list scrolls
     * down, so -totalDy is the distance scrolled.
     */
    private int totalDy = 0;

    /**
     * True only until the first updateForMe call, which clears it whether or not categories
     * arrived. Later header reloads therefore never add the tabs again or reset goodsTypeId.
     */
    boolean isRefresh = true;

    /**
     * foryouList holds every loaded item and backs item clicks.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> foryouList = new ArrayList<>();

    /**
     * Bound to the looper of the thread that constructs the fragment. Network callbacks post here
     * so that view updates run on a later turn of that looper: what 1 redraws the header and what
     * 2 refreshes the product list.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Reads the field at handling time, so it shows whichever header response was
                    // stored last.
                    updateForMe(yxHomeBean);
                    break;
                case 2:
                    updateList();
                    break;
            }
        }
    };

    /**
     * Page 1 shows foryouList, which holds every loaded item. Later pages only refresh the adapter,
     * whose data is foryouList.
     */
    private void updateList() {
        if (page == 1) {
            adapter.setNewData(foryouList);
        } else {
            adapter.notifyDataSetChanged();
        }
        hideLoading();
    }

    /**
     * Ad, icon and group-buy lists replace the stored copies only when they are non-empty. An
     * empty or null ad or icon list leaves the previous banner and icons showing, and an empty
     * group list hides ll_group. The single ad image and the poster block are hidden when their
     * data is missing.
     */
    private void updateForMe(YXHomeBean yxHomeBean) {
        if (yxHomeBean.getArea_ad_list() != null && yxHomeBean.getArea_ad_list().size() > 0) {
            areaAdListBeans.clear();
            areaAdListBeans.addAll(yxHomeBean.getArea_ad_list());
            getBannerSteing();
        }
        if (yxHomeBean.getArea_icon_list() != null && yxHomeBean.getArea_icon_list().size() > 0) {
            areaIconListBeans.clear();
            areaIconListBeans.addAll(yxHomeBean.getArea_icon_list());
            homeMenuAdapter.setmList(areaIconListBeans);
        }
        if (yxHomeBean.getAera_single_ad() != null && !StringUtils.isEmpty(yxHomeBean.getAera_single_ad().getAd_img_url())) {
            ivBigImg.setVisibility(View.VISIBLE);
            GlideUtils.picasso(mContext, yxHomeBean.getAera_single_ad().getAd_img_url(), ivBigImg);
        } else {
            ivBigImg.setVisibility(View.GONE);
        }
        if (yxHomeBean.getArea_goods_position_list_new() != null && yxHomeBean.getArea_goods_position_list_new().size() > 0) {
            llPoster.setVisibility(View.VISIBLE);
            getPoster(yxHomeBean.getArea_goods_position_list_new());
        } else {
            llPoster.setVisibility(View.GONE);
        }

        if (isRefresh) {
            if (yxHomeBean.getArea_goods_type_list() != null && yxHomeBean.getArea_goods_type_list().size() > 0) {
                areaGoodsTypeListBeans.clear();
                areaGoodsTypeListBeans.addAll(yxHomeBean.getArea_goods_type_list());
                // Each getTab call also calls getListData with page 1, so the first load sends two
                // requests. The second raises requestGen again (for example 1, then 2), so the
                // first reply is dropped by the generation check.
                getTab(tablayout1);
                getTab(tablayout2);
            }
            isRefresh = false;
        }

        if (yxHomeBean.getArea_goods_fight_group_list() != null && yxHomeBean.getArea_goods_fight_group_list().size() > 0) {
            mListPin.clear();
            mListPin.addAll(yxHomeBean.getArea_goods_fight_group_list());
            mMyAdapter.setNewData(mListPin);
            ll_group.setVisibility(View.VISIBLE);
        } else {
            ll_group.setVisibility(View.GONE);
        }

        //布局完成后记录广告区高度
        rlHeadFirst.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = llAdvertising.getHeight();
                Log.e("a", height + "");
                rlHeadFirst.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void initView(View view) {
        // mContext is used by every later request and click handler. The loading dialog stays up
        // until a list reply or an error hides it.
        mContext = getContext();
        showLoading(getResources().getString(R.string.load_data_hint_message));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        // The adapter wraps foryouList itself, so items appended to that list appear once the
        // adapter is notified.
        adapter = new YxShopListAdapter(R.layout.item_yx_shop, foryouList);
        recyclerview.addItemDecoration(new SpaceItemDecoration(20, true));//设置条目间距
        // Must run before the icon and group-strip setup below, since rvIcon and rv_group are
        // found in the header it inflates.
        getHeader();
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//item点击事件
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, YShopDetailsActivity.class).putExtra("gid", foryouList.get(position).getGid()));
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvIcon.setLayoutManager(linearLayoutManager);
        homeMenuAdapter = new HomeMenuAdapter(mContext, areaIconListBeans);
        rvIcon.setAdapter(homeMenuAdapter);
        homeMenuAdapter.setOnItemClickListener(new HomeMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the clicked icon's name and its icon_text, turned into a string, to the
                // filtered list screen.
                startActivity(new Intent(mContext, YShopListActivity.class)
                        .putExtra("title_text", areaIconListBeans.get(position).getIcon_name())
                        .putExtra("icon_text", areaIconListBeans.get(position).getIcon_text() + ""));
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_group.setLayoutManager(manager);
        mMyAdapter = new YxHomeShopGroupListAdapter(R.layout.item_yx_home_group_shop, mListPin);
        rv_group.setAdapter(mMyAdapter);

        mMyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen in group-buy mode ("1") with the clicked item's group
                // price and fight id.
                startActivity(new Intent(mContext, YShopDetailsActivity.class)
                        .putExtra("gid", mListPin.get(position).getGid())
                        .putExtra("group_price", mListPin.get(position).getGroup_price())
                        .putExtra("fightgroup_type", "1")
                        .putExtra("fight_id", mListPin.get(position).getFight_id()));
            }
        });

        /**
         *列表中快速滑动时，不下载图片
         */
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Picasso picasso = Picasso.with(mContext);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    picasso.resumeTag("PhotoTag");
                } else {
                    picasso.pauseTag("PhotoTag");
                }
            }
        });

        // While the list moves, the loop's last pass leaves the cart button with a right padding
        // of -39dp, which pushes its content past its right edge; when the list goes idle the last
        // pass sets it back to 9dp. Image loads are paused and resumed as in the listener above.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override

            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Picasso picasso = Picasso.with(mContext);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    picasso.resumeTag("PhotoTag");
                    for (int i = 5; i < 10; i++) {
                        tvCartBtn.setPadding(SmartUtil.dp2px(10), SmartUtil.dp2px(5), SmartUtil.dp2px(i), SmartUtil.dp2px(5));
                    }
                } else {
                    picasso.pauseTag("PhotoTag");

                    for (int i = 5; i < 40; i++) {
                        tvCartBtn.setPadding(SmartUtil.dp2px(10), SmartUtil.dp2px(5), -SmartUtil.dp2px(i), SmartUtil.dp2px(5));
                    }
                }
            }

            @Override

            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Pixel offset used only for the back-to-top button; the tab swap uses totalDy
                // instead.
                int verticalOffset = recyclerview.computeVerticalScrollOffset();
                totalDy -= dy;

                // Example: height 600 and 700 px scrolled (totalDy -700) shows the pinned bar and
                // hides its descriptions; scrolling back to 500 px hides the bar again. At exactly
                // 600 neither branch runs, so the previous state stays.
                if (height > (0 - totalDy)) {
                    llTablayout2.setVisibility(View.GONE);
                    for (int i = 0; i < areaGoodsTypeListBeans.size(); i++) {
                        View custom_tablayout = tablayout2.getTabAt(i).getCustomView();
                        // Id 2 is the description TextView created by setTablayoutText.
                        TextView tv_desc = custom_tablayout.findViewById(2);
                        tv_desc.setVisibility(View.VISIBLE);
                    }
                }
                if (height < (0 - totalDy)) {
                    llTablayout2.setVisibility(View.VISIBLE);
                    for (int i = 0; i < areaGoodsTypeListBeans.size(); i++) {
                        View custom_tablayout = tablayout2.getTabAt(i).getCustomView();
                        TextView tv_desc = custom_tablayout.findViewById(2);
                        tv_desc.setVisibility(View.GONE);
                    }
                }
                System.out.println("高度" + height + "===" + totalDy);
                // At exactly 800 both branches run and the second wins, so the button is shown.
                if (800 >= verticalOffset) {
                    iv_goTop.setVisibility(View.GONE);
                }
                if (800 <= verticalOffset) {
                    iv_goTop.setVisibility(View.VISIBLE);
                }

            }
        });

        rv_group.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Accumulated horizontal scroll of the group strip. It starts at 0 and lives as long
            // as this listener.
            float endX = 0f;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                final float maxScrollX = rv_group.computeHorizontalScrollRange() + metrics.density * 10 + 50 - metrics.widthPixels;
                endX = endX + dx;
                final float scrollPercent = endX / maxScrollX;
                final int maxMainLineX = ((ViewGroup) main_line.getParent()).getWidth() - main_line.getWidth();
                final float translationX = maxMainLineX * scrollPercent;
                main_line.setTranslationX(translationX);
            }
        });
        // Wires the search, cart and refresh listeners and starts the header request.
        setcontent();
    }

    private void getHeader() {
        // Inflated with no parent and added as the adapter header; every lookup below searches
        // this header, not the fragment's root view.
        adapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.fragment_ymyx_home_head, null));
        mXBanner = adapter.getHeaderLayout().findViewById(R.id.bannerContainer);
        rvIcon = adapter.getHeaderLayout().findViewById(R.id.rv_icon);
        rlHeadFirst = adapter.getHeaderLayout().findViewById(R.id.rl_head_first);
        llAdvertising = adapter.getHeaderLayout().findViewById(R.id.ll_advertising);
        tablayout1 = adapter.getHeaderLayout().findViewById(R.id.tablayout1);
        llTablayout = adapter.getHeaderLayout().findViewById(R.id.ll_tablayout);
        llContent = adapter.getHeaderLayout().findViewById(R.id.ll_content);
        ivBigImg = adapter.getHeaderLayout().findViewById(R.id.iv_big_img);//部分展示图
        imageViews.add(adapter.getHeaderLayout().findViewById(R.id.iv_poster_1));
        imageViews.add(adapter.getHeaderLayout().findViewById(R.id.iv_poster_2));
        imageViews.add(adapter.getHeaderLayout().findViewById(R.id.iv_poster_3));
        imageViews.add(adapter.getHeaderLayout().findViewById(R.id.iv_poster_4));
        tvPoster1 = adapter.getHeaderLayout().findViewById(R.id.tv_poster_1);
        tvPoster2 = adapter.getHeaderLayout().findViewById(R.id.tv_poster_2);
        llPoster = adapter.getHeaderLayout().findViewById(R.id.ll_poster);
        tvType1 = adapter.getHeaderLayout().findViewById(R.id.tv_type_1);
        tvType2 = adapter.getHeaderLayout().findViewById(R.id.tv_type_2);
        tvType3 = adapter.getHeaderLayout().findViewById(R.id.tv_type_3);
        tvType4 = adapter.getHeaderLayout().findViewById(R.id.tv_type_4);
        rv_group = adapter.getHeaderLayout().findViewById(R.id.rv_group);
        ll_group = adapter.getHeaderLayout().findViewById(R.id.ll_group);
        main_line = adapter.getHeaderLayout().findViewById(R.id.main_line);
        //设置点击事件
        ivBigImg.setOnClickListener(this);
        tvPoster1.setOnClickListener(this);
        tvPoster2.setOnClickListener(this);
        iv_goTop.setOnClickListener(this);
        ll_group.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ymyx_home;
    }

    /**
     * Registers the listeners and sends the first header request; the product list is requested
     * later, once getTab has chosen a category.
     */
    protected void setcontent() {
        llSearch.setOnClickListener(this);
        tvCartBtn.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Closes the refresh indicator after 1500 ms; successful replies close it sooner.
                // The list reload keeps the current goodsTypeId, and initData does not rebuild the
                // tabs because isRefresh is already false.
                refresh.finishRefresh(1500);
                page = 1;
                getListData();
                initData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refresh.finishLoadMore(1500);
                // The page is advanced before the request; onError steps it back if that request
                // is still current.
                page++;
                getListData();
            }
        });

        initData();

    }

    /**
     * Expects areaGoodsTypeListBeans to be non-empty, as updateForMe checks. Tabs are added as
     * plain text, then each gets the two-line view from setTablayoutText, and tab 0 is coloured as
     * selected. The selection listener is attached after the tabs are added, so the automatic
     * selection of the first added tab does not trigger a load.
     */
    private void getTab(TabLayout tabLayout) {
        for (int i = 0; i < areaGoodsTypeListBeans.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(areaGoodsTypeListBeans.get(i).getType_name()));
        }
        for (int i = 0; i < areaGoodsTypeListBeans.size(); i++) {
            tabLayout.getTabAt(i).setCustomView(setTablayoutText(areaGoodsTypeListBeans.get(i).getType_name(), areaGoodsTypeListBeans.get(i).getDesc()));
        }
        ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(1)).setTextColor(getResources().getColor(R.color.color_C1001A));
        ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(2)).setTextColor(getResources().getColor(R.color.color_C1001A));
        goodsTypeId = areaGoodsTypeListBeans.get(0).getId();//默认展示第一个分类
        getListData();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting in one bar selects the same position in the other, which fires that
                // bar's listener as well; there resetTab meets already-selected tabs, so only the
                // reselect callback runs. The result is two page-1 requests per user tap, and
                // requestGen drops the first reply.
                resetTab(tablayout1, tab);
                resetTab(tablayout2, tab);

                goodsTypeId = areaGoodsTypeListBeans.get(tab.getPosition()).getId();
                page = 1;
                getListData();
                recyclerGetTop();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Rounds the indicator's corners by 2dp; its colour is set later in resetTab.
        GradientDrawable tabSelectedIndicator = new GradientDrawable();
        tabSelectedIndicator.setCornerRadius(SmartUtil.dp2px(2));
        tabLayout.setSelectedTabIndicator(tabSelectedIndicator);
    }

    /**
     * Collects the ad image URLs in list order, so banner position i maps to areaAdListBeans entry
     * i in both the loader and the click handler.
     */
    private void getBannerSteing() {
        images.clear();
        for (int i = 0; i < areaAdListBeans.size(); i++) {
            images.add(areaAdListBeans.get(i).getImg_url());
        }
        mXBanner.setData(images, null);//(图片路径数据集合, 描述)
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                GlideUtils.showImg(mContext ,images.get(position)  ,(ImageView) view);
            }
        });
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Without stored login data any banner click opens the login screen. Otherwise
                // only the ad_url values "shangjinjihua" and "miaosha" open a screen, and the
                // latter reads entry 0 of the position list from the latest header response.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    if ("shangjinjihua".equals(areaAdListBeans.get(position).getAd_url())) {
                        startActivity(new Intent(mContext, MoneyRewardHomeActivity.class));
                    } else if ("miaosha".equals(areaAdListBeans.get(position).getAd_url())) {
                        startActivity(new Intent(mContext, YShopSeckillListActivity.class)
                                .putExtra("goods_position_id", yxHomeBean.getArea_goods_position_list_new().get(0).getPosition_id() + "")
                                .putExtra("type", yxHomeBean.getArea_goods_position_list_new().get(0).getType() + "")
                                .putExtra("cover_image", yxHomeBean.getArea_goods_position_list_new().get(0).getCover_image() + "")
                                .putExtra("title_text", yxHomeBean.getArea_goods_position_list_new().get(0).getTitle()));
                    }
                }
            }
        });
        // Clips the banner to a rounded rectangle with a 16 px radius on API 21 and above; older
        // versions keep square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mXBanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);

                }
            });
            mXBanner.setClipToOutline(true);//圆角banner
        }
    }

    /**
     * Image slot i reads bean i for slot 0 and bean i + 2 otherwise, so slots 0..3 use beans 0, 3,
     * 4 and 5. Beans 1 and 2 get no image here. Slots past the end of the list are skipped.
     */
    private void getPoster(List<YXHomeBean.AreaGoodsPositionListNewBean> beans) {
        for (int i = 0; i < imageViews.size(); i++) {
            int in = i;
            if (i != 0) {
                in = i + 2;
            }
            // The first missing bean stops the loop, so later slots keep whatever image and
            // listener they had before.
            if (in >= beans.size()) {
                break;
            }
            GlideUtils.showRoundCornerImg(mContext, beans.get(in).getImg_url(), imageViews.get(i), 7);
            int finalIn = in;
            imageViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // Type 3 opens the seckill list and any other type opens the plain list; both
                    // receive the same extras.
                    if (beans.get(finalIn).getType() == 3) {
                        intent = new Intent(mContext, YShopSeckillListActivity.class);
                    } else {
                        intent = new Intent(mContext, YShopListActivity.class);
                    }
                    intent.putExtra("goods_position_id", beans.get(finalIn).getPosition_id() + "")
                            .putExtra("cover_image", beans.get(finalIn).getCover_image() + "")
                            .putExtra("type", beans.get(finalIn).getType() + "")
                            .putExtra("title_text", beans.get(finalIn).getTitle());
                    mContext.startActivity(intent);
                }
            });
            // Only bean indexes 0, 3, 4 and 5 reach this switch, and they fill tvType1 to tvType4;
            // an empty description hides its label.
            switch (in) {
                case 0:
                    tvType1.setText(beans.get(in).getDesc());
                    tvType1.setVisibility(StringUtils.isEmpty(beans.get(in).getDesc()) ? View.GONE : View.VISIBLE);
                    break;
                case 3:
                    tvType2.setText(beans.get(in).getDesc());
                    tvType2.setVisibility(StringUtils.isEmpty(beans.get(in).getDesc()) ? View.GONE : View.VISIBLE);
                    break;
                case 4:
                    tvType3.setText(beans.get(in).getDesc());
                    tvType3.setVisibility(StringUtils.isEmpty(beans.get(in).getDesc()) ? View.GONE : View.VISIBLE);
                    break;
                case 5:
                    tvType4.setText(beans.get(in).getDesc());
                    tvType4.setVisibility(StringUtils.isEmpty(beans.get(in).getDesc()) ? View.GONE : View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a vertical pair of title (id 1) and description (id 2). getTab, resetTab and
     * onScrolled find the texts by these fixed ids.
     */
    private LinearLayout setTablayoutText(String title, String desc) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);

        TextView titleView = new TextView(mContext);
        AbsListView.LayoutParams titleParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(titleParams);
        titleView.setText(title);
        titleView.setId(1);
        titleView.setTextColor(getResources().getColor(R.color.color_333333));
        titleView.setTextSize(15);//单位sp
        linearLayout.addView(titleView, titleParams);

        TextView descView = new TextView(mContext);
        AbsListView.LayoutParams descParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
        descView.setLayoutParams(descParams);
        descView.setText(desc);
        descView.setId(2);
        descView.setTextColor(getResources().getColor(R.color.color_999999));
        descView.setTextSize(11);//单位sp
        linearLayout.addView(descView, descParams);
        return linearLayout;
    }

    /**
     * Opens the goods list with the search text passed as "itemtitle".
     */
    private void goToGoodsList(String searchContent) {
        LogUtils.printLog("searchContent", searchContent);
        startActivity(new Intent(mContext, YGoodsListActivity.class)
                .putExtra("itemtitle", searchContent));
    }

    /**
     * 获取商城首页
     */
    private void initData() {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXHOME, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // ButterKnife's unbind nulls the bound fields in onDestroyView, so a reply that
                // arrives after the view is gone returns here.
                if (refresh == null) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String json = JsonDealUtils.getNoNullValue(response.body().toString());
                    LogUtils.printJson("YXHomeBean", json, "优选首页");
                    try {
                        BaseResponse baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<YXHomeBean>>() {
                        }.getType());
                        // Only a response accepted by Utils.checkData is stored and drawn; a parse
                        // failure shows the network-error toast instead.
                        if (Utils.checkData(mContext, baseResponse)) {
                            yxHomeBean = (YXHomeBean) baseResponse.getData();
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                            refresh.finishRefresh();
                        }
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refresh == null) {
                    return;
                }
                // Hides the loading dialog so a failed header load does not leave it open.
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    //goods_type_id 	商品类型
    //goods_position_id 	位置id
    //icon_text 	图标文字
    private void getListData() {
        // A page-1 request opens a new generation; load-more requests join the current one.
        if (page == 1) {
            requestGen++;
        }
        final int gen = requestGen;
        final int reqPage = page;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goods_type_id", goodsTypeId + "");
        paramsMap.put("goods_position_id", "");
        paramsMap.put("icon_text", "");
        paramsMap.put("page", page + "");
        paramsMap.put("limit", "16");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXGOODSLIST, paramsMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (refresh == null) {
                    return;
                }
                // Both indicators are closed before the generation check, so they close even for a
                // dropped reply.
                refresh.finishLoadMore();
                refresh.finishRefresh();
                // A reply for an earlier category or refresh is dropped.
                if (gen != requestGen) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "优选列表");
                    try {
                        BaseResponse baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>>>() {
                        }.getType());
                        // Page 1 clears all loaded items.
                        if (reqPage == 1) {//首页清空数据
                            // reqPage is the page this request asked for, not the page field,
                            // which may have changed while the request was in flight.
                            foryouList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // Non-empty data is appended and the adapter is told more pages may
                        // follow. An empty list or a code other than 200 sets the empty view and
                        // ends load-more.
                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null && ((List) baseResponse.getData()).size() > 0) {
                            foryouList.addAll((List<MyshopHomeBean.AreaGoogsForyouListBean>) baseResponse.getData());
                            Message message = new Message();
                            message.what = 2;
                            // updateList decides between replacing and notifying by the page field
                            // at the moment the message is handled.
                            mHandler.sendMessage(message);
                            adapter.loadMoreComplete();
                        } else {
                            hideLoading();
                            adapter.setEmptyView(R.layout.recyclerview_empty);
                            adapter.loadMoreEnd();
                        }
                    } catch (Exception e) {
                        hideLoading();
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refresh == null) {
                    return;
                }
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // Steps back only if this request is still the latest generation and no other page
                // change happened since. Example: a page-3 load fails while page is still 3, so
                // page returns to 2 and the next load-more asks for page 3 again.
                if (page > 1 && gen == requestGen && reqPage == page) {
                    page--;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cart_btn:
                // The cart requires stored login data; without it the login screen opens.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, YShopCartActivity.class));
                }
                break;
            case R.id.ll_group:
                startActivity(new Intent(mContext, GroupHomeActivity.class));
                break;
            case R.id.ll_search:
                startActivity(new Intent(mContext, YSearchActivity.class));
                break;
            case R.id.iv_goTop:
                recyclerGetTop();
                break;
            case R.id.iv_big_img://部分展示图
                startActivity(new Intent(mContext, YXPreferentialActvity.class));
                break;
            case R.id.tv_poster_1://打开小程序
                openMiniApp();
                break;
            case R.id.tv_poster_2://跳转优惠券
                startActivity(new Intent(mContext, YXCouponActivity.class));
                break;
        }
    }

    /**
     * Both bars receive the same calls, so they stay in the same selected state. All titles and
     * descriptions are reset to grey first, then the chosen tab's pair is turned red.
     */
    private void resetTab(TabLayout tabLayout, TabLayout.Tab tab) {
        tabLayout.getTabAt(tab.getPosition()).select();
        for (int i = 0; i < areaGoodsTypeListBeans.size(); i++) {
            View custom_tablayout = tabLayout.getTabAt(i).getCustomView();
            TextView tv_title = custom_tablayout.findViewById(1);
            tv_title.setTextColor(getResources().getColor(R.color.color_333333));
        }
        for (int i = 0; i < areaGoodsTypeListBeans.size(); i++) {
            View custom_tablayout = tabLayout.getTabAt(i).getCustomView();
            TextView tv_desc = custom_tablayout.findViewById(2);
            tv_desc.setTextColor(getResources().getColor(R.color.color_999999));
        }
        tabLayout.setTabTextColors(getResources().getColor(R.color.color_333333), getResources().getColor(R.color.color_FF3636));//未选中+选中字体颜色
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_FF3636));//选中指示器颜色
        View custom_tablayout = tabLayout.getTabAt(tab.getPosition()).getCustomView();
        TextView tv_title = custom_tablayout.findViewById(1);
        tv_title.setTextColor(getResources().getColor(R.color.color_C1001A));
        TextView tv_desc = custom_tablayout.findViewById(2);
        tv_desc.setTextColor(getResources().getColor(R.color.color_C1001A));
    }

    /**
     * 打开微信小程序
     */
    private void openMiniApp() {
        // Builds a launch request for the release build of a mini program at the given page path
        // and sends it through the app-wide api object held by TorsavelApp.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
        req.path = "/pages/index/livelistings";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        TorsavelApp.api.sendReq(req);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending image loads tagged "PhotoTag", then unbinds; the unbind nulls the bound
        // views, which the network callbacks check before touching the screen.
        Picasso.with(mContext).cancelTag("PhotoTag");
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the view the base class returns and keeps the Unbinder for
        // onDestroyView.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    private void recyclerGetTop() {
        // Acts only once the list has scrolled at least past the ad area; nearer the top it does
        // nothing.
        if (-totalDy >= height) {
            // A jump by scrollToPosition reports no scroll distance to onScrolled, so totalDy is
            // preset here. Example: height 600 and a 120 px header tab bar give -720, which keeps
            // the pinned bar shown after the jump.
            totalDy = -(height + tablayout1.getHeight());
            //取消手势事件的传递
            recyclerview.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
            // Posting runs the jump after the current event handling; position 1 is the first
            // product after the header.
            recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    recyclerview.scrollToPosition(1);
                }
            });
        }
    }

    /**
     * Overwrites RecyclerView's private mMaxFlingVelocity by reflection; if the field lookup or
     * write fails, the stack trace is printed and the velocity stays as it was.
     */
    private void setMaxFlingVelocity(RecyclerView recyclerView, int velocity) {
        try {
            Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView, velocity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
