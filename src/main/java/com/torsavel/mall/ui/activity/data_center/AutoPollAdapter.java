/*
 * Feeds a scrolling strip from a list of recommended goods by reporting a near-endless item count
 * and mapping each adapter position back onto the list with a modulo, so the rows repeat in order.
 * Binding loads the image through GlideUtils and fills title, price and sales; the click handler,
 * set once per holder, maps the position the same way before calling the listener.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.GoodsComdCallBackBean;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

/**
 * Endless rows of recommended goods for AutoPollRecyclerView: the goods repeat in order without
 * end, so the ticker can keep scrolling. A tap reports the goods' index in the list (position
 * modulo the list size).
 */
public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsComdCallBackBean.AreaGoodsListBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public AutoPollAdapter(Context context, List<GoodsComdCallBackBean.AreaGoodsListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Replaces the list and redraws; an empty or null list drops the count to zero.
     */
    public void setmList(List<GoodsComdCallBackBean.AreaGoodsListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_auto_poll_goods, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION skips a holder tapped while it is being removed or before layout;
                // the empty check avoids a modulo by zero after the list is emptied.
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION && !mList.isEmpty()) {
                    // With 3 goods, adapter position 7 reports 7 % 3 = 1, the second goods.
                    mOnItemClickListener.onItemClick(position % mList.size());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Same mapping as the click: position 5 with 4 goods binds goods 1. It is not reached with
        // an empty list, since the count is then zero.
        GoodsComdCallBackBean.AreaGoodsListBean goods = mList.get(position % mList.size());
        GlideUtils.showImg(mContext, goods.getGoods_img(), holder.iv_goods);
        holder.tv_goods_title.setText(goods.getGoods_title());
        holder.tv_goods_price.setText("¥" + goods.getVip_price());
        holder.tv_goods_sales.setText("已售" + goods.getSales_volume());
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE makes the list effectively endless; zero for a null or empty list
        // keeps onBindViewHolder from dividing by zero.
        return mList == null || mList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods;
        TextView tv_goods_title;
        TextView tv_goods_price;
        TextView tv_goods_sales;

        ViewHolder(View itemView) {
            super(itemView);
            iv_goods = itemView.findViewById(R.id.iv_goods);
            tv_goods_title = itemView.findViewById(R.id.tv_goods_title);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_goods_sales = itemView.findViewById(R.id.tv_goods_sales);
        }
    }
}
