/*
 * Shows a paged list of group order rows fetched by POST from UrlControl.GROUPORDERLIST and opens
 * a payment, group detail or order detail screen when a row or its details button is tapped.
 * initView builds the adapter over mList and loads page 1, while pull-to-refresh resets page to 1
 * and load-more increments it before calling initData. On success, initData clears mList for page
 * 1 or appends to it, then posts a message to mHandler so updateList hands mList to the adapter.
 * Requests share the page field, so each response compares the page it asked for with the current
 * one before touching the list.
 */
package com.torsavel.mall.ui.activity.ymyx.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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
import com.torsavel.mall.adapter.YxShopGroupMyOrderListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.YxGroupMyListBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.ymyx.YShopOrderDetailsActivity;
import com.torsavel.mall.ui.activity.ymyx.YXShopPayActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupMyOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private Context mContext;
    /**
     * 1-based number of the page most recently requested: refresh sets it to 1, load-more adds 1,
     * and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Rows on screen; the adapter is built over this same list, and a page-1 reply clears it
     * before adding.
     */
    private List<YxGroupMyListBean> mList = new ArrayList<>();
    private YxShopGroupMyOrderListAdapter mMyAdapter;
    /**
     * Set to the most recently initialised instance in initView. It is cleared in onDestroy when
     * it still refers to that instance.
     */
    public static GroupMyOrderActivity _instance;

    /**
     * Runs updateList for messages with what 1; the no-argument constructor ties it to the looper
     * of the thread that creates the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                updateList();
            }
        }
    };

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_yx_group_my_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mContext = this;
        _instance = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(layoutManager);
        mMyAdapter = new YxShopGroupMyOrderListAdapter(R.layout.item_yx_group_my_order_shop, mList);
        recyclerview.setAdapter(mMyAdapter);
        // A row with order_status 3 opens YXShopPayActivity with its order_id; any other status
        // opens GroupDetailsActivity with the group order id, original price and title.
        mMyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mList.get(position).getOrder_status() == 3) {
                    startActivity(new Intent(mContext, YXShopPayActivity.class)
                            .putExtra("order_id", mList.get(position).getOrder_id()));
                } else {
                    startActivity(new Intent(mContext, GroupDetailsActivity.class)
                            .putExtra("fight_group_order_id", mList.get(position).getFight_group_order_id())
                            .putExtra("original_price", mList.get(position).getOriginal_price())
                            .putExtra("goods_title", mList.get(position).getGoods_title()));
                }
            }
        });
        // Only tv_order_details is handled; it passes order_id as a String, whereas the pay screen
        // receives the raw value.
        mMyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_order_details:
                        startActivity(new Intent(mContext, YShopOrderDetailsActivity.class)
                                .putExtra("order_id", "" + mList.get(position).getOrder_id()));
                        break;
                }
            }
        });
        initData();
    }


    @Override
    protected void setcontent() {
        llEmpty.setVisibility(View.GONE);
        titleTextview.setText("我的团");
        titleLeftBack.setOnClickListener(this);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the header after 1500 ms if nothing ends it sooner; a successful reply
                // calls finishRefresh() earlier.
                refresh.finishRefresh(1500);
                page = 1;
                initData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page rises before the request, e.g. from 2 to 3, so initData asks for page 3.
                refresh.finishLoadMore(1500);
                page++;
                initData();
            }
        });

    }

    private void initData() {
        // Captures the requested page, since page may change before the reply. E.g. load-more asks
        // for 3, then a refresh sets page to 1: the page-3 reply sees 3 > 1 and is dropped, while
        // the page-1 reply replaces the rows.
        final int reqPage = page;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.GROUPORDERLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A load-more response that a refresh overtook is dropped instead of clearing or
                // joining the rows.
                if (reqPage > page) {
                    return;
                }
                // Both are ended because this one callback serves refresh and load-more alike.
                refresh.finishLoadMore();
                refresh.finishRefresh();
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "我的团列表");
                    try {
                        // A parse failure lands in the catch below and shows the network error
                        // toast.
                        Type type = new TypeToken<BaseResponse<List<YxGroupMyListBean>>>() {
                        }.getType();
                        BaseResponse<List<YxGroupMyListBean>> baseResponse = new Gson().fromJson(json, type);
                        // The list changes only if Utils.checkData accepts the response; otherwise
                        // only the loading indicator is hidden.
                        if (Utils.checkData(mContext, baseResponse)) {
                            if (reqPage == 1) {
                                mList.clear();
                            }
                            if (baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                                mList.addAll(baseResponse.getData());
                                llEmpty.setVisibility(View.GONE);
                            } else {
                                // An empty later page leaves the rows and the empty view as they
                                // are.
                                if (reqPage == 1) {
                                    llEmpty.setVisibility(View.VISIBLE);
                                }
                            }
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        } else {
                            hideLoading();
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
                // Steps page back only while this failed request is still the latest, so the same
                // page is asked for again: page 3 fails, page returns to 2, and the next load-more
                // asks for 3. After a refresh has reset page to 1, it is left alone.
                if (page > 1 && page == reqPage) {
                    page--;
                }
            }
        });

    }

    /**
     * Called through mHandler after each accepted response; setNewData redraws the adapter from
     * mList, then the loading indicator is hidden.
     */
    private void updateList() {
        mMyAdapter.cancle();
        mMyAdapter.setNewData(mList);
        hideLoading();
    }

    /**
     * autoRefresh shows the header and fires the onRefresh listener from setcontent, which reloads
     * page 1.
     */
    public void getRefreshUI() {
        refresh.autoRefresh();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMyAdapter.cancle();
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not drop a newer one.
        if (_instance == this) {
            _instance = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
        }
    }
}
