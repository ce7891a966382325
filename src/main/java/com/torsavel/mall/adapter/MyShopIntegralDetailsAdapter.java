/*
 * Shows a list of integral (points) records in a RecyclerView, one row per ListBean, colouring and
 * signing the amount by whether points were added or deducted. The list is held by reference:
 * setmList swaps it and redraws all rows, and onBindViewHolder reads the entry at the row's
 * position each time a row scrolls into view.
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
import com.torsavel.mall.mvp.model.callbackbean.MyWalletIntegralBean;

import java.util.ArrayList;
import java.util.List;

public class MyShopIntegralDetailsAdapter extends RecyclerView.Adapter<MyShopIntegralDetailsAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This default is replaced by the constructor argument, so a null list passed in makes
     * getItemCount throw.
     */
    private List<MyWalletIntegralBean.ListBean> mList =new ArrayList<>();

    public MyShopIntegralDetailsAdapter(Context context,List<MyWalletIntegralBean.ListBean> mList){
        this.mContext=context;
        this.mList=mList;
    }

    public List<MyWalletIntegralBean.ListBean> getmList() {
        return mList;
    }

    public void setmList(List<MyWalletIntegralBean.ListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.myshop_items_integral, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_title.setText(mList.get(position).getInfo());
        holder.tv_time.setText(mList.get(position).getCreate_date());
        // Only type_integral 1 counts as added points, and every other value takes the deduction
        // branch. For example, integral 50 with is_frozen 1 shows "-50" in green plus the frozen
        // label.
        if (mList.get(position).getType_integral()==1){
            //增加积分
            holder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.color_FF3636));
            holder.tv_amount.setText("+"+mList.get(position).getIntegral());
            // The frozen label is cleared explicitly because a recycled holder may still show one
            // from an earlier row.
            holder.tv_frozen.setText("");
        }else {
            //扣除积分
            holder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.color_04B50A));
            holder.tv_amount.setText("-"+mList.get(position).getIntegral());
            // is_frozen 1 and 2 pick the two frozen labels, and any other value clears the text.
            if (mList.get(position).getIs_frozen()==1){
                holder.tv_frozen.setText("冻结中");
            }else if (mList.get(position).getIs_frozen()==2){
                holder.tv_frozen.setText("冻结失效");
            }else {
                holder.tv_frozen.setText("");
            }
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_frozen)
        TextView tv_frozen;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
