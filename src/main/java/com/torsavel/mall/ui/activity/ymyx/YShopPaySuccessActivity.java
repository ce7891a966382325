/*
 * Shows the screen that follows a finished order, with a two-column grid of recommended goods
 * below the result. The isPay intent extra decides the headline, whether the view-orders button
 * stays visible, and whether pressing back first opens HomeActivity. initView sends one post
 * request. A successful, accepted response is appended to foryouList, and a handler message then
 * makes the adapter show that same list. Every button click ends with the activity finishing, and
 * tapping a grid item opens YShopDetailsActivity with that item's gid.
 */
package com.torsavel.mall.ui.activity.ymyx;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.YxShopListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.ui.activity.person.MyAllOrdersActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.SpaceItemDecoration;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 支付成功
 */

public class YShopPaySuccessActivity extends BaseActivity implements View.OnClickListener {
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
     * Set to this activity in initView. The request, the intents and the layout manager all use
     * it, so it must be assigned before initData runs.
     */
    private Context mContext;
    private MyshopHomeBean myshopHomeBean;
    /**
     * The adapter receives this same list instance at construction. The request callback appends
     * to it, and updateForMe hands it back to the adapter, so the grid and the click handler share
     * one index space.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> foryouList = new ArrayList<>();
    private YxShopListAdapter adapter;
    /**
     * Read from the intent in setcontent, with a default of 0. Only the value 1 gives the "支付成功"
     * headline and the home redirect on back; any other value, including an absent extra, gives
     * "交易成功" and hides the order button.
     */
    private int isPay;
    /**
     * Sent as the "page" form field of the request, starting at 1.
     */
    int page = 1;//添加一个变量来记住当前页

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_yx_pay_success;
    }

    /**
     * Messages are handled on the thread this Handler was created on. Only what == 1 does
     * anything, and it refreshes the grid. Any other what value is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateForMe(myshopHomeBean);
                    break;
            }
        }

    };

    /**
     * Reads foryouList rather than its parameter. When the list is empty nothing is pushed to the
     * adapter, so an empty or failed load leaves the grid as it was.
     */
    private void updateForMe(MyshopHomeBean myshopHomeBean) {
        if (foryouList != null && foryouList.size() > 0) {

            // Passes the adapter the list it already holds, which makes it redraw with the items
            // just appended.
            adapter.setNewData(foryouList);
        }
    }

    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();

        // Two columns, so for example 20 returned goods fill 10 rows.
        final GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(manager);
        // The loading indicator is dismissed at the start of both onSuccess and onError.
        showLoading(getResources().getString(R.string.load_data_hint_message));

        // initData only starts the request. The adapter is created on the following lines, and
        // those run before this method returns.
        initData();
        recyclerview.addItemDecoration(new SpaceItemDecoration(20, false));
        adapter = new YxShopListAdapter(R.layout.item_yx_shop, foryouList);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The tap position i indexes foryouList directly, which holds because the adapter
                // shows that same list.
                startActivity(new Intent(mContext, YShopDetailsActivity.class).putExtra("gid", foryouList.get(i).getGid()));

            }
        });
    }

    @Override
    protected void setcontent() {

        // Only integer extras are read here, so a value put into the intent under another type
        // ends up as the default 0.
        isPay = getIntent().getIntExtra("isPay", 0);

        if (isPay == 1) {
            tv_pay_success.setText("支付成功");
        } else {
            tv_pay_success.setText("交易成功");
            tv_back_order.setVisibility(View.GONE);
        }

        tv_back_shop.setOnClickListener(this);
        tv_back_order.setOnClickListener(this);
        tv_back.setOnClickListener(this);

    }


    //获取数据
    private void initData() {
        // Fixed form fields: goods_type_id "hao", the current page as a string, and a limit of
        // "20".
        HashMap map = new HashMap<>();
        map.put("goods_type_id", "hao");
        map.put("page", "" + page);
        map.put("limit", "20");

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXGOODSLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();

                // An unsuccessful response or a null body is dropped without any message to the
                // user; only the loading indicator has been hidden.
                if (response.isSuccessful() && response.body() != null) {
                    String responseStr = response.body().toString();
                    LogUtils.printJson("MyshopHomeBean", responseStr, "优选为你推荐");

                    try {
                        // The body must parse as a BaseResponse wrapping a list of
                        // AreaGoogsForyouListBean. A parse failure, or any exception up to the
                        // sendMessage, lands in the catch and shows the net_error toast.
                        BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>> mBaseResponse = new Gson().fromJson(responseStr,
                                new TypeToken<BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>>>() {
                                }.getType());


                        // Items are added only when Utils.checkData accepts the response;
                        // otherwise nothing more happens in this callback.
                        if (Utils.checkData(mContext, mBaseResponse)) {


                            // Appends instead of replacing, so a second successful load would add
                            // items after the first batch.
                            foryouList.addAll(mBaseResponse.getData());

                            // The refresh goes through mHandler instead of calling updateForMe
                            // directly, so the adapter update runs as a separate message on the
                            // handler's thread.
                            Message msg = new Message();
                            msg.what = 1;
                            mHandler.sendMessage(msg);

                        }
                    } catch (Exception e) {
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

    /**
     * 为按键添加监听
     *
     * @param keyCode
     * @param event
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is always consumed. With isPay == 1 it opens HomeActivity and
            // finishes; otherwise it just finishes this screen.
            case KeyEvent.KEYCODE_BACK:
                //点击返回键的操作
                if (isPay == 1){
                    // Sends the same "type" value of 3 that the back-to-shop button uses.
                    startActivity(new Intent(mContext, HomeActivity.class).putExtra("type",3));
                }
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * The finish() after the switch runs for every click, so opening HomeActivity or
     * MyAllOrdersActivity also closes this screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_shop://返回商城
                startActivity(new Intent(mContext, HomeActivity.class).putExtra("type",3));
                break;

            case R.id.tv_back_order://查看订单
                startActivity(new Intent(mContext, MyAllOrdersActivity.class));
                break;
            case R.id.tv_back://返回上一级
                finish();
                break;
        }
        finish();


    }
}
