/*
 * Fills a goods row from OrderListBean with the title, the raw vip price with no currency sign,
 * and an image loaded through GlideUtils.showImg without corner rounding.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.OrderListBean;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

public class YxNoGoodsAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
    public YxNoGoodsAdapter(int layoutResId, @Nullable List<OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {

        helper.setText(R.id.tv_title, item.getGoods_title())
                .setText(R.id.tv_vip_price, item.getVip_price());

        GlideUtils.showImg(mContext, item.getGoods_img(), helper.getView(R.id.iv_goods_image));


    }
}
