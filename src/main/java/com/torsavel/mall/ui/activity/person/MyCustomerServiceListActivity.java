/*
 * Shows a paged list of messages of the type given in the launching intent, fetched by POST from
 * UrlControl.NEWSLIST twenty at a time. initView reads the intent, builds the adapter and fetches
 * page one, and setcontent then wires pull-to-refresh, which resets page to 1, and the adapter's
 * load-more, which increments it. Each reply is parsed with Gson into mList (page one) or newList
 * (later pages), and a what=2 message to mHandler makes updateForMe push that list into the
 * adapter. reqPage, captured per request, lets replies and errors tell whether page has moved on
 * since they were sent.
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class MyCustomerServiceListActivity extends BaseActivity implements View.OnClickListener {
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
    /**
     * page is the page number the next getdata call asks for, starting at 1.
     */
    private String searchContent = "";
    private int page = 1;
    /**
     * Replaced in initView by the intent extra, which is sent as the request's message_type field.
     */
    private String message_type = "-1";
    private List<NewsListsBean> mList = new ArrayList<>();
    /**
     * Holds only the items of the latest page after the first, which updateForMe appends.
     */
    private List<NewsListsBean> newList = new ArrayList<>();
    private NewsListsAdapter adapter;
    private String title_name = "";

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
     * On page 1 the whole list is replaced with mList; on later pages only newList is appended, so
     * earlier items are kept.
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
    protected int setLayoutInflateID() {
        return R.layout.activity_my_news_list;
    }

    @Override
    protected void initView() {

        mContext = this;
        // A null extra would be put into the request map as is.
        message_type = getIntent().getStringExtra("message_type");
        title_name = getIntent().getStringExtra("title_name");

        titleTextview.setText(title_name);
        titleLeftBack.setOnClickListener(this);
        //加载列表信息
        adapter = new NewsListsAdapter(R.layout.item_news_lists, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });
        // The first request is made here, with page still 1.
        getdata();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void setcontent() {

        //下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header after 1500 ms; onSuccess may close it sooner.
                refresh.finishRefresh(1500);
                page = 1;
                getdata();

            }
        });

        //禁止加载更多
        refresh.setEnableLoadMore(false);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request, so an error has to roll it back.
                page++;
                getdata();
            }
        }, recyclerview);
        showLoading(this.getResources().getString(R.string.hint_dialog_loading));


    }


    private void getdata() {
        // Fixes the page this request is for; page itself may change before the reply arrives.
        final int reqPage = page;
        HashMap<String, String> map = new HashMap<>();
        map.put("message_type", message_type);
        map.put("page", page + "");
        // Twenty items per page.
        map.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.NEWSLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                refresh.finishRefresh();
                // A load-more reply that a refresh overtook is dropped, not taken as page one.
                if (reqPage > page) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String str = response.body().toString();
                    LogUtils.printJson("->", str, "消息列表");
                    try {
                        BaseResponse baseResponse = new Gson().fromJson(str, new TypeToken<BaseResponse<List<NewsListsBean>>>() {
                        }.getType());
                        // Clearing happens before the code check, so a page-one reply with no data
                        // also empties the list.
                        if (page == 1) {
                            mList.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            newList.clear();
                        }

                        // The body must report code 200 and a non-empty list; anything else goes
                        // to the empty-view branch.
                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null && ((List<NewsListsBean>) baseResponse.getData()).size() > 0) {
                            if (page == 1) mList.addAll((Collection<? extends NewsListsBean>) baseResponse.getData()); // later pages reach mList through addData(newList)
                            newList.addAll((Collection<? extends NewsListsBean>) baseResponse.getData());

                            // updateForMe runs through the handler on a later pass of the main
                            // loop, not inline.
                            Message msg = new Message();
                            msg.what = 2;
                            mHandler.sendMessage(msg);
                            // Lets the adapter request the next page again.
                            adapter.loadMoreComplete();

                        } else {
                            hideLoading();

                            adapter.setEmptyView(R.layout.recyclerview_empty);
                            TextView tv_empty = adapter.getEmptyView().findViewById(R.id.tv_empty);
                            ImageView iv_empty = adapter.getEmptyView().findViewById(R.id.iv_empty);
                            tv_empty.setText("暂时没有收到任何消息~");
                            iv_empty.setImageResource(R.mipmap.empty_ic_news);
                            // Stops further load-more requests until a new refresh.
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
                // Example: a load-more for page 3 fails while page is still 3, so page goes back
                // to 2 and the next load-more asks for 3 again; if a refresh had set page to 1
                // meanwhile, 3 != 1 and page is left alone.
                if (reqPage > 1 && reqPage == page) {
                    page--;
                    adapter.loadMoreFail();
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
