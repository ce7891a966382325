/*
 * Shows strategy icons, loading each item's image URL into the row's iv_recommend view through
 * GlideUtils; rows carry no text or click targets.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.StrategyBean;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

//精品推荐
public class PrivilegeIconListAdapter extends BaseQuickAdapter<StrategyBean.StrategyIconListBean, BaseViewHolder> {

    public PrivilegeIconListAdapter(int layoutResId, @Nullable List<StrategyBean.StrategyIconListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StrategyBean.StrategyIconListBean bean) {

        GlideUtils.showImg(mContext, bean.getStrategy_img(), helper.getView(R.id.iv_recommend));

    }
}
