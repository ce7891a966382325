/*
 * Shows group-buy goods cards with group price, the number already grouped, a struck-through
 * original price and an image with rounded corners of radius 10.
 */
package com.torsavel.mall.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

public class YxHomeShopGroupListAdapter extends BaseQuickAdapter<MyshopHomeBean.AreaGoogsForyouListBean, BaseViewHolder> {
    public YxHomeShopGroupListAdapter(int layoutResId, @Nullable List<MyshopHomeBean.AreaGoogsForyouListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyshopHomeBean.AreaGoogsForyouListBean item) {
        // Double.valueOf throws NumberFormatException on a non-numeric price string and
        // NullPointerException on null, which ends the bind for that row.
        double originalPriceValue = Double.valueOf(item.getOriginal_price()).doubleValue();
        double groupPriceValue = Double.valueOf(item.getGroup_price()).doubleValue();

        // For example, opened_group_num 12 shows "已拼12件".
        helper.setText(R.id.tv_price,"¥"+item.getGroup_price())
                .setText(R.id.tv_group_num,"已拼"+item.getOpened_group_num()+"件")
                .setText(R.id.tv_original_price, "¥" + item.getOriginal_price());
        TextView originalPrice = helper.getView(R.id.tv_original_price);
        originalPrice.getPaint().setFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        GlideUtils.showRoundCornerImg(mContext,item.getGoods_img(),helper.getView(R.id.iv_recommend),10);




    }
}
