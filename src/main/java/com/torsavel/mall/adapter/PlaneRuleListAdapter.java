/*
 * Lists rule entries, each made of a title and a body that arrives as HTML markup.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.PlaneBKBean;

import java.util.List;

public class PlaneRuleListAdapter extends BaseQuickAdapter<PlaneBKBean.TgqShowDataBean.AudltBean, BaseViewHolder> {

    public PlaneRuleListAdapter(int layoutResId, @Nullable List<PlaneBKBean.TgqShowDataBean.AudltBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaneBKBean.TgqShowDataBean.AudltBean bean) {
        helper.setText(R.id.tv_title, bean.getTitle());
        // Html.fromHtml turns the markup into styled text, so tags in the data show as formatting
        // and not as literal characters.
        helper.setText(R.id.tv_data, Html.fromHtml(bean.getData()));
    }
}
