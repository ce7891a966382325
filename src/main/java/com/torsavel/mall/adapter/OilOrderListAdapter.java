package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.OilOrderListBean;

import java.util.List;

public class OilOrderListAdapter extends BaseQuickAdapter<OilOrderListBean, BaseViewHolder> {
    public OilOrderListAdapter(int layoutResId, @Nullable List<OilOrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilOrderListBean item) {
        helper.setText(R.id.tv_gas_name, item.getGasName())
                .setText(R.id.tv_gas_type, item.getOrderStatusName());

        // Amount and time depend on status: cancelled or unpaid rows show the gun amount and the
        // order time. Paid or completed rows show the paid amount and the pay time. Refunding rows
        // show the paid amount and the refund time. Any other status clears both fields.
        switch (item.getOrderStatusName()) {
            case "已取消":
            case "待支付":
                helper.setText(R.id.tv_gas_pay, "¥" + item.getAmountGun())
                .setText(R.id.tv_gas_time, item.getOrderTime());
                break;
            case "已完成":
            case "已支付":
                helper.setText(R.id.tv_gas_pay, "¥" + item.getAmountPay())
                        .setText(R.id.tv_gas_time, item.getPayTime());
                break;
            case "退款中":
                helper.setText(R.id.tv_gas_pay, "¥" + item.getAmountPay())
                        .setText(R.id.tv_gas_time, item.getRefundTime());
                break;
            default:
                helper.setText(R.id.tv_gas_pay, "")
                        .setText(R.id.tv_gas_time, "");
                break;
        }
    }
}
