/*
 * Binds one order record into a row of a BaseQuickAdapter list. convert fills the goods image,
 * name, amounts and dates, then picks which of two layout sections to show and styles a status tag
 * from the order type. Rows are recycled, so every conditional view is first reset to hidden and
 * then shown again per item; no state carries over from the previous record. Two private helpers
 * build a title with a leading platform icon, mapping a one-letter platform code to a drawable.
 */
package com.torsavel.mall.adapter;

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
import com.torsavel.mall.mvp.model.callbackbean.MyOrderBean;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

import mtopsdk.common.util.StringUtils;

public class MyCpsOrderAdapter extends BaseQuickAdapter<MyOrderBean, BaseViewHolder> {

    /**
     * The layout passed here must contain every view id that convert looks up, because each lookup
     * runs on every bind.
     */
    public MyCpsOrderAdapter(int layoutResId, @Nullable List<MyOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean item) {
        helper.setText(R.id.tv_goods_name, "----");
        // The goods image is loaded through GlideUtils with a corner radius of 7.
        GlideUtils.showRoundCornerImg(mContext, item.getGoods_img_url(), helper.getView(R.id.img_goods_img_url), 7);
        // The own-order views and the fan-order views are both filled from the same fields: pay
        // date for creation and predict date for settlement. Whichever section the branch below
        // reveals therefore already holds current text.
        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_order_id, "\u8ba2\u5355\u5355\u53f7:" + item.getOrder_id())
                .setText(R.id.tv_predict_amount, "\u9884\u8ba1\u6536\u5165\u00a5" + item.getPredict_amount())
                .setText(R.id.tv_over_data, "\u7ed3\u7b97\u65f6\u95f4:" + item.getPredict_data())
                .setText(R.id.tv_new_data, "\u521b\u5efa\u65f6\u95f4:" + item.getPay_data())
                .setText(R.id.tv_predict_data, "\u9884\u8ba1\u5230\u8d26:" + item.getPredict_data())
                .setText(R.id.tv_new_data_fans, "\u521b\u5efa\u65f6\u95f4:" + item.getPay_data())
                .setText(R.id.tv_over_data_fans, "\u7ed3\u7b97\u65f6\u95f4:" + item.getPredict_data())
                .setText(R.id.tv_pay_amount, "\u00a5" + item.getPay_amount());
        // The settlement and predicted-arrival lines are hidden when StringUtils reports the
        // predict date empty, so a row never shows a label prefix with no date after it.
        helper.getView(R.id.tv_predict_data).setVisibility(StringUtils.isEmpty(item.getPredict_data()) ? View.GONE : View.VISIBLE);//设置预计到账不可见
        helper.getView(R.id.tv_over_data_fans).setVisibility(StringUtils.isEmpty(item.getPredict_data()) ? View.GONE : View.VISIBLE);//设置结算时间
        helper.getView(R.id.tv_over_data).setVisibility(StringUtils.isEmpty(item.getPredict_data()) ? View.GONE : View.VISIBLE);//设置结算时间不可见
        helper.getView(R.id.tv_predict_data).setVisibility(StringUtils.isEmpty(item.getPredict_data()) ? View.GONE : View.VISIBLE);//设置预计到账不可见

        // Both sections and their tags are hidden first, because a recycled row may still show the
        // section chosen for its previous item.
        helper.getView(R.id.ll_fans_order).setVisibility(View.GONE);//设置粉丝订单隐藏
        helper.getView(R.id.ll_my_order).setVisibility(View.GONE);//设置我的订单隐藏
        helper.getView(R.id.tv_order_id).setVisibility(View.GONE);//设置订单隐藏
        helper.getView(R.id.tv_type).setVisibility(View.GONE);//设置订单图标隐藏
        helper.getView(R.id.tv_fans_order).setVisibility(View.GONE);//设置粉丝图标隐藏
        // A non-empty order id marks the row as an own order. An empty id shows the fan-order
        // section instead; for example, id "" reveals only ll_fans_order and tv_fans_order.
        if (!StringUtils.isEmpty(item.getOrder_id())) {
            helper.getView(R.id.ll_my_order).setVisibility(View.VISIBLE);//设置我的订单显示
            helper.getView(R.id.tv_order_id).setVisibility(View.VISIBLE);//设置订单显示
            helper.getView(R.id.tv_type).setVisibility(View.VISIBLE);//设置订单图标可见

        } else {
            helper.getView(R.id.ll_fans_order).setVisibility(View.VISIBLE);//设置粉丝订单显示
            helper.getView(R.id.tv_fans_order).setVisibility(View.VISIBLE);//设置粉丝图标可见
        }
        TextView textView = helper.getView(R.id.tv_order_state);
        // Types 2 and 3 get red text on a red frame, each with its own label. Type 4 gets white
        // text on a grey background. Any other value, 0 or 1 included, takes the orange default.
        switch (item.getOrder_type()) {
            case 2:
                textView.setText("\u5df2\u4ed8\u6b3e");
                textView.setTextColor(mContext.getResources().getColor(R.color.color_D8201D));
                textView.setBackgroundResource(R.drawable.transparent_frame_red_bg);
                break;
            case 3:
                textView.setText("\u5df2\u786e\u8ba4\u6536\u8d27");
                textView.setTextColor(mContext.getResources().getColor(R.color.color_D8201D));
                textView.setBackgroundResource(R.drawable.transparent_frame_red_bg);
                break;
            case 4:
                textView.setText("\u5df2\u5931\u6548");
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackgroundResource(R.drawable.greybg);
                break;
            default:
                textView.setText("\u7ef4\u6743\u4e2d");
                textView.setTextColor(mContext.getResources().getColor(R.color.color_FC7C17));
                textView.setBackgroundResource(R.drawable.transparent_frame_orange_bg);
                break;
        }

    }


    /**
     * Builds a title whose first character is a placeholder replaced by a 12dp platform icon. The
     * span covers only index 0 to 1, and the space after the placeholder separates icon and title.
     * The bounds start at y=1, which shifts the icon down one pixel against the baseline.
     */
    private void getItemTitle(TextView tv_title, String title, String type) {
        SpannableString spannableString = new SpannableString("\u56fe " + title);
        Drawable drawable = mContext.getResources().getDrawable(getIcon(type));
        drawable.setBounds(0, 1, DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12));
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_title.setText(spannableString);
    }

    /**
     * Maps a one-letter platform code to an icon resource. C, B, J and P each have their own icon,
     * and any other letter falls back to the C icon. A null code throws NullPointerException from
     * the string switch.
     */
    private int getIcon(String plat_form) {
        int icon = 0;
        switch (plat_form) {
            case "C":
                icon = R.mipmap.taobao;
                break;
            case "B":
                icon = R.mipmap.tianmao;
                break;
            case "J":
                icon = R.mipmap.jingdong;

                break;
            case "P":
                icon = R.mipmap.pinduoduo;
                break;
            default:
                icon = R.mipmap.taobao;
                break;
        }
        return icon;
    }
}
