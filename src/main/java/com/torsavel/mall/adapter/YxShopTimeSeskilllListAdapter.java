/*
 * Binds each timed seckill goods item to a list row. convert turns saleable_rate into a whole
 * percentage and uses it both as the label text and as the progress bar value. It sets the price
 * texts and adds the free-shipping icon on the title when flagged. It also switches the buy
 * button's text and background by seckill status.
 */
package com.torsavel.mall.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.YxTimeSeckillListBean;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideUtils;

import java.math.BigDecimal;
import java.util.List;

public class YxShopTimeSeskilllListAdapter extends BaseQuickAdapter<YxTimeSeckillListBean, BaseViewHolder> {


    public YxShopTimeSeskilllListAdapter(int layoutResId, @Nullable List<YxTimeSeckillListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YxTimeSeckillListBean item) {
        // The rate goes through its string form into BigDecimal, so a value printed as 0.29
        // becomes exactly 29 rather than a binary-rounded 28. movePointRight(2) scales it to a
        // percent, and intValue truncates, so 0.456 gives 45.
        int saleable_rate = new BigDecimal(String.valueOf(item.getSaleable_rate())).movePointRight(2).intValue();
        helper.setText(R.id.tv_price, "限时价¥" + item.getVip_price())
                .setText(R.id.tv_original_price, "¥" + item.getOriginal_price())
                .setText(R.id.tv_percentage, saleable_rate + "%")
                .setText(R.id.tv_manage, item.getGoods_title());
        TextView originalPrice = helper.getView(R.id.tv_original_price);
        // Sets the strike-through flag on top of the paint's other flags.
        originalPrice.getPaint().setFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (item.getIs_shipping() == 1) {
            TextView TxManage = helper.getView(R.id.tv_manage);
            getItemTitle(TxManage, item);
        }
        // Status 0 shows a grey "未开抢" button and 1 a yellow "已开抢" one. Any other status leaves the
        // text and background as set by the layout or by an earlier bind of this recycled row.
        if (item.getSeckill_status() == 0) {
            helper.setText(R.id.tv_now_buy, "未开抢");
            helper.setBackgroundRes(R.id.tv_now_buy, R.drawable.greybg);
        } else if (item.getSeckill_status() == 1) {
            helper.setText(R.id.tv_now_buy, "已开抢");
            helper.setBackgroundRes(R.id.tv_now_buy, R.drawable.common_yellow);
        }
        ProgressBar progressBar = helper.getView(R.id.progress_bar_h);
        // Uses the same truncated percentage shown in tv_percentage.
        progressBar.setProgress(saleable_rate);
        GlideUtils.showRoundCornerImg(mContext, item.getGoods_img(), helper.getView(R.id.iv_recommend), 10);
    }

    /**
     * Prefixes the title with a placeholder character, then draws it as a 23 by 12 dp
     * free-shipping ImageSpan over index 0 to 1.
     */
    private void getItemTitle(TextView title, YxTimeSeckillListBean item) {
        //包邮
        SpannableString pack = new SpannableString("图 "+item.getGoods_title());
        Drawable packDrawable = mContext.getResources().getDrawable(R.mipmap.yx_free_shipping_ic);
        packDrawable.setBounds(0, 0, DensityUtils.dip2px(mContext,23), DensityUtils.dip2px(mContext,12));
        ImageSpan packspan = new ImageSpan(packDrawable, ImageSpan.ALIGN_BASELINE);
        pack.setSpan(packspan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        title.setText(pack);
    }
}
