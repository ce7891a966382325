/*
 * Binds each other-oil entry of the home list to a row of the given layout, writing one text made
 * of the oil name, a slash, a yuan sign and the price.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.OilHomeListBean;

import java.util.List;

public class OilHomeListMoreAdapter extends BaseQuickAdapter<OilHomeListBean.OilListBeanX.OilListOtherBean, BaseViewHolder> {
    public OilHomeListMoreAdapter(int layoutResId, @Nullable List<OilHomeListBean.OilListBeanX.OilListOtherBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilHomeListBean.OilListBeanX.OilListOtherBean item) {
        // A name "92#" with price "6.5" is shown as "92#/¥6.5"; both values are joined as
        // returned.
        helper.setText(R.id.tv_discount, item.getOilName() + "/¥" + item.getPriceYfq());
    }
}
