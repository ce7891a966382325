/*
 * Lists search keyword strings as rows and forwards row taps, with the row's position, to an
 * OnItemClickListener. onBindViewHolder stores the position in the row's tag and onClick reads it
 * back.
 */
package com.torsavel.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsavel.mall.R;

import java.util.List;

/**
 * Keyword suggestions under the mall search box, one line each. A tap reports its position.
 */
public class YSearchKeywordAdapter extends RecyclerView.Adapter<YSearchKeywordAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<String> mList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is kept by reference; the caller fills it and notifies.
     */
    public YSearchKeywordAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_keyword, parent, false);
        // The adapter itself handles every row's click.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null keyword in the list shows as empty text.
        holder.tv_keyword.setText(mList.get(position));
        // Rewritten on every bind because recycled rows change position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // No rows while no list is given.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Unboxes the Integer tag; a tap with no listener set is dropped.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_keyword;

        ViewHolder(View itemView) {
            super(itemView);
            tv_keyword = itemView.findViewById(R.id.tv_keyword);
        }
    }
}
