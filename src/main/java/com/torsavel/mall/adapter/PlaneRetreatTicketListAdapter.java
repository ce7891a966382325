/*
 * Lists refund fee time points and only binds each row's divider, hiding it on the last row so
 * separators appear only between entries.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.PlaneRetreatTicketApplyBean;

import java.util.List;

public class PlaneRetreatTicketListAdapter extends BaseQuickAdapter<PlaneRetreatTicketApplyBean.RefundRuleInfoBean.TimePointChargesBean, BaseViewHolder> {
    int count;

    public PlaneRetreatTicketListAdapter(int layoutResId, @Nullable List<PlaneRetreatTicketApplyBean.RefundRuleInfoBean.TimePointChargesBean> data) {
        super(layoutResId, data);
        // count is fixed at construction from the list size, so data must not be null here and
        // later changes to the list do not update it.
        count = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaneRetreatTicketApplyBean.RefundRuleInfoBean.TimePointChargesBean bean) {
        int position = helper.getPosition();
        // With 3 entries, positions 0 and 1 show the line and position 2 hides it.
        helper.getView(R.id.tv_line).setVisibility(position + 1 == count ? View.GONE : View.VISIBLE);
    }
}
