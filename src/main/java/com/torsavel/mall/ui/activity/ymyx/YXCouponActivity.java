/*
 * Runs a coupon center with two panes: a paged list of coupons the user can claim, and a paged
 * list of the user's own coupons filtered by status tabs. Each pane has its own list, adapter,
 * page counter and empty placeholder. The load methods POST the page and limit, parse the reply
 * with Gson into those lists, and post a message to mHandler, whose updates refresh the adapter
 * and placeholder. The shared refresh and load-more controls act on whichever pane isReceive
 * selects, and each request captures the page and filter it was sent with so late replies can be
 * recognized.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.torsavel.mall.adapter.YXCouponListAdapter;
import com.torsavel.mall.adapter.YXCouponReceiveListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.YxCouponListBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YXCouponActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    private Context mContext;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.rv_use)
    RecyclerView rv_use;
    @BindView(R.id.rv_get)
    RecyclerView rv_get;
    @BindView(R.id.tv_get_coupon)
    TextView tvGetCoupon;
    @BindView(R.id.tv_my_coupon)
    TextView tvMyCoupon;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_get)
    LinearLayout llGet;
    @BindView(R.id.ll_use)
    LinearLayout llUse;
    @BindView(R.id.ll_isgosn)
    LinearLayout llIsgosn;
    @BindView(R.id.ll_isgosn2)
    LinearLayout llIsgosn2;
    /**
     * useAdapter shows useList (own coupons) in rv_use, and getAdapter shows getList (claimable
     * coupons) in rv_get. Both adapters are built on these same list objects, which the load
     * methods clear and append to.
     */
    private YXCouponListAdapter useAdapter;
    private YXCouponReceiveListAdapter getAdapter;
    /**
     * 1-based page numbers: page is for the claimable list and page2 for the own-coupon list.
     * Refresh resets a counter to 1, load-more adds 1, and a failed load-more steps back by 1 so
     * the same page is asked for again.
     */
    private int page = 1, page2 = 1;
    private boolean isReceive = true;//默认获取优惠券
    private String is_use = "-1";//-1:全部（默认）、2:已使用，3：已过期

    private List<YxCouponListBean> useList = new ArrayList<>();
    private List<YxCouponListBean> getList = new ArrayList<>();

    /**
     * Built on the thread that constructs the activity, so its updates run on the main thread.
     * what 1 redraws the own-coupon pane, what 2 the claimable pane, and any other value is
     * ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateUI();
                    break;
                case 2:
                    updateGetUI();
                    break;
            }
        }
    };

    /**
     * With rows, hides the empty placeholder and hands getList to the adapter. With none, only
     * notifies the adapter so cleared rows disappear, and shows llIsgosn instead.
     */
    private void updateGetUI() {
        if (getList != null && getList.size() > 0) {
            llIsgosn.setVisibility(View.GONE);
            getAdapter.setNewData(getList);
        } else {
            getAdapter.notifyDataSetChanged();
            llIsgosn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as updateGetUI, applied to the own-coupon pane and its placeholder llIsgosn2.
     */
    private void updateUI() {
        if (useList != null && useList.size() > 0) {
            llIsgosn2.setVisibility(View.GONE);
            useAdapter.setNewData(useList);
        } else {
            useAdapter.notifyDataSetChanged();
            llIsgosn2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        mContext = this;

        useAdapter = new YXCouponListAdapter(R.layout.yx_item_use_coupon_list, useList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_use.setLayoutManager(mLayoutManager);
        rv_use.setAdapter(useAdapter);
        useAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        getAdapter = new YXCouponReceiveListAdapter(R.layout.yx_item_get_coupon_list, getList);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(mContext);
        mLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_get.setLayoutManager(mLayoutManager2);
        rv_get.setAdapter(getAdapter);
        // Only the tv_new_use child of a claimable row reacts: it claims that row's coupon by id.
        // position indexes getList, the list the adapter displays.
        getAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_new_use:
                        addData(getList.get(position).getCoupons_id());
                        break;
                }
            }
        });

        // Builds the tabs, then fires the first load of both panes, each at page 1.
        getTab();
        getReceiveData();
        getUseData();
    }

    @Override
    protected void setcontent() {
        titleLeftBack.setOnClickListener(this);
        tvGetCoupon.setOnClickListener(this);
        tvMyCoupon.setOnClickListener(this);
        titleTextview.setText("领劵中心");

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(1500) and finishLoadMore(1500) close the indicator after a fixed
                // delay, whether or not the request has answered by then.
                refresh.finishRefresh(1500);
                // Refresh reloads only the visible pane from page 1. The page-1 reply clears that
                // pane's list before appending.
                if (isReceive) {
                    page = 1;
                    getReceiveData();
                } else {
                    page2 = 1;
                    getUseData();
                }
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1500);
                if (isReceive) {
                    // Load-more advances the visible pane's counter before sending, so the request
                    // asks for the next page. For example, with page at 2 the request is for page
                    // 3, and a failure brings page back to 2.
                    page++;
                    getReceiveData();
                } else {
                    page2++;
                    getUseData();
                }
            }
        });
    }

    private void getTab() {
        tablayout.addTab(tablayout.newTab().setText("全部"));
        tablayout.addTab(tablayout.newTab().setText("已使用"));
        tablayout.addTab(tablayout.newTab().setText("已过期"));
        // The listener is added after the three tabs, so the first tab's automatic selection when
        // it is added does not trigger a load. initView's getUseData covers the default filter
        // instead.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0, 1 and 2 map to is_use values -1, 2 and 3. Selecting any new tab
                // restarts the own-coupon list at page 1, while reselecting the current tab does
                // nothing.
                switch (tab.getPosition()) {
                    case 0:
                        is_use = "-1";
                        break;
                    case 1:
                        is_use = "2";
                        break;
                    case 2:
                        is_use = "3";
                        break;
                }
                page2 = 1;
                getUseData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void getUseData() {
        // Captures the page and filter this request is for. The callbacks compare them with the
        // live fields to tell whether the reply is still current.
        final int reqPage = page2;
        final String isUse = is_use;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page2 + "");
        map.put("limit", "20");
        map.put("is_use", is_use);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXCOUPONLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // A reply that a refresh or a filter switch overtook is dropped, not taken as
                // page one.
                if (!isUse.equals(is_use) || reqPage > page2) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "领券中心");
                    try {
                        BaseResponse<List<YxCouponListBean>> mBaseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<List<YxCouponListBean>>>() {
                        }.getType());
                        if (Utils.checkData(mContext, mBaseResponse)) {
                            // Only a page-1 reply replaces the list; later pages append to the
                            // rows already shown.
                            if (reqPage == 1) {
                                useList.clear();
                            }
                            useList.addAll(mBaseResponse.getData());
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception mE) {
                        // A parse failure on page 1 shows the empty placeholder. On later pages
                        // the rows already shown stay and the page counter steps back.
                        hideLoading();
                        if (page2 == 1) {
                            llIsgosn2.setVisibility(View.VISIBLE);
                        } else if (reqPage == page2) {
                            page2--;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // A failed load-more lowers page2 only if this reply is for the current page and
                // filter. For example, a failed page 4 puts page2 back at 3 so the next load-more
                // retries 4; a failed page 1 stays at 1.
                if (page2 > 1 && reqPage == page2 && isUse.equals(is_use)) {
                    page2--;
                }
            }
        });
    }

    /**
     * Claims one coupon by its coupons_id. On a checked success it shows the server's message and
     * reloads the claimable list from page 1; the own-coupon pane is left as it is until it is
     * next loaded.
     */
    private void addData(String couponsId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("coupons_id", couponsId);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXCOUPONADD, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "领取优惠券");
                    try {
                        BaseResponse<List<YxCouponListBean>> mBaseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<List<YxCouponListBean>>>() {
                        }.getType());
                        if (Utils.checkData(mContext, mBaseResponse)) {
                            showToast(mBaseResponse.getMsg());
                            page = 1;
                            getReceiveData();
                        }
                    } catch (Exception mE) {
                        hideLoading();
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

    private void getReceiveData() {
        // Works like getUseData but has no filter, so only the page is captured and compared.
        final int reqPage = page;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", "20");

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXCOUPONINDEX, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // A load-more reply that a refresh or a claim's reload overtook is dropped, not
                // taken as page one.
                if (reqPage > page) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "领取优惠券");
                    try {
                        BaseResponse<List<YxCouponListBean>> mBaseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<List<YxCouponListBean>>>() {
                        }.getType());
                        if (Utils.checkData(mContext, mBaseResponse)) {
                            if (reqPage == 1) {
                                getList.clear();
                            }
                            getList.addAll(mBaseResponse.getData());
                            Message message = new Message();
                            message.what = 2;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception mE) {
                        hideLoading();
                        // On a parse failure, a page-1 load shows llIsgosn and a later page steps
                        // page back, mirroring the own-coupon list.
                        if (page == 1) {
                            llIsgosn.setVisibility(View.VISIBLE);
                        } else if (reqPage == page) {
                            page--;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // Steps back a failed load-more only when this reply is for the current page, as
                // in getUseData.
                if (page > 1 && reqPage == page) {
                    page--;
                }
            }
        });
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_yx_coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's window after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen, and the two pane labels switch panes. getReset first greys both
        // labels and hides both panes and the tab bar; then the chosen label is darkened, its pane
        // is shown, and isReceive is set so refresh and load-more follow it. Only the own-coupon
        // pane shows the tab bar.
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_get_coupon:
                getReset();
                tvGetCoupon.setTextColor(getResources().getColor(R.color.color_1F1F1F));
                llGet.setVisibility(View.VISIBLE);
                isReceive = true;
                break;
            case R.id.tv_my_coupon:
                getReset();
                tvMyCoupon.setTextColor(getResources().getColor(R.color.color_1F1F1F));
                llUse.setVisibility(View.VISIBLE);
                isReceive = false;
                tablayout.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Must run before the chosen pane is styled, because it resets both labels and hides both
     * panes and the tab bar.
     */
    private void getReset() {
        tvMyCoupon.setTextColor(getResources().getColor(R.color.color_999999));
        tvGetCoupon.setTextColor(getResources().getColor(R.color.color_999999));
        llGet.setVisibility(View.GONE);
        llUse.setVisibility(View.GONE);

        tablayout.setVisibility(View.GONE);
    }
}
