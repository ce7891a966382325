/*
 * Serves the promotion rows to a ListView: getView inflates or reuses a row and fills its three
 * text views from the bean at that position.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.DCPromoteListCBackBean;

import java.util.List;

/**
 * Rows of the promotion earnings list: title and date on the left, the amount on the right.
 */
public class DCPromoteListAdapter extends BaseAdapter {
    private Context mContext;
    private List<DCPromoteListCBackBean> mList;

    public DCPromoteListAdapter(Context context, List<DCPromoteListCBackBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setmList(List<DCPromoteListCBackBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView gets no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; the lines below reset all three texts, so no
        // value from an earlier row can remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dc_promote_list, parent, false);
        }
        // The amount is shown exactly as the bean holds it, with no currency sign added.
        DCPromoteListCBackBean item = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_promote_title)).setText(item.getPromote_title());
        ((TextView) convertView.findViewById(R.id.tv_promote_date)).setText(item.getDate());
        ((TextView) convertView.findViewById(R.id.tv_promote_amount)).setText(item.getPromote_amount());
        return convertView;
    }
}
