/*
 * Loads and shows the details of one plane order whose number arrives as the "orderNo" intent
 * extra. initView shows a loading indicator, attaches a passenger adapter to the RecyclerView over
 * an empty list, and then calls getOrderData. getOrderData posts the number to the order-detail
 * endpoint, parses the reply with Gson and stores the bean. It then sends message 1 to mHandler,
 * whose updateDataUI fills the header views, swaps in the passenger list and hides the loading
 * indicator. Every failure branch of the request hides the indicator itself.
 */
package com.torsavel.mall.ui.activity.plane;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.PlanePassengerAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.PlaneOrderDetailsBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaneTicketChangesDetailsActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_arr_date)
    TextView tv_arr_date;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_fay_time)
    TextView tv_fay_time;
    @BindView(R.id.tv_start_city)
    TextView tv_start_city;
    @BindView(R.id.tv_end_city)
    TextView tv_end_city;
    @BindView(R.id.tv_cbcn)
    TextView tv_cbcn;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tv_orderPrice)
    TextView tv_orderPrice;
    @BindView(R.id.order_no)
    TextView order_no;
    @BindView(R.id.ll_isshow)
    LinearLayout ll_isshow;
    /**
     * Overwritten in initView by the "orderNo" extra, which is null if the starting intent lacks
     * it. The value is then both the request key and the text shown in order_no.
     */
    private String orderNo = "";
    /**
     * The adapter starts on this empty list; updateDataUI replaces its data with the fetched
     * passengers through setNewData.
     */
    private List<PlaneOrderDetailsBean.PassengersInfoBean> mList = new ArrayList<>();
    private PlanePassengerAdapter adapter;
    /**
     * Written by the network callback just before message 1 is sent, so updateDataUI, which runs
     * only for that message, reads the bean from the accepted reply.
     */
    private PlaneOrderDetailsBean planeOrderDetailsBean;

    /**
     * Bound to the looper of the constructing thread, so updateDataUI runs there rather than in
     * the HTTP callback; only code 1 is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateDataUI();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Requires the bean's flight and contacter info to be non-null. tv_info joins date, week and
     * cities with two spaces and a dash: for example, date D, week W and cities A and B show "D  W
     * A-B". Airport and terminal are joined with no separator.
     */
    private void updateDataUI() {
        tv_order_type.setText(planeOrderDetailsBean.getOrderStatusStr());
        // Prefixes the raw price with the total-price label and yuan sign; for example, 1280 shows
        // as "总价¥1280".
        tv_orderPrice.setText("总价¥" + planeOrderDetailsBean.getOrderPrice());
        order_no.setText(orderNo);
        tv_info.setText(planeOrderDetailsBean.getFlightInfo().getDeptDate() + "  " +
                planeOrderDetailsBean.getFlightInfo().getWeekStr() + "  " +
                planeOrderDetailsBean.getFlightInfo().getDeptCity() + "-" + planeOrderDetailsBean.getFlightInfo().getArriCity());
        tv_arr_date.setText(planeOrderDetailsBean.getFlightInfo().getArrDate());
        tv_start_time.setText(planeOrderDetailsBean.getFlightInfo().getDeptTime());
        tv_end_time.setText(planeOrderDetailsBean.getFlightInfo().getArriTime());
        tv_fay_time.setText(planeOrderDetailsBean.getFlightInfo().getFlightTimes());
        tv_start_city.setText(planeOrderDetailsBean.getFlightInfo().getDptAirport() + planeOrderDetailsBean.getFlightInfo().getDptTerminal());
        tv_end_city.setText(planeOrderDetailsBean.getFlightInfo().getArrAirport() + planeOrderDetailsBean.getFlightInfo().getArrTerminal());
        tv_cbcn.setText(planeOrderDetailsBean.getFlightInfo().getCbcn());
        // Builds "+", the prefix, a space and the number; for example, prefix 86 and mobile M give
        // "+86 M".
        tv_phone.setText("+" + planeOrderDetailsBean.getContacterInfo().getContactPreNum() + " " +
                planeOrderDetailsBean.getContacterInfo().getMobile());
        // hideLoading comes last, so the indicator stays up until every field and the list are
        // filled.
        adapter.setNewData(planeOrderDetailsBean.getPassengersInfo());
        hideLoading();
    }

    @Override
    protected void initView() {
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        mContext = this;
        // Hidden again by updateDataUI, by any unusable or rejected reply in onSuccess, or by onError.
        showLoading(mContext.getResources().getString(R.string.hint_dialog_loading));
        titleLeftBack.setOnClickListener(this);
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        // Created over mList, which is still empty here; updateDataUI later fills it.
        adapter = new PlanePassengerAdapter(R.layout.plane_item_passenger_list, mList);
        // 创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        // Runs after the adapter is attached, so the reply's setNewData always has a list to
        // update; the request completes asynchronously.
        getOrderData();
    }

    @Override
    protected void setcontent() {
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_plane_changes_details;
    }

    /**
     * Posts only orderNo and expects a BaseResponse wrapping a PlaneOrderDetailsBean.
     */
    private void getOrderData() {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PORDERDETAIL, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // On success the indicator is left up for updateDataUI; each other branch hides it
                // directly.
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        String json = response.body().toString();
                        LogUtils.printJson("->", json, "订单查询");
                        try {
                            BaseResponse<PlaneOrderDetailsBean> callBack = new Gson().fromJson(json,
                                    new TypeToken<BaseResponse<PlaneOrderDetailsBean>>() {
                                    }.getType());
                            if (Utils.checkData(mContext, callBack)) {
                                planeOrderDetailsBean = callBack.getData();
                                System.out.println("订单查询" + callBack.getData().getOrderStatusStr());
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
                            } else {
                                hideLoading();
                            }
                        } catch (Exception e) {
                            hideLoading();
                            showToast(mContext.getResources().getString(R.string.net_error));
                        }
                    } else {
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Transport failures end here: the indicator is cleared and the same net_error
                // text is shown.
                super.onError(response);
                hideLoading();
                showToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back image is wired to this listener, so finish is the one action.
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            default:
                break;
        }
    }
}
