/*
 * Shows the user's fans as a paged list with pull-to-refresh and load-more. Each resume triggers a
 * refresh, which clears the list, resets to page 1 and calls doQuestFans. Load-more raises page
 * and requests again. A successful response appends rows to mList, which the adapter shares,
 * stores the counts and posts message 2. The handler then runs updateForMe to refresh the list,
 * the empty view and the counters. A failed request rolls page back.
 */
package com.torsavel.mall.ui.activity;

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

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyFansAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MineFans;
import com.torsavel.mall.mvp.model.requestbean.PageDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyFansActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    private Context mContext;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_fansnum)
    TextView tvFansnum;
    @BindView(R.id.tv_fansnum_new)
    TextView tv_fansnum_new;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private MyFansAdapter adapter;
    /**
     * Shared with the adapter from setcontent onward. Responses append to it and refresh clears
     * it.
     */
    private List<MineFans.ListBean> mList = new ArrayList<>();
    /**
     * Last page requested, 1-based. Load-more raises it before the request, and onError may lower
     * it again.
     */
    private int page = 1;
    private int fansNum;
    private int fansNumNew;
    /**
     * A value of 1 shows the new-fans row, and any other value hides it.
     */
    private int is_show = 0 ;

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        mContext = this;
        titleTextview.setText(R.string.str_my_fans);
        llEmpty.setVisibility(View.GONE);
        titleLeftBack.setOnClickListener(this);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                updateForMe(mList);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads page 1 each time the screen returns to the front.
        refresh.autoRefresh();
    }

    /**
     * Passes the list to the adapter when it has rows, and otherwise shows the empty view. The fan
     * counts are written in both cases.
     */
    private void updateForMe(List<MineFans.ListBean> mList) {
        if (mList != null && mList.size() > 0) {
            adapter.setmList(mList);
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
        tvFansnum.setText(mList != null ? ("" + fansNum) : "0");
        // Only the server flag decides whether the new-fans row and its count appear.
        if (is_show ==1){
            ll_isgosn.setVisibility(View.VISIBLE);
            tv_fansnum_new.setText(mList != null ? ("" + fansNumNew) : "0");
        }else{
            ll_isgosn.setVisibility(View.GONE);
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void setcontent() {

        // Sets up the vertical list and the refresh listeners. The adapter receives mList itself,
        // so appends made later show up on the next update.
        rvContent.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        adapter = new MyFansAdapter(mContext, mList);
        rvContent.setAdapter(adapter);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after at most 2000 ms, and the response callbacks end
                // it sooner.
                refresh.finishRefresh(2000);
                // Clearing and notifying before the request removes old rows at once, so page 1 is
                // not appended after stale data.
                mList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                doQuestFans(page);
            }
        });

        //加载更多
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(2000);
                // The page is raised before the request, and onError lowers it if that page fails.
                page = page + 1;
                doQuestFans(page);
            }
        });
    }

    public void doQuestFans(final int page) {
        PageDto dto = new PageDto(getUserToken());
        // Asks for 20 fans per page.
        dto.setLimit(20);
        dto.setPage(page);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MINEFANS, dto,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // A failed or empty HTTP body leaves the list and counters unchanged and
                        // posts no update.
                        if (response.isSuccessful() && response.body() != null) {
                            String body = response.body().toString();
                            LogUtils.printJson("->", body, "我的粉丝");
                            try {
                                // Parses the body as BaseResponse<MineFans>, and the casts below
                                // depend on that type. A parse error or missing data falls into
                                // the catch and shows a toast.
                                BaseResponse mBaseResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<MineFans>>() {
                                }.getType());
                                if (Utils.checkData(mContext, mBaseResponse)) {
                                    // Appends rather than replaces, which is how load-more pages
                                    // accumulate. Refresh relies on the list having been cleared
                                    // first.
                                    mList.addAll(((MineFans) mBaseResponse.getData()).getList());
                                    fansNum = ((MineFans) mBaseResponse.getData()).getNum();
                                    fansNumNew = ((MineFans) mBaseResponse.getData()).getNew_num();
                                    is_show = ((MineFans) mBaseResponse.getData()).getIs_show();
                                    // The UI update goes through the handler with code 2 instead
                                    // of touching the views here.
                                    Message message = new Message();
                                    message.what = 2;
                                    mHandler.sendMessage(message);
                                }
                            } catch (Exception e) {
                                showToast(getResources().getString(R.string.nulldata));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // Rolls back only if the failed page is above 1 and is still the current
                        // page, so a later reset or load is not undone. If loading page 3 fails
                        // while page is 3, page returns to 2. A failed page 1 stays at 1.
                        if (page > 1 && MyFansActivity.this.page == page) {
                            MyFansActivity.this.page = page - 1;
                        }
                        showToast(getResources().getString(R.string.net_error));
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            default:
        }
    }
}
