/*
 * Shows withdrawal records as RecyclerView rows. Each row is inflated from the withdrawals layout
 * and filled with a fixed title plus the amount and creation date of the WithDrawLogNote at its
 * position. Rows have no click handling. setmList replaces the backing list and redraws all rows.
 */
package com.torsavel.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.WithDrawLogNote;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的共享店提现记录
 */

public class MyShopWithdrawalsRecordAdapter extends RecyclerView.Adapter<MyShopWithdrawalsRecordAdapter.ViewHolder> {
    private Context mContext;
    private List<WithDrawLogNote> mList = new ArrayList<>();

    public List<WithDrawLogNote> getmList() {
        return mList;
    }

    /**
     * Keeps the given reference as it is and signals a full data change, so all visible rows
     * rebind.
     */
    public void setmList(List<WithDrawLogNote> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public MyShopWithdrawalsRecordAdapter(Context mContext, List<WithDrawLogNote> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.myshop_items_withdrawals, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every record shows the same fixed title; only amount and date vary per row.
        holder.tv_title.setText("提现到支付宝");
        // Amount and date are displayed as the getters return them, with no prefix or formatting
        // added.
        holder.tv_amount.setText(mList.get(position).getAmount());
        holder.tv_time.setText(mList.get(position).getCreate_date());
    }

    @Override
    public int getItemCount() {
        // Counts whatever list is current, so the constructor's list must be non-null.
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_amount)
        TextView tv_amount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
