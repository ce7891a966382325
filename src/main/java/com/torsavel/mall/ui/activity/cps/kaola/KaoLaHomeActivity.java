/*
 * The activity loads one home payload and builds a banner, a row of tabs and up to four image
 * tiles from it, then pages a goods list into a RecyclerView. initView sets up the adapter and
 * calls initData, whose success posts message 1 to mHandler; updateForMe then picks the first type
 * id and calls getListData, whose success posts message 2 so updateList refreshes the adapter.
 * page, goodsTypeId and forMeList are shared state, changed by pull-to-refresh, load-more, tab
 * selection and the network callbacks. Item clicks and sharing index forMeList by adapter
 * position. Sharing takes two steps: a share-info request, then a popup whose choice picks the
 * channel.
 */
package com.torsavel.mall.ui.activity.cps.kaola;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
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
import com.torsavel.mall.adapter.KaoLaGoodsListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.JdHomeBean;
import com.torsavel.mall.mvp.model.callbackbean.PinShareInfoBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.common.SearchActivity;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.cps.suning.SuNingGoodsListActivity;
import com.torsavel.mall.ui.activity.home.MoneyRewardHomeActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.GlideImageLoaderGoodsDetail;
import com.torsavel.mall.utils.GlideUtils;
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

/**
 * 考拉首页
 */
