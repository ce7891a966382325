/*
 * Lists the user's orders for order type 3 in a RecyclerView with pull-to-refresh and load-more. A
 * resume or refresh empties orderBeanList, raises requestGeneration, resets page to 1 and calls
 * getdatas. Load-more only raises page before calling it. Each reply must match the generation
 * captured at send time before it is parsed and appended to the list the adapter shares. A message
 * on mHandler then makes updateDatas show or hide the empty view.
 */
package com.torsavel.mall.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import java.util.Collection;
import java.util.List;

@SuppressLint("ValidFragment")
public class MyOrdersFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_order_btn)
    TextView tv_order_btn;
    private LoginBean loginBean;
    private Context mContext;
    /**
     * Passed to OporderListDto for every request from this fragment.
     */
    private int orderType = 3;
    private MyOrdersAdapter adapter;
    /**
     * Page requested next, starting at 1; failed loads undo a load-more increment.
     */
    private int page = 1;
    /**
     * Counts reloads so replies to older requests can be recognised and skipped.
     */
    private int requestGeneration = 0;
    /**
     * The same instance is handed to MyOrdersAdapter, so changes here reach the list after a
     * notify call.
     */
    private List<MyOrderBean> orderBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_orders;
    }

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
     * llEmpty is shown for an empty result and hidden again once a result has orders.
     */
    private void updateDatas(List<MyOrderBean> orderBeanList) {
        // Uses the accumulated list, not the last page. After a refresh, a page 1 reply with no
        // orders shows llEmpty, while a later empty page leaves it hidden.
        if (orderBeanList != null && orderBeanList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            adapter.setmList(orderBeanList);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView(View view) {
        mContext = getActivity();

        // Hidden at start; updateDatas decides visibility after each accepted reply.
        llEmpty.setVisibility(View.GONE);
        rvContent.setHasFixedSize(true);
        tv_order_btn.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        adapter = new MyOrdersAdapter(mContext, orderBeanList);
        rvContent.setAdapter(adapter);


        refresh.setOnRefreshListener(refreshlayout -> {
            // Stops the spinner after 2000 ms at most; a reply stops it sooner.
            refresh.finishRefresh(2000);
            //清空
            orderBeanList.clear();
            adapter.notifyDataSetChanged();
            // Raised before getdatas runs, so the new request captures the new value and older
            // pending replies no longer match.
            requestGeneration++;
            page = 1;
            getdatas();
        });
        refresh.setOnLoadMoreListener(refreshlayout -> {
            refresh.finishLoadMore(2000);
            // Optimistic increment: page 4 that fails returns to 3, and the next load-more
            // requests 4 again.
            page = page + 1;
            getdatas();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // getdatas reads user_token from this, so it must be loaded before the first request.
        loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");

        // reload from the first page so already loaded orders are not appended again
        orderBeanList.clear();
        adapter.notifyDataSetChanged();
        requestGeneration++;
        page = 1;
        getdatas();

        LogUtils.printLog("TTTTT", orderType + "------------");

    }

    /**
     * Builds the request from orderType, page and the saved token, then handles the reply
     * asynchronously.
     */
    private void getdatas() {

        OporderListDto requestBean = new OporderListDto(orderType);
        requestBean.setPage(page);
        requestBean.setUser_token(loginBean.getUser_token());

        // Snapshot of the reload counter at send time. With 5 captured and the field later at 6,
        // the reply is discarded.
        final int generation = requestGeneration;
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.OPORDERLIST, requestBean, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Indicators stop before the staleness check, so even ignored replies end them.
                refresh.finishLoadMore();
                refresh.finishRefresh();
                if (generation != requestGeneration) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printLog("我的订单", result);
                        try {
                            // Gson needs the TypeToken to build MyOrderBean items inside the
                            // generic list; the raw BaseResponse requires the cast on getData.
                            BaseResponse baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<List<MyOrderBean>>>() {
                            }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {
                                // A null data field throws here, and the catch then shows the
                                // network error toast and steps the page back.
                                orderBeanList.addAll((Collection<? extends MyOrderBean>) (baseResponse.getData()));
                                // Hands the view update to mHandler; the list itself is already
                                // updated here.
                                Message message = new Message();
                                message.what = 0;
                                mHandler.sendMessage(message);
                            } else {
                                showToast(baseResponse.getMsg());
                                // Undoes the load-more increment, so the same page is requested
                                // next; page stays at least 1.
                                if (page > 1) {
                                    page--;
                                }
                            }
                        } catch (Exception e) {
                            // Any parse or append failure ends here with the same rollback as a
                            // rejected reply.
                            showToast(getResources().getString(R.string.net_error));
                            if (page > 1) {
                                page--;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A stale error leaves page alone, because a newer reload has already set it.
                if (generation == requestGeneration && page > 1) {
                    page--;
                }
                showToast(getResources().getString(R.string.net_error));
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Opens MyOrderRetrieveActivity from the tv_order_btn in the layout.
        if (v.getId() == R.id.tv_order_btn) {
            startActivity(new Intent(mContext, MyOrderRetrieveActivity.class));
        }
    }

}
