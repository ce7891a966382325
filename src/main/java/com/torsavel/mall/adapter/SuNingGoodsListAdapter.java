/*
 * Fills BaseQuickAdapter rows from TimeRobberyBean goods. convert sets the price, sales, coupon,
 * shop and earnings texts and loads the picture through GlideUtils. It hides the coupon, sales and
 * earnings views unless their parsed value is above zero, and strikes through the original price.
 * getItemTitle builds the title with a fixed icon drawn in front of it through an ImageSpan.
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

public class SuNingGoodsListAdapter extends BaseQuickAdapter<JXuanCallbackBean.TimeRobberyBean, BaseViewHolder> {


    public SuNingGoodsListAdapter(int layoutResId, @Nullable List<JXuanCallbackBean.TimeRobberyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JXuanCallbackBean.TimeRobberyBean item) {
        // The title goes through a SpannableString rather than setText so that the icon can sit
        // inline before the text.
        getItemTitle(helper.getView(R.id.tv_itemtitle), item);
        GlideUtils.showWaterfallPicasso(mContext, item.getItempic(), helper.getView(R.id.iv_itempic));
        // Each value gets a fixed Chinese label, e.g. itemendprice "9.9" shows as "¥9.9劵后" (price
        // after coupon) and couponmoney "5" as "5元劵". iv_pin_search is registered for child
        // clicks.
        helper.setText(R.id.tv_itemendprice, "¥"+item.getItemendprice()+"劵后")
                .setText(R.id.tv_itemprice, "原价¥"+item.getItemprice())
                .setText(R.id.tv_itemsale, item.getItemsale() + "人已购")
                .setText(R.id.tv_couponmoney, item.getCouponmoney() + "元劵")
                .setText(R.id.tv_shop_name, item.getShopname())
                .addOnClickListener(R.id.iv_pin_search)
                .setText(R.id.tv_tkmoney, "赚" + item.getTkmoney());


        helper.getView(R.id.tv_couponmoney).setVisibility(Double.valueOf(item.getCouponmoney()) > 0 ? View.VISIBLE : View.GONE);
        // "万" and "+" are stripped before parsing, so "1.2万+" becomes "1.2" (1.2 > 0, shown) and
        // "0" hides the view. Any other non-numeric text makes Double.valueOf throw
        // NumberFormatException, as on the lines beside it.
        helper.getView(R.id.tv_itemsale).setVisibility(Double.valueOf(item.getItemsale().replace("万", "").replace("+", "")) > 0 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_tkmoney).setVisibility(Double.valueOf(item.getTkmoney()) > 0 ? View.VISIBLE : View.GONE);
        //原价
        TextView originalPrice = helper.getView(R.id.tv_itemprice);
        // OR-ing the flag is idempotent, so a recycled view that is bound again keeps a single
        // strike-through.
        originalPrice.getPaint().setFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }


    //设置商品标题
    private void getItemTitle(TextView title, JXuanCallbackBean.TimeRobberyBean item) {
        // The leading "图" is a placeholder that the ImageSpan covers, and the space keeps the
        // title off the icon.
        SpannableString spannableString = new SpannableString("图 " + item.getItemtitle());
        Drawable d = mContext.getResources().getDrawable(R.mipmap.suning);
        // A top of 1 moves the icon down one pixel. The right and bottom edges come from
        // DensityUtils.dip2px(mContext, 12).
        d.setBounds(0, 1, DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12));  //设置图片的边界（left,top,right,bottom）
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        // The span covers only index 0, so the placeholder character is drawn as the icon and the
        // rest stays text.
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        title.setText(spannableString);
    }
}
