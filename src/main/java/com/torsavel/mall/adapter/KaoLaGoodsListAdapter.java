/*
 * Fills each row of a BaseQuickAdapter list from a JXuanCallbackBean.TimeRobberyBean. The base
 * adapter calls convert once per bound row. convert passes the title to getItemTitle, which puts a
 * small inline icon in front of it, and loads the picture through GlideUtils. It then writes the
 * price, sales, coupon, shop and commission texts, and hides the coupon, sales and commission
 * views when their number is not above zero. A click on the search icon goes to the base adapter's
 * child-click listener, and the original price is drawn with a strike-through.
 */
package com.torsavel.mall.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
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

public class KaoLaGoodsListAdapter extends BaseQuickAdapter<JXuanCallbackBean.TimeRobberyBean, BaseViewHolder> {
    public KaoLaGoodsListAdapter(int layoutResId, @Nullable List<JXuanCallbackBean.TimeRobberyBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, JXuanCallbackBean.TimeRobberyBean item) {

        TextView textView = helper.getView(R.id.tv_itemtitle);
        getItemTitle(textView, item);
        GlideUtils.showWaterfallPicasso(mContext, item.getItempic(), helper.getView(R.id.iv_itempic));
        // The bean supplies bare values and the prefixes and suffixes are added here; e.g. an
        // itemendprice of "9.9" shows as "¥9.9劵后".
        helper.setText(R.id.tv_itemendprice, "¥" + item.getItemendprice() + "劵后")
                .setText(R.id.tv_itemprice, "原价¥" + item.getItemprice())
                .setText(R.id.tv_itemsale, item.getItemsale() + "人已购")
                .setText(R.id.tv_couponmoney, item.getCouponmoney() + "元劵")
                .setText(R.id.tv_shop_name, item.getShopname())
                .addOnClickListener(R.id.iv_pin_search)
                .setText(R.id.tv_tkmoney, "赚" + item.getTkmoney());
        // The coupon string must parse as a double; a value of 0 or less hides the coupon tag.
        helper.getView(R.id.tv_couponmoney).setVisibility(Double.valueOf(item.getCouponmoney()) > 0 ? View.VISIBLE :
                View.GONE);
        // Sales text may carry 万 and + (e.g. "1.2万+"); both are stripped so "1.2" parses to 1.2
        // and the view stays visible, while "0" hides it.
        helper.getView(R.id.tv_itemsale).setVisibility(Double.valueOf(item.getItemsale().replace("万", "").replace
                ("+", "")) > 0 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_tkmoney).setVisibility(Double.valueOf(item.getTkmoney()) > 0 ? View.VISIBLE : View
                .GONE);
        TextView originalPrice = helper.getView(R.id.tv_itemprice);
        // OR-ing keeps the paint's other flags, and setting the bit again on a recycled view
        // changes nothing.
        originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG );
    }

    private void getItemTitle(TextView textView, JXuanCallbackBean.TimeRobberyBean bean) {

        // The leading 图 is only a one-character placeholder that the image span at index 0 covers;
        // the space keeps the icon apart from the title.
        SpannableString spannableString = new SpannableString("图 " + bean.getItemtitle());
        Drawable mDrawable = mContext.getResources().getDrawable(R.mipmap.kaola);
        // The icon is 12dp square, converted to pixels, with its top edge 1 pixel down.
        mDrawable.setBounds(0, 1, DensityUtils.dip2px(mContext, 12), DensityUtils
                .dip2px(mContext, 12));
        ImageSpan span = new ImageSpan(mDrawable, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
