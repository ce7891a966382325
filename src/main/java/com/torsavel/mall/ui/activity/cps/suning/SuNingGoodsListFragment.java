/*
 * Shows a two-column grid of goods for the goods_type_id given to newInstance, loaded 20 at a time
 * from UrlControl.JDGOODSLIST. initView reads the argument, builds the grid and calls setcontent,
 * which wires refresh and load-more and fires the first page-1 request. Successful replies are
 * appended to forMeList, shared with the adapter, and a Handler message pushes them to the grid.
 * requestGen discards replies that a refresh has overtaken, and rollBackPage steps the page
 * counter back when a later page fails so it is asked for again.
 */
package com.torsavel.mall.ui.activity.cps.suning;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.torsavel.mall.adapter.CpsGoodsListAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.SpaceItemDecoration;
import com.torsavel.mall.utils.Utils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品列表页面
 */
public class SuNingGoodsListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set to the hosting activity in initView and used for the request, layout manager,
     * preferences and Intents.
     */
    private Context mContext;

    @BindView(R.id.rv_forme_tj)
    RecyclerView rvFormeTj;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private CpsGoodsListAdapter adapter;
    /**
     * Stays empty if the fragment has no arguments; if the arguments lack the key,
     * Bundle.getString leaves it null.
     */
    private String goods_type_id = "";
    private String icon_name = "";
    /**
     * Shared with the adapter: clearing or appending here changes what the grid holds, and item
     * clicks index into it by position.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> forMeList = new ArrayList<>();
    /**
     * Page most recently requested; load-more raises it, refresh resets it to 1, and rollBackPage
     * lowers it after a failed later page.
     */
    private int page = 1;
    // Raised by each page-1 request, so replies sent before it can be told apart.
    private int requestGen = 0;
    private String type_info="";

    int startPage = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 2:
                    // 更新UI
                    updateForMe(forMeList);
                    break;

            }
        }
    };




    /**
     * The adapter is handed forMeList itself, so it keeps showing the fragment's own list with the
     * newly appended items.
     */
    private void updateForMe(List<JXuanCallbackBean.TimeRobberyBean> forMeList) {

        adapter.setNewData(forMeList);
        hideLoading();
    }

    /**
     * Undoes a failed page only while the counter still points at it. Example: load-more raises
     * page from 1 to 2 and the request fails, so page returns to 1. Page 1 is never lowered, and a
     * late failure after a refresh leaves the reset counter alone.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page--;
        }
    }

    /**
     * The id travels in the arguments Bundle, which the platform restores when it recreates the
     * fragment, so initView reads it from there.
     */
    public static SuNingGoodsListFragment newInstance(String goods_type_id) {
        SuNingGoodsListFragment fragment = new SuNingGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goods_type_id", goods_type_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {

        mContext = getActivity();
        Bundle arg = getArguments();
        if (arg != null) {
            goods_type_id = arg.getString("goods_type_id");
        }


        adapter = new CpsGoodsListAdapter(R.layout.layout_item_formetj_grid, forMeList);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false);
        rvFormeTj.addItemDecoration(spaceItemDecoration);
        rvFormeTj.setLayoutManager(mLayoutManager);
        rvFormeTj.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without stored login data a tap opens the login screen instead of the goods
                // detail.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // The tapped item is passed as a Serializable, together with shop_type "J" and
                    // its item id.
                    startActivity(new Intent(mContext, SearchGoodsDetailActivity.class)
                            .putExtra("beanitem", (Serializable) forMeList.get(position))
                            .putExtra("shop_type", "J")
                            .putExtra("itemid", forMeList.get(position).getItemid()));
                }
            }
        });

        // The fragment has no separate setcontent hook, so initView starts the listeners and the
        // first load itself, after the adapter exists.
        setcontent();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_list;
    }

    protected void setcontent() {

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the pull animation after 2000 ms, independent of the request's outcome.
                refresh.finishRefresh(2000);
                // Emptying the list first keeps old goods from sitting next to the reloaded first
                // page.
                forMeList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getMaterieln(page);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(2000);
                page++;
                getMaterieln(page);
            }
        });
        // Unlike the activity, no loading dialog is shown before this first request.
        getMaterieln(page);

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * 获取京东联盟的商品列表
     */
    private void getMaterieln(int page) {
        // Each page-1 request starts a new generation, so every reply still pending from before a
        // refresh is recognised as stale.
        if (page == 1) {
            requestGen++;
        }
        final int gen = requestGen;

        Map<String, String> params = new HashMap<>();
        // Concatenating with an empty string turns a null id into the text "null" instead of a
        // null value.
        params.put("goods_type_id", goods_type_id + "");
        // The callbacks capture this parameter, not the field, so a rollback names the page this
        // request asked for.
        params.put("page", page + "");
        params.put("limit", "20");

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.JDGOODSLIST,
                params, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closed before the stale check, so a discarded reply still dismisses any
                        // loading dialog.
                        hideLoading();
                        // A reply that a refresh overtook is dropped instead of being added to the
                        // reloaded list.
                        if (gen != requestGen) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String json = response.body().toString();
                                LogUtils.printLog("京东正式接口-商品列表", json);
                                try {
                                    Type typeToken = new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                                    }.getType();
                                    BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> baseResponse = new Gson().fromJson(json, typeToken);
                                    // Data that Utils.checkData rejects is not appended, and the
                                    // page counter is rolled back.
                                    if (Utils.checkData(mContext, baseResponse)) {

                                        forMeList.addAll(baseResponse.getData());
                                        Message message = new Message();
                                        message.what = 2;
                                        mHandler.sendMessage(message);

                                    } else {
                                        rollBackPage(page);
                                    }
                                } catch (Exception e) {
                                    // Bad JSON counts as a failed page: the counter rolls back and
                                    // the network error toast appears.
                                    rollBackPage(page);
                                    showToast(getResources().getString(R.string.net_error));
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A stale failure leaves the counter alone, since a refresh has reset it,
                        // but the toast still appears.
                        if (gen == requestGen) {
                            rollBackPage(page);
                        }
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state tied to this fragment.
        ImmersionBar.with(this).destroy();
    }
}
