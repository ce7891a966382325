/*
 * Binds discounted goods rows: a sold-ratio percentage shown both as text and as a progress bar,
 * the vip price, the struck-through original price, the title and the goods image. Items with free
 * shipping get the icon-prefixed title from getItemTitle.
 */
package com.torsavel.mall.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 优惠商品
 */
public class YxShopPreferentialListAdapter extends BaseQuickAdapter<MyshopHomeBean.AreaGoogsForyouListBean, BaseViewHolder> {

    public YxShopPreferentialListAdapter(int layoutResId, @Nullable List<MyshopHomeBean.AreaGoogsForyouListBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, MyshopHomeBean.AreaGoogsForyouListBean item) {
       // movePointRight(2) multiplies saleable_rate by 100, and intValue drops any fraction, so a
       // rate of 0.456 gives 45.
       int percentage= BigDecimal.valueOf(item.getSaleable_rate()).movePointRight(2).intValue();
        helper
                .setText(R.id.tv_price, "¥" + item.getVip_price())
                .setText(R.id.tv_original_price, "¥" + item.getOriginal_price())
                .setText(R.id.tv_percentage, percentage+"%")
                .setText(R.id.tv_manage,item.getGoods_title());
        TextView textView = helper.getView(R.id.tv_original_price);
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Overwrites the plain title set above only when is_shipping is 1.
        if(item.getIs_shipping()==1){
            getItemTitle(  helper.getView(R.id.tv_manage),item);
        }
        ProgressBar pb=helper.getView(R.id.progress_bar_h);
        // The same value drives the bar, measured against the ProgressBar's max. With a max of
        // 100, a value of 45 fills 45 percent.
        pb.setProgress(percentage);
        GlideUtils.showRoundCornerImg(mContext, item.getGoods_img(), helper.getView(R.id.iv_recommend),10);

    }
    /**
     * The icon span covers the placeholder first character, and the drawable gets 23 by 12 dp
     * bounds so the span has a size.
     */
    private void getItemTitle(TextView item_tv_title, MyshopHomeBean.AreaGoogsForyouListBean data){
        SpannableString drawableSpannable =new SpannableString("图 "+ data.getGoods_title());

        Drawable free_drable = mContext. getResources().getDrawable(R.mipmap.yx_free_shipping_ic);
        free_drable.setBounds(0,0, DensityUtils.dip2px(mContext,23), DensityUtils.dip2px(mContext,12));
        //设置包邮图标
        ImageSpan ispan_image = new ImageSpan(free_drable, ImageSpan.ALIGN_BASELINE);
        drawableSpannable.setSpan(ispan_image,0,1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置显示的字符串
        item_tv_title.setText(drawableSpannable);

    }
}
