/*
 * Builds the home screen as one RecyclerView whose adapter header holds an ad banner, a paged icon
 * grid, a strategy ticker and a tab row, followed by a paged list of recommended goods. getDatas
 * fetches the header data and posts message 0 to mHandler, whose updateUI fills the header and
 * then asks getTuijian for the current list page. Each non-empty list reply posts message 2, and
 * updateForMe replaces or appends adapter data depending on the shared page field. Pull-to-refresh
 * resets page to 1 and reloads both parts, load-more increments page, and a failed load-more for
 * the current page decrements it again. Taps on banners, icons and list items first read the
 * stored login record: without one the login screen opens, and without a relation id the Taobao
 * login flow starts.
 */
package com.torsavel.mall.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.stx.xhb.xbanner.XBanner;
import com.superluo.textbannerlibrary.TextBannerView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.torsavel.mall.R;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.adapter.IndexForYouAdapter;
import com.torsavel.mall.adapter.SortButtonAdapter;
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
import com.torsavel.mall.ui.activity.cps.pinduoudo.PinHomeActivity;
import com.torsavel.mall.ui.activity.cps.suning.SuNingHomeActivity;
import com.torsavel.mall.ui.activity.cps.weipinhui.WphHomeActivity;
import com.torsavel.mall.ui.activity.home.MoneyRewardHomeActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopActivity;
import com.torsavel.mall.ui.activity.oiling.OilHomeActivity;
import com.torsavel.mall.ui.activity.plane.PlaneHomeActivity;
import com.torsavel.mall.ui.activity.setting.HomeImageGoActivity;
import com.torsavel.mall.ui.activity.setting.PrivacyActivity;
import com.torsavel.mall.utils.BDLocationUtils;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.utils.permission.Const;
import com.torsavel.mall.widget.DynamicSoreView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;

/**
 * Implements IDynamicSore so that DynamicSoreView can call setGridView back for each icon page it
 * builds, and the permission callback so that the location request made with code 200 is answered
 * here.
 */
