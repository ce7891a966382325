/*
 * Binds a list of MyshopAddressCityBean entries to rows showing each entry's name, and forwards
 * row taps to an OnItemClickListener. Each row view carries its bound position as a tag, which
 * onClick reads back and passes to the listener.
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
import com.torsavel.mall.mvp.model.callbackbean.MyshopAddressCityBean;

import java.util.List;

/**
 * One row per area name of the address pickers (province, city, county or town level). A row tap
 * reports its position.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<MyshopAddressCityBean> mList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is kept by reference, so the pickers refill it in place and notify.
     */
    public AddressAdapter(Context context, List<MyshopAddressCityBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Swaps in a new list and redraws every row; a null list shows no rows.
     */
    public void setmList(List<MyshopAddressCityBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_city, parent, false);
        // One click handler, the adapter itself, serves every row; the row's position reaches it
        // through the view tag.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_name.setText(mList.get(position).getName());
        // Set on every bind because recycled views move to other positions; the tag holds the
        // position from the last bind.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the Integer set in onBindViewHolder and unboxes here; without a listener
            // a tap does nothing.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
