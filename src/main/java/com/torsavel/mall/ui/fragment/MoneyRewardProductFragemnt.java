/*
 * Shows a paged list of reward products that the server selects with type "2", fetched 20 at a
 * time from UrlControl.ACTIVITYLIST into MonetRewardProductAdapter. initView requests page 1.
 * Refresh clears mList and restarts at page 1, and load-more moves to the next page. Rows from an
 * accepted reply are appended, and a what-1 message to mHandler runs updateForMe. The listeners
 * and callbacks share page, to step back after a failed page, and refreshGeneration, to skip
 * replies that predate a refresh.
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
import com.torsavel.mall.adapter.MonetRewardProductAdapter;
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

public class MoneyRewardProductFragemnt extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Page to request next, one-based; a failed request that had raised it lowers it again.
     */
    private int page=1;
    /**
     * Bumped on each refresh and captured by initData to spot replies from earlier requests.
     */
    private int refreshGeneration;
    private Context mContext;
    private MonetRewardProductAdapter mMyAdapter;
    /**
     * Rows accumulated since the last refresh; the adapter receives this same object in its
     * constructor.
     */
    private List<MoneyRewardListBean> mList = new ArrayList<>();
    /**
     * Bound to the looper of the constructing thread because no Looper is passed; what 1 redraws
     * from mList.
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
     * Shadows the field of the same name. Non-empty input goes to the adapter through setmList and
     * hides ll_isgosn; otherwise only the placeholder is shown.
     */
    private void updateForMe(List<MoneyRewardListBean> mList) {
        if (null != mList && mList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            ll_isgosn.setVisibility(View.GONE);
            mMyAdapter.setmList(mList);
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
        mMyAdapter = new MonetRewardProductAdapter(mContext, mList);
        recyclerview.setAdapter(mMyAdapter);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after 1500 ms even if no reply has come back.
                refresh.finishRefresh(1500);
                page=1;
                // Raised before initData captures it, so any reply still pending for the previous
                // pages is dropped rather than added to the emptied list.
                refreshGeneration++;
                mList.clear();
                mMyAdapter.notifyDataSetChanged();
                initData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1500);
                // Example: showing page 2, this asks for 3; if 3 fails, page returns to 2 so the
                // next pull repeats 3.
                page++;
                initData();
            }
        });
        initData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 赏金产品列表
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("page", page + "");
        map.put("limit", "20");
        // A refresh between sending and answering changes refreshGeneration, so onSuccess sees the
        // mismatch and adds nothing.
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

                    LogUtils.printJson("->", json, "赏金活动产品");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<List<MoneyRewardListBean>> datas = gson.fromJson(json, new TypeToken<BaseResponse<List<MoneyRewardListBean>>>() {
                        }.getType());
                        // When checkData rejects the response, no rows are added and no message is
                        // posted; a later page steps back.
                        if (Utils.checkData(mContext, datas)) {
                            mList.addAll(datas.getData());
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        } else if (page > 1) {
                            page--;
                        }
                    } catch (Exception e) {
                        // On a parse failure the page steps back and updateForMe is called
                        // directly rather than through mHandler, redrawing from the rows already
                        // held.
                        e.printStackTrace();
                        showToast(getResources().getString(R.string.net_error));
                        if (page > 1) {
                            page--;
                        }
                        updateForMe(mList);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // Only the current generation may roll back; an error from before a refresh must
                // not lower a page that a newer load-more has raised.
                if (generation == refreshGeneration && page > 1) {
                    page--;
                }
            }
        });
    }
}
