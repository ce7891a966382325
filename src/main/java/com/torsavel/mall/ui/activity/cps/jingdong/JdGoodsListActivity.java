/*
 * Shows a two-column grid of JD goods for the elite_id passed in the intent, fetched 20 per page
 * by POST request. Pull-to-refresh clears forMeList and restarts at page 1, and load-more advances
 * page. Each reply is appended to forMeList and then posted to mHandler as message 2, which hands
 * the list to the adapter. requestGen tells replies from before a refresh apart so they are
 * dropped, and rollbackPage undoes a page advance whose request failed. Tapping an item opens the
 * detail screen when login data is stored, or the login screen otherwise.
 */
package com.torsavel.mall.ui.activity.cps.jingdong;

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
import android.widget.TextView;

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
import com.torsavel.mall.base.BaseActivity;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 京东商品列表
 */
public class JdGoodsListActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.rv_forme_tj)
    RecyclerView rvFormeTj;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private Context mContext;
    private String elite_id = "", icon_name;
    /**
     * Passed to the adapter at creation, appended to by replies and cleared by refresh.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> forMeList = new ArrayList<>();
    private CpsGoodsListAdapter adapter;
    /**
     * 1-based page for the next request: reset to 1 by refresh, raised by load-more, lowered again
     * by rollbackPage.
     */
    private int page = 1;
    // Raised by each page-1 request, so replies sent before it can be told apart.
    private int requestGen = 0;
    private String type_info = "";
    int startIndex = 1;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                updateForMe(forMeList);
            }

        }
    };

    private void updateForMe(List<JXuanCallbackBean.TimeRobberyBean> forMeList) {
        // Passes the same list object back in, so the grid shows every page loaded so far, not
        // just the latest page.
        adapter.setNewData(forMeList);
        hideLoading();
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_jd_goods_list;
    }

    @Override
    protected void initView() {

        mContext = this;
        // Either extra is null when the caller omits it, replacing the empty default.
        elite_id = getIntent().getStringExtra("elite_id");
        icon_name = getIntent().getStringExtra("icon_name");
        titleTextview.setText(icon_name);

        adapter = new CpsGoodsListAdapter(R.layout.layout_item_formetj_grid, forMeList);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvFormeTj.addItemDecoration(new SpaceItemDecoration(20, false));
        rvFormeTj.setLayoutManager(manager);
        rvFormeTj.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no stored login data the user goes to login instead, and the tapped item is
                // not opened afterwards.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // The cast needs the bean class to implement Serializable, or the tap throws
                    // ClassCastException.
                    startActivity(new Intent(mContext, SearchGoodsDetailActivity.class)
                            .putExtra("beanitem", (Serializable) forMeList.get(position))
                            .putExtra("shop_type", "J")
                            .putExtra("itemid", forMeList.get(position).getItemid()));
                }
            }
        });

        titleLeftBack.setOnClickListener(this);
    }


    @Override
    protected void setcontent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header 2000 ms later whatever the reply, so a slow reply can
                // arrive after the spinner is gone.
                refresh.finishRefresh(2000);
                // Clearing and notifying first empties the grid at once; setting page to 1 also
                // makes getMaterieln start a new request generation.
                forMeList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getMaterieln(page);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request so that a failure can hand the same number to
                // rollbackPage.
                refresh.finishLoadMore(2000);
                page++;
                getMaterieln(page);
            }

        });
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        getMaterieln(page);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 获取京东商品列表
     *
     * @param page 页数
     */
    private void getMaterieln(final int page) {
        // Only page-1 requests advance the generation; load-more requests reuse the current one.
        // Example: page 3 is sent under generation 1, a refresh sends page 1 under generation 2,
        // and the page 3 reply then sees 1 != 2 and is dropped.
        if (page == 1) {
            requestGen++;
        }
        final int gen = requestGen;

        HashMap<String, String> params = new HashMap<>();
        params.put("elite_id", elite_id);
        params.put("page", page + "");
        params.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.JDGOODSLIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is hidden before the stale check, so even a dropped reply closes it.
                hideLoading();
                // A reply that a refresh overtook is dropped instead of being added to the reloaded
                // list.
                if (gen != requestGen) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printLog("京东正式接口-商品列表", result);
                        try {
                            BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                            }.getType());
                            // When checkData rejects the reply, nothing is appended and the page
                            // advance is undone.
                            if (Utils.checkData(mContext, baseResponse)) {
                                forMeList.addAll(baseResponse.getData());
                                // The list grows here but reaches the adapter only when mHandler
                                // handles message 2.
                                Message msg = new Message();
                                msg.what = 2;
                                mHandler.sendMessage(msg);

                            } else {
                                rollbackPage(page);
                            }
                        } catch (Exception e) {
                            // Any exception from parsing or appending lands here, undoing the page
                            // advance before the network error toast.
                            rollbackPage(page);
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failure from an older generation leaves page alone, since page now counts the
                // newer sequence; the toast is still shown.
                if (gen == requestGen) {
                    rollbackPage(page);
                }
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });

    }

    private void rollbackPage(int failedPage) {
        // Page 1 is never rolled back, and a page that has already moved on is left as it is.
        // Example: page 3 fails while page is 3, so page becomes 2; if load-more had already
        // raised page to 4, it stays 4.
        if (failedPage > 1 && page == failedPage) {
            page--;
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state tied to this activity after the base class's teardown.
        ImmersionBar.with(this).destroy();
    }


}
