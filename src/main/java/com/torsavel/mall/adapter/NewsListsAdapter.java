/*
 * Renders one message row per NewsListsBean: title, time and content, a new marker and a pinned
 * marker each shown only when its flag equals 1, and a pin button whose label follows the pinned
 * flag. Delete and pin are registered as child clicks, which BaseQuickAdapter reports through its
 * item-child click listener rather than the row click.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.NewsListsBean;

import java.util.List;

public class NewsListsAdapter extends BaseQuickAdapter<NewsListsBean, BaseViewHolder> {
    public NewsListsAdapter(int layoutResId, @Nullable List<NewsListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListsBean item) {
        helper.setText(R.id.tv_news_name,item.getMessages_title())
                .setText(R.id.tv_time,item.getCreate_date())
                .addOnClickListener(R.id.btn_delete)//删除
                .addOnClickListener(R.id.btn_top)//置顶
                .setText(R.id.tv_news_count,item.getMessages_content());

        helper.getView(R.id.iv_isnew).setVisibility(item.getIs_new()==1?View.VISIBLE:View.GONE);//是否显示新消息标签
        helper.getView(R.id.iv_istop).setVisibility(item.getIs_top()==1?View.VISIBLE:View.GONE);//是否显示置顶标签
        // Any is_top other than 1 counts as unpinned, so both 0 and 2 show the pin label.
        helper.setText(R.id.btn_top,item.getIs_top()==1?"取消置顶":"置顶");//置顶按钮文字
    }
}