public class IndexFragemnt extends BaseFragment implements View.OnClickListener, IDynamicSore, ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * The only list on the screen; the views in its header are found through the adapter's header
     * layout in getHeader, not bound by ButterKnife.
     */
    @BindView(R.id.rv_forme_tj)
    RecyclerView rvFormeTj;
    @BindView(R.id.iv_goTop)
    ImageView iv_goTop;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * comTablayout, llfist, dynamicSoreView and bannerContainer are assigned in getHeader, so they
     * stay null until initView has run.
     */
    CommonTabLayout comTablayout;

    LinearLayout llfist;
    DynamicSoreView dynamicSoreView;

    XBanner bannerContainer;

    Unbinder unbinder;
    int height;
    //banner
    private List<String> images = new ArrayList<>();
    private List<JXuanCallbackBean.AeraAdBean> aeraAdBeanList = new ArrayList<>();

    /**
     * These four views are looked up in the hosting activity's layout in setContent, not in the
     * fragment's own view.
     */
    ImageView iv_banner_bg;
    TextView tv_home_strategy;
    TextBannerView tv_home_banner;
    RelativeLayout rl_strategy;

    /**
     * Re-read from preferences on every banner, icon or scircle_img tap; setBannerClick's default
     * branch uses the value that the banner click handler has just stored here.
     */
    private LoginBean loginBean;

    private Context mContext;

    private IndexForYouAdapter tjAdapter;

    //为你推荐
    private List<JXuanCallbackBean.TimeRobberyBean> forMeList = new ArrayList<>();
    //接收新数据
    private List<JXuanCallbackBean.TimeRobberyBean> list = new ArrayList<>();
    //上部轮播
    private List<JXuanCallbackBean.AeraIcon> aeraIcons = new ArrayList<>();

    private ArrayList<CustomTabEntity> titleList = new ArrayList<>();


    /**
     * The last parsed header reply; besides updateUI, the scircle_img click reads its single-ad
     * URL from it.
     */
    private JXuanCallbackBean jXuanCallbackBean;
    /**
     * Flags used by onResume: isFirst is set while no login record exists, so the first resume
     * after login triggers one auto refresh; isRelation does the same for the relation id changing
     * from empty to non-empty.
     */
    private boolean isFirst = false;
    private boolean isRelation = false;
    /**
     * Current list page, shared by refresh (sets it to 1), load-more (increments it) and the
     * failure paths (decrement it only when the failing reply is for the current page).
     */
    public int page = 1;
    boolean isMonitor = true;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    updateUI(jXuanCallbackBean);
                    break;
                case 2:
                    updateForMe(forMeList);
                    break;
            }
        }
    };

    /**
     * Decides by the page field at the time the message is handled: page 1 resets the adapter to
     * the list passed in, and any later page appends the field list, which holds the newest
     * buffered page.
     */
    private void updateForMe(List<JXuanCallbackBean.TimeRobberyBean> list) {
        if (page == 1) {
            tjAdapter.setNewData(list);
        } else {
            tjAdapter.addData(this.list);
        }
        // Closes the loading dialog that setContent opened, once list data has been applied.
        hideLoading();
    }

    /**
     * 刷新UI
     */
    private void updateUI(JXuanCallbackBean jXuanCallbackBean) {
        //轮播加数字
        if (aeraIcons != null && aeraIcons.size() > 0) {
            // The callback must be set before init so that DynamicSoreView can call setGridView
            // for each page it creates; each section is updated only when its data is non-empty,
            // so an empty section keeps its previous content.
            dynamicSoreView.setiDynamicSore(this);
            dynamicSoreView.setGridView(R.layout.viewpager_page).init(aeraIcons);
        }
        //广告轮播
        if (jXuanCallbackBean.getAera_ad() != null && jXuanCallbackBean.getAera_ad().size() > 0) {
            // Clearing and refilling keeps the same list instance that setBannerClick reads by
            // position.
            aeraAdBeanList.clear();
            aeraAdBeanList.addAll(jXuanCallbackBean.getAera_ad());
            getBannerSteing();
        }
        //攻略
        if (jXuanCallbackBean.getAera_strategy_info() != null && jXuanCallbackBean.getAera_strategy_info().size() > 0) {
            tv_home_banner.setDatas(jXuanCallbackBean.getAera_strategy_info());
        }
        // Uses the page field, not 1: if header data arrives after load-more has moved page to 3,
        // page 3 is requested again.
        getTuijian(page);
    }

    private void goTaobaoYHQ(String url, String name) {
        // Opening is left to Utils.openByUrl with the fragment's context; name is passed through
        // unchanged.
        Utils.openByUrl(mContext, url, name);
    }

    @Override
    public void initView(View view) {
        // The hosting activity serves as the context for every later request, intent, toast and
        // preferences read.
        mContext = getActivity();
        tjAdapter = new IndexForYouAdapter(forMeList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvFormeTj.setLayoutManager(manager);
        // getHeader must run before setContent and getTab, because both use views found in the
        // header.
        getHeader();
        rvFormeTj.setAdapter(tjAdapter);
        //跳转
        tjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No login record opens the login screen; a relation id opens goods detail with
                // the item's id, itemid and whole bean; otherwise the Taobao login flow starts for
                // the user's uid.
                LoginBean loginData = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginData == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else if (!StringUtils.isEmpty(loginData.getVipInfoBean().getRelation_id())) {
                    Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                    intent.putExtra("id", forMeList.get(position).getId());
                    intent.putExtra("itemid", forMeList.get(position).getItemid());
                    intent.putExtra("beanitem", (Serializable) forMeList.get(position));
                    startActivity(intent);
                } else {
                    Utils.goTaoBaoLogin(mContext, loginData.getUid());
                }
            }
        });

        // getDatas starts the header request, setContent wires the listeners and shows the loading
        // dialog, and getTab fills the tab row.
        getDatas();
        setContent();
        getTab();

    }


    private void getHeader() {
        // The header is inflated with no parent, and its child views are then looked up through
        // getHeaderLayout.
        tjAdapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.fragment_index_header, null));
        bannerContainer = tjAdapter.getHeaderLayout().findViewById(R.id.bannerContainer);
        llfist = tjAdapter.getHeaderLayout().findViewById(R.id.llfist);
        dynamicSoreView = tjAdapter.getHeaderLayout().findViewById(R.id.dynamicSoreView);
        comTablayout = tjAdapter.getHeaderLayout().findViewById(R.id.com_tablayout);
    }

    @SuppressLint("NewApi")
    private void setContent() {
        iv_goTop.setOnClickListener(this);
        // height is the sum of the icon area's and llfist's heights at the moment setContent runs.
        height = dynamicSoreView.getHeight();
        height = height + llfist.getHeight();
        iv_banner_bg = getActivity().findViewById(R.id.iv_banner_bg);
        tv_home_strategy = getActivity().findViewById(R.id.tv_home_strategy);
        tv_home_banner = getActivity().findViewById(R.id.tv_home_banner);
        rl_strategy = getActivity().findViewById(R.id.rl_strategy);

        //下拉刷新数据
        refresh.setOnRefreshListener(new OnRefreshListener() {
            // The indicator is told to close after 1500 ms whatever the replies do; then the
            // header and page 1 are both requested again.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                //防止数据不刷新
                refresh.finishRefresh(1500);
                getDatas();

                // forMeList is emptied and the adapter notified before page goes back to 1, so the
                // reload starts from an empty list.
                forMeList.clear();
                tjAdapter.notifyDataSetChanged();
                page = 1;
                getTuijian(page);
            }
        });
        // SmartRefreshLayout's own load-more is off; paging comes only from the adapter's
        // load-more listener.
        refresh.setEnableLoadMore(false);
        // With a preload number of 3, the adapter asks for more when the user scrolls to within 3
        // items of the end.
        tjAdapter.setPreLoadNumber(3);
        //上拉加载
        tjAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page moves before the request is sent; if that page fails while still current it
                // is rolled back, so the next load-more asks for it again, e.g. 2 to 3, an error
                // for 3, back to 2, then 3 on the next scroll.
                page++;
                getTuijian(page);
            }
        }, rvFormeTj);
        rvFormeTj.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int strategyHight = 88;
            int numberHigh = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int high = rvFormeTj.computeVerticalScrollOffset();
                //滚动超过800显示回到顶部按钮
                if (800 >= high) {
                    iv_goTop.setVisibility(View.GONE);
                }
                // At an offset of exactly 800 both checks match and this one runs last, so the
                // button shows: 799 hides it, while 800 and 801 show it.
                if (800 <= high) {
                    iv_goTop.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only Picasso requests tagged "PhotoTag" are paused while the list moves and
                // resumed when it comes to rest.
                Picasso picasso = Picasso.with(mContext);
                // 停止滚动，继续加载图片
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    picasso.resumeTag("PhotoTag");
                }
                // 否则暂停加载图片
                else {
                    picasso.pauseTag("PhotoTag");
                }
            }
        });
        // Shown once at start-up and closed by the first hideLoading from a header or list reply.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
    }


    @Override
    public void onResume() {
        super.onResume();
        isMonitor = true;
        // Example: the app opens logged out, so isFirst becomes true; after login the next resume
        // auto-refreshes once and clears isFirst, and the relation id follows the same pattern
        // through isRelation.
        LoginBean loginBean1 = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        if (loginBean1 != null && isFirst) {
            refresh.autoRefresh();
            isFirst = false;
        } else if (loginBean1 == null) {
            isFirst = true;
        }
        //淘宝登陆后多刷新一次
        if (loginBean1 != null && loginBean1.getVipInfoBean() != null) {
            if (!StringUtils.isEmpty(loginBean1.getVipInfoBean().getRelation_id()) && isRelation) {
                refresh.autoRefresh();
                isRelation = false;
            } else if (StringUtils.isEmpty(loginBean1.getVipInfoBean().getRelation_id())) {
                isRelation = true;
            }
        }
    }

    /**
     * 加载tab列表
     */
    private void getTab() {
        // Tabs carry only titles; selecting one shows its title as a toast and reselecting does
        // nothing.
        titleList.add(new CustomTab("热门"));
        titleList.add(new CustomTab("购物"));
        titleList.add(new CustomTab("购物"));
        titleList.add(new CustomTab("购物"));
        titleList.add(new CustomTab("购物"));
        comTablayout.setTabData(titleList);
        comTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showToast(titleList.get(position).getTabTitle());
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * banner动态轮播图加载
     */
    private void getBannerSteing() {
        // Rebuilt in aeraAdBeanList's order so that position n in the banner is ad n.
        images.clear();
        for (int i = 0; i < aeraAdBeanList.size(); i++) {
            images.add(aeraAdBeanList.get(i).getAd_img_url());
        }
        //设置轮播图
        bannerContainer.setData(images, null);
        bannerContainer.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                GlideUtils.showPicasso(mContext, images.get(position), (ImageView) view);
            }
        });

        bannerContainer.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The login record is re-read on every tap, and setBannerClick's default branch
                // uses the value stored here.
                loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginBean == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    setBannerClick(position);
                }
            }
        });
        // Outline clipping exists from API 21 on, so older devices show the banner with square
        // corners; the radius is 16 pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bannerContainer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // 设置圆角半径
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16.0f);
                }
            });
            // 设置view可裁切
            bannerContainer.setClipToOutline(true);
        }
    }

    private void setBannerClick(int position) {
        // Dispatch by position_id: 5 opens PrivacyActivity and 6 opens HomeImageGoActivity, each
        // with the ad URL and name; 7 hands the URL to any app that can view it; 10 opens the
        // reward screen only for the exact keyword; any other id takes the Taobao path.
        switch (aeraAdBeanList.get(position).getPosition_id()) {
            case 5:
                Intent intent = new Intent(mContext, PrivacyActivity.class);
                intent.putExtra("url", aeraAdBeanList.get(position).getAd_url());
                intent.putExtra("titlename", aeraAdBeanList.get(position).getAd_name());
                startActivity(intent);
                break;
            case 6:
                intent = new Intent(mContext, HomeImageGoActivity.class);
                intent.putExtra("url", aeraAdBeanList.get(position).getAd_url());
                intent.putExtra("ad_name", aeraAdBeanList.get(position).getAd_name());
                startActivity(intent);
                break;
            case 7:
                Uri uri = Uri.parse(aeraAdBeanList.get(position).getAd_url());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case 10:
                if ("shangjinjihua".equals(aeraAdBeanList.get(position).getAd_url())) {
                    startActivity(new Intent(mContext, MoneyRewardHomeActivity.class));
                }
                break;
            default:
                // With a relation id, only URLs containing "http" are opened and other ads are
                // ignored; without one the Taobao login flow starts.
                if (!StringUtils.isEmpty(loginBean.getVipInfoBean().getRelation_id())) {
                    if (aeraAdBeanList.get(position).getAd_url().contains("http")) {
                        goTaobaoYHQ(aeraAdBeanList.get(position).getAd_url(), "ha");
                    }
                } else {
                    //如果没有连接服务号，去login登陆
                    Utils.goTaoBaoLogin(mContext, loginBean.getUid());
                }
                break;
        }
    }

    /**
     * 数据瀑布流接口
     */
    private void getTuijian(int page) {
        // Asks for 20 items per page of type coupon_foryo; the page is sent as a decimal string.
        HashMap<String, String> params = new HashMap<>();
        params.put("googs_type", "coupon_foryo");
        params.put("page", page + "");
        params.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.GOODSLIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Runs before every check, so the refresh indicator closes for every
                // transport-level success, including replies that are then dropped.
                refresh.finishRefresh();
                // A load-more reply that a refresh overtook is dropped, not added after the
                // reloaded pages.
                if (page > IndexFragemnt.this.page) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("TimeRobberyBean", json, "为你推荐");
                    try {
                        BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                        }.getType());
                        // If Utils.checkData rejects the reply and it is for the current later
                        // page, page rolls back and load-more shows its failure state.
                        if (Utils.checkData(mContext, baseResponse)) {
                            // A non-200 code or empty data ends load-more, meaning no more pages,
                            // and closes the dialog.
                            if (baseResponse.getCode() == 200 && baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                                // Items 4 and 8 of every page, when present, are switched to item
                                // type 2, so each page lays out those two rows differently from the others.
                                if (baseResponse.getData().size() > 4) {
                                    baseResponse.getData().get(4).setItem_type(2);
                                }
                                if (baseResponse.getData().size() > 8) {
                                    baseResponse.getData().get(8).setItem_type(2);
                                }
                                // Page 1 replaces forMeList: a refresh asks for it twice, once
                                // directly and once from updateUI.
                                if (page == 1) {
                                    forMeList.clear();
                                    forMeList.addAll(baseResponse.getData());
                                } else {
                                    list.clear();
                                    list.addAll(baseResponse.getData());
                                }
                                // A good parse resets the retry counter, so the next parse failure
                                // gets the full retry budget.
                                isnum = 0;
                                Message message = new Message();
                                message.what = 2;
                                mHandler.sendMessage(message);
                                // Marks this load-more as done so the adapter can ask for the next
                                // page.
                                tjAdapter.loadMoreComplete();
                            } else {
                                hideLoading();
                                tjAdapter.loadMoreEnd();
                            }
                        } else if (page > 1 && IndexFragemnt.this.page == page) {
                            IndexFragemnt.this.page--;
                            tjAdapter.loadMoreFail();
                        }
                    } catch (Exception e) {
                        // Parse failures retry the same page while isnum is 0 to 3, which is four
                        // retries; the fifth failure in a row rolls page back if it is still
                        // current.
                        hideLoading();
                        //解析失败时重试
                        if (isnum <= 3) {
                            getTuijian(page);
                            System.out.println("打印" + isnum);
                            isnum++;
                        } else if (page > 1 && IndexFragemnt.this.page == page) {
                            IndexFragemnt.this.page--;
                            tjAdapter.loadMoreFail();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport errors show a toast, close the dialog and roll back a later page only
                // if it is still current, e.g. an error for page 3 while page is 3 sets it to 2.
                LogUtils.printJson("TimeRobberyBean", response.getException().getMessage(), "为你推荐");
                showToast(getResources().getString(R.string.net_error));
                hideLoading();
                if (page > 1 && IndexFragemnt.this.page == page) {
                    IndexFragemnt.this.page--;
                    tjAdapter.loadMoreFail();
                }
            }
        });
    }


    /**
     * One counter shared by all getTuijian calls, reset only by a good parse.
     */
    private int isnum = 0;

    /**
     * 刷新精选数据
     */
    private void getDatas() {
        // The header request sends no parameters.
        HashMap<String, String> params = new HashMap<>();
        //获取精选
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.OPHOMEINDEX, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("JXuanCallbackBean", json, "今日精选");
                    try {
                        BaseResponse<JXuanCallbackBean> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<JXuanCallbackBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            // The reply is stored in fields that updateUI reads when the handler
                            // delivers message 0.
                            jXuanCallbackBean = baseResponse.getData();
                            aeraIcons = baseResponse.getData().getAera_icon();
                            Message message = new Message();
                            message.what = 0;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        // If the header cannot be parsed, the header keeps its old content but the
                        // list is still requested for the current page.
                        hideLoading();
                        getTuijian(page);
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

    private void getLocationUrl(String iconId) {

        HashMap<String, String> params = new HashMap<>();
        // Coordinates come from the values stored in Const by location; icon_id tells the server
        // which icon's link to return.
        params.put("latitude", Const.LATITUDE + "");
        params.put("longitude", Const.LONGITUDE + "");
        params.put("icon_id", iconId);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.LOCATION, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "易加油");
                    try {
                        BaseResponse<StringDateBean> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            //跳转详情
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

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // ll_more switches HomeActivity to tab 4, rl_hot opens the common list with an empty
        // material id, scircle_img goes through the same login and relation checks as banners, and
        // iv_goTop scrolls to the top.
        switch (v.getId()) {
            case R.id.ll_more:
                ((HomeActivity) getActivity()).selectTab(4);
                break;
            case R.id.rl_hot:
                Intent intent = new Intent(mContext, HomeCommomListActivity.class);
                intent.putExtra("material_id", "");
                intent.putExtra("icon_name", "超级爆款");
                startActivity(intent);
                break;
            case R.id.scircle_img:
                loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginBean == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else if (!StringUtils.isEmpty(loginBean.getVipInfoBean().getRelation_id())) {
                    // Reads jXuanCallbackBean, so it depends on header data having arrived.
                    goTaobaoYHQ(jXuanCallbackBean.getAera_single_ad().getAd_url(), "ha");
                } else {
                    //如果没有连接服务号，去login登陆
                    Utils.goTaoBaoLogin(mContext, loginBean.getUid());
                }
                break;
            case R.id.iv_goTop:
                // Posting the scroll lets it run after any pending layout pass of the list.
                rvFormeTj.post(new Runnable() {
                    @Override
                    public void run() {
                        rvFormeTj.scrollToPosition(0);
                    }
                });
                break;
        }
    }

    /**
     * 图标分页的跳转
     */
    @Override
    public void setGridView(View view, final int type, List list) {
        // Each page view supplies its own GridView; dynamicSoreView sets its column count.
        GridView gridView = view.findViewById(R.id.gridView);
        dynamicSoreView.setNumColumns(gridView);
        gridView.setAdapter(new SortButtonAdapter(mContext, list));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //每页10个，使用type*10+position即可
                int value = type * 10 + position;
                // Example: a tap on position 3 of page type 1 gives value 13, which is aeraIcons
                // index 13.
                loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                Intent intent;
                // Dispatch on icon_type: 1 opens a coupon link via Taobao, 2 does nothing, 3 opens
                // an activity list, 4 opens a link or, for id 18, runs the location flow, 5 opens
                // a platform by keyword, 6 opens a mini-program, 7 opens an in-app web page;
                // unmatched types do nothing.
                switch (aeraIcons.get(value).getIcon_type()) {
                    case "1"://跳转领券
                        if (loginBean == null) {
                            startActivity(new Intent(mContext, NewLoginActivity.class));
                        } else if (!StringUtils.isEmpty(loginBean.getVipInfoBean().getRelation_id())) {
                            goTaobaoYHQ(aeraIcons.get(value).getIcon_text(), "ha");
                        } else {
                            //如果没有连接服务号，去login登陆
                            Utils.goTaoBaoLogin(mContext, loginBean.getUid());
                        }
                        break;
                    case "2":

                        break;
                    case "3"://活动跳转

                        intent = new Intent(mContext, HomeCommomListActivity.class);
                        intent.putExtra("material_id", aeraIcons.get(value).getIcon_text());
                        intent.putExtra("icon_name", aeraIcons.get(value).getIcon_name());
                        startActivity(intent);
                        break;
                    case "4":
                        if (loginBean == null) {
                            startActivity(new Intent(mContext, NewLoginActivity.class));
                        } else {
                            //id为18的需要定位，其余直接打开链接
                            if ("18".equals(aeraIcons.get(value).getId())) {
                                // The icon id "18" is passed as isoil, so after a location fix
                                // getLocation takes the non-tuanyou branch and fetches the link
                                // through getLocationUrl.
                                quanxian(value, aeraIcons.get(value).getId());
                            } else {
                                Uri uri = Uri.parse(aeraIcons.get(value).getIcon_text());
                                intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        }

                        break;
                    case "5"://公共跳转
                        // Keywords must match exactly and unknown ones are ignored; only tuanyou
                        // and jipiao require a login record here.
                        switch (aeraIcons.get(value).getIcon_text()) {
                            case "pinduoduo"://拼多多跳转
                                startActivity(new Intent(mContext, PinHomeActivity.class));
                                break;
                            case "tuanyou"://团油
                                if (loginBean == null) {
                                    startActivity(new Intent(mContext, NewLoginActivity.class));
                                } else {
                                    // Passing "tuanyou" makes getLocation open OilHomeActivity
                                    // once a location is available.
                                    quanxian(value, aeraIcons.get(value).getIcon_text());
                                }
                                break;
                            case "jipiao"://机票
                                if (loginBean == null) {
                                    startActivity(new Intent(mContext, NewLoginActivity.class));
                                } else {
                                    startActivity(new Intent(mContext, PlaneHomeActivity.class));
                                }
                                break;
                            case "jingdong":
                                startActivity(new Intent(mContext, JdHomeActivity.class));
                                break;
                            case "weipinhui":
                                startActivity(new Intent(mContext, WphHomeActivity.class));
                                break;
                            case "suning":
                                startActivity(new Intent(mContext, SuNingHomeActivity.class));
                                break;
                            case "精典商城":
                                startActivity(new Intent(mContext, MyShopActivity.class));
                                break;
                            default:
                                break;
                        }
                        break;
                    case "6": //调用小程序
                        openMiniApp(aeraIcons.get(value).getIcon_text());
                        break;
                    case "7":
                        if (loginBean == null) {
                            startActivity(new Intent(mContext, NewLoginActivity.class));
                        } else {
                            // The icon name "爱彼迎" selects PrivacyActivity and any other name
                            // selects TXWebViewActivity; both get the same url and titlename
                            // extras.
                            intent = new Intent(mContext, "爱彼迎".equals(aeraIcons.get(value).getIcon_name()) ? PrivacyActivity.class : TXWebViewActivity.class);
                            intent.putExtra("url", aeraIcons.get(value).getIcon_text());
                            intent.putExtra("titlename", aeraIcons.get(value).getIcon_name());
                            startActivity(intent);
                        }
                        break;
                }

            }
        });
    }

    /**
     * Location runs asynchronously. The result is checked once, 2 s later, through the values
     * stored in Const. If no positive latitude has arrived by then, neither branch runs and the
     * dialog is closed.
     */
    private void getLocation(int value, String isoil) {
        showLoading("获取地理位置...");
        // 启动定位
        bdLocationUtils = new BDLocationUtils(mContext, 0);
        bdLocationUtils.doLocation();
        bdLocationUtils.mLocationClient.start();
        // 延时获取定位结果
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // For tuanyou the oil screen opens and the dialog closes here; otherwise
                // getLocationUrl runs, and its reply closes the dialog.
                if (Const.LATITUDE > 0 && !"4.9E-324".equals(String.valueOf(Const.LATITUDE))) {
                    if ("tuanyou".equals(isoil)) {
                        startActivity(new Intent(mContext, OilHomeActivity.class));
                        hideLoading();
                    } else {
                        getLocationUrl(aeraIcons.get(value).getId());
                    }
                } else {
                    hideLoading();
                }
            }
        }, 2000);
    }

    //判断GPS与定位权限
    public void quanxian(int value, String isoil) {
        //获取位置管理服务
        lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

        // With GPS on, the fine-location permission decides between asking for it and locating
        // now; with GPS off, a toast appears and the system location settings open.
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            int hasLocationPermission = ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                Log.e("BRG", "没有权限");
                // Request code 200 is the one matched in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
            } else {
                Log.e("BRG", "有权限");
                getLocation(value, isoil);
            }
        } else {
            Log.e("BRG", "系统检测到未开启GPS定位服务");
            Toast.makeText(mContext, "系统检测到未开启GPS定位服务", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Opens the system location-source settings screen with request code 1315.
            startActivityForResult(intent, 1315);
        }


    }

    private BDLocationUtils bdLocationUtils;
    private LocationManager lm;

    private void openMiniApp(String id) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The mini-program id comes from the icon's text; the release build is launched through
        // the app-wide API instance.
        req.userName = id;//小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//拉起小程序的类型
        TorsavelApp.api.sendReq(req);
    }

    /**
     * banner暂停/开启
     */
    @Override
    public void onStart() {
        super.onStart();
        // Starts the banner autoplay and the ticker animation, which onStop stops again.
        bannerContainer.startAutoPlay();
        tv_home_banner.startViewAnimator();
    }

    @Override
    public void onStop() {
        super.onStop();
        isMonitor = false;
        bannerContainer.stopAutoPlay();
        tv_home_banner.stopViewAnimator();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as after an interrupted request, is skipped; only a denial
        // is reported, as a toast.
        if (requestCode == 200 && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(mContext, "未开启定位权限，请手动到设置去开去权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //返回一个Unbinder值（进行解绑），注意这里的this不能使用getActivity()
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_indexr_layout;
    }

    /**
     * Text-only tab entry for CommonTabLayout; both icon ids are 0.
     */
    class CustomTab implements CustomTabEntity {
        String tabTitle;

        public CustomTab(String tabTitle) {
            this.tabTitle = tabTitle;
        }

        @Override
        public String getTabTitle() {
            return tabTitle;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }

        public void setTabTitle(String tabTitle) {
            this.tabTitle = tabTitle;
        }
    }
}
