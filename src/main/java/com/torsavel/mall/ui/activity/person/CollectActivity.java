/*
 * Lists the goods the user has collected in a pull-to-refresh, load-more list. Each onResume
 * starts a refresh, which clears mList, resets the page counter to 1 and calls getdata. Load-more
 * raises the counter and calls getdata for the next page. getdata posts the page and user token,
 * appends accepted rows to the shared mList and sends a message so mHandler calls updateForMe. A
 * failed or rejected later page steps the counter back, so the same page is asked for again.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.SearchGoodsAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.requestbean.SearchGoodsListDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.common.util.StringUtils;

public class CollectActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    private Context mContext;
    /**
     * Passed to every SearchGoodsListDto built in getdata; nothing in this class changes it.
     */
    private String searchContent = "";
    private SearchGoodsAdapter adapter;
    /**
     * Number of the last page asked for: 1 after a refresh, raised by load-more, and lowered again
     * when that page fails; reply handlers compare their own page against it.
     */
    private int page = 1;
    /**
     * Rows of all pages loaded since the last refresh, in arrival order; the adapter is built over
     * it and the click listener indexes it by row position.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> mList = new ArrayList<>();
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Gives the list to the adapter when it has rows; with null or no rows it shows the empty view
     * instead. The empty view is hidden again whenever there are rows to show.
     */
    private void updateForMe(List<JXuanCallbackBean.TimeRobberyBean> data) {
        if (data != null && data.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            adapter.setmList(data);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initView() {

        llEmpty.setVisibility(View.GONE);
        titleTextview.setText(R.string.str_my_cllect);
        titleLeftBack.setOnClickListener(this);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));

        // Read by setcontent, getdata and the click listener; it stays null until this line has
        // run.
        mContext = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the refresh listener below each time the screen comes to the front, so the list
        // is rebuilt from page 1 every time.
        refresh.autoRefresh();
    }

    @Override
    protected void setcontent() {


        adapter = new SearchGoodsAdapter(mContext, mList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setAdapter(adapter);

        adapter.setOnItemClickListener(new SearchGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

                // With no login bean the tap only opens the login screen.
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {

                    // A logged-in user without a relation id is sent to Utils.goTaoBaoLogin with
                    // their uid instead of the detail screen.
                    if (!StringUtils.isEmpty(getLoginBean().getVipInfoBean().getRelation_id())) {

                        Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                        // pos indexes mList, so the row's id, itemid and whole bean go to the
                        // detail screen; the bean is cast to Serializable to fit into the intent.
                        intent.putExtra("id", mList.get(pos).getId());
                        intent.putExtra("itemid", mList.get(pos).getItemid());
                        intent.putExtra("beanitem", (Serializable) mList.get(pos));
                        startActivity(intent);
                    } else {

                        Utils.goTaoBaoLogin(mContext, getLoginBean().getUid());
                    }

                }
            }
        });

        //下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the end of the refresh animation 2000 ms ahead; onSuccess also calls
                // finishRefresh, without a delay, when the reply arrives.
                refresh.finishRefresh(2000);
                // Emptying the list and resetting the counter before the request makes page 1
                // replace the old rows instead of being appended to them.
                mList.clear();
                page = 1;
                getdata(page);
                adapter.notifyDataSetChanged();
            }

        });
        //加载更多
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(2000);
                // The counter is raised before the request: with pages 1 and 2 shown it becomes 3
                // and getdata(3) is sent, and a failure sets it back to 2.
                page++;
                getdata(page);
                adapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * The page argument is the page this request asked for, while CollectActivity.this.page is the
     * newest page asked for when the reply arrives; the two are compared below.
     */
    private void getdata(final int page) {

        SearchGoodsListDto searchGoodsListDto = new SearchGoodsListDto(searchContent);
        searchGoodsListDto.setPage(page);
        searchGoodsListDto.setUser_token(getUserToken());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.COLLECTIONLIST, searchGoodsListDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both animations are stopped, whichever gesture started this request.
                refresh.finishRefresh();
                refresh.finishLoadMore();
                // A load-more reply that a refresh overtook is dropped, not added to the reloaded list.
                if (page > CollectActivity.this.page) {
                    return;
                }
                if (response.isSuccessful()) {

                    if (response.body() != null) {

                        String dataCallback = response.body().toString();
                        LogUtils.printLog("收藏列表", dataCallback);

                        try {

                            BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> responseData = new Gson().fromJson(dataCallback,
                                    new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                                    }.getType());

                            // Only a response that Utils.checkData accepts adds rows, appended so
                            // pages stack in reply order; anything else falls to the step-back
                            // branch.
                            if (Utils.checkData(mContext, responseData)) {


                                mList.addAll(responseData.getData());
                                // The redraw goes through mHandler; a message with what 2 makes it
                                // call updateForMe.
                                Message message = new Message();
                                message.what = 2;
                                mHandler.sendMessage(message);
                            } else if (page > 1 && CollectActivity.this.page == page) {
                                CollectActivity.this.page--;
                            }

                        } catch (Exception e) {

                            // A body that fails to parse shows the empty view and the network
                            // error toast; a later page steps the page counter back.
                            if (page > 1 && CollectActivity.this.page == page) {
                                CollectActivity.this.page--;
                            }
                            llEmpty.setVisibility(View.VISIBLE);
                            showToast(getResources().getString(R.string.net_error));
                        }

                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request shows a toast; mList is not changed, and a failed later page
                // steps the page counter back so the same page is asked for again.
                if (page > 1 && CollectActivity.this.page == page) {
                    CollectActivity.this.page--;
                }
                showToast(getResources().getString(R.string.net_error));
            }
        });

    }


    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * creates the activity; only what 2 is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 2:
                    updateForMe(mList);
                    break;
            }


        }
    };


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_collect;
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back arrow is handled; it closes the screen.
        switch (v.getId()) {

            case R.id.title_left_back:
                finish();
                break;
        }
    }

}
