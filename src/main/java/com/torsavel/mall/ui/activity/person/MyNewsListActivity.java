/*
 * Shows a paged list of messages of one type, with the type and the title taken from the intent
 * extras. The list is backed by mList and fed by getdata: a pull-to-refresh or onResume reloads
 * page 1, and the adapter's load-more asks for later pages of 20. The page field is shared state,
 * changed by refresh, load-more and failure rollback, and each response is checked against it.
 * Swiping a row offers delete, which asks for confirmation first, or pin; both go through
 * getSetting, and if no login data is stored the activity sends the user to log in.
 */
package com.torsavel.mall.ui.activity.person;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.NewsListsAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.NewsListsBean;
import com.torsavel.mall.mvp.model.callbackbean.NewsNumBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.CommDeletesDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class MyNewsListActivity extends BaseActivity implements View.OnClickListener {

    private String searchContent = "";
    /**
     * True until the login screen has been opened once; a later resume with still no login data
     * closes this screen instead of opening the login screen again.
     */
    private boolean islogin = true;
    private Context mContext;
    /**
     * One-based page number of the newest request: load-more raises it before fetching, a refresh
     * resets it to 1, and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * message_type is replaced in initView by the intent extra, which is null if the extra is
     * absent, and it is sent unchanged as a request parameter.
     */
    private String message_type = "-1", title_name = "";
    /**
     * The adapter is built over this list, so positions reported by the adapter index into it,
     * which getSetting relies on.
     */
    private List<NewsListsBean> mList = new ArrayList<>();
    /**
     * Holds only the rows of the last response for pages after the first, ready to be appended by
     * updateForMe.
     */
    private List<NewsListsBean> newList = new ArrayList<>();
    private NewsListsAdapter adapter;

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;//返回箭头
    @BindView(R.id.title_textview)
    TextView titleTextview;//标题名称
    @BindView(R.id.title_right_iv)
    ImageView title_right_iv;//右边图标
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    /**
     * Only what == 2 is handled, dispatched at once from the list callback.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                updateForMe();
            }
        }
    };

    /**
     * Page 1 replaces the adapter data with mList, while any later page appends newList; for
     * example, a page 3 reply of 20 rows adds 20 rows to the end.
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
        mContext = MyNewsListActivity.this;
        message_type = getIntent().getStringExtra("message_type");
        title_name = getIntent().getStringExtra("title_name");
        titleTextview.setText(title_name);
        titleLeftBack.setOnClickListener(this);
        // Each row uses item_news_lists; the child clicks below come from its swipe-menu buttons.
        adapter = new NewsListsAdapter(R.layout.item_news_lists, mList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's swipe menu is fetched first so it can be closed after either action.
                SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) adapter.getViewByPosition(position, R.id.swipeMenuLayout);
                switch (view.getId()) {
                    case R.id.btn_delete://删除
                        removeData(position);
                        break;
                    case R.id.btn_top://置顶 "set_type": 1置顶 2删除
                        getSetting(position, "1");
                        break;

                }
                // Closes the menu right away; for delete the confirmation dialog is still open at
                // this point.
                swipeMenuLayout.quickClose();
            }
        });
        // The first page is asked for by the refresh that onResume starts.

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any screen reloads page 1 through the refresh
        // listener.
        if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") != null) {
            refresh.autoRefresh();
        } else {
            if (islogin) {
                startActivity(new Intent(mContext, NewLoginActivity.class));
                islogin = false;
            } else {
                finish();
            }
        }
    }

    @Override
    protected void setcontent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation 1500 ms later, whatever the request does; a
                // successful reply also ends it at once.
                refresh.finishRefresh(1500);
                page = 1;
                getdata();
            }
        });
        // Pulling up on the refresh layout does nothing; paging runs only through the adapter's
        // load-more below.
        refresh.setEnableLoadMore(false);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, and getdata remembers that value to match
                // against its reply.
                page++;
                getdata();
            }
        }, recyclerview);
        // The loading dialog shown here is hidden once rows are shown, when the reply is empty, or
        // when a request fails.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
    }

    /**
     * Deletion happens only after the user confirms in the dialog, which then calls getSetting
     * with set_type "2".
     */
    public void removeData(final int position) {
        CommDeletesDialog dialog_del = new CommDeletesDialog(mContext, "确认删除吗？");
        dialog_del.setLisenter(new CommDeletesDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                getSetting(position, "2");
            }
        });
        dialog_del.show();
    }

    //删除或置顶
    private void getSetting(final int position, final String set_type) {
        final HashMap map = new HashMap<>();
        map.put("set_type", set_type);
        // The message id is read from mList at the adapter position, so the two must stay in the
        // same order.
        map.put("message_id", mList.get(position).getMessage_id() + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.NEWSETTING, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                refresh.finishRefresh();
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "消息设置");
                    try {
                        BaseResponse info = new Gson().fromJson(json, new TypeToken<BaseResponse<NewsNumBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, info)) {
                            showToast(info.getMsg());
                            // A delete only removes the row at that position locally, while a pin
                            // reloads page 1 so the list shows the new order from the server.
                            if ("2".equals(set_type)) {//删除
                                adapter.remove(position);
                            } else {//置顶
                                refresh.autoRefresh();
                            }
                        }
                    } catch (Exception e) {
                        // Any parse failure only shows the network error toast; the list is left
                        // as it was.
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


    private void getdata() {
        HashMap map = new HashMap<>();
        map.put("message_type", message_type);
        map.put("page", page + "");
        map.put("limit", "20");
        // Keeps the page this request was made for; if a refresh or another load-more changes page
        // before the reply arrives, the reply is dropped, for example a page 3 reply that arrives
        // after a refresh has reset page to 1.
        final int reqPage = page;
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.NEWSLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (reqPage != page) return;
                refresh.finishRefresh();
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "消息列表");
                    try {
                        BaseResponse info = new Gson().fromJson(json, new TypeToken<BaseResponse<List<NewsListsBean>>>() {
                        }.getType());
                        // Page 1 clears mList and redraws before filling, so an empty first page
                        // leaves an empty list; later pages clear only newList, so just this reply
                        // is appended.
                        if (page == 1) {
                            mList.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            newList.clear();
                        }
                        // Rows are used only on code 200 with a non-empty list; any other reply
                        // goes to the empty branch.
                        if (info.getCode() == 200 && info.getData() != null && ((List<NewsListsBean>) info.getData()).size() > 0) {
                            if (page == 1) mList.addAll((Collection<? extends NewsListsBean>) info.getData()); // later pages reach mList through addData(newList)
                            newList.addAll((Collection<? extends NewsListsBean>) info.getData());
                            // The rows are applied through mHandler at once: a later pass would
                            // re-arm a load-more already asked for.
                            Message msgRefresh = new Message();
                            msgRefresh.what = 2;
                            mHandler.dispatchMessage(msgRefresh);
                            // Allows the next load-more even after a short page, so the end is
                            // only detected when a reply is empty; with 45 messages, pages 1 to 3
                            // return 20, 20 and 5, and page 4 triggers loadMoreEnd.
                            adapter.loadMoreComplete();
                        } else {
                            hideLoading();
                            // The empty view set here is the one the adapter shows when it holds
                            // no rows.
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
                        // A failed later page lowers page again so the next load-more asks for the
                        // same page; page 1 has nothing to roll back.
                        if (reqPage > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // Rolls back only if no newer request has changed page since, so the counter is
                // not lowered twice.
                if (reqPage > 1 && reqPage == page) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the back arrow is registered for clicks, and it closes the screen.
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
        }
    }
}
