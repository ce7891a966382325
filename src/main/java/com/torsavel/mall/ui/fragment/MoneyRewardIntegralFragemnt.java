/*
 * Shows a paged list of reward activities that the server selects with type "3", 20 rows per
 * request to UrlControl.ACTIVITYLIST. It reuses the cash layout and MoneyRewardCashAdapter.
 * initView loads page 1, refresh empties mList and reloads from page 1, and load-more fetches the
 * following page. Parsed rows are appended to mList, and a what-1 message to mHandler calls
 * updateForMe, which switches between the list and the ll_isgosn placeholder. The request
 * callbacks read page and refreshGeneration to roll back a failed page and to ignore replies from
 * before a refresh.
 */
package com.torsavel.mall.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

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
import com.torsavel.mall.adapter.MoneyRewardCashAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MoneyRewardListBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoneyRewardIntegralFragemnt extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Page requested next, starting at 1; load-more raises it and failures lower it again.
     */
    private int page = 1;
    /**
     * Incremented by each refresh so initData can tell its reply apart from replies to older
     * requests.
     */
    private int refreshGeneration;
    /**
     * All rows loaded since the last refresh; this object is passed to the adapter at construction
     * and cleared on refresh.
     */
    private List<MoneyRewardListBean> mList = new ArrayList<>();
    private MoneyRewardCashAdapter mMyAdapter;
    private Context mContext;
    /**
     * With no Looper given, the Handler is bound to the looper of the thread that creates the
     * fragment; what 1 redraws from mList.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                updateForMe(mList);
            }
        }
    };

    /**
     * The argument hides the field name. Non-empty input goes to the adapter through setmDatas and
     * hides the placeholder; null or empty input hides the RecyclerView.
     */
    private void updateForMe(List<MoneyRewardListBean> mList) {
        if (null != mList && mList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            ll_isgosn.setVisibility(View.GONE);
            mMyAdapter.setmDatas(mList);
        } else {
            recyclerview.setVisibility(View.GONE);
            ll_isgosn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_money_reward_cash;
    }

    @Override
    public void initView(View view) {
        mContext = getActivity();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        mMyAdapter = new MoneyRewardCashAdapter(mContext, mList);
        recyclerview.setAdapter(mMyAdapter);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the refresh indicator to close after 1500 ms, independent of the
                // request outcome.
                refresh.finishRefresh(1500);
                mList.clear();
                mMyAdapter.notifyDataSetChanged();
                page = 1;
                // Must be raised before initData reads it, otherwise a reply for an old page could
                // be appended after the clear above.
                refreshGeneration++;
                initData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1500);
                // Example: after pages 1 to 3, page becomes 4; a failure brings it back to 3, so a
                // retry requests 4 again.
                page++;
                initData();
            }
        });
        initData();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 赏金活动列表   积分
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("page", page + "");
        map.put("limit", "20");
        // Snapshot of the generation for this request; a refresh before the reply arrives makes
        // the two differ, and onSuccess then returns early.
        final int generation = refreshGeneration;
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.ACTIVITYLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (generation != refreshGeneration) {
                    return;
                }
                if (response.isSuccessful() && null != response.body()) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "赏金活动积分");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<List<MoneyRewardListBean>> datas = gson.fromJson(json, new TypeToken<BaseResponse<List<MoneyRewardListBean>>>() {
                        }.getType());
                        // Rows are appended only when checkData accepts the response; otherwise
                        // mList and the views are left unchanged and a later page steps back.
                        if (Utils.checkData(mContext, datas)) {
                            mList.addAll(datas.getData());
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        } else if (page > 1) {
                            page--;
                        }
                    } catch (Exception e) {
                        // A parse failure rolls the page back and still redraws from the rows
                        // already held, which shows the placeholder if none are loaded.
                        showToast(getResources().getString(R.string.net_error));
                        if (page > 1) {
                            page--;
                        }
                        mHandler.sendEmptyMessage(1);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // Ignores the rollback for requests sent before the latest refresh, so an old
                // error cannot lower the page of the new list.
                if (generation == refreshGeneration && page > 1) {
                    page--;
                }
            }
        });
    }
}
