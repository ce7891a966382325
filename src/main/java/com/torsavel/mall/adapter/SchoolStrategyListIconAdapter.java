/*
 * Shows a list of strategy icons by loading each item's strategy image URL into the row's
 * iv_recommend through GlideUtils; the rows set no text and no click handling.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.StrategyBean;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

public class SchoolStrategyListIconAdapter extends BaseQuickAdapter<StrategyBean.StrategyIconListBean, BaseViewHolder> {
    public SchoolStrategyListIconAdapter(int layoutResId, @Nullable List<StrategyBean.StrategyIconListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StrategyBean.StrategyIconListBean item) {
        GlideUtils.showImg(mContext, item.getStrategy_img(), helper.getView(R.id.iv_recommend));
    }
}
