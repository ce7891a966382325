/*
 * Shows an order confirmation screen: it reads cart or single-goods parameters from the launching
 * Intent, posts them to the confirm endpoint, and fills the goods list, address card, integral
 * offer, freight and totals from the reply. The network callback stores the reply in fields and
 * posts message 1 to mHandler, which runs updateUI. onClick then reads the same fields to toggle
 * integral use and to build the submit request. The chosen address lives in a static field that
 * other screens can set through setShippingAddressBean, and onResume redisplays it. A successful
 * submit hands the reply to MyShopPayActivity and closes this screen.
 */
package com.torsavel.mall.ui.activity.myshop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.torsavel.mall.adapter.MyShopSureOrderAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopSubmitOrderBean;
import com.torsavel.mall.mvp.model.callbackbean.MyshopSureOrderBean;
import com.torsavel.mall.mvp.model.callbackbean.OrderListBean;
import com.torsavel.mall.mvp.model.callbackbean.ShippingAddressBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;

public class MyShopSureOrderActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_submint_order)
    TextView tv_submint_order;
    @BindView(R.id.rl_add_address)
    RelativeLayout rl_add_address;
    @BindView(R.id.rl_add_address2)
    RelativeLayout rl_add_address2;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mobile_number)
    TextView tv_mobile_number;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_tags)
    TextView tv_tags;
    @BindView(R.id.tv_money_order)
    TextView tv_money_order;
    @BindView(R.id.tv_all_num)
    TextView tv_all_num;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_use_integral)
    TextView tv_use_integral;
    @BindView(R.id.tv_total_blance)
    TextView tv_total_blance;
    @BindView(R.id.tv_freight)
    TextView tv_freight;


    private Context mContext;
    private MyShopSureOrderAdapter mMyAdapter;

    /**
     * Request parameters taken from the Intent, and any missing extra becomes null. order_list is
     * overwritten in updateUI with the JSON of the loaded goods. total_fee holds the freight sent
     * on submit and starts at "0".
     */
    private String cart_ids = "", confirm_type = "", gid = "", order_list = "", goods_speci = "", goods_num = "", total_fee = "0";

    /**
     * Static, so it outlives this instance and is shared with any caller of
     * setShippingAddressBean; getData also overwrites it with the address from the reply.
     */
    private static ShippingAddressBean shippingAddressBean;
    private MyshopSubmitOrderBean myshopSubmitOrderBean = null;
    /**
     * Total goods count shown in tv_all_num; updateUI adds to it and never resets it.
     */
    private int num = 0;
    private Double allprice = 0.0;
    private int isUseIntegral = 0;//0: integral not used, 1: integral used
    /**
     * Last confirm-order reply, null until getData succeeds; onClick relies on that null to block
     * submitting.
     */
    private MyshopSureOrderBean myshopSureOrderBean;
    /**
     * Backing list handed to the adapter. getData appends the reply's goods to it, so the adapter
     * holds the same OrderListBean objects that updateUI edits.
     */
    private List<OrderListBean> mdata = new ArrayList<>();

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_shop_sure_order;
    }

    @Override
    protected void initView() {
        mContext = this;
        // Either callback of getData closes this loading dialog.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        cart_ids = getIntent().getStringExtra("cart_ids");
        gid = getIntent().getStringExtra("gid");
        confirm_type = getIntent().getStringExtra("confirm_type");
        order_list = getIntent().getStringExtra("order_list");

        goods_speci = getIntent().getStringExtra("goods_speci");
        goods_num = getIntent().getStringExtra("goods_num");

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        mMyAdapter = new MyShopSureOrderAdapter(mContext, mdata);
        recyclerview.setAdapter(mMyAdapter);

        // Item taps only toast the position.
        mMyAdapter.setOnItemClickListener(new MyShopSureOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showToast("" + position);
            }
        });

    }

    @Override
    protected void setcontent() {
        tv_submint_order.setOnClickListener(this);
        titleLeftBack.setOnClickListener(this);
        rl_add_address.setOnClickListener(this);
        rl_add_address2.setOnClickListener(this);
        titleTextview.setText("确认订单");
        // Listeners are set before the request so taps work once data arrives; tv_use_integral is
        // wired later, and only when integral is available.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen, so an address set through the static setter
        // replaces the card; with none, the add-address row is shown instead.
        if (shippingAddressBean != null) {
            rl_add_address.setVisibility(View.GONE);
            rl_add_address2.setVisibility(View.VISIBLE);
            tv_address.setText(shippingAddressBean.getAddress());
            tv_mobile_number.setText("" + shippingAddressBean.getMobile_number());
            tv_name.setText(shippingAddressBean.getName());
            tv_address.setText(shippingAddressBean.getAddress());
            setTags(shippingAddressBean.getTags(), tv_tags);
        } else {
            rl_add_address.setVisibility(View.VISIBLE);
            rl_add_address2.setVisibility(View.GONE);
        }

    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs there. Only what == 1
     * is handled, and it renders myshopSureOrderBean.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateUI(myshopSureOrderBean);
                    break;
            }
        }
    };

    /**
     * Tag codes 1 to 4 each set a fixed label; any other code leaves the view's text as it was.
     */
    private void setTags(int tag, TextView view) {
        switch (tag) {
            case 1:
                view.setText("家");
                break;
            case 2:
                view.setText("公司");
                break;
            case 3:
                view.setText("学校");
                break;
            case 4:
                view.setText("其他");
                break;

        }
    }

    /**
     * Passes the bean to MyShopPayActivity through its static setter before starting it; a null
     * bean starts nothing.
     */
    private void getPayUI(MyshopSubmitOrderBean bean) {
        if (bean != null) {
            MyShopPayActivity.setMyshopSubmitOrderBean(bean);
            startActivity(new Intent(mContext, MyShopPayActivity.class));
        }
    }

    /**
     * goods_speci and goods_num are sent along with cart_ids and gid, so the same request serves
     * both cart checkout and buying a single item.
     */
    private void getData() {

        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("cart_ids", cart_ids);
        mMap.put("gid", gid);
        mMap.put("confirm_type", confirm_type);

        mMap.put("goods_speci", goods_speci);
        mMap.put("goods_num", goods_num);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYSURE, mMap, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String res = response.body().toString();
                        LogUtils.printJson("->", res, "确认订单");
                        try {
                            // Parse failures and any exception from the handling below land in the
                            // catch and show the network-error toast.
                            BaseResponse<MyshopSureOrderBean> obj = new Gson().fromJson(res, new TypeToken<BaseResponse<MyshopSureOrderBean>>() {
                            }.getType());
                            if (Utils.checkData(mContext, obj)) {
                                // The reply's goods are appended to mdata and the fields are set
                                // before message 1 is posted, so updateUI reads filled state.
                                mdata.addAll(obj.getData().getOrder_list());
                                myshopSureOrderBean = obj.getData();
                                shippingAddressBean = obj.getData().getShipping_address();
                                Message msg = new Message();
                                msg.what = 1;
                                mHandler.sendMessage(msg);
                            }
                        } catch (Exception ex) {
                            hideLoading();
                            showToast(getResources().getString(R.string.net_error));
                        }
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

    private void updateUI(MyshopSureOrderBean data) {

        // When a goods count came in the Intent, it and the spec overwrite the first goods entry.
        // Because mdata holds the same objects, the adapter shows the change too.
        if (!StringUtils.isEmpty(goods_num)) {
            data.getOrder_list().get(0).setGoods_num(Integer.parseInt(goods_num));
            data.getOrder_list().get(0).setGoods_speci(goods_speci);

        }
        if (data.getOrder_list() != null && data.getOrder_list().size() > 0) {
            mMyAdapter.setmList(mdata);
            // Sums goods_num over all rows; for example, counts 2 and 3 give num 5.
            for (OrderListBean b : mMyAdapter.getmList()) {
                num += b.getGoods_num();
            }
        }


        // The address shown comes from this reply, which getData also stored in
        // shippingAddressBean.
        if (shippingAddressBean != null) {
            rl_add_address.setVisibility(View.GONE);
            rl_add_address2.setVisibility(View.VISIBLE);
            tv_address.setText(data.getShipping_address().getAddress());
            tv_mobile_number.setText("" + data.getShipping_address().getMobile_number());
            tv_name.setText(data.getShipping_address().getName());
            tv_address.setText(data.getShipping_address().getAddress());
            setTags(data.getShipping_address().getTags(), tv_tags);
        } else {
            rl_add_address.setVisibility(View.VISIBLE);
            rl_add_address2.setVisibility(View.GONE);
        }
        tv_integral.setText("可用" + data.getTotal_use_integral() + "积分抵用");
        // The integral toggle only gets a listener when some integral can be used.
        if (Double.valueOf(data.getTotal_use_integral()) > 0) {
            tv_use_integral.setOnClickListener(this);
        }
        tv_money.setText(data.getTotal_use_integral() + "元");
        // At 128 or more, total_pay shows freight as ¥0 and the order amount as total_pay. Below
        // that, freight is total_fee and is added to the amount: total_pay 100 with total_fee 10
        // shows ¥10 freight and ¥110. In the first branch total_fee keeps its prior value.
        if (Double.valueOf(data.getTotal_pay()) >= 128) {
            tv_freight.setText("¥0");
            tv_money_order.setText("¥" + data.getTotal_pay());
        } else {
            total_fee = data.getTotal_fee();
            tv_freight.setText("¥" + data.getTotal_fee());
            tv_money_order.setText("¥" + BigDecimal.valueOf(Double.valueOf(data.getTotal_pay())).add(BigDecimal.valueOf(Double.valueOf(data.getTotal_fee()))).toPlainString());
        }
        tv_all_num.setText("共" + num + "件,");
        Gson gson = new Gson();
        // The goods list is serialised here so submitShop can send it as order_list, including any
        // count and spec set above.
        order_list = gson.toJson(data.getOrder_list());
        tv_total_blance.setText("¥" + data.getTotal_pay());


    }

    /**
     * Depends on updateUI having run first, since it reads shippingAddressBean,
     * myshopSureOrderBean and the serialised order_list.
     */
    private void submitShop() {
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("gid", gid);
        mMap.put("cart_ids", cart_ids);
        mMap.put("address_id", "" + shippingAddressBean.getId());
        mMap.put("is_use_integral", isUseIntegral + "");
        mMap.put("total_fee", total_fee);
        // Without integral the pay amount is total_pay as received. With integral, the integral is
        // subtracted as doubles, so 100 and 20 give "80.0". Freight goes separately in total_fee.
        if (isUseIntegral == 0) {
            mMap.put("total_use_integral", "0");
            mMap.put("total_pay_amount", myshopSureOrderBean.getTotal_pay());
        } else {
            mMap.put("total_use_integral", myshopSureOrderBean.getTotal_use_integral() + "");
            mMap.put("total_pay_amount", Double.valueOf(myshopSureOrderBean.getTotal_pay()) - Double.valueOf(myshopSureOrderBean.getTotal_use_integral()) + "");
        }
        mMap.put("order_list", order_list);

        mMap.put("confirm_type", confirm_type);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYSUBMITSHOP, mMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String res = response.body().toString();
                        LogUtils.printLog("提交订单", res);
                        LogUtils.printJson("->", res, "提交订单");
                        try {

                            BaseResponse<MyshopSubmitOrderBean> obj = new Gson().fromJson(res, new TypeToken<BaseResponse<MyshopSubmitOrderBean>>() {
                            }.getType());
                            // On success the pay screen gets the reply through a static setter and
                            // this screen finishes, so Back does not return to the confirmation.
                            if (Utils.checkData(mContext, obj)) {
                                myshopSubmitOrderBean = obj.getData();
                                MyShopPayActivity.setMyshopSubmitOrderBean(myshopSubmitOrderBean);
                                startActivity(new Intent(mContext, MyShopPayActivity.class));
                                finish();
                            }
                        } catch (Exception ex) {
                            hideLoading();
                            showToast(getResources().getString(R.string.net_error));
                        }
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
        switch (v.getId()) {
            case R.id.tv_submint_order:
                // Submitting requires loaded data plus an address, either from the reply or from
                // the static field.
                if (myshopSureOrderBean != null && (myshopSureOrderBean.getShipping_address() != null || shippingAddressBean != null)) {

                    submitShop();

                } else {
                    showToast("请选择收货地址");
                }
                break;
            case R.id.title_left_back:
                finish();
                break;
            case R.id.rl_add_address:
            case R.id.rl_add_address2:
                // The extra tells the address screen it was opened from here.
                startActivity(new Intent(mContext, MyShopAddressActivity.class).putExtra("isSureOrder", 1));
                break;
            case R.id.tv_use_integral:
                // Toggles integral use and recomputes freight and order amount with the same 128
                // threshold, measured after subtracting integral when it is used. With total_pay
                // 100, integral 20 and total_fee 10: turning it on gives 80, under 128, so freight
                // ¥10 and amount 10+100-20 = ¥90; turning it off gives ¥10 and ¥110.
                if (isUseIntegral == 1) {
                    tv_use_integral.setSelected(false);
                    isUseIntegral = 0;
                    if (Double.valueOf(myshopSureOrderBean.getTotal_pay()) >= 128) {
                        total_fee = "0";
                        tv_freight.setText("¥0");
                        tv_money_order.setText("¥" + myshopSureOrderBean.getTotal_pay());
                    } else {
                        total_fee = myshopSureOrderBean.getTotal_fee();
                        tv_freight.setText("¥" + myshopSureOrderBean.getTotal_fee());
                        tv_money_order.setText("¥" + BigDecimal.valueOf(Double.valueOf(myshopSureOrderBean.getTotal_pay())).add(BigDecimal.valueOf(Double.valueOf(myshopSureOrderBean.getTotal_fee()))).toPlainString());
                    }


                } else {
                    tv_use_integral.setSelected(true);
                    isUseIntegral = 1;
                    // BigDecimal.valueOf keeps each double's shortest decimal form, so 100.0 minus
                    // 20.0 prints as 80.0 rather than a long binary fraction.
                    if (Double.valueOf(myshopSureOrderBean.getTotal_pay()) - Double.valueOf(myshopSureOrderBean.getTotal_use_integral()) >= 128) {
                        total_fee = "0";
                        tv_freight.setText("¥0");
                        tv_money_order.setText("¥" + BigDecimal.valueOf(Double.valueOf(myshopSureOrderBean.getTotal_pay())).subtract(BigDecimal.valueOf(Double.valueOf(myshopSureOrderBean.getTotal_use_integral()))).toPlainString());
                    } else {
                        total_fee = myshopSureOrderBean.getTotal_fee();
                        tv_freight.setText("¥" + myshopSureOrderBean.getTotal_fee());
                        tv_money_order.setText("¥" + BigDecimal.valueOf(Double.valueOf(myshopSureOrderBean.getTotal_fee())).add(BigDecimal.valueOf(Double.valueOf(myshopSureOrderBean.getTotal_pay()))).subtract(BigDecimal.valueOf(Double.valueOf(myshopSureOrderBean.getTotal_use_integral()))).toPlainString());
                    }


                }
                break;
        }
    }

    /**
     * Lets another screen set the address that onResume will display and submitShop will send.
     */
    public static void setShippingAddressBean(ShippingAddressBean shippingAddressBean) {
        MyShopSureOrderActivity.shippingAddressBean = shippingAddressBean;
    }
}
