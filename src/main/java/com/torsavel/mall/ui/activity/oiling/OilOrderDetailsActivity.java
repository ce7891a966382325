/*
 * Shows one fuel order, passed in through the launching Intent as a serialized OilOrderListBean.
 * initView stores the bean and posts message 1 to mHandler. When the main looper delivers that
 * message, updateUI copies the bean's amounts, station, fuel and payment fields into the bound
 * text views. getStatus then picks which timestamp goes in tv_time, based on the status name. The
 * back arrow finishes the activity.
 */
package com.torsavel.mall.ui.activity.oiling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsavel.mall.R;
import com.torsavel.mall.adapter.OilOrderListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.mvp.model.callbackbean.OilOrderListBean;

import java.util.ArrayList;
import java.util.List;

public class OilOrderDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.title_textview)
    TextView title_textview;

    @BindView(R.id.tv_oil_amount_gun)
    TextView tv_oil_amount_gun;  //实付金额
    @BindView(R.id.tv_orderid)
    TextView tv_orderid;     //订单编号
    @BindView(R.id.tv_gasname)
    TextView tv_gasname;    //油站名称
    @BindView(R.id.tv_address)
    TextView tv_address;       //油站地址
    @BindView(R.id.tv_oilno)
    TextView tv_oilno;     //油号
    @BindView(R.id.tv_pricegun)
    TextView tv_pricegun;   //原价
    @BindView(R.id.tv_amount_discounts)
    TextView tv_amount_discounts; //优惠
    @BindView(R.id.tv_couponid)
    TextView tv_couponid;//优惠券
    @BindView(R.id.tv_is_pay_amount)
    TextView tv_is_pay_amount; //实付现金
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_is_pay)
    TextView tv_is_pay; //交易状态
    @BindView(R.id.tv_oil_litre)
    TextView tv_oil_litre;// 升


    private Context mContext;

    private List<OilOrderListBean> mList = new ArrayList<>();
    private List<OilOrderListBean> newList = new ArrayList<>();
    private OilOrderListAdapter adapter;

    private List<String> titleList;
    private int isStatus = 0;
    private int postision = 0;

    private OilOrderListBean oilOrderListBean;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_oil_order_detalis;
    }


    private int page = 1;



    /**
     * The Handler is built without a Looper argument, so it uses the looper of the thread that
     * creates the activity. Only what == 1 is handled, and other values are ignored.
     */
    @SuppressLint({"HandlerLeak", "SetTextI18n"})
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateUI(oilOrderListBean);
                    break;
            }
        }
    };

    /**
     * Money fields get a ¥ prefix and the litre count a 升 suffix. The address is province, city
     * and county joined with no separator: 广东省, 深圳市 and 南山区 give 广东省深圳市南山区. The fuel line puts 号
     * between gun and grade: gun 3 and grade 92# give 3号92#.
     */
    private void updateUI(OilOrderListBean orderListBean){
        tv_oil_amount_gun.setText("¥"+orderListBean.getAmountPay());
        tv_orderid.setText(orderListBean.getOrderId());
        tv_address.setText(orderListBean.getProvince()+orderListBean.getCity()+orderListBean.getCounty());
        tv_oilno.setText(orderListBean.getGunNo()+"号"+orderListBean.getOilNo());
        tv_pricegun.setText("¥"+orderListBean.getAmountGun());
        tv_amount_discounts.setText("¥"+orderListBean.getAmountDiscounts());
        tv_couponid.setText(orderListBean.getCouponId());
        // The cash-paid line shows the same getAmountPay value as the headline amount on the first
        // line.
        tv_is_pay_amount.setText("¥"+orderListBean.getAmountPay());
        tv_pay_type.setText(orderListBean.getPayType());
        tv_is_pay.setText(orderListBean.getOrderStatusName());
        tv_oil_litre.setText(orderListBean.getLitre()+"升");
        tv_gasname.setText(orderListBean.getGasName());
        // getStatus reads its times from the oilOrderListBean field, not from this argument; here
        // both are the same object.
        getStatus(orderListBean.getOrderStatusName());
    }

    @Override
    protected void setcontent() {

    }

    @Override
    protected void initView() {
        mContext = this;
        // The UI update is queued, so it runs after the bean below has been read
        Message message=new Message();
        message.what=1;
        mHandler.sendMessage(message);


        // The extra key must match the one the launching screen used. A missing extra leaves the
        // field null when the queued update runs.
        oilOrderListBean = (OilOrderListBean)getIntent().getSerializableExtra("oilOrderListBean");

        title_textview.setText("订单详情");
        title_left_back.setOnClickListener(this);
        // Both ints default to 0 when the launcher did not supply them.
        postision = getIntent().getIntExtra("postision", 0);
        isStatus = getIntent().getIntExtra("isStatus", 0);
    }


    /**
     * Compares the status name exactly. 待支付 and 已取消 show the order time, 已支付 shows the payment
     * time, and 退款中 shows the refund time. Any other status leaves tv_time with whatever the
     * layout set.
     */
    private void getStatus(String mStatus) {
        switch (mStatus) {
            case "待支付":
                tv_time.setText(oilOrderListBean.getOrderTime());
                break;
            case "已支付":
                tv_time.setText(oilOrderListBean.getPayTime());
                break;
            case "退款中":
                tv_time.setText(oilOrderListBean.getRefundTime());
                break;
            case "已取消":
                tv_time.setText(oilOrderListBean.getOrderTime());
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    @Override
    public void onClick(View v) {
        // The back arrow is the only view given this listener, so it is the only case needed.
        switch (v.getId()){
            case R.id.title_left_back:
                finish();
                break;
        }
    }
}
