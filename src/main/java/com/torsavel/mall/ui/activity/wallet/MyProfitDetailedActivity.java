/*
 * Shows one of two paged lists in a single RecyclerView, and a two-tab TabLayout picks which one.
 * Tab position 0 loads OpincomeListBean rows from UrlControl.OPINCOMEINFOLIST, and position 1
 * loads WithDrawLogNote rows from UrlControl.WITHDRAWLIST, 20 rows per page. isincome records the
 * selected tab, and refresh, load-more and getAdapter use it to choose one list, its page counter
 * and its adapter. Each reply is appended to that tab's list, then a message on mHandler redraws
 * either the RecyclerView or the placeholder ll_isgosn. listGen and a page snapshot taken per
 * request keep late replies and failed pages from corrupting the lists and counters.
 */
package com.torsavel.mall.ui.activity.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyShopWithdrawalsRecordAdapter;
import com.torsavel.mall.adapter.OpincomeListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyWalletInfoBean;
import com.torsavel.mall.mvp.model.callbackbean.OpincomeListBean;
import com.torsavel.mall.mvp.model.callbackbean.WithDrawLogNote;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.IsCashWithdrawalDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyProfitDetailedActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    /**
     * Adapter for the tab-1 list; getAdapter creates a new one each time that tab is selected.
     */
    private MyShopWithdrawalsRecordAdapter adapter;
    /**
     * Adapter for the tab-0 list; getAdapter creates it in initView and again each time tab 0 is
     * selected.
     */
    private OpincomeListAdapter adapter1;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    private Context mContext;
    private MyWalletInfoBean myWalletInfoBean;
    private List<String> titleList;
    /**
     * Rows for tab 1 from every page loaded so far; refresh and tab changes clear it, and
     * getMyWithDrawdata appends to it.
     */
    private List<WithDrawLogNote> withDrawLogNoteList = new ArrayList<>();
    /**
     * Rows for tab 0 from every page loaded so far; refresh and tab changes clear it, and
     * getDataList appends to it.
     */
    private List<OpincomeListBean> opincomeListBeanList = new ArrayList<>();
    /**
     * 0 selects the first tab's list, page counter and adapter, and 1 the second; only
     * onTabSelected changes it.
     */
    private int isincome = 0;
    /**
     * Next page to request for tab 0, starting at 1; load-more raises it, refresh and getAdapter
     * reset it, and a failed load-more can step it back.
     */
    private int page = 1;
    /**
     * The same counter for tab 1, sent by getMyWithDrawdata.
     */
    private int page2 = 1;
    /**
     * Raised whenever a list is cleared, so a response to a request sent before that is dropped
     * instead of being appended to the emptied list.
     */
    private int listGen = 0;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    updateUI(opincomeListBeanList);
                    break;
                case 1:
                    updateWithUI(withDrawLogNoteList);
                    break;
            }

        }
    };

    private void updateWithUI(List<WithDrawLogNote> withDrawLogNoteList) {
        // The list is empty here only when no page loaded so far has returned any rows.
        if (withDrawLogNoteList != null && withDrawLogNoteList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            ll_isgosn.setVisibility(View.GONE);
            // Each response is appended to withDrawLogNoteList, so the adapter receives every
            // page loaded so far.
            adapter.setmList(withDrawLogNoteList);
        } else {
            // Only page 1 switches to the placeholder; for a later page the current views are left
            // as they are.
            if (page2 == 1) {
                recyclerview.setVisibility(View.GONE);
                ll_isgosn.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateUI(List<OpincomeListBean> opincomeListBeanList) {
        if (opincomeListBeanList != null && opincomeListBeanList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            ll_isgosn.setVisibility(View.GONE);
            // The adapter receives the whole accumulated list, not just the newest page.
            adapter1.setmList(opincomeListBeanList);
        } else {
            if (page == 1) {
                recyclerview.setVisibility(View.GONE);
                ll_isgosn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_profit_detailed;
    }

    @Override
    protected void initView() {
        mContext = this;
        // isincome starts at 0, so this loads tab 0 and attaches its adapter before the tab
        // listener exists.
        getAdapter();
        title_left_back.setOnClickListener(this);
        title_textview.setText("收益明细");
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes after 1500 ms whether or not the reload has answered.
                refresh.finishRefresh(1500);
                // Raised before the list is cleared, so a reply to an older request is not
                // appended to the new page 1.
                listGen++;

                if (isincome == 0) {
                    page = 1;
                    opincomeListBeanList.clear();
                    // Notifies the adapter at once so the old rows vanish before page 1 arrives.
                    adapter1.notifyDataSetChanged();
                    getDataList();
                } else {
                    page2 = 1;
                    withDrawLogNoteList.clear();
                    adapter.notifyDataSetChanged();
                    getMyWithDrawdata();
                }
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // As with refresh, the footer closes on a timer, not when the reply arrives.
                refresh.finishLoadMore(1500);
                if (isincome == 0) {
                    // Example: after pages 1 and 2 are loaded, page becomes 3 and its rows are
                    // appended after the 40 already held.
                    page++;
                    getDataList();
                } else {
                    page2++;
                    getMyWithDrawdata();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setcontent() {
        // Tab labels in tab order; position 0 maps to isincome 0 and position 1 to isincome 1.
        titleList = new ArrayList<>();
        titleList.add("佣金");
        titleList.add("提现记录");


        tablayout.addTab(tablayout.newTab().setText(titleList.get(0)));
        tablayout.addTab(tablayout.newTab().setText(titleList.get(1)));
        /*
        set listener
         */
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int i = tab.getPosition();

                switch (i) {
                    case 0:
                        isincome = 0;//佣金
                        break;
                    case 1:
                        isincome = 1;//提现记录
                        break;
                }

                listGen++;
                // Both lists are emptied, not just the one being shown, so returning to a tab
                // always starts from page 1 with no leftover rows.
                withDrawLogNoteList.clear();
                opincomeListBeanList.clear();
                getAdapter();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void IsCashWithdrawalDialogUI(int type) {
        IsCashWithdrawalDialog dialog = new IsCashWithdrawalDialog(mContext, type);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
        }
    }

    private void getAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Each call sets a new layout manager along with the new adapter for the selected list.
        recyclerview.setLayoutManager(linearLayoutManager);
        if (isincome == 0) {
            page = 1;
            // The request goes out before the adapter is created, but rows reach the view only
            // through mHandler, whose message is handled after this main-thread call returns, so
            // adapter1 is assigned by then.
            getDataList();
            adapter1 = new OpincomeListAdapter(mContext, opincomeListBeanList);
            recyclerview.setAdapter(adapter1);
        } else {
            page2 = 1;
            getMyWithDrawdata();
            adapter = new MyShopWithdrawalsRecordAdapter(mContext, withDrawLogNoteList);
            recyclerview.setAdapter(adapter);
        }

    }

    private void getDataList() {
        HashMap<String, String> map = new HashMap<>();
        // gen and reqPage keep the generation and page this request was sent with, for the checks
        // in both callbacks.
        final int gen = listGen;
        final int reqPage = page;
        // Asks for the current page with 20 rows per page; is_rules is sent as "1" on every
        // request here.
        map.put("is_rules", "1");
        map.put("page", page + "");
        map.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.OPINCOMEINFOLIST, map, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // A reply to a request sent before the latest refresh or tab change is dropped,
                // with no toast.
                if (gen != listGen) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printLog("我的收益列表", data);
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseResponse<List<OpincomeListBean>>>() {
                        }.getType();
                        BaseResponse<List<OpincomeListBean>> baseResponse = gson.fromJson(data, type);

                        // Rows are appended only when Utils.checkData accepts the response, and
                        // then message 0 schedules updateUI on mHandler.
                        if (Utils.checkData(mContext, baseResponse)) {
                            opincomeListBeanList.addAll(baseResponse.getData());

                            Message message = new Message();
                            message.what = 0;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Steps back only the page this request raised. For example, load-more moves page
                // from 2 to 3 and the request fails, so page returns to 2 and the next load-more
                // asks for 3 again. If a refresh, a tab change or another load-more came in
                // between, nothing changes, and page 1 is never decremented.
                if (page > 1 && gen == listGen && reqPage == page) {
                    page--;
                }
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    private void getMyWithDrawdata() {
        HashMap<String, String> map = new HashMap<>();
        final int gen = listGen;
        // Same snapshot as in getDataList, taken from page2.
        final int reqPage = page2;
        // account_type is sent as "1" on every request here, with 20 rows per page.
        map.put("account_type", "1");
        map.put("page", page2 + "");
        map.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.WITHDRAWLIST, map, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (gen != listGen) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printLog("提现明细", data);
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseResponse<List<WithDrawLogNote>>>() {
                        }.getType();
                        BaseResponse<List<WithDrawLogNote>> baseResponse = gson.fromJson(data, type);

                        if (Utils.checkData(mContext, baseResponse)) {
                            // Appends, so consecutive pages accumulate; callers must clear the
                            // list whenever page2 goes back to 1.
                            withDrawLogNoteList.addAll(baseResponse.getData());

                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Same step-back rule as in getDataList, applied to page2.
                if (page2 > 1 && gen == listGen && reqPage == page2) {
                    page2--;
                }
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }
}
