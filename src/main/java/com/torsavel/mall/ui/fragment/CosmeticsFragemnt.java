/*
 * Shows a paged two-column grid of goods from the GOODSLIST endpoint under "coupon_cosmetics",
 * with pull-to-refresh, load-more and four tabs that pick a sort key. getDatas posts the page
 * number and the current type_info, appends accepted results to beanList and passes the list to
 * the adapter through mHandler. The listeners and the network callbacks share page, requestGen,
 * type_info and sortDirection. A refresh or tab click restarts at page 1, which opens a new
 * request generation so that late replies from older requests are ignored. Tapping an item first
 * needs stored login data, then branches on the relation id.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.FormeTJAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.requestbean.GoodsListDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.common.util.StringUtils;

public class CosmeticsFragemnt extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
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
    private FormeTJAdapter adapter;
    private Context mContext;
    /**
     * Sort key sent as type_info with every request; empty means the comprehensive order, and
     * onClick is the only place that changes it.
     */
    private String type_info = "";
    //1：下次点击按降序排列，2：下次点击按升序排列
    int sortDirection = 1;
    /**
     * Backing list shared with the adapter, given in its constructor and again through setmList;
     * it is cleared on refresh and appended to for each accepted page.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> beanList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; load-more increments it before fetching, and a rejected
     * or failed load-more can roll it back.
     */
    private int page = 1;
    /**
     * Counter bumped only by page-1 requests; each request captures its value so replies meant for
     * a list that has since been reset can be recognised.
     */
    private int requestGen = 0;


    @Override
    public void initView(View rootView) {

        mContext = getActivity();
        adapter = new FormeTJAdapter(mContext, beanList);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new FormeTJAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A null result means no login data is stored under "LoginParamDto", so the login
                // screen opens instead of the detail.
                LoginBean loginData = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginData == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else if (!StringUtils.isEmpty(loginData.getVipInfoBean().getRelation_id())) {
                    Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                    intent.putExtra("id", beanList.get(position).getId());
                    intent.putExtra("itemid",beanList.get(position).getItemid());
                    // The whole bean travels as a Serializable extra next to id and itemid; the
                    // cast assumes TimeRobberyBean is Serializable.
                    intent.putExtra("beanitem", (Serializable) beanList.get(position));
                    startActivity(intent);
                } else {
                    Utils.goTaoBaoLogin(mContext, loginData.getUid());
                }
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after 1500 ms, whenever the reply arrives.
                refresh.finishRefresh(1500);
                page = 1;
                // Clearing and notifying first empties the grid at once, and the page-1 call bumps
                // requestGen so replies to earlier requests cannot append to the fresh list.
                beanList.clear();
                adapter.notifyDataSetChanged();
                getDatas(page);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1500);
                // Incremented before the request, so the callback can compare its own page with
                // this field when deciding on a rollback.
                page++;
                getDatas(page);
            }
        });
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        getDatas(page);

        tabomprehensive.setOnClickListener(this);
        tabSales.setOnClickListener(this);
        tabProfit.setOnClickListener(this);
        tabPrice.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Example: with requestGen at 2, a refresh calls getDatas(1) and requestGen becomes 3. A
     * page-2 reply from generation 2 that arrives later is dropped, while later load-more calls
     * keep generation 3, because only page 1 increments it.
     */
    private void getDatas(int page) {
        if (page == 1) {
            requestGen++;
        }
        final int gen = requestGen;
        GoodsListDto goodsListDto = new GoodsListDto("coupon_cosmetics");
        goodsListDto.setPage(page);
        goodsListDto.setType_info(type_info);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.GOODSLIST, goodsListDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // A reply sent before a refresh or sort change asked for page 1 again is dropped.
                if (gen != requestGen) {
                    return;
                }
                // A failed status or a null body leaves beanList and page as they are.
                if (response.isSuccessful() && response.body() != null) {
                    String resData = response.body().toString();
                    LogUtils.printLog("今日精选", resData);
                    try {
                        Gson gson = new Gson();
                        BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> res = gson.fromJson(resData, new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                        }.getType());
                        // Utils.checkData decides whether the parsed response is usable; only then
                        // are its items appended.
                        if (Utils.checkData(mContext, res)) {
                            beanList.addAll(res.getData());
                            Message message = new Message();
                            message.what = 0;
                            mHandler.sendMessage(message);
                            hideLoading();
                        } else if (page > 1 && CosmeticsFragemnt.this.page == page) {
                            CosmeticsFragemnt.this.page--;
                        }
                    } catch (Exception e) {
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
                        if (page > 1 && CosmeticsFragemnt.this.page == page) {
                            CosmeticsFragemnt.this.page--;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // Errors from older generations are not dropped as in onSuccess: the toast still
                // shows, and only the rollback is skipped for them.
                if (page > 1 && CosmeticsFragemnt.this.page == page && gen == requestGen) {
                    CosmeticsFragemnt.this.page--;
                }
            }
        });
    }

    /**
     * Carries adapter updates as message what 0; handleMessage hands the whole beanList to
     * updateUI.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                updateUI(beanList);
            }
        }
    };

    private void updateUI(List<JXuanCallbackBean.TimeRobberyBean> data) {
        // The adapter receives the full accumulated list each time, not only the newest page.
        adapter.setmList(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mom_layout;
    }

    @Override
    public void onClick(View v) {
        // Clears the selection on all four tabs and restores the neutral arrow on sales, profit
        // and price before the clicked tab is marked.
        resetTab();
        switch (v.getId()) {
            case R.id.tab_comprehensive:
                tabomprehensive.setSelected(true);
                type_info = "";
                // autoRefresh runs the refresh listener above, which resets page to 1 and
                // refetches with the new type_info; sortDirection is left unchanged here.
                refresh.autoRefresh();
                break;
            case R.id.tab_sales:
                tabSales.setSelected(true);
                // sortDirection is shared by the sales, profit and price tabs. At 1, a click sends
                // that tab's "_des" key and sets 2; the next click on any of the three sends its
                // "_asc" key and sets 1.
                if (sortDirection == 1) {
                    ischeck(R.drawable.selected_up, tabSales);
                    type_info = "total_sales_des";
                    refresh.autoRefresh();
                    sortDirection = 2;
                } else {
                    ischeck(R.drawable.selected_down, tabSales);
                    type_info = "total_sales_asc";
                    refresh.autoRefresh();
                    sortDirection = 1;
                }
                break;
            case R.id.tab_profit:
                tabProfit.setSelected(true);
                if (sortDirection == 1) {
                    ischeck(R.drawable.selected_up, tabProfit);
                    type_info = "tk_rate_des";
                    refresh.autoRefresh();
                    sortDirection = 2;
                } else {
                    ischeck(R.drawable.selected_down, tabProfit);
                    type_info = "tk_rate_asc";
                    refresh.autoRefresh();
                    sortDirection = 1;
                }
                break;
            case R.id.tab_price:
                tabPrice.setSelected(true);
                if (sortDirection == 1) {
                    ischeck(R.drawable.selected_up, tabPrice);
                    type_info = "price_des";
                    refresh.autoRefresh();
                    sortDirection = 2;
                } else {
                    ischeck(R.drawable.selected_down, tabPrice);
                    type_info = "price_asc";
                    refresh.autoRefresh();
                    sortDirection = 1;
                }
                break;
        }
    }

    /**
     * 升降序
     */
    public void ischeck(int id, TextView textView) {
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size first; the arrow goes on the right.
        Drawable arrow = getResources().getDrawable(id);
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        textView.setCompoundDrawables(null, null, arrow, null);
    }

    private void resetTab() {
        tabomprehensive.setSelected(false);
        tabSales.setSelected(false);
        tabProfit.setSelected(false);
        tabPrice.setSelected(false);
        // Each tab gets its own Drawable, with bounds set the same way as in ischeck.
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
