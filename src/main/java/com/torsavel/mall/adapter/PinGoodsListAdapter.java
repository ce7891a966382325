/*
 * Binds goods items into cards with a title led by a platform icon, a picture, the post-coupon
 * price, a struck-through original price, sales, coupon amount, shop name and cashback. Taps on
 * the search icon go to the BaseQuickAdapter child-click listener. The coupon, sales and cashback
 * views show only when their value parses above zero.
 */
package com.torsavel.mall.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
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

public class PinGoodsListAdapter extends BaseQuickAdapter<JXuanCallbackBean.TimeRobberyBean, BaseViewHolder> {
    public PinGoodsListAdapter(int layoutResId, @Nullable List<JXuanCallbackBean.TimeRobberyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JXuanCallbackBean.TimeRobberyBean item) {
        getItemTitle(helper.getView(R.id.tv_itemtitle), item);//设置标题
        GlideUtils.showWaterfallPicasso(mContext, item.getItempic(), helper.getView(R.id.iv_itempic));
        helper.setText(R.id.tv_itemendprice, "¥" + item.getItemendprice()+"劵后")//现价
                .setText(R.id.tv_itemprice, "原价¥" + item.getItemprice())//原价
                .setText(R.id.tv_itemsale, item.getItemsale() + "人已购")//销量
                .setText(R.id.tv_couponmoney, item.getCouponmoney() + "元劵")//券
                .setText(R.id.tv_shop_name, item.getShopname())
                .addOnClickListener(R.id.iv_pin_search)
                .setText(R.id.tv_tkmoney, "返现" + item.getTkmoney());
        // A coupon amount of "0" hides the view; holders are recycled, so visibility is set on
        // every bind, not only when hiding.
        helper.getView(R.id.tv_couponmoney).setVisibility(Double.valueOf(item.getCouponmoney()) > 0 ? View.VISIBLE : View.GONE);
        // Sales of "1.2万+" become "1.2", which is above zero, so the view stays visible; each
        // value here must parse as a number.
        helper.getView(R.id.tv_itemsale).setVisibility(Double.valueOf(item.getItemsale().replace("万", "").replace("+", "")) > 0 ? View.VISIBLE : View.GONE);//去掉“万”和“+”后再判断销量
        helper.getView(R.id.tv_tkmoney).setVisibility(Double.valueOf(item.getTkmoney()) > 0 ? View.VISIBLE : View.GONE);//是否显示返现

        TextView tv_itemprice = helper.getView(R.id.tv_itemprice);
        // The strike flag is ORed into the existing flags, so other paint flags are kept.
        tv_itemprice.getPaint().setFlags(tv_itemprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
    }

    //获取标题 增加拼多多的标识
    private void getItemTitle(TextView tv_itemtitle, JXuanCallbackBean.TimeRobberyBean item) {
        // The leading "图" is only a placeholder that the image span covers, and the space keeps
        // the icon apart from the title text.
        SpannableString spanString = new SpannableString("图" + " " + item.getItemtitle());
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.pinduoduo);
        drawable.setBounds(0, 1, DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12));//左、上、右、下边界，图标约12dp大小
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);//基线对齐
        spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//ImageSpan替换第一个字符
        tv_itemtitle.setText(spanString);
    }

}
