/*
 * Renders a parcel's tracking history as a vertical list. Each row shows the status, the event
 * text and its time, and is joined to the next row by a connector line. The list reference is
 * shared with the caller: setmList replaces it and redraws every row, and getmList returns the
 * same instance.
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
import com.torsavel.mall.mvp.model.callbackbean.MyshopLogisticsBean;

import java.util.ArrayList;
import java.util.List;

public class MyShopLogisticsAdapter extends RecyclerView.Adapter<MyShopLogisticsAdapter.ViewHolder> {
    private Context mContext;
    private List<MyshopLogisticsBean.ExpressListBean> mList =new ArrayList<>();

    /**
     * The passed list replaces the empty default, so a null argument makes getItemCount throw.
     */
    public MyShopLogisticsAdapter(Context context, List<MyshopLogisticsBean.ExpressListBean> mList){
        this.mContext=context;
        this.mList=mList;
    }

    public List<MyshopLogisticsBean.ExpressListBean> getmList() {
        return mList;
    }

    public void setmList(List<MyshopLogisticsBean.ExpressListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.myshop_items_logistics, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_logistics_ftime.setText(mList.get(position).getFtime());
        holder.tv_logistics_context.setText(mList.get(position).getContext());
        holder.tv_logistics_title.setText(mList.get(position).getStatus());
        // Only the last row hides its connector, so the line ends at the final event. With three
        // entries, position 2 hides it and positions 0 and 1 show it.
        if (position==getItemCount()-1){
            holder.tv_lines.setVisibility(View.GONE);
        }else {
            // The line is set back to visible because a holder that last showed the final row is
            // reused for other positions.
            holder.tv_lines.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_lines)
        TextView tv_lines;
        @BindView(R.id.tv_logistics_title)
        TextView tv_logistics_title;
        @BindView(R.id.tv_logistics_context)
        TextView tv_logistics_context;
        @BindView(R.id.tv_logistics_ftime)
        TextView tv_logistics_ftime;
        @BindView(R.id.tv_spot)
        TextView tv_spot;
        @BindView(R.id.tv_icon)
        TextView tv_icon;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
