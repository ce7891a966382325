/*
 * Adapter for NewsListsBean rows that binds no data, so each row shows its layout exactly as
 * inflated.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.mvp.model.callbackbean.NewsListsBean;

import java.util.List;

public class CustomerServiceListsAdapter extends BaseQuickAdapter<NewsListsBean, BaseViewHolder> {
    public CustomerServiceListsAdapter(int layoutResId, @Nullable List<NewsListsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Left empty: no view in the row is updated from item.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewsListsBean item) {
    }
}
