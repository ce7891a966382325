/*
 * Binds group-buy goods rows. It computes the saving between the original and group prices, then
 * shows the prices, the joined count and the group size. The title is prefixed with tab
 * characters: seven, plus one for each character of the saving text. Status views are reset to a
 * default look before fight_type and opened_group_type choose the variant, and the goods image is
 * loaded through GlideUtils.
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
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.mvp.model.callbackbean.YxGroupListBean;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 拼团列表
 */
public class YxShopGroupListAdapter extends BaseQuickAdapter<MyshopHomeBean.AreaGoogsForyouListBean, BaseViewHolder> {
    public YxShopGroupListAdapter(int layoutResId, @Nullable List<MyshopHomeBean.AreaGoogsForyouListBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, MyshopHomeBean.AreaGoogsForyouListBean item) {
        // Both prices are strings parsed through Double before the subtraction. BigDecimal.valueOf
        // works from the double's shortest decimal text, so 99.9 minus 59.9 gives exactly 40.0.
        BigDecimal bd = BigDecimal.valueOf(Double.valueOf(item.getOriginal_price()))
                .subtract(BigDecimal.valueOf(Double.valueOf(item.getGroup_price())));

        //设置小数位数，第一个变量是小数位数，第二个变量是取舍方法(直接截断)
        bd = bd.setScale(2, RoundingMode.DOWN);
        // Truncation toward zero keeps two places, so 12.345 becomes 12.34 and -0.019 becomes
        // -0.01. doubleValue then drops trailing zeros, so 40.00 prints as 40.0.
        double diff = bd.doubleValue();

        // The indent grows by one tab per character of the saving's text. For example, "40.0" adds
        // four tabs to the fixed seven, eleven in all.
        String indent="";
        String diffText=""+diff;
        for(int i=0;i<diffText.length();i++){
            indent=indent+"\t";
        }
        indent="\t\t\t\t\t\t\t"+indent;

        helper
                .setText(R.id.tv_price, "¥" + item.getGroup_price())
                .setText(R.id.tv_price_reduction, "降！¥" + diff)
                .setText(R.id.tv_group_num, item.getOpened_group_num() + "人已拼 " + item.getGroup_people() + "人团")
                .setText(R.id.tv_manage, indent+item.getGoods_title())
                .setText(R.id.tv_original_price, "¥" + item.getOriginal_price());
        TextView textView = helper.getView(R.id.tv_original_price);
        // OR-ing in the strike-through flag keeps the paint's other flags, so the original price
        // is drawn crossed out.
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Visibility, background and button text go back to the default look before the switch,
        // since a recycled row may still show an ended or upcoming item; fight_type 1 keeps these
        // defaults.
        helper.getView(R.id.tv_is_start).setVisibility(View.GONE);
        helper.getView(R.id.iv_group_over).setVisibility(View.GONE);
        helper.getView(R.id.tv_now_buy).setBackgroundResource(R.drawable.common_yellow);
        helper.setText(R.id.tv_now_buy, mContext.getString(R.string.go_join_group));

//        1 已开始 2 已结束 3 即将开始
        switch (item.getFight_type()) {
            // Values outside 1 to 3 match no case and keep the defaults set just above.
            case 1:
                break;
            case 2:
                helper.getView(R.id.iv_group_over).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_now_buy).setBackgroundResource(R.drawable.greybg);
                helper.setText(R.id.tv_now_buy, "已结束");

                break;
            case 3:
                helper.getView(R.id.tv_is_start).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_now_buy, "去看看");

                break;

        }
        // The type label is made visible first because case 2 hides it. Types 1 and 3 set their
        // own text, and any other value keeps the label visible with the text it already had.
        helper.getView(R.id.tv_group_type).setVisibility(View.VISIBLE);
        switch (item.getOpened_group_type()) {
            case 1:
                helper.setText(R.id.tv_group_type, "邀新团");
                break;
            case 2:
                helper.getView(R.id.tv_group_type).setVisibility(View.GONE);
                break;
            case 3:
                helper.setText(R.id.tv_group_type, "专享团");
                break;

        }
        GlideUtils.showRoundCornerImg(mContext, item.getGoods_img(), helper.getView(R.id.iv_recommend),10);

    }


    /**
     * Places the free-shipping icon over the first character of "图 " plus the title. The icon is
     * sized 23 by 12 dp and aligned to the baseline.
     */
    private void getItemTitle(TextView item_tv_title, YxGroupListBean data) {
        SpannableString drawableSpannable = new SpannableString("图 " + data.getGoods_title());

        Drawable free_drable = mContext.getResources().getDrawable(R.mipmap.yx_free_shipping_ic);
        free_drable.setBounds(0, 0, DensityUtils.dip2px(mContext, 23), DensityUtils.dip2px(mContext, 12));
        //设置包邮图标
        ImageSpan ispan_image = new ImageSpan(free_drable, ImageSpan.ALIGN_BASELINE);
        drawableSpannable.setSpan(ispan_image, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置显示的字符串
        item_tv_title.setText("\t\t\t\t\t\t\t\t\t\t" + drawableSpannable);
    }
}
