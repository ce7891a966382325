/*
 * List adapter over order beans. convert fills in nothing, so every row shows its layout exactly
 * as inflated, whatever the item's data.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.mvp.model.callbackbean.MyshopOrderListBean;

import java.util.List;

public class YXShopRefundRecordAdapter extends BaseQuickAdapter<MyshopOrderListBean, BaseViewHolder> {
    public YXShopRefundRecordAdapter(int layoutResId, @Nullable List<MyshopOrderListBean> data) {
        super(layoutResId, data);
    }

    /**
     * No view is touched here, so a recycled row keeps whatever state its view already had.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyshopOrderListBean item) {
    }
}
