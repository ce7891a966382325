/*
 * Shows order items in a RecyclerView. Each row is inflated from the orders-list layout and filled
 * from the OrderListBean at its position. Each row is also tagged with that position, so the
 * adapter, as the single click listener for all rows, can report which row was tapped. setmList
 * replaces the backing list and redraws every row. Clicks reach the caller only after an
 * OnItemClickListener has been set.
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
import com.torsavel.mall.mvp.model.callbackbean.MyshopOrderListBean;
import com.torsavel.mall.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的共享订单订单列表adapter
 */

public class MyShopOrdersListAdapter extends RecyclerView.Adapter<MyShopOrdersListAdapter.ViewHolder> implements View.OnClickListener{
    private Context mContext;
    /**
     * The constructor overwrites this default, so the list passed there must be non-null because
     * getItemCount calls size on it.
     */
    private List<MyshopOrderListBean.OrderListBean> mList = new ArrayList<>();

    public List<MyshopOrderListBean.OrderListBean> getmList() {
        return mList;
    }

    /**
     * Stores the given reference without copying and calls notifyDataSetChanged so every visible
     * row rebinds. Edits made through the list returned by getmList need their own notify call.
     */
    public void setmList(List<MyshopOrderListBean.OrderListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public MyShopOrdersListAdapter(Context mContext, List<MyshopOrderListBean.OrderListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myshop_items_orders_list, parent, false);
        // The adapter itself handles row clicks, and onClick reads the tag that onBindViewHolder
        // sets.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.showImg(mContext, mList.get(position).getGoods_img(), holder.imgGoodsImgUrl);
        holder.tv_goods_name.setText(mList.get(position).getGoods_title());
        holder.tv_goods_speci.setText(mList.get(position).getGoods_speci());
        // The price gets a ¥ prefix. The quantity on the next line gets an x prefix, so a
        // goods_num of 2 shows x2.
        holder.tv_pay_amount.setText("¥"+mList.get(position).getVip_price());//实付金额
        holder.tv_predict_amount.setText("x"+mList.get(position).getGoods_num());
        // Rebinding a reused row overwrites this tag, so onClick always reports the position the
        // row was last bound to.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_goods_img_url)
        ImageView imgGoodsImgUrl;
        @BindView(R.id.tv_goods_name)
        TextView tv_goods_name;
        @BindView(R.id.tv_goods_speci)
        TextView tv_goods_speci;
        @BindView(R.id.tv_pay_amount)
        TextView tv_pay_amount;
        @BindView(R.id.tv_predict_amount)
        TextView tv_predict_amount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks made while no listener is set are dropped. The cast unboxes the Integer tag set
        // in onBindViewHolder.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }

    }

    /**
     * Stays null until setOnItemClickListener is called.
     */
    private  OnItemClickListener mOnItemClickListener = null;

    //define interface
    public static  interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
