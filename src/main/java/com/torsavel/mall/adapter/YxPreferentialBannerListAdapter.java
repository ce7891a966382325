/*
 * Shows countdown-area goods in a list, with title, member price and an image with rounded corners
 * loaded through GlideUtils. getItemTitle builds a title that starts with a free-shipping icon,
 * from a MyshopHomeBean item.
 */
package com.torsavel.mall.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.mvp.model.callbackbean.YXPreferentialBean;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

public class YxPreferentialBannerListAdapter extends BaseQuickAdapter<YXPreferentialBean.AreaCountdownGoodsListBean, BaseViewHolder> {
    public YxPreferentialBannerListAdapter(int layoutResId, @Nullable List<YXPreferentialBean.AreaCountdownGoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YXPreferentialBean.AreaCountdownGoodsListBean item) {
        // The price gets a "¥" prefix, so a vip_price of "9.9" shows as "¥9.9".
        helper.setText(R.id.tv_manage, item.getGoods_title())
                .setText(R.id.tv_price, "¥" + item.getVip_price());

        GlideUtils.showRoundCornerImg(mContext, item.getGoods_img(), helper.getView(R.id.iv_recommend),7);

    }


    /**
     * Takes a MyshopHomeBean.AreaGoogsForyouListBean, not this adapter's item type. It prefixes
     * the title with "图 " and puts an ImageSpan over the first character, so the icon replaces 图.
     */
    private void getItemTitle(TextView view, MyshopHomeBean.AreaGoogsForyouListBean item) {
        SpannableString spannableString = new SpannableString("图" + " " + item.getGoods_title());
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.yx_free_shipping_ic);
        // The icon bounds are 23 by 12 dp, converted to pixels for the device's density.
        drawable.setBounds(0, 0, DensityUtils.dip2px(mContext, 23), DensityUtils.dip2px(mContext, 12));//第一0是距左边距离，第二0是距上边距离，后两个分别是宽高
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);//ImageSpan.ALIGN_BASELINE是基线对齐
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//“图”是需要被替换的文字
        view.setText(spannableString);
    }
}
