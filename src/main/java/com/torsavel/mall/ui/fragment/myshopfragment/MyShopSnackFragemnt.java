/*
 * Shows one category of shop goods in a two-column grid with pull-to-refresh and load-more paging,
 * always posting goods_type_id 5 to the MYSHOPLITS endpoint. initView sets up the list, adapter
 * and refresh listeners, then calls initData for the first page, and every later fetch also goes
 * through initData. Each successful response is appended to foryouList, the one list shared with
 * the adapter, and a Handler message then hands that list to the adapter. The page field is
 * advanced before a load-more request and rolled back when that request fails, so the next
 * load-more asks for the same page again.
 */
package com.torsavel.mall.ui.fragment.myshopfragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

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
import com.torsavel.mall.adapter.MyShopJxAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.myshop.MyShopDetailsActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 小吃
 */
public class MyShopSnackFragemnt extends BaseFragment implements View.OnClickListener {

    /**
     * Both ids must exist in the layout returned by getLayoutId for these views to be bound.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    private MyshopHomeBean myshopHomeBean;
    private Context mContext;
    private MyShopJxAdapter mMyAdapter;


    private String goods_type_id = "";
    private String goods_position_id = "";
    /**
     * Next page to request, counted from 1; refresh resets it to 1, and rollbacks only run while
     * it is above 1, so it never drops below 1.
     */
    private int page = 1;

    /**
     * This is the same list object given to the adapter and indexed by item clicks; initData only
     * appends to it, and only refresh clears it.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> foryouList = new ArrayList<>();


    /**
     * Message code 1 is the only one handled; it makes the adapter show the current contents of
     * foryouList.
     */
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

    private void updateForMe(MyshopHomeBean shopHomeBean) {
        mMyAdapter.setmDatas(foryouList);
    }

    @Override
    public void initView(View view) {
        mContext = getActivity();
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.color_444444)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white).init();
        // Two columns, so a full page of 20 goods fills ten grid rows.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(manager);
        mMyAdapter = new MyShopJxAdapter(mContext, foryouList);
        recyclerview.setAdapter(mMyAdapter);
        mMyAdapter.setOnItemClickListener(new MyShopJxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes foryouList directly, which matches the adapter because both use
                // the same list.
                startActivity(new Intent(mContext, MyShopDetailsActivity.class).putExtra("gid", foryouList.get(position).getGid()));
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The indicator closes after a fixed 1500 ms delay, not when the response arrives.
                refresh.finishRefresh(1500);
                page = 1;
                // Clearing and notifying before the request empties the grid at once, so the fresh
                // first page is not appended after old rows.
                foryouList.clear();
                mMyAdapter.notifyDataSetChanged();
                initData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1500);
                // The page advances before the request. For example, if the move from 2 to 3
                // fails, page rolls back to 2 and the next load-more asks for 3 again.
                page++;
                initData();
            }
        });
        initData();
    }

    private void initData(
    ) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_type_id", "5");
        // goods_position_id is sent as an empty string, because nothing in this class assigns it.
        map.put("goods_position_id", goods_position_id);
        map.put("page", page + "");
        map.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYSHOPLITS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "商城列表");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>> baseResponse = gson.fromJson(result, new TypeToken<BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>>>() {
                        }.getType());
                        // Only a response that passes Utils.checkData is appended and shown;
                        // otherwise a load-more page is rolled back so it can be retried.
                        if (Utils.checkData(mContext, baseResponse)) {
                            foryouList.addAll(baseResponse.getData());
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        } else if (page > 1) {
                            page--;
                        }
                    } catch (Exception e) {
                        if (page > 1) {
                            page--;
                        }
                        // Past the last page the server answers no data.
                        showToast("暂无更多数据");
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                // On a network or server failure during the first page, page stays 1; for a later
                // page the increment is undone.
                if (page > 1) {
                    page--;
                }
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nodata_cart;
    }

    @Override
    public void onClick(View v) {

    }
}
