/*
 * Shows recommended goods cards with member price, struck-through original price, title and a
 * rounded image loaded through GlideUtils. For items whose is_shipping is 1, getItemTitle replaces
 * the plain title with one that starts with a free-shipping icon.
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

import java.util.List;

public class YxDetailsListAdapter extends BaseQuickAdapter<MyshopHomeBean.AreaGoogsForyouListBean, BaseViewHolder> {
    public YxDetailsListAdapter(int layoutResId, @Nullable List<MyshopHomeBean.AreaGoogsForyouListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyshopHomeBean.AreaGoogsForyouListBean item) {
        helper.setText(R.id.tv_price,"¥"+item.getVip_price())
                .setText(R.id.tv_original_price, "¥" + item.getOriginal_price())
                .setText(R.id.tv_manage, item.getGoods_title());
        TextView originalPrice = helper.getView(R.id.tv_original_price);
        // OR-ing the strike-through flag keeps the view's other paint flags; every row gets it, so
        // recycled rows need no reset.
        originalPrice.getPaint().setFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The plain setText above runs first on every bind, so a recycled row that showed an icon
        // title gets its plain title back when is_shipping is not 1.
        if(item.getIs_shipping()==1){
            getItemTitle(helper.getView(R.id.tv_manage), item);
        }
        GlideUtils.showRoundCornerImg(mContext,item.getGoods_img(),helper.getView(R.id.iv_recommend),7);




    }


    private void getItemTitle(TextView view, MyshopHomeBean.AreaGoogsForyouListBean item) {
        // "图" is a one-character placeholder at index 0 for the span to cover. For a title "Tea",
        // the text becomes "图 Tea" and the icon is drawn over [0,1), followed by the space.
        SpannableString spannableString = new SpannableString("图" + " " + item.getGoods_title());
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.yx_free_shipping_ic);
        // The icon bounds are 23 by 12 dp, converted to pixels for the device's density.
        drawable.setBounds(0, 0, DensityUtils.dip2px(mContext, 23), DensityUtils.dip2px(mContext, 12));//第一0是距左边距离，第二0是距上边距离，后两个分别是宽高
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);//ImageSpan.ALIGN_BASELINE是基线对齐
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//“图”是需要被替换的文字
        view.setText(spannableString);
    }
}
