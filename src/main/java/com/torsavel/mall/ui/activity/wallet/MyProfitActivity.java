/*
 * Wallet screen for account_type 2 that shows the unwithdrawn amount and two tabs: an income and
 * expense log and a withdrawal record. Each tab selection sets isincome, clears both lists and
 * calls getAdapter, which resets that tab's page counter, requests its data and installs its
 * adapter. The three request methods parse replies with Gson into fields and post a message to
 * mHandler: 0 for the log, 1 for withdrawals and 2 for wallet info. The handler picks the matching
 * update method. Wallet info is fetched again in every onResume, and the withdraw button opens
 * WithdrawActivity.
 */
package com.torsavel.mall.ui.activity.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyShopIncomeDetailsAdapter;
import com.torsavel.mall.adapter.MyShopWithdrawalsRecordAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyWalletBudgetBean;
import com.torsavel.mall.mvp.model.callbackbean.MyWalletInfoBean;
import com.torsavel.mall.mvp.model.callbackbean.WithDrawLogNote;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.WithdrawActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.IsCashWithdrawalDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyProfitActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_now_withdrawals)
    TextView tv_now_withdrawals;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    private List<String> titleList;
    /**
     * adapter shows withdrawal records in tab 1, and adapter1 shows the income and expense log in
     * tab 0.
     */
    private MyShopWithdrawalsRecordAdapter adapter;
    private MyShopIncomeDetailsAdapter adapter1;

    /**
     * getMyWithDrawdata replaces this reference with the parsed list, so after a reply it is no
     * longer the list adapter was built with; updateWithUI hands it over through setmList.
     */
    private List<WithDrawLogNote> withDrawLogNoteList = new ArrayList<>();
    /**
     * Rows for tab 0; getMyDetailed refills this same object in place.
     */
    private List<MyWalletBudgetBean> myWalletBudgetBeanList = new ArrayList<>();
    /**
     * Latest wallet info, read by updateMyUI for the unwithdrawn amount.
     */
    private MyWalletInfoBean myWalletInfoBean;
    private List<String> mdata = new ArrayList<>();
    /**
     * page drives the log request and page2 the withdrawal request; each empty-view rule in the
     * update methods applies only while its counter is 1.
     */
    int page = 1, page2 = 1;
    /**
     * 0 selects the log tab and 1 the withdrawal tab; getAdapter uses it to choose the request and
     * the adapter.
     */
    private int isincome = 0;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_profit;
    }


    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        mContext = this;
        tv_back.setOnClickListener(this);
        tv_now_withdrawals.setOnClickListener(this);
        getAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMyData();
    }

    /**
     * Each call builds a new layout manager and a new adapter for the current tab, and resets only
     * that tab's page counter before sending its request; rows arrive later through the update
     * methods.
     */
    private void getAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        if (isincome == 0) {
            page = 1;
            getMyDetailed();
            adapter1 = new MyShopIncomeDetailsAdapter(mContext, myWalletBudgetBeanList);
            recyclerview.setAdapter(adapter1);
        } else {
            page2 = 1;
            getMyWithDrawdata();
            adapter = new MyShopWithdrawalsRecordAdapter(mContext, withDrawLogNoteList);
            recyclerview.setAdapter(adapter);
        }
    }

    /**
     * Replaces the contents of myWalletBudgetBeanList, the same list object adapter1 was built
     * with.
     */
    private void getMyDetailed() {
        HashMap<String, String> map = new HashMap<>();
        // account_type 2 matches the extra passed to WithdrawActivity in onClick.
        map.put("account_type", "2");
        map.put("page", page + "");
        // One request asks for up to 100 rows of the given page.
        map.put("limit", "100");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYWALLETLOG, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        String body = response.body().toString();
                        LogUtils.printLog("收支明细", body);
                        try {
                            BaseResponse<List<MyWalletBudgetBean>> baseResponse = new Gson().fromJson(body, new
                                    TypeToken<BaseResponse<List<MyWalletBudgetBean>>>() {
                                    }.getType());
                            // When checkData rejects the envelope, the list is left unchanged and
                            // no message is sent.
                            if (Utils.checkData(mContext, baseResponse)) {
                                // Replaces the list contents in place, so overlapping
                                // responses do not leave duplicates.
                                myWalletBudgetBeanList.clear();
                                myWalletBudgetBeanList.addAll(baseResponse.getData());
                                Message msg = new Message();
                                msg.what = 0;
                                // Message 0 makes the handler call updateUI with the refilled
                                // list.
                                mHandler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            // A parse failure or any other exception here hides the list and shows
                            // ll_isgosn.
                            recyclerview.setVisibility(View.GONE);
                            ll_isgosn.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Fetches page2 of the withdrawal record for account_type 2. Once checkData accepts the reply,
     * it stores the parsed list and posts message 1.
     */
    private void getMyWithDrawdata() {
        HashMap<String, String> map = new HashMap<>();
        map.put("account_type", "2");
        map.put("page", page2 + "");
        map.put("limit", "100");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.WITHDRAWLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        String body = response.body().toString();
                        LogUtils.printLog("提现明细", body);
                        try {
                            BaseResponse<List<WithDrawLogNote>> baseResponse = new Gson().fromJson(body, new
                                    TypeToken<BaseResponse<List<WithDrawLogNote>>>() {
                                    }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {
                                // Replaces the field instead of copying into it; the tab-switch
                                // clear and updateWithUI then act on this parsed list.
                                withDrawLogNoteList = baseResponse.getData();
                                Message msg = new Message();
                                msg.what = 1;
                                mHandler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            recyclerview.setVisibility(View.GONE);
                            ll_isgosn.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Requests the wallet info, stores it in myWalletInfoBean and posts message 2. A parse
     * exception shows the network error toast and leaves the list views untouched.
     */
    private void getMyData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("account_type", "2");
        map.put("page", page + "");
        map.put("limit", "100");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYWALLETINFO, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        String body = response.body().toString();
                        LogUtils.printLog("钱包详情", body);
                        try {
                            BaseResponse<MyWalletInfoBean> baseResponse = new Gson().fromJson(body, new
                                    TypeToken<BaseResponse<MyWalletInfoBean>>() {
                                    }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {
                                myWalletInfoBean = baseResponse.getData();
                                Message msg = new Message();
                                msg.what = 2;
                                mHandler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    protected void setcontent() {
        // Tab 0 is the income and expense log and tab 1 the withdrawal record; these positions
        // must match the isincome values set in the listener below.
        titleList = new ArrayList<>();
        titleList.add("收支明细");
        titleList.add("提现记录");
        // The tabs are added before the listener is attached, so selecting the first tab here does
        // not trigger a reload; the first load comes from getAdapter in initView.
        tablayout.addTab(tablayout.newTab().setText(titleList.get(0)));
        tablayout.addTab(tablayout.newTab().setText(titleList.get(1)));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                switch (i) {
                    case 0:
                        isincome = 0;
                        break;
                    case 1:
                        isincome = 1;
                        break;
                }
                // Both lists are cleared before reloading, so the new adapter does not show rows
                // from earlier replies.
                withDrawLogNoteList.clear();
                myWalletBudgetBeanList.clear();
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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    updateUI(myWalletBudgetBeanList);
                    break;
                case 1:
                    updateWithUI(withDrawLogNoteList);
                    break;
                case 2:
                    updateMyUI(myWalletInfoBean);
                    break;
            }
        }
    };


    private void updateMyUI(MyWalletInfoBean myWalletInfoBean) {
        // Without wallet info, the previous amount text stays.
        if (myWalletInfoBean != null) {
            // Shows the full string returned by Utils.numberFormatMoney for the unwithdrawn
            // amount.
            tv_price.setText(Utils.numberFormatMoney(myWalletInfoBean.getAmount_unwithdrawn()));
        }
    }

    private void updateWithUI(List<WithDrawLogNote> list) {
        // A non-empty list goes to adapter and the list view is shown. An empty list shows
        // ll_isgosn only when page2 is 1; otherwise the views stay as they were.
        if (list != null && list.size() > 0) {
            adapter.setmList(list);
            recyclerview.setVisibility(View.VISIBLE);
            ll_isgosn.setVisibility(View.GONE);
        } else {
            if (page2 == 1) {
                recyclerview.setVisibility(View.GONE);
                ll_isgosn.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateUI(List<MyWalletBudgetBean> myWalletBudgetBeanList) {
        // Applies the same rule as updateWithUI to the log tab, keyed on page; the parameter
        // shadows the field of the same name, and the handler passes that field in.
        if (myWalletBudgetBeanList != null && myWalletBudgetBeanList.size() > 0) {
            adapter1.setmList(myWalletBudgetBeanList);
            recyclerview.setVisibility(View.VISIBLE);
            ll_isgosn.setVisibility(View.GONE);
        } else {
            if (page == 1) {
                recyclerview.setVisibility(View.GONE);
                ll_isgosn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 提现弹窗
     */
    private void IsCashWithdrawalDialogUI(int type) {
        IsCashWithdrawalDialog isCashWithdrawalDialog = new IsCashWithdrawalDialog(mContext, type);
        isCashWithdrawalDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_now_withdrawals:
                // Opens the withdrawal screen with account_type 2, the account type every request
                // here uses; onResume refreshes the amount when the user comes back.
                startActivity(new Intent(mContext, WithdrawActivity.class).putExtra("account_type", 2));
                break;
        }
    }
}