public class KaoLaHomeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_goTop)
    ImageView iv_goTop;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_pin_search)
    ImageView iv_pin_search;
    @BindView(R.id.rl_first)
    RelativeLayout rl_first;
    @BindView(R.id.bannerContainer)
    Banner bannerContainer;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_suning_space1)
    ImageView ivSuningSpace1;
    @BindView(R.id.iv_suning_space2)
    ImageView ivSuningSpace2;
    @BindView(R.id.iv_suning_space3)
    ImageView ivSuningSpace3;
    @BindView(R.id.iv_suning_space4)
    ImageView ivSuningSpace4;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.ll_head_first)
    LinearLayout llHeadFirst;
    @BindView(R.id.ll_advertising)
    LinearLayout llAdvertising;

    /**
     * Set at the start of initView; every listener and network callback below uses it as the
     * context.
     */
    private Context mContext;
    private KaoLaGoodsListAdapter adapter;//商品列表的适配器

    /**
     * Null until the home request succeeds. getTab, getBannerSteing and the banner click read it
     * without a check, while getList guards against null.
     */
    private JdHomeBean jdHomeBean;//京东首页整个的JDbean类
    /**
     * Replaced by each successful share-info request just before the popup opens, so getShareType
     * shares the row whose share button was tapped last.
     */
    private PinShareInfoBean shareInfoBean;
    /**
     * Holds the banner image URLs and is rebuilt from aera_ad each time getBannerSteing runs.
     */
    private List<String> images = new ArrayList<>();

    private List<JXuanCallbackBean.TimeRobberyBean> forMeList = new ArrayList<>();//为你精选所有类别的商品
    private List<JXuanCallbackBean.TimeRobberyBean> list = new ArrayList<>();//加载更多时新增的一页商品
    private String imgurl = "https://t00img.yangkeduo.com/goods/images/2019-11-26/0a90016b-f6c7-462f-ba23-8b7e6bb3d6cf.jpg";

    /**
     * 1-based. Pull-to-refresh and tab selection reset it to 1, load-more raises it before the
     * request, and the failure paths lower it again for a page after the first.
     */
    private int page = 1;//当前页码
    private int height;
    /**
     * Sent as goods_type_id with every list request. It is set from the first type in updateForMe
     * and from the tapped tab afterwards.
     */
    private int goodsTypeId;//tablayout内商品所带的goods_type_id取值

    /**
     * Created with the no-argument constructor, so it runs on the thread that builds the activity.
     * What 1 builds the header from jdHomeBean, what 2 refreshes the list, and any other value is
     * ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateForMe(jdHomeBean);
                    break;
                case 2:
                    updateList();
                    break;
            }
        }
    };

    /**
     * Page 1 hands the adapter the whole forMeList. Later pages are already in forMeList, which is
     * the adapter's own data, so the adapter is only notified and rows are not added twice.
     */
    private void updateList() {
        if (page == 1) {
            adapter.setNewData(forMeList);
        } else {
            adapter.notifyDataSetChanged();
        }
        hideLoading();
    }

    /**
     * Needs area_goods_type_list to be non-null with at least one entry, because entry 0 is read
     * before any check. The list request goes out first and the header is built while it is
     * pending.
     */
    private void updateForMe(JdHomeBean bean) {
        List<JdHomeBean.AreaGoodsTypeListBean> getTypeIdList = bean.getArea_goods_type_list();
        goodsTypeId = getTypeIdList.get(0).getGoods_type_id();

        // The first tab is selected by addTab without calling the listener, so this call is what
        // loads the first category.
        getListData();

        List<JdHomeBean.AeraAdBean> getbannerList = bean.getAera_ad();
        if (getbannerList != null && getbannerList.size() > 0) {
            getBannerSteing();
        }

        List<JdHomeBean.AreaGoodsTypeListBean> getTabList = bean.getArea_goods_type_list();
        if (getTabList != null && getTabList.size() > 0) {
            getTab(tablayout);
        }

        List<JdHomeBean.AreaGoodsPositionListBean> getAreaGoodsPositionList = bean.getArea_goods_position_list();
        if (getAreaGoodsPositionList != null && getAreaGoodsPositionList.size() > 0) {
            Resources resources = getResources();
            for (int i = 0; i < getAreaGoodsPositionList.size(); i++) {
                // The view is looked up by resource name. For example i = 0 resolves
                // "iv_suning_space1" and i = 3 resolves "iv_suning_space4", the four tiles bound
                // above.
                ImageView imageView = findViewById(resources.getIdentifier("iv_suning_space" + (i + 1), "id", getPackageName()));
                imageView.setOnClickListener(this);
                GlideUtils.showRoundCornerImg(mContext, getAreaGoodsPositionList.get(i).getImg_url(), imageView, 7);
            }
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_kaola_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. Any bound view read before this line is still null.
        ButterKnife.bind(KaoLaHomeActivity.this);
    }

    @Override
    protected void initView() {
        mContext = KaoLaHomeActivity.this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        // The dialog stays up until the first list page arrives or a failure path calls
        // hideLoading.
        showLoading(getResources().getString(R.string.hint_dialog_loading));

        // The adapter is given forMeList, so rows added to that list appear once the adapter is
        // notified.
        adapter = new KaoLaGoodsListAdapter(R.layout.layout_item_kaola_goods_list, forMeList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);

        //子项点击事件监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null "LoginParamDto" entry is treated as logged out, so the login screen opens
                // instead of the detail page.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // The row is sent as a Serializable extra, so the element type must implement
                    // Serializable for the cast to succeed. shop_type is fixed to "J".
                    startActivity(new Intent(mContext, SearchGoodsDetailActivity.class)
                            .putExtra("beanitem", (Serializable) forMeList.get(position))
                            .putExtra("shop_type", "J")
                            .putExtra("itemid", forMeList.get(position).getItemid()));
                }
            }
        });

        //子项中按钮点击事件监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This id is also used by the header search icon, but this listener only receives
                // taps on views inside list rows. Those taps start the share flow after the login
                // check.
                switch (view.getId()) {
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
        // Runs last, so the adapter and its listeners exist before the home response can arrive.
        initData();
    }

    @Override
    protected void setcontent() {
        iv_back.setOnClickListener(this);
        iv_pin_search.setOnClickListener(this);
        iv_goTop.setOnClickListener(this);
        ivSuningSpace1.setOnClickListener(this);
        ivSuningSpace2.setOnClickListener(this);
        ivSuningSpace3.setOnClickListener(this);
        ivSuningSpace4.setOnClickListener(this);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the pull indicator after 1500 ms. A successful list response also closes
                // it earlier.
                refresh.finishRefresh(1500);
                page = 1;
                getListData();
            }
        });

        // Paging comes from the adapter's own load-more, not from the refresh layout. With a
        // preload number of 3, the next page is requested when the list is scrolled to within
        // three rows of its end.
        refresh.setEnableLoadMore(false);
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request. The failure paths in getListData
                // lower it again so a retry asks for the same page.
                page++;
                getListData();
            }
        }, recyclerview);

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Picasso requests tagged "PhotoTag" are paused while the list moves and resumed
                // when it settles.
                Picasso picasso = Picasso.with(mContext);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    picasso.resumeTag("PhotoTag");
                } else {
                    picasso.pauseTag("PhotoTag");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The offset is in pixels. At exactly 800 both tests pass and the second wins: 799
                // hides the button, while 800 and above show it.
                int scolledY = recyclerview.computeVerticalScrollOffset();
                if (800 >= scolledY) {
                    iv_goTop.setVisibility(View.GONE);
                }
                if (800 <= scolledY) {
                    iv_goTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 动态添加tab
     */
    private void getTab(TabLayout tablayout) {
        // Tabs are added in list order, so a tab's position equals its index in
        // area_goods_type_list, which onTabSelected relies on.
        for (int i = 0; i < jdHomeBean.getArea_goods_type_list().size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(jdHomeBean.getArea_goods_type_list().get(i).getType_name()));
        }

        //第一次初始化首个是选中的
        TextView tabText = (TextView) ((LinearLayout) ((LinearLayout) tablayout.getChildAt(0)).getChildAt(0)).getChildAt(1);
        tabText.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                resetTab(tablayout, tab);
                int position = tab.getPosition();
                // Switching tabs restarts paging at page 1 for the new type, and the page-1
                // response replaces the rows.
                goodsTypeId = jdHomeBean.getArea_goods_type_list().get(position).getGoods_type_id();
                page = 1;
                getListData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout tabStrip = (LinearLayout) tablayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
                TextView tabText = (TextView) tabView.getChildAt(1);
                // Uses the same strip/tab/TextView walk as above to return the tab that lost
                // selection to the normal text style.
                tabText.setTextAppearance(mContext, R.style.OILTabLayoutTextNormal);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The selected-tab indicator becomes a plain drawable with 2 dp rounded corners.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(SmartUtil.dp2px(2));
        tablayout.setSelectedTabIndicator(gradientDrawable);
    }

    /**
     * 重设tab
     *
     * @param tabLayout
     * @param tab
     */
    private void resetTab(TabLayout tabLayout, TabLayout.Tab tab) {
        // The tab is already selected when this runs from onTabSelected, so select() here only
        // reaches the empty onTabReselected. The main effect is the selected text style.
        TabLayout.Tab tabAt = tabLayout.getTabAt(tab.getPosition());
        tabAt.select();
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
        TextView tabText = (TextView) tabView.getChildAt(1);
        tabText.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);
    }

    private void getBannerSteing() {
        // Cleared first, so a repeated call does not append duplicate URLs.
        images.clear();
        for (int i = 0; i < jdHomeBean.getAera_ad().size(); i++) {
            images.add(jdHomeBean.getAera_ad().get(i).getAd_img_url());
        }
        //轮播图设置
        bannerContainer.setImageLoader(new GlideImageLoaderGoodsDetail());
        bannerContainer.setImages(images);
        bannerContainer.setIndicatorGravity(BannerConfig.RIGHT);
        // Each slide stays for 4000 ms.
        bannerContainer.setDelayTime(4000);
        bannerContainer.start();
        bannerContainer.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // Once logged in, only an ad with position_id 10 and ad_url "shangjinjihua"
                    // opens a screen. Every other ad does nothing on tap.
                    if (jdHomeBean.getAera_ad().get(position).getPosition_id() == 10 && "shangjinjihua".equals(jdHomeBean.getAera_ad().get(position).getAd_url())) {
                        startActivity(new Intent(mContext, MoneyRewardHomeActivity.class));
                    }
                }
            }
        });
        //设定圆角。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bannerContainer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16.0F); //16.0F为圆角半径
                }
            });
            bannerContainer.setClipToOutline(true);
        }
    }

    private void getMainShareDialogUI() {
        AllSharePopupwindow pop = new AllSharePopupwindow(mContext);
        // The popup is anchored to rl_first at the bottom centre. The window is dimmed to 0.4
        // while it is open, and the dismiss listener restores 1.
        pop.showAtLocation(rl_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.4f);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        pop.setLisenter(new AllSharePopupwindow.SureOnlickLisenter() {
            @Override
            public void isGiveUp(int code) {
                // The code picked in the popup is passed straight to getShareType.
                getShareType(code);
            }
        });
    }

    /**
     * Posts four fields of the tapped row. Only a response that passes Utils.checkData stores
     * shareInfoBean and opens the popup. A parse failure shows a toast, and a failed check shows
     * nothing here.
     */
    private void initShare(int position) {
        HashMap<String, String> mapTb = new HashMap<>();
        mapTb.put("itemid", forMeList.get(position).getItemid());
        mapTb.put("itemtitle", forMeList.get(position).getItemtitle());
        mapTb.put("itemprice", forMeList.get(position).getItemprice());
        mapTb.put("itemendprice", forMeList.get(position).getItemendprice());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.JDGOODSSHARE, mapTb, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && null != response.body()) {
                    String data = response.body().toString();	//这里可以将result转化成相应javabean类，这里使用gson
                    LogUtils.printJson("->", data, "京东分享");
                    try {
                        BaseResponse<PinShareInfoBean> infoBeanBaseResponse = new Gson().fromJson(data, new TypeToken<BaseResponse<PinShareInfoBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, infoBeanBaseResponse)) {
                            shareInfoBean = infoBeanBaseResponse.getData();
                            getMainShareDialogUI();
                        }
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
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
     * The home request takes no parameters. The screen is built through handler message 1, and
     * every failure path hides the loading dialog so it cannot stay open.
     */
    private void initData() {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.JDHOME, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && null != response.body()) {
                    String data = response.body().toString();	//这里可以将result转化成相应javabean类，这里使用gson
                    LogUtils.printJson("->", data, "京东首页");
                    try {
                        BaseResponse<JdHomeBean> jdHomeBeanBaseResponse = new Gson().fromJson(data, new TypeToken<BaseResponse<JdHomeBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, jdHomeBeanBaseResponse)) {
                            jdHomeBean = jdHomeBeanBaseResponse.getData();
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

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    private void getListData() {
        // Only page 1 shows the dialog. Later pages rely on the adapter's load-more footer.
        if (page == 1) {
            showLoading(getResources().getString(R.string.hint_dialog_loading));
        }
        // Captures the page this request is for, so the callbacks can tell whether page has
        // changed since the request was sent.
        final int reqPage = page;
        HashMap<String, String> mapTb = new HashMap<>();
        mapTb.put("goods_type_id", goodsTypeId + "");
        mapTb.put("page", page + "");
        mapTb.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PINHOMELIST, mapTb, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                refresh.finishRefresh();
                // A reply for a page that is no longer current is dropped. For example, page 3 is
                // requested by load-more, the user then pulls to refresh and page becomes 1, so
                // the page-3 reply arrives with reqPage 3 against page 1 and is ignored. The
                // refresh indicator is still closed first.
                if (reqPage != page) {
                    return;
                }
                if (response.isSuccessful() && null != response.body()) {
                    String data = response.body().toString();	//这里可以将result转化成相应javabean类，这里使用gson
                    LogUtils.printJson("->", data, "京东商品类表");
                    try {
                        BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> baseResponse = new Gson().fromJson(data,
                                new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                                }.getType());

                        // For page 1 the old rows are removed and the adapter is notified at once,
                        // so stale rows are not shown while the new page is handled. Later pages
                        // only reset the per-page list.
                        if (page == 1) {
                            forMeList.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            list.clear();
                        }

                        // A page is taken only when code is 200 and the data is non-empty. Each
                        // page goes into forMeList, which holds every row for clicks and sharing,
                        // and into `list`, which holds just this page.
                        if (baseResponse.getCode() == 200 && null != baseResponse.getData() && baseResponse.getData().size() > 0) {
                            //更新为你精选数据
                            forMeList.addAll(baseResponse.getData());
                            //更新为你精选数据
                            list.addAll(baseResponse.getData());
                            // The adapter update happens in updateList through message 2, which
                            // also hides the loading dialog.
                            Message message = new Message();
                            message.what = 2;
                            mHandler.sendMessage(message);
                            adapter.loadMoreComplete();
                        } else {
                            hideLoading();
                            adapter.setEmptyView(R.layout.recyclerview_empty);
                            adapter.loadMoreEnd();
                        }
                    } catch (Exception e) {
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
                        // A failed parse of a later page steps page back and marks the footer as
                        // failed, so the next load-more asks for the same page again.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                adapter.loadMoreFail();
                // Only a later page that is still current is stepped back. For example, page 2
                // fails while page is still 2, so page returns to 1. A page-1 failure leaves page
                // at 1.
                if (reqPage > 1 && reqPage == page) {
                    page--;
                }
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 按分享渠道分享：1 微信好友，2 微信朋友圈，3 QQ，4 QQ空间
     */
    private void getShareType(int code) {
        // Codes outside 1 to 4 do nothing. Channels 1 and 2 first check through TorsavelApp.api
        // that the app they need is installed and show a toast if it is not. Channels 3 and 4
        // share without a check. Every channel uses the same four fields of shareInfoBean.
        switch (code) {
            case 1:
                if (TorsavelApp.api.isWXAppInstalled()) {
                    ShareUitls.shareWXSceneSession(mContext, shareInfoBean.getItempic(), shareInfoBean.getCouponurl(),
                            shareInfoBean.getItemtitle(), shareInfoBean.getShare_info());
                } else {
                    showToast("请先安装微信");
                }
                break;
            case 2:
                if (TorsavelApp.api.isWXAppInstalled()) {
                    ShareUitls.shareWXSceneTimeline(mContext, shareInfoBean.getItempic(), shareInfoBean.getCouponurl(),
                            shareInfoBean.getItemtitle(), shareInfoBean.getShare_info());
                } else {
                    showToast("请先安装微信");
                }
                break;
            case 3:
                ShareUitls.shareImgToQQ(mContext, shareInfoBean.getItempic(), shareInfoBean.getCouponurl(),
                        shareInfoBean.getItemtitle(), shareInfoBean.getShare_info());
                break;
            case 4:
                ShareUitls.shareImgToQzone(mContext, shareInfoBean.getItempic(), shareInfoBean.getCouponurl(),
                        shareInfoBean.getItemtitle(), shareInfoBean.getShare_info());
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 开始轮播
        bannerContainer.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 结束轮播
        bannerContainer.stopAutoPlay();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pin_search:
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("type", 2));
                break;
            case R.id.iv_goTop:
                // Posting lets the scroll run after any pending layout pass of the list.
                recyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        //滚到首部
                        recyclerview.scrollToPosition(0);
                    }
                });
                break;
            case R.id.iv_suning_space1:
                // Tiles 1 to 4 map to indices 0 to 3 of area_goods_type_position_list through
                // getList.
                getList(0);
                break;
            case R.id.iv_suning_space2:
                getList(1);
                break;
            case R.id.iv_suning_space3:
                getList(2);
                break;
            case R.id.iv_suning_space4:
                getList(3);
                break;
        }
    }

    private void getList(int position) {
        // Does nothing when the home data has not loaded, or when the list has no entry for this
        // tile. For example, with two positions, the third and fourth tiles are ignored.
        if (jdHomeBean == null || jdHomeBean.getArea_goods_position_list() == null
                || position >= jdHomeBean.getArea_goods_position_list().size()) {
            return;
        }
        Intent intent = new Intent(mContext, SuNingGoodsListActivity.class);
        // The next screen receives the position's elite_id and its title as icon_name.
        intent.putExtra("elite_id", jdHomeBean.getArea_goods_position_list().get(position).getElite_id());
        intent.putExtra("icon_name", jdHomeBean.getArea_goods_position_list().get(position).getTitle());
        startActivity(intent);
    }

    /**
     * 调整屏幕的透明度
     *
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window. 0.4 dims it behind the share popup and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
