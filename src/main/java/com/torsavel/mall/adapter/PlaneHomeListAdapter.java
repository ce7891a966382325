/*
 * Binds low-price route cards: the city image is loaded with rounded corners through GlideUtils,
 * and the departure and arrival cities, lowest price, discount and start date are written into the
 * row.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.PlaneHomeBean;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

//机票列表
public class PlaneHomeListAdapter extends BaseQuickAdapter<PlaneHomeBean.LowerPriceListBean, BaseViewHolder> {

    public PlaneHomeListAdapter(int layoutResId, @Nullable List<PlaneHomeBean.LowerPriceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaneHomeBean.LowerPriceListBean bean) {
        GlideUtils.showRoundCornerImg(mContext, bean.getImg_url(), helper.getView(R.id.iv_city), 10);
        // The price gets a "￥" prefix and the discount a "折" suffix, so 320 and 5 show as "￥320"
        // and "5折".
        helper.setText(R.id.tv_start_city, bean.getStart_city_name())
                .setText(R.id.tv_end_city, bean.getEnd_city_name())
                .setText(R.id.tv_price, "￥" + bean.getLower_price())
                .setText(R.id.tv_rebate, bean.getDiscount() + "折")
                .setText(R.id.tv_date, bean.getStart_date());
    }
}
