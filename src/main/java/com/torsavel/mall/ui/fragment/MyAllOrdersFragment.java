/*
 * Shows the signed-in user's orders for orderType 1 as a paged list posted to
 * UrlControl.OPORDERLIST. Each onResume reloads the saved login data and calls autoRefresh. That
 * runs the refresh listener, which clears orderBeanList, raises requestGeneration, resets page to
 * 1 and calls getdatas. Load-more raises page and calls getdatas again. Accepted replies are
 * appended to orderBeanList, and a what-0 message to mHandler makes updateDatas hand the list to
 * the adapter or show the empty view. tv_order_btn opens MyOrderRetrieveActivity.
 */
package com.torsavel.mall.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.torsavel.mall.adapter.MyOrdersAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.MyOrderBean;
import com.torsavel.mall.mvp.model.requestbean.OporderListDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.MyOrderRetrieveActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyAllOrdersFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_order_btn)
    TextView tv_order_btn;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private Context mContext;
    private MyOrdersAdapter adapter;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Fixed at 1; passed to OporderListDto to choose which orders are requested, and logged in
     * onResume.
     */
    private int orderType = 1;
    private int page = 1;
    /**
     * Counts refreshes; getdatas captures it so replies to requests sent before the latest refresh
     * are ignored.
     */
    private int requestGeneration = 0;
    /**
     * Read from preferences in onResume; getdatas takes the user token from it, so it must be set
     * before any request runs.
     */
    private LoginBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_orders;
    }


    private List<MyOrderBean> orderBeanList = new ArrayList<>();

    @Override
    public void initView(View view) {
        mContext = getActivity();
        // Starts hidden so the empty view does not appear before the first reply.
        llEmpty.setVisibility(View.GONE);
        rvContent.setHasFixedSize(true);
        tv_order_btn.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        adapter = new MyOrdersAdapter(mContext, orderBeanList);
        rvContent.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh animation after 2000 ms at the latest; a successful reply
                // closes it sooner through finishRefresh in getdatas.
                refresh.finishRefresh(2000);
                orderBeanList.clear();
                adapter.notifyDataSetChanged();
                // Raised after the clear and before getdatas captures it, so a page still in
                // flight for the old list is not appended to the new one.
                requestGeneration++;
                page = 1;
                getdatas();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(2000);
                page++;
                getdatas();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        // Runs the refresh listener, so the list reloads from page 1 whenever the fragment
        // resumes, for example on returning from MyOrderRetrieveActivity.
        refresh.autoRefresh();
        LogUtils.printLog("TTTTT", orderType + "------------");
    }

    private void getdatas() {
        OporderListDto dto = new OporderListDto(orderType);
        dto.setPage(page);
        dto.setUser_token(loginBean.getUser_token());
        // Example: a load-more sent at generation 2 and answered after another refresh (generation
        // 3) is ignored in onSuccess, and its failure does not touch page in onError.
        final int generation = requestGeneration;
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.OPORDERLIST, dto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both indicators close on every successful HTTP callback, stale ones included,
                // because this runs before the generation check.
                refresh.finishLoadMore();
                refresh.finishRefresh();
                if (generation != requestGeneration) {
                    return;
                }
                if (response.isSuccessful() && null != response.body()) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "我的订单");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<List<MyOrderBean>> datas = gson.fromJson(json, new TypeToken<BaseResponse<List<MyOrderBean>>>() {
                        }.getType());
                        if (Utils.checkData(mContext, datas)) {
                            orderBeanList.addAll(datas.getData());
                            Message message = new Message();
                            message.what = 0;
                            mHandler.sendMessage(message);
                        } else {
                            // On rejection the server's msg is shown and nothing is posted, so the
                            // rows on screen stay. A load-more page steps back, for example from 3
                            // to 2.
                            showToast(datas.getMsg());
                            if (page > 1) {
                                page--;
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure also rolls the page back, but no redraw is posted, so
                        // the view keeps its current state.
                        showToast(getResources().getString(R.string.net_error));
                        if (page > 1) {
                            page--;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Stops an error from a request sent before the latest refresh from lowering the
                // page of the new list.
                if (generation == requestGeneration && page > 1) {
                    page--;
                }
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Declared below getdatas but initialised with the other fields at construction, so it exists
     * before any request is sent.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                updateDatas(orderBeanList);
            }
        }
    };

    /**
     * Only llEmpty is toggled; rvContent stays visible either way, and a non-empty list reaches
     * the adapter through setmList.
     */
    private void updateDatas(List<MyOrderBean> orderBeanList) {
        if (null != orderBeanList && orderBeanList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            adapter.setmList(orderBeanList);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_btn:
                startActivity(new Intent(mContext, MyOrderRetrieveActivity.class));
                break;
            default:
                break;
        }
    }
}
