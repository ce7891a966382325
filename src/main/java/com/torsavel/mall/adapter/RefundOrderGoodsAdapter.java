/*
 * Binds the goods of an after-sale order list: a rounded-corner image through GlideUtils, the
 * goods title, and tv_after_sale registered as a child click target.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.MyshopOrderListBean;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

//退款售后-订单商品
public class RefundOrderGoodsAdapter extends BaseQuickAdapter<MyshopOrderListBean.OrderListBean, BaseViewHolder> {
    RefundOrderGoodsAdapter adapter;

    public RefundOrderGoodsAdapter(int layoutResId, @Nullable List<MyshopOrderListBean.OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyshopOrderListBean.OrderListBean bean) {
        GlideUtils.showRoundCornerImg(mContext, bean.getGoods_img(), helper.getView(R.id.iv_goods_image), 7);

        helper.setText(R.id.tv_title, bean.getGoods_title())
                .setText(R.id.tv_title, bean.getGoods_title())
                .addOnClickListener(R.id.tv_after_sale);
    }

}
