/*
 * Fills BaseQuickAdapter rows from TimeRobberyBean goods the same way for each item. convert
 * writes the labelled price, sales, coupon, shop and earnings texts, loads the picture, hides the
 * numeric views whose value is not positive, and strikes through the original price. getItemTitle
 * puts an icon before the title, and getIcon chooses that icon from the item's shop type.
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

public class TaobaoGoodsListAdapter extends BaseQuickAdapter<JXuanCallbackBean.TimeRobberyBean, BaseViewHolder> {


    public TaobaoGoodsListAdapter(int layoutResId, @Nullable List<JXuanCallbackBean.TimeRobberyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JXuanCallbackBean.TimeRobberyBean item) {
        // The title is built first, and its icon depends on getShoptype through getIcon.
        getItemTitle(helper.getView(R.id.tv_itemtitle), item);
        GlideUtils.showWaterfallPicasso(mContext, item.getItempic(), helper.getView(R.id.iv_itempic));
        // Example: itemendprice "19.9" gives "¥19.9劵后", itemsale "300" gives "300人已购", tkmoney
        // "1.5" gives "赚1.5".
        helper.setText(R.id.tv_itemendprice, "¥" + item.getItemendprice()+"劵后")
                .setText(R.id.tv_itemprice, "原价¥"+item.getItemprice())
                .setText(R.id.tv_itemsale, item.getItemsale() + "人已购")
                .setText(R.id.tv_couponmoney, item.getCouponmoney() + "元劵")
                .setText(R.id.tv_shop_name, item.getShopname())
                .addOnClickListener(R.id.iv_pin_search)
                .setText(R.id.tv_tkmoney, "赚" + item.getTkmoney());


        helper.getView(R.id.tv_couponmoney).setVisibility(Double.valueOf(item.getCouponmoney()) > 0 ? View.VISIBLE : View.GONE);
        // Sales text such as "2万+" loses "万" and "+" and parses as 2, so the view is shown.
        // Non-numeric text throws NumberFormatException.
        helper.getView(R.id.tv_itemsale).setVisibility(Double.valueOf(item.getItemsale().replace("万", "").replace("+", "")) > 0 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_tkmoney).setVisibility(Double.valueOf(item.getTkmoney()) > 0 ? View.VISIBLE : View.GONE);
        //原价
        TextView originalPrice = helper.getView(R.id.tv_itemprice);
        // Setting the flag again on each bind does no harm because OR adds nothing if it is
        // already set.
        originalPrice.getPaint().setFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }


    //设置商品标题
    private void getItemTitle(TextView title, JXuanCallbackBean.TimeRobberyBean item) {
        // Index 0 ("图") is later drawn as the shop icon, with the item title after the space.
        SpannableString spannableString = new SpannableString("图 " + item.getItemtitle());
        // The drawable resource id comes from getIcon, so an unexpected shop type still yields a
        // valid icon.
        Drawable d = mContext.getResources().getDrawable(getIcon(item.getShoptype()));
        // The one-pixel top offset moves the icon down a little to line it up with the baseline
        // text.
        d.setBounds(0, 1, DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12));  //设置图片的边界（left,top,right,bottom）
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        title.setText(spannableString);
    }

    /**
     * "B" maps to the tianmao icon, and "C" and every other value map to the taobao icon. A null
     * type makes the String switch throw NullPointerException.
     */
    private int getIcon(String type) {
        int icon = 0;
        switch (type) {
            case "B":
                icon = R.mipmap.tianmao;
                break;
            case "C":
                icon = R.mipmap.taobao;
                break;
            default:
                icon = R.mipmap.taobao;
                break;
        }
        return icon;
    }
}
