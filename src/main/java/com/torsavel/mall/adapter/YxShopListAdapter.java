/*
 * Binds goods rows in a BaseQuickAdapter list: the vip price, the struck-through original price,
 * the integral-deducted price, the title, a points line and the goods image. When is_shipping is
 * 1, getItemTitle rebuilds the title with a free-shipping icon in front.
 */
package com.torsavel.mall.adapter;

import android.graphics.Paint;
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
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideUtils;

import java.math.BigDecimal;
import java.util.List;

import mtopsdk.common.util.StringUtils;

/**
 * 商品列表
 */
public class YxShopListAdapter extends BaseQuickAdapter<MyshopHomeBean.AreaGoogsForyouListBean, BaseViewHolder> {

    public YxShopListAdapter(int layoutResId, @Nullable List<MyshopHomeBean.AreaGoogsForyouListBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, MyshopHomeBean.AreaGoogsForyouListBean item) {
        helper
                .setText(R.id.tv_price, "¥" + item.getVip_price())
                .setText(R.id.tv_original_price, "¥" + item.getOriginal_price())
                .setText(R.id.tv_manage, item.getGoods_title())
                .setText(R.id.tv_use_integral, "下单最高可获赠" + item.getUse_integral() + "积分");

        TextView textView = helper.getView(R.id.tv_original_price);
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Runs after the plain title is set and overwrites it. Any other is_shipping value keeps
        // the plain title.
        if (item.getIs_shipping() == 1) {
            getItemTitle(helper.getView(R.id.tv_manage), item);
        }

        // Both price strings are parsed and the difference is computed in decimal, e.g. 100
        // and 20 give "¥80.0"; an empty use_integral shows the vip price.
        if(!StringUtils.isEmpty(item.getUse_integral())) {
            helper.setText(R.id.tv_integral_price, "¥" + BigDecimal.valueOf(Double.valueOf(item.getVip_price())).subtract(BigDecimal.valueOf(Double.valueOf(item.getUse_integral()))).toPlainString());
        }else{
            helper.setText(R.id.tv_integral_price, "¥" +item.getVip_price() );
        }

        GlideUtils.showRoundCornerImg(mContext, item.getGoods_img(), helper.getView(R.id.iv_recommend),10);

    }


    /**
     * The leading "图" is only a placeholder: the ImageSpan over index 0 to 1 draws the icon in its
     * place, followed by a space and the title.
     */
    private void getItemTitle(TextView item_tv_title, MyshopHomeBean.AreaGoogsForyouListBean data) {
        SpannableString drawableSpannable = new SpannableString("图 " + data.getGoods_title());

        Drawable free_drable = mContext.getResources().getDrawable(R.mipmap.yx_free_shipping_ic);
        // A drawable needs bounds to take up space in an ImageSpan. Here 23 by 12 dp is converted
        // to pixels for the screen density.
        free_drable.setBounds(0, 0, DensityUtils.dip2px(mContext, 23), DensityUtils.dip2px(mContext, 12));
        //设置包邮图标
        ImageSpan ispan_image = new ImageSpan(free_drable, ImageSpan.ALIGN_BASELINE);
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins it, while text
        // inserted at its end does not.
        drawableSpannable.setSpan(ispan_image, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置显示的字符串
        item_tv_title.setText(drawableSpannable);

    }

}
