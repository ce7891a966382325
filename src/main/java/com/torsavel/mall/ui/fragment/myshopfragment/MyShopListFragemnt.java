/*
 * Shows a paged, pull-to-refresh, two-column grid of goods and opens a detail screen for the
 * tapped item. initView wires the grid, the adapter and the listeners, then fires the first
 * request. initData posts goods_type_id "1", the shared goods_position_id, the current page and a
 * limit of 20 to UrlControl.MYSHOPLITS. Each accepted page is appended to foryouList, the one list
 * the adapter was built on, and a Handler message then hands that list to the adapter.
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
import android.widget.TextView;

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

public class MyShopListFragemnt extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private Context mContext;
    private MyShopJxAdapter mMyAdapter;
    private MyshopHomeBean myshopHomeBean;
    private int page = 1;
    private String goods_type_id = "1";
    /**
     * Static, so one value is shared by every instance and can be set from outside; initData reads
     * it each time it builds a request.
     */
    public static String goods_position_id = "";
    /**
     * Holds every page loaded so far, in order. The adapter shows it and item clicks index into
     * it, so it is cleared only together with resetting page to 1.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> foryouList = new ArrayList<>();
    @BindView(R.id.tv_value)
    public TextView tv_value;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_nodata_cart;
    }

    @Override
    public void onClick(View v) {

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

    /**
     * Passes the whole accumulated list, so after page 2 loads the adapter holds pages 1 and 2.
     */
    private void updateForMe(MyshopHomeBean model) {
        mMyAdapter.setmDatas(foryouList);

    }


    @Override
    public void initView(View mView) {
        mContext = getActivity();
        ImmersionBar.with(MyShopListFragemnt.this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)//状态栏字体是深色
                .flymeOSStatusBarFontColor(R.color.color_444444)  //修改flyme OS状态栏字体颜色
                .fitsSystemWindows(true)   //解决状态栏和布局重叠问题
                .statusBarColor(R.color.white)
                .init();
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(manager);
        mMyAdapter = new MyShopJxAdapter(mContext, foryouList);
        recyclerview.setAdapter(mMyAdapter);
        mMyAdapter.setOnItemClickListener(new MyShopJxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is a valid index into foryouList because the adapter was built on that
                // same list.
                startActivity(new Intent(mContext, MyShopDetailsActivity.class)
                        .putExtra("gid", foryouList.get(position).getGid()));
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh indicator after 1500 ms, whether or not the request succeeds.
                refresh.finishRefresh(1500);
                page = 1;
                // Clearing before the new request keeps the reloaded page 1 from landing after old
                // entries; notifyDataSetChanged empties the grid at once.
                foryouList.clear();
                mMyAdapter.notifyDataSetChanged();
                initData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1500);
                // Raised before the request and stepped back on failure. For example, if page 3
                // fails, page returns to 2 and the next load-more asks for 3 again.
                page++;
                initData();
            }
        });

        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_type_id", "1");
        map.put("goods_position_id", goods_position_id);
        // Pages start at 1 and hold up to 20 items each.
        map.put("page", page + "");
        map.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYSHOPLITS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printJson("->", result, "商城列表");
                        try {
                            Gson gson = new Gson();
                            BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>> baseResponse = gson.fromJson(result, new TypeToken<BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>>>() {
                            }.getType());
                            // Only data accepted by Utils.checkData is appended. Otherwise a later
                            // page is stepped back so it can be asked for again, and page never
                            // drops below 1.
                            if (Utils.checkData(mContext, baseResponse)) {
                                foryouList.addAll(baseResponse.getData());
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
                            } else if (page > 1) {
                                page--;
                            }

                        } catch (Exception e) {
                            // A parse failure, such as a body that is not JSON of the expected
                            // shape, also lands here.
                            if (page > 1) {
                                page--;
                            }
                            // Past the last page the server answers no data.
                            showToast("暂无更多数据");
                        }

                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                if (page > 1) {
                    page--;
                }
                // On failure, loading is hidden, a failed later page is stepped back and the
                // net_error string is shown.
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }
}
