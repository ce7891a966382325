/*
 * Shows a paged list of reward activities that the server selects with type "1", fetched 20 rows
 * at a time from UrlControl.ACTIVITYLIST. initView builds the list and asks for page 1.
 * Pull-to-refresh clears mList and starts again at page 1, and load-more asks for the next page.
 * Each accepted reply is appended to mList, and a message to mHandler then makes updateForMe
 * either fill the adapter or show the placeholder. The listeners and the request callbacks share
 * page and refreshGeneration: they use them to undo a failed page step and to drop replies sent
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

public class MoneyRewardCashFragemnt extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * One-based page number sent with the next request.
     */
    private int page = 1;
    /**
     * Raised on every refresh; initData captures it so a reply to a request made before the
     * refresh can be recognised and ignored.
     */
    private int refreshGeneration;
    /**
     * Holds every row loaded since the last refresh; the same list object is given to the adapter,
     * read by mHandler and cleared on refresh.
     */
    private List<MoneyRewardListBean> mList = new ArrayList<>();
    private MoneyRewardCashAdapter mMyAdapter;
    private Context mContext;

    /**
     * Built without a Looper, so messages run on the looper of the thread that constructs the
     * fragment.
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
     * The parameter shadows the field; mHandler passes the field. A null or empty list hides the
     * RecyclerView and shows ll_isgosn instead.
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
                // Closes the refresh animation after 1500 ms whatever the request does.
                refresh.finishRefresh(1500);
                page = 1;
                // Must change before initData captures it, so replies still pending for the old
                // pages are discarded instead of landing in the cleared list.
                refreshGeneration++;
                mList.clear();
                mMyAdapter.notifyDataSetChanged();
                initData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //延时1500毫秒关闭加载
                refresh.finishLoadMore(1500);
                // Example: with pages 1 and 2 shown, page becomes 3; if that request fails the
                // callbacks set it back to 2, so the next load-more asks for 3 again.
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
     * 赏金活动列表
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("page", page + "");
        map.put("limit", "20");
        // Captured now because refreshGeneration may change before the reply arrives; a load-more
        // sent at generation 0 and answered after a refresh (generation 1) is dropped.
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
                    LogUtils.printJson("->", json, "赏金活动");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<List<MoneyRewardListBean>> datas = gson.fromJson(json, new TypeToken<BaseResponse<List<MoneyRewardListBean>>>() {
                        }.getType());
                        // If checkData rejects the response, nothing is appended and no update is
                        // posted, so the rows on screen stay as they were; a later page steps back.
                        if (Utils.checkData(mContext, datas)) {
                            mList.addAll(datas.getData());
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        } else if (page > 1) {
                            page--;
                        }
                    } catch (Exception e) {
                        // A reply that cannot be parsed counts as a failed page: page steps back
                        // and the view is redrawn from the rows already held, showing the
                        // placeholder if there are none.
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
                // Only a current request may step back; after a refresh a newer load-more may have
                // raised page, and an old error must not undo it.
                if (generation == refreshGeneration && page > 1) {
                    page--;
                }
            }
        });
    }
}
