/*
 * Shows a category-tabbed goods listing screen. initView builds the list adapter and calls
 * initData, which fetches the home configuration; its handler message runs updateForMe, which
 * builds the tabs and the four banner images and requests the first page through getListData. Each
 * page reply is appended to forMeList and shown by updateList. Tabs, pull-to-refresh and load-more
 * all share the page, isStatus and requestGen fields, and a generation counter makes replies from
 * superseded page-1 requests get dropped. The share button fetches share info before opening a
 * popup whose choice selects the share target.
 */
package com.torsavel.mall.ui.activity.cps.taobao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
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
import com.torsavel.mall.adapter.TaobaoGoodsListAdapter;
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
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.ShareUitls;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.popup.AllSharePopupwindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：淘宝商品列表
 */
public class TaobaoHomeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.iv_goTop)
    ImageView iv_goTop;
    @BindView(R.id.iv_pin_search)
    ImageView iv_pin_search;
    @BindView(R.id.ll_head_first)
    LinearLayout llHeadFirst;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_suning_space1)
    ImageView ivSuningSpace1;
    @BindView(R.id.iv_suning_space2)
    ImageView ivSuningSpace2;
    @BindView(R.id.iv_suning_space3)
    ImageView ivSuningSpace3;
    @BindView(R.id.iv_suning_space4)
    ImageView ivSuningSpace4;
    @BindView(R.id.ll_advertising)
    LinearLayout llAdvertising;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_first)
    RelativeLayout rl_first;
    /**
     * Created in initView over forMeList, so the adapter and the click handlers read the same
     * list; setcontent dereferences it and so must run after initView.
     */
    private TaobaoGoodsListAdapter adapter;
    private List<String> images = new ArrayList<>();
    /**
     * Every loaded page of the current category, in order; cleared when a page-1 reply arrives and
     * indexed by adapter position in the click handlers.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> forMeList = new ArrayList<>();
    private List<JXuanCallbackBean.TimeRobberyBean> list = new ArrayList<>();
    private String imgurl = "https://t00img.yangkeduo.com/goods/images/2019-11-26/0a90016b-f6c7-462f-ba23-8b7e6bb3d6cf.jpg";
    /**
     * Filled by initShare's reply just before the popup opens, so getShareType always reads the
     * item last requested for sharing.
     */
    private PinShareInfoBean shareInfoBean;
    /**
     * Next page to request, starting at 1; incremented by load-more, reset to 1 by refresh and tab
     * changes, and stepped back when a later page fails.
     */
    private int page = 1;
    /**
     * Bumped only when a page-1 request starts; each request captures the value, and replies
     * carrying an older value are ignored.
     */
    private int requestGen = 0;
    /**
     * goods_type_id of the selected tab, sent with every list request; stays 0 if the home data
     * has no types.
     */
    private int isStatus;
    private int height;
    private Context mContext;
    /**
     * Home configuration from initData; holds the tab types and banner entries read by
     * updateForMe, getTab and getList.
     */
    private JdHomeBean jdHomeBean;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_taobao_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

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
     * forMeList collects every loaded page, and the item click handlers index it by adapter
     * position. On page 1 the adapter is given forMeList. On later pages forMeList already holds
     * the page just fetched, so the adapter is only notified.
     */
    private void updateList() {
        if (page == 1) {
            adapter.setNewData(forMeList);
        } else {
            adapter.notifyDataSetChanged();
        }
        hideLoading();
    }

    private void updateForMe(JdHomeBean jdHomeBean) {
        // The first type's id becomes the active category before the tabs exist, because the first
        // tab is selected as it is added, before getTab attaches its listener, so no selection
        // event loads it.
        if (jdHomeBean.getArea_goods_type_list() != null && jdHomeBean.getArea_goods_type_list().size() > 0) {
            isStatus = jdHomeBean.getArea_goods_type_list().get(0).getGoods_type_id();
            getTab(tablayout);
        }
        // Runs even with no types, in which case the request uses the current isStatus.
        getListData();

        if (jdHomeBean.getArea_goods_position_list() != null && jdHomeBean.getArea_goods_position_list().size() > 0) {
            Resources resources = getResources();
            ImageView imageView;
            for (int i = 0; i < jdHomeBean.getArea_goods_position_list().size(); i++) {
                int index = i + 1;
                // Banner views are resolved by name from the entry index, e.g. entry 0 maps to
                // iv_suning_space1 and entry 3 to iv_suning_space4.
                imageView = findViewById(resources.getIdentifier("iv_suning_space" + index, "id", getPackageName()));
                imageView.setOnClickListener(this);
                // The final argument 7 is passed as the corner radius for the rounded image.
                GlideUtils.showRoundCornerImg(mContext, jdHomeBean.getArea_goods_position_list().get(i).getImg_url(), imageView, 7);
            }
        }

    }

    @Override
    protected void initView() {
        mContext = this;
        // Status bar handling is switched off in the base class and the immersion bar library is
        // initialised instead.
        setisSetStatusBar(false);
        ImmersionBar.with(this)
                .init();
        // This dialog stays up until the first list reply or an initData failure calls
        // hideLoading.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        adapter = new TaobaoGoodsListAdapter(R.layout.layout_item_taobao_goods_list, forMeList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null saved login record means nobody is signed in, so the login screen opens
                // instead of the item detail.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // Passes the whole item as a Serializable together with a shop type of "J" and
                    // its item id.
                    startActivity(new Intent(mContext, SearchGoodsDetailActivity.class).putExtra("beanitem", (Serializable) forMeList.get(position)).putExtra("shop_type", "J").putExtra("itemid", forMeList.get(position).getItemid()));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_pin_search) {
                    if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                        startActivity(new Intent(mContext, NewLoginActivity.class));
                    } else {
                        initShare(position);
                    }


                }
            }
        });
        // Started last so the adapter and its click handlers exist before any reply can arrive.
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
        //下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Lets the refresh animation end after at most 1500 ms; the list reply also calls
                // finishRefresh.
                refresh.finishRefresh(1500);
                page = 1;
                getListData();
            }
        });
        // Paging comes from the adapter's own load-more, so the refresh layout's is turned off to
        // avoid two triggers.
        refresh.setEnableLoadMore(false);

        // Load-more fires once the list is within 3 items of its end.
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getListData();
            }
        }, recyclerview);

        //监听列表滑动状态
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                Picasso picasso = Picasso.with(mContext);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    picasso.resumeTag("PhotoTag");
                } else {
                    // Image loads tagged "PhotoTag" are paused during scrolling and resumed once
                    // the list is idle.
                    picasso.pauseTag("PhotoTag");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int recyclerviews = recyclerview.computeVerticalScrollOffset();
                // Both checks run, so at exactly 800 px the button first hides and then shows;
                // above 800 it is visible, below it is hidden.
                if (800 >= recyclerviews) {
                    iv_goTop.setVisibility(View.GONE);
                }
                if (800 <= recyclerviews) {
                    iv_goTop.setVisibility(View.VISIBLE);
                }

            }
        });
        //监听滑动状态
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is negative while the bar collapses, so negating it gives the
                // collapsed distance; from 50 px upward the compact title and search icon appear.
                i = -i;
                if (50 >= i) {
                    tvTitle.setVisibility(View.GONE);
                    iv_pin_search.setVisibility(View.GONE);
                }
                if (50 <= i) {
                    tvTitle.setVisibility(View.VISIBLE);
                    iv_pin_search.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getTab(TabLayout tablayout) {
        // One tab per goods type, in the server's order, so tab positions match list indexes in
        // the selected-tab handler.
        for (int i = 0; i < jdHomeBean.getArea_goods_type_list().size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(jdHomeBean.getArea_goods_type_list().get(i).getType_name()));
        }
        // Relies on the first child of the TabLayout being the strip of tab views and on each tab
        // view's second child being its text.
        LinearLayout tabStrip = (LinearLayout) tablayout.getChildAt(0);
        LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(0);
        TextView tabText = (TextView) tabView.getChildAt(1);
        tabText.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                resetTab(tablayout, tab);
                // A new selection switches category and restarts from page 1, which also bumps
                // requestGen in getListData.
                isStatus = jdHomeBean.getArea_goods_type_list().get(tab.getPosition()).getGoods_type_id();
                page = 1;
                getListData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the normal text style on the tab that lost selection, using the same
                // child layout as above.
                LinearLayout tabStrip = (LinearLayout) tablayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
                TextView tabText = (TextView) tabView.getChildAt(1);
                tabText.setTextAppearance(mContext, R.style.OILTabLayoutTextNormal);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Indicator gets a 2 dp corner radius converted to pixels.
        GradientDrawable indicator = new GradientDrawable();
        indicator.setCornerRadius(SmartUtil.dp2px(2));
        tablayout.setSelectedTabIndicator(indicator);
    }

    private void resetTab(TabLayout tabLayout, TabLayout.Tab tab) {
        // Selecting the already selected tab keeps the strip in step before the emphasised text
        // style is applied.
        tabLayout.getTabAt(tab.getPosition()).select();
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
        TextView tabText = (TextView) tabView.getChildAt(1);
        tabText.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);


    }


    //打开分享弹框
    private void getMainShareDialogUI() {
        AllSharePopupwindow show = new AllSharePopupwindow(mContext);
        show.showAtLocation(rl_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Background is dimmed to 40 % opacity while the popup is shown and restored to fully
        // opaque when it is dismissed.
        backgroundAlpha(0.4f);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        show.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        show.setLisenter(new AllSharePopupwindow.SureOnlickLisenter() {
            @Override
            public void isGiveUp(int type) {
                getShareType(type);

            }
        });
    }

    /**
     * 商品分享
     *
     * @param position
     */
    private void initShare(int position) {
        Map<String, String> params = new HashMap<>();
        // Sends the id, title, price and final price of the tapped item; position comes from the
        // adapter and indexes forMeList.
        params.put("itemid", forMeList.get(position).getItemid());
        params.put("itemtitle", forMeList.get(position).getItemtitle());
        params.put("itemprice", forMeList.get(position).getItemprice());
        params.put("itemendprice", forMeList.get(position).getItemendprice());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.JDGOODSSHARE, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Object body = response.body().toString();
                    LogUtils.printJson("->", body.toString(), "京东分享");
                    try {
                        BaseResponse<PinShareInfoBean> data = new Gson().fromJson(body.toString(), new TypeToken<BaseResponse<PinShareInfoBean>>() {
                        }.getType());
                        // The popup opens only when checkData accepts the reply, so shareInfoBean
                        // is set before any share choice can be made.
                        if (Utils.checkData(mContext, data)) {
                            shareInfoBean = data.getData();
                            getMainShareDialogUI();
                        }
                    } catch (Exception ex) {
                        // A reply that cannot be parsed shows the network error toast instead of
                        // the popup.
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
     * 获取所有数据
     */
    private void initData() {
        // Posted without parameters; its success path hands over to updateForMe through the
        // handler.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.JDHOME, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Object body = response.body().toString();
                    LogUtils.printJson("->", body.toString(), "京东首页");
                    try {
                        BaseResponse<JdHomeBean> data = new Gson().fromJson(body.toString(), new TypeToken<BaseResponse<JdHomeBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, data)) {
                            jdHomeBean = data.getData();
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        } else {
                            // Rejected data still dismisses the loading dialog shown in initView,
                            // since no list request will follow.
                            hideLoading();
                        }
                    } catch (Exception ex) {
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
     * 获取当前分类的商品列表
     */
    private void getListData() {
        // Only a first-page request shows the dialog and starts a new generation; later pages
        // reuse the current one.
        if (page == 1) {
            showLoading(getResources().getString(R.string.hint_dialog_loading));
            requestGen++;
        }
        final int gen = requestGen;
        Map<String, String> params = new HashMap<>();
        params.put("goods_type_id", isStatus + "");
        params.put("page", page + "");
        // Each page asks for 20 items.
        params.put("limit", "20");

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.JDGOODSLIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Called before the stale check so a pull-to-refresh spinner ends even for dropped
                // replies.
                refresh.finishRefresh();
                // A reply sent before a refresh or tab switch asked for page 1 again is dropped.
                if (gen != requestGen) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    Object body = response.body().toString();
                    LogUtils.printJson("->", body.toString(), "京东商品类表");
                    try {
                        BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> data = new Gson().fromJson(body.toString(), new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                        }.getType());
                        // Page 1 replaces the list: old items are removed and the adapter told
                        // before the new ones are appended.
                        if (page == 1) {
                            forMeList.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            list.clear();
                        }
                        // Only code 200 with at least one item counts as data; anything else ends
                        // paging, e.g. a page 3 reply with an empty list shows the empty view and
                        // stops further load-more requests.
                        if (data.getCode() == 200 && data.getData() != null && data.getData().size() > 0) {
                            forMeList.addAll(data.getData());
                            list.addAll(data.getData());
                            Message message = new Message();
                            message.what = 2;
                            mHandler.sendMessage(message);
                            // Lets the adapter issue the next load-more once the user nears the
                            // end again.
                            adapter.loadMoreComplete();
                        } else {
                            hideLoading();
                            adapter.setEmptyView(R.layout.recyclerview_empty);
                            adapter.loadMoreEnd();
                        }
                    } catch (Exception ex) {
                        hideLoading();
                        // A parse failure ends paging instead of retrying.
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                // A failed later page of the current generation undoes its increment, e.g. page 3
                // fails and page returns to 2, so a retry via loadMoreFail asks for page 3 again.
                if (page > 1 && gen == requestGen) {
                    page--;
                    adapter.loadMoreFail();
                }
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }


    /**
     * 根据点击的平台判断执行
     *
     * @param type
     */
    private void getShareType(int type) {
        // Choices 1 and 2 first check that the messaging app behind TorsavelApp.api is installed
        // and toast otherwise; 3 and 4 share directly; any other value does nothing.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pin_search:
            case R.id.rl_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.iv_goTop:
                // The scroll is posted to the list's queue so it runs after the current click
                // dispatch.
                recyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerview.scrollToPosition(0);
                    }
                });
                break;
            // The four banner images map to banner entries 0 to 3 in order.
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
        // Ignores taps before the home data arrives or when fewer entries exist, e.g. with two
        // entries a tap on the third image does nothing.
        if (jdHomeBean == null || jdHomeBean.getArea_goods_position_list() == null
                || position >= jdHomeBean.getArea_goods_position_list().size()) {
            return;
        }
        Intent intent = new Intent(mContext, SuNingGoodsListActivity.class);
        // The tapped entry's elite id and title are passed to the list screen.
        intent.putExtra("elite_id", jdHomeBean.getArea_goods_position_list().get(position).getElite_id());
        intent.putExtra("icon_name", jdHomeBean.getArea_goods_position_list().get(position).getTitle());
        startActivity(intent);
    }


    /**
     * Changes the whole window's alpha: 1f is fully opaque, smaller values dim it behind the
     * popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
