package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.ShippingAddressBean;

import java.util.List;

/**
 * Address list that highlights the row whose id equals the addressId given at construction.
 */
public class YxDetailsAddressAdapter extends BaseQuickAdapter<ShippingAddressBean, BaseViewHolder> {
    private int addressId;
    public YxDetailsAddressAdapter(int layoutResId, @Nullable List<ShippingAddressBean> data,int addressId) {
        super(layoutResId, data);
        this.addressId = addressId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingAddressBean item) {
        helper.setText(R.id.tv_address_name,item.getAddress());

        // Only the matching address gets color_C1001A. For other rows no text color is set here.
        if(addressId == item.getId()){
            helper.setTextColor(R.id.tv_address_name,mContext.getResources().getColor(R.color.color_C1001A));
        }
    }
}
