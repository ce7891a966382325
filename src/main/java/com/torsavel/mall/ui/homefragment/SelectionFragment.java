/*
 * Shows one paged, two-column product grid with four sort tabs above it. initView builds the
 * adapter over forMeList, and setContent wires pull-to-refresh and load-more and then loads page
 * 1. Each page reply is parsed with Gson, checked by Utils.checkData, appended to forMeList and
 * pushed to the adapter through mHandler. A tab tap stores a sort key in type_info and calls
 * autoRefresh, so the refresh listener clears the list and reloads from page 1 with that key. A
 * load-more that fails or is rejected steps page back, so the next load-more asks for the same
 * page again.
 */
package com.torsavel.mall.ui.homefragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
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

/**
 * 精选
 */

public class SelectionFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.rv_forme_tj)
    RecyclerView rvFormeTj;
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
    /**
     * Set in onCreateView and used in onDestroyView to release the view bindings.
     */
    Unbinder unbinder;
    boolean ischeck = true;

    private Context mContext;


    private FormeTJAdapter tjAdapter;

    /**
     * Backing list given to tjAdapter. A refresh clears it, and each accepted reply appends to it.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> forMeList = new ArrayList<>();

    /**
     * Last page requested. A refresh resets it to 1, load-more raises it, and a failed load-more
     * moves it back down.
     */
    private int page = 1;
    /**
     * Sort key sent with every page request. It starts empty, the comprehensive tab sets it back
     * to empty, and the sort tabs set their own keys.
     */
    private String type_info = "";
    /**
     * One direction toggle is shared by the sales, profit and price tabs, and each tap on any of
     * them flips it. So after a descending sales tap, the next price tap asks for ascending.
     */
    int sortOrder = 1;//1：下次点击为降序，2：下次点击为升序

    /**
     * Created without a Looper argument, so messages run on the looper of the thread that
     * constructs the fragment. Only what 2 is handled; it hands forMeList to the adapter.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    updateForMe(forMeList);
                    break;


            }

        }
    };


    private void updateForMe(List<JXuanCallbackBean.TimeRobberyBean> list) {
        tjAdapter.setmList(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_selection;
    }

    @Override
    public void initView(View view) {
        titleLeftBack.setVisibility(View.GONE);
        mContext = getActivity();
        titleLeftBack.setVisibility(View.GONE);
        titleTextview.setText(R.string.selection);

        // The adapter is built over forMeList itself, and later pages are added to that same list
        // before setmList passes it over again.
        tjAdapter = new FormeTJAdapter(mContext, forMeList);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mContext, 2);
        rvFormeTj.setLayoutManager(gridLayoutManager2);
        rvFormeTj.setAdapter(tjAdapter);
        tjAdapter.setOnItemClickListener(new FormeTJAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // No stored login opens the login screen, and a login with a non-empty relation_id
                // opens the detail screen. Any other login is passed with its uid to
                // Utils.goTaoBaoLogin.
                LoginBean loginData = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginData == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else if (!StringUtils.isEmpty(loginData.getVipInfoBean().getRelation_id())) {
                    Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                    intent.putExtra("id", forMeList.get(position).getId());
                    intent.putExtra("itemid", forMeList.get(position).getItemid());
                    // The item travels as an extra, so the bean class must implement Serializable
                    // or this cast throws ClassCastException.
                    intent.putExtra("beanitem", (Serializable) forMeList.get(position));
                    startActivity(intent);
                } else {
                    Utils.goTaoBaoLogin(mContext, loginData.getUid());
                }
            }
        });
        // setContent starts the first request, so it must follow adapter creation. Tab listeners
        // are attached afterwards.
        setContent();
        tabomprehensive.setOnClickListener(this);
        tabSales.setOnClickListener(this);
        tabProfit.setOnClickListener(this);
        tabPrice.setOnClickListener(this);

    }

    private void setContent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh indicator after a fixed 2000 ms, whenever the request actually
                // finishes.
                refresh.finishRefresh(2000);
                // Clearing before page 1 is requested keeps items of the previous sort key out of
                // the reloaded grid.
                forMeList.clear();
                tjAdapter.notifyDataSetChanged();
                page = 1;
                getTuijian(page);

            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(2000);

                // page is stepped back if this request fails.
                page = page + 1;
                getTuijian(page);

            }
        });

        // Closed by hideLoading in the first reply or error callback.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        getTuijian(page);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The parameter is the page this request asked for. SelectionFragment.this.page is the field,
     * which may have moved by the time the reply arrives.
     */
    private void getTuijian(int page) {
        PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        GoodsListDto goodsListDto = new GoodsListDto("coupon_selected");
        // The current type_info goes with every page, so load-more keeps the sort order that the
        // last refresh used.
        goodsListDto.setType_info(type_info);
        goodsListDto.setPage(page);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.GOODSLIST, goodsListDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printLog("今日精选", result);
                        try {
                            Gson gson = new Gson();
                            BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> baseResponse = gson.fromJson(result, new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                            }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {
                                forMeList.addAll(baseResponse.getData());
                                Message message = new Message();
                                message.what = 2;
                                mHandler.sendMessage(message);
                            } else if (page > 1 && SelectionFragment.this.page == page) {
                                SelectionFragment.this.page--;
                            }
                        } catch (Exception e) {
                            // The same rollback applies when parsing or the list update throws,
                            // and then the network error toast is shown.
                            if (page > 1 && SelectionFragment.this.page == page) {
                                SelectionFragment.this.page--;
                            }
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // Same rollback on a network error, guarded the same way against a refresh or
                // newer load-more in between.
                if (page > 1 && SelectionFragment.this.page == page) {
                    SelectionFragment.this.page--;
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds ButterKnife to the view that BaseFragment's onCreateView returns, and keeps the
        // Unbinder to release it later.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the @BindView fields back to null and throws if called twice for the same
        // binding.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        //重置所有按钮的选中状态和排序图标
        resetTab();
        // Each branch selects its tab, then sets type_info and calls autoRefresh. That runs the
        // refresh listener from setContent, which reloads page 1 with the new key.
        switch (v.getId()) {
            case R.id.tab_comprehensive:
                tabomprehensive.setSelected(true);
                // Comprehensive leaves sortOrder unchanged and puts no arrow on its tab.
                type_info = "";
                refresh.autoRefresh();
                break;
            case R.id.tab_sales:
                tabSales.setSelected(true);
                if (sortOrder == 1) {//本次为降序
                    ischeck(R.drawable.selected_up, tabSales);
                    type_info = "total_sales_des";
                    refresh.autoRefresh();
                    sortOrder = 2;//下次点击为升序
                } else {//本次为升序
                    ischeck(R.drawable.selected_down, tabSales);
                    type_info = "total_sales_asc";
                    refresh.autoRefresh();
                    sortOrder = 1;//下次点击为降序
                }
                break;
            case R.id.tab_profit:
                tabProfit.setSelected(true);
                if (sortOrder == 1) {//本次为降序
                    ischeck(R.drawable.selected_up, tabProfit);
                    type_info = "tk_rate_des";
                    refresh.autoRefresh();
                    sortOrder = 2;//下次点击为升序
                } else {//本次为升序
                    ischeck(R.drawable.selected_down, tabProfit);
                    type_info = "tk_rate_asc";
                    refresh.autoRefresh();
                    sortOrder = 1;//下次点击为降序
                }


                break;
            case R.id.tab_price:
                tabPrice.setSelected(true);
                if (sortOrder == 1) {//本次为降序
                    ischeck(R.drawable.selected_up, tabPrice);
                    type_info = "price_des";
                    refresh.autoRefresh();
                    sortOrder = 2;//下次点击为升序
                } else {//本次为升序
                    ischeck(R.drawable.selected_down, tabPrice);
                    type_info = "price_asc";
                    refresh.autoRefresh();
                    sortOrder = 1;//下次点击为降序
                }

                break;
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's current bounds, so the bounds are first set
     * to its minimum size. Only the right slot is filled, so any left, top or bottom drawable on
     * the view is cleared.
     */
    public void ischeck(int src, TextView view) {//设置右侧排序图标
        Drawable drawable = getResources().getDrawable(src);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Runs before every tab tap, so only the tapped tab ends up selected. It also puts the neutral
     * up-down icon back on the three sort tabs, each with its own drawable and bounds set.
     */
    private void resetTab() {
        tabomprehensive.setSelected(false);
        tabSales.setSelected(false);
        tabProfit.setSelected(false);
        tabPrice.setSelected(false);
        Drawable drawable = getResources().getDrawable(R.drawable.common_updown);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tabPrice.setCompoundDrawables(null, null, drawable, null);

        Drawable drawable2 = getResources().getDrawable(R.drawable.common_updown);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tabSales.setCompoundDrawables(null, null, drawable2, null);

        Drawable drawable3 = getResources().getDrawable(R.drawable.common_updown);
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        tabProfit.setCompoundDrawables(null, null, drawable3, null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state held for this fragment when it is destroyed.
        ImmersionBar.with(this).destroy();
    }
}
