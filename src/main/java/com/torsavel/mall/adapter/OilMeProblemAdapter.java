/*
 * Binds each problem entry to a row of the supplied layout and fills only the title view; the list
 * and layout id from the constructor go straight to BaseQuickAdapter, which inflates the rows.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.OilProblemBean;

import java.util.List;

public class OilMeProblemAdapter extends BaseQuickAdapter<OilProblemBean, BaseViewHolder> {
    public OilMeProblemAdapter(int layoutResId, @Nullable List<OilProblemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilProblemBean item) {
        helper.setText(R.id.tv_problem_title, item.getProblem_tite());
    }
}
