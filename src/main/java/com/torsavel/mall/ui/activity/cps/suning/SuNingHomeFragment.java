/*
 * Shows a product home screen: a rounded image banner and image ad slots, both filled from one
 * home-data request, then a paged, pull-to-refresh goods list with a back-to-top button and
 * sharing to WeChat, QQ and Qzone. initView builds the list adapter and calls initData, which
 * hands the parsed JdHomeBean to the main thread as mHandler message 1. updateForMe then fills the
 * banner and slots and makes the first getListData call. Each list response is posted as message
 * 2, and updateList either replaces the data (page 1) or appends the newest page; page, forMeList
 * and list are shared across these steps. Sharing first fetches a PinShareInfoBean in initShare,
 * then opens a popup whose choice goes through getShareType to a share sender that reads that
 * stored bean.
 */
package com.torsavel.mall.ui.activity.cps.suning;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.Tencent;
import com.torsavel.mall.R;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.adapter.SuNingGoodsListAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.JdHomeBean;
import com.torsavel.mall.mvp.model.callbackbean.PinShareInfoBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.common.SearchActivity;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.home.MoneyRewardHomeActivity;
import com.torsavel.mall.ui.activity.home.ShareGoodsActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.GlideImageLoaderGoodsDetail;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PhotoUtil;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.BaseUIListener;
import com.torsavel.mall.widget.popup.AllSharePopupwindow;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SuNingHomeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.iv_goTop)
    ImageView ivGoTop;//返回顶部
    @BindView(R.id.bannerContainer)
    Banner bannerContainer;//banner容器        
    @BindView(R.id.iv_suning_space1)
    ImageView ivSuningSpace1;//图片广告位1
    @BindView(R.id.iv_suning_space2)
    ImageView ivSuningSpace2;//图片广告位2
    @BindView(R.id.iv_suning_space3)
    ImageView ivSuningSpace3;//图片广告位3
    @BindView(R.id.iv_suning_space4)
    ImageView ivSuningSpace4;//图片广告位4
    @BindView(R.id.ll_content)
    LinearLayout llContent;//线性内容
    @BindView(R.id.ll_advertising)
    LinearLayout llAdvertising;//广告容器
    /**
     * Bound header view; no code here reads it.
     */
    @BindView(R.id.ll_head_first)
    LinearLayout llHeadFirst;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Root layout used as the anchor when the share popup is shown at the bottom of the screen.
     */
    @BindView(R.id.rl_first)
    RelativeLayout rlFirst;

    /**
     * Built over forMeList itself, so clearing or filling forMeList changes what the adapter shows
     * once it is notified.
     */
    private SuNingGoodsListAdapter adapter;
    /**
     * Banner image URLs, cleared and rebuilt from jdHomeBean on each getBannerSteing call so
     * repeated calls never duplicate entries.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Stays null until initData succeeds; getList checks for null before reading it.
     */
    private JdHomeBean jdHomeBean;
    /**
     * Backing data of the list; the click handlers index it by adapter position to find the tapped
     * item.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> forMeList = new ArrayList<>();
    /**
     * Holds only the newest page after page 1, so updateList can append exactly that page to the
     * adapter.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> list = new ArrayList<>();

    /**
     * Goods type id from the fragment arguments, sent as goods_type_id on every list request;
     * stays "0" when no arguments are set.
     */
    private String isStatus = "0";
    /**
     * Set by a successful initShare reply; every share sender reads it, so none of them can run
     * before that reply.
     */
    private PinShareInfoBean shareInfoBean;
    private Context mContext;

    private String imgurl = "https://t00img.yangkeduo.com/goods/images/2019-11-26/0a90016b-f6c7-462f-ba23-8b7e6bb3d6cf.jpg";
    /**
     * One-based page of the list. Load-more increments it, refresh resets it to 1, and a failed
     * current request moves it back one.
     */
    private int page = 1;
    private int height;
    private Tencent mTencent;
    private BaseUIListener mIUiListener;

    /**
     * Stores the status under "goods_type_id", the key initView reads back into isStatus.
     */
    public static SuNingHomeFragment newInstance(String status) {
        SuNingHomeFragment newFragment = new SuNingHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goods_type_id", status);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_suning_home;
    }

    /**
     * ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, pending callbacks use getView() == null checks to avoid touching
        // released views.
        unbinder.unbind();
    }

    @Override
    public void initView(View view) {
        mContext = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            isStatus = args.getString("goods_type_id");
        }
        // The loading dialog stays up until updateList or a failure path calls hideLoading.
        showLoading(getResources().getString(R.string.hint_dialog_loading));

        //用于qq分享
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext());
        // Listener handed to both QQ and Qzone share calls.
        mIUiListener = new BaseUIListener(mContext);
        adapter = new SuNingGoodsListAdapter(R.layout.layout_item_suning_goods_list, forMeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without stored login data, a tap opens the login screen instead of the detail
                // screen.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // Passes the item itself as a Serializable extra, a fixed shop type "J" and
                    // the item id.
                    startActivity(new Intent(mContext, SearchGoodsDetailActivity.class).putExtra("beanitem", (Serializable) forMeList.get(position)).putExtra("shop_type", "J").putExtra("itemid", forMeList.get(position).getItemid()));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the share icon in a row is handled; taps on other child views are
                    // ignored.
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
        // initData only starts an asynchronous request, so setcontent still registers the
        // listeners before any response is applied.
        initData();
        setcontent();
    }

    /**
     * banner+recyclerview
     */
    protected void setcontent() {
        ivGoTop.setOnClickListener(this);
        ivSuningSpace1.setOnClickListener(this);
        ivSuningSpace2.setOnClickListener(this);
        ivSuningSpace3.setOnClickListener(this);
        ivSuningSpace4.setOnClickListener(this);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // finishRefresh(1500) closes the header after a delay even if the reply never
                // comes; a successful reply closes it sooner.
                refresh.finishRefresh(1500);
                // Resetting to page 1 makes the response replace forMeList instead of appending.
                page = 1;
                getListData();
            }
        });
        // Paging is done by the adapter's load-more footer, not by the refresh layout.
        refresh.setEnableLoadMore(false);

        // Load-more fires when the list is scrolled to within three items of its end.
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; onError moves it back if this request
                // fails.
                page++;
                getListData();
            }
        }, recyclerview);

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Offset is in pixels. Below 800 the button is hidden, above it is shown, and at
                // exactly 800 both branches run in order, so it ends up visible.
                int scrollOffset = recyclerview.computeVerticalScrollOffset();

                if (800 >= scrollOffset) {
                    ivGoTop.setVisibility(View.GONE);
                }
                if (800 <= scrollOffset) {
                    ivGoTop.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Image requests tagged "PhotoTag" are paused while the list moves and resumed
                // once it comes to rest.
                Picasso picasso = Picasso.with(mContext);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    picasso.resumeTag("PhotoTag");
                } else {
                    picasso.pauseTag("PhotoTag");
                }
            }
        });
    }

    /**
     * 重置tablayout控件
     *
     * @param mTabLayout
     * @param tab
     */
    private void resetTab(TabLayout mTabLayout, TabLayout.Tab tab) {
        // Reaches into the TabLayout's child views: the tab strip is child 0 and each tab's text
        // view is taken as child 1, then given the OIL tab text style.
        mTabLayout.getTabAt(tab.getPosition()).select();
        LinearLayout tabStrip = (LinearLayout) mTabLayout.getChildAt(0);
        LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
        TextView tabText = (TextView) tabView.getChildAt(1);
        tabText.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);
    }

    /**
     * Only called when aera_ad is non-empty; the banner position clicked later indexes the same
     * aera_ad list.
     */
    private void getBannerSteing() {
        images.clear();
        for (int i = 0; i < jdHomeBean.getAera_ad().size(); i++) {
            images.add(jdHomeBean.getAera_ad().get(i).getAd_img_url());
        }

        bannerContainer.setImageLoader(new GlideImageLoaderGoodsDetail());
        bannerContainer.setImages(images);
        // Indicator sits on the right and slides change every 4000 ms.
        bannerContainer.setIndicatorGravity(BannerConfig.RIGHT)
                .setDelayTime(4000)
                .start();
        bannerContainer.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // Only an ad with position_id 10 and ad_url "shangjinjihua" opens the reward
                    // screen; other banner taps do nothing.
                    if (jdHomeBean.getAera_ad().get(position).getPosition_id() == 10) {
                        if ("shangjinjihua".equals(jdHomeBean.getAera_ad().get(position).getAd_url())) {
                            startActivity(new Intent(mContext, MoneyRewardHomeActivity.class));
                        }
                    }
                }
            }
        });

        // Rounded 16 px clipping needs the outline API of Lollipop and later; older devices show
        // square corners.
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
     * Posts the tapped item's id, title, price and end price; a successful reply is stored in
     * shareInfoBean and opens the share popup.
     */
    private void initShare(final int position) {
        HashMap params = new HashMap<>();
        params.put("itemid", forMeList.get(position).getItemid());
        params.put("itemtitle", forMeList.get(position).getItemtitle());
        params.put("itemprice", forMeList.get(position).getItemprice());
        params.put("itemendprice", forMeList.get(position).getItemendprice());

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.JDGOODSSHARE, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printJson("->", result, "京东分享");
                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseResponse<PinShareInfoBean>>() {
                            }.getType();
                            BaseResponse baseResponse = gson.fromJson(result, type);
                            // checkData decides if the reply counts as success; otherwise no popup
                            // opens.
                            if (Utils.checkData(mContext, baseResponse)) {
                                shareInfoBean = (PinShareInfoBean) baseResponse.getData();
                                getMainShareDialogUI();
                            }
                        } catch (Exception e) {
                            // A reply that fails to parse only shows a network-error toast.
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
     * Dims the host window to 0.4 while the popup is open and restores full opacity in the dismiss
     * listener.
     */
    private void getMainShareDialogUI() {
        AllSharePopupwindow allSharePopupwindow = new AllSharePopupwindow(mContext);
        allSharePopupwindow.showAtLocation(rlFirst, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.4f);
        allSharePopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        allSharePopupwindow.setLisenter(new AllSharePopupwindow.SureOnlickLisenter() {
            @Override
            public void isGiveUp(int type) {
                // The popup's chosen type code goes straight to getShareType.
                getShareType(type);
            }
        });
    }

    /**
     * 初始化首页数据
     */
    private void initData() {
        // On success the bean is stored first and then message 1 is posted, so the handler always
        // reads the new data on the main thread.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.JDHOME, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printJson("->", result, "京东首页");
                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseResponse<JdHomeBean>>() {
                            }.getType();
                            BaseResponse baseResponse = gson.fromJson(result, type);
                            if (Utils.checkData(mContext, baseResponse)) {
                                jdHomeBean = (JdHomeBean) baseResponse.getData();
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
                            } else {
                                // When checkData fails, only the dialog is hidden; the goods list
                                // is never requested because getListData is started from
                                // updateForMe.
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
     * 初始化跟多数据集合
     */
    private void getListData() {
        // The dialog appears only for page 1; later pages use the adapter's load-more footer.
        if (page == 1) showLoading(getResources().getString(R.string.hint_dialog_loading));
        HashMap params = new HashMap<>();
        params.put("goods_type_id", "" + isStatus);
        params.put("page", "" + page);
        // Requests 20 items per page.
        params.put("limit", "20");
        // Captures the page this request asked for. If page 2 is in flight and a refresh resets
        // page to 1, the page-2 reply sees reqPage 2 != 1 and is dropped.
        final int reqPage = page;
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.JDGOODSLIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Also drops replies that arrive after the view is destroyed.
                if (getView() == null || reqPage != page) return;
                refresh.finishRefresh();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printJson("->", result, "京东商品类表");
                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                            }.getType();
                            BaseResponse baseResponse = gson.fromJson(result, type);
                            // Page 1 empties forMeList and notifies at once so the adapter never
                            // holds stale rows; later pages empty list so it holds only this
                            // reply.
                            if (page == 1) {
                                forMeList.clear();
                                adapter.notifyDataSetChanged();
                            } else {
                                list.clear();
                            }

                            // Counts as data only with code 200 and a non-empty list; an empty
                            // page shows the empty view and ends load-more.
                            if (baseResponse.getCode() == 200 && baseResponse.getData() != null && ((List<JXuanCallbackBean.TimeRobberyBean>) baseResponse.getData()).size() > 0) {
                                // Page 1 fills forMeList directly, while list holds only the
                                // newest page for updateList to append to the adapter's data.
                                if (page == 1) forMeList.addAll((List<JXuanCallbackBean.TimeRobberyBean>) baseResponse.getData());
                                list.addAll((List<JXuanCallbackBean.TimeRobberyBean>) baseResponse.getData());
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
                            // A reply that cannot be parsed also ends load-more, so no further
                            // pages are requested.
                            hideLoading();
                            adapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getView() == null) return;
                // Only a failure of the current request rolls back: if page 3 fails, page becomes
                // 2 and the next load-more asks for 3 again; page 1 stays 1.
                if (reqPage == page) {
                    hideLoading();
                    if (page > 1) page--;
                    adapter.loadMoreFail();
                }
                // The toast is shown even for a stale request's failure.
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Starts the first list request, then fills the banner when ads exist and the image slots when
     * position entries exist.
     */
    private void updateForMe(JdHomeBean homeBean) {
        getListData();
        if (homeBean.getAera_ad() != null && homeBean.getAera_ad().size() > 0) getBannerSteing();
        if (homeBean.getArea_goods_position_list() != null && homeBean.getArea_goods_position_list().size() > 0) {
            Resources res = getResources();
            for (int i = 0; i < homeBean.getArea_goods_position_list().size(); i++) {
                // Resolves ids by name in order: index 0 finds iv_suning_space1, index 3 finds
                // iv_suning_space4.
                int ivid = res.getIdentifier("iv_suning_space" + (i + 1), "id", getActivity().getPackageName());
                // The view is looked up through this fragment's root view, and slots without a
                // matching view are skipped.
                ImageView imageView = getView().findViewById(ivid);
                if (imageView == null) continue;
                // Taps on a slot reach onClick, which maps it back to the same index in getList.
                imageView.setOnClickListener(this);
                // Loads the slot image with a corner radius of 7.
                GlideUtils.showRoundCornerImg(mContext, homeBean.getArea_goods_position_list().get(i).getImg_url(), imageView, 7);
            }
        }
    }

    /**
     * Reads page when the message is handled: page 1 hands forMeList over as the adapter's data,
     * and later pages append only the newest page held in list.
     */
    private void updateList() {
        if (page == 1) {
            adapter.setNewData(forMeList);
        } else {
            adapter.addData(list);
        }
        hideLoading();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the view is destroyed are ignored.
            if (getView() == null) return;
            switch (msg.what) {
                case 1:
                    updateForMe(jdHomeBean);
                    break;
                case 2:
                    updateList();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-play runs only between onStart and onStop.
        bannerContainer.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerContainer.stopAutoPlay();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pin_search:
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("type", 2));
                break;
            case R.id.iv_goTop:
                // Posting makes the jump run after any pending layout pass of the list.
                recyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        //滑动顶部
                        recyclerview.scrollToPosition(0);
                    }
                });
                break;
            // Slots 1 to 4 map to indexes 0 to 3 of the position list.
            case R.id.iv_suning_space1:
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
        // Ignores taps before home data arrives or past the end: with three positions, slot 4 asks
        // for index 3, which is >= 3, so nothing opens.
        if (jdHomeBean == null || jdHomeBean.getArea_goods_position_list() == null
                || position >= jdHomeBean.getArea_goods_position_list().size()) {
            return;
        }
        Intent intent = new Intent(mContext, SuNingGoodsListActivity.class);
        // The selected position's elite id and title go to the goods list screen.
        intent.putExtra("elite_id", jdHomeBean.getArea_goods_position_list().get(position).getElite_id());
        intent.putExtra("icon_name", jdHomeBean.getArea_goods_position_list().get(position).getTitle());
        startActivity(intent);
    }

    /**
     * 弹框遮罩
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host activity window; 1f restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Codes 1 and 2 send to WeChat chat and timeline and need WeChat installed; 3 is QQ, 4 is
     * Qzone; any other code does nothing.
     */
    private void getShareType(int type) {
        switch (type) {
            case 1:
                if (TorsavelApp.api.isWXAppInstalled()) {
                    shareWXSceneSession();
                } else {
                    showToast("请先安装微信");
                }
                break;
            case 2:
                if (TorsavelApp.api.isWXAppInstalled()) {
                    shareWXSceneTimeline();
                } else {
                    showToast("请先安装微信");
                }
                break;
            case 3:
                shareImgToQQ();
                break;
            case 4:
                shareImgToQzone();
                break;
        }
    }

    public void shareWXSceneSession() {
        share(ShareGoodsActivity.SHARE_TYPE.Type_WXSceneSession);
    }

    public void shareWXSceneTimeline() {
        share(ShareGoodsActivity.SHARE_TYPE.Type_WXSceneTimeline);
    }

    /**
     * Runs in an AsyncTask because Glide's submit().get() blocks until the image loads; the WeChat
     * request is also sent from that worker thread.
     */
    private void share(final ShareGoodsActivity.SHARE_TYPE shareType) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bmp = null;
                try {
                    bmp = Glide.with(mContext).asBitmap().load(shareInfoBean.getItempic()).submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareInfoBean.getCouponurl();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shareInfoBean.getItemtitle();
                msg.description = shareInfoBean.getShare_info();
                // If the image failed to load, the message is still sent, only without a
                // thumbnail.
                if (bmp != null) {
                    // Scales to 100 by 100 without keeping the aspect ratio before converting to
                    // thumbnail bytes.
                    Bitmap thumb = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                    msg.thumbData = PhotoUtil.bitmapBytes(thumb, true);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // Picks the WeChat scene for the chosen share type.
                switch (shareType) {
                    case Type_WXSceneSession:
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        break;
                    case Type_WXSceneTimeline:
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        break;
                }
                TorsavelApp.api.sendReq(req);
                return bmp;
            }
        }.execute();
    }

    /**
     * Builds the QQ share bundle; the Activity cast holds because mContext is taken from
     * getActivity().
     */
    private void shareImgToQQ() {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", shareInfoBean.getItemtitle());
        bundle.putString("summary", shareInfoBean.getShare_info());
        //这条分享消息被好友点击后的跳转URL。
        bundle.putString("targetUrl", shareInfoBean.getCouponurl());
        bundle.putString("imageUrl", shareInfoBean.getItempic());
        bundle.putString("appName", "示例商城");
        mTencent.shareToQQ((Activity) mContext, bundle, mIUiListener);
    }

    /**
     * Same content as the QQ share, except Qzone takes its image as a list of URLs.
     */
    private void shareImgToQzone() {
        Bundle bundle = new Bundle();
        /** 分享类型 */
        bundle.putInt("req_type", 1);
        /** 标题 */
        bundle.putString("title", shareInfoBean.getItemtitle());
        /** 摘要 */
        bundle.putString("summary", shareInfoBean.getShare_info());
        /** 跳转URL。*/
        bundle.putString("targetUrl", shareInfoBean.getCouponurl());
        /** 图片链接ArrayList。*/
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(shareInfoBean.getItempic());
        bundle.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone((Activity) mContext, bundle, mIUiListener);
    }
}
