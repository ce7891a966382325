/*
 * Builds rows for article beans without showing any of the item's data. Each bind only registers
 * tv_go_withdraw as a child click view, so taps on it reach the child-click listener the owner
 * sets on this adapter.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.SchoolHomeBean;

import java.util.List;

public class ShopGroupProfitListAdapter extends BaseQuickAdapter<SchoolHomeBean.AreaArticleListBean, BaseViewHolder> {
    public ShopGroupProfitListAdapter(int layoutResId, @Nullable List<SchoolHomeBean.AreaArticleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SchoolHomeBean.AreaArticleListBean item) {
        helper.addOnClickListener(R.id.tv_go_withdraw);
    }
}
