/*
 * Binds one fare offer per row: company name, ticket price, cabin type with discount, child price
 * and luggage allowance, each written as formatted text.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.PlaneDetailBean;

import java.util.List;

//机票列表
public class PlaneDetailListAdapter extends BaseQuickAdapter<PlaneDetailBean.VendorsBean, BaseViewHolder> {

    public PlaneDetailListAdapter(int layoutResId, @Nullable List<PlaneDetailBean.VendorsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaneDetailBean.VendorsBean bean) {

        // The discount text joins cabin type, number and 折, so cabin "Y" with discount 8.5 shows
        // as "Y8.5折".
        helper.setText(R.id.tv_title, bean.getCompanyName())
                .setText(R.id.tv_price, "¥" + bean.getTicketPrice())
                .setText(R.id.tv_discount, bean.getCabinType() + bean.getDiscount() + "折")
                .setText(R.id.tv_children_price, "儿童¥" + bean.getChildPrice())
                .setText(R.id.tv_luggage, "行李额：" + bean.getLuggage());

        // The child price is hidden unless it is above zero, so a zero price never shows as
        // "儿童¥0".
        helper.getView(R.id.tv_children_price).setVisibility(bean.getChildPrice() > 0 ? View.VISIBLE : View.GONE);

    }
}
