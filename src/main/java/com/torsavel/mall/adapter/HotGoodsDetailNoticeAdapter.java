/*
 * Writes each string into its row's city title; nothing else is bound.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;

import java.util.List;

public class HotGoodsDetailNoticeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotGoodsDetailNoticeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_city_title,item);//城市名字

    }
}
