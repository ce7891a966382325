/*
 * Shows a customer service screen with a title bar, five topic panels and a list of messages
 * fetched from the news-list endpoint. Each panel opens MyCustomerServiceListActivity with its own
 * type code and title. setcontent builds the adapter over mList and starts one page-1 request. The
 * response callback fills mList and posts a handler message, and the handler then pushes the data
 * into the adapter and closes the loading dialog. page is never changed in this class, so every
 * request asks for page 1 with a limit of 20.
 */
package com.torsavel.mall.ui.activity.person;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.CustomerServiceListsAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.NewsListsBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCustomerServiceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.title_right_iv)
    ImageView title_right_iv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.ll_about_me)
    LinearLayout ll_about_me;
    @BindView(R.id.ll_about_goods)
    LinearLayout ll_about_goods;
    @BindView(R.id.ll_about_orders)
    LinearLayout ll_about_orders;
    @BindView(R.id.ll_about_withdrawal)
    LinearLayout ll_about_withdrawal;
    @BindView(R.id.ll_about_commission)
    LinearLayout ll_about_commission;
    private Context mContext;

    private CustomerServiceListsAdapter adapter;
    private int page = 1;
    /**
     * Never reassigned in this class, so every request sends this value as message_type.
     */
    private String message_type = "-1";
    /**
     * Backing list handed to the adapter; a page-1 response clears it and refills it in place.
     */
    private List<NewsListsBean> mList = new ArrayList<>();
    /**
     * Holds only the items of the latest response and is used when appending pages after the
     * first.
     */
    private List<NewsListsBean> newList = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateUI();
                    break;
                case 2:
                    updateForMe();
                    break;
            }
        }
    };

    /**
     * Page 1 gives the adapter mList itself as its data, and later pages append newList. Either
     * way the loading dialog closes here, after the list has its rows.
     */
    private void updateForMe() {
        if (page == 1) {
            adapter.setNewData(mList);
        } else {
            adapter.addData(newList);
        }
        hideLoading();
    }

    private void updateUI() {
    }

    @Override
    protected void initView() {
        // setcontent and getdata read mContext for the layout manager, intents and the request, so
        // they rely on this assignment having run first.
        mContext = this;
        titleTextview.setText("客服中心");
        title_right_iv.setVisibility(View.VISIBLE);
        title_right_iv.setImageResource(R.mipmap.news_ic_problem);
        titleLeftBack.setOnClickListener(this);
        title_right_iv.setOnClickListener(this);
        // The five topic panels and both title icons share this activity's onClick, which tells
        // them apart by view id.
        ll_about_commission.setOnClickListener(this);
        ll_about_goods.setOnClickListener(this);
        ll_about_me.setOnClickListener(this);
        ll_about_orders.setOnClickListener(this);
        ll_about_withdrawal.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setcontent() {
        // The adapter wraps mList directly, so clearing or filling mList changes the adapter's
        // data even before any notify call.
        adapter = new CustomerServiceListsAdapter(R.layout.item_customer_service_lists, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        // A click on any child in a row opens the detail screen without extras; the clicked
        // position is not passed on.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, MyCustomerServiceDetailActivity.class));
            }
        });
        // The dialog stays open until updateForMe, the empty branch or an error path closes it.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        getdata();
    }

    /**
     * Posts the type, page and a fixed limit as strings. For example, the first load sends
     * message_type -1, page 1 and limit 20.
     */
    private void getdata() {
        HashMap map = new HashMap();
        map.put("message_type", message_type);
        map.put("page", page + "");
        map.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.NEWSLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printJson("->", data, "消息列表");
                    try {
                        // A parse failure, or any exception later in this block, falls to the
                        // catch, which closes the dialog and shows the network error text.
                        BaseResponse<List<NewsListsBean>> baseList = new Gson().fromJson(data, new TypeToken<BaseResponse<List<NewsListsBean>>>() {
                        }.getType());
                        // Page 1 empties mList and notifies the adapter at once, so stale rows
                        // disappear even when the response turns out to be empty.
                        if (page == 1) {
                            mList.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            newList.clear();
                        }
                        // Only code 200 with at least one item counts as data; anything else,
                        // including an empty list, shows the empty view.
                        if (baseList.getCode() == 200 && baseList.getData() != null && baseList.getData().size() > 0) {
                            mList.addAll(baseList.getData());
                            newList.addAll(baseList.getData());
                            // The adapter update goes through mHandler rather than running inline,
                            // so it happens on a later pass of the main looper.
                            Message mMessage = new Message();
                            mMessage.what = 2;
                            mHandler.sendMessage(mMessage);
                            adapter.loadMoreComplete();
                        } else {
                            hideLoading();
                            // Installs the empty layout first and then fills in its text and icon;
                            // loadMoreEnd marks that no further pages will be offered.
                            adapter.setEmptyView(R.layout.recyclerview_empty);
                            TextView tv_empty = adapter.getEmptyView().findViewById(R.id.tv_empty);
                            ImageView iv_empty = adapter.getEmptyView().findViewById(R.id.iv_empty);
                            tv_empty.setText("暂时没有收到任何消息~");
                            iv_empty.setImageResource(R.mipmap.empty_ic_news);
                            adapter.loadMoreEnd();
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
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each topic panel maps to a fixed type code from 1 to 5 and its own title.
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.title_right_iv:
                startActivity(new Intent(mContext, MyNewsQuestionActivity.class));
                break;
            case R.id.ll_about_me:
                goNewsList("1", "关于悠米啦");
                break;
            case R.id.ll_about_goods:
                goNewsList("2", "关于商品");
                break;
            case R.id.ll_about_orders:
                goNewsList("3", "关于订单");
                break;
            case R.id.ll_about_withdrawal:
                goNewsList("4", "关于提现");
                break;
            case R.id.ll_about_commission:
                goNewsList("5", "关于佣金");
                break;
        }
    }

    private void goNewsList(String type, String title_name) {
        startActivity(new Intent(mContext, MyCustomerServiceListActivity.class)
                .putExtra("message_type", type)
                .putExtra("title_name", title_name)
        );
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_customer_service;
    }
}
