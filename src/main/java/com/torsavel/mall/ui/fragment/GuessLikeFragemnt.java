/*
 * Shows a two-column grid of recommended goods from the goods list endpoint for the
 * coupon_guessyou category, sorted by the key chosen through four tabs. Pull-to-refresh asks for
 * page 1, while the adapter's own load-more requests further pages as the list nears its end; both
 * paths go through getDatas. A successful reply clears forMeList for page 1 or appends to it, then
 * posts message 0 to mHandler. The handler hands the list to the adapter and, when the page came
 * back short, ends load-more. A failed later page steps page back and marks the adapter's
 * load-more as failed.
 */
package com.torsavel.mall.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.FormeTJForYouAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.SpaceItemDecoration;
import com.torsavel.mall.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;

public class GuessLikeFragemnt extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private Context mContext;
    private FormeTJForYouAdapter adapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tab_comprehensive)
    TextView tabomprehensive;
    @BindView(R.id.tab_sales)
    TextView tabSales;
    @BindView(R.id.tab_profit)
    TextView tabProfit;
    @BindView(R.id.tab_price)
    TextView tabPrice;
    private String type_info = "";
    /**
     * One toggle shared by the price, profit and sales tabs: at 1 the next click on any of them
     * sends the descending key, at 2 the ascending key.
     */
    int sortState = 1;
    /**
     * Backing list of the adapter and source for item clicks; it is cleared only when a page-1
     * reply is accepted, so the previous items stay visible during a refresh.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> forMeList = new ArrayList<>();
    private List<JXuanCallbackBean.TimeRobberyBean> list = new ArrayList<>();
    /**
     * Number of the most recent page requested: refresh resets it to 1, load-more raises it, and a
     * failure of that same page lowers it.
     */
    private int page = 1;
    public static final int REQUEST_READ_PHONE_STATE = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    updateUI();
                    if (msg.arg1 == 1) {
                        adapter.loadMoreEnd();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Passes forMeList itself to setNewData every time and hides the loading indicator.
     */
    private void updateUI() {
        adapter.setNewData(forMeList);
        hideLoading();
    }

    /**
     * Set by the first fetch made from the visible hint, so later visibility changes do not fetch
     * again.
     */
    public boolean mHaveLoadData;

    @Override
    public void initView(View view) {
        mContext = getActivity();


        adapter = new FormeTJForYouAdapter(R.layout.layout_item_formetj_grid, forMeList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        //gridview间隔
        rvContent.addItemDecoration(new SpaceItemDecoration(20,
                false));
        rvContent.setLayoutManager(gridLayoutManager);
        rvContent.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null login record opens the login screen; a record whose VIP info has a
                // non-empty relation id opens the detail screen for the item at position in
                // forMeList; any other record passes the uid to the Utils login helper.
                LoginBean loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginBean == null) {

                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    //判断是不是淘宝用户
                    if (!StringUtils.isEmpty(loginBean.getVipInfoBean().getRelation_id())) {

                        Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                        intent.putExtra("id", forMeList.get(position).getId());
                        intent.putExtra("itemid", forMeList.get(position).getItemid());
                        intent.putExtra("beanitem", (Serializable) forMeList.get(position));
                        startActivity(intent);
                    } else {

                        Utils.goTaoBaoLogin(mContext, loginBean.getUid());
                    }
                }
            }
        });


        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is not cleared here, and the spinner closes after 1500 ms regardless of
                // the reply; getDatas clears forMeList only once the new page 1 has been parsed.
                refresh.finishRefresh(1500);
                page = 1;
                getDatas(page);
            }
        });
        refresh.setEnableLoadMore(false);  //关闭刷新控件的上拉加载，由adapter加载更多
        // With a preload count of 3, the adapter asks for the next page when items within 3 of the
        // end are bound, before the very end is reached.
        adapter.setPreLoadNumber(3);  //预加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request; getDatas compares its pageNo with this
                // field to decide whether a failure may step it back.
                page++;
                getDatas(page);
            }
        }, rvContent);

        getDatas(page);


        tabomprehensive.setOnClickListener(this);
        tabSales.setOnClickListener(this);
        tabProfit.setOnClickListener(this);
        tabPrice.setOnClickListener(this);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("加载");
        if (!mHaveLoadData && isVisibleToUser) {
            getDatas(page);
            mHaveLoadData = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guesslike_layout;
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    private void getDatas(final int pageNo) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("googs_type", "coupon_guessyou");
        // 排序 字段 总销量 total_sales_des,     价格升序 price_asc,  价格降序 price_des
        //tk_rate_des 佣金降序   tk_rate_asc 佣金升序
        params.put("type_info", type_info);
        params.put("page", pageNo + "");
        // The limit of 20 must match the 20 used to detect the last page. Example: a reply with 20
        // items leaves load-more on; one with 7 sets arg1 to 1 and ends it.
        params.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.GOODSLIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Replies that are unsuccessful or have no body fall through with no toast and no
                // rollback, and the load-more footer is left as it was.
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printJson("TimeRobberyBean", data, "为你推荐");

                    try {
                        BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> baseResponse =
                                new Gson().fromJson(data, new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                                }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {

                            // Page 1 replaces the list and later pages append; the clear happens
                            // only here, after a valid reply.
                            if (pageNo == 1) {
                                forMeList.clear();
                            }
                            forMeList.addAll(baseResponse.getData());
                            Message msg = new Message();
                            msg.what = 0;
                            // A page shorter than the limit is the last one.
                            msg.arg1 = baseResponse.getData().size() < 20 ? 1 : 0;
                            mHandler.sendMessage(msg);
                            hideLoading();
                        } else if (page > 1 && pageNo == page) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    } catch (Exception e) {
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
                        if (page > 1 && pageNo == page) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Errors log the exception message, show the toast and roll back like a rejected
                // reply when the failed page is the latest later page.
                super.onError(response);
                LogUtils.printJson("TimeRobberyBean", response.getException().getMessage(), "为你推荐");
                showToast(getResources().getString(R.string.net_error));
                if (page > 1 && pageNo == page) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Clears every selection and restores the neutral arrow on the three sort tabs before
        // marking the clicked one; autoRefresh then runs the refresh listener, which reloads page
        // 1 with the new type_info.
        resetTab();
        switch (v.getId()) {
            case R.id.tab_comprehensive:
                tabomprehensive.setSelected(true);
                type_info = "";
                refresh.autoRefresh();

                break;
            case R.id.tab_price:
                tabPrice.setSelected(true);
                // Example of the shared toggle: from 1, a price click sends price_des with the up
                // arrow and sets 2; a following profit click then sends tk_rate_asc with the down
                // arrow and sets 1.
                if (sortState == 1) {//点击同一个tab切换排序
                    ischeck(R.drawable.selected_up, tabPrice);
                    type_info = "price_des";
                    refresh.autoRefresh();
                    sortState = 2;
                } else {
                    ischeck(R.drawable.selected_down, tabPrice);
                    type_info = "price_asc";
                    refresh.autoRefresh();
                    sortState = 1;
                }
                break;
            case R.id.tab_profit:
                tabProfit.setSelected(true);
                if (sortState == 1) {//点击同一个tab切换排序
                    ischeck(R.drawable.selected_up, tabProfit);
                    type_info = "tk_rate_des";
                    refresh.autoRefresh();
                    sortState = 2;

                } else {
                    ischeck(R.drawable.selected_down, tabProfit);
                    type_info = "tk_rate_asc";
                    refresh.autoRefresh();
                    sortState = 1;
                }
                break;
            case R.id.tab_sales:
                tabSales.setSelected(true);
                if (sortState == 1) {//点击同一个tab切换排序
                    ischeck(R.drawable.selected_up, tabSales);
                    type_info = "total_sales_des";
                    refresh.autoRefresh();
                    sortState = 2;
                } else {
                    ischeck(R.drawable.selected_down, tabSales);
                    type_info = "total_sales_asc";
                    refresh.autoRefresh();
                    sortState = 1;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Bounds are set to the drawable's minimum size because setCompoundDrawables uses the
     * drawable's own bounds; the arrow goes at the right of the text and the other slots are
     * cleared.
     */
    public void ischeck(int id, TextView textView) {
        Drawable arrow = getResources().getDrawable(id);
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        textView.setCompoundDrawables(null, null, arrow, null);
    }

    /**
     * The comprehensive tab only loses its selection and carries no arrow; each sort tab receives
     * its own drawable instance.
     */
    private void resetTab() {
        tabomprehensive.setSelected(false);
        tabSales.setSelected(false);
        tabProfit.setSelected(false);
        tabPrice.setSelected(false);

        //各tab状态还原成默认倒三角图标
        Drawable priceArrow = getResources().getDrawable(R.drawable.common_updown);
        priceArrow.setBounds(0, 0, priceArrow.getMinimumWidth(), priceArrow.getMinimumHeight());
        tabPrice.setCompoundDrawables(null, null, priceArrow, null);
        Drawable salesArrow = getResources().getDrawable(R.drawable.common_updown);
        salesArrow.setBounds(0, 0, salesArrow.getMinimumWidth(), salesArrow.getMinimumHeight());
        tabSales.setCompoundDrawables(null, null, salesArrow, null);
        Drawable profitArrow = getResources().getDrawable(R.drawable.common_updown);
        profitArrow.setBounds(0, 0, profitArrow.getMinimumWidth(), profitArrow.getMinimumHeight());
        tabProfit.setCompoundDrawables(null, null, profitArrow, null);
    }
}
