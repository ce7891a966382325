/*
 * Shows the shipping tracking entries for the order number passed in the launching Intent as a
 * vertical list. initView starts the MYSHOPUWLIU request and attaches the adapter over the shared
 * mdata list. A valid reply appends the express list to mdata and signals mHandler, whose updateUI
 * gives the list to the adapter or shows the empty view. Pull-to-refresh clears mdata and repeats
 * the same request, and load-more is turned off.
 */
package com.torsavel.mall.ui.activity.myshop;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyShopLogisticsAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopLogisticsBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyShopLogisticsActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private String order_no = "";
    /**
     * Holds the entries from replies. The adapter is built on this list, and refresh clears it
     * before refetching, so each refresh starts from an empty list.
     */
    private List<MyshopLogisticsBean.ExpressListBean> mdata = new ArrayList<>();
    private MyShopLogisticsAdapter mMyAdapter;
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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateUI();
                    break;
            }
        }
    };

    private void updateUI() {
        // A successful reply with an empty express list still ends here and shows the empty view.
        if (mdata.size() > 0 && mdata != null) {
            llEmpty.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            mMyAdapter.setmList(mdata);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_shop_logistics;
    }

    @Override
    protected void initView() {
        mContext = this;
        order_no = getIntent().getStringExtra("order_no");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        // Shown before the first request and hidden by both callbacks.
        showLoading("正在查询...");
        // getData only starts the request. updateUI, which needs the adapter, is reached later
        // through a queued mHandler message, after the adapter below is attached.
        getData();
        mMyAdapter = new MyShopLogisticsAdapter(mContext, mdata);
        recyclerview.setAdapter(mMyAdapter);

    }

    @Override
    protected void setcontent() {
        titleLeftBack.setOnClickListener(this);
        titleTextview.setText("查看物流");
        llEmpty.setVisibility(View.GONE);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after 1.5 seconds, and the success and failure paths call
                // finishRefresh as well.
                refresh.finishRefresh(1500);
                // Cleared before the request so the next reply is not appended to the old entries.
                mdata.clear();
                getData();
            }
        });
        // The request carries no page parameter, so load-more is disabled.
        refresh.setEnableLoadMore(false);
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("order_no", order_no);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYSHOPUWLIU, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printLog("查看物流", result);
                        LogUtils.printJson("->", result, "查看物流");
                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseResponse<MyshopLogisticsBean>>() {
                            }.getType();
                            BaseResponse fromjson = gson.fromJson(result, type);
                            if (Utils.checkData(mContext, fromjson)) {
                                MyshopLogisticsBean data = (MyshopLogisticsBean) fromjson.getData();
                                // getExpress_list is passed straight to addAll. A null list or
                                // null data throws here and lands in the catch block below.
                                mdata.addAll(data.getExpress_list());
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
                                refresh.finishRefresh();
                            }
                        } catch (Exception e) {
                            // A parse or data failure closes the dialog and header, shows the
                            // empty view and hides the list.
                            hideLoading();
                            refresh.finishRefresh();
                            llEmpty.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                refresh.finishRefresh();
                // A network error only shows a toast and closes the dialog and header. The empty
                // view and list visibility stay as they were.
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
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
