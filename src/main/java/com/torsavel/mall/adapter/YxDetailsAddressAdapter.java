/*
 * Lists shipping addresses and highlights the one whose id equals the addressId passed to the
 * constructor.
 */
package com.torsavel.mall.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.ShippingAddressBean;

import java.util.List;

public class YxDetailsAddressAdapter extends BaseQuickAdapter<ShippingAddressBean, BaseViewHolder> {
    /**
     * Only the constructor sets this, so the highlighted address stays fixed for the adapter's
     * lifetime.
     */
    private int addressId;
    /**
     * Filled once from the first bound row and reused to undo the highlight on recycled rows.
     */
    private ColorStateList defaultColor;
    public YxDetailsAddressAdapter(int layoutResId, @Nullable List<ShippingAddressBean> data,int addressId) {
        super(layoutResId, data);
        this.addressId = addressId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingAddressBean item) {
        helper.setText(R.id.tv_address_name,item.getAddress());
        TextView tvName = helper.getView(R.id.tv_address_name);
        // This capture runs before any recoloring in convert, so the saved colors are the layout's
        // own and not color_C1001A.
        if(defaultColor == null){
            defaultColor = tvName.getTextColors();
        }

        // Only the matching address gets color_C1001A. Other rows get the layout's original text color.
        if(addressId == item.getId()){
            helper.setTextColor(R.id.tv_address_name,mContext.getResources().getColor(R.color.color_C1001A));
        }else{
            tvName.setTextColor(defaultColor);
        }
    }
}
