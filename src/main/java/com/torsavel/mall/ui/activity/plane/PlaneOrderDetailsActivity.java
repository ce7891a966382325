/*
 * Shows the details of one flight order, whose number arrives in the "orderNo" intent extra.
 * initView shows a loading dialog, wires the click listeners and the passenger list, then posts
 * the order number to the detail endpoint. A checked response is stored in planeOrderDetailsBean,
 * and message 1 on mHandler makes updateDataUI fill the views and close the dialog.
 * planeOrderDetailsBean is shared state that stays null until that response is stored, so the rule
 * and baggage actions do nothing before then. The baggage action sends a second request built from
 * the stored flight info and opens the consignment rule screen with the first special rule
 * returned.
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
import android.widget.RelativeLayout;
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
import com.torsavel.mall.mvp.model.callbackbean.PlaneSpecialRulesBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机票订单详情
 */
public class PlaneOrderDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    /**
     * 订单类型
     */
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    /**
     * 总价
     */
    @BindView(R.id.tv_orderPrice)
    TextView tv_orderPrice;
    /**
     * 订单号
     */
    @BindView(R.id.order_no)
    TextView order_no;
    /**
     * 航班信息
     */
    @BindView(R.id.tv_info)
    TextView tv_info;
    /**
     * 到达日期
     */
    @BindView(R.id.tv_arr_date)
    TextView tv_arr_date;
    /**
     * 启航时间
     */
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    /**
     * 到达时间
     */
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    /**
     * 飞行时间
     */
    @BindView(R.id.tv_fay_time)
    TextView tv_fay_time;
    /**
     * 起始航站楼
     */
    @BindView(R.id.tv_start_city)
    TextView tv_start_city;
    /**
     * 目的航站楼
     */
    @BindView(R.id.tv_end_city)
    TextView tv_end_city;
    /**
     * 承运公司
     */
    @BindView(R.id.tv_cbcn)
    TextView tv_cbcn;
    /**
     * 展示乘机人
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * 电话号码
     */
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * 退改签规则
     */
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    /**
     * 取消订单，另一个
     */
    @BindView(R.id.tv_another_one)
    TextView tv_another_one;
    /**
     * 预订，立即支付
     */
    @BindView(R.id.tv_new_pay)
    TextView tv_new_pay;
    /**
     * 提示
     */
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    /**
     * 特殊规则
     */
    @BindView(R.id.tv_specialRules)
    TextView tv_specialRules;
    /**
     * 托运
     */
    @BindView(R.id.rl_consignment)
    RelativeLayout rl_consignment;
    /**
     * 底部
     */
    @BindView(R.id.tv_bottom_tab)
    RelativeLayout tv_bottom_tab;
    @BindView(R.id.ll_isshow)
    LinearLayout ll_isshow;
    /**
     * Shown only when the order status is 12; the shown code never hides it again.
     */
    @BindView(R.id.ll_over)
    LinearLayout ll_over;
    /**
     * Shown for statuses 30, 31 and 39; tapping it opens the refund details screen for orderNo.
     */
    @BindView(R.id.rl_retreat_ticket)
    RelativeLayout rl_retreat_ticket;

    /**
     * Backed by mList at first; updateDataUI replaces its data with the passenger list from the
     * response.
     */
    private PlanePassengerAdapter adapter;
    private Context mContext;
    /**
     * Replaced in initView by the intent extra, which is null if the caller did not supply
     * "orderNo"; it is sent as the request key, displayed in order_no and forwarded to the refund
     * screen.
     */
    private String orderNo = "";
    /**
     * Starts empty, so the passenger list shows no rows until the order data arrives.
     */
    private List<PlaneOrderDetailsBean.PassengersInfoBean> mList = new ArrayList<>();
    /**
     * Null until a response passes Utils.checkData; onClick and getBagData test it before reading
     * flight or rule data.
     */
    private PlaneOrderDetailsBean planeOrderDetailsBean;

    /**
     * The loading dialog is opened before getOrderData, and every branch of that request's
     * callback closes it, either through updateDataUI or through a direct hideLoading.
     */
    @Override
    protected void initView() {
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        mContext = this;
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        titleLeftBack.setOnClickListener(this);
        tv_rule.setOnClickListener(this);
        rl_consignment.setOnClickListener(this);
        tv_another_one.setOnClickListener(this);
        tv_new_pay.setOnClickListener(this);
        rl_retreat_ticket.setOnClickListener(this);
        orderNo = getIntent().getStringExtra("orderNo");
        adapter = new PlanePassengerAdapter(R.layout.plane_item_passenger_list, mList);
        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(ms);
        recyclerview.setAdapter(adapter);
        getOrderData();
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                updateDataUI();
            }
        }
    };

    /**
     * Precondition: planeOrderDetailsBean has already been set from a checked response. The header
     * reads date, weekday and route joined by two spaces, so deptDate "2024-05-01", week "周三",
     * cities A and B give "2024-05-01  周三  A-B".
     */
    private void updateDataUI() {
        tv_order_type.setText(planeOrderDetailsBean.getOrderStatusStr());
        // Price is appended as it comes from the data, e.g. 680 gives "总价¥680".
        tv_orderPrice.setText("总价¥" + planeOrderDetailsBean.getOrderPrice());
        order_no.setText(orderNo);
        tv_info.setText(planeOrderDetailsBean.getFlightInfo().getDeptDate() + "  "
                + planeOrderDetailsBean.getFlightInfo().getWeekStr() + "  "
                + planeOrderDetailsBean.getFlightInfo().getDeptCity() + "-"
                + planeOrderDetailsBean.getFlightInfo().getArriCity());
        tv_arr_date.setText(planeOrderDetailsBean.getFlightInfo().getArrDate());
        tv_start_time.setText(planeOrderDetailsBean.getFlightInfo().getDeptTime());
        tv_end_time.setText(planeOrderDetailsBean.getFlightInfo().getArriTime());
        tv_fay_time.setText(planeOrderDetailsBean.getFlightInfo().getFlightTimes());
        // Airport name and terminal are joined with no separator, e.g. airport "X" and terminal
        // "T2" give "XT2".
        tv_start_city.setText(planeOrderDetailsBean.getFlightInfo().getDptAirport() + planeOrderDetailsBean.getFlightInfo().getDptTerminal());
        tv_end_city.setText(planeOrderDetailsBean.getFlightInfo().getArrAirport() + planeOrderDetailsBean.getFlightInfo().getArrTerminal());
        tv_cbcn.setText(planeOrderDetailsBean.getFlightInfo().getCbcn());
        // Country prefix and mobile number are joined as "+prefix number", e.g. prefix 86 and
        // number 12345 give "+86 12345".
        tv_phone.setText("+" + planeOrderDetailsBean.getContacterInfo().getContactPreNum() + " " + planeOrderDetailsBean.getContacterInfo().getMobile());
        adapter.setNewData(planeOrderDetailsBean.getPassengersInfo());
        // Each status either relabels the two bottom buttons or hides the bottom bar. 0 shows
        // cancel/pay in red, 2 offers a round-trip booking, 12 shows the timeout tip and a rebook
        // button, 1/5/20/51 hide the bar, and 30/31/39 also reveal the refund row. Any other
        // status leaves the layout as inflated, and nothing is reset between calls.
        switch (planeOrderDetailsBean.getOrderStatus()) {
            case 0:
                tv_another_one.setText("取消订单");
                tv_new_pay.setText("立即支付");
                tv_order_type.setTextColor(getResources().getColor(R.color.color_D8201D));
                break;
            case 1:
                tv_bottom_tab.setVisibility(View.GONE);
                break;
            case 2:
                tv_new_pay.setText("预订往返");
                tv_another_one.setVisibility(View.GONE);
                tv_order_type.setTextColor(getResources().getColor(R.color.color_494949));
                break;
            case 5:
                tv_bottom_tab.setVisibility(View.GONE);
                break;
            case 12:
                ll_over.setVisibility(View.VISIBLE);
                tv_another_one.setVisibility(View.GONE);
                tv_new_pay.setText("重新预订");
                tv_tips.setText("抱歉，因超时未支付订单已取消");
                tv_order_type.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case 20:
                tv_bottom_tab.setVisibility(View.GONE);
                break;
            case 30:
                rl_retreat_ticket.setVisibility(View.VISIBLE);
                tv_bottom_tab.setVisibility(View.GONE);
                break;
            case 31:
                rl_retreat_ticket.setVisibility(View.VISIBLE);
                tv_bottom_tab.setVisibility(View.GONE);
                break;
            case 39:
                rl_retreat_ticket.setVisibility(View.VISIBLE);
                tv_bottom_tab.setVisibility(View.GONE);
                break;
            case 51:
                tv_bottom_tab.setVisibility(View.GONE);
                break;
        }
        // Closes the dialog opened in initView once every view holds the order data.
        hideLoading();
    }

    /**
     * Sends the single orderNo parameter; the parsed result reaches the UI only through mHandler.
     */
    private void getOrderData() {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        HttpUtils.getINSTANCE().commonPostRequest(mContext,
                UrlControl.PORDERDETAIL,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            String json = response.body().toString();
                            // 输出订单查询json串
                            LogUtils.printJson("->", json, "订单查询");
                            try {
                                // The TypeToken keeps the generic
                                // BaseResponse<PlaneOrderDetailsBean> type for Gson; malformed
                                // JSON throws, and the catch below handles it.
                                BaseResponse<PlaneOrderDetailsBean> result2 = new Gson().fromJson(json, new TypeToken<BaseResponse<PlaneOrderDetailsBean>>() {
                                }.getType());
                                if (Utils.checkData(mContext, result2)) {
                                    planeOrderDetailsBean = result2.getData();
                                    System.out.println("订单查询" + result2.getData().getOrderStatusStr());
                                    // Message code 1 is the one value handleMessage reacts to;
                                    // changing it here requires the same change in mHandler.
                                    Message msg = new Message();
                                    msg.what = 1;
                                    mHandler.sendMessage(msg);
                                } else {
                                    hideLoading();
                                }
                            } catch (Exception e) {
                                hideLoading();
                                showToast(getResources().getString(R.string.net_error));
                            }
                        } else {
                            hideLoading();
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
     * The pay and cancel buttons only close this screen, whatever label updateDataUI gave them.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rule:
                if (planeOrderDetailsBean == null) {
                    break;
                }
                // Passes the adult refund/change rules from tgqInfo as a Serializable extra under
                // the key "audlt".
                startActivity(new Intent(mContext, PlaneTicketRuleActivity.class)
                        .putExtra("audlt", (Serializable) planeOrderDetailsBean.getTgqInfo().getAudlt()));
                break;
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_new_pay:
                finish();
                break;
            case R.id.tv_another_one:
                finish();
                break;
            case R.id.rl_consignment:
                getBagData();
                break;
            case R.id.rl_retreat_ticket:
                startActivity(new Intent(mContext, PlaneRetreatTicketDetailsActivity.class)
                        .putExtra("orderNo", orderNo));
                break;
        }
    }

    /**
     * Silently returns until order data has loaded. airlineCode and luggage are sent empty, and
     * the departure date is used for both saleDate and depDate.
     */
    private void getBagData() {
        if (planeOrderDetailsBean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("airlineCode", "");
        map.put("cabin", planeOrderDetailsBean.getFlightInfo().getCabin());
        map.put("depCode", planeOrderDetailsBean.getFlightInfo().getDeptAirportCode());
        map.put("arrCode", planeOrderDetailsBean.getFlightInfo().getArriAirportCode());
        map.put("saleDate", planeOrderDetailsBean.getFlightInfo().getDeptDate());
        map.put("depDate", planeOrderDetailsBean.getFlightInfo().getDeptDate());
        map.put("luggage", "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext,
                UrlControl.PORDEBAG,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            String json = response.body().toString();
                            // 输出托运查询json串
                            LogUtils.printJson("->", json, "托运查询");
                            try {
                                BaseResponse<PlaneSpecialRulesBean> result2 = new Gson().fromJson(json, new TypeToken<BaseResponse<PlaneSpecialRulesBean>>() {
                                }.getType());
                                if (Utils.checkData(mContext, result2)) {
                                    // Only the first special rule is used, both as the on-screen
                                    // text and as the extra for the consignment screen; an empty
                                    // rule list throws here and falls into the catch, which shows
                                    // the network error toast.
                                    tv_specialRules.setText(result2.getData().getSpecialRules().get(0));
                                    startActivity(new Intent(mContext, PlaneConsignmentRuleActivity.class)
                                            .putExtra("specialRules", result2.getData().getSpecialRules().get(0)));
                                }
                            } catch (Exception e) {
                                // getBagData opens no dialog of its own, so this hideLoading only
                                // closes one still open from elsewhere.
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

    /**
     * Layout resource inflated for this screen; it must contain every id bound by the fields
     * above.
     */
    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_plane_order_details;
    }

    @Override
    protected void setcontent() {

    }
}
