/*
 * Shows a two-column, paged product grid for the position and icon given in the launching intent,
 * with four sort and filter tabs, pull-to-refresh and load-more. Every fetch goes through
 * initData, which posts the current filter fields with the page number and a page size of 20. On
 * success the callback either replaces the grid's rows (page 1) or stages the new page in list,
 * then sends message 1 so mHandler runs updateForMe to push the rows into the adapter. Tab taps
 * call resetTab to clear all filters and scroll to the top, set their own filter, and restart at
 * page 1. Starting at page 1 begins a new request generation, so late replies from an older sort
 * or refresh are dropped.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.YxShopListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;

/**
 * @explain 商品列表
 */
public class YShopListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The annotated view fields are filled by ButterKnife.bind(this) in onCreate, through
     * YShopListActivity_ViewBinding.
     */
    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tab_comprehensive)
    TextView tabComprehensive;
    @BindView(R.id.tab_new)
    TextView tabNew;
    @BindView(R.id.tab_sales)
    TextView tabSales;
    @BindView(R.id.tab_price)
    TextView tabPrice;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    private Context mContext;
    @BindView(R.id.iv_head_image)
    ImageView ivHeadImage;
    /**
     * Built over foryouList; item clicks read the gid from foryouList by position, so that list
     * must stay in the same order as the rows shown.
     */
    private YxShopListAdapter adapter;
    private String goods_type_id = "";
    /**
     * Page sent with the next request: set back to 1 by refresh and by every tab, raised by load
     * more, and lowered again by onError when a load-more request fails.
     */
    private int page = 1;
    /**
     * Generation counter raised once per page-1 request. Each callback keeps the value it was sent
     * with and ignores its reply once a newer page-1 request exists. For example, the Price reply
     * sent under gen 3 is dropped if Sales is tapped first and makes gen 4.
     */
    private int requestGen = 0;
    int priceSortState = 1;//价格排序   1升序  2降序
    /**
     * These four come from the launching intent in initView: goods_position_id and icon_text go
     * into every list request, title_text becomes the title, and an empty cover_image hides the
     * header image.
     */
    private String goods_position_id = "";
    private String icon_text = "";
    private String title_text = "";
    private String cover_image = "";
    private String type_price = "";//价格排序  asc：升序 desc:降序
    private String is_new = "";//是否新品
    private String type_sales = "";//销量排序   desc 降序

    private int totalDy;
    private int height;

    /**
     * foryouList is the adapter's data passed at construction and is filled directly by page-1
     * replies; list is emptied on each later-page reply so it holds only that page's rows for
     * updateForMe to append.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> foryouList = new ArrayList<>();
    private List<MyshopHomeBean.AreaGoogsForyouListBean> list = new ArrayList<>();


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mContext = this;
        goods_position_id = getIntent().getStringExtra("goods_position_id");
        icon_text = getIntent().getStringExtra("icon_text");
        title_text = getIntent().getStringExtra("title_text");
        cover_image = getIntent().getStringExtra("cover_image");
        // The grid has two columns, with SpaceItemDecoration spacing of 20 between cells.
        final GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerview.addItemDecoration(new SpaceItemDecoration(20, false));
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(manager);
        adapter = new YxShopListAdapter(R.layout.item_yx_shop, foryouList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the gid of the item at the clicked position in
                // foryouList.
                startActivity(new Intent(mContext, YShopDetailsActivity.class)
                        .putExtra("gid", foryouList.get(position).getGid()));
            }
        });

        // The first load has page 1 and no filters, so the comprehensive tab is highlighted to
        // match.
        initData();
        tabComprehensive.setBackgroundResource(R.drawable.orangebg);

        // If no cover image was passed, the header image is removed from the layout instead of
        // being left blank.
        if (!StringUtils.isEmpty(cover_image)) {
            GlideUtils.showImg(mContext, cover_image, ivHeadImage);
        } else {
            ivHeadImage.setVisibility(View.GONE);

        }
    }


    @Override
    protected void setcontent() {
        title_textview.setText(title_text);
        title_left_back.setOnClickListener(this);
        llEmpty.setVisibility(View.GONE);
        tabComprehensive.setOnClickListener(this);
        tabSales.setOnClickListener(this);
        tabPrice.setOnClickListener(this);
        tabNew.setOnClickListener(this);
        //下拉刷新，上拉加载更多
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The pull animation ends after 1.5 s whatever the reply. Setting page to 1 makes
                // initData start a new generation, so the reply replaces the grid.
                refresh.finishRefresh(1500);
                page = 1;
                initData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Page is raised before the request is sent; if the request fails, onError lowers
                // it so the next pull asks for the same page.
                refresh.finishLoadMore(1500);
                page++;
                initData();
            }
        });


    }

    private void initData() {
        // Only page-1 requests start a new generation. A load-more shares the generation of the
        // query it extends, so it is also dropped if a tab is tapped while it is pending.
        if (page == 1) {
            requestGen++;
        }
        // Captured now because page and requestGen can change before the callback runs.
        final int gen = requestGen;
        final int reqPage = page;

        HashMap<String, String> req = new HashMap<>();
        req.put("goods_position_id", goods_position_id);
        req.put("icon_text", icon_text);
        req.put("type_price", type_price);
        req.put("is_new", is_new);
        req.put("type_sales", type_sales);
        req.put("page", page + "");
        req.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXGOODSLIST, req, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // A reply for an earlier sort or refresh, and unsuccessful or empty responses,
                // return here with only the loading indicator hidden.
                if (gen != requestGen) return;
                if (!response.isSuccessful()) return;
                if (response.body() == null) return;
                String data = response.body().toString();
                LogUtils.printJson("->", data, "商城列表");
                try {
                    Gson gson = new Gson();
                    BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>> baseResponse = gson.fromJson(data, new TypeToken<BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>>>() {
                    }.getType());
                    // A page-1 reply clears foryouList and refreshes the adapter straight away, so
                    // an error code or empty result leaves an empty grid instead of the previous
                    // query's rows.
                    if (page == 1) {
                        foryouList.clear();
                        adapter.notifyDataSetChanged();

                    } else {
                        // A later-page reply first empties list so that only this page's rows get
                        // appended.
                        list.clear();
                    }
                    // Rows count only when the code is 200 and the data is a non-empty list. Page
                    // 1 also goes into foryouList, and every page goes into list, which
                    // updateForMe uses only for pages above 1.
                    if (baseResponse.getCode() == 200 && baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                        if (page == 1) {
                            foryouList.addAll(baseResponse.getData());
                        }
                        list.addAll(baseResponse.getData());
                        // The adapter update is handed to mHandler as message what = 1 instead of
                        // being done here.
                        Message message = new Message();
                        message.what = 1;
                        mHandler.sendMessage(message);
                        adapter.loadMoreComplete();
                    } else {
                        hideLoading();
                        // Any other code, or an empty list, shows the recyclerview_empty layout as
                        // the adapter's empty view and marks load-more as finished for this query.
                        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_empty, null, false);
                        adapter.setEmptyView(emptyView);
                        adapter.loadMoreEnd();
                    }
                } catch (Exception e) {
                    // A reply that Gson can't parse also ends load-more.
                    hideLoading();
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // Undoes only the page step this request made: the request must be for a page
                // above 1, belong to the current generation, and page must not have moved since.
                // For example, load-more raises page to 3, the request fails, page goes back to 2,
                // and the next pull asks for page 3 again.
                if (page > 1 && gen == requestGen && reqPage == page) {
                    page--;
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                updateForMe(myshopHomeBean);
            }
        }
    };

    private void updateForMe(MyshopHomeBean myshopHomeBean) {
        // Page 1 gives the adapter foryouList as its whole data set; later pages append the rows
        // staged in list.
        if (page == 1) {
            adapter.setNewData(foryouList);
        } else {
            adapter.addData(list);
        }
        hideLoading();

    }

    private MyshopHomeBean myshopHomeBean;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tab_comprehensive:
                // resetTab must come first because it clears all three filter strings; the tab
                // then sets its own filter, and page 1 makes initData start a new generation.
                resetTab();
                tabComprehensive.setBackgroundResource(R.drawable.orangebg);
                page = 1;
                initData();
                break;
            case R.id.tab_sales:
                resetTab();
                tabSales.setBackgroundResource(R.drawable.orangebg);
                type_sales = "desc";
                page = 1;
                initData();
                break;
            case R.id.tab_new:
                resetTab();
                tabNew.setBackgroundResource(R.drawable.orangebg);
                is_new = "1";
                page = 1;
                initData();
                break;
            case R.id.tab_price:
                resetTab();
                tabPrice.setBackgroundResource(R.drawable.orangebg);
                // priceSortState flips on each tap and resetTab does not reset it. State 1 shows
                // selected_up, sends desc and becomes 2; state 2 shows selected_down, sends asc
                // and becomes 1. So the first tap sorts desc, the second asc, the third desc
                // again.
                if (priceSortState == 1) {
                    ischeck(R.drawable.selected_up, tabPrice);
                    type_price = "desc";
                    page = 1;
                    initData();
                    priceSortState = 2;
                } else {
                    ischeck(R.drawable.selected_down, tabPrice);
                    type_price = "asc";
                    page = 1;
                    initData();
                    priceSortState = 1;
                }
                break;
        }
    }

    /**
     * Clears every filter, greys all four tabs, puts the neutral common_updown icon back on the
     * price tab and scrolls the list to the top; the caller then highlights its own tab and sets
     * its filter.
     */
    private void resetTab() {
        type_price = "";
        is_new = "";
        type_sales = "";
        Drawable drawable = getResources().getDrawable(R.drawable.common_updown);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tabComprehensive.setBackgroundResource(R.drawable.greybg);
        tabSales.setBackgroundResource(R.drawable.greybg);
        tabPrice.setBackgroundResource(R.drawable.greybg);
        tabNew.setBackgroundResource(R.drawable.greybg);
        Drawable drawable2 = getResources().getDrawable(R.drawable.common_updown);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first, as ischeck also does.
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tabPrice.setCompoundDrawables(null, null, drawable2, null);
        totalDy = 0;
        long mDownTime = SystemClock.uptimeMillis();
        // A synthetic ACTION_CANCEL ends any touch gesture still in progress on the list before it
        // is moved back to the top.
        MotionEvent event = MotionEvent.obtain(mDownTime, mDownTime, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        recyclerview.dispatchTouchEvent(event);
        // Posted to the list's queue so the scroll runs after the current click has been handled;
        // it brings the first row back into view.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                recyclerview.scrollToPosition(0);
                recyclerview.scrollTo(0, 0);
            }
        });
    }

    /**
     * 选中的状态
     */
    public void ischeck(int id, TextView txt) {
        // Shows the given drawable at the end of txt. Bounds are set first because
        // setCompoundDrawables does not show a drawable whose bounds are empty.
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txt.setCompoundDrawables(null, null, drawable, null);
    }
}
