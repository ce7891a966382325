/*
 * Shows a plain list of strings, writing each one into the row's tv_city_title view, with no click
 * handling of its own.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;

import java.util.List;

public class PlaneCityTitleListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PlaneCityTitleListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        helper.setText(R.id.tv_city_title, bean);
    }
}
