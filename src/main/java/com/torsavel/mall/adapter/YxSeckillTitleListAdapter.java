/*
 * Binds each seckill time-slot tab to one title view that shows the bean's date string and start
 * status on two lines. The view is styled by selection: isSelected 1 gets white bold text at size
 * 15, and any other value gets the F3ADAB color at normal size 12. Clicks on the title are
 * registered as child clicks for the hosting screen.
 */
package com.torsavel.mall.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.YxTimeSeckillTabListBean;

import java.util.List;

/**
 * 秒杀时段标题
 */
public class YxSeckillTitleListAdapter extends BaseQuickAdapter<YxTimeSeckillTabListBean, BaseViewHolder> {

    public YxSeckillTitleListAdapter(int layoutResId, @Nullable List<YxTimeSeckillTabListBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, YxTimeSeckillTabListBean item) {
        helper
                .setText(R.id.tv_title,item.getDate_str()+"\n"+item.getStart_status())
                .addOnClickListener(R.id.tv_title);

        TextView textView = helper.getView(R.id.tv_title);
        // Both branches set color, typeface and size, so a recycled view never keeps the previous
        // tab's selected style.
        if(item.getIsSelected()==1){
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextSize(15);
        }else{
            textView.setTextColor(mContext.getResources().getColor(R.color.color_F3ADAB));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextSize(12);
        }

    }
}
