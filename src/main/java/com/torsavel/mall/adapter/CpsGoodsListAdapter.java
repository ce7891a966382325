/*
 * Binds rebate goods cards. A platform icon is set before the title, then price, sales, coupon,
 * shop and rebate texts, with the original price struck through. The rebate, sales and coupon
 * labels are hidden when their parsed numbers are not above zero. Shop type V overwrites the
 * coupon and sales labels with the discount and the good-comment rate, so that branch must run
 * after the shared texts.
 */
package com.torsavel.mall.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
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

import mtopsdk.common.util.StringUtils;


public class CpsGoodsListAdapter extends BaseQuickAdapter<JXuanCallbackBean.TimeRobberyBean, BaseViewHolder> {
    public CpsGoodsListAdapter(int layoutResId,
                               @Nullable List<JXuanCallbackBean.TimeRobberyBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, JXuanCallbackBean.TimeRobberyBean item) {
        //tv_itemtitle商品名称赋值
        TextView titleTextView = helper.getView(R.id.tv_itemtitle);
        getItemTitle(titleTextView,item);
        GlideUtils.showWaterfallPicasso(mContext, item.getItempic(), helper.getView(R.id.iv_itempic));
        helper.setText(R.id.tv_itemendprice, "¥" + item.getItemendprice())
                .setText(R.id.tv_itemprice, "¥" + item.getItemprice())
                .setText(R.id.tv_itemsale, item.getItemsale() + "人已购")
                .setText(R.id.tv_couponmoney, item.getCouponmoney() + "元劵")
                .setText(R.id.tv_shop_name, item.getShopname())
                .setText(R.id.tv_tkmoney, "返现" + item.getTkmoney());
        TextView textView = helper.getView(R.id.tv_itemprice);
        // OR-ing keeps the existing paint flags and only adds strike-through.
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        TextView moneyTextView=helper.getView(R.id.tv_tkmoney);
        // Needs a numeric string: null throws NullPointerException and text such as "abc" throws
        // NumberFormatException. A value of 0 or less hides the rebate label.
        double money=Double.valueOf(item.getTkmoney());
        moneyTextView.setVisibility(money > 0 ? View.VISIBLE:View.GONE);


        // Other shop types strip "万" and "+" before parsing sales, e.g. "1.2万+" becomes 1.2 and
        // stays visible, while "0" hides the line. Any other leftover character makes
        // Double.valueOf throw.
        if ("V".equals(item.getShoptype())){
            //Vip商品展示
            helper.setText(R.id.tv_couponmoney, item.getDiscount() + "折")
                    .setText(R.id.tv_itemsale, "好评率" + item.getGood_comments_share() + "%");


            helper.getView(R.id.tv_itemsale).setVisibility(StringUtils.isEmpty(item.getGood_comments_share()) ? View.GONE:View.VISIBLE);
        }else{
            //除Vip商品的显示
            double itemDoublesale=  Double.valueOf(item.getItemsale().replace("万", "").replace("+", ""));
            // 已售出数量为0时，隐藏已购人数
            helper.getView(R.id.tv_itemsale).setVisibility((itemDoublesale > 0 ? View.VISIBLE:View.GONE));

            // Same parsing rule as the rebate: "0" hides the coupon label, while "5" keeps "5元劵"
            // shown.
            double couponmoney=Double.valueOf(item.getCouponmoney());
            helper.getView(R.id.tv_couponmoney).setVisibility(couponmoney > 0 ? View.VISIBLE:View.GONE);
        }
    }

    //文字描述 前加图片
    private void getItemTitle(TextView titleTextView, JXuanCallbackBean.TimeRobberyBean item) {
        // 首先在SpannableString对象中预留一个placeholder（此处为“图”字）
        SpannableString spanString = new SpannableString("图"+" " + item.getItemtitle());
        //然后构造好一个Drawable对象用于呈现这个图标
        Drawable d = mContext.getResources().getDrawable(getIcon(item.getShoptype()));
        // The bounds run from x 0 and y 1 to 12 dp in each direction, converted to pixels, so the
        // icon sits 1 px lower than the text top.
        d.setBounds(0, 1, DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12));
        //创建ImageSpan的时候只接接受Drawable, ALIGN_BASELINE基线对齐
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE );
        // The span covers only index 0, the "图" placeholder, so the icon replaces that one
        // character while the space and title stay plain text.
        spanString.setSpan(span, 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        //ImageSpan替换placeholder，显示为相应的图标
        titleTextView.setText(spanString);
    }

    /**
     * Maps a shop type code to its icon resource, and unknown codes fall back to the same icon as
     * "C". A null code throws NullPointerException in the string switch.
     */
    private int getIcon(String shoptype) {
        switch(shoptype) {
            case "B":
                return R.mipmap.tianmao;
            case "C":
                return R.mipmap.taobao;
            case "J":
                return R.mipmap.jingdong;
            case "P":
                return R.mipmap.pinduoduo;
            case "V":
                return R.mipmap.weipinhui;
            default:
                return R.mipmap.taobao;
        }
    }
}
