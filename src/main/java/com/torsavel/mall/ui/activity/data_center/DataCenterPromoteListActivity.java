/*
 * Lists promotion earnings records twenty at a time, with pull to refresh and load more.
 * setcontent and the refresh listener request page 1, while load more requests the next page. Each
 * reply that parses and holds rows is appended to mList, and mHandler then hands the list to the
 * adapter and switches between the data and no-data panels. requestGen lets getData drop replies
 * that a later page-1 request made stale. page is rolled back when a load-more request fails, so
 * the next load-more asks for the same page again.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.DCPromoteListCBackBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataCenterPromoteListActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    /**
     * Holds mList by reference from initView; updateForMe passes the same list again after rows
     * are appended.
     */
    private DCPromoteListAdapter adapter;

    @BindView(R.id.lv_show)
    ListView lvShow;
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_datacenter_plist_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against this activity's views.
        ButterKnife.bind(this);
    }

    private void noData() {
        // The panel is chosen from all rows held, not from the last reply: an empty later page
        // leaves llData showing.
        if (mList.size() > 0) {
            llData.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
        } else {
            llData.setVisibility(View.GONE);
            llNodata.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateForMe();
                    noData();
                    break;
                case 2:
                    // msg.obj is the server message for an empty page or the exception text for a
                    // parse failure; onError sets no obj.
                    showToast((String) msg.obj);
                    noData();
                    break;
            }
        }
    };

    private void updateForMe() {//服务器数据到奥了就刷新界面
        adapter.setmList(mList);
    }

    @Override
    protected void initView() {
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        // The adapter and mList share one list object, which is why the refresh listener can clear
        // it and notify directly.
        adapter = new DCPromoteListAdapter(mContext, mList);
        lvShow.setAdapter(adapter);
        titleLeftBack.setOnClickListener(this);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh.finishRefresh(1500);
                page = 1;
                mList.clear();
                // Clearing and notifying before the request removes the old rows at once, even if
                // the reload then fails.
                adapter.notifyDataSetChanged();
                getData(1);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1500);
                // page advances before the request and is rolled back when the page fails, is refused
                // or does not parse, not on an empty page. For example, after two load-mores it is 3
                // even if page 3 came back empty.
                page++;
                getData(page);
            }
        });
    }

    /**
     * Highest page requested; it starts at 1, so the first call from setcontent is a page-1
     * request.
     */
    private int page = 1;
    // Raised by each page-1 request, so replies sent before it can be told apart.
    private int requestGen = 0;
    private List<DCPromoteListCBackBean> mList = new ArrayList<>();

    /**
     * pg is the page asked for, sent with a fixed limit of 20. Only pg 1 raises requestGen, so a
     * load-more started after a refresh shares its generation and is kept. Example: the first load
     * is generation 1; the user loads page 2 and then refreshes, raising it to 2; the page-2 reply
     * carries 1 and is dropped.
     */
    private void getData(final int pg) {
        if (pg == 1) {
            requestGen++;
        }
        final int gen = requestGen;
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        Map<String, String> map = new HashMap<>();
        map.put("limit", "20");
        map.put("page", String.valueOf(pg));
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.DATAPROMOTELIST, map,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // hideLoading runs before the staleness check, so a dropped reply still
                        // closes the dialog.
                        hideLoading();
                        // A reply that a refresh overtook is dropped instead of being added to the
                        // reloaded list.
                        if (gen != requestGen) {
                            return;
                        }
                        // A non-successful response or an empty body changes nothing and posts no
                        // message.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String body = response.body().toString();
                                LogUtils.printJson("->", body, "推广收益");
                                Gson gson = new Gson();
                                try {
                                    BaseResponse<List<DCPromoteListCBackBean>> mResult = gson.fromJson(body, new
                                            TypeToken<BaseResponse<List<DCPromoteListCBackBean>>>() {
                                            }.getType());
                                    if (Utils.checkData(mContext, mResult)) {
                                        if (mResult.getData().size() > 0) {
                                            List<DCPromoteListCBackBean> list = mResult.getData();
                                            // Rows are added here on the callback, and only then
                                            // is message 1 posted for the adapter update.
                                            mList.addAll(list);
                                            Message message = new Message();
                                            message.what = 1;
                                            mHandler.sendMessage(message);
                                        } else {
                                            // An empty page toasts the server's message and reruns
                                            // noData.
                                            Message message = new Message();
                                            message.what = 2;
                                            message.obj = mResult.getMsg();
                                            mHandler.sendMessage(message);
                                        }
                                    } else if (pg > 1 && pg == page) {
                                        page--;
                                    }
                                } catch (Exception e) {
                                    if (pg > 1 && pg == page) {
                                        page--;
                                    }
                                    Message message = new Message();
                                    message.what = 2;
                                    message.obj = e.getMessage();
                                    mHandler.sendMessage(message);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        // A stale reply neither rolls page back nor is kept from posting message
                        // 2, so it still reruns noData.
                        if (gen == requestGen && pg > 1 && pg == page) {
                            page--;
                        }
                        Message message = new Message();
                        message.what = 2;
                        mHandler.sendMessage(message);
                    }
                });
    }

    @Override
    protected void setcontent() {
        titleTextview.setText("收益明细");
        // page is still 1 on this first call, so it raises requestGen.
        getData(page);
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
