/*
 * Runs the order confirmation screen. It reads the order parameters from the launching Intent and
 * then, on every resume, loads the saved address from preferences and posts them to the
 * confirm-order endpoint, or to the group-buy endpoint when fight_id is set. A successful response
 * fills mdata and myshopSureOrderBean and posts message 1 to mHandler, which draws the totals.
 * Toggling integral changes only the shown total, while isUseIntegral decides what submitShop
 * sends. A submit with code 200 opens the pay screen, and a code 203 out-of-stock list posts
 * message 2, which shows a dialog that can prune cart_ids and reload.
 */
package com.torsavel.mall.ui.activity.ymyx;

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
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.widget.dialog.YxNoGoodsDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;

import org.json.JSONObject;

/**
 * 确认订单页面
 */
public class YShopSureOrderActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.rl_add_address)
    RelativeLayout rl_add_address;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    @BindView(R.id.tv_freight)
    TextView tv_freight;

    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_order)
    TextView tv_money_order;
    @BindView(R.id.tv_all_num)
    TextView tv_all_num;
    @BindView(R.id.tv_total_blance)
    TextView tv_total_blance;


    @BindView(R.id.tv_submint_order)
    TextView tv_submint_order;

    /**
     * Set to this in initView and used as the Context for requests, the adapter and Intents.
     */
    private Context mContext;

    /**
     * Comma-separated cart ids. The "" default is replaced in initView by getStringExtra, which
     * yields null when the extra is absent, and the same holds for the other Intent-backed fields
     * below.
     */
    private String cart_ids = "";//购物车id;
    private String confirm_type = "";//1,购物车;2，立即购买
    private String gid = "";
    /**
     * Raw JSON text of data.order_list from the last successful confirm response, sent back
     * unchanged as order_list on submit.
     */
    private String order_list = "";//订单列表
    /**
     * Gson serialization of the response's fight group list, built in updateUI and sent only when
     * fight_id is non-empty.
     */
    private String fight_group_list = "";//拼团列表
    /**
     * When non-empty, updateUI uses it to replace total_pay and the first order line's vip_price,
     * so both the shown total and the submitted amount follow it.
     */
    private String group_price = "";//拼团价格

    private String orderList = "";


    private String goods_speci = "";//文本属性(说明属性集合，只能显示文本）
    private String goods_num = "";//商品数量

    private String fightgroup_type = "";//拼团类型


    /**
     * A non-empty value switches both getData and submitShop to the GR endpoints and adds the
     * group-buy parameters.
     */
    private String fight_id = "";//拼团ID

    private String goods_attrs_type = "";//是否是规格商品
    private String spec = "";//规格


    /**
     * Stays 0 until getShowAddress finds a saved address with non-empty address text, and is sent
     * as the string "0" in that case.
     */
    private int addressId = 0;//地址id

    private MyshopSureOrderBean myshopSureOrderBean;

    private MyShopSureOrderAdapter mMyAdapter;
    /**
     * Refreshed from the response in updateUI and on each integral toggle, then sent as total_fee
     * on submit.
     */
    private String total_fee = "0";//运费
    private MyshopSubmitOrderBean myshopSubmitOrderBean = null;

    /**
     * Sum of goods_num over the shown lines. updateUI adds into it, so it is reset to 0 before
     * each reload to avoid counting twice.
     */
    private int num = 0;

    private Double allprice = 0D;
    /**
     * Static, so it is shared across instances and can be set through setShippingAddressBean.
     * getShowAddress overwrites it from preferences on each resume, and getData takes the response
     * address only while it is still null.
     */
    private static ShippingAddressBean shippingAddressBean;

    /**
     * Also decides which total the integral toggle displays and what total_use_integral submitShop
     * sends.
     */
    private int isUseIntegral = 0;//0是不使用积分，1使用积分

    // 存放订单列表
    private List<OrderListBean> mdata = new ArrayList<>();

    // 存放无货商品
    private List<OrderListBean> mNoGoodsData = new ArrayList<>();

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

    @BindView(R.id.tv_use_integral)
    TextView tv_use_integral;


    @BindView(R.id.tv_amount_fee)
    TextView tv_amount_fee;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_yx_sure_order;
    }


    /**
     * Network callbacks post here with what 1 (confirm data loaded, run updateUI) or what 2
     * (out-of-stock list received). The no-argument Handler binds to the Looper of the thread that
     * builds the activity.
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
                case 2:
                    getPNoGoodsUI();
                    break;
            }
        }
    };

    /**
     * Shows the out-of-stock dialog only when the 203 response carried items, and otherwise closes
     * the screen.
     */
    private void getPNoGoodsUI() {

        if (mNoGoodsData != null && mNoGoodsData.size() > 0) {
            getNoGoodsUI();
        } else {
            finish();
        }
    }

    /**
     * Called through mHandler with the field myshopSureOrderBean. mdata was filled with the same
     * OrderListBean objects, so edits to the first line here also change what the adapter shows.
     * If goods_num or group_price is set, order_list must hold at least one item, because index 0
     * is read directly.
     */
    private void updateUI(final MyshopSureOrderBean sureOrderBean) {


        // goods_num must be an integer string, since parseInt throws on anything else.
        if (!StringUtils.isEmpty(goods_num)) {
            sureOrderBean.getOrder_list().get(0).setGoods_num(Integer.parseInt(goods_num));
            sureOrderBean.getOrder_list().get(0).setGoods_speci(goods_speci);
        }
        if (!StringUtils.isEmpty(group_price)) {
            sureOrderBean.setTotal_pay(group_price);
            sureOrderBean.getOrder_list().get(0).setVip_price(group_price);

        }

        // For example, lines with goods_num 2 and 3 make num 5, which is shown as "共5件,".
        if (sureOrderBean.getOrder_list() != null && sureOrderBean.getOrder_list().size() > 0) {
            mMyAdapter.setmList(mdata);
            for (OrderListBean bean : mMyAdapter.getmList()) {
                num += bean.getGoods_num();
            }
        }


        tv_integral.setText("可用" + sureOrderBean.getTotal_use_integral() + "积分抵用");

        // The integral toggle only gets a click listener when the integral value parses to a
        // number above zero. A non-numeric value makes Double.valueOf throw.
        if (!StringUtils.isEmpty(sureOrderBean.getTotal_use_integral()) &&
                Double.valueOf(sureOrderBean.getTotal_use_integral()) > 0) {
            tv_use_integral.setOnClickListener(YShopSureOrderActivity.this);
        }

        // The integral figure is shown as a yuan amount, and the toggle in onClick subtracts the
        // same number from the total.
        tv_money.setText(sureOrderBean.getTotal_use_integral() + "元");


        total_fee = sureOrderBean.getTotal_fee();
        tv_freight.setText("¥" + sureOrderBean.getTotal_fee());
        // Shows total_pay plus total_fee to two decimals. For example, "99.9" and "10" give
        // "¥109.90".
        tv_money_order.setText("¥" + new DecimalFormat("0.00").format(Double.valueOf(sureOrderBean.getTotal_pay()) + Double.valueOf(sureOrderBean.getTotal_fee())));


        tv_all_num.setText("共" + num + "件,");

        fight_group_list = new Gson().toJson(myshopSureOrderBean.getFight_group_list());
        tv_total_blance.setText("¥" + sureOrderBean.getTotal_pay());


        // Max_amount_fee must be an integer string for parseInt. This method only ever makes the
        // free-shipping label visible and never hides it again.
        if (!StringUtils.isEmpty(sureOrderBean.getMax_amount_fee()) &&
                Integer.parseInt(sureOrderBean.getMax_amount_fee()) > 0) {
            tv_amount_fee.setVisibility(View.VISIBLE);
            tv_amount_fee.setText("满" + sureOrderBean.getMax_amount_fee() + "包邮");
        }
    }


    /**
     * Starts the loading dialog that the callbacks of getData hide. Every order parameter comes
     * from the launching Intent's extras.
     */
    @Override
    protected void initView() {
        mContext = this;
        showLoading(getResources().getString(R.string.hint_dialog_loading));

        cart_ids = getIntent().getStringExtra("cart_ids");

        gid = getIntent().getStringExtra("gid");
        confirm_type = getIntent().getStringExtra("confirm_type");
        //商品价格
        group_price = getIntent().getStringExtra("group_price");
        //规格文字信息
        goods_speci = getIntent().getStringExtra("goods_speci");
        //商品数量
        goods_num = getIntent().getStringExtra("goods_num");

        //拼团类型
        fightgroup_type = getIntent().getStringExtra("fightgroup_type");
        //拼团id
        fight_id = getIntent().getStringExtra("fight_id");

        // 规格商品
        goods_attrs_type = getIntent().getStringExtra("goods_attrs_type");
        //规格
        spec = getIntent().getStringExtra("spec");


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(layoutManager);

        // The adapter holds the mdata instance, which getData clears and refills in place.
        // updateUI also hands the same list back through setmList.
        mMyAdapter = new MyShopSureOrderAdapter(mContext, mdata);
        recyclerview.setAdapter(mMyAdapter);
        mMyAdapter.setOnItemClickListener(new MyShopSureOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Item clicks only show the clicked position as a toast.
                showToast(position + "");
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
    }

    /**
     * Reloading on every resume lets a return from the address screen refresh both the address and
     * the server's totals for it.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getShowAddress();

    }

    //获取地址
    private void getShowAddress() {
        // When preferences hold an address, it replaces the static value on every resume,
        // including one given through setShippingAddressBean.
        shippingAddressBean = PreferencesUtils.getAddressData(mContext, "saveAddress_info");

        if (shippingAddressBean != null) {

            // A saved bean with empty address text counts as no address, and the add-address row
            // is shown instead.
            if (!StringUtils.isEmpty(shippingAddressBean.getAddress())) {
                rl_add_address.setVisibility(View.GONE);
                rl_add_address2.setVisibility(View.VISIBLE);

                tv_address.setText(shippingAddressBean.getProvince_name() +
                        shippingAddressBean.getCity_name() +
                        shippingAddressBean.getRegion_name() +
                        shippingAddressBean.getTower_name() +
                        shippingAddressBean.getAddress());
                tv_mobile_number.setText("" + shippingAddressBean.getMobile_number());
                tv_name.setText(shippingAddressBean.getName());
                setTags(shippingAddressBean.getTags(), tv_tags);
                addressId = shippingAddressBean.getId();


                // Writes back the same bean that was just read.
                PreferencesUtils.saveAddressData(mContext, shippingAddressBean);
            } else {
                rl_add_address.setVisibility(View.VISIBLE);
                rl_add_address2.setVisibility(View.GONE);
            }
        } else {
            rl_add_address.setVisibility(View.VISIBLE);
            rl_add_address2.setVisibility(View.GONE);
        }
        // Clears the list and the count before the request so repeated resumes start from zero.
        mdata.clear();
        num = 0;
        getData();

    }

    /**
     * Maps tag codes 1 to 4 to labels. Any other value leaves the TextView's text as it was.
     */
    private void setTags(int tags, TextView tv) {
        switch (tags) {
            case 1:
                tv.setText("家");
                break;
            case 2:
                tv.setText("公司");
                break;
            case 3:
                tv.setText("学校");
                break;
            case 4:
                tv.setText("其他");
                break;
            default:
                break;
        }
    }

    /**
     * 每次进入页面的时候请求
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cart_ids", cart_ids);
        map.put("gid", gid);

        map.put("confirm_type", confirm_type);//1-购物车 2--立即购买
        map.put("goods_speci", goods_speci);//文本属性(说明属性集合，只能显示文本）

        map.put("goods_num", goods_num);
        map.put("address_id", "" + addressId);//地址id
        String netUrl = UrlControl.YXSUREORDER;
        // For group buys, opened_fight_group_id is "2" when fightgroup_type is "2" and "0" for any
        // other type.
        if (!StringUtils.isEmpty(fight_id)) {
            map.put("fight_id", fight_id);
            map.put("fightgroup_type", fightgroup_type);//拼团类型
            map.put("opened_fight_group_id", "2".equals(fightgroup_type) ? "2" : "0");
            netUrl = UrlControl.GRSUREORDER;
        }

        map.put("spec", spec);
        map.put("goods_attrs_type", goods_attrs_type);//是否是规格商品
        HttpUtils.getINSTANCE().commonPostRequest(mContext, netUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // If the response is unsuccessful or the body is null, only the loading dialog is
                // hidden and the screen stays unchanged.
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "确认订单");
                    try {
                        BaseResponse<MyshopSureOrderBean> baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<MyshopSureOrderBean>>() {
                        }.getType());
                        // Only codes 200 and -1 are acted on. Any other code leaves the screen as
                        // it is with the loading dialog already hidden.
                        if (baseResponse.getCode() == 200) {
                            mdata.clear();
                            mdata.addAll(baseResponse.getData().getOrder_list());
                            myshopSureOrderBean = baseResponse.getData();
                            // The response's address is used only when neither preferences nor the
                            // static setter provided one.
                            if (shippingAddressBean == null) {
                                shippingAddressBean = baseResponse.getData().getShipping_address();
                            }


                            // order_list is read from the JSON tree, not from the parsed bean, so
                            // the edits updateUI makes to the first line are not part of what
                            // submitShop sends.
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject data = jsonObject.optJSONObject("data");
                            order_list = data.optString("order_list");
                            System.out.println("打印" + order_list);

                            // UI work is handed to mHandler with what 1 rather than done inside
                            // the callback.
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        } else if (baseResponse.getCode() == -1) {
                            ToastShowUtils.showShortToast(baseResponse.getMsg());
                            finish();
                        }

                    } catch (Exception e) {
                        ToastShowUtils.showShortToast("商品无货或者未上架");
                        hideLoading();
                        finish();
                    }
                }
            }

            // A failed request also closes the screen.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                finish();
            }
        });
    }

    /**
     * 提交订单
     */
    private void submitShop() {
        // Posts the current order for payment. It needs myshopSureOrderBean from a successful
        // getData, because its getters are called without a null check.
        HashMap<String, String> map = new HashMap<>();
        map.put("gid", gid);
        map.put("cart_ids", cart_ids);
        map.put("address_id", "" + addressId);
        map.put("is_use_integral", "" + isUseIntegral);
        map.put("total_fee", total_fee);
        // Both branches send the same total_pay_amount, the total before the integral is deducted.
        // Only total_use_integral differs: "0" when integral is not used, the response value when
        // it is.
        if (isUseIntegral == 0) {//不实用积分

            map.put("total_use_integral", "0");
            map.put("total_pay_amount", myshopSureOrderBean.getTotal_pay());
        } else {
            map.put("total_use_integral", "" + myshopSureOrderBean.getTotal_use_integral());
            map.put("total_pay_amount", "" + myshopSureOrderBean.getTotal_pay());
        }


        map.put("order_list", order_list);
        map.put("confirm_type", confirm_type);

        String netUrl = UrlControl.YXSUBMITORDER;
        if (!StringUtils.isEmpty(fight_id)) {
            map.put("fight_id", fight_id);//拼团id
            map.put("fightgroup_type", fightgroup_type);//拼团类型
            map.put("fight_group_list", fight_group_list);//拼团信息

            map.put("opened_fight_group_id", "2".equals(fightgroup_type) ? "2" : "0");
            // Type "2" sends opened_fight_group_id "2" and is_first_opened "0". Every other type
            // sends "0" and "1".
            map.put("is_first_opened", "2".equals(fightgroup_type) ? "0" : "1");//1第一次，0非第一次
            netUrl = UrlControl.GRSUBMITORDER;
        }

        HttpUtils.getINSTANCE().commonPostRequest(mContext, netUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printLog("提交订单", result);
                    LogUtils.printJson("->", result, "提交订单");
                    try {
                        BaseResponse<MyshopSubmitOrderBean> submitOrderBeanBaseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<MyshopSubmitOrderBean>>() {
                        }.getType());

                        // On 200 the pay screen is opened with the returned order_id and this
                        // screen closes. Any other parsed code only shows the server message.
                        if (submitOrderBeanBaseResponse.getCode() == 200) {
                            myshopSubmitOrderBean = submitOrderBeanBaseResponse.getData();
                            startActivity(new Intent(mContext, YXShopPayActivity.class)
                                    .putExtra("order_id", submitOrderBeanBaseResponse.getData().getOrder_id()));
                            finish();

                        } else {
                            showToast(submitOrderBeanBaseResponse.getMsg());
                        }
                    } catch (Exception e) {

                        // If the body does not parse as a submit result, for example when data is
                        // an array, it is parsed again as a list of order lines. Only code 203
                        // fills mNoGoodsData and posts message 2, and any other code is ignored.
                        try {
                            BaseResponse<List<OrderListBean>> baseResponse2 = new Gson().fromJson(result, new TypeToken<BaseResponse<List<OrderListBean>>>() {
                            }.getType());
                            if (baseResponse2.getCode() == 203) {
                                mNoGoodsData.clear();
                                mNoGoodsData.addAll(baseResponse2.getData());
                                Message message = new Message();
                                message.what = 2;
                                mHandler.sendMessage(message);
                            }
                        } catch (Exception e1) {

                            // A body that matches neither shape is shown as a network error.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.rl_add_address:
            case R.id.rl_add_address2:
                // Opens the address screen with isSureOrder 1. onResume then reloads the address
                // and totals on return.
                startActivity(new Intent(mContext, YShopAddressActivity.class).putExtra("isSureOrder", 1));
                break;
            case R.id.tv_use_integral:
                // Switching integral off shows pay plus fee without DecimalFormat, unlike
                // updateUI. Switching it on subtracts the integral value, so 100 + 10 − 5 is shown
                // as "¥105.0".
                if (isUseIntegral == 1) {
                    tv_use_integral.setSelected(false);
                    isUseIntegral = 0;

                    total_fee = myshopSureOrderBean.getTotal_fee();

                    tv_freight.setText("¥" + myshopSureOrderBean.getTotal_fee());
                    tv_money_order.setText("¥" + (Double.valueOf(myshopSureOrderBean.getTotal_pay()) + Double.valueOf(myshopSureOrderBean.getTotal_fee())));

                } else {
                    tv_use_integral.setSelected(true);
                    isUseIntegral = 1;
                    total_fee = myshopSureOrderBean.getTotal_fee();
                    tv_freight.setText("¥" + myshopSureOrderBean.getTotal_fee());
                    tv_money_order.setText("¥" + (Double.valueOf(myshopSureOrderBean.getTotal_fee())
                            + Double.valueOf(myshopSureOrderBean.getTotal_pay())
                            - Double.valueOf(myshopSureOrderBean.getTotal_use_integral())));
                }
                break;
            case R.id.tv_submint_order:
                // Submission goes ahead when either the response or the static field has an
                // address. Otherwise the user is asked to choose one.
                if (myshopSureOrderBean.getShipping_address() == null && shippingAddressBean == null) {
                    showToast("请选择收货地址");
                } else {
                    submitShop();
                }

                break;
        }
    }


    /**
     * 无货弹窗
     */
    private void getNoGoodsUI() {
        // The dialog lists mNoGoodsData and offers two choices: isGiveUp drops those items and
        // continues, and isBack leaves the screen.
        YxNoGoodsDialog dialog = new YxNoGoodsDialog(mContext, mNoGoodsData);
        dialog.setLisenter(new YxNoGoodsDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {

                // In the cart flow, each out-of-stock id is stripped from the comma list by trying
                // "id,", then ",id", then the bare id. For example, "12,34,56" without 34 becomes
                // "12,56" after the first replace.
                if ("1".equals(confirm_type)) {
                    for (OrderListBean bean : mNoGoodsData) {
                        System.out.println("地址" + bean.getId());
                        cart_ids = cart_ids.replace(bean.getId() + ",", "");
                        cart_ids = cart_ids.replace("," + bean.getId(), "");
                        cart_ids = cart_ids.replace("" + bean.getId(), "");
                    }
                    System.out.println("地址id" + cart_ids);
                    // The count is reset before reloading, and getData's success handler clears
                    // mdata before refilling it.
                    num = 0;
                    getData();
                } else {
                    // In the buy-now flow there is nothing left to remove, so the screen closes.
                    finish();
                }
            }

            @Override
            public void isBack() {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Sets the shared static address. getShowAddress overwrites it on the next resume whenever
     * preferences hold an address.
     */
    public static void setShippingAddressBean(ShippingAddressBean shippingAddressBean) {
        YShopSureOrderActivity.shippingAddressBean = shippingAddressBean;
    }
}
