/*
 * Lists the goods being checked out in a RecyclerView. Each row is inflated from the sure-order
 * layout and filled with image, title, quantity, spec and price from the OrderListBean at its
 * position. The row is tagged with that position. The adapter listens for row clicks itself and
 * passes the tagged position to an OnItemClickListener once one is set. setmList swaps the whole
 * list and redraws every row.
 */
package com.torsavel.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.OrderListBean;
import com.torsavel.mall.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 去结算的商品列表
 */

public class MyShopSureOrderAdapter extends RecyclerView.Adapter<MyShopSureOrderAdapter.ViewHolder> implements View.OnClickListener{
    private Context mContext;
    private List<OrderListBean> mList = new ArrayList<>();

    public List<OrderListBean> getmList() {
        return mList;
    }

    public void setmList(List<OrderListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * The list is used directly and must be non-null, since getItemCount calls size on it.
     */
    public MyShopSureOrderAdapter(Context mContext, List<OrderListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context; attachToRoot false leaves attaching the row to the
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.myshop_items_sure_order, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.showImg(mContext, mList.get(position).getGoods_img(), holder.iv_goods_image);
        holder.tv_title.setText(mList.get(position).getGoods_title());
        holder.tv_goods_num.setText("x"+mList.get(position).getGoods_num());
        // The spec appears after a fixed label prefix, and the quantity above after x, e.g.
        // goods_num 3 shows x3.
        holder.tv_goods_speci.setText("规格："+mList.get(position).getGoods_speci());
        holder.tv_vip_price.setText("¥"+mList.get(position).getVip_price());
        // Stores the position for onClick, and rebinding on reuse overwrites it.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter. Its fields are
     * filled by ButterKnife.bind in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_image)
        ImageView iv_goods_image;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_goods_speci)
        TextView tv_goods_speci;
        @BindView(R.id.tv_goods_num)
        TextView tv_goods_num;
        @BindView(R.id.tv_vip_price)
        TextView tv_vip_price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click is ignored. The cast unboxes the Integer tag set while
        // binding.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }

    }

    private  OnItemClickListener mOnItemClickListener = null;

    //define interface
    public static  interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
