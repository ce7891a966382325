/*
 * Shows a two-column grid of goods fetched page by page from the goods list endpoint for the
 * coupon_food category, with four tabs that choose the sort key sent as type_info.
 * Pull-to-refresh, load-more and tab clicks all go through getDatas, which posts the page number
 * and sort key. On a good reply it appends the items to beanList and posts message 0 to mHandler,
 * which hands the list to the adapter. beanList is shared by the adapter, the item click handler
 * and the network callbacks, and a refresh bumps requestGen so replies to earlier requests are
 * discarded.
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

public class FoodsFragemnt extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private Context mContext;
    private FormeTJAdapter adapter;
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
     * Shared by the price, profit and sales tabs: 1 means the next click on any of them picks the
     * descending key and the up arrow, 2 the ascending key and the down arrow; the comprehensive
     * tab leaves it unchanged.
     */
    int sortState = 1;
    /**
     * Handed to the adapter and indexed by position in the click handler; refresh clears it and
     * each accepted reply appends to it.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> beanList = new ArrayList<>();
    /**
     * Page number of the most recent request: 1 after a refresh, raised by load-more, and lowered
     * again when that same page fails.
     */
    private int page = 1;
    /**
     * Generation counter raised each time page 1 is requested; each request captures the value
     * when it is sent, and a reply whose captured value no longer matches is treated as stale.
     */
    private int requestGen = 0;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    updateUI(beanList);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Called only from the handler, after a network callback has appended the new items.
     */
    private void updateUI(List<JXuanCallbackBean.TimeRobberyBean> beanList) {
        adapter.setmList(beanList);
    }

    @Override
    public void initView(View view) {
        mContext = getActivity();
        adapter = new FormeTJAdapter(mContext, beanList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvContent.setLayoutManager(gridLayoutManager);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new FormeTJAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // A null login record opens the login screen; a record whose VIP info has a
                // non-empty relation id opens the detail screen for the tapped item; any other
                // record passes the uid to the Utils login helper.
                LoginBean loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginBean == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    //判断是不是淘宝用户
                    if (!StringUtils.isEmpty(loginBean.getVipInfoBean().getRelation_id())) {
                        Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                        intent.putExtra("id", beanList.get(position).getId());
                        intent.putExtra("itemid", beanList.get(position).getItemid());
                        // The cast throws at runtime unless TimeRobberyBean implements
                        // Serializable.
                        intent.putExtra("beanitem", (Serializable) beanList.get(position));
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
                // The refresh animation is told to close after 1500 ms whatever the request's
                // outcome, so the spinner is not tied to the reply.
                refresh.finishRefresh(1500);
                page = 1;
                // Clearing and notifying first empties the grid at once; getDatas(1) then raises
                // requestGen, so an earlier reply still in flight is dropped instead of being
                // mixed into the new list.
                beanList.clear();
                adapter.notifyDataSetChanged();
                getDatas(page);
            }
        });


        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // As with refresh, the footer closes after 1500 ms regardless of the reply.
                refresh.finishLoadMore(1500);
                // The page advances before the request; a failed request steps it back.
                page++;
                getDatas(page);
            }
        });

        // Initial load of page 1 with the default sort, issued once the listeners are in place.
        getDatas(page);


        tabomprehensive.setOnClickListener(this);
        tabSales.setOnClickListener(this);
        tabProfit.setOnClickListener(this);
        tabPrice.setOnClickListener(this);

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mom_layout;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void getDatas(final int page) {
        // Only page 1 starts a new generation; load-more requests share the generation of the
        // refresh they extend. Example: a refresh sets requestGen to 3, the page-2 and page-3
        // requests capture 3, and if another refresh raises it to 4, their late replies are
        // ignored.
        if (page == 1) {
            requestGen++;
        }
        final int gen = requestGen;
        GoodsListDto goodsListDto = new GoodsListDto("coupon_food");
        goodsListDto.setPage(page);
        goodsListDto.setType_info(type_info);
        // The parameter shadows the field, so FoodsFragemnt.this.page is the field; the rollbacks
        // below run only while the failed page is still the field's value, so a newer load-more is
        // not undone.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.GOODSLIST, goodsListDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The loading indicator is hidden even for stale replies, because this runs before
                // the generation check.
                hideLoading();
                // A reply sent before a refresh or sort change asked for page 1 again is dropped.
                if (gen != requestGen) {
                    return;
                }

                if (response.isSuccessful() && response.body() != null) {

                    String data = response.body().toString();
                    LogUtils.printLog("今日精选", data);
                    try {
                        BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> baseResponse =
                                new Gson().fromJson(data, new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                                }.getType());
                        // Items are appended, not replaced: page 1 lands on the list emptied by
                        // the refresh and later pages extend it; then the handler pushes the list
                        // to the adapter.
                        if (Utils.checkData(mContext, baseResponse)) {
                            beanList.addAll(baseResponse.getData());
                            Message msg = new Message();
                            msg.what = 0;
                            mHandler.sendMessage(msg);
                            hideLoading();
                        } else if (page > 1 && FoodsFragemnt.this.page == page) {
                            FoodsFragemnt.this.page--;
                        }
                    } catch (Exception e) {
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
                        if (page > 1 && FoodsFragemnt.this.page == page) {
                            FoodsFragemnt.this.page--;
                        }
                    }
                }
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // Stale errors are not returned from early: the toast still shows, and only the
                // rollback also requires the captured generation to be current.
                if (page > 1 && FoodsFragemnt.this.page == page && gen == requestGen) {
                    FoodsFragemnt.this.page--;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every tab is cleared and the three sort tabs get the neutral arrow before the clicked
        // tab is marked, so at most one tab is selected.
        resetTab();
        switch (v.getId()) {
            case R.id.tab_comprehensive:
                tabomprehensive.setSelected(true);
                type_info = "";
                // autoRefresh runs the refresh listener, which reloads page 1 with the type_info
                // just set.
                refresh.autoRefresh();
                break;
            case R.id.tab_price:
                tabPrice.setSelected(true);
                // Example of the shared toggle: starting from 1, a price click sends price_des and
                // sets 2; a following sales click then sends total_sales_asc and sets 1, since the
                // state is not kept per tab.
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
     * setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
     * first; the arrow goes at the right of the text and the other three slots are cleared.
     */
    public void ischeck(int id, TextView textView) {
        Drawable arrow = getResources().getDrawable(id);
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        textView.setCompoundDrawables(null, null, arrow, null);
    }

    /**
     * The comprehensive tab only loses its selection and never carries an arrow; each sort tab
     * gets its own drawable instance with its own bounds.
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
