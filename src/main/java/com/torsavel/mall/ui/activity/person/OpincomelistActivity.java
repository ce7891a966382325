/*
 * Shows a paged list of income records fetched by posting an OpinComeInfoListDto, grouped under
 * sticky month headers. Tabs set the dto's rule filter and start a pull-to-refresh. A refresh
 * clears the shared list, bumps listGeneration and resets page to 1, while load-more increments
 * page, and both then call getDataList. Each accepted response appends its items to
 * opincomeListBeanList and posts message 0 to mHandler, which pushes the list into the adapter
 * through updateUI. Every callback remembers the page and generation it was sent for, so responses
 * from before a refresh are dropped and a failed load-more steps page back.
 */
package com.torsavel.mall.ui.activity.person;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyvirel.view.mylibrary.PowerfulStickyDecoration;
import com.cyvirel.view.mylibrary.listener.PowerGroupListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.OpincomeListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.OpincomeListBean;
import com.torsavel.mall.mvp.model.requestbean.OpinComeInfoListDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.DateUtil;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的收益-
 */
public class OpincomelistActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private Context mContext;
    private OpincomeListAdapter adapter;

    /**
     * Order matters: tab index 0, 1 and 2 map to is_rules 1, 2 and 3 in onTabSelected.
     */
    private String[] tabs = {"收益", "违规", "维权"};
    private PowerfulStickyDecoration decoration;
    /**
     * One dto is reused for every request; tab selection changes its filter, and getDataList
     * overwrites its page before each send.
     */
    private OpinComeInfoListDto dto;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_opincomelist;
    }

    /**
     * The same list instance is handed to the adapter and read by the sticky-header listener by
     * position; refresh clears it and each accepted response appends to it.
     */
    private List<OpincomeListBean> opincomeListBeanList = new ArrayList<>();
    /**
     * 1-based number of the most recently requested page.
     */
    private int page = 1;
    /**
     * Incremented whenever the list is cleared; responses requested before that are dropped.
     */
    private int listGeneration = 0;

    /**
     * Steps page back when the load-more request for requestPage did not add its items.
     */
    private void pageFailed(int requestPage, int generation) {
        // All three checks must hold: the response belongs to the current list, it was a load-more
        // (page never drops below 1), and no later request has moved page. Example: load-more
        // moves page from 1 to 2 and fails with requestPage 2, so page returns to 1 and the next
        // load-more asks for page 2 again; after a refresh, generation differs and page stays 1.
        if (generation == listGeneration && requestPage > 1 && page == requestPage) {
            page--;
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 is used; getDataList posts it after appending data, so the adapter
            // update runs later from the main thread's message queue.
            switch (msg.what) {
                case 0:
                    updateUI(opincomeListBeanList);
                    break;
            }

        }
    };

    private void updateUI(List<OpincomeListBean> opincomeListBeanList) {
        // The empty view is hidden first and shown again only for a null or empty list;
        // notifyDataSetChanged runs in both cases, so rows cleared by a refresh also disappear.
        llEmpty.setVisibility(View.GONE);

        if (opincomeListBeanList != null && opincomeListBeanList.size() > 0) {
            adapter.setmList(opincomeListBeanList);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 带悬停的recyclerview
     */
    private void powerfulSticky() {
        decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于判断是否是同一组
                        if (opincomeListBeanList.size() > position) {
                            // The group name is the month taken from the item's create time;
                            // neighbouring items with the same month share one header. Null is
                            // returned when the position is past the list or the date does not
                            // parse.
                            try {
                                return DateUtil.dateM(opincomeListBeanList.get(position).getTk_create_time());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        View view = null;
                        //获取自定定义的组View
                        if (opincomeListBeanList.size() > position) {
                            String[] note = opincomeListBeanList.get(position).getTk_create_time().split("-");

                            // A fresh header view is inflated for each call and is not attached to
                            // any parent.
                            view = getLayoutInflater().inflate(R.layout.layout_itemwithdraw_group, null, false);
                            TextView tv_month = view.findViewById(R.id.tv_month);

                            try {
                                tv_month.setText(DateUtil.dateM(opincomeListBeanList.get(position).getTk_create_time()) + "月");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                            TextView tv_total_income = view.findViewById(R.id.tv_total_income);
                            int month = 0;
                            try {
                                //确认下一个月的结算日期
                                month = Integer.parseInt(DateUtil.dateM(opincomeListBeanList.get(position).getTk_create_time())) + 1;
                                // Header label shows the next month's settlement, e.g. an item
                                // created in month 12 gives 12 + 1 = 13, which wraps to 1.
                                month = month > 12 ? 1 : month;


                                tv_total_income.setText(month + "月25日结算");

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            view = null;
                        }

                        return view;
                    }
                })
                .setGroupHeight(DensityUtils.dip2px(this, 40))
                .build();

        // The decoration reads opincomeListBeanList directly, so headers follow whatever the
        // adapter is currently showing; each header is 40dp tall.
        rvContent.addItemDecoration(decoration);

    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));

        titleLeftBack.setOnClickListener(this);
        titleTextview.setText("收益明细");


        mContext = this;
        rvContent.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);

        adapter = new OpincomeListAdapter(mContext, opincomeListBeanList);
        rvContent.setAdapter(adapter);

        // First load uses page 1 and generation 0 before any tab or refresh listener is registered
        // in setcontent.
        dto = new OpinComeInfoListDto(1);
        getDataList(dto);

        powerfulSticky();


    }

    @Override
    protected void setcontent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the header to close after 2000 ms whatever the outcome; the callbacks
                // in getDataList also finish it when the response arrives.
                refresh.finishRefresh(2000);
                opincomeListBeanList.clear();
                // Bumping the generation after clearing makes any response still in flight from
                // before this refresh be ignored instead of appending to the fresh list.
                listGeneration++;
                page = 1;

                getDataList(dto);

            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(2000);

                // Page is advanced before sending; pageFailed undoes this if the request does not
                // add its items.
                page++;

                getDataList(dto);

            }
        });

        for (int i = 0; i < tabs.length; i++) {
            tablayout.addTab(tablayout.newTab().setText(tabs[i]));
        }
        // Registered after the tabs are added, so selecting the first tab while adding does not
        // fire a refresh; the first load comes from initView.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // autoRefresh goes through onRefresh, so a tab change clears the list and reloads
                // page 1 with the new is_rules value.
                switch (tab.getPosition()) {
                    case 0:
                        dto.setIs_rules(1);
                        break;
                    case 1:
                        dto.setIs_rules(2);
                        break;
                    case 2:
                        dto.setIs_rules(3);
                        break;
                }
                //开始下拉刷新
                refresh.autoRefresh();

                LogUtils.printLog("我的收益列表", tab.getPosition() + "");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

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


    private void getDataList(OpinComeInfoListDto dto) {
        // Writes the current page into the shared dto, then keeps page and generation as they were
        // at sending time for the callback to check against.
        dto.setPage(page);
        final int requestPage = page;
        final int generation = listGeneration;
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.OPINCOMEINFOLIST,
                dto, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Finishing the refresh comes before the staleness check, so even a
                        // dropped response closes the header.
                        refresh.finishRefresh();
                        if (generation != listGeneration) {
                            // Nothing is rolled back here, since the refresh that changed the
                            // generation already reset page to 1.
                            return;
                        }

                        // A failed HTTP status or missing body counts as a failed page.
                        if (!response.isSuccessful() || response.body() == null) {
                            pageFailed(requestPage, generation);
                            return;
                        }

                        String body = response.body().toString();
                        LogUtils.printLog("我的收益列表", body);
                        try {
                            BaseResponse<List<OpincomeListBean>> baseResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<List<OpincomeListBean>>>() {
                            }.getType());
                            // When checkData rejects the response, the page is stepped back like
                            // any other failure.
                            if (Utils.checkData(mContext, baseResponse)) {

                                // Items are appended rather than replacing the list; since a
                                // refresh clears it first, the list holds pages 1 to page in
                                // order.
                                opincomeListBeanList.addAll(baseResponse.getData());

                                Message result_message = new Message();
                                result_message.what = 0;
                                mHandler.sendMessage(result_message);

                            } else {
                                pageFailed(requestPage, generation);
                            }
                        } catch (Exception e) {
                            // A parse error, or any other exception in the success branch, steps
                            // the page back and shows the network-error message.
                            pageFailed(requestPage, generation);
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refresh.finishRefresh();
                        // On a network error the page is stepped back unless a refresh has already
                        // replaced the list.
                        pageFailed(requestPage, generation);
                        showToast(getResources().getString(R.string.net_error));
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window.
        ButterKnife.bind(this);
    }
}
