/*
 * Lists the passengers of a flight order, writing each passenger's name into tv_name and card
 * number into tv_idcard. Rows have no click targets.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.PlaneOrderDetailsBean;

import java.util.List;

public class PlanePassengerAdapter extends BaseQuickAdapter<PlaneOrderDetailsBean.PassengersInfoBean, BaseViewHolder> {

    public PlanePassengerAdapter(int layoutResId, @Nullable List<PlaneOrderDetailsBean.PassengersInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaneOrderDetailsBean.PassengersInfoBean bean) {

        helper.setText(R.id.tv_name, bean.getName())
                .setText(R.id.tv_idcard, bean.getCardNum());
    }
}
