/*
 * Fills the horizontal image strip inside a multi-goods order card. Each row loads one goods image
 * into a rounded-corner view through GlideUtils with a corner value of 7, the same as the
 * single-goods image in the order list.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.MyshopOrderListBean;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

public class MyAllOrdersImageListAdapter extends BaseQuickAdapter<MyshopOrderListBean.OrderListBean, BaseViewHolder> {
    public MyAllOrdersImageListAdapter(int layoutResId, @Nullable List<MyshopOrderListBean.OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyshopOrderListBean.OrderListBean item) {
        GlideUtils.showRoundCornerImg(mContext, item.getGoods_img(), helper.getView(R.id.iv_goods_img_url), 7);
    }
}
