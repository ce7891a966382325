/*
 * Lists the goods the user has viewed in a pull-to-refresh, load-more list, built on the
 * activity_collect layout. setcontent loads page 1 once behind a loading dialog. A pull clears
 * mList and resets the page counter to 1, and load-more raises the counter; each then calls
 * getdata. getdata posts the page with a limit of 20, appends accepted rows to mList and signals
 * mHandler, which calls updateForMe. A failed or rejected later page steps the counter back.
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
import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;

public class FootprintActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    private Context mContext;
    private String searchContent = "";
    private SearchGoodsAdapter adapter;
    /**
     * Last page asked for: set to 1 by a pull, raised by load-more and lowered when that page
     * fails; replies compare their own page with it.
     */
    private int page = 1;
    /**
     * Rows from every page loaded since the last pull; the adapter is built over it and taps index
     * it by row position.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> mList = new ArrayList<>();
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Gives the list to the adapter and hides the empty view when it has rows; with null or no
     * rows it shows the empty view.
     */
    private void updateForMe(List<JXuanCallbackBean.TimeRobberyBean> data) {
        // For example, an empty first page leaves mList empty, so the empty view appears and the
        // adapter keeps its previous data.
        if (data != null && data.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            adapter.setmList(data);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initView() {

        titleTextview.setText(R.string.str_my_foot);
        titleLeftBack.setOnClickListener(this);
        llEmpty.setVisibility(View.GONE);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));

        // Stays null until here; setcontent, getdata and the tap listener use it.
        mContext = this;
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

                // Without a login bean the tap only opens the login screen. With one, a relation
                // id opens the detail screen, and without it Utils.goTaoBaoLogin is called with
                // the uid.
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {

                    if (!StringUtils.isEmpty(getLoginBean().getVipInfoBean().getRelation_id())) {

                        Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                        // The row's id, itemid and bean, taken from mList at pos, travel in the
                        // intent; the bean is cast to Serializable for that.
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
                // The reply handlers call hideLoading but not finishRefresh, so the pull animation
                // ends through this 2000 ms delay.
                refresh.finishRefresh(2000);
                // Clearing and resetting before the request makes page 1 replace the old rows; a
                // late reply for a higher page is then dropped by the check in onSuccess.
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
                // For example, with pages 1 and 2 shown the counter becomes 3 and page 3 is
                // requested; if that request fails the counter returns to 2.
                page++;
                getdata(page);
            }
        });

        // The first load runs once here, behind a loading dialog that both reply handlers close;
        // later loads come only from pull and load-more.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        getdata(page);
    }


    private void getdata(final int page) {


        SearchGoodsListDto searchGoodsListDto = new SearchGoodsListDto(searchContent);
        searchGoodsListDto.setPage(page);
        // The request carries the page number as text and a fixed limit of 20 rows per page.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.FOOTLIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // The dialog closes on every successful reply, including one that is then dropped.
                hideLoading();
                // A load-more reply that a refresh overtook is dropped, not added to the reloaded list.
                if (page > FootprintActivity.this.page) {
                    return;
                }
                if (response.isSuccessful()) {

                    if (response.body() != null) {

                        String dataCallback = response.body().toString();
                        LogUtils.printLog("足迹列表", dataCallback);

                        try {

                            BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> responseData = new Gson().fromJson(dataCallback,
                                    new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                                    }.getType());

                            // Rows are appended only when Utils.checkData accepts the response, so
                            // pages stack in the order their replies arrive.
                            if (Utils.checkData(mContext, responseData)) {

                                mList.addAll(responseData.getData());
                                // The redraw goes through mHandler; what 2 makes it call
                                // updateForMe.
                                Message message = new Message();
                                message.what = 2;
                                mHandler.sendMessage(message);
                            } else if (page > 1 && FootprintActivity.this.page == page) {
                                FootprintActivity.this.page--;
                            }

                        } catch (Exception e) {

                            // A body that fails to parse shows the empty view and the network
                            // error toast; a later page steps the page counter back.
                            if (page > 1 && FootprintActivity.this.page == page) {
                                FootprintActivity.this.page--;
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
                hideLoading();
                // A failed request closes the dialog, shows a toast and steps a load-more page
                // back; mList is not changed here.
                if (page > 1 && FootprintActivity.this.page == page) {
                    FootprintActivity.this.page--;
                }
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }


    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread creating
     * the activity; only what 2 is handled.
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
        // Shares the layout file used by the collection screen, so both screens bind the same view
        // ids.
        return R.layout.activity_collect;
    }


    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;

        }
    }
}
