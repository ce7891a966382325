/*
 * Shows the withdrawal history for one account type as a vertical list grouped under sticky date
 * headers. setcontent starts a POST that sends the account_type read from the intent. A non-empty
 * data list replaces withDrawLogNoteList, and a message with what 0 goes to mHandler, which builds
 * the layout manager, the header decoration and the adapter over that list. A null or empty list
 * shows the empty view instead, and a failed check or parse shows a toast. The swipe-refresh
 * listener calls the same request, but the gesture is disabled during setup.
 */
package com.torsavel.mall.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.cyvirel.view.mylibrary.PowerfulStickyDecoration;
import com.cyvirel.view.mylibrary.listener.PowerGroupListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.WithDrawListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.WithDrawLogNote;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.DateUtil;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles clicks only for the title back arrow, which is the one view registered with this
 * listener.
 */
public class WithDrawListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private Context mContext;
    /**
     * Sent to the server as a decimal string. It is read from the intent extra in initView and
     * defaults to 0 when the extra is absent.
     */
    int account_type;
    /**
     * Starts empty and is replaced as a whole, not appended to, when a non-empty response arrives.
     * The header listener reads whichever list instance was passed to updateDatas.
     */
    private List<WithDrawLogNote> withDrawLogNoteList = new ArrayList<>();
    private WithDrawListAdapter adapter;
    private PowerfulStickyDecoration decoration;
    //接收消息
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                updateDatas(withDrawLogNoteList);
            }
        }
    };

    /**
     * Builds the list UI from scratch on each call: a vertical LinearLayoutManager, a sticky
     * decoration keyed on each row's create_dates value, and a new adapter over the given list.
     */
    private void updateDatas(List<WithDrawLogNote> withDrawLogNoteList) {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(manager);
        decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        if (withDrawLogNoteList.size() > position) {
                            return withDrawLogNoteList.get(position).getCreate_dates();
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        if (withDrawLogNoteList.size() > position) {
                            withDrawLogNoteList.get(position).getCreate_dates().split("-");
                            View view = getLayoutInflater().inflate(R.layout.layout_itemwithdraw_group, null, false);
                            //设置组内容
                            try {
                                ((TextView) view.findViewById(R.id.tv_month)).setText(
                                        DateUtil.stringTostr(withDrawLogNoteList.get(position).getCreate_dates()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            return view;
                        } else {
                            return null;
                        }
                    }
                })
                .setGroupHeight(DensityUtils.dip2px(this, 40))
                .build();
        rvContent.addItemDecoration(decoration);
        adapter = new WithDrawListAdapter(mContext, withDrawLogNoteList);
        rvContent.setAdapter(adapter);
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_with_draw_list;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        titleTextview.setText(R.string.str_withdraw_list);
        titleLeftBack.setOnClickListener(this);
        account_type = getIntent().getIntExtra("account_type", 0);
        // mContext is later passed to the request helper, to Utils.checkData and to the adapter.
        mContext = this;
        llEmpty.setVisibility(View.GONE);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getWithDrawListInfo();
            }
        });
        // With the layout disabled, the swipe gesture does not start a refresh, so the listener
        // above runs only if the layout is enabled again.
        refresh.setEnabled(false);

    }


    //提现明细
    private void getWithDrawListInfo() {
        HashMap<String, String> map = new HashMap<>();
        // The only request parameter: account_type concatenated with an empty string, so 0 is sent
        // as "0".
        map.put("account_type", account_type + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.WITHDRAWLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The refresh spinner is stopped before the body is examined, so it clears even
                // when the body is unusable.
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                if (response.isSuccessful() && response.body() != null) {

                    String result = response.body().toString();
                    LogUtils.printLog("提现明细", result);
                    try {
                        // The TypeToken tells Gson to build WithDrawLogNote objects for the data
                        // list. Any parse failure falls through to the catch below and shows the
                        // network-error toast.
                        BaseResponse baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<List<WithDrawLogNote>>>() {
                        }.getType());

                        if (Utils.checkData(mContext, baseResponse)) {
                            // Null or zero-length data only shows the empty layout; the existing
                            // list and adapter are left as they are.
                            if (baseResponse.getData() != null && ((List) baseResponse.getData()).size() > 0) {

                                withDrawLogNoteList = ((List) baseResponse.getData());
                                // The list UI is built through mHandler instead of being called
                                // directly from this callback.
                                Message msg = new Message();
                                msg.what = 0;
                                mHandler.sendMessage(msg);
                            } else {
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {

                            showToast(baseResponse.getMsg());

                        }
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request clears the spinner and shows the network-error toast without
                // touching the list or the empty view.
                super.onError(response);
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    protected void setcontent() {
        // Loads the history once when the content is set up.
        getWithDrawListInfo();
    }

    /**
     * Appends thirty entries to the list in three blocks of ten, each block sharing one group
     * value, then logs the whole list.
     */
    private void inidatas() {
        for (int i = 0; i < 10; i++) {
            WithDrawLogNote withDrawLogNote = new WithDrawLogNote(1, 1, 1, "xx", "xx", "xx", "08-22", 2, "2019-08");
            withDrawLogNoteList.add(withDrawLogNote);
        }
        for (int i = 0; i < 10; i++) {
            WithDrawLogNote withDrawLogNote = new WithDrawLogNote(1, 2, 1, "xx", "xx", "xx", "07-21", 2, "2019-07");
            withDrawLogNoteList.add(withDrawLogNote);
        }
        for (int i = 0; i < 10; i++) {
            WithDrawLogNote withDrawLogNote = new WithDrawLogNote(1, 1, 1, "xx", "xx", "xx", "06-22", 2, "2019-06");
            withDrawLogNoteList.add(withDrawLogNote);
        }
        LogUtils.printLog("提现明细", withDrawLogNoteList.toString());
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
        }
    }
}
