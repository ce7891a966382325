/*
 * Shows the user's wallet summary: an animated unwithdrawn balance, lifetime totals, daily and
 * monthly figures, a scrolling text banner and a recommendation fragment. Each resume sends the
 * wallet info request with account_type 1 and stores the parsed bean in a field. It then posts
 * message 0, and the handler copies every value into its view. Banner scrolling follows onStart
 * and onStop. The text links open the question, profit detail and withdrawable screens.
 */
package com.torsavel.mall.ui.activity.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.superluo.textbannerlibrary.TextBannerView;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.NewMyWalletInfoBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.data_center.GoodscomdFragment;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.NumAnim;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新我的钱包
 */
public class NewMyWalletActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_profit_detailed)
    TextView tv_profit_detailed;
    @BindView(R.id.tv_now_withdrawals)
    TextView tv_now_withdrawals;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_total_amount_withdraw)
    TextView tv_total_amount_withdraw;
    @BindView(R.id.tv_total_amount_unliquidated)
    TextView tv_total_amount_unliquidated;
    @BindView(R.id.tv_total_goods_order)
    TextView tv_total_goods_order;
    @BindView(R.id.tv_total_goods_settled)
    TextView tv_total_goods_settled;
    @BindView(R.id.tv_total_goods_unsettled)
    TextView tv_total_goods_unsettled;
    @BindView(R.id.tv_day_amount_date)
    TextView tv_day_amount_date;
    @BindView(R.id.tv_day_amount_self)
    TextView tv_day_amount_self;
    @BindView(R.id.tv_day_amount_cps)
    TextView tv_day_amount_cps;
    @BindView(R.id.tv_day_amount_activity_award)
    TextView tv_day_amount_activity_award;
    @BindView(R.id.tv_day_goods_effective)
    TextView tv_day_goods_effective;
    @BindView(R.id.tv_month_amount_date)
    TextView tv_month_amount_date;
    @BindView(R.id.tv_month_amount_activity_award)
    TextView tv_month_amount_activity_award;
    @BindView(R.id.tv_month_amount_cps)
    TextView tv_month_amount_cps;
    @BindView(R.id.tv_month_amount_self)
    TextView tv_month_amount_self;
    @BindView(R.id.tv_month_goods_effective)
    TextView tv_month_goods_effective;
    @BindView(R.id.tv_banner)
    TextBannerView tv_banner;
    @BindView(R.id.fl_goodscmd)
    FrameLayout flGoodscmd;
    private List<String> titleList;

    private Context mContext;
    private GoodscomdFragment goodscomdFragment;
    /**
     * Latest wallet info from getCPSData, read by the handler; it stays null until the first
     * accepted response, and while null updateUI changes nothing.
     */
    private NewMyWalletInfoBean NewMyWalletInfoBean;
    @BindView(R.id.tv_amount_unwithdrawn)
    TextView tv_amount_unwithdrawn;
    /**
     * Original pixel size of the balance text, captured on first use; 0 means it has not been read
     * yet.
     */
    private float amountDefaultTextSizePx;

    /**
     * Handler bound to the creating thread's looper; message 0 renders the stored bean, and any
     * other code is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    updateUI(NewMyWalletInfoBean);
                    break;
                default:
                    break;
            }
        }
    };

    private void updateUI(com.torsavel.mall.mvp.model.callbackbean.NewMyWalletInfoBean newMyWalletInfoBean) {
        if (newMyWalletInfoBean != null) {

            // The balance string must be numeric: it is parsed as a float here for the size test
            // and again as a double for the animation.
            float moneyF=Float.valueOf(newMyWalletInfoBean.getAmount_unwithdrawn());
            // Above 10000 the text shrinks to 21sp. Otherwise the original size is restored.
            if (amountDefaultTextSizePx == 0) {
                amountDefaultTextSizePx = tv_amount_unwithdrawn.getTextSize();
            }
            if (moneyF>10000){
                // The single-argument setTextSize uses sp, while the restore below uses px to
                // match the cached value. For example, 12000.50 sets 21sp, and a later 800.00
                // returns to the cached size.
                tv_amount_unwithdrawn.setTextSize(21);
            } else {
                tv_amount_unwithdrawn.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountDefaultTextSizePx);
            }
            // Passes the parsed amount and the ¥ sign to NumAnim, which displays them in
            // tv_amount_unwithdrawn.
            NumAnim.startAnim(tv_amount_unwithdrawn,Double.valueOf(newMyWalletInfoBean.getAmount_unwithdrawn()),"¥");
            tv_total_amount.setText(newMyWalletInfoBean.getTotal_amount());
            tv_total_amount_withdraw.setText(newMyWalletInfoBean.getTotal_amount_withdraw());
            tv_total_amount_unliquidated.setText(newMyWalletInfoBean.getTotal_amount_unliquidated());
            // Appending "" turns these count values into text; an int passed straight to setText
            // would be read as a string resource id.
            tv_total_goods_order.setText(newMyWalletInfoBean.getTotal_goods_order() + "");
            tv_total_goods_settled.setText(newMyWalletInfoBean.getTotal_goods_settled() + "");
            tv_total_goods_unsettled.setText(newMyWalletInfoBean.getTotal_goods_unsettled() + "");
            // The server's day label is shown inside the daily heading's brackets; the month label
            // below works the same way.
            tv_day_amount_date.setText("每日数据(" + newMyWalletInfoBean.getDay_amount_date() + ")");
            tv_day_amount_self.setText(newMyWalletInfoBean.getDay_amount_self());
            tv_day_amount_cps.setText(newMyWalletInfoBean.getDay_amount_cps());
            tv_day_amount_activity_award.setText(newMyWalletInfoBean.getDay_amount_activity_award());
            tv_day_goods_effective.setText("" + newMyWalletInfoBean.getDay_goods_effective());
            tv_month_amount_date.setText("每月数据(" + newMyWalletInfoBean.getMonth_amount_date() + ")");
            tv_month_amount_activity_award.setText(newMyWalletInfoBean.getMonth_amount_activity_award());
            tv_month_amount_cps.setText(newMyWalletInfoBean.getMonth_amount_cps());
            tv_month_amount_self.setText(newMyWalletInfoBean.getMonth_amount_self());
            tv_month_goods_effective.setText("" + newMyWalletInfoBean.getMonth_goods_effective());
            // The wallet list feeds the text banner, whose animation is started and stopped by
            // onStart and onStop.
            tv_banner.setDatas(newMyWalletInfoBean.getAmount_wallet_list());
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_new_my_wallet;
    }

    @Override
    protected void initView() {
        mContext = this;
        // Turns the base class status-bar flag off, then lets ImmersionBar initialise the bars for
        // this activity.
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();

        tv_profit_detailed.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        tv_now_withdrawals.setOnClickListener(this);
        tv_question.setOnClickListener(this);
    }

    @Override
    protected void setcontent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's views, so it follows super.onCreate, once the content view
        // is in place.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fresh data is requested on every resume, so values update after returning from the
        // linked screens.
        getCPSData();
        initGoodsComdFragment();
    }
    private void initGoodsComdFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // A fragment already in the container, such as one the FragmentManager restored after
        // recreation, is reused before a new one is created, so a restored copy is not joined by a
        // second one.
        if (goodscomdFragment == null) {
            goodscomdFragment = (GoodscomdFragment) fm.findFragmentById(R.id.fl_goodscmd);
        }
        if (goodscomdFragment == null) {
            // 如果 Fragment还未被实例化，先实例化再显示。
            goodscomdFragment = new GoodscomdFragment("4");
            ft.add(R.id.fl_goodscmd, goodscomdFragment);
        } else {
            // 如果 Fragment已被实例化，就将其显示出来。
            ft.show(goodscomdFragment);
        }
        ft.commit();
    }

    private void getCPSData() {
        Map<String, String> params = new HashMap<>();
        // The request's only parameter is account_type set to 1; UrlControl.MYWALLETINFO gives the
        // endpoint.
        params.put("account_type", "1");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYWALLETINFO, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String json = response.body().toString();
                        LogUtils.printJson("->", json, "钱包详情");

                        try {
                            Gson gson = new Gson();
                            BaseResponse resultBean = gson.fromJson(json, new TypeToken<BaseResponse<NewMyWalletInfoBean>>() {
                            }.getType());
                            // Only when Utils.checkData accepts the response is the bean replaced
                            // and message 0 posted; the handler then renders it.
                            if (Utils.checkData(mContext, resultBean)) {
                                NewMyWalletInfoBean = (NewMyWalletInfoBean) resultBean.getData();
                                Message msg = new Message();
                                msg.what = 0;
                                mHandler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            // Gson parse failures, and any other exception in this block, show the
                            // generic network error toast.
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
    public void onStart() {
        super.onStart();
        // The banner scrolls only while the activity is visible: it is started here and stopped in
        // onStop.
        tv_banner.startViewAnimator();
    }

    @Override
    public void onStop() {
        super.onStop();
        tv_banner.stopViewAnimator();
    }

    @Override
    public void onClick(View v) {
        // Each text link maps to one action: back finishes the activity, and the others open the
        // question, profit detail or withdrawable screen without finishing this one.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_question:
                startActivity(new Intent(mContext, MyWalletQuestionActivity.class));
                break;
            case R.id.tv_profit_detailed:
                startActivity(new Intent(mContext, MyProfitDetailedActivity.class));
                break;
            case R.id.tv_now_withdrawals:
                startActivity(new Intent(mContext, MyWalletWithdrawableActivity.class));
                break;
            default:
                break;
        }
    }
}
