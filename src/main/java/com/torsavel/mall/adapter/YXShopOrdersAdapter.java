/*
 * Shows a list of shop orders; each row holds the order number, item count and total, a status
 * label and a nested list of the order's goods. onBindViewHolder first calls the registered
 * OnItemListener with the holder and position, then fills the text and builds a new
 * MyShopOrdersListAdapter. Item clicks in that nested list open YShopOrderDetailsActivity for the
 * order's id. Finally, order_status decides which action buttons show. setOnItemClickListener has
 * to be called before the first bind, because onBindViewHolder calls the listener without checking
 * it.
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
import com.torsavel.mall.ui.activity.ymyx.YShopOrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class YXShopOrdersAdapter extends RecyclerView.Adapter<YXShopOrdersAdapter.ViewHolder>
        implements View.OnClickListener {

    /**
     * The caller's list is stored as given by the constructor and setmList, so the adapter reads
     * whatever that list holds at bind time.
     */
    private List<MyshopOrderListBean> mList = new ArrayList<>();

    private OnItemListener mOnItemListener = null;
    private Context mContext;
    private List<MyshopOrderListBean.OrderListBean> orderListBeanList = new ArrayList<>();
    /**
     * Holds only the nested adapter built by the most recent bind; each setRecycleView call
     * overwrites it.
     */
    private MyShopOrdersListAdapter adapter;

    public YXShopOrdersAdapter(Context context, List<MyshopOrderListBean> list) {
        mContext = context;
        mList = list;
    }

    public List<MyshopOrderListBean> getmList() {
        return mList;
    }

    /**
     * notifyDataSetChanged rebinds every visible row from the new list.
     */
    public void setmList(List<MyshopOrderListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myshop_items_orders, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The callback runs before the row is filled, so any text or visibility it sets on the
        // holder can be overwritten by the assignments below.
        mOnItemListener.onItemClick(holder, position);

        holder.tv_pay_data.setText("订单编号："+mList.get(position).getOrder_no());
        // For example, total_num 3 and an actual pay of 59.9 give "共3件商品 合计:¥59.9".
        holder.tv_order_price.setText("共" + mList.get(position).getTotal_num() + "件商品 合计:¥" + mList.get(position).getToal_actual_pay());
        holder.tv_order_type.setText(getOrderType(mList.get(position).getOrder_status()));

        // The outer position is passed so the nested click handler can look up the parent order.
        setRecycleView(holder.recyclerview,mList.get(position).getOrder_list(),position);

        // Statuses 1, 5 and 6 show only the delete button. Status 4 shows the button pair as
        // confirm receipt and view logistics, and status 3 shows the same pair as pay and cancel.
        // Status 2 hides both. Any other status changes nothing, so a recycled row keeps the
        // buttons and text its previous order left.
        if (mList.get(position).getOrder_status() == 1 || mList.get(position).getOrder_status() == 5 || mList.get(position).getOrder_status() == 6) {
            holder.ll_isgosn.setVisibility(View.GONE);
            holder.tv_delete_order.setVisibility(View.VISIBLE);
        } else if (mList.get(position).getOrder_status() == 4) {
            holder.ll_isgosn.setVisibility(View.VISIBLE);
            holder.tv_delete_order.setVisibility(View.GONE);
            holder.tv_confirm_receipt.setText("确认收货");
            holder.tv_view_logistics.setText("查看物流");
            // When order_no is empty, the left button reads "自提" in place of "查看物流".
            if(mList.get(position).getOrder_no().isEmpty()){
                holder.tv_view_logistics.setText("自提");
            }
        } else if (mList.get(position).getOrder_status() == 3) {
            holder.ll_isgosn.setVisibility(View.VISIBLE);
            holder.tv_delete_order.setVisibility(View.GONE);
            holder.tv_confirm_receipt.setText("付款");
            holder.tv_view_logistics.setText("取消订单");
        } else if (mList.get(position).getOrder_status() == 2) {
            holder.ll_isgosn.setVisibility(View.GONE);
            holder.tv_delete_order.setVisibility(View.GONE);
        }
    }

    /**
     * A new layout manager and adapter are created on every bind, replacing whatever a recycled
     * row's inner RecyclerView held.
     */
    private void setRecycleView(RecyclerView recyclerview, List<MyshopOrderListBean.OrderListBean> order_list, final int position) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new MyShopOrdersListAdapter(mContext, order_list);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyShopOrdersListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position1) {
                // This uses the position captured at bind and not position1, so tapping any goods
                // item opens the same parent order; concatenating with "" turns the order id into
                // a String extra.
                mContext.startActivity(new Intent(mContext, YShopOrderDetailsActivity.class).putExtra("order_id",mList.get(position).getOrder_id()+""));
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 设置item点击事件的接口
     */
    public interface OnItemListener {
        /**
         * onBindViewHolder fires this on every bind, not on a tap.
         */
        void onItemClick(ViewHolder holder, int position);
    }

    public void setOnItemClickListener(OnItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }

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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Maps statuses 1 to 6 to labels, with 5 and 6 sharing "交易关闭"; any other status returns the
     * empty string.
     */
    private String getOrderType(int order_status) {
        String status = "";
        switch (order_status) {
            case 1:
                status = "交易成功";
                break;
            case 2:
                status = "买家已付款";
                break;
            case 3:
                status = "等待买家付款";
                break;
            case 4:
                status = "卖家已发货";
                break;
            case 5:
            case 6:
                status = "交易关闭";
                break;

        }

        return status;
    }
}
