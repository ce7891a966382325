/*
 * Binds a list of SchoolHomeBean.AreaArticleListBean items into BaseQuickAdapter rows built from
 * the given layout, but shows none of the item's data in them.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.SchoolHomeBean;

import java.util.List;

public class ShopProfitListAdapter extends BaseQuickAdapter<SchoolHomeBean.AreaArticleListBean, BaseViewHolder> {


    public ShopProfitListAdapter(int layoutResId, @Nullable List<SchoolHomeBean.AreaArticleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolHomeBean.AreaArticleListBean item) {
        // Clicks on tv_go_withdraw go to the adapter's item-child click listener rather than its
        // row click listener.
        helper.addOnClickListener(R.id.tv_go_withdraw);
    }


}
