/*
 * Loads the user's income summary and shows each amount as a "¥"-prefixed string. The first load
 * comes from setcontent, and each swipe-to-refresh starts the same request again. getOpinComeInfo
 * parses the reply and keeps it in comeInfoBean only if Utils.checkData accepts it. It then sends
 * what=0 to mHandler, whose handleMessage calls updateUI. The clickable rows open the income-list
 * and withdrawal-list screens, and the back arrow closes the activity.
 */
package com.torsavel.mall.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.torsavel.mall.mvp.model.callbackbean.OpinComeInfoBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.person.OpincomelistActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.util.HashMap;

/**
 * 文件描述：收益信息
 */

public class OpinComeInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.ll_title_bar)
    RelativeLayout llTitleBar;
    @BindView(R.id.tv_total_blance)
    TextView tvTotalBlance;
    @BindView(R.id.tv_blance)
    TextView tvBlance;
    @BindView(R.id.tv_last_month_predict_amount)
    TextView tvLastMonthPredictAmount;
    @BindView(R.id.tv_last_month_settle_amount)
    TextView tvLastMonthSettleAmount;
    @BindView(R.id.tv_month_predict_amount)
    TextView tvMonthPredictAmount;
    @BindView(R.id.today_pay_order_amount)
    TextView todayPayOrderAmount;
    @BindView(R.id.today_pay_predict_amount)
    TextView todayPayPredictAmount;
    @BindView(R.id.today_pay_settle_amount)
    TextView todayPaySettleAmount;
    @BindView(R.id.yesterday_pay_order_amount)
    TextView yesterdayPayOrderAmount;
    @BindView(R.id.yesterday_pay_predict_amount)
    TextView yesterdayPayPredictAmount;
    @BindView(R.id.yesterday_pay_settle_amount)
    TextView yesterdayPaySettleAmount;
    @BindView(R.id.ll_comeinfolist)
    LinearLayout llComeinfolist;
    @BindView(R.id.ll_withdrawinfo_list)
    LinearLayout llWithdrawinfoList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Set in initView and passed to the request and the intents, so initView must run before the
     * first request.
     */
    private Context mContext;
    /**
     * Written in the network callback and read by mHandler, which passes it to updateUI.
     */
    private OpinComeInfoBean comeInfoBean;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                updateUI(comeInfoBean);
            }
        }
    };

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_opin_come_info;
    }


    /**
     * Each label is "¥" plus the bean's value; for example, a total balance of 12.5 shows as
     * "¥12.5".
     */
    private void updateUI(OpinComeInfoBean comeInfoBean) {
        tvTotalBlance.setText("¥" + comeInfoBean.getTotal_blance());
        tvBlance.setText("¥" + comeInfoBean.getBlance());

        tvLastMonthPredictAmount.setText("¥" + comeInfoBean.getLast_month_predict_amount());
        tvLastMonthSettleAmount.setText("¥" + comeInfoBean.getLast_month_settle_amount());
        tvMonthPredictAmount.setText("¥" + comeInfoBean.getMonth_predict_amount());

        todayPayOrderAmount.setText("¥" + comeInfoBean.getToday_pay_order_amount());
        todayPayPredictAmount.setText("¥" + comeInfoBean.getToday_pay_predict_amount());
        todayPaySettleAmount.setText("¥" + comeInfoBean.getToday_pay_settle_amount());

        yesterdayPayOrderAmount.setText("¥" + comeInfoBean.getYesterday_pay_order_amount());
        yesterdayPayPredictAmount.setText("¥" + comeInfoBean.getYesterday_pay_predict_amount());
        yesterdayPaySettleAmount.setText("¥" + comeInfoBean.getYesterday_pay_settle_amount());
    }

    @Override
    protected void initView() {
        // The base status-bar setup is turned off and ImmersionBar is used instead, with white
        // arrow and title over the R.color.translate title bar.
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        titleLeftBack.setOnClickListener(this);
        titleLeftBack.setImageResource(R.mipmap.white_left_arrow);
        titleTextview.setText("我的收益");
        titleTextview.setTextColor(getResources().getColor(R.color.white));
        llTitleBar.setBackgroundResource(R.color.translate);
        mContext = this;

        llComeinfolist.setOnClickListener(this);
        llWithdrawinfoList.setOnClickListener(this);

        // Pull-to-refresh reruns the same request; the spinner is stopped in that request's
        // callbacks.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOpinComeInfo();
            }
        });

    }

    private void getOpinComeInfo() {
        // Sends an empty parameter map; the request carries nothing for this screen beyond what
        // HttpUtils adds.
        HashMap<String, String> params = new HashMap();

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.OPINCOMEINFO, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The spinner is stopped before parsing, so it also ends when parsing fails or
                // checkData rejects the reply.
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printLog("我的收益", result);

                        try {
                            Gson gson = new Gson();
                            BaseResponse<OpinComeInfoBean> baseResponse = gson.fromJson(result, new TypeToken<BaseResponse<OpinComeInfoBean>>() {
                            }.getType());
                            // When checkData rejects the reply, comeInfoBean keeps its old value
                            // and the labels are not touched.
                            boolean checkStatus = Utils.checkData(mContext, baseResponse);
                            if (checkStatus) {
                                comeInfoBean = baseResponse.getData();
                                // The bean is stored before the message is sent, so the handler
                                // always reads this reply's data.
                                Message msg = new Message();
                                msg.what = 0;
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
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                showToast(getResources().getString(R.string.net_error));
            }
        });

    }

    @Override
    protected void setcontent() {
        // Starts the first load; later loads come only from pull-to-refresh.
        getOpinComeInfo();
    }

    @Override
    public void onClick(View v) {
        // Neither list screen finishes this activity, so going back returns here with the last
        // loaded values still shown.
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.ll_comeinfolist:
                Intent comeInfoListIntent = new Intent(mContext, OpincomelistActivity.class);
                startActivity(comeInfoListIntent);
                break;
            case R.id.ll_withdrawinfo_list:
                Intent withDrawListIntent = new Intent(mContext, WithDrawListActivity.class);
                startActivity(withDrawListIntent);

                break;
        }
    }
}
