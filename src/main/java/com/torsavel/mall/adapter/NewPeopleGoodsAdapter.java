/*
 * Renders one goods card per TimeRobberyBean in BaseQuickAdapter's convert. The title gets a
 * platform icon in front, the picture loads through GlideUtils, and the price, sales, coupon and
 * tkmoney texts are set. The coupon and tkmoney views are hidden when their amounts are not above
 * zero. The original price is struck through. The tkmoney prefix passed to the constructor goes
 * before each item's new_tkmoney value.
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

public class NewPeopleGoodsAdapter extends BaseQuickAdapter<JXuanCallbackBean.TimeRobberyBean, BaseViewHolder> {
    /**
     * This is joined by string concatenation in front of new_tkmoney in tv_tkmoney, so a null here
     * shows as the text null.
     */
    String tkmoney;
    public NewPeopleGoodsAdapter(int layoutResId, @Nullable List<JXuanCallbackBean.TimeRobberyBean> data,String tkmoney) {
        super(layoutResId, data);
        this.tkmoney=tkmoney;
    }

    @Override
    protected void convert(BaseViewHolder helper, JXuanCallbackBean.TimeRobberyBean item) {
        getItemTitle(helper.getView(R.id.tv_itemtitle),item);
        GlideUtils.showWaterfallPicasso(mContext, item.getItempic(), helper.getView(R.id.iv_itempic));
        helper
                .setText(R.id.tv_itemendprice,"新人价¥"+item.getNew_itemendprice())
                .setText(R.id.tv_itemprice,"¥"+item.getItemprice())
                .setText(R.id.tv_itemsale,item.getItemsale()+"人已购")
                .setText(R.id.tv_couponmoney,item.getCouponmoney()+"元优惠劵")
                .setText(R.id.tv_shop_name,item.getShopname())
                .setText(R.id.tv_tkmoney,tkmoney+item.getNew_tkmoney());

        // Each amount goes through Double.valueOf. A value of 0 hides its view and a value such as
        // 5 shows it; a reused row is therefore reset on every bind.
        helper.getView(R.id.tv_couponmoney).setVisibility(Double.valueOf(item.getCouponmoney())>0?View.VISIBLE:View.GONE);
        helper.getView(R.id.tv_tkmoney).setVisibility(Double.valueOf(item.getNew_tkmoney())>0?View.VISIBLE:View.GONE);
        TextView tvItemprice = helper.getView(R.id.tv_itemprice);
        // OR-ing the flag keeps the paint's other flags, and the line is set again on every bind.
        tvItemprice.getPaint().setFlags(tvItemprice.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG);//设置删除线
    }

    /**
     * 店铺类型标签
     * @param itemtitle
     * @param bean
     */
    private void getItemTitle(TextView itemtitle, JXuanCallbackBean.TimeRobberyBean bean) {
        // The first character is a placeholder that the image span replaces. The following space
        // leaves a gap before the title.
        SpannableString text = new SpannableString("图 " + bean.getItemtitle());
        int resourceId= getIcon(bean.getShoptype());
        Drawable d =mContext.getResources().getDrawable(resourceId);
        // Bounds are left 0, top 1, and right and bottom both dip2px of 12, so the icon sits one
        // unit lower than the line top.
        d.setBounds(0, 1, DensityUtils.dip2px(mContext,12), DensityUtils.dip2px(mContext,12));
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        // The range 0 to 1 covers only the placeholder character.
        text.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        itemtitle.setText(text);
    }

    /**
     * Codes other than B, C, J and P fall back to the same icon as C. A null shoptype throws
     * NullPointerException in the String switch.
     */
    private int getIcon(String shoptype){
        int resourceId = 0;
        switch (shoptype){
            case "B"://天猫
                resourceId= R.mipmap.tianmao;
                break;
            case "C"://淘宝
                resourceId= R.mipmap.taobao;
                break;
            case "J"://京东
                resourceId= R.mipmap.jingdong;
                break;
            case "P"://拼多多
                resourceId= R.mipmap.pinduoduo;
                break;
            default :
                resourceId= R.mipmap.taobao;
                break;
        }
        return resourceId;
    }
}
