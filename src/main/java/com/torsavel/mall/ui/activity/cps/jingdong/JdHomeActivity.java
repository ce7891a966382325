/*
 * Shows a shopping-area home screen. One home request fills a scrolling list header (image banner,
 * category tabs and up to four image slots). It then loads a paged goods list for the selected
 * category into a RecyclerView. Network callbacks pass results to the main-thread handler: what 1
 * builds the header and starts the list, and what 2 pushes a page into the adapter. Refresh,
 * load-more, tab selection and scroll tracking all share page, goodsTypeId and totalDy. A second
 * tab bar mirrors the header tabs and appears once the header has scrolled away.
 */
package com.torsavel.mall.ui.activity.cps.jingdong;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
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
import com.tencent.tauth.Tencent;
import com.torsavel.mall.R;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.adapter.JdGoodsListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.JdHomeBean;
import com.torsavel.mall.mvp.model.callbackbean.PinShareInfoBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.common.SearchActivity;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.home.MoneyRewardHomeActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.GlideImageLoaderGoodsDetail;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.ShareUitls;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.BaseUIListener;
import com.torsavel.mall.widget.popup.AllSharePopupwindow;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JdHomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Banner image URLs, rebuilt from the home data's ad list each time the banner is set up.
     */
    private List<String> images = new ArrayList<>();
    Banner bannerContainer;
    private PinShareInfoBean shareInfoBean;
    /**
     * Goods for page 1; the adapter is built over this same list, so clearing or filling it
     * changes what the adapter shows.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> forMeList = new ArrayList<>();
    private JdGoodsListAdapter adapter;
    private JdHomeBean jdHomeBean;
    private Context mContext;
    /**
     * Holds only the most recent page after the first, handed to adapter.addData for appending.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> list = new ArrayList<>();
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
    private Tencent mTencent;
    private BaseUIListener mIUiListener;
    /**
     * Current list page, 1-based; refresh and tab changes reset it to 1, load-more raises it, and
     * a failed load-more lowers it back.
     */
    private int page = 1;
    private String imgurl = "https://t00img.yangkeduo.com/goods/images/2019-11-26/0a90016b-f6c7-462f-ba23-8b7e6bb3d6cf.jpg";
    TabLayout tablayout1;
    @BindView(R.id.tablayout2)
    TabLayout tablayout2;
    @BindView(R.id.ll_tablayout2)
    LinearLayout ll_tablayout2;
    /**
     * Category id sent with every list request; it starts as the first category in the home data
     * and changes on tab selection.
     */
    private int goodsTypeId;
    ImageView iv_jd_space1;
    ImageView iv_jd_space2;
    ImageView iv_jd_space3;
    ImageView iv_jd_space4;
    LinearLayout ll_head_first;
    LinearLayout ll_content;
    /**
     * Running sum of negated scroll deltas, so it is negative when scrolled down (e.g. 650 px down
     * gives -650), compared against height to show the pinned tab bar.
     */
    private int totalDy = 0;
    /**
     * Banner height plus content height of the header, measured once after the first layout; 0
     * until then.
     */
    private int height;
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
                default:
                    break;
            }
        }
    };


    /**
     * Page 1 replaces the adapter data with forMeList; any other page appends the items in list.
     * Either way the loading dialog is closed.
     */
    private void updateList() {
        if (page == 1) {
            adapter.setNewData(forMeList);
        } else {
            adapter.addData(list);
        }
        hideLoading();
    }

    /**
     * Runs once the home data arrives. It must set goodsTypeId from the first category before
     * getListData, or the first request would go out with the default id 0.
     */
    private void updateForMe(JdHomeBean jdHomeBean) {
        if (jdHomeBean.getArea_goods_type_list() != null && jdHomeBean.getArea_goods_type_list().size() > 0) {
            goodsTypeId = jdHomeBean.getArea_goods_type_list().get(0).getGoods_type_id();
        }
        getListData();
        if (jdHomeBean.getAera_ad() != null && jdHomeBean.getAera_ad().size() > 0) {
            getBannerSteing();
        }
        if (jdHomeBean.getArea_goods_type_list() != null && jdHomeBean.getArea_goods_type_list().size() > 0) {
            getTab(tablayout1);
            getTab(tablayout2);
        }
        if (jdHomeBean.getArea_goods_position_list() != null && jdHomeBean.getArea_goods_position_list().size() > 0) {
            Resources res = getResources();
            for (int i = 0; i < jdHomeBean.getArea_goods_position_list().size(); i++) {
                // Finds the slot views by built id names, e.g. i = 0 gives "iv_jd_space1". The
                // header holds iv_jd_space1 to iv_jd_space4, and onClick maps those to list
                // indexes 0 to 3.
                ImageView iv_jdspace = findViewById(res.getIdentifier("iv_jd_space" + (i + 1), "id", getPackageName()));
                iv_jdspace.setOnClickListener(this);
                GlideUtils.showRoundCornerImg(mContext, jdHomeBean.getArea_goods_position_list().get(i).getImg_url(), iv_jdspace, 7);
            }
        }
    }

    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        mTencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", mContext.getApplicationContext());

        //初始化整体列表适配器
        adapter = new JdGoodsListAdapter(R.layout.layout_item_jd_goods_list, forMeList);
        // Lays the goods list out as a vertical stack.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        getHeader();
        recyclerview.setAdapter(adapter);
        // Opening an item needs a stored login; otherwise the login screen opens. Without a login,
        // the item is passed in full together with its id and the shop type "J".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转商品详情
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, SearchGoodsDetailActivity.class)
                            .putExtra("beanitem", (Serializable) forMeList.get(position))
                            .putExtra("shop_type", "J")
                            .putExtra("itemid", forMeList.get(position).getItemid())
                    );
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the share button inside an item reacts; it fetches share info for that item
                // when logged in.
                if (view.getId() == R.id.iv_pin_search) {
                    //初始化分享信息
                    if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                        startActivity(new Intent(mContext, NewLoginActivity.class));
                    } else {
                        initShare(position);
                    }
                }
            }
        });
        initData();
    }

    @Override
    protected void setcontent() {
        iv_back.setOnClickListener(this);
        iv_pin_search.setOnClickListener(this);
        iv_goTop.setOnClickListener(this);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //刷新和请求数据
                refresh.finishRefresh(1500);
                page = 1;
                getListData();
            }
        });
        // Paging uses the adapter's load-more instead of the refresh layout's. With a pre-load
        // number of 3, the next page is asked for when the list comes within three items of its
        // end.
        refresh.setEnableLoadMore(false);
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getListData();
            }
        }, recyclerview);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Pauses image requests tagged "PhotoTag" while the list moves and resumes them
                // when it stops.
                Picasso picasso = Picasso.with(mContext);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    picasso.resumeTag("PhotoTag");
                } else {
                    picasso.pauseTag("PhotoTag");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The go-top button shows past 800 px of scroll offset; at exactly 800 both checks
                // run and the second leaves it visible.
                int scrollYDistance = recyclerview.computeVerticalScrollOffset();
                totalDy = totalDy - dy;
                if (800 >= scrollYDistance) {
                    iv_goTop.setVisibility(View.GONE);
                }
                if (800 <= scrollYDistance) {
                    iv_goTop.setVisibility(View.VISIBLE);
                }
                // The pinned tab bar shows once the scrolled distance exceeds the header height.
                // For example, with height 600 and totalDy -650, 600 < 650 shows it. At exact
                // equality neither branch changes it.
                if (height > 0 - totalDy) {
                    ll_tablayout2.setVisibility(View.GONE);
                }
                if (height < 0 - totalDy) {
                    ll_tablayout2.setVisibility(View.VISIBLE);
                }
                System.out.println("高度" + height + "===" + totalDy);
            }
        });
    }

    private void getHeader() {
        // Inflates the header layout and keeps references to its views. The slot views, banner,
        // content block and first tab bar all live inside the header, not in the activity layout.
        adapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.head_jd_home_layout, null));
        tablayout1 = adapter.getHeaderLayout().findViewById(R.id.tablayout1);
        ll_head_first = adapter.getHeaderLayout().findViewById(R.id.ll_head_first);
        iv_jd_space1 = adapter.getHeaderLayout().findViewById(R.id.iv_jd_space1);
        iv_jd_space2 = adapter.getHeaderLayout().findViewById(R.id.iv_jd_space2);
        iv_jd_space3 = adapter.getHeaderLayout().findViewById(R.id.iv_jd_space3);
        iv_jd_space4 = adapter.getHeaderLayout().findViewById(R.id.iv_jd_space4);
        ll_content = adapter.getHeaderLayout().findViewById(R.id.ll_content);
        bannerContainer = adapter.getHeaderLayout().findViewById(R.id.bannerContainer);
        // Measures the header parts after the first layout pass and then removes the listener, so
        // height is taken only once.
        ll_head_first.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = bannerContainer.getHeight() + ll_content.getHeight();
                Log.e("a", height + "");
                ll_head_first.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 得到tab
     */
    private void getTab(TabLayout tablayout) {
        // Adding tabs to an empty TabLayout selects the first one before any listener exists. Its
        // text is therefore styled by hand here, and no list load fires from tab selection at this
        // point.
        for (int i = 0; i < jdHomeBean.getArea_goods_type_list().size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(jdHomeBean.getArea_goods_type_list().get(i).getType_name()));

        }
        // Walks TabLayout's inner views: child 0 is the tab strip, and in each tab view child 1 is
        // taken as the text view.
        LinearLayout tabStrip = (LinearLayout) tablayout.getChildAt(0);
        LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(0);
        TextView tabText = (TextView) tabView.getChildAt(1);
        tabText.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);
        //监听tab
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //设置tab选中之后的样式变化
                resetTab(tablayout1, tab);
                resetTab(tablayout2, tab);
                //分类列表刷新状态
                goodsTypeId = jdHomeBean.getArea_goods_type_list().get(tab.getPosition()).getGoods_type_id();
                //分类列表重新加载数据
                page = 1;
                // resetTab selects the other bar's tab too, so both listeners run: only tablayout1's loads.
                if (tablayout == tablayout1) getListData();
                //如果当前滑动距离大于header的高度（也就是滑到头了）
                recyclerGetTop();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the normal text style on the tab that lost selection, using the same
                // view walk as above.
                LinearLayout tabStrip = (LinearLayout) tablayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
                TextView tabText = (TextView) tabView.getChildAt(1);
                tabText.setTextAppearance(mContext, R.style.OILTabLayoutTextNormal);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //指示器变化
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(SmartUtil.dp2px(2));
        tablayout.setSelectedTabIndicator(gradientDrawable);
    }

    /**
     * Selects the tab at the same position on the given bar and styles its text as selected. The
     * onTabUnselected listener handles the old tab's style.
     */
    private void resetTab(TabLayout tablayout, TabLayout.Tab tab) {
        TabLayout.Tab tabAt = tablayout.getTabAt(tab.getPosition());
        tabAt.select();
        LinearLayout tabStrip = (LinearLayout) tablayout.getChildAt(0);
        LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
        TextView tabText = (TextView) tabView.getChildAt(1);
        tabText.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);
    }

    private void getBannerSteing() {
        // Clears and refills the URL list, so calling this again does not stack old banner images.
        images.clear();
        for (int i = 0; i < jdHomeBean.getAera_ad().size(); i++) {
            images.add(jdHomeBean.getAera_ad().get(i).getAd_img_url());
        }
        //设置图片加载器
        bannerContainer.setImageLoader(new GlideImageLoaderGoodsDetail());
        //设置图片集合
        bannerContainer.setImages(images);
        //设置指示器位置（当banner模式中有指示器时）
        bannerContainer.setIndicatorGravity(BannerConfig.RIGHT);
        // Slides every 4 seconds; all settings must be applied before start().
        bannerContainer.setDelayTime(4000);
        //banner设置方法全部调用完毕时最后调用
        bannerContainer.start();
        bannerContainer.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner taps need a login. Only an ad with position id 10 whose ad_url equals
                // "shangjinjihua" opens the reward screen; other ads do nothing.
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    if (jdHomeBean.getAera_ad().get(position).getPosition_id() == 10) {
                        if ("shangjinjihua".equals(jdHomeBean.getAera_ad().get(position).getAd_url())) {
                            startActivity(new Intent(mContext, MoneyRewardHomeActivity.class));

                        }
                    }
                }
            }
        });
        //为5.0以上系统设置banner的圆角效果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clips the banner to a rounded rectangle with 16 px corners, on API 21 and above
            // only.
            bannerContainer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
                }
            });
            bannerContainer.setClipToOutline(true);
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_jd_home;
    }

    //分享的页面
    private void getMainShareDialogUI() {
        // Shows the share popup at the bottom of the root layout and dims the window to 40% while
        // it is open. The chosen target goes to getShareType.
        AllSharePopupwindow popupwindow = new AllSharePopupwindow(mContext);
        popupwindow.showAtLocation(rl_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //设置popupWindow的背景变暗
        backgroundAlpha(0.4f);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        popupwindow.setLisenter(new AllSharePopupwindow.SureOnlickLisenter() {
            @Override
            public void isGiveUp(int position) {
                getShareType(position);
            }
        });

    }

    /**
     * 初始化分享信息
     *
     * @param position
     */
    private void initShare(int position) {
        // Sends the item's id, title, original price and coupon price. On a valid reply it stores
        // shareInfoBean before opening the popup, so getShareType always reads the share info from
        // the latest successful request.
        Map<String, String> map = new HashMap<>();
        map.put("itemid", forMeList.get(position).getItemid());  //商品ID
        map.put("itemtitle", forMeList.get(position).getItemtitle());//标题
        map.put("itemprice", forMeList.get(position).getItemprice());//原价
        map.put("itemendprice", forMeList.get(position).getItemendprice());//券后价
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.JDGOODSSHARE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Parses the reply as BaseResponse of PinShareInfoBean. A parse error shows a
                // network error toast and no popup.
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printJson("->", data, "京东分享");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<PinShareInfoBean> responseBean = gson.fromJson(data, new
                                TypeToken<BaseResponse<PinShareInfoBean>>() {
                                }.getType());
                        if (Utils.checkData(mContext, responseBean)) {
                            shareInfoBean = responseBean.getData();
                            //开始弹出分享的popupwindow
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
     * 获取京东主界面data
     */
    private void initData() {
        // Fetches the home data. A valid reply is stored in jdHomeBean and handed to the handler
        // as message 1. An invalid reply, a parse error or a failed request only closes the
        // loading dialog, and the error paths also show a toast.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.JDHOME, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printJson("->", data, "京东首页");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<JdHomeBean> responseBean = gson.fromJson(data, new
                                TypeToken<BaseResponse<JdHomeBean>>() {
                                }.getType());
                        if (Utils.checkData(mContext, responseBean)) {
                            jdHomeBean = responseBean.getData();
                            // sendMessage queues the work, so updateForMe runs on the handler's
                            // main thread after this callback returns.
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


    /**
     * 获取京东商品列表
     */
    private void getListData() {
        // Only page 1 shows the loading dialog; load-more relies on the adapter's footer.
        if (page == 1) {
            showLoading(getResources().getString(R.string.hint_dialog_loading));
        }
        // Captures the page this request is for, so late replies can be matched against the
        // current page.
        final int reqPage = page;
        Map<String, String> map = new HashMap<>();
        // Requests 20 items per page for the current category.
        map.put("goods_type_id", "" + goodsTypeId);   //   分类ID
        map.put("page", page + "");
        map.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.JDGOODSLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                refresh.finishRefresh();
                // Drops replies for a page that is no longer current. For example, if page 3 is in
                // flight and a tab tap resets page to 1, the page-3 reply has reqPage 3 and is
                // ignored.
                if (reqPage != page) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printJson("->", data, "京东商品类表");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> responseBean = gson.fromJson(data, new
                                TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                                }.getType());
                        // On page 1 the shared list is emptied and the adapter told right away,
                        // before the reply is checked. A failed page-1 load therefore leaves the
                        // list empty.
                        if (page == 1) {
                            forMeList.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            list.clear();
                        }
                        // A non-200 code or an empty page shows the empty view and ends load-more,
                        // so no further pages are requested until a refresh or tab change.
                        if (responseBean.getCode() == 200 && responseBean.getData() != null && responseBean.getData().size() > 0) {
                            if (page == 1) forMeList.addAll(responseBean.getData()); // later pages reach forMeList through addData(list)
                            list.addAll(responseBean.getData());
                            Message message = new Message();
                            message.what = 2;
                            mHandler.dispatchMessage(message); // at once: a later pass would re-arm a load-more already asked for
                            adapter.loadMoreComplete();
                        } else {
                            hideLoading();
                            adapter.setEmptyView(R.layout.recyclerview_empty);
                            adapter.loadMoreEnd();
                        }
                    } catch (Exception e) {
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
                        // A parse failure on a later page steps page back and marks load-more
                        // failed, so the next attempt asks for the same page again.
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
                // A failed later page is undone only if it is still the current one. For example,
                // if page is 4 and the page-4 request fails, page returns to 3.
                if (reqPage > 1 && reqPage == page) {
                    page--;
                    adapter.loadMoreFail();
                }
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 点击分享相应位置
     *
     * @param position
     */
    //分享至的分类
    private void getShareType(int position) {
        // Positions come from the share popup. Positions 1 and 2 first check through
        // TorsavelApp.api that the target app is installed and show a toast if not. Positions 3
        // and 4 call the image share helpers directly, and any other value does nothing.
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
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        // Banner auto-play runs only while the screen is visible; onStop halts it.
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
        // Header slots 1 to 4 open the goods list for position entries 0 to 3, back closes the
        // screen and search opens search with type 2.
        switch (v.getId()) {
            case R.id.iv_jd_space1:
                getList(0);
                break;
            case R.id.iv_jd_space2:
                getList(1);
                break;
            case R.id.iv_jd_space3:
                getList(2);
                break;
            case R.id.iv_jd_space4:
                getList(3);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pin_search:
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("type", 2));
                break;
            case R.id.iv_goTop:
                // Posting the jump lets it run after pending layout work on the list.
                recyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerview.scrollToPosition(0);
                    }
                });
                break;
            default:
                break;
        }
    }

    private void getList(int i) {
        // Passes the slot's elite id and title to the goods list screen.
        Intent intent = new Intent(mContext, JdGoodsListActivity.class);
        intent.putExtra("elite_id", jdHomeBean.getArea_goods_position_list().get(i).getElite_id());
        intent.putExtra("icon_name", jdHomeBean.getArea_goods_position_list().get(i).getTitle());
        startActivity(intent);
    }

    //这里设置显示透明度
    public void backgroundAlpha(float f) {
        // Sets whole-window alpha: 0.4 dims behind the share popup, and 1 restores it.
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = f; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    //已滑过头部时，取消当前滑动并把列表滚回到第一条数据（tab所在位置）
    private void recyclerGetTop() {
        // Acts only once the header has scrolled out, e.g. with height 600 and totalDy -650. It
        // sets totalDy by hand to -(height + tab bar height), say -720, because jumping with
        // scrollToPosition does not feed a distance through onScrolled; that value keeps the
        // pinned bar shown. The synthetic cancel stops any ongoing fling. Position 1 is the first
        // goods item, since position 0 is the header.
        if (-totalDy >= height) {
            totalDy = -(height + tablayout1.getHeight());
            recyclerview.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
            recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    recyclerview.scrollToPosition(1);
                }
            });
        }
    }
}
