/*
 * Binds shop data entries into a RecyclerView: each row shows a title and a figure, and the figure
 * is coloured from the entry's colour string or a dark default. The click listener, attached once
 * per holder, reports the holder's current adapter position.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.DataCenterJDtBean;

import java.util.List;

/**
 * Highlight figures of a shop's business data (two per row): the figure, drawn in the entry's
 * business_color when it is a valid colour, over its title. A tap reports its position.
 */
public class DCShopDataListAdapter extends RecyclerView.Adapter<DCShopDataListAdapter.ViewHolder> {
    private Context mContext;
    private List<DataCenterJDtBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public DCShopDataListAdapter(Context context, List<DataCenterJDtBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Replaces the whole list and redraws; null shows no rows.
     */
    public void setmList(List<DataCenterJDtBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dc_shop_data, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION, returned while the holder is being removed or before it is laid
                // out, is skipped so the listener never gets -1.
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataCenterJDtBean item = mList.get(position);
        holder.tv_business_title.setText(item.getBusiness_title());
        holder.tv_business_data.setText(item.getBusiness_data());
        // 0xFF333333 is opaque dark grey in ARGB, used when the colour string is absent or
        // unreadable.
        int color = 0xFF333333;
        if (!TextUtils.isEmpty(item.getBusiness_color())) {
            try {
                // parseColor accepts forms like "#RRGGBB" and "#AARRGGBB": "#FF0000" gives opaque
                // red, while an unparsable string throws and leaves the default.
                color = Color.parseColor(item.getBusiness_color());
            } catch (IllegalArgumentException ignored) {
                // Not a colour string: keep the default text colour.
            }
        }
        // Set on every bind, default included, so a recycled holder never keeps the previous row's
        // colour.
        holder.tv_business_data.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no items, so onBindViewHolder is not reached.
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_business_title;
        TextView tv_business_data;

        ViewHolder(View itemView) {
            super(itemView);
            tv_business_title = itemView.findViewById(R.id.tv_business_title);
            tv_business_data = itemView.findViewById(R.id.tv_business_data);
        }
    }
}
