/*
 * Adapter for a list of order beans that passes the row layout id and data straight to the base
 * adapter.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.mvp.model.callbackbean.MyshopOrderListBean;

import java.util.List;


public class ComSuccessGoodsAdapter extends BaseQuickAdapter<MyshopOrderListBean, BaseViewHolder> {

    ComSuccessGoodsAdapter adapter;

    public ComSuccessGoodsAdapter(int layoutResId, @Nullable List<MyshopOrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyshopOrderListBean item) {

    }

}
