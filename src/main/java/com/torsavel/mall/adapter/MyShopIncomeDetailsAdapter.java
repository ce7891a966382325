/*
 * Lists wallet income and expense entries in a RecyclerView, with one inflated row per
 * MyWalletBudgetBean. Binding a row shows the date and description, then chooses the sign, color
 * and icon from the account type. For expense rows it also shows a frozen-state label. The
 * caller's list is kept by reference and replaced through setmList, which redraws every row.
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
import com.torsavel.mall.mvp.model.callbackbean.MyWalletBudgetBean;

import java.util.ArrayList;
import java.util.List;

public class MyShopIncomeDetailsAdapter extends RecyclerView.Adapter<MyShopIncomeDetailsAdapter.ViewHolder> {

    private List<MyWalletBudgetBean> mList=new ArrayList<>();
    private Context mContext;

    /**
     * Keeps the caller's list itself; getItemCount calls size() on it, so it must not be null.
     */
    public MyShopIncomeDetailsAdapter(Context mContext, List<MyWalletBudgetBean> mList) {
        this.mContext=mContext;
        this.mList=mList;
    }

    public List<MyWalletBudgetBean> getmList() {
        return mList;
    }

    public void setmList(List<MyWalletBudgetBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that the RecyclerView can attach the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.myshop_items_income,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Both text fields are set on every bind, so a recycled row never keeps the previous
        // entry's text.
        holder.tv_time.setText(mList.get(position).getCreate_date());
        holder.tv_title.setText(mList.get(position).getInfo());

        //财务类型:1为收入, 其余按支出显示
        if(mList.get(position).getType_account()==1){
            // The sign is added in front of the raw amount, so an income of 12.5 shows "+12.5" and
            // an expense of 12.5 shows "-12.5".
            holder.tv_amount.setText("+"+mList.get(position).getTotal_amount());
            holder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.color_FF3636));
            // The icon is set as the background of the TextView bound to iv_money_ic.
            holder.iv_money_ic.setBackgroundResource(R.mipmap.wallet_ic_shou);
            // Income rows clear the frozen label so that a recycled expense row does not leave its
            // label behind.
            holder.tv_frozen.setText("");
        }else {
            holder.tv_amount.setText("-"+mList.get(position).getTotal_amount());
            holder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.color_04B50A));
            holder.iv_money_ic.setBackgroundResource(R.mipmap.wallet_ic_zhi);

            //支出是否冻结
            if(mList.get(position).getIs_frozen()==1){
                // Code 1 shows "冻结中" (frozen) and code 2 shows "冻结失效" (freeze expired); any other
                // code clears the label.
                holder.tv_frozen.setText("冻结中");
            }else if(mList.get(position).getIs_frozen()==2){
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

    /**
     * Package-private inner class, so each holder keeps a reference to its adapter;
     * ButterKnife.bind fills its fields in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.iv_money_ic)
        TextView iv_money_ic;
        @BindView(R.id.tv_frozen)
        TextView tv_frozen;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
