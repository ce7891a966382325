/*
 * Shows the wallet screen: a titled page with two rows that open CPSProfitActivity and
 * MyProfitActivity, and four info icons that open WalletExplainDialog with indexes 1 to 4. On
 * every resume it posts an empty parameter map to UrlControl.MYWALLET and parses the reply into a
 * list of MyWalletBean. It stores that list in myWalletBean and sends message 1 to mHandler, which
 * passes the list to updateForMe on the handler's thread. The loading dialog shown in initView is
 * hidden by whichever callback of the request runs.
 */
package com.torsavel.mall.ui.activity.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.WalletExplainDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyWalletActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.rl_cps_wallet)
    RelativeLayout rl_cps_wallet;
    @BindView(R.id.rl_my_wallet)
    RelativeLayout rl_my_wallet;
    @BindView(R.id.iv_explain1)
    ImageView iv_explain1;
    @BindView(R.id.iv_explain2)
    ImageView iv_explain2;
    @BindView(R.id.iv_explain3)
    ImageView iv_explain3;
    @BindView(R.id.iv_explain4)
    ImageView iv_explain4;
    @BindView(R.id.tv_cps_balance)
    TextView tv_cps_balance;
    @BindView(R.id.tv_cps_month)
    TextView tv_cps_month;
    @BindView(R.id.tv_cps_last_month)
    TextView tv_cps_last_month;
    @BindView(R.id.tv_my_account)
    TextView tv_my_account;
    @BindView(R.id.tv_my_frozen)
    TextView tv_my_frozen;
    @BindView(R.id.tv_my_temporary)
    TextView tv_my_temporary;
    @BindView(R.id.tv_shouyi)
    TextView tv_shouyi;
    private Context mContext;
    /**
     * Each successful wallet request replaces this list; it does not append to it.
     */
    private List<MyWalletBean> myWalletBean = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateForMe(myWalletBean);
                    break;
            }

        }
    };

    private void updateForMe(List<MyWalletBean> myWalletBean) {
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initView() {
        mContext = this;
        titleLeftBack.setOnClickListener(this);
        rl_cps_wallet.setOnClickListener(this);
        rl_my_wallet.setOnClickListener(this);

        titleTextview.setText("我的钱包");
        iv_explain1.setOnClickListener(this);
        iv_explain2.setOnClickListener(this);
        iv_explain3.setOnClickListener(this);
        iv_explain4.setOnClickListener(this);
        // Shown only here; both callbacks in getData hide it, and later reloads on resume do not
        // show it again.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
    }

    @Override
    protected void setcontent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume fetches the wallet values again after returning from
        // CPSProfitActivity or MyProfitActivity.
        getData();
    }

    private void getData() {
        // The request carries no parameters of its own.
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYWALLET, map, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // Hidden before the success check, so the dialog closes even when the reply is
                // unsuccessful or has no body.
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printLog("我的钱包", data);
                    LogUtils.printJson("->", data, "我的钱包");
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseResponse<List<MyWalletBean>>>() {
                        }.getType();
                        BaseResponse<List<MyWalletBean>> baseResponse = gson.fromJson(data, type);

                        // Only a response that Utils.checkData accepts replaces the list and sends
                        // the redraw message.
                        if (Utils.checkData(mContext, baseResponse)) {
                            myWalletBean = baseResponse.getData();

                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                // The dialog is also hidden on failure, so a failed load does not leave it on
                // screen.
                hideLoading();
                super.onError(response);
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * i is passed to WalletExplainDialog unchanged; onClick passes 1 to 4, one per info icon.
     */
    private void getWalletExplainUI(int i) {
        WalletExplainDialog explainDialog = new WalletExplainDialog(mContext, i);
        explainDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; initView gave this listener to each id handled here.
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.rl_cps_wallet:
                startActivity(new Intent(mContext, CPSProfitActivity.class));
                break;
            case R.id.rl_my_wallet:
                startActivity(new Intent(mContext, MyProfitActivity.class));
                break;
            case R.id.iv_explain1:
                getWalletExplainUI(1);
                break;
            case R.id.iv_explain2:
                getWalletExplainUI(2);
                break;
            case R.id.iv_explain3:
                getWalletExplainUI(3);
                break;
            case R.id.iv_explain4:
                getWalletExplainUI(4);
                break;
        }
    }
}
