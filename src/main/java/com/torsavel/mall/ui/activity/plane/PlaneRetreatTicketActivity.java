/*
 * Lets the user refund tickets of one flight order. It fetches the flight summary and,
 * concurrently, the refund rules and reasons, then adds one radio button per reason; picking a
 * reason lists that reason's passengers as check boxes. Each check change re-sums the fee and the
 * amount returned. Submitting needs a reason, at least one checked passenger and an accepted
 * confirmation dialog. The reasons list, the chosen index and passengerBoxes must stay in step:
 * box i always belongs to entry i of the chosen reason's price list.
 */
package com.torsavel.mall.ui.activity.plane;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.torsavel.mall.mvp.model.callbackbean.PlaneOrderDetailsBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneRetreatTicketApplyBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.PlaneRetreatTicketDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 航班订单退票: the order's flight (PORDERDETAIL), the refund rules, reasons and per-passenger fees
 * (PORDEFUNDS), and the application (PORDEAPPLY) after PlaneRetreatTicketDialog confirms it.
 * Started with the "orderNo" extra; a successful application opens PlaneRetreatTicketDetailsActivity.
 */
public class PlaneRetreatTicketActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_start_city)
    TextView tv_start_city;
    @BindView(R.id.tv_end_city)
    TextView tv_end_city;
    @BindView(R.id.tv_plane_class_info)
    TextView tv_plane_class_info;
    @BindView(R.id.rg_reason)
    RadioGroup rg_reason;
    @BindView(R.id.ll_passenger)
    LinearLayout ll_passenger;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.tv_refund_fee)
    TextView tv_refund_fee;
    @BindView(R.id.tv_retreat_price)
    TextView tv_retreat_price;
    @BindView(R.id.tv_submint_order)
    TextView tv_submint_order;
    private Context mContext;
    private String orderNo;
    private List<PlaneRetreatTicketApplyBean.TgqReasonsBean> reasons = new ArrayList<>();
    /**
     * Index into reasons of the checked radio button (kept as its tag), -1 before a choice.
     */
    private int reason = -1;
    /**
     * One check box per passenger of the chosen reason, in the order of its price list.
     */
    private List<CheckBox> passengerBoxes = new ArrayList<>();
    /**
     * Sum of returnRefundFee over the checked passengers, recomputed by updatePrice and passed to
     * the confirmation dialog; 0 until a reason with passengers is chosen.
     */
    private int returnTotal = 0;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_plane_retreat_ticket;
    }

    @Override
    protected void initView() {
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        mContext = this;
        orderNo = getIntent().getStringExtra("orderNo");
        // One loading dialog covers both requests below. The refund query's response hides it, and
        // so does either request's error; the order response leaves it open.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        // The two requests run concurrently and fill separate views, so their answers may arrive
        // in either order.
        getOrderData();
        getQueryData();
    }

    @Override
    protected void setcontent() {
        title_textview.setText("退票");
        titleLeftBack.setOnClickListener(this);
        tv_submint_order.setOnClickListener(this);
        rg_reason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A cleared group reports checkedId -1, for which findViewById returns null, so
                // reason drops back to -1 and the passenger list empties.
                View rb = group.findViewById(checkedId);
                // The tag is the reason's index into reasons, set when showRules built the button.
                reason = rb == null ? -1 : (Integer) rb.getTag();
                showPassengers();
            }
        });
    }

    private void getOrderData() {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PORDERDETAIL, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A failed or empty body leaves the flight summary blank with no message; only a
                // parse failure shows the network error toast.
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "订单查询");
                    try {
                        BaseResponse<PlaneOrderDetailsBean> result = new Gson().fromJson(json,
                                new TypeToken<BaseResponse<PlaneOrderDetailsBean>>() {
                                }.getType());
                        if (Utils.checkData(mContext, result)) {
                            PlaneOrderDetailsBean.FlightInfoBean f = result.getData().getFlightInfo();
                            // Date, weekday and the city pair are joined by two spaces; the
                            // terminal is appended directly to each airport name, with no
                            // separator.
                            tv_info.setText(f.getDeptDate() + "  " + f.getWeekStr() + "  " + f.getDeptCity() + "-" + f.getArriCity());
                            tv_start_time.setText(f.getDeptTime());
                            tv_end_time.setText(f.getArriTime());
                            tv_start_city.setText(f.getDptAirport() + f.getDptTerminal());
                            tv_end_city.setText(f.getArrAirport() + f.getArrTerminal());
                            tv_plane_class_info.setText(f.getFlightNum() + "  " + f.getCbcn());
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

    private void getQueryData() {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PORDEFUNDS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Hidden before the body is checked, so the dialog also closes when the body is
                // empty or cannot be parsed.
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "退票查询");
                    try {
                        BaseResponse<PlaneRetreatTicketApplyBean> result = new Gson().fromJson(json,
                                new TypeToken<BaseResponse<PlaneRetreatTicketApplyBean>>() {
                                }.getType());
                        if (Utils.checkData(mContext, result)) {
                            showRules(result.getData());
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
     * Rule text plus one line per time point ("timeText 退票费¥returnFee"), and one radio button per
     * refund reason.
     */
    private void showRules(PlaneRetreatTicketApplyBean bean) {
        StringBuilder rule = new StringBuilder();
        PlaneRetreatTicketApplyBean.RefundRuleInfoBean info = bean.getRefundRuleInfo();
        // Missing rule info leaves the rule text empty; a null tgqText or a null time-point list
        // skips only that part.
        if (info != null) {
            if (info.getTgqText() != null) {
                rule.append(info.getTgqText());
            }
            if (info.getTimePointCharges() != null) {
                for (PlaneRetreatTicketApplyBean.RefundRuleInfoBean.TimePointChargesBean c : info.getTimePointCharges()) {
                    // The newline goes only between entries, so without tgqText the first time
                    // point starts the text. For example, text T plus two points gives three
                    // lines: T, then one line per point.
                    rule.append(rule.length() > 0 ? "\n" : "").append(c.getTimeText()).append("  退票费¥").append(c.getReturnFee());
                }
            }
        }
        tv_rule.setText(rule.toString());
        // The previous answer's reasons and selection are dropped before rebuilding, so reason
        // never indexes past the new list.
        reasons.clear();
        reason = -1;
        rg_reason.removeAllViews();
        if (bean.getTgqReasons() != null) {
            reasons.addAll(bean.getTgqReasons());
        }
        for (int i = 0; i < reasons.size(); i++) {
            RadioButton rb = new RadioButton(mContext);
            // RadioGroup keeps its buttons mutually exclusive by view id, so each button added
            // here needs a unique id.
            rb.setId(View.generateViewId());
            // onCheckedChanged reads this index back into reason; the generated id is used only by
            // the group.
            rb.setTag(i);
            rb.setText(reasons.get(i).getMsg());
            rg_reason.addView(rb);
        }
    }

    /**
     * The passengers and fees of the chosen reason; passengers the server marks disabled cannot be
     * picked.
     */
    private void showPassengers() {
        // Rebuilt from scratch on every reason change, so passengerBoxes stays index-aligned with
        // the new price list.
        ll_passenger.removeAllViews();
        passengerBoxes.clear();
        List<PlaneRetreatTicketApplyBean.TgqReasonsBean.RefundPassengerPriceInfoListBean> prices = passengers();
        for (PlaneRetreatTicketApplyBean.TgqReasonsBean.RefundPassengerPriceInfoListBean p : prices) {
            CheckBox cb = new CheckBox(mContext);
            PlaneRetreatTicketApplyBean.TgqReasonsBean.RefundPassengerPriceInfoListBean.BasePassengerPriceInfoBean b = p.getBasePassengerPriceInfo();
            cb.setText(b.getPassengerName() + "  " + b.getPassengerTypeStr() + "  " + b.getCardNum());
            // Passengers the server marks disabled start unchecked and cannot be toggled, so they
            // never enter the sums or the submitted ids. All other passengers start checked.
            cb.setEnabled(!b.isDisabled());
            cb.setChecked(!b.isDisabled());
            // These boxes get no id, so onClick recognises them by type and only re-sums the
            // prices.
            cb.setOnClickListener(this);
            ll_passenger.addView(cb);
            passengerBoxes.add(cb);
        }
        // Totals are refreshed at once, so the labels match the default checked state.
        updatePrice();
    }

    private List<PlaneRetreatTicketApplyBean.TgqReasonsBean.RefundPassengerPriceInfoListBean> passengers() {
        // Returns an empty list instead of null, so callers can loop without checks. This covers
        // three cases: no reason chosen yet, an index left over from an earlier list, and a reason
        // without passengers.
        if (reason < 0 || reason >= reasons.size() || reasons.get(reason).getRefundPassengerPriceInfoList() == null) {
            return new ArrayList<>();
        }
        return reasons.get(reason).getRefundPassengerPriceInfoList();
    }

    /**
     * Sums the fee and the amount returned over the checked passengers.
     */
    private void updatePrice() {
        List<PlaneRetreatTicketApplyBean.TgqReasonsBean.RefundPassengerPriceInfoListBean> prices = passengers();
        int fee = 0;
        // Reset together with fee because the confirmation dialog reads this field directly.
        returnTotal = 0;
        for (int i = 0; i < passengerBoxes.size(); i++) {
            // Relies on box i matching price entry i; a checked passenger without refundFeeInfo
            // adds nothing. For example, checked fees 50 and 30 with returns 450 and 270 show ¥80
            // and ¥720.
            if (passengerBoxes.get(i).isChecked() && prices.get(i).getRefundFeeInfo() != null) {
                fee += prices.get(i).getRefundFeeInfo().getRefundFee();
                returnTotal += prices.get(i).getRefundFeeInfo().getReturnRefundFee();
            }
        }
        tv_refund_fee.setText("¥" + fee);
        tv_retreat_price.setText("¥" + returnTotal);
    }

    private String checkedPassengerIds() {
        List<PlaneRetreatTicketApplyBean.TgqReasonsBean.RefundPassengerPriceInfoListBean> prices = passengers();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < passengerBoxes.size(); i++) {
            if (passengerBoxes.get(i).isChecked()) {
                // Joins the ids of checked passengers with commas in list order, so checked ids 7
                // and 9 give "7,9". With nothing checked the result is an empty string, which
                // onClick rejects.
                ids.append(ids.length() > 0 ? "," : "").append(prices.get(i).getBasePassengerPriceInfo().getPassengerId());
            }
        }
        return ids.toString();
    }

    private void applyRefund(String passengerIds) {
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        // The reason's code is sent as text along with its message. reason is read here, when the
        // dialog is confirmed, while the passenger ids were captured at the submit tap.
        map.put("refundCauseId", "" + reasons.get(reason).getCode());
        map.put("refundCause", reasons.get(reason).getMsg());
        map.put("passengerIds", passengerIds);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PORDEAPPLY, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "申请退票");
                    try {
                        BaseResponse<List<String>> result = new Gson().fromJson(json,
                                new TypeToken<BaseResponse<List<String>>>() {
                                }.getType());
                        if (Utils.checkData(mContext, result)) {
                            showToast(result.getMsg());
                            // On success the server's message is toasted and the refund details
                            // for the same order open. This screen then finishes, so back does not
                            // return to the submitted form.
                            startActivity(new Intent(mContext, PlaneRetreatTicketDetailsActivity.class).putExtra("orderNo", orderNo));
                            finish();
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

    @Override
    public void onClick(View v) {
        // Passenger boxes share this listener with the title and submit views. They are handled by
        // type first because they carry no layout id.
        if (v instanceof CheckBox) {
            updatePrice();
            return;
        }
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_submint_order:
                // Checked before the passengers: with no reason there are no boxes at all, so the
                // user is asked for a reason instead of for passengers.
                if (reason < 0) {
                    showToast("请选择退票原因");
                    break;
                }
                // Final, so the dialog callback submits exactly the passengers checked at this
                // tap.
                final String ids = checkedPassengerIds();
                if (ids.isEmpty()) {
                    showToast("请选择退票乘客");
                    break;
                }
                // The dialog shows the reason text and the amount to be returned; nothing is sent
                // unless isSure fires.
                PlaneRetreatTicketDialog dialog = new PlaneRetreatTicketDialog(mContext, reasons.get(reason).getMsg(), "" + returnTotal);
                dialog.setLisenter(new PlaneRetreatTicketDialog.SureOnlickLisenter() {
                    @Override
                    public void isSure() {
                        applyRefund(ids);
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }
}
