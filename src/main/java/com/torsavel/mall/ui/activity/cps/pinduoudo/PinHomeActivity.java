/*
 * Shows a home screen of goods: a header with a rotating banner and a row of goods-type tabs,
 * above a paged, pull-to-refresh list of goods. initView builds the adapter and header, then
 * initData fetches the home data. Its success sends message 1 to mHandler, and updateForMe then
 * picks the first goods type, asks for page one of its list and fills the banner and both tab
 * rows. Every reload (refresh, tab change, load-more) goes through getListData, which shares page,
 * list_id, isStatus and listRequestId with its callback so that older replies are dropped. A
 * second, pinned tab row appears once the list has scrolled past the banner, the two rows are kept
 * on the same tab, and logged-in users can open an item or fetch its share info and pick a share
 * target from a popup.
 */
package com.torsavel.mall.ui.activity.cps.pinduoudo;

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
import android.widget.TextView;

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
import com.torsavel.mall.adapter.PinGoodsListAdapter;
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
import java.util.HashMap;
import java.util.List;

public class PinHomeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_pin_search)
    ImageView iv_pin_search;
    @BindView(R.id.iv_goTop)
    ImageView iv_goTop;
    @BindView(R.id.rl_first)
    RelativeLayout rl_first;
    @BindView(R.id.tablayout2)
    TabLayout tablayout2;
    /**
     * Backed by forMeList, so clearing or filling forMeList changes what the list shows once the
     * adapter is notified.
     */
    private PinGoodsListAdapter adapter;
    //拼多多分享
    private PinShareInfoBean shareInfoBean;
    /**
     * Goods type id of the selected tab, sent as goods_type_id; when it is "-1", updateList does
     * not take list_id from the loaded items.
     */
    private String isStatus;
    /**
     * Height in pixels of the advertising block, measured once in getHeader; it stays 0 until that
     * layout pass, and the pinned tab row appears when the scrolled distance passes it.
     */
    private int height;
    /**
     * Grows more negative as the list scrolls down, because onScrolled subtracts each dy; -totalDy
     * is the distance from the top.
     */
    private int totalDy = 0;//recyclerview的滚动距离

    /**
     * These four views live in the list header and are looked up in getHeader, not bound by
     * ButterKnife.
     */
    TabLayout tablayout1;
    Banner bannerContainer;
    LinearLayout llAdvertising;
    LinearLayout ll_head_first;
    private List<String> images = new ArrayList<>();//轮播图
    /**
     * Backing list of the adapter: holds page one directly and every later page through addData.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> forMeList = new ArrayList<>();//商品集合
    /**
     * Items of the page just loaded; cleared before each later page and handed to addData.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> list = new ArrayList<>();//商品集合
    private PinHomeBean pinHomeBean;
    /**
     * Taken from the first item of the last loaded page and sent back with the next request; reset
     * to empty for a refresh or a tab change.
     */
    private String list_id = "";//上拉加载
    /**
     * Page to request next, starting at 1; load-more raises it before the request and an error on
     * a later page takes it back.
     */
    private int page = 1;
    /**
     * Counter raised by each getListData call; a reply whose captured id no longer matches it is
     * ignored, so a slow reply for an old tab or page cannot overwrite newer data.
     */
    private int listRequestId = 0;
    private Context mContext;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_pinduoduo_home;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // 1 arrives after the home data has loaded, on the looper this Handler was created on.
            // 2 is dispatched at once when a list page has loaded.
            switch (message.what) {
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
     * Runs from message 2 right after a page is stored. Page one replaces the adapter data with
     * forMeList, while later pages append list. In both cases list_id comes from the first item of
     * that page, which exists because message 2 is only sent for a non-empty page.
     */
    private void updateList() {
        if (page == 1) {
            adapter.setNewData(forMeList);
            if (!"-1".equals(isStatus)) {
                list_id = forMeList.get(0).getList_id();
            }
        } else {
            adapter.addData(list);
            if (!"-1".equals(isStatus)) {
                list_id = list.get(0).getList_id();
            }
        }
        hideLoading();
    }

    /**
     * 首页数据返回后，加载列表、轮播图和tab
     */
    private void updateForMe(PinHomeBean pinHomeBean) {
        // Expects at least one goods type: the first type becomes the list shown on entry, and
        // getTab styles the first tab by index. isStatus is set before getListData because the
        // request sends it.
        isStatus = pinHomeBean.getArea_goods_type_list().get(0).getGoods_type_id();
        getListData();
        getBannerSteing();
        // Both tab rows get the same tabs, so positions match when resetTab syncs them.
        getTab(tablayout1);
        getTab(tablayout2);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the views of this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        // The adapter holds forMeList itself, which is why getListData can clear that list and
        // then notify.
        adapter = new PinGoodsListAdapter(R.layout.layout_item_pinduoudo_goods_list, forMeList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // Adds the header and looks up tablayout1, bannerContainer and the ad block, which
        // updateForMe and the scroll logic use later.
        getHeader();
        recyclerview.setAdapter(adapter);
        //跳转到详情页
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Without saved login data the user is sent to login instead; otherwise i is used
                // as an index into forMeList to pass the item on.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, SearchGoodsDetailActivity.class).putExtra("beanitem", (Serializable) forMeList.get(i)).putExtra("shop_type", "P").putExtra("itemid", forMeList.get(i).getItemid()));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                int id = view.getId();
                // Only a child view with this id starts a share, and like opening an item it needs
                // login.
                if (id == R.id.iv_pin_search) {
                    //分享商品
                    if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                        startActivity(new Intent(mContext, NewLoginActivity.class));
                    } else {
                        initShare(i);
                    }
                }
            }
        });
        // Starts the home request; the list, banner and tabs are filled only after its reply.
        initData();
    }

    /**
     * 列表头部（轮播图和tab）
     */
    private void getHeader() {
        // The header goes in as the adapter's first row, so the first goods item sits at adapter
        // position 1.
        adapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.activity_pinduoduo_home_head, null));
        tablayout1 = adapter.getHeaderLayout().findViewById(R.id.tablayout1);
        bannerContainer = adapter.getHeaderLayout().findViewById(R.id.bannerContainer);
        llAdvertising = adapter.getHeaderLayout().findViewById(R.id.ll_advertising);
        ll_head_first = adapter.getHeaderLayout().findViewById(R.id.ll_head_first);
        // The ad block has no height until it is laid out, so it is read on the first layout pass;
        // removing the listener keeps later passes from changing height.
        ll_head_first.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //此处高度为进入界面能看到的广告图高度
                height = llAdvertising.getHeight();
                Log.e("a", "" + height);
                //完成数据填充后必须通过此方法移除，不然会一直响应.
                ll_head_first.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected void setcontent() {
        iv_back.setOnClickListener(this);
        iv_pin_search.setOnClickListener(this);
        iv_goTop.setOnClickListener(this);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Schedules the refresh header to close after 1500 ms even if no reply comes; a
                // current reply closes it sooner through finishRefresh.
                refresh.finishRefresh(1500);
                // A refresh restarts the current tab from page one with no list_id.
                page = 1;
                list_id = "";
                getListData();
            }
        });
        // Paging is driven by the adapter's load-more, not by the refresh layout.
        refresh.setEnableLoadMore(false);
        // Asks for the next page when three items from the end are shown.
        adapter.setPreLoadNumber(3);//预加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so getListData sends the new page number; its error
                // path lowers it again.
                page++;
                getListData();
            }
        }, recyclerview);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int numberHigh = 0;
            int strategyHight = 88;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //滚动时暂停图片加载，停止时恢复
                Picasso pic = Picasso.with(mContext);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pic.resumeTag("PhotoTag");
                } else {
                    pic.pauseTag("PhotoTag");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //设计返回顶部的图标
                int posHigh = recyclerview.computeVerticalScrollOffset();
                totalDy -= dy;
                if (800 >= posHigh) {
                    iv_goTop.setVisibility(View.GONE);
                }
                if (800 <= posHigh) {
                    iv_goTop.setVisibility(View.VISIBLE);
                }

                //吸顶tab的显示与隐藏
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
     * 首页和吸顶tab
     */
    private void getTab(TabLayout tablayout) {
        // One tab per goods type, in the order of area_goods_type_list, so a tab position maps
        // straight back to that list.
        for (int i = 0; i < pinHomeBean.getArea_goods_type_list().size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(pinHomeBean.getArea_goods_type_list().get(i).getType_name()));
        }
        // Reaches the first tab's text view through the tab strip (child 0 of the layout), the tab
        // view and its child 1; onTabUnselected and resetTab follow the same path by position. It
        // needs at least one tab.
        TextView tabText = ((TextView) ((LinearLayout) ((LinearLayout) tablayout.getChildAt(0)).getChildAt(0)).getChildAt(1));
        tabText.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both TabLayouts are kept on the same tab. Selecting the already-selected tab
                // only reaches onTabReselected, which is empty, so the two listeners do not call
                // each other endlessly. Both listeners run for one tap, so only tablayout1's loads.
                resetTab(tablayout1, tab);
                resetTab(tablayout2, tab);
                // The paging state is reset for the new type before the list is loaded.
                isStatus = pinHomeBean.getArea_goods_type_list().get(tab.getPosition()).getGoods_type_id();
                list_id = "";
                page = 1;
                if (tablayout == tablayout1) getListData();
                recyclerGetTop();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the normal text style on the tab being left.
                TextView tabText = ((TextView) ((LinearLayout) ((LinearLayout) tablayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1));
                tabText.setTextAppearance(mContext, R.style.OILTabLayoutTextNormal);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Use GradientDrawable Tab Indicator
        GradientDrawable gradientDrawable = new GradientDrawable(); // 创建drawable
        // The indicator is drawn as a shape with 2 dp rounded corners.
        gradientDrawable.setCornerRadius(SmartUtil.dp2px(2));
        tablayout.setSelectedTabIndicator(gradientDrawable);
    }

    /**
     * 同步两个tab的选中状态
     */
    private void resetTab(TabLayout tablayout, TabLayout.Tab tab) {
        // Both rows hold the same number of tabs, so the position is valid in either; the selected
        // text style is applied to the tab at that position.
        tablayout.getTabAt(tab.getPosition()).select();
        TextView tabText = ((TextView) ((LinearLayout) ((LinearLayout) tablayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1));
        tabText.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);
    }

    /**
     * 首页轮播图
     */
    private void getBannerSteing() {
        // Rebuilds the image list from aera_ad, so a banner click position indexes aera_ad
        // directly.
        images.clear();
        for (int i = 0; i < pinHomeBean.getAera_ad().size(); i++) {
            images.add(pinHomeBean.getAera_ad().get(i).getAd_img_url());

        }
        bannerContainer.setImageLoader(new GlideImageLoaderGoodsDetail());
        bannerContainer.setImages(images);
        bannerContainer.setIndicatorGravity(BannerConfig.RIGHT);
        // The banner slides every 4000 ms.
        bannerContainer.setDelayTime(4000);
        bannerContainer.start();
        //进行图片的点击事件
        bannerContainer.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //如果是跳转判断是否需要登录进行判断
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    if (pinHomeBean.getAera_ad().get(position).getPosition_id() == 10) {
                        if ("shangjinjihua".equals(pinHomeBean.getAera_ad().get(position).getAd_url())) {
                            startActivity(new Intent(mContext, MoneyRewardHomeActivity.class));
                        }
                    }
                }
            }
        });
        //进行轮播图圆角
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
     * 分享弹窗
     */
    private void getMainShareDialogUI() {
        // A new popup is built for each share and anchored at the bottom of the root layout.
        AllSharePopupwindow menuPoPAllShare = new AllSharePopupwindow(mContext);
        menuPoPAllShare.showAtLocation(rl_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the window to 40% while the popup is up; dismissing it restores full opacity.
        backgroundAlpha(0.4F);
        menuPoPAllShare.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        menuPoPAllShare.setLisenter(new AllSharePopupwindow.SureOnlickLisenter() {
            @Override
            public void isGiveUp(int position) {
                // The position picked in the popup chooses the share target in getShareType.
                getShareType(position);
            }
        });
    }

    /**
     * 拼多多分享
     */
    private void initShare(int i) {
        // Sends the item's id, title and prices; the reply carries the picture, link, title and
        // text that are shared.
        HashMap<String, String> params = new HashMap<>();
        params.put("itemid", forMeList.get(i).getItemid());
        params.put("itemtitle", forMeList.get(i).getItemtitle());
        params.put("itemprice", forMeList.get(i).getItemprice());
        params.put("itemendprice", forMeList.get(i).getItemendprice());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PINSHARE, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                String body = response.body().toString();
                LogUtils.printJson("->", body, "拼多多分享");
                try {
                    Gson gson = new Gson();
                    BaseResponse<PinShareInfoBean> baseResponse = gson.fromJson(body, new TypeToken<BaseResponse<PinShareInfoBean>>() {
                    }.getType());
                    if (Utils.checkData(mContext, baseResponse)) {
                        // Stored before the popup opens, because getShareType reads it when a
                        // target is picked.
                        shareInfoBean = baseResponse.getData();
                        getMainShareDialogUI();
                    }
                } catch (Exception e) {
                    // A body that does not parse leads to a toast and no popup.
                    showToast(getResources().getString(R.string.net_error));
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
     * 拼多多首页数据
     */
    private void initData() {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PINHOME, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                String body = response.body().toString();
                LogUtils.printJson("->", body, "拼多多首页");
                try {
                    Gson gson = new Gson();
                    BaseResponse<PinHomeBean> baseResponse = gson.fromJson(body, new TypeToken<BaseResponse<PinHomeBean>>() {
                    }.getType());
                    // Utils.checkData decides whether the reply is usable; otherwise the loading
                    // dialog is simply hidden.
                    if (Utils.checkData(mContext, baseResponse)) {
                        pinHomeBean = baseResponse.getData();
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

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 模块内商品列表
     */
    private void getListData() {
        // The loading dialog is shown only for a first page.
        if (page == 1) {
            showLoading(getResources().getString(R.string.hint_dialog_loading));
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("goods_type_id", isStatus + "");
        params.put("list_id", list_id);
        params.put("page", page + "");
        // Every request asks for 20 items per page.
        params.put("limit", "20");
        // Example: a tab change sends request 3 while request 2 is still out; when 2 replies, 2 !=
        // 3, so its reply is dropped.
        final int requestId = ++listRequestId;
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PINHOMELIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (requestId != listRequestId) {
                    return;
                }
                // Only a current reply stops the refresh header.
                refresh.finishRefresh();
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                String body = response.body().toString();
                LogUtils.printJson("->", body, "拼多多商品类表");
                try {
                    Gson gson = new Gson();
                    BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> baseResponse = gson.fromJson(body, new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                    }.getType());
                    // Page one clears forMeList and notifies at once, so the old items are gone
                    // before the new data or the empty view; later pages only clear list.
                    if (page == 1) {
                        forMeList.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        list.clear();
                    }
                    // On page one, a reply that is not 200 or holds no items shows the empty view;
                    // on a later page it means no more items, and loadMoreEnd stops further
                    // requests.
                    if (baseResponse.getCode() == 200 && baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                        if (page == 1) forMeList.addAll(baseResponse.getData()); // later pages reach forMeList through addData(list)
                        list.addAll(baseResponse.getData());
                        Message message = new Message();
                        message.what = 2;
                        mHandler.dispatchMessage(message); // at once: a later pass would re-arm a load-more already asked for
                        // Lets the adapter ask for the next page again.
                        adapter.loadMoreComplete();
                    } else {
                        //如果list为空的话添加无数据view
                        hideLoading();
                        adapter.setEmptyView(R.layout.recyclerview_empty);
                        adapter.loadMoreEnd();
                    }
                } catch (Exception e) {
                    // A parse failure is handled like an empty reply.
                    hideLoading();
                    View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_empty, null, false);
                    adapter.setEmptyView(view);
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (requestId != listRequestId) {
                    return;
                }
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // A failed later page is rolled back so the next request asks for the same page
                // again; a failed first page leaves the shown items as they were.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 分享活动
     */
    private void getShareType(int position) {
        // Positions 1 and 2 first check isWXAppInstalled and toast if it is false; 3 and 4 call
        // the share helpers directly; any other position does nothing.
        switch (position) {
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

    @Override
    public void onStart() {
        super.onStart();
        // The banner rotates only while the activity is visible.
        bannerContainer.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerContainer.stopAutoPlay();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pin_search:
                //搜索
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("type", 1));
                break;
            case R.id.iv_goTop:
                // Posted so the jump runs after any pending layout; position 0 is the header.
                recyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerview.scrollToPosition(0);
                    }
                });
                break;
        }
    }

    /**
     * 切换tab时，设置TabLayout为吸顶状态
     */
    private void recyclerGetTop() {
        // Acts only when the list has scrolled at least height, that is, when the pinned row is
        // showing.
        if (-totalDy >= height) {
            // The jump below reports dy 0 to onScrolled, so totalDy is set by hand to just past
            // the header tabs. Example: a height of 400 and a 48 px tab row give -448, which keeps
            // the pinned row visible.
            totalDy = -(height + tablayout1.getHeight());
            // Cancelling the touch stream ends a drag in progress so it cannot move the list after
            // the jump.
            recyclerview.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
            recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    // Position 1 is the first goods item right under the header, so the new list
                    // starts just below the pinned tabs.
                    recyclerview.scrollToPosition(1);
                }
            });
        }
    }

    /**
     * 设置背景半透明
     *
     * @param alpha 透明度
     */
    public void backgroundAlpha(float alpha) {
        // Used to dim the whole window behind the share popup and to restore it afterwards.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

}
