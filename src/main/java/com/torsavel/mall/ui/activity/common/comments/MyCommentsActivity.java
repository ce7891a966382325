/*
 * Shows a paged list of review items below a header, fetched 20 per page by a POST request, with
 * pull-to-refresh and adapter-driven load-more. The header holds an ad block and a first tab
 * strip. A second strip outside the list (tablayout2) appears once the accumulated downward scroll
 * passes the ad block's measured height, and the two strips are kept on the same tab. The shared
 * state is page, the two lists and totalDy: getListData reads page, and the refresh, load-more,
 * tab and error paths set page, or roll it back, around their calls.
 */
package com.torsavel.mall.ui.activity.common.comments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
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
import com.torsavel.mall.adapter.MyCommentsListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.SchoolPropagandaListBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class MyCommentsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tablayout2)
    TabLayout tablayout2;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_goTop)
    ImageView iv_goTop;
    private Context mContext;
    private MyCommentsListAdapter adapter;
    private LinearLayout llHeadFirst;
    private TabLayout tablayout1;
    /**
     * Current 1-based page; page 1 replaces the list shown, higher pages append to it.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter, and the holder of the first page's items.
     */
    private List<SchoolPropagandaListBean> mList = new ArrayList<>();
    /**
     * Buffer for the latest later page only; it is cleared and refilled each time a page above 1
     * arrives.
     */
    private List<SchoolPropagandaListBean> list = new ArrayList<>();
    private LinearLayout llAdvertising;
    private TextView tvGoComments;
    private RecyclerView rvImages;
    private ImageView ivGoodsImage;
    /**
     * Pixel height of the header's ad block, measured once after the first layout; it stays 0
     * until then.
     */
    private int height;
    /**
     * Running sum of -dy, so it goes negative as the list scrolls down: after 300 px down it is
     * -300, and -totalDy is the downward distance.
     */
    private int totalDy = 0;
    /**
     * handler 处理
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateForMe(mList);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Does nothing when the given list is null or empty, which also leaves the loading dialog
     * shown. On page 1 it makes the given list the adapter data. On later pages it appends the
     * field buffer this.list, which holds the latest page's items, not the parameter.
     */
    private void updateForMe(List<SchoolPropagandaListBean> list) {
        if (list != null && list.size() > 0) {
            if (page == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(this.list);
            }
            hideLoading();
        }
    }

    @Override
    protected void initView() {
        mContext = this;
        ImmersionBar.with(this).init();
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(layoutManager);
        // The adapter starts on mList, so clearing and filling mList in getListData changes what
        // it shows.
        adapter = new MyCommentsListAdapter(R.layout.my_comments_list_items, mList);
        // Must run before getTab(tablayout1) below, because getHeader is what assigns tablayout1.
        getHeader();
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_go_comments:
                        startActivity(new Intent(mContext, AddToPublishCommentsActivity.class));
                        break;
                }
            }
        });
        // Both strips get the same two tabs in the same order, which resetTab relies on to match
        // positions.
        getTab(tablayout1);
        getTab(tablayout2);
        getListData();
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_comments;
    }

    @Override
    protected void setcontent() {
        iv_goTop.setOnClickListener(this);
        titleTextview.setText("我的评价");
        titleLeftBack.setOnClickListener(this);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header after at most 1500 ms, even if the request has not
                // returned; a successful reply also closes it.
                refresh.finishRefresh(1500);
                page = 1;
                getListData();
            }
        });

        // Load-more is left to the adapter, which asks for the next page when 3 items from the
        // end.
        refresh.setEnableLoadMore(false);
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before fetching; onError moves it back if this page fails.
                page += 1;
                getListData();
            }
        }, recyclerview);

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Image loads tagged PhotoTag pause while the list moves and resume once it
                // settles.
                Picasso picasso = Picasso.with(mContext);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    picasso.resumeTag("PhotoTag");
                } else {
                    picasso.pauseTag("PhotoTag");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int scrollYDistance = recyclerview.computeVerticalScrollOffset();
                totalDy -= dy;
                // The back-to-top button shows from 800 px of scroll offset; at exactly 800 both
                // checks run and the second leaves it visible.
                if (800 >= scrollYDistance) {
                    iv_goTop.setVisibility(View.GONE);
                }
                if (800 <= scrollYDistance) {
                    iv_goTop.setVisibility(View.VISIBLE);
                }
                // The pinned strip shows once the downward distance passes the ad block's height.
                // For example, with height 400 and totalDy -450 it shows; when the two are equal
                // neither branch runs and the visibility is kept.
                if (height > 0 - totalDy) {
                    tablayout2.setVisibility(View.GONE);
                }

                if (height < 0 - totalDy) {
                    tablayout2.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void getHeader() {
        // The header is inflated with no parent, and its child views are then found through
        // getHeaderLayout.
        adapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.activity_my_comments_head, null));
        ivGoodsImage = adapter.getHeaderLayout().findViewById(R.id.iv_goods_image);
        llAdvertising = adapter.getHeaderLayout().findViewById(R.id.ll_advertising);
        tvGoComments = adapter.getHeaderLayout().findViewById(R.id.tv_go_comments);
        rvImages = adapter.getHeaderLayout().findViewById(R.id.recyclerview);
        llHeadFirst = adapter.getHeaderLayout().findViewById(R.id.ll_head_first);
        tablayout1 = adapter.getHeaderLayout().findViewById(R.id.tablayout1);
        ViewTreeObserver vto = llHeadFirst.getViewTreeObserver();
        // Heights are 0 before layout, so the ad block is measured on the first global layout
        // pass; the listener then removes itself so it runs only once.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = llAdvertising.getHeight();
                Log.e("a", "" + height);
                llHeadFirst.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    private void getTab(TabLayout tabLayout) {
        tabLayout.addTab(tabLayout.newTab().setText("全部评价"));
        tabLayout.addTab(tabLayout.newTab().setText("有图评价"));
        // Selecting a tab in either strip selects the same position in both. Re-selecting the tab
        // already chosen fires only the empty reselect callback, so the cross-selection stops
        // after one hop. Each selection reloads from page 1 and moves the list.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                resetTab(tablayout1, tab);
                resetTab(tablayout2, tab);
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
        // A rounded drawable with a 2 dp corner radius replaces the default selected-tab
        // indicator.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(SmartUtil.dp2px(2));
        tabLayout.setSelectedTabIndicator(gradientDrawable);

    }

    private void resetTab(TabLayout layout, TabLayout.Tab tab) {
        // Assumes the other strip has a tab at this position.
        layout.getTabAt(tab.getPosition()).select();
    }


    private void getListData() {
        // The blocking dialog is shown only for a first-page load; later pages rely on the
        // adapter's load-more footer.
        if (page == 1) {
            showLoading(getResources().getString(R.string.hint_dialog_loading));
        }

        // Captures the requested page so that a late reply for a page that has since changed is
        // ignored.
        final int reqPage = page;
        HashMap<String, String> params = new HashMap<>();
        params.put("material_type_id", "-1");
        params.put("material_type", "1");
        params.put("page", "" + page);
        params.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PROTYPELIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The refresh is finished before the staleness check, so the header also closes
                // for a discarded reply.
                refresh.finishRefresh();
                if (reqPage != page) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "素材类型查询");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<List<SchoolPropagandaListBean>> baseResponse =
                                gson.fromJson(json, new TypeToken<BaseResponse<List<SchoolPropagandaListBean>>>() {
                                }.getType());
                        // Page 1 clears mList and redraws at once. Later pages clear only the
                        // per-page buffer, leaving the earlier items in mList.
                        if (page == 1) {
                            mList.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            list.clear();
                        }
                        // Only code 200 with a non-empty data list counts as items. Anything else,
                        // including an empty later page, ends load-more and sets the empty layout.
                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                            if (page == 1) {
                                mList.addAll(baseResponse.getData());
                            } else {
                                list.addAll(baseResponse.getData());
                            }

                            // The adapter update is queued as message 1 for mHandler rather than
                            // called here.
                            Message msg = new Message();
                            msg.what = 1;
                            mHandler.sendMessage(msg);
                            adapter.loadMoreComplete();
                        } else {
                            hideLoading();
                            adapter.setEmptyView(R.layout.recyclerview_empty);
                            adapter.loadMoreEnd();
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
                // Only a failed later page that is still current rolls page back. For example, a
                // failing page 3 returns page to 2, so the next load-more asks for page 3 again; a
                // failed page 1 keeps page at 1.
                if (reqPage > 1 && reqPage == page) {
                    page -= 1;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through MyCommentsActivity_ViewBinding after the superclass
        // onCreate.
        ButterKnife.bind(this);
    }

    /**
     * 滚动到顶部
     */
    private void recyclerGetTop() {
        // Acts only when the pinned strip is showing. totalDy is set to height plus the header
        // strip's height so that the pinned strip stays visible. A cancel event ends any touch in
        // progress, and the jump to position 1, the first item after the header, is posted to run
        // after that.
        if (-totalDy >= height) {
            totalDy = -(height + tablayout1.getHeight());
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
            recyclerview.dispatchTouchEvent(event);
            recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    recyclerview.scrollToPosition(1);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.iv_goTop:
                // Resetting totalDy makes the downward distance 0, below height, so later scroll
                // checks hide the pinned strip.
                totalDy = 0;
                recyclerview.scrollToPosition(0);
                break;
        }
    }
}
