/*
 * Fills one row per city entry with its name in tv_city_name; the layout id and data list go
 * straight to BaseQuickAdapter, and the binding matches PlaneCityAdapter line for line.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.DataListBean;

import java.util.List;

public class PlaneCityHotListAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public PlaneCityHotListAdapter(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tv_city_name, item.getCity_name());
    }
}
