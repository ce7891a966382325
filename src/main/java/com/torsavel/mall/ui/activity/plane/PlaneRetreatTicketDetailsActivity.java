/*
 * Shows the refund details of one flight order, identified by the orderNo extra of the launching
 * intent. initView shows a loading dialog, prepares the passenger list and issues two POST
 * requests with the same orderNo map: one for the order details and one for the refund query. Each
 * callback parses the JSON with Gson, stores the data in its own field and sends message 1 or 2 to
 * mHandler, whose handler fills the views. The two results touch separate fields and views, so
 * neither update depends on the other having arrived first.
 */
package com.torsavel.mall.ui.activity.plane;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.PlanePassengerAdapter;
import com.torsavel.mall.adapter.PlaneRetreatTicketListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.PlaneOrderDetailsBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneRetreatTicketApplyBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaneRetreatTicketDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tv_retreat_price)
    TextView tv_retreat_price;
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
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rv_progress)
    RecyclerView rv_progress;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_return)
    TextView tv_return;
    @BindView(R.id.tv_plane_class_info)
    TextView tv_plane_class_info;
    private Context mContext;
    /**
     * Replaced in initView by the intent extra; getStringExtra gives null when the extra is
     * absent, and that value is then sent as the orderNo parameter of both requests.
     */
    private String orderNo = "";

    private PlanePassengerAdapter adapter;
    private PlaneRetreatTicketListAdapter adapterRetreat;
    /**
     * Starts empty and backs the passenger adapter until updateDataUI hands it the passengers from
     * the order details.
     */
    private List<PlaneOrderDetailsBean.PassengersInfoBean> mList = new ArrayList<>();
    private PlaneOrderDetailsBean planeOrderDetailsBean;//订单数据
    /**
     * Null until the refund query succeeds; applyDataUI reads it without a check, which holds
     * because message 2 is sent only after this field is assigned.
     */
    private PlaneRetreatTicketApplyBean.RefundRuleInfoBean refundRuleInfoBean;
    /**
     * Filled with addAll on each successful refund query; applyDataUI reads only its first
     * element.
     */
    private List<PlaneRetreatTicketApplyBean.TgqReasonsBean> applyList = new ArrayList<>();//申请数据

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_plane_retreat_details;
    }

    /**
     * Runs on the main thread when message 2 arrives. The fee is shown only when the first reason
     * holds a passenger price, and it always comes from index 0 of both lists.
     */
    private void applyDataUI() {
        if (applyList.size() > 0 && applyList.get(0).getRefundPassengerPriceInfoList() != null
                && applyList.get(0).getRefundPassengerPriceInfoList().size() > 0) {
            // The fee is prefixed with a yen sign, so a ReturnRefundFee of 120 shows as ¥120, and
            // tv_return gets the same text.
            tv_retreat_price.setText("¥" + applyList.get(0).getRefundPassengerPriceInfoList().get(0).getRefundFeeInfo().getReturnRefundFee());
            tv_return.setText("¥" + applyList.get(0).getRefundPassengerPriceInfoList().get(0).getRefundFeeInfo().getReturnRefundFee());
        }
        // The fee timeline is bound only when there is at least one time point; with none,
        // rv_progress keeps no adapter and stays empty.
        if (refundRuleInfoBean.getTimePointCharges() != null && refundRuleInfoBean.getTimePointCharges().size() > 0) {
            // A new adapter and layout manager are made on every message 2, replacing any earlier
            // ones.
            adapterRetreat = new PlaneRetreatTicketListAdapter(R.layout.plane_item_retreat_ticket_list, refundRuleInfoBean.getTimePointCharges());
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_progress.setLayoutManager(manager);
            rv_progress.setAdapter(adapterRetreat);
        }
    }

    /**
     * Runs on the main thread after message 1 and copies the stored order details into the header
     * views and the passenger list.
     */
    private void updateDataUI() {
        tv_order_type.setText(planeOrderDetailsBean.getOrderStatusStr());
        // Builds one summary line: departure date, two spaces, weekday, two spaces, then for
        // example Beijing-Shanghai for those two cities.
        tv_info.setText(planeOrderDetailsBean.getFlightInfo().getDeptDate() + "  " + planeOrderDetailsBean.getFlightInfo().getWeekStr() + "  " + planeOrderDetailsBean.getFlightInfo().getDeptCity() + "-" + planeOrderDetailsBean.getFlightInfo().getArriCity());
        tv_arr_date.setText(planeOrderDetailsBean.getFlightInfo().getArrDate());
        tv_start_time.setText(planeOrderDetailsBean.getFlightInfo().getDeptTime());
        tv_end_time.setText(planeOrderDetailsBean.getFlightInfo().getArriTime());
        tv_fay_time.setText(planeOrderDetailsBean.getFlightInfo().getFlightTimes());
        // Airport name and terminal are joined with no separator, so Capital Airport and T3 give
        // Capital AirportT3.
        tv_start_city.setText(planeOrderDetailsBean.getFlightInfo().getDptAirport() + planeOrderDetailsBean.getFlightInfo().getDptTerminal());
        tv_end_city.setText(planeOrderDetailsBean.getFlightInfo().getArrAirport() + planeOrderDetailsBean.getFlightInfo().getArrTerminal());
        // Dial prefix and number are joined as, for example, +86 followed by a space and the
        // mobile.
        tv_phone.setText("+" + planeOrderDetailsBean.getContacterInfo().getContactPreNum() + " " + planeOrderDetailsBean.getContacterInfo().getMobile());
        tv_plane_class_info.setText(planeOrderDetailsBean.getFlightInfo().getFlightNum());
        adapter.setNewData(planeOrderDetailsBean.getPassengersInfo());
        // Closes the loading dialog opened in initView; the refund query callback also closes it,
        // so it is gone once either response is handled.
        hideLoading();
    }

    // 1：订单详情已返回，2：退票查询已返回
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateDataUI();
                    break;
                case 2:
                    applyDataUI();
                    break;
                // Message codes other than 1 and 2 are ignored.
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        mContext = this;
        // Shown before the requests start; it is dismissed by the refund callback, by updateDataUI
        // or by any error path.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        titleLeftBack.setOnClickListener(this);
        orderNo = getIntent().getStringExtra("orderNo");
        // The adapter is attached with the empty list up front so the list is ready when
        // updateDataUI swaps in the passengers.
        adapter = new PlanePassengerAdapter(R.layout.plane_item_passenger_list, mList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        getOrderData();
        getQueryData();
    }

    private void getQueryData() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PORDEFUNDS, map,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog closes as soon as this response arrives, before any check of
                        // its status or body.
                        hideLoading();
                        // A failed HTTP status returns quietly, without a toast, leaving the
                        // refund views empty.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        if (response.body() != null) {
                            String json = response.body().toString();
                            LogUtils.printJson("->", json, "退票查询");
                            try {
                                // The TypeToken keeps the generic type so Gson builds a
                                // PlaneRetreatTicketApplyBean as the data; the raw BaseResponse
                                // then needs the casts below.
                                BaseResponse result = new Gson().fromJson(json, new TypeToken<BaseResponse<PlaneRetreatTicketApplyBean>>() {
                                }.getType());
                                // Nothing is stored or shown unless Utils.checkData accepts the
                                // parsed result.
                                if (Utils.checkData(mContext, result)) {
                                    refundRuleInfoBean = ((PlaneRetreatTicketApplyBean) result.getData()).getRefundRuleInfo();
                                    // If the response holds no reason list, addAll throws and the
                                    // catch below shows the network error toast instead of
                                    // updating the views.
                                    applyList.addAll(((PlaneRetreatTicketApplyBean) result.getData()).getTgqReasons());
                                    Message msg = new Message();
                                    msg.what = 2;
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
                        // Transport errors close the dialog and show the same network error text
                        // as a parse failure.
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
                    }
                });
    }


    private void getOrderData() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PORDERDETAIL, map,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }
                        if (response.body() != null) {
                            String json = response.body().toString();
                            LogUtils.printJson("->", json, "订单查询");
                            try {
                                BaseResponse result = new Gson().fromJson(json, new TypeToken<BaseResponse<PlaneOrderDetailsBean>>() {
                                }.getType());
                                if (Utils.checkData(mContext, result)) {
                                    planeOrderDetailsBean = (PlaneOrderDetailsBean) result.getData();
                                    System.out.println("订单查询" + ((PlaneOrderDetailsBean) result.getData()).getOrderStatusStr());
                                    Message msg = new Message();
                                    // updateDataUI hides the dialog after filling the views, so
                                    // this path does not hide it itself.
                                    msg.what = 1;
                                    mHandler.sendMessage(msg);
                                }
                            } catch (Exception e) {
                                // updateDataUI will not run on this path, so the dialog is hidden
                                // here before the toast.
                                hideLoading();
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
    protected void setcontent() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            default:
                break;
        }
    }
}
