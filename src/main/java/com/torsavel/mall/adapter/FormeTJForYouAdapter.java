/*
 * Quick-adapter version of the product card. convert fills the title, rounded picture, prices,
 * sales count, shop name, coupon and cashback text from a TimeRobberyBean, and hides the coupon
 * and cashback views when their amounts are not above 0. getItemTitle prefixes the title with a
 * shop icon chosen by getIcon.
 */
package com.torsavel.mall.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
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

public class FormeTJForYouAdapter extends BaseQuickAdapter<JXuanCallbackBean.TimeRobberyBean, BaseViewHolder> {
    public FormeTJForYouAdapter(int layoutResId, @Nullable List<JXuanCallbackBean.TimeRobberyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JXuanCallbackBean.TimeRobberyBean item) {
        getItemTitle(helper.getView(R.id.tv_itemtitle), item);
        GlideUtils.showRoundCornerImg(mContext, item.getItempic(), helper.getView(R.id.iv_itempic), 7);
        helper.setText(R.id.tv_itemendprice, "¥" + item.getItemendprice())
                .setText(R.id.tv_itemprice, "¥" + item.getItemprice())
                .setText(R.id.tv_itemsale, item.getItemsale() + "人已购")
                .setText(R.id.tv_couponmoney, item.getCouponmoney() + "元劵").setText(R.id.tv_shop_name, item.getShopname())
                .setText(R.id.tv_tkmoney, "返现" + item.getTkmoney());
        // couponmoney and tkmoney must both parse as numbers; a value of 0 hides its view.
        helper.getView(R.id.tv_couponmoney).setVisibility(Double.valueOf(item.getCouponmoney()) > 0 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_tkmoney).setVisibility(Double.valueOf(item.getTkmoney()) > 0 ? View.VISIBLE : View.GONE);
        TextView itemprice = helper.getView(R.id.tv_itemprice);
        // OR-ing the flag keeps the other paint flags and leaves the strike-through on however
        // often the row is rebound.
        itemprice.getPaint().setFlags(itemprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void getItemTitle(TextView itemtitle, JXuanCallbackBean.TimeRobberyBean data) {
        SpannableString builder = new SpannableString("图 " + data.getItemtitle());
        Drawable drawable = mContext.getResources().getDrawable(getIcon(data.getShoptype()));
        // Every shop type uses a 12x12 dp icon, with the top edge at 1 px instead of 0.
        drawable.setBounds(0, 1, DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12));
        ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        builder.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        itemtitle.setText(builder);
    }

    private int getIcon(String data) {
        // Five codes have icons: B, C, J, P and V; any other code falls back to taobao, the same
        // as C. A null code throws NullPointerException.
        switch (data) {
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
