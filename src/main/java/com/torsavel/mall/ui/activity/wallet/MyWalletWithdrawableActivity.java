/*
 * Shows the user's withdrawable wallets in a vertical list and sends a tap on a wallet to the
 * withdraw screen, a refusal toast or an explanatory dialog. Each resume posts the wallet request.
 * The parsed list replaces the shared myWalletBean field, and a handler message then hands it to
 * the adapter. The tap handler reads that same field by position. A recommendation fragment is
 * added to the bottom container on the first resume and shown on later ones. The refresh icon
 * repeats the request.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyWalletBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.WithdrawActivity;
import com.torsavel.mall.ui.activity.data_center.GoodscomdFragment;
import com.torsavel.mall.utils.DateUtil;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.IsCashWithdrawalDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可提现
 */
public class MyWalletWithdrawableActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_show)
    RecyclerView rvShow;
    private Context mContext;
    private EnableWithdrawAdapter adapter;
    /**
     * Holds the rows the adapter displays and the tap handler indexes; getData replaces the
     * reference with the parsed server list.
     */
    private List<MyWalletBean> myWalletBean = new ArrayList<>();
    private GoodscomdFragment goodscomdFragment;
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.fl_goodscmd)
    FrameLayout flGoodscmd;

    /**
     * A Handler built with no arguments runs on the thread that created the activity; message 1
     * pushes the current myWalletBean list into the adapter, and other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateForMe(myWalletBean);
                    break;
                default:
                    break;
            }
        }
    };

    private void updateForMe(List<MyWalletBean> myWalletBean) {
        adapter.setmList(myWalletBean);
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_wallet_withdrawable;
    }

    @Override
    protected void initView() {
        mContext = this;
        titleLeftBack.setOnClickListener(this);
        titleRightIv.setVisibility(View.VISIBLE);
        titleRightIv.setImageResource(R.mipmap.title_ic_refresh);
        titleRightIv.setOnClickListener(this);
        titleTextview.setText("可提现");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShow.setLayoutManager(linearLayoutManager);
        // The adapter starts with the empty list; rows appear only after getData delivers data
        // through the handler.
        adapter = new EnableWithdrawAdapter(mContext, myWalletBean);
        rvShow.setAdapter(adapter);

        adapter.setOnItemClickListener(new EnableWithdrawAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the first row checks the date and the unwithdrawn amount; every other row
                // goes straight to the wallet_status test.
                if (position == 0) {
                    try {
                        // Day of month taken from the server's system date by DateUtil.dateD; a
                        // ParseException from that helper is caught below, and the tap then only
                        // prints the stack trace.
                        int dayOfMonth = Integer.parseInt(DateUtil.dateD(getLoginBean().getVipInfoBean().getSystem_date()));
                        // From day 25 on, with an unwithdrawn amount other than the exact text
                        // "0.00", a wallet_status of 1 opens WithdrawActivity with the wallet_id.
                        // For example, day 26 with "35.00" and status 1 opens it, while status 2
                        // shows the contact-support toast.
                        if (dayOfMonth >= 25 && !"0.00".equals(getLoginBean().getVipInfoBean().getAmount_unwithdrawn())) {
                            if (myWalletBean.get(position).getWallet_status() == 1) {
                                startActivity(new Intent(mContext, WithdrawActivity.class).putExtra("wallet_id", myWalletBean.get(position).getWallet_id()));
                            } else {
                                showToast("当前不能提现，请联系客服");
                            }
                        } else if (dayOfMonth >= 25 && "0.00".equals(getLoginBean().getVipInfoBean().getAmount_unwithdrawn())) {
                            // Day 25 or later with "0.00" unwithdrawn shows dialog type 2; any
                            // earlier day, e.g. day 10, falls to the else and shows type 1
                            // whatever the amount.
                            IsCashWithdrawalDialogUI(2);
                        } else {
                            IsCashWithdrawalDialogUI(1);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Rows after the first may be withdrawn on any day as long as wallet_status is
                    // 1.
                    if (myWalletBean.get(position).getWallet_status() == 1) {
                        startActivity(new Intent(mContext, WithdrawActivity.class).putExtra("wallet_id", myWalletBean.get(position).getWallet_id()));
                    } else {
                        showToast("当前不能提现，请联系客服");
                    }
                }
            }
        });
    }

    @Override
    protected void setcontent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from WithdrawActivity refreshes the list.
        getData();
        initGoodsComdFragment();
    }

    private void initGoodsComdFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is created and added once per activity instance; later resumes only issue a
        // show transaction on the same object.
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

    /**
     * 可提现
     *
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYWALLET, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String json = response.body().toString();
                        LogUtils.printLog("我的钱包", json);
                        LogUtils.printJson("->", json, "我的钱包");
                        try {
                            Gson gson = new Gson();
                            BaseResponse resultBean = gson.fromJson(json, new TypeToken<BaseResponse<List<MyWalletBean>>>() {
                            }.getType());
                            // Utils.checkData decides whether the response carries usable data;
                            // only then is the list replaced and message 1 sent, so the adapter is
                            // updated from the handler.
                            if (Utils.checkData(mContext, resultBean)) {
                                myWalletBean.clear();
                                // The parsed list becomes the new field value; the adapter keeps
                                // what it had until updateForMe passes it this list.
                                myWalletBean = (List<MyWalletBean>) resultBean.getData();
                                Message msg = new Message();
                                msg.what = 1;
                                mHandler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            // Gson parse failures land here and show the generic network error
                            // toast.
                            ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                hideLoading();
                super.onError(response);
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Type 1 is used before day 25, and type 2 from day 25 with nothing left to withdraw; the
     * dialog decides what each type shows.
     */
    private void IsCashWithdrawalDialogUI(int type) {
        new IsCashWithdrawalDialog(mContext,type).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            // Refresh repeats the wallet request and calls the fragment's onResume directly;
            // goodscomdFragment is already set by the activity's first onResume, before the icon
            // can be tapped.
            case R.id.title_right_iv:
                getData();
                goodscomdFragment.onResume();
                break;
        }
    }
}
