/*
 * Supplies cells for a BaseAdapter-backed grid, reusing a recycled view when one is passed in and
 * setting its text to the entry's icon name. The list is raw, and getView casts each entry to
 * JXuanCallbackBean.AeraIcon.
 */
package com.torsavel.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;

import java.util.List;

/**
 * Cells of one page of the home icon grid (DynamicSoreView), showing each icon's name. The list
 * holds JXuanCallbackBean.AeraIcon entries; clicks are handled by the grid's item listener.
 */
public class SortButtonAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Raw type: any object can be stored, but getView throws ClassCastException on an entry that
     * is not an AeraIcon.
     */
    private List mList;

    public SortButtonAdapter(Context context, List list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow positions rather than entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled view is given; the TextView is looked up again on
            // every call.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sort_button, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_sort_name);
        name.setText(((JXuanCallbackBean.AeraIcon) mList.get(position)).getIcon_name());
        return convertView;
    }
}
