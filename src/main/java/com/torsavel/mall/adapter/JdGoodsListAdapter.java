/*
 * Binds each TimeRobberyBean as a product row. The row shows an icon-led title, the picture, the
 * after-coupon price, the struck-through original price, sales, coupon amount, shop name and
 * cash-back amount. The coupon, sales and cash-back labels are shown only when their parsed
 * numeric value is above zero. A tap on iv_pin_search is reported through the child click
 * listener.
 */
package com.torsavel.mall.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

public class JdGoodsListAdapter extends BaseQuickAdapter<JXuanCallbackBean.TimeRobberyBean, BaseViewHolder> {



    public JdGoodsListAdapter(int layoutResId, @Nullable List<JXuanCallbackBean.TimeRobberyBean> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, final JXuanCallbackBean.TimeRobberyBean item) {
        TextView title = helper.getView(R.id.tv_itemtitle);
        getItemTitle(title, item);
        GlideUtils.showWaterfallPicasso(mContext, item.getItempic(), helper.getView(R.id.iv_itempic));

        helper.setText(R.id.tv_itemendprice, "¥" + item.getItemendprice() + "劵后")
                .setText(R.id.tv_itemprice, "原价¥" + item.getItemprice())
                .setText(R.id.tv_itemsale, item.getItemsale() + "人已购")
                .setText(R.id.tv_couponmoney, item.getCouponmoney() + "元劵")
                .setText(R.id.tv_shop_name, item.getShopname())
                .addOnClickListener(R.id.iv_pin_search)
                .setText(R.id.tv_tkmoney, "返现" + item.getTkmoney());
        // Double.valueOf needs a numeric string: a non-numeric value throws NumberFormatException
        // and null throws NullPointerException. For example, "0" hides the label and "5" shows it.
        helper.getView(R.id.tv_couponmoney).setVisibility(Double.valueOf(item.getCouponmoney()) > 0d ? View.VISIBLE : View.GONE);
        // The sales text may carry "万" and "+" after the number, and both are stripped before
        // parsing. For example, "1.2万+" parses as 1.2 and the label shows.
        helper.getView(R.id.tv_itemsale).setVisibility(Double.valueOf(item.getItemsale().replace("万", "").replace("+", "")) > 0 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_tkmoney).setVisibility(Double.valueOf(item.getTkmoney()) > 0 ? View.VISIBLE : View.GONE);
        //原价加删除线

        TextView midTv = helper.getView(R.id.tv_itemprice);
        // The strike flag is ORed into the existing paint flags, so the other text flags are kept.
        midTv.getPaint().setFlags(midTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);






    }
    /**
     * The same icon is used whatever the item's shop type.
     */
    private void getItemTitle(TextView title, JXuanCallbackBean.TimeRobberyBean item) {
        SpannableString spannableString = new SpannableString("图 " + item.getItemtitle());
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.jingdong);//采用资源文件中的图片定义
        drawable.setBounds(0, 1, DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12));//对图片边界进行设置
        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        title.setText(spannableString);

    }


}
