/*
 * Shows the result screen after a self-run shop payment, with a headline chosen by the "isPay"
 * extra and a two-column grid of recommended goods loaded from the MYSHOP endpoint. initData posts
 * the request; on success the parsed data is stored in myshopHomeBean and a message with what 1 is
 * sent to mHandler, whose handleMessage calls updateForMe to refill foryouList for the adapter.
 * The buttons, a grid item click or the back key each open another screen, or none, and then
 * finish this one.
 */
package com.torsavel.mall.ui.activity.myshop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyShopJxAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyShopPaySuccessActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in initView and used afterwards as the context for requests, toasts, intents and the
     * adapter.
     */
    private Context mContext;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_back_shop)
    TextView tv_back_shop;
    @BindView(R.id.tv_back_order)
    TextView tv_back_order;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_pay_success)
    TextView tv_pay_success;

    /**
     * Built over the same foryouList instance that updateForMe refills.
     */
    private MyShopJxAdapter mMyAdapter;
    private int isPay;          //1支付成功  其他为交易成功

    //自营首页
    private List<MyshopHomeBean.AreaGoogsForyouListBean> foryouList = new ArrayList<>();
    /**
     * Written by the request callback and read by mHandler when it handles message 1.
     */
    private MyshopHomeBean myshopHomeBean;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            if (message.what == 1) {
                updateForMe(myshopHomeBean);
            }
        }
    };

    //重新刷新界面
    private void updateForMe(MyshopHomeBean myshopHomeBean) {
        // Clearing and refilling keeps the list instance shared with the adapter, so click
        // positions index the same data the grid shows.
        foryouList.clear();
        foryouList.addAll(myshopHomeBean.getArea_googs_foryou_list());

        if (foryouList != null && foryouList.size() > 0) {
            // An empty recommendation list is not passed to the adapter.
            mMyAdapter.setmDatas(foryouList);
        }
    }


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_myshop_pay_success;
    }

    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();

        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);   //grid分成2列
        recyclerview.setLayoutManager(mLayoutManager);

        // The loading hint stays until initData's callback calls hideLoading on success or error.
        showLoading(getResources().getString(R.string.load_data_hint_message));
        initData();

        // foryouList is still empty here; items arrive later through updateForMe.
        mMyAdapter = new MyShopJxAdapter(mContext, foryouList);

        recyclerview.setAdapter(mMyAdapter);

        mMyAdapter.setOnItemClickListener(new MyShopJxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position indexes foryouList, whose gid is passed to the detail
                // screen as "gid".
                startActivity(new Intent(mContext, MyShopDetailsActivity.class).putExtra("gid", foryouList.get(position).getGid()));
                finish();
            }
        });

    }

    @Override
    protected void setcontent() {
        // A missing extra gives 0, which takes the transaction-success branch.
        isPay = getIntent().getIntExtra("isPay", 0);
        //设置支付成功还是交易成功
        if (isPay == 1) {         //1支付成功
            tv_pay_success.setText("支付成功");
        } else {
            tv_pay_success.setText("交易成功");
            // Only the payment-success case keeps the button that opens the order list.
            tv_back_order.setVisibility(View.GONE);
        }

        tv_back_shop.setOnClickListener(this);
        tv_back_order.setOnClickListener(this);

        tv_back.setOnClickListener(this);
    }


    //自营首页为我推荐数据
    private void initData() {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYSHOP, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();

                // A failed or empty response shows nothing beyond hiding the loading hint.
                if (response.isSuccessful() && response.body() != null) {
                    String jsonStr = response.body().toString();
                    LogUtils.printJson("MyshopHomeBean", jsonStr, "自营首页");
                    try {
                        BaseResponse<MyshopHomeBean> baseResponse = new Gson().fromJson(jsonStr, new TypeToken<BaseResponse<MyshopHomeBean>>() {
                        }.getType());
                        // The data is stored and the refresh queued only when Utils.checkData
                        // accepts the response.
                        if (Utils.checkData(mContext, baseResponse)) {
                            myshopHomeBean = baseResponse.getData();
                            Message mMessage = new Message();
                            mMessage.what = 1;
                            mHandler.sendMessage(mMessage);
                        }
                    } catch (Exception e) {
                        // A parse failure shows the network-error toast; the loading hint was
                        // already hidden above.
                        showToast(getResources().getString(R.string.net_error));
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. When isPay is not 1 it just finishes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (isPay == 1) {
                // After a payment success, back also opens MyShopActivity with "type" 3 before
                // finishing.
                startActivity(new Intent(mContext, MyShopActivity.class).putExtra("type", 3));
            }
            finish();

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void onClick(View v) {
        // Every click, including ids not listed, reaches the finish call after the switch.
        switch (v.getId()) {
            // tv_back and tv_back_shop share one case, both opening HomeActivity with "type" 5.
            case R.id.tv_back:
            case R.id.tv_back_shop:
                startActivity(new Intent(mContext, HomeActivity.class).putExtra("type", 5));
                break;
            case R.id.tv_back_order:
                startActivity(new Intent(mContext, MyShopOrderActivity.class));
                break;
            default:
                break;
        }

        //跳转的时候关闭
        finish();
    }


}
