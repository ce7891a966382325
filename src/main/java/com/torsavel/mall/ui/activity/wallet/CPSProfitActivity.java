/*
 * Shows a wallet earnings summary. On every resume it posts account_type=1 to the wallet-info
 * endpoint and parses the JSON into BaseResponse<MyWalletInfoBean>. It then stores the data in
 * myWalletInfoBean and sends message 0 to a Handler, which fills the eight amount views. Clicks
 * open the profit details, close the screen, or try to withdraw. Withdrawal is gated on the day of
 * the month and on the unwithdrawn amount held in the login data, not on the freshly fetched bean.
 */
package com.torsavel.mall.ui.activity.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyWalletInfoBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.WithdrawActivity;
import com.torsavel.mall.utils.DateUtil;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.IsCashWithdrawalDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description： CPS  收益页
 */

public class CPSProfitActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_now_withdrawals)
    TextView tv_now_withdrawals;

    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_pay_order)
    TextView tv_pay_order;

    @BindView(R.id.tv_pay_predict)
    TextView tv_pay_predict;

    @BindView(R.id.tv_pay_settle)
    TextView tv_pay_settle;

    @BindView(R.id.tv_this_month)
    TextView tv_this_month;

    @BindView(R.id.tv_this_settle)
    TextView tv_this_settle;

    @BindView(R.id.tv_last_month)
    TextView tv_last_month;

    @BindView(R.id.tv_last_settle)
    TextView tv_last_settle;

    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.tv_profit_detailed)
    TextView tv_profit_detailed;


    private Context mContext;

    private List<String> titleList;
    /**
     * Shared between the network callback, which writes it, and the Handler, which reads it when
     * message 0 is handled.
     */
    private MyWalletInfoBean myWalletInfoBean;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                updateUI(myWalletInfoBean);
            }
        }
    };

    /**
     * The parameter shadows the field of the same name. With null data no view changes. The order
     * amount is shown as received; the other seven values go through numberFormatMoney.
     */
    private void updateUI(MyWalletInfoBean myWalletInfoBean) {
        if (myWalletInfoBean != null) {
            tv_price.setText(Utils.numberFormatMoney(myWalletInfoBean.getAmount_unwithdrawn()));
            tv_pay_order.setText(myWalletInfoBean.getToday_pay_order_amount());
            tv_pay_predict.setText(Utils.numberFormatMoney(myWalletInfoBean.getToday_pay_predict_amount()));
            tv_pay_settle.setText(Utils.numberFormatMoney(myWalletInfoBean.getToday_pay_settle_amount()));
            tv_this_month.setText(Utils.numberFormatMoney(myWalletInfoBean.getMonth_predict_amount()));
            tv_this_settle.setText(Utils.numberFormatMoney(myWalletInfoBean.getMonth_settle_amount()));
            tv_last_month.setText(Utils.numberFormatMoney(myWalletInfoBean.getLast_month_predict_amount()));
            tv_last_settle.setText(Utils.numberFormatMoney(myWalletInfoBean.getLast_month_settle_amount()));
        }
    }


    public CPSProfitActivity() {
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_cps_profit;
    }

    @Override
    protected void initView() {

        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        tv_profit_detailed.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        tv_now_withdrawals.setOnClickListener(this);




    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen returns to the foreground, for example after coming back
        // from WithdrawActivity.
        getCPSData();
    }

    private void getCPSData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("account_type", "1");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYWALLETINFO, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A response without a body, or one that is not successful, changes nothing and
                // shows no message.
                if (response.isSuccessful() && response.body() != null) {
                    String str = response.body().toString();
                    LogUtils.printJson("->", str, "钱包详情");
                    BaseResponse<MyWalletInfoBean> baseResponse;
                    // Any exception while parsing or checking the response shows the network-error
                    // toast instead of crashing.
                    try {
                        baseResponse = new Gson().fromJson(str, new TypeToken<BaseResponse<MyWalletInfoBean>>() {
                        }.getType());
                        // Data is stored and the UI refreshed only when checkData accepts the
                        // response.
                        if (Utils.checkData(mContext, baseResponse)) {
                            myWalletInfoBean = baseResponse.getData();
                            Message mes = new Message();
                            mes.what = 0;
                            mHandler.sendMessage(mes);
                        }
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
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


        // Three titles are built, but only the first becomes a tab.
        titleList = new ArrayList<>();
        titleList.add("淘宝");
        titleList.add("饿了么");
        titleList.add("京东");

        tablayout.addTab(tablayout.newTab().setText(titleList.get(0)));

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getPosition()!=0){
                }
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

        // type is 1 or 2 as chosen in onClick.
        IsCashWithdrawalDialog outputDialog = new IsCashWithdrawalDialog(mContext, type);
        outputDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_profit_detailed:
                Intent profitDetailed = new Intent(mContext, MyProfitDetailedActivity.class);
                startActivity(profitDetailed);
                break;
            case R.id.tv_now_withdrawals:
                try {
                    // Raises ParseException if system_date cannot be read; the catch below then
                    // only logs it and nothing opens.
                    int dayOfMonth = Integer.parseInt(DateUtil.dateD(getLoginBean().getVipInfoBean().getSystem_date()));
                    // The amount is compared as a string, so only exactly "0.00" counts as empty.
                    // On day 26 with "12.50", WithdrawActivity opens; on day 26 with "0.00",
                    // dialog type 2 shows; on day 10, dialog type 1 shows whatever the amount.
                    if (dayOfMonth >= 25 && !"0.00".equals(getLoginBean().getVipInfoBean().getAmount_unwithdrawn())) {
                        Intent intent_withdrawal = new Intent(mContext, WithdrawActivity.class);
                        // The int extra 1 matches the account_type "1" used when fetching this
                        // wallet.
                        intent_withdrawal.putExtra("account_type", 1);
                        startActivity(intent_withdrawal);
                    } else {
                        if (dayOfMonth >= 25 && "0.00".equals(getLoginBean().getVipInfoBean().getAmount_unwithdrawn())) {
                            IsCashWithdrawalDialogUI(2);
                        } else {
                            IsCashWithdrawalDialogUI(1);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }

    }


}
