/*
 * Shows a group-buying home screen where a header image and category list come from one request,
 * and each category's goods are then fetched page by page into a RecyclerView. initData loads the
 * categories and posts handler message 1. That runs updateForMe, which fills two mirrored tab bars
 * and a label popup, then requests page 1 of the first category. getPropagandaData fetches pages,
 * and its message 2 runs updateList, which either replaces or appends rows. One tab bar sits in
 * the adapter header and the other is pinned, shown once the scroll distance in totalDy passes
 * height. The fields page, requestGen and position tie refresh, load-more, tabs and labels to the
 * same category.
 */
package com.torsavel.mall.ui.activity.ymyx.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.YxShopGroupListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.mvp.model.callbackbean.YxGroupHomeBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopDetailsActivity;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.JsonDealUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.popup.GroupTabPopupwindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupHomeActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.tv_my_group)
    TextView tvMyGroup;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.line_view2)
    View lineView2;
    LinearLayout llTab1;
    TextView tvOpen;
    @BindView(R.id.tablayout2)
    TabLayout tablayout2;
    @BindView(R.id.tv_open2)
    TextView tvOpen2;
    @BindView(R.id.ll_tab_2)
    LinearLayout llTab2;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    TabLayout tablayout1;
    ImageView ivTitleBg;
    @BindView(R.id.tv_home)
    TextView tvHome;
    private YxShopGroupListAdapter mMyAdapter;
    /**
     * 1-based page of the current category; refresh and tab selection reset it to 1, load-more
     * increments it, and a failed later page steps it back.
     */
    private int page = 1;
    /**
     * Bumped on every page-1 request; callbacks capture it and drop replies whose value no longer
     * matches, so a late reply from an earlier tab or refresh cannot overwrite rows.
     */
    private int requestGen = 0;
    /**
     * Running sum of negated scroll deltas, so it goes negative while scrolling down and -totalDy
     * is the distance from the top.
     */
    private int totalDy = 0;
    /**
     * Categories in tab order; tab and label indexes point into it, and refresh reloads it only
     * while it is empty.
     */
    private List<YxGroupHomeBean.AreaFightGroupTypeListBean> mdata = new ArrayList<>();
    /**
     * Rows backing the adapter; a page-1 result replaces its contents.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> mList = new ArrayList<>();
    /**
     * Holds only the latest later page, which updateList appends to the adapter.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> list = new ArrayList<>();

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_yx_group_home;
    }

    @Override
    protected void initView() {
        this.mContext = this;
        // The popup is built once, and its labels and close view are looked up here for reuse by
        // getTabPop.
        gtp = new GroupTabPopupwindow(mContext);
        labelsView = (LabelsView) gtp.getContentView().findViewById(R.id.labels);
        tvClose = (TextView) gtp.getContentView().findViewById(R.id.tv_close);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayoutManager);
        mMyAdapter = new YxShopGroupListAdapter(R.layout.item_yx_group_goods_shop, mList);
        // Must run after the adapter exists, since it adds the header and looks up the header
        // views (tablayout1, tvOpen, lineView) used later by click and tab wiring.
        getHeader();
        recyclerview.setAdapter(mMyAdapter);
        mMyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fight type 2 opens nothing; type 3 passes only the gid; other types also pass
                // the group price, fight id and a fightgroup_type of "1".
                switch (mList.get(position).getFight_type()) {
                    case 2:
                        break;
                    case 3:
                        startActivity(new Intent(mContext, YShopDetailsActivity.class).putExtra("gid", mList.get(position).getGid()));
                        break;
                    default:
                        startActivity(new Intent(mContext, YShopDetailsActivity.class).putExtra("gid", mList.get(position).getGid())
                                .putExtra("group_price", mList.get(position).getGroup_price())
                                .putExtra("fightgroup_type", "1")
                                .putExtra("fight_id", mList.get(position).getFight_id()));
                        break;
                }
            }
        });
        initData();
    }

    private void getHeader() {
        mMyAdapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.activity_yx_group_home_head, null));
        tablayout1 = mMyAdapter.getHeaderLayout().findViewById(R.id.tablayout);
        ivTitleBg = mMyAdapter.getHeaderLayout().findViewById(R.id.iv_title_bg);
        llTab1 = mMyAdapter.getHeaderLayout().findViewById(R.id.ll_tab_1);
        lineView = mMyAdapter.getHeaderLayout().findViewById(R.id.line_view);
        tvOpen = mMyAdapter.getHeaderLayout().findViewById(R.id.tv_open);
        LinearLayout ll_head_first = mMyAdapter.getHeaderLayout().findViewById(R.id.ll_head_first);
        // The image height is only known after layout, so it is read in the first global-layout
        // pass. The listener is then removed so it runs once. Example: a 200dp image leaves 170dp
        // of scroll before the pinned bar appears.
        ll_head_first.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = ivTitleBg.getHeight() - DensityUtils.dip2px(mContext, 30);
                Log.e("a",height+"");
                ll_head_first.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Popup anchor starts as the header divider and is switched by the scroll listener.
        line = lineView;
    }

    /**
     * Scroll distance in pixels at which the pinned tab bar appears; it stays 0 until the first
     * layout pass.
     */
    private int height;
    View line, lineView;

    @Override
    protected void setcontent() {
        titleLeftBack.setOnClickListener(this);
        tvOpen.setOnClickListener(this);
        tvOpen2.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        tvHome.setOnClickListener(this);
        tvMyGroup.setOnClickListener(this);
        titleTextview.setText("拼团");
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The indicator is closed after a fixed delay whether or not the reload has
                // finished.
                refresh.finishRefresh(1500);
                page = 1;
                // If the category request never succeeded, refresh retries it instead of indexing
                // an empty mdata.
                if (mdata.isEmpty()) {
                    initData();
                    return;
                }
                getPropagandaData(mdata.get(position).getGroup_type_id());
            }
        });
        // Pull-up loading on the refresh layout is off; paging comes from the adapter's load-more
        // listener instead.
        refresh.setEnableLoadMore(false);
        mMyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; a failed reply for this page decrements it
                // again.
                page++;
                getPropagandaData(mdata.get(position).getGroup_type_id());
            }
        }, recyclerview);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Image loads tagged "PhotoTag" pause during scrolling and resume once the list is
                // idle.
                Picasso picasso = Picasso.with(mContext);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    picasso.resumeTag("PhotoTag");
                } else {
                    picasso.pauseTag("PhotoTag");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                recyclerview.computeVerticalScrollOffset();
                // Example: with height 450, scrolling down 300px gives totalDy -300 and the bar
                // stays hidden; at 500px it shows and the popup anchors to lineView2. At exactly
                // 450 neither branch runs, so the previous state stays.
                totalDy -= dy;
                // Show the pinned tab bar once the header image has scrolled out of view
                if (height > (0 - totalDy)) {
                    llTab2.setVisibility(View.GONE);
                    line = lineView;
                }
                if (height < (0 - totalDy)) {
                    llTab2.setVisibility(View.VISIBLE);
                    line = lineView2;
                }
                System.out.println("高度" + height + "===" + totalDy);

            }
        });
    }


    /**
     * Adds one tab per category to the given bar and styles the first tab's text as selected,
     * reaching the tab's text view as child 1 of the tab view in the strip.
     */
    private void setTab(List<YxGroupHomeBean.AreaFightGroupTypeListBean> mdata, TabLayout tabLayout) {
        // Rebuilt on each call; both calls produce the same names.
        titleList = new ArrayList<>();
        for (int i = 0; i < mdata.size(); i++) {
            titleList.add(mdata.get(i).getGroup_type_name());
            tabLayout.addTab(tabLayout.newTab().setText(mdata.get(i).getGroup_type_name()));
        }
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(0);
        TextView textView = (TextView) tabView.getChildAt(1);
        textView.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);
        // Each bar selects the same index in both bars. Only the header bar's listener requests
        // data, so a tap on the pinned bar still causes one request through the header bar's
        // selection.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                resetTab(tablayout1, tab);
                resetTab(tablayout2, tab);
                // Shared with refresh, load-more and the label popup so they all act on this
                // category.
                position = tab.getPosition();
                if (tablayout1 == tabLayout) {
                    page = 1;
                    getPropagandaData(mdata.get(tab.getPosition()).getGroup_type_id());
                }
                // Jumps back to the top only if the list was scrolled past the header.
                recyclerGetTop();
                // Keeps the popup's highlighted label in step with the tab.
                labelsView.setSelects(new int[]{tab.getPosition()});
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The tab losing selection returns to the normal text style.
                LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
                TextView textView = (TextView) tabView.getChildAt(1);
                textView.setTextAppearance(mContext, R.style.OILTabLayoutTextNormal);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private List<String> titleList;

    /**
     * Posts the home request with no parameters. It passes the body through
     * JsonDealUtils.getNoNullValue before parsing, then hands off to the handler on success. A
     * parse failure or a network error shows the network-error toast.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.GROUPHOME, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    json = JsonDealUtils.getNoNullValue(json);
                    LogUtils.printJson("->", json, "拼团首页tab");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<YxGroupHomeBean> data = gson.fromJson(json, new TypeToken<BaseResponse<YxGroupHomeBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, data)) {
                            // Appends categories to mdata; refresh calls this method only while
                            // mdata is empty.
                            mdata.addAll(data.getData().getArea_fight_group_type_list());
                            yxGroupHomeBean = data.getData();
                            // The view work runs from the handler's message queue after this
                            // callback returns.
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
     * Set just before message 1 so updateForMe can read the header image URL.
     */
    private YxGroupHomeBean yxGroupHomeBean;

    /**
     * Posts one page of 20 rows for a category. Only a page-1 call starts a new generation and
     * shows the loading dialog, so load-more pages reuse the current generation.
     */
    private void getPropagandaData(int group_type_id) {
        if (page == 1) {
            requestGen++;
            showLoading(getResources().getString(R.string.hint_dialog_loading));
        }
        // Snapshots checked by the callbacks against the fields at reply time.
        final int gen = requestGen;
        final int reqPage = page;
        HashMap<String, String> params = new HashMap<>();
        params.put("group_type_id", "" + group_type_id);
        params.put("page", "" + page);
        params.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.GROUPHOMELITS, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A response for another page than the current one, or sent before a refresh or
                // tab switch, is dropped instead of clearing or joining the rows.
                if (gen != requestGen || reqPage != page) {
                    return;
                }
                refresh.finishRefresh();
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "拼团列表");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>> data = gson.fromJson(json, new TypeToken<BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>>>() {
                        }.getType());
                        // A page-1 reply clears the rows and notifies at once, so an empty result
                        // leaves only the header and the empty view.
                        if (page == 1) {
                            mList.clear();
                            mMyAdapter.notifyDataSetChanged();
                        } else {
                            list.clear();
                        }
                        // Any other code, a null list or an empty list is treated as the end of
                        // the data.
                        if (data.getCode() == 200 && data.getData() != null && data.getData().size() > 0) {
                            if (page == 1) {
                                llEmpty.setVisibility(View.GONE);
                                mList.addAll(data.getData());
                            } else {
                                list.addAll(data.getData());
                            }
                            // Message 2 runs updateList, which also hides the loading dialog.
                            Message message = new Message();
                            message.what = 2;
                            mHandler.sendMessage(message);
                            mMyAdapter.loadMoreComplete();
                        } else {
                            hideLoading();
                            if (page == 1) {
                                // An empty first page resets totalDy to 0 so the pinned-bar test
                                // starts from the top again.
                                totalDy = 0;
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                            mMyAdapter.loadMoreEnd();
                        }
                    } catch (Exception e) {
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
                        // Example: if page 3 fails to parse, page drops to 2, so the next
                        // load-more asks for page 3 again.
                        if (page > 1) {
                            page--;
                            mMyAdapter.loadMoreFail();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // Here the page is only reverted when the reply still matches the current page and
                // generation.
                if (page > 1 && page == reqPage && gen == requestGen) {
                    page--;
                    mMyAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Selects the same index in the given bar and applies the selected text style. Selecting a tab
     * that is already selected only fires onTabReselected, which does nothing, so the two bars'
     * listeners do not call each other without end.
     */
    private void resetTab(TabLayout tabLayout, TabLayout.Tab tab) {
        tabLayout.getTabAt(tab.getPosition()).select();
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
        TextView textView = (TextView) tabView.getChildAt(1);
        textView.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);
    }

    /**
     * Runs the category setup (1) and the row update (2) as separate queued messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateForMe();
                    break;
                case 2:
                    updateList();
                    break;
            }
        }

    };


    /**
     * Loads the header image, fills both bars and the popup labels from mdata, and then requests
     * page 1 of the first category.
     */
    private void updateForMe() {
        GlideUtils.showImg(mContext, yxGroupHomeBean.getArea_header_info().getAd_img_url(), ivTitleBg);
        setTab(mdata, tablayout1);
        setTab(mdata, tablayout2);
        List<String> labelList = new ArrayList<>();
        for (int i = 0; i < mdata.size(); i++) {
            labelList.add(mdata.get(i).getGroup_type_name());
        }
        labelsView.setLabels(labelList);
        getPropagandaData(mdata.get(0).getGroup_type_id());

    }

    /**
     * Page 1 makes mList the adapter's data, while later pages append the scratch list.
     */
    private void updateList() {
        if (page == 1) {
            mMyAdapter.setNewData(mList);
        } else {
            mMyAdapter.addData(list);
        }
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    GroupTabPopupwindow gtp;
    LabelsView labelsView;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_my_group:
                // With no stored login data, the login screen opens instead of the user's group
                // orders.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, GroupMyOrderActivity.class));
                }
                break;
            // Falls through, so both open buttons show the same popup.
            case R.id.tv_open:

            case R.id.tv_open2:
                getTabPop();
                break;

        }
    }

    /**
     * Index of the current category, written by tab selection and by label clicks.
     */
    private int position = 0;
    TextView tvClose;

    /**
     * Shows the popup below the header divider or the pinned divider, whichever the scroll
     * listener set. Its listeners are attached again on each show. A label click selects that
     * index in both bars, which loads data through the tab listener.
     */
    private void getTabPop() {
        gtp.showAsDropDown(line);
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position1) {
                position = position1;
                tablayout1.getTabAt(position1).select();
                tablayout2.getTabAt(position1).select();
                gtp.dismiss();
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gtp.dismiss();
            }
        });
    }

    private int positionItem = 0;
    /**
     * Only when the scroll distance has reached height does it reset totalDy and send a cancel
     * event to stop touch handling and flinging. It then posts the jump to the top so the jump
     * runs after the current event.
     */
    private void recyclerGetTop() {
        if (-totalDy >= height) {
            totalDy=0;
            // Cancel any ongoing fling before jumping back to the top
            long downTime = SystemClock.uptimeMillis();
            MotionEvent cancelEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
            recyclerview.dispatchTouchEvent(cancelEvent);
            recyclerview.post(new Runnable() {
                @Override
                public void run() {
                recyclerview.scrollToPosition(0);
                recyclerview.scrollTo(0, 0);
                }
            });
        }
    }
}
