/*
 * Fills a coupon-claim row with title, amount and details from the coupon bean. It registers
 * tv_new_use as a child-click target, so the owning screen handles that button through the
 * adapter's item-child click listener.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.YxCouponListBean;

import java.util.List;

public class YXCouponReceiveListAdapter extends BaseQuickAdapter<YxCouponListBean, BaseViewHolder> {
    public YXCouponReceiveListAdapter(int layoutResId, @Nullable List<YxCouponListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YxCouponListBean item) {

        helper.setText(R.id.tv_title, item.getCoupons_title())
                .setText(R.id.tv_price, item.getCoupons_amount())
                .setText(R.id.tv_details, item.getCoupons_info())
                .addOnClickListener(R.id.tv_new_use);


    }
}
