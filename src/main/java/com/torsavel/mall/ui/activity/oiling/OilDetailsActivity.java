/*
 * Shows one gas station's details and lets the user drill down from fuel type to oil grade to pump
 * gun, then opens a payment page for the chosen gun. The station id arrives in the intent;
 * getOilStation posts it with the logged-in user's phone number, and a successful reply is parsed
 * into oilDetailsBean and passed through mHandler to updateUI. updateUI fills the header and calls
 * setGoods, which chains setOilNumber, getOilNumberType and setGunNumber, so each selection
 * repopulates the level below it. Tapping a gun label calls getPayUrl, which starts
 * OilWebViewActivity with the returned URL.
 */
package com.torsavel.mall.ui.activity.oiling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.OilDetailsBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.CircleImageView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class OilDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.tv_gas_name)
    TextView tv_gas_name;
    @BindView(R.id.tv_gas_address)
    TextView tv_gas_address;
    @BindView(R.id.tv_gas_price)
    TextView tv_gas_price;
    @BindView(R.id.tv_international_price)
    TextView tv_international_price;
    @BindView(R.id.tv_station_price)
    TextView tv_station_price;
    @BindView(R.id.llv_goods)
    LabelsView llv_goods;
    @BindView(R.id.llv_oil_number)
    LabelsView llv_oil_number;
    @BindView(R.id.llv_gun_number)
    LabelsView llv_gun_number;
    @BindView(R.id.niv_head)
    CircleImageView nivHead;
    @BindView(R.id.tv_is_invocie)
    TextView tv_is_invocie;

    private Context mContext;
    /**
     * Station id read from the intent extra "gas_id" in initView and sent with both requests.
     */
    private String gas_id = "";
    /**
     * Filled only by an accepted details reply; updateUI and the label listeners read it, so they
     * must not run before that reply arrives.
     */
    private OilDetailsBean oilDetailsBean;

    /**
     * Created while the activity is constructed, so its messages are handled on the main thread's
     * looper; the network callback posts what 0 here so that updateUI touches the views from that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only getOilStation sends a message, with what 0, after a parsed and accepted reply.
            if (msg.what == 0) {
                updateUI();
            }
        }
    };

    private void updateUI() {
        tv_gas_name.setText(oilDetailsBean.getGas_name());
        tv_gas_address.setText(oilDetailsBean.getGas_address());
        GlideUtils.showWaterfallPicasso(mContext, oilDetailsBean.getGas_logo_small(), nivHead);
        // Any other invoice flag leaves the label's visibility as the layout set it.
        if (oilDetailsBean.getIs_invoice() == 1) {
            tv_is_invocie.setVisibility(View.VISIBLE);
            tv_is_invocie.setText("站内开票");
        }
        setGoods();
    }

    @Override
    protected void initView() {
        this.mContext = this;
        // The loading indicator stays up until one of getOilStation's callbacks hides it.
        showLoading(getResources().getString(R.string.load_data_hint_message));
        gas_id = getIntent().getStringExtra("gas_id");
        titleTextview.setText("油站详情");
        titleLeftBack.setOnClickListener(this);
        tv_gas_address.setOnClickListener(this);
    }

    @Override
    protected void setcontent() {
        // Starts the details request; the screen is filled only when it answers.
        getOilStation();
    }

    /**
     * The first fuel type is preselected; an empty gas_oil_type list leaves nothing selected.
     */
    private void setGoods() {
        //商品
        llv_goods.setLabels(oilDetailsBean.getGas_oil_type(), (label, position, data) -> data.getOil_type_name());
        if (oilDetailsBean.getGas_oil_type().isEmpty()) {
            return;
        }
        //默认选中
        llv_goods.setSelects(0);

        // Index 0 is loaded up front to match the preselection; the listener below reloads grades
        // for whichever type is tapped, by its position in gas_oil_type.
        setOilNumber(oilDetailsBean.getGas_oil_type().get(0).getOil_no(), oilDetailsBean.getGas_oil_type().get(0).getOil_type());
        llv_goods.setOnLabelClickListener((label, data, position) -> setOilNumber(oilDetailsBean.getGas_oil_type().get(position).getOil_no(), oilDetailsBean.getGas_oil_type().get(position).getOil_type()));
    }

    /**
     * Replaces the grade labels with oilList, shows prices and guns for the first grade and
     * preselects it. The listener is registered again on every call so it indexes the current
     * oilList, not one from an earlier fuel type; oilList must hold at least one entry because
     * index 0 is read directly.
     */
    private void setOilNumber(List<OilDetailsBean.GasOilTypeBean.OilNoBean> oilList, int oilType) {
        llv_oil_number.setLabels(oilList, (label, position, data) -> data.getOilName());
        getOilNumberType(oilList, 0);
        setGunNumber(oilList.get(0).getGunNos());
        llv_oil_number.setSelects(0);
        llv_oil_number.setOnLabelClickListener((label, data, position) -> {
            setGunNumber(oilList.get(position).getGunNos());
            getOilNumberType(oilList, position);
        });
    }

    /**
     * Shows the discounted price for the grade at position and two savings: official price minus
     * that price, and gun price minus that price, each rounded by the "0.00" pattern. For example,
     * official 7.50 and discounted 6.90 give 0.60, so the label reads 比国标价降0.60元; a discounted
     * price above the reference shows a negative figure such as -0.10.
     */
    private void getOilNumberType(List<OilDetailsBean.GasOilTypeBean.OilNoBean> oilList, int position) {
        tv_gas_price.setText("¥" + oilList.get(position).getPriceYfq());

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        tv_international_price.setText("比国标价降" + decimalFormat.format(Float.valueOf(oilList.get(position).getPriceOfficial()) - Float.valueOf(oilList.get(position).getPriceYfq())) + "元");
        tv_station_price.setText("比油站降" + decimalFormat.format(Float.valueOf(oilList.get(position).getPriceGun()) - Float.valueOf(oilList.get(position).getPriceYfq())) + "元");
    }

    /**
     * Each tap on a gun label starts a payment request, with the gun number turned into text by
     * string concatenation.
     */
    private void setGunNumber(List<OilDetailsBean.GasOilTypeBean.OilNoBean.GunNosBean> gunList) {
        //枪号
        llv_gun_number.setLabels(gunList, (label, position, data) -> data.getGunNo() + "号");
        llv_gun_number.setOnLabelClickListener((label, data, position) -> getPayUrl(gunList.get(position).getGunNo() + ""));
    }

    private void getOilStation() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("gas_id", gas_id);
        map.put("cellphone", getLoginBean().getCellphone());
        // Sends gas_id and the logged-in user's cellphone to the details endpoint.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.OILDETAILS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // A failed status or empty body only hides the loading indicator and leaves the
                // screen unfilled.
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printJson("->", data, "加油详情");

                    try {
                        Gson gson = new Gson();
                        BaseResponse baseResponse = gson.fromJson(data, new TypeToken<BaseResponse<OilDetailsBean>>() {
                        }.getType());
                        // The bean is stored and the handler notified only when Utils.checkData
                        // accepts the reply; any exception while parsing lands in the catch and
                        // shows the network-error toast.
                        if (Utils.checkData(mContext, baseResponse)) {
                            oilDetailsBean = (OilDetailsBean) baseResponse.getData();
                            Message message = new Message();
                            message.what = 0;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.str_net_failed));
            }
        });
    }

    /**
     * Asks the server for a payment page for one gun at the current station, sending gas_id, the
     * gun number and the user's cellphone.
     */
    private void getPayUrl(String gun_no) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("gas_id", gas_id);
        map.put("gun_no", gun_no);
        map.put("cellphone", getLoginBean().getCellphone());

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.OILPAYURL, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printJson("->", data, "加油pay地址");

                    try {
                        Gson gson = new Gson();
                        BaseResponse baseResponse = gson.fromJson(data, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            Intent intent = new Intent(mContext, OilWebViewActivity.class);
                            intent.putExtra("url", ((StringDateBean) baseResponse.getData()).getTodo_url());
                            intent.putExtra("titlename", "支付");
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.str_net_failed));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is handled; it closes the screen.
        int vId = view.getId();
        if (vId == R.id.title_left_back) {
            finish();
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_oil_details;
    }
}
