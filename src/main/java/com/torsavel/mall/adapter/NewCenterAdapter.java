/*
 * Fills a RecyclerView with exactly three rows inflated from the news-center item layout. No data
 * is bound, so each row shows only what the layout itself contains. The context given to the
 * constructor is used for inflating.
 */
package com.torsavel.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.torsavel.mall.R;

/**
 * 邮流消息adapter
 */

public class NewCenterAdapter extends RecyclerView.Adapter<NewCenterAdapter.ViewHolder> {

    private Context mContext;

    public NewCenterAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_newscenter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // This fixed count does not depend on any data; changing the number of rows means changing
        // this value.
        return 3;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            // The holder declares no bound fields, so this bind assigns nothing.
            ButterKnife.bind(this, itemView);
        }
    }
}
