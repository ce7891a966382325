/*
 * Shows one string per cell of a horizontal table row, with a tv_line divider shown before every
 * cell except the first.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;

import java.util.List;

public class DataTitleListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DataTitleListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only the first cell hides tv_line; every other cell shows it.
        if (helper.getPosition() == 0) {
            helper.getView(R.id.tv_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_line).setVisibility(View.VISIBLE);
        }
        // The cell text is the raw string, with no formatting applied.
        helper.setText(R.id.tv_context, item);
    }
}
