/*
 * Lists shop orders as cards, each with its order number, item count and total, a status label and
 * a nested list of the order's goods. onBindViewHolder first hands the holder to the
 * OnItemListener, then fills the text, builds a fresh MyShopOrdersListAdapter for the nested list
 * and picks which action buttons to show from order_status. Tapping any goods line in the nested
 * list opens MyShopOrderDetailsActivity for the enclosing order.
 */
package com.torsavel.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.MyshopOrderListBean;
import com.torsavel.mall.ui.activity.myshop.MyShopOrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class MyShopOrdersAdapter extends RecyclerView.Adapter<MyShopOrdersAdapter.ViewHolder> implements View.OnClickListener{
    private Context mContext;
    private List<MyshopOrderListBean> mList =new ArrayList<>();
    /**
     * Holds only the nested adapter created by the latest bind, because each call to
     * setRecycleView overwrites it.
     */
    private MyShopOrdersListAdapter adapter;
    private List<MyshopOrderListBean.OrderListBean> orderListBeanList=new ArrayList<>();

    /**
     * The listener must be set through setOnItemClickListener before the first bind, because
     * onBindViewHolder calls it without a null check.
     */
    private OnItemListener mOnItemListener=null;

    public MyShopOrdersAdapter(Context context, List<MyshopOrderListBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    public List<MyshopOrderListBean> getmList() {
        return mList;
    }

    public void setmList(List<MyshopOrderListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myshop_items_orders, parent, false);
        view.setOnClickListener(this);
        return new MyShopOrdersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener receives the holder before its views are filled, so anything it sets on the
        // text views or button visibility can be overwritten by the status logic below.
        mOnItemListener.onItemClick(holder,position);
        holder.tv_pay_data.setText("订单编号："+mList.get(position).getOrder_no());
        // Produces text such as 共3件商品 合计:¥120 for total_num 3 and toal_actual_pay 120.
        holder.tv_order_price.setText("共"+mList.get(position).getTotal_num()+"件商品"+" 合计:¥"+mList.get(position).getToal_actual_pay());
        holder.tv_order_type.setText(getOrderType(mList.get(position).getOrder_status()));
        setRecycleView(holder.recyclerview,mList.get(position).getOrder_list(),position);
        // Statuses 1, 5 and 6 map to the finished and closed labels in getOrderType, so only
        // deletion is offered. Values outside 1 to 6 match no branch and keep the visibility a
        // recycled holder last had.
        if (mList.get(position).getOrder_status()==1||mList.get(position).getOrder_status()==5||mList.get(position).getOrder_status()==6){
            //完成 订单关闭
            holder.ll_isgosn.setVisibility(View.GONE);
            holder.tv_delete_order.setVisibility(View.VISIBLE);
        }else if (mList.get(position).getOrder_status()==4){
            //已发货
            holder.ll_isgosn.setVisibility(View.VISIBLE);
            holder.tv_delete_order.setVisibility(View.GONE);
            holder.tv_confirm_receipt.setText("确认收货");
            holder.tv_view_logistics.setText("查看物流");
            // The self-pickup label replaces the logistics label only when getOrder_no is an empty
            // string; otherwise the label set just above stays.
            if(mList.get(position).getOrder_no().isEmpty()){
                holder.tv_view_logistics.setText("自提");
            }
        }else if (mList.get(position).getOrder_status()==3){
            //等待买家付款
            holder.ll_isgosn.setVisibility(View.VISIBLE);
            holder.tv_delete_order.setVisibility(View.GONE);
            holder.tv_confirm_receipt.setText("付款");
            holder.tv_view_logistics.setText("取消订单");
        }else if (mList.get(position).getOrder_status()==2){
            //买家已付款
            holder.ll_isgosn.setVisibility(View.GONE);
            holder.tv_delete_order.setVisibility(View.GONE);
        }
    }


    /**
     * Maps order_status to its display label. Statuses 5 and 6 share the same closed label, and
     * any other value, including 0, yields an empty string.
     */
    private String getOrderType(int order_status) {
        String order_title="";
        switch (order_status){
            case 1: order_title="交易成功";
                break;
            case 2: order_title="买家已付款";
                break;
            case 3: order_title="等待买家付款";
                break;
            case 4: order_title="卖家已发货";
                break;
            case 5: order_title="交易关闭";
                break;
            case 6: order_title="交易关闭";
                break;
            default: order_title="";
                break;
        }
        return order_title;
    }

    /**
     * This runs on every bind, so each order card gets a new LinearLayoutManager and a new
     * MyShopOrdersListAdapter over that order's goods list.
     */
    private void setRecycleView(RecyclerView recyclerview, List<MyshopOrderListBean.OrderListBean> order_list, int position) {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new MyShopOrdersListAdapter(mContext, order_list);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyShopOrdersListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int itemPosition) {
                // position is captured from the outer bind, so whichever goods line is tapped, the
                // extra is that order's order_id turned into a string; for example, 1024 becomes
                // "1024".
                mContext.startActivity(new Intent(mContext, MyShopOrderDetailsActivity.class).putExtra("order_id",mList.get(position).getOrder_id()+""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemListener {
        void onItemClick(MyShopOrdersAdapter.ViewHolder holder, int position);
    }

    @Override
    public void onClick(View view) {
    }

    public void setOnItemClickListener(MyShopOrdersAdapter.OnItemListener listener){
        this.mOnItemListener=listener;
    }

    /**
     * The holder is static, so it holds no reference to the adapter, and all its state comes from
     * its bound views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        @BindView(R.id.tv_pay_data)
        TextView tv_pay_data;
        @BindView(R.id.tv_order_price)
        TextView tv_order_price;
        @BindView(R.id.tv_order_type)
        TextView tv_order_type;
        @BindView(R.id.tv_delete_order)
        TextView tv_delete_order;
        @BindView(R.id.ll_isgosn)
        LinearLayout ll_isgosn;
        @BindView(R.id.tv_view_logistics)
        TextView tv_view_logistics;
        @BindView(R.id.tv_confirm_receipt)
        TextView tv_confirm_receipt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
