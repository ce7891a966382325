/*
 * Lists TimeRobberyBean items of two types: type 1 uses the plain layout and type 2 the
 * advertising layout, chosen by each bean's item type. Both types bind the same way, with a
 * round-cornered picture and the title, so both layouts must contain iv_itempic and tv_itemtitle.
 * getItemTitle, together with getIcon, builds a title led by a shop-type icon.
 */
package com.torsavel.mall.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

public class IndexForYouAdapter extends BaseMultiItemQuickAdapter<JXuanCallbackBean.TimeRobberyBean, BaseViewHolder> {


    public IndexForYouAdapter(@Nullable List<JXuanCallbackBean.TimeRobberyBean> data) {
        super(data);
        // Types other than 1 and 2 have no layout registered here.
        addItemType(1, R.layout.layout_item_index_foryou);
        addItemType(2, R.layout.layout_item_index_foryou_advertising);
    }

    @Override
    protected void convert(BaseViewHolder helper, final JXuanCallbackBean.TimeRobberyBean item) {
        // The returned type is not used, because the base adapter has already chosen the layout.
        item.getItemType();
        GlideUtils.showRoundCornerImg(mContext, item.getItempic(), helper.getView(R.id.iv_itempic), 7);
        helper.setText(R.id.tv_itemtitle, item.getItemtitle());
    }

    private void getItemTitle(TextView title, JXuanCallbackBean.TimeRobberyBean item) {
        // The first character of the prefix is later covered by the icon span, followed by a space
        // and the title.
        SpannableString spannableString = new SpannableString("图 " + item.getItemtitle());
        Drawable drawable = mContext.getResources().getDrawable(getIcon(item.getShoptype()));//采用资源文件中的图片定义
        drawable.setBounds(0, 1, DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12));//对图片边界进行设置
        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        title.setText(spannableString);

    }


    /**
     * "V" gets its own icon, and unknown codes fall back to the default. A null code throws
     * NullPointerException in the string switch.
     */
    private int getIcon(String shoptype) {
        switch (shoptype) {
            case "B":
                return R.mipmap.tianmao;

            case "C":
                return R.mipmap.taobao;
            case "P":
                return R.mipmap.pinduoduo;

            case "J":
                return R.mipmap.jingdong;
            case "V":
                return R.mipmap.weipinhui;
            default:
                return R.mipmap.taobao;

        }
    }
}
