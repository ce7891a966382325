/*
 * Shows income records in a RecyclerView, one inflated row per record with a title, a
 * plus-prefixed amount, a formatted create time and a settled marker. The list is held by
 * reference: getmList returns the same list object, and setmList swaps it and redraws every row.
 * Each holder finds its views through ButterKnife when it is created, and onBindViewHolder then
 * fills them from the record at that position.
 */
package com.torsavel.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.OpincomeListBean;
import com.torsavel.mall.utils.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class OpincomeListAdapter extends RecyclerView.Adapter<OpincomeListAdapter.ViewHolder> {

    private List<OpincomeListBean> mList = new ArrayList<>();
    private Context mContext;

    public OpincomeListAdapter(Context mContext, List<OpincomeListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public List<OpincomeListBean> getmList() {
        return mList;
    }

    public void setmList(List<OpincomeListBean> mList) {
        this.mList = mList;
        // A full refresh is needed because the whole list may differ; without it, visible rows
        // would keep showing the old records.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_opincomelist, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        if (mList.size() != 0) {
            viewHolder.tv_item_title.setText(mList.get(position).getItem_title());
            // An income amount of 12.5 is shown as "+12.5".
            viewHolder.tv_income_amount.setText("+" + mList.get(position).getIncome_amount());
            try {
                // If the create time fails to parse, the stack trace is printed and the time text
                // is cleared.
                viewHolder.tv_create_time.setText(DateUtil.dateMH(mList.get(position).getTk_create_time()) + "");
            } catch (ParseException e) {
                viewHolder.tv_create_time.setText("");
                e.printStackTrace();
            }
            // Reset to GONE first because holders are recycled; otherwise a row that once showed
            // the settled marker would keep it for records with another status. Only status 3
            // shows the marker.
            viewHolder.fl_settled.setVisibility(View.GONE);
            if (mList.get(position).getTk_status() == 3) {
                viewHolder.fl_settled.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_title)
        TextView tv_item_title;
        @BindView(R.id.tv_income_amount)
        TextView tv_income_amount;
        @BindView(R.id.tv_create_time)
        TextView tv_create_time;
        @BindView(R.id.fl_settled)
        FrameLayout fl_settled;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
