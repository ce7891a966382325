/*
 * Shows a paged message list for one topic, whose type code and title arrive as intent extras.
 * Pages of 20 come from the news-list endpoint. initView builds the adapter over mList and fetches
 * page 1. setcontent adds pull-to-refresh, which resets to page 1, and adapter load-more, which
 * advances the page. Each response is checked against the page it was sent for, stored in mList or
 * newList, and handed to the adapter through mHandler; a failed later page rolls page back so the
 * next load-more asks for it again.
 */
package com.torsavel.mall.ui.activity.person;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.NewsListsAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.NewsListsBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCustomerServiceDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.title_right_iv)
    ImageView title_right_iv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private Context mContext;

    private NewsListsAdapter adapter;

    private String searchContent = "";
    /**
     * The page the next response is meant for: refresh sets it to 1, load-more raises it, and a
     * failed later page lowers it again.
     */
    private int page = 1;
    private String message_type = "-1";
    private String title_name = "";
    private List<NewsListsBean> mList = new ArrayList<>();
    /**
     * Holds only the items of the most recent later page, ready for appending.
     */
    private List<NewsListsBean> newList = new ArrayList<>();

    /**
     * Posting to this handler runs updateForMe on the main looper after the request callback has
     * returned.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    updateForMe();
                    break;
            }
        }
    };

    /**
     * Page 1 installs mList as the adapter's data, and later pages append newList to it; the
     * loading dialog closes either way.
     */
    private void updateForMe() {
        if (page == 1) {
            adapter.setNewData(mList);
        } else {
            adapter.addData(newList);
        }
        hideLoading();
    }

    @Override
    protected void initView() {
        mContext = this;
        // If these extras are missing, both fields become null, and that null is what getdata puts
        // into the map as message_type.
        message_type = getIntent().getStringExtra("message_type");
        title_name = getIntent().getStringExtra("title_name");
        titleTextview.setText(title_name);
        titleLeftBack.setOnClickListener(this);


        // Built here because getdata, called at the end of this method, uses the adapter in its
        // callback.
        adapter = new NewsListsAdapter(R.layout.item_news_lists, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        // Child clicks in a row are accepted but do nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        getdata();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setcontent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh indicator after at most 1500 ms, though the success callback
                // may end it sooner. Setting page to 1 makes the response replace the whole list.
                refresh.finishRefresh(1500);
                page = 1;
                getdata();
            }
        });
        // The layout's own load-more is turned off, so paging comes only from the adapter's
        // load-more listener attached to recyclerview.
        refresh.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so that getdata sends the new number; onError undoes
                // it if that page fails.
                page++;
                getdata();
            }
        }, recyclerview);

        showLoading(getResources().getString(R.string.hint_dialog_loading));


    }

    private void getdata() {
        // Captured so the callbacks can tell whether page moved on while this request was in
        // flight. For example, page 2 is pending when the user pulls to refresh and page becomes
        // 1; the page-2 reply then sees 2 != 1 and is dropped.
        final int requestPage = page;
        HashMap map = new HashMap();
        map.put("message_type", message_type);
        map.put("page", page + "");
        map.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.NEWSLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                refresh.finishRefresh();
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printJson("->", data, "消息列表");
                    try {
                        BaseResponse<List<NewsListsBean>> baseList = new Gson().fromJson(data, new TypeToken<BaseResponse<List<NewsListsBean>>>() {
                        }.getType());
                        // Page 1 clears mList and notifies at once, so old rows vanish even when
                        // the reply is empty. Later pages reset newList so that it carries only
                        // this reply.
                        if (page == 1) {
                            mList.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            newList.clear();
                        }
                        // Code 200 with at least one item adds the rows; an empty later page ends
                        // load-more through the else branch.
                        if (baseList.getCode() == 200 && baseList.getData() != null && baseList.getData().size() > 0) {
                            if (page == 1) mList.addAll(baseList.getData()); // later pages reach mList through addData(newList)
                            newList.addAll(baseList.getData());
                            Message mMessage = new Message();
                            mMessage.what = 2;
                            mHandler.sendMessage(mMessage);
                            adapter.loadMoreComplete();
                        } else {
                            hideLoading();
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
                // Only a later page that is still current gets rolled back. For example, page 3
                // fails, page drops to 2, and loadMoreFail lets the next load-more request page 3
                // again; a failed page 1 leaves page unchanged.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                    adapter.loadMoreFail();
                }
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

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_customer_service_detail;
    }
}
