/*
 * Binds category title rows, switching each row's style on the item's selection flag. Both
 * branches set the text color, background, typeface, size and marker visibility, so a recycled
 * holder never keeps the previous row's look.
 */
package com.torsavel.mall.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.commonbean.ClassifyTitle;

import java.util.List;

public class ClassifyTitleListAdapter extends BaseQuickAdapter<ClassifyTitle, BaseViewHolder> {
    public ClassifyTitleListAdapter(int layoutResId,
            @Nullable List<ClassifyTitle> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyTitle item) {
        //分类的title
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tvTitle=helper.getView(R.id.tv_title);
        System.out.println("dayin=="+item.getIsSelected());
        //判断选中状态
        if (item.getIsSelected()==1){
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_1F1F1F));
            tvTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            //将字体设置为默认粗体
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            //设置字号
            tvTitle.setTextSize(14);
            helper.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
        }else{
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_494949));
            tvTitle.setBackgroundColor(mContext.getResources().getColor(R.color.common_bg));
            //将字体设置为默认常规字体
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            //设置字号
            tvTitle.setTextSize(14);
            helper.getView(R.id.iv_selected).setVisibility(View.GONE);
        }
    }
}
