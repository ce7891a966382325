/*
 * Fills BaseQuickAdapter rows from TimeRobberyBean goods, showing a discount rather than a coupon.
 * convert sets the end price, the original price, the discount as "折" and the cashback, and loads
 * the picture. It hides the discount and cashback views when their parsed value is not positive,
 * and strikes through the original price. getItemTitle puts a fixed icon before "shop | title".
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

public class WphGoodsListAdapter extends BaseQuickAdapter<JXuanCallbackBean.TimeRobberyBean, BaseViewHolder> {


    public WphGoodsListAdapter(int layoutResId, @Nullable List<JXuanCallbackBean.TimeRobberyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JXuanCallbackBean.TimeRobberyBean item) {
        getItemTitle(helper.getView(R.id.tv_itemtitle), item);
        GlideUtils.showWaterfallPicasso(mContext, item.getItempic(), helper.getView(R.id.iv_itempic));
        // Example: discount "7.5" shows as "7.5折" and tkmoney "2" as "返现2" (cashback). The
        // original price goes to tv_original_price, not tv_itemprice.
        helper.setText(R.id.tv_itemendprice, "¥" + item.getItemendprice())
                .setText(R.id.tv_original_price, "原价¥"+item.getItemprice())
                .setText(R.id.tv_couponmoney, item.getDiscount() + "折")
                .addOnClickListener(R.id.iv_pin_search)
                .setText(R.id.tv_tkmoney, "返现" + item.getTkmoney());
        // Double.valueOf throws NumberFormatException for discount or tkmoney text that is not
        // numeric. A value of "0" hides the view.
        helper.getView(R.id.tv_couponmoney).setVisibility(Double.valueOf(item.getDiscount()) > 0 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_tkmoney).setVisibility(Double.valueOf(item.getTkmoney()) > 0 ? View.VISIBLE : View.GONE);
        //原价
        TextView originalPrice = helper.getView(R.id.tv_original_price);
        // OR-ing the flag again on each bind keeps a single strike-through.
        originalPrice.getPaint().setFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }


    //设置商品标题
    private void getItemTitle(TextView title, JXuanCallbackBean.TimeRobberyBean item) {
        // Example: shopname "S" and itemtitle "T" give "图 S | T", where the "图" at index 0 is
        // replaced by the icon.
        SpannableString spannableString = new SpannableString("图 " + item.getShopname()+" | "+item.getItemtitle());
        Drawable d = mContext.getResources().getDrawable(R.mipmap.weipinhui);
        // A one-pixel top offset, with the right and bottom edges from
        // DensityUtils.dip2px(mContext, 12).
        d.setBounds(0, 1, DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12));  //设置图片的边界（left,top,right,bottom）
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        // The span covers only the placeholder at index 0, so the shop name and title remain plain
        // text.
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        title.setText(spannableString);
    }


}
