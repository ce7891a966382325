/*
 * Shows a two-column, paged grid of goods fetched from the GOODSLIST endpoint for the coupon_women
 * category, with pull-to-refresh, load-more and four tabs that set the sort order. A refresh or
 * any tab tap restarts at page 1 by clearing beanList and calling getDatas, while load-more
 * advances page. requestGen tags each page-1 sequence so that replies from an older sequence are
 * ignored. Accepted replies are appended to beanList, and a Handler message then passes that list
 * to the adapter. Tapping an item checks the stored login data first, then opens the login screen,
 * the Utils.goTaoBaoLogin step or the goods detail page.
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

public class WomenClothFragemnt extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tab_comprehensive) //综合
            TextView tabomprehensive;
    @BindView(R.id.tab_sales)
    //销量
            TextView tabSales;
    @BindView(R.id.tab_profit)
    //利润
            TextView tabProfit;

    @BindView(R.id.tab_price)
    //价格
            TextView tabPrice;

    private FormeTJAdapter adapter;
    private Context mContext;
    /**
     * Sort key sent with every request. Empty means the comprehensive order; onClick sets the
     * other values.
     */
    private String type_info = "";
    /**
     * Shared by the sales, profit and price tabs. A value of 1 means the next tap sends the
     * descending key with the up icon, and 2 means the ascending key with the down icon. Because
     * it is shared, tapping sales once and then price sends price_asc on that first price tap.
     */
    int sortToggle = 1;
    /**
     * Holds every loaded page in order. Only a refresh clears it, and the item click handler reads
     * it by position.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> beanList = new ArrayList<>();
    /**
     * Page number of the latest request. It starts at 1 and is stepped back when a later page
     * fails.
     */
    private int page = 1;
    /**
     * Counter raised each time page 1 is requested. A reply whose captured value differs belongs
     * to an earlier sequence.
     */
    private int requestGen = 0;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                updateUI(beanList);
            }
        }
    };

    private void updateUI(List<JXuanCallbackBean.TimeRobberyBean> beanList) {
        adapter.setmList(beanList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mom_layout;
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
            public void onItemClick(View view, int posistion) {
                //判断是否绑定了淘宝
                LoginBean loginData = PreferencesUtils.getLoginData(mContext,"LoginParamDto");
                // With no stored login the user goes to the login screen, and a login without a
                // relation id goes to Utils.goTaoBaoLogin. Only a non-empty relation id opens the
                // detail page.
                if(loginData==null){
                    startActivity(new Intent(mContext,NewLoginActivity.class));
                }else{
                    if(!StringUtils.isEmpty(loginData.getVipInfoBean().getRelation_id())){
                        Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                        intent.putExtra("id", beanList.get(posistion).getId());
                        intent.putExtra("itemid", beanList.get(posistion).getItemid());
                        // The cast throws ClassCastException unless the bean type implements
                        // Serializable.
                        intent.putExtra("beanitem", (Serializable) beanList.get(posistion));
                        startActivity(intent);
                    }else{
                        Utils.goTaoBaoLogin(mContext,loginData.getUid());
                    }
                }

            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes after a fixed 1500 ms delay, whenever the request actually
                // finishes.
                refresh.finishRefresh(1500);
                // The grid stays empty until page 1 arrives, and that page-1 request starts a new
                // generation.
                beanList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas(page);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1500);
                // page is advanced before the request. A failed reply for this page decrements it
                // again, so the next load-more asks for the same number.
                page++;
                getDatas(page);
            }
        });
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        getDatas(page);
        //点击事件
        tabomprehensive.setOnClickListener(this);
        tabSales.setOnClickListener(this);
        tabProfit.setOnClickListener(this);
        tabPrice.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getDatas(int page) {
        // Only page 1 starts a new generation. Load-more requests reuse the current one, so they
        // stay valid until the next refresh or tab change.
        if (page == 1) {
            requestGen++;
        }
        // Example: generation 3 has page 2 in flight when a tab is tapped. The refresh asks for
        // page 1 and requestGen becomes 4, so the page-2 reply carrying gen 3 is discarded.
        final int gen = requestGen;
        PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        //请求接口
        GoodsListDto paramDto = new GoodsListDto("coupon_women");
        paramDto.setPage(page);
        paramDto.setType_info(type_info);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.GOODSLIST, paramDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Replies that arrive after the fragment is detached are ignored, because
                // getResources cannot be used then.
                if (!isAdded()) {
                    return;
                }
                // The loading dialog is hidden even for a stale reply, since this runs before the
                // generation check.
                hideLoading();
                // A reply sent before a refresh or sort change asked for page 1 again is dropped.
                if (gen != requestGen) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printLog("今日精选", result);
                    try {
                        BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> entity = new Gson().fromJson(result, new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                        }.getType());
                        // If Utils.checkData rejects the entity, nothing is appended. A later page
                        // is stepped back only while page still equals this request's number, so a
                        // newer load-more is not undone.
                        if (Utils.checkData(mContext, entity)) {
                            beanList.addAll(entity.getData());
                            Message message = new Message();
                            message.what = 0;
                            mHandler.sendMessage(message);
                        } else if (page > 1 && WomenClothFragemnt.this.page == page) {
                            WomenClothFragemnt.this.page--;
                        }
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
                        if (page > 1 && WomenClothFragemnt.this.page == page) {
                            WomenClothFragemnt.this.page--;
                        }
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // Unlike onSuccess, stale replies still show the toast; only the page rollback
                // also needs a matching generation. Example: page 3 fails while page is still 3,
                // so page returns to 2.
                if (page > 1 && WomenClothFragemnt.this.page == page && gen == requestGen) {
                    WomenClothFragemnt.this.page--;
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        // resetTab first clears every tab's selection and restores all three sort icons, so only
        // the tapped tab ends up selected with an arrow.
        resetTab();
        switch (view.getId()) {
            //综合
            case R.id.tab_comprehensive:
                //设置当前为选中  将其他tab置为未选中
                tabomprehensive.setSelected(true);
                type_info = "";
                // autoRefresh runs the OnRefreshListener set in initView, which clears the list
                // and requests page 1 with the new type_info. The other tabs rely on this as well.
                refresh.autoRefresh();
                break;
            //销量
            case R.id.tab_sales:
                tabSales.setSelected(true);
                // Example with sortToggle at 1: a sales tap sends total_sales_des with selected_up
                // and sets the toggle to 2, so the next sales tap sends total_sales_asc.
                if (sortToggle == 1) {
                    ischeck(R.drawable.selected_up, tabSales);
                    type_info = "total_sales_des";
                    refresh.autoRefresh();
                    sortToggle = 2;
                } else {
                    ischeck(R.drawable.selected_down, tabSales);
                    type_info = "total_sales_asc";
                    refresh.autoRefresh();
                    sortToggle = 1;
                }
                break;
            //利润
            case R.id.tab_profit:
                tabProfit.setSelected(true);
                if (sortToggle == 1) {
                    ischeck(R.drawable.selected_up, tabProfit);
                    type_info = "tk_rate_des";
                    refresh.autoRefresh();
                    sortToggle = 2;
                } else {
                    ischeck(R.drawable.selected_down, tabProfit);
                    type_info = "tk_rate_asc";
                    refresh.autoRefresh();
                    sortToggle = 1;
                }
                break;
            //价格
            case R.id.tab_price:
                tabPrice.setSelected(true);
                if (sortToggle == 1) {
                    ischeck(R.drawable.selected_up, tabPrice);
                    type_info = "price_des";
                    refresh.autoRefresh();
                    sortToggle = 2;
                } else {
                    ischeck(R.drawable.selected_down, tabPrice);
                    type_info = "price_asc";
                    refresh.autoRefresh();
                    sortToggle = 1;
                }
                break;
        }
    }

    public void ischeck(int resource, TextView tx) {
        Drawable drawable = getResources().getDrawable(resource);
        // setCompoundDrawables needs bounds, so they are set to the drawable's minimum size. The
        // icon goes on the right side.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tx.setCompoundDrawables(null, null, drawable, null);
    }

    private void resetTab() {
        tabomprehensive.setSelected(false);
        tabSales.setSelected(false);
        tabProfit.setSelected(false);
        tabPrice.setSelected(false);
        //恢复默认排序图标
        Drawable priceDraw = getResources().getDrawable(R.drawable.common_updown);
        priceDraw.setBounds(0, 0, priceDraw.getMinimumWidth(), priceDraw.getMinimumHeight());
        tabPrice.setCompoundDrawables(null, null, priceDraw, null);

        Drawable salesDraw = getResources().getDrawable(R.drawable.common_updown);
        salesDraw.setBounds(0, 0, salesDraw.getMinimumWidth(), salesDraw.getMinimumHeight());
        tabSales.setCompoundDrawables(null, null, salesDraw, null);

        Drawable profitDraw = getResources().getDrawable(R.drawable.common_updown);
        profitDraw.setBounds(0, 0, profitDraw.getMinimumWidth(), profitDraw.getMinimumHeight());
        tabProfit.setCompoundDrawables(null, null,profitDraw, null);
    }
}
