/*
 * Shows a two-column grid of goods for the position id passed in the launching Intent, fetched 20
 * at a time from the MYSHOPLITS endpoint. initView builds the grid over the shared foryouList and
 * loads page 1, and setcontent wires pull-to-refresh (back to page 1 with a cleared list) and
 * load-more (next page). On a valid reply initData appends the items to foryouList and signals
 * mHandler, whose updateForMe hands the list to the adapter or shows the empty view. The listeners
 * and callbacks share page and requestGen, so stale replies are dropped and a failed page is
 * stepped back.
 */
package com.torsavel.mall.ui.activity.myshop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyShopListActivity extends BaseActivity implements View.OnClickListener {

    private String goods_type_id = "";
    /**
     * 1-based page number sent with each request. Refresh resets it to 1 and load-more raises it.
     * A failed or rejected later page lowers it again, so the next load-more asks for that same
     * page.
     */
    private int page = 1;
    /**
     * Raised only when page 1 is requested. Each callback captures the value and drops its reply
     * if a newer page-1 request has started since. Example: page 3 is in flight as generation 2,
     * and a refresh sends page 1 as generation 3. The late page-3 reply then sees 2 != 3 and is
     * not appended to the cleared list.
     */
    private int requestGen = 0;
    private String goods_position_id = "";
    private MyshopHomeBean myshopHomeBean;
    private Context mContext;
    private MyShopJxAdapter mMyAdapter;
    /**
     * The list the adapter is built on and later given through setmDatas. Replies append to it and
     * refresh clears it, so it holds the loaded pages in request order.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> foryouList = new ArrayList<>();

    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateForMe(myshopHomeBean);
                    break;
            }
        }
    };

    private void updateForMe(MyshopHomeBean myshopHomeBean) {
        // Reached only after a successful append. If the list is still empty, as after a page-1
        // reply with no items, the empty view is shown instead.
        if (foryouList != null && foryouList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            mMyAdapter.setmDatas(foryouList);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_shop_list;
    }


    @Override
    protected void initView() {
        mContext = this;
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.color_444444).fitsSystemWindows(true).statusBarColor(R.color.white).init();
        // getStringExtra returns null when the extra is absent, and that value replaces the empty
        // default.
        goods_position_id = getIntent().getStringExtra("goods_position_id");
        // The shared layout's sort row is YShopListActivity's: this list has no sorting.
        findViewById(R.id.ll_screen).setVisibility(View.GONE);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        mMyAdapter = new MyShopJxAdapter(mContext, foryouList);
        recyclerview.setAdapter(mMyAdapter);
        mMyAdapter.setOnItemClickListener(new MyShopJxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes foryouList directly, which matches the grid because the adapter
                // was given this same list.
                startActivity(new Intent(mContext, MyShopDetailsActivity.class).putExtra("gid",
                        foryouList.get(position).getGid()));
            }
        });
        // Loads page 1 only after mMyAdapter exists, since the reply path uses it.
        initData();
    }

    @Override
    protected void setcontent() {
        title_textview.setText("活动专区");
        title_left_back.setOnClickListener(this);
        llEmpty.setVisibility(View.GONE);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh.finishRefresh(1500);
                // Resetting page to 1 makes initData raise requestGen, which invalidates replies
                // still in flight. Clearing the list and notifying the adapter empties the grid
                // before the new page arrives.
                page = 1;
                foryouList.clear();
                mMyAdapter.notifyDataSetChanged();
                initData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1500);
                // Raised before the request. The callbacks lower it again if this page fails or is
                // rejected.
                page++;
                initData();
            }
        });
    }

    private void initData() {
        // Only a page-1 request starts a new generation. Later pages share the generation of the
        // page 1 that began the current list.
        if (page == 1) {
            requestGen++;
        }
        final int gen = requestGen;
        // Records the page this request asked for, so a callback steps page back only if no later
        // load-more has moved it.
        final int reqPage = page;
        Map<String, String> map = new HashMap<>();
        map.put("goods_type_id", "");
        map.put("goods_position_id", goods_position_id);
        map.put("page", page + "");
        map.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYSHOPLITS, map, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // Hidden before the stale check, so a dropped reply still clears the loading
                // indicator.
                hideLoading();
                // A reply sent before a refresh asked for page 1 again is dropped.
                if (gen != requestGen) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printJson("->", result, "商城列表");
                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>>>() {
                            }.getType();
                            BaseResponse fromjson = gson.fromJson(result, type);
                            if (Utils.checkData(mContext, fromjson)) {
                                // Appends rather than replaces, so page N lands after pages 1 to
                                // N-1. The cast relies on the TypeToken having parsed data as a
                                // list of these beans.
                                foryouList.addAll((Collection<? extends MyshopHomeBean.AreaGoogsForyouListBean>) fromjson.getData());
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
                            } else if (page > 1 && reqPage == page) {
                                page--;
                            }
                        } catch (Exception e) {
                            // A parse failure is treated as the end of the data: page steps back
                            // under the same rule and a no-more-data toast is shown.
                            if (page > 1 && reqPage == page) {
                                page--;
                            }
                            showToast("暂无更多数据");
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                // Steps page back only when this reply still belongs to the current generation and
                // page, so an old failure cannot undo a newer request.
                if (page > 1 && gen == requestGen && reqPage == page) {
                    page--;
                }
                showToast(getResources().getString(R.string.net_error));
            }
        });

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
