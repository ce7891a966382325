/*
 * Shows a shopping home screen whose single RecyclerView carries a header (ad banner, ad strip,
 * first tab bar) above a paged goods list, plus a second tab bar outside the list that appears
 * once the header scrolls away. initView builds the adapter and header and calls initData, whose
 * reply fills pinHomeBean and, through message 1 on mHandler, picks the first goods type and loads
 * page 1, the banner and both tab bars. getListData pages through one goods type, 20 rows per
 * request, sharing page, isStatus and requestGen with the refresh, load-more and tab listeners.
 * Tapping a row or its share icon needs a stored login; sharing first fetches share data, then
 * opens a popup whose choice goes to getShareType.
 */
package com.torsavel.mall.ui.activity.cps.weipinhui;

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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.squareup.picasso.Picasso;
import com.torsavel.mall.R;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.adapter.WphGoodsListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.PinHomeBean;
import com.torsavel.mall.mvp.model.callbackbean.PinShareInfoBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.common.SearchActivity;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.home.MoneyRewardHomeActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.GlideImageLoaderGoodsDetail;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.ShareUitls;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.popup.AllSharePopupwindow;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

//唯品会首页
public class WphHomeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_first)
    RelativeLayout rl_first;
    @BindView(R.id.iv_pin_search)
    ImageView iv_pin_search;
    /**
     * Second copy of the tab bar, kept outside the list; onScrolled shows it only once the
     * header's ad strip has scrolled past.
     */
    @BindView(R.id.tablayout2)
    TabLayout tablayout2;
    @BindView(R.id.iv_goTop)
    ImageView iv_goTop;
    /**
     * Shown when page 1 comes back empty or unreadable.
     */
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private Context mContext;
    /**
     * Negated sum of the dy values seen in onScrolled, so -totalDy is how far the list has
     * scrolled down in pixels; it is reset by hand on jumps that onScrolled does not report with a
     * dy.
     */
    private int totalDy = 0;
    /**
     * Pixel height of llAdvertising, read once after the header's first layout; it stays 0 until
     * then.
     */
    private int height;
    private List<String> images = new ArrayList<>();
    private WphGoodsListAdapter adapter;
    /**
     * goods_type_id of the selected tab, sent with every list request.
     */
    private String isStatus;
    private PinHomeBean pinHomeBean;
    /**
     * The adapter's own data list: it holds every row shown, so row clicks and shares index into
     * it by position.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> forMeList = new ArrayList<>();
    /**
     * Holds only the rows of the page just fetched; updateList appends them to the adapter after
     * page 1.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> list = new ArrayList<>();
    private String list_id = "";
    /**
     * 1-based page number of the current list request.
     */
    private int page = 1;
    /**
     * Bumped on each page-1 request; list replies carrying an older value are ignored.
     */
    private int requestGen = 0;
    /**
     * 广告图
     */
    Banner bannerContainer;

    /**
     * 标签
     */
    TabLayout tablayout1;
    /**
     * 广告位
     */
    LinearLayout llAdvertising;
    /**
     * Its first layout is the point at which the ad strip's height gets measured.
     */
    LinearLayout ll_head_first;
    /**
     * 分享实体类
     */
    private PinShareInfoBean shareInfoBean;

    /**
     * Runs UI steps for replies: 1 builds the screen from pinHomeBean, 2 pushes fetched rows to
     * the adapter. The handler is created with the activity's fields, so sendMessage queues the
     * step on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateForMe(pinHomeBean);
                    break;
                case 2:
                    updateList();
                    break;
            }
        }
    };

    /**
     * Page 1 replaces the adapter data with forMeList; later pages append list, which also grows
     * forMeList because that list is the adapter's data. Either way the loading dialog is cleared.
     */
    private void updateList() {
        if (page == 1) {
            adapter.setNewData(forMeList);
        } else {
            adapter.addData(list);
        }
        //数据加载成功，停止刷新
        hideLoading();
    }

    /**
     * Takes the first goods type as the current one, so the type list must hold at least one
     * entry; then loads its page 1 and fills the banner and both tab bars.
     */
    private void updateForMe(PinHomeBean pinHomeBean) {
        isStatus = pinHomeBean.getArea_goods_type_list().get(0).getGoods_type_id();
        getListData();
        getBannerSteing();
        getTab(tablayout1);
        getTab(tablayout2);
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_weipinhui_home;
    }

    /**
     * Sets up the list, header and click handlers, then starts the home request; setcontent works
     * on the adapter built here, so it depends on this having run first.
     */
    @Override
    protected void initView() {
        mContext = this;
        ImmersionBar.with(this).init();
        //加载数据
        showLoading(getResources().getString(R.string.hint_dialog_loading));

        // The adapter is given forMeList itself, so changes to that list are changes to the
        // adapter's data.
        adapter = new WphGoodsListAdapter(R.layout.layout_item_weipinhui_goods_list, forMeList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // Adds the header as adapter position 0, so the first goods row sits at position 1, which
        // recyclerGetTop scrolls to.
        getHeader();
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without stored login data the user is sent to log in; otherwise the detail
                // screen gets the row as a Serializable extra, shop type V and its item id.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, SearchGoodsDetailActivity.class).putExtra("beanitem", (Serializable) forMeList.get(position)).putExtra("shop_type", "V").putExtra("itemid", forMeList.get(position).getItemid()));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The share icon inside a row; sharing also needs a login.
                    case R.id.iv_pin_search:
                        if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                            startActivity(new Intent(mContext, NewLoginActivity.class));
                        } else {
                            initShare(position);
                        }
                        break;
                }
            }
        });
        initData();
    }

    private void getHeader() {
        // Inflated without a parent and handed to the adapter as its header; its views are then
        // looked up through getHeaderLayout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_weipinhui_home_head, null);
        adapter.addHeaderView(view);

        bannerContainer = adapter.getHeaderLayout().findViewById(R.id.bannerContainer);
        llAdvertising = adapter.getHeaderLayout().findViewById(R.id.ll_advertising);
        ll_head_first = adapter.getHeaderLayout().findViewById(R.id.ll_head_first);
        tablayout1 = adapter.getHeaderLayout().findViewById(R.id.tablayout1);
        // The ad strip's height is known only after layout, so a one-shot global layout listener
        // reads it and then removes itself.
        ViewTreeObserver vto2 = ll_head_first.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = llAdvertising.getHeight();
                Log.e("a", "" + height);
                ll_head_first.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        });
    }

    @Override
    protected void setcontent() {
        // All three listeners dispatch to onClick by view id.
        iv_back.setOnClickListener(this);
        iv_pin_search.setOnClickListener(this);
        iv_goTop.setOnClickListener(this);
        //下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Closes the pull indicator after 1500 ms at most; onSuccess of the list request
                // closes it earlier.
                refresh.finishRefresh(1500);
                page = 1;
                list_id = "";
                getListData();
            }
        });
        //是否在列表滑动到底部时触发加载事件
        refresh.setEnableLoadMore(false);
        // Paging is driven by the adapter instead: it fires when the list is within 3 rows of its
        // end, and page is bumped before the request; onError steps page back if that request
        // fails.
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getListData();
            }
        }, recyclerview);

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int numberHigh = 0;
            int strategyHight = 88;

            // Image loads tagged PhotoTag are paused while the list moves and resumed once it is
            // idle.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Picasso picasso = Picasso.with(mContext);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    picasso.resumeTag("PhotoTag");
                } else {
                    picasso.pauseTag("PhotoTag");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // y is the list's own scroll offset and drives the back-to-top button: visible
                // from 800 px down, hidden above; at exactly 800 both checks run and visible wins.
                int y = recyclerview.computeVerticalScrollOffset();
                totalDy -= dy;
                if (800 >= y) {
                    iv_goTop.setVisibility(View.GONE);
                }
                //处于下滑状态
                if (800 <= y) {
                    iv_goTop.setVisibility(View.VISIBLE);
                }
                // The outer tab bar appears once the scrolled distance exceeds the ad strip height
                // and hides below it; at equality it keeps its state. Example: height 300,
                // scrolled 350 gives 300 < 350, so it shows. While height is still 0, any downward
                // scroll shows it.
                if (height > 0 - totalDy) {
                    tablayout2.setVisibility(View.GONE);
                }
                if (height < 0 - totalDy) {
                    tablayout2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Adds one tab per goods type to a bar. TabLayout selects the first tab added to an empty bar,
     * and the listener is attached only afterwards, so building the bars triggers no load;
     * updateForMe loads the first type itself.
     */
    private void getTab(TabLayout tablayout) {

        for (int i = 0; i < pinHomeBean.getArea_goods_type_list().size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(pinHomeBean.getArea_goods_type_list().get(i).getType_name()));
        }
        // Both tab bars get this listener and mirror each other by position. Selecting an already
        // selected tab fires onTabReselected, which does nothing here. Both listeners run for one
        // tap, so only tablayout1's loads.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                resetTab(tablayout1, tab);
                resetTab(tablayout2, tab);
                // A new type starts from page 1; getListData bumps requestGen, so replies still
                // pending for the old type are dropped.
                isStatus = pinHomeBean.getArea_goods_type_list().get(tab.getPosition()).getGoods_type_id();
                list_id = "";
                page = 1;
                if (tablayout == tablayout1) getListData();
                // Runs from both bars' listeners on one tap; if the first call moves the list, the
                // second finds totalDy already set past the header and repeats the same jump.
                recyclerGetTop();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Selected-tab indicator with rounded 2 dp corners.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(SmartUtil.dp2px(2));
        tablayout.setSelectedTabIndicator(gradientDrawable);
    }

    /**
     * Both bars are built from the same type list, so the position exists in each.
     */
    private void resetTab(TabLayout tablayout, TabLayout.Tab tab) {
        tablayout.getTabAt(tab.getPosition()).select();
    }

    /**
     * Rebuilds the banner's URL list from the home data's ads and starts it rotating every 4
     * seconds, with the indicator on the right.
     */
    private void getBannerSteing() {
        images.clear();
        for (int i = 0; i < pinHomeBean.getAera_ad().size(); i++) {
            images.add(pinHomeBean.getAera_ad().get(i).getAd_img_url());
        }
        bannerContainer.setImageLoader(new GlideImageLoaderGoodsDetail());
        //设置图片集合
        bannerContainer.setImages(images);
        //设置指示器位置（当banner模式中有指示器时）
        bannerContainer.setIndicatorGravity(BannerConfig.RIGHT);
        //轮播时间
        bannerContainer.setDelayTime(4000);
        //调用开始方法
        bannerContainer.start();
        //设置点击事件
        bannerContainer.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Needs a login; after that only an ad with position id 10 and ad url
                // shangjinjihua opens a screen, and other ads do nothing.
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    if (pinHomeBean.getAera_ad().get(position).getPosition_id() == 10 && "shangjinjihua".equals(pinHomeBean.getAera_ad().get(position).getAd_url())) {
                        //赏金计划
                        startActivity(new Intent(mContext, MoneyRewardHomeActivity.class));
                    }
                }
            }
        });
        // Rounds the banner's corners with a 16 px outline radius and clips to it; view outlines
        // exist only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bannerContainer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
                }
            });
            bannerContainer.setClipToOutline(true);
        }
    }

    /**
     * Opens the share popup at the bottom of the root layout and dims the window to 0.4 until it
     * closes; the chosen target comes back through isGiveUp.
     */
    private void getMainShareDialogUI() {
        AllSharePopupwindow allSharePopupwindow = new AllSharePopupwindow(mContext);
        allSharePopupwindow.showAtLocation(rl_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.4f);
        allSharePopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //添加pop窗口关闭事件，设置屏幕透明度恢复1.0f
                backgroundAlpha(1f);
            }
        });
        allSharePopupwindow.setLisenter(new AllSharePopupwindow.SureOnlickLisenter() {
            @Override
            public void isGiveUp(int type) {
                getShareType(type);
            }
        });
    }

    /**
     * 分享
     */
    private void initShare(int position) {
        // The request body is the tapped row's id, title, price and post-coupon price, taken from
        // forMeList by position.
        HashMap map = new HashMap<>();
        //商品id
        map.put("itemid", forMeList.get(position).getItemid());
        //商品信息
        map.put("itemtitle", forMeList.get(position).getItemtitle());
        //商品原价
        map.put("itemprice", forMeList.get(position).getItemprice());
        //券后价
        map.put("itemendprice", forMeList.get(position).getItemendprice());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.WPHGOODSSHARE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printJson("->", body, "唯品会分享");
                        try {
                            BaseResponse baseResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<PinShareInfoBean>>() {
                            }.getType());
                            // The popup opens only after shareInfoBean is set, so getShareType
                            // reads the data of this request; a rejected reply opens nothing.
                            if (Utils.checkData(mContext, baseResponse)) {
                                shareInfoBean = (PinShareInfoBean) baseResponse.getData();
                                getMainShareDialogUI();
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
     * 初始化获取首页数据
     */
    private void initData() {
        // Home request: a valid reply stores pinHomeBean and queues message 1; a rejected or
        // unreadable reply or a network error only clears the loading dialog, leaving the screen
        // without tabs or list.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.WPHHOME, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printJson("->", body, "唯品会首页");
                        try {
                            BaseResponse baseResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<PinHomeBean>>() {
                            }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {
                                pinHomeBean = (PinHomeBean) baseResponse.getData();
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
                            } else {
                                hideLoading();
                            }

                        } catch (Exception e) {
                            hideLoading();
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
     * 获取商品类表
     */
    private void getListData() {
        // Only page-1 requests show the dialog and start a new generation; load-more requests
        // reuse the current one, so a later refresh or tab switch makes them stale too.
        if (page == 1) {
            showLoading(getResources().getString(R.string.hint_dialog_loading));
            requestGen++;
        }
        final int gen = requestGen;
        HashMap map = new HashMap<>();
        map.put("goods_type_id", isStatus + "");
        //页码
        map.put("page", page + "");
        //页码码数
        map.put("limit", 20 + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.WPHHOMELIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The pull indicator is closed even for stale replies.
                refresh.finishRefresh();
                // A reply sent before a refresh or tab switch asked for page 1 again is dropped.
                if (gen != requestGen) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printJson("->", body, "唯品会商品类表");
                        try {
                            BaseResponse baseResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                            }.getType());
                            // Page 1 empties the shown list before filling it; later pages only
                            // reset the per-page buffer.
                            if (page == 1) {
                                forMeList.clear();
                                adapter.notifyDataSetChanged();
                            } else {
                                list.clear();
                            }
                            // A reply counts as data only with code 200 and a non-empty list;
                            // anything else ends paging, and on page 1 also resets the scroll
                            // count and shows the empty view.
                            if (baseResponse.getCode() == 200 && baseResponse.getData() != null && ((List) baseResponse.getData()).size() > 0) {
                                if (page == 1) forMeList.addAll((Collection<? extends JXuanCallbackBean.TimeRobberyBean>) baseResponse.getData()); // later pages reach forMeList through addData(list)
                                list.addAll((Collection<? extends JXuanCallbackBean.TimeRobberyBean>) baseResponse.getData());
                                llEmpty.setVisibility(View.GONE);
                                Message message = new Message();
                                message.what = 2;
                                mHandler.dispatchMessage(message); // at once: a later pass would re-arm a load-more already asked for
                                // Marks this page done so the adapter may ask for the next one.
                                adapter.loadMoreComplete();
                            } else {
                                hideLoading();
                                if (page == 1) {
                                    totalDy = 0;
                                    llEmpty.setVisibility(View.VISIBLE);
                                }
                                // No more rows: the adapter stops asking for further pages.
                                adapter.loadMoreEnd();
                            }
                        } catch (Exception e) {
                            // An unreadable reply on page 1 leaves an empty list: message 2 later
                            // runs updateList with page 1, setting the emptied forMeList and
                            // clearing the dialog.
                            hideLoading();
                            if (page == 1) {
                                forMeList.clear();
                                totalDy = 0;
                                Message message = new Message();
                                message.what = 2;
                                mHandler.sendMessage(message);
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                            adapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // A failed load-more gives its page number back so the retry asks for the same
                // page: page 3 fails, page returns to 2, and the next load-more asks for 3 again.
                // Stale or page-1 failures leave page alone.
                if (page > 1 && gen == requestGen) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 判断分享
     *
     * @param type
     */
    private void getShareType(int type) {
        // Types 1 and 2 share to a WeChat chat or timeline and need WeChat installed; 3 and 4 go
        // to QQ and Qzone; other values do nothing.
        switch (type) {
            case 1:
                if (TorsavelApp.api.isWXAppInstalled()) {
                    ShareUitls.shareWXSceneSession(mContext, shareInfoBean.getItempic(), shareInfoBean.getCouponurl(), shareInfoBean.getItemtitle(), shareInfoBean.getShare_info());
                } else {
                    showToast("请先安装微信");
                }
                break;
            case 2:
                if (TorsavelApp.api.isWXAppInstalled()) {
                    ShareUitls.shareWXSceneTimeline(mContext, shareInfoBean.getItempic(), shareInfoBean.getCouponurl(), shareInfoBean.getItemtitle(), shareInfoBean.getShare_info());
                } else {
                    showToast("请先安装微信");
                }
                break;
            case 3:
                ShareUitls.shareImgToQQ(mContext, shareInfoBean.getItempic(), shareInfoBean.getCouponurl(), shareInfoBean.getItemtitle(), shareInfoBean.getShare_info());
                break;
            case 4:
                ShareUitls.shareImgToQzone(mContext, shareInfoBean.getItempic(), shareInfoBean.getCouponurl(), shareInfoBean.getItemtitle(), shareInfoBean.getShare_info());
                break;
        }
    }

    /**
     * Banner rotation runs only while the screen is visible: it starts here and stops in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        bannerContainer.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        bannerContainer.stopAutoPlay();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_goTop:
                // scrollToPosition reports no dy to onScrolled, so totalDy is reset by hand to
                // keep the outer tab bar logic in step with the jump.
                recyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerview.scrollToPosition(0);
                        totalDy = 0;
                    }
                });
                break;
            case R.id.iv_pin_search:
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("type", 3));
                break;
        }
    }

    /**
     * 处理recyclerview位置问题
     */
    private void recyclerGetTop() {
        // A tab switch moves the list only when the header has scrolled away: totalDy is set to
        // minus the ad strip plus tab bar height, matching a list with its header out of view, and
        // the list jumps to position 1, the first goods row. Example: strip 300, tabs 120 gives
        // totalDy -420, so the outer bar stays shown. Otherwise the list stays where it is.
        int mHead = height;
        int mTabLayout = tablayout1.getHeight();
        int mAdBanner = -(mHead + mTabLayout);
        if (-totalDy >= mHead) {
            totalDy = mAdBanner;
            long currentTimeMillis = SystemClock.uptimeMillis();
            // A synthetic cancel event ends any drag still in progress so it does not fight the
            // jump.
            MotionEvent obtain = MotionEvent.obtain(currentTimeMillis, currentTimeMillis, MotionEvent.ACTION_CANCEL, 0, 0, 0);
            recyclerview.dispatchTouchEvent(obtain);
            recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    //解决tab切换recyclerview跳回顶部
                    recyclerview.scrollToPosition(1);
                }
            });

        }
    }

    /**
     * 背景变暗效果
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // A window alpha below 1 dims the whole activity behind the popup; 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout.
        ButterKnife.bind(this);
    }

}
