/*
 * Binds each seckill area goods item to one list row. convert fills the price, title, seller and
 * reward texts, then adds a free-shipping icon in front of the title when the item is flagged for
 * it. It also shows the price less use_integral and loads the goods image. The row views are
 * recycled, so every bind sets each view again from the current item.
 */
package com.torsavel.mall.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.YxSeckillListBean;
import com.torsavel.mall.mvp.model.callbackbean.YxSeckillListBean.AreaGoodsListBean;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

import mtopsdk.common.util.StringUtils;

public class YxShopSeckillListAdapter extends BaseQuickAdapter<YxSeckillListBean.AreaGoodsListBean, BaseViewHolder> {


    public YxShopSeckillListAdapter(int layoutResId, @Nullable List<YxSeckillListBean.AreaGoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaGoodsListBean item) {
        // tv_manage always gets the plain title first. A recycled row that showed a shipping icon
        // for an earlier item is reset here when the current item has no shipping flag.
        helper.setText(R.id.tv_price, "¥" + item.getVip_price())
                .setText(R.id.tv_original_price, "¥" + item.getOriginal_price())
                .setText(R.id.tv_manage, item.getGoods_title())
                .setText(R.id.tv_itemsale, "¥" + item.getConsume_reward())
                .setText(R.id.tv_shop_name, item.getSeller_title())
                .setText(R.id.tv_use_integral, "下单最高可获赠" + item.getUse_integral() + "积分");
        TextView originalPrice = helper.getView(R.id.tv_original_price);
        // Draws the original price with a strike-through, keeping the paint's other flags.
        originalPrice.getPaint().setFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Only an is_shipping value of exactly 1 replaces the plain title with the icon version.
        if (item.getIs_shipping() == 1) {
            TextView TxManage = helper.getView(R.id.tv_manage);
            getItemTitle(TxManage, item);
        }
        // Both strings must parse as numbers, or Double.valueOf throws. For example, vip_price
        // "99" and use_integral "10" show "¥89.00".
        if (!StringUtils.isEmpty(item.getUse_integral())) {
            helper.setText(R.id.tv_integral_price, "¥" + String.format(Locale.US, "%.2f", Double.valueOf(item.getVip_price()) - Double.valueOf(item.getUse_integral())));
        } else {
            helper.setText(R.id.tv_integral_price, "¥" + item.getVip_price());
        }
        // The image loads into iv_recommend through GlideUtils, with 10 passed as its round-corner
        // argument.
        GlideUtils.showRoundCornerImg(mContext, item.getGoods_img(), helper.getView(R.id.iv_recommend), 10);
    }

    /**
     * Builds the title as "图 " followed by the goods title. An ImageSpan covers index 0 to 1, so
     * the placeholder character is drawn as the free-shipping drawable, sized 23 by 12 dp through
     * dip2px. The space keeps a gap before the text.
     */
    private void getItemTitle(TextView title, AreaGoodsListBean item) {
        //包邮
        SpannableString pack = new SpannableString("图 "+item.getGoods_title());
        Drawable packDrawable = mContext.getResources().getDrawable(R.mipmap.yx_free_shipping_ic);
        packDrawable.setBounds(0, 0, DensityUtils.dip2px(mContext,23), DensityUtils.dip2px(mContext,12));
        ImageSpan packspan = new ImageSpan(packDrawable, ImageSpan.ALIGN_BASELINE);
        pack.setSpan(packspan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        title.setText(pack);
    }
}
