/*
 * Shows one flight order ready for a ticket change. With an order number it loads the order, fills
 * the status, flight and passenger views, and keeps the loaded details for the two buttons. The
 * rule button opens the adult change rules once details exist. The submit button first rewrites
 * the stored flight search with this order's route and departure date; without details it reuses
 * an existing stored search.
 */
package com.torsavel.mall.ui.activity.plane;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.DataListBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneInfoBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneOrderDetailsBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.DateUtil;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

/**
 * 改签信息: the order's flight (PORDERDETAIL by the optional "orderNo" extra) and its change rules. "选择新航班"
 * stores the order's route and date as the flight search (prefs "plane_info") and opens
 * PlaneTicketChangesListActivity, whose rows lead to PlaneTicketChangesApplyActivity.
 */
public class PlaneTicketChangesInFoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.order_no)
    TextView order_no;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_arr_date)
    TextView tv_arr_date;
    @BindView(R.id.tv_fay_time)
    TextView tv_fay_time;
    @BindView(R.id.tv_start_city)
    TextView tv_start_city;
    @BindView(R.id.tv_end_city)
    TextView tv_end_city;
    @BindView(R.id.tv_plane_class_info)
    TextView tv_plane_class_info;
    @BindView(R.id.tv_cbcn)
    TextView tv_cbcn;
    @BindView(R.id.tv_passenger)
    TextView tv_passenger;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.tv_submint_order)
    TextView tv_submint_order;
    private Context mContext;
    private String orderNo;
    /**
     * Null until PORDERDETAIL answers, and always null without "orderNo"; while it is null the change
     * button searches whatever route is already stored.
     */
    private PlaneOrderDetailsBean planeOrderDetailsBean;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_plane_ticket_changes_info;
    }

    @Override
    protected void initView() {
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        mContext = this;
        orderNo = getIntent().getStringExtra("orderNo");
        // Without an order number nothing is fetched and no loading dialog appears, so the views
        // keep their layout contents.
        if (!TextUtils.isEmpty(orderNo)) {
            showLoading(getResources().getString(R.string.hint_dialog_loading));
            getOrderData();
        }
    }

    @Override
    protected void setcontent() {
        title_textview.setText("改签");
        titleLeftBack.setOnClickListener(this);
        tv_rule.setOnClickListener(this);
        tv_submint_order.setOnClickListener(this);
    }

    private void getOrderData() {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PORDERDETAIL, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Hidden before the body is checked, so the dialog closes on every successful
                // response.
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "改签订单查询");
                    try {
                        BaseResponse<PlaneOrderDetailsBean> callBack = new Gson().fromJson(json,
                                new TypeToken<BaseResponse<PlaneOrderDetailsBean>>() {
                                }.getType());
                        if (Utils.checkData(mContext, callBack)) {
                            // Stored before updateUI, which reads it, and kept for the rule and
                            // submit buttons.
                            planeOrderDetailsBean = callBack.getData();
                            updateUI();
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

    private void updateUI() {
        // Reads the order's flight info unchecked; status and number come from the order itself,
        // everything else from its flight.
        PlaneOrderDetailsBean.FlightInfoBean f = planeOrderDetailsBean.getFlightInfo();
        tv_order_type.setText(planeOrderDetailsBean.getOrderStatusStr());
        order_no.setText(orderNo);
        tv_info.setText(f.getDeptDate() + "  " + f.getWeekStr() + "  " + f.getDeptCity() + "-" + f.getArriCity());
        tv_start_time.setText(f.getDeptTime());
        tv_end_time.setText(f.getArriTime());
        tv_arr_date.setText(f.getArrDate());
        tv_fay_time.setText(f.getFlightTimes());
        tv_start_city.setText(f.getDptAirport() + f.getDptTerminal());
        tv_end_city.setText(f.getArrAirport() + f.getArrTerminal());
        tv_plane_class_info.setText(f.getFlightNum());
        tv_cbcn.setText(f.getCbcn());
        // One line per passenger, name and card number two spaces apart; a missing passenger list
        // leaves the label empty.
        StringBuilder names = new StringBuilder();
        if (planeOrderDetailsBean.getPassengersInfo() != null) {
            for (PlaneOrderDetailsBean.PassengersInfoBean p : planeOrderDetailsBean.getPassengersInfo()) {
                names.append(names.length() > 0 ? "\n" : "").append(p.getName()).append("  ").append(p.getCardNum());
            }
        }
        tv_passenger.setText(names.toString());
    }

    /**
     * The change list searches the route and date kept under "plane_info"; point it at this order's
     * flight, keeping the rest of the stored search (passengers, invoice).
     */
    private void saveChangeSearch() {
        PlaneOrderDetailsBean.FlightInfoBean f = planeOrderDetailsBean.getFlightInfo();
        // Starting from the stored search keeps the fields this method does not set; a new bean is
        // used only when nothing is stored.
        PlaneInfoBean info = PreferencesUtils.getPlaneData(mContext, "plane_info");
        if (info == null) {
            info = new PlaneInfoBean();
        }
        // Each city is rebuilt from the order's airport code and city name rather than taken from
        // the stored search.
        info.setStart_city(city(f.getDeptAirportCode(), f.getDeptCity()));
        info.setEnd_city(city(f.getArriAirportCode(), f.getArriCity()));
        try {
            // deptDate is "yyyy-MM-dd"; start_date is kept as "M月d日" like the home screen stores it.
            info.setStart_date(DateUtil.dateM(f.getDeptDate()) + "月" + DateUtil.dateD(f.getDeptDate()) + "日");
            info.setYmd(f.getDeptDate());
            info.setStart_date_str(f.getWeekStr());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        PreferencesUtils.savePlaneData(mContext, info);
    }

    private DataListBean city(String code, String name) {
        // Gson fills DataListBean from these two JSON names, so the bean's other fields keep the
        // values Gson gives them when absent.
        JsonObject o = new JsonObject();
        o.addProperty("aiport_three_code", code);
        o.addProperty("city_name", name);
        return new Gson().fromJson(o, DataListBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_rule:
                // Nothing happens until details with change info are loaded; the adult rules
                // travel as a Serializable extra named "audlt".
                if (planeOrderDetailsBean != null && planeOrderDetailsBean.getTgqInfo() != null) {
                    startActivity(new Intent(mContext, PlaneTicketRuleActivity.class)
                            .putExtra("audlt", (Serializable) planeOrderDetailsBean.getTgqInfo().getAudlt()));
                }
                break;
            case R.id.tv_submint_order:
                // Loaded details take priority over any stored search, so when the order is known
                // the list always searches this order's flight.
                if (planeOrderDetailsBean != null) {
                    saveChangeSearch();
                } else if (PreferencesUtils.getPlaneData(mContext, "plane_info") == null) {
                    // Without an order or a stored search the change list has no route to search.
                    showToast("未获取到订单信息");
                    break;
                }
                startActivity(new Intent(mContext, PlaneTicketChangesListActivity.class));
                break;
            default:
                break;
        }
    }
}
