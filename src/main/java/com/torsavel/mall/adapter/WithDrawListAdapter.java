/*
 * Shows WithDrawLogNote records as rows with amount, balance, creation date and a trade type
 * label, with no click handling. onBindViewHolder reads each record by position, and getTradeType
 * turns the numeric type into text. setDatas replaces the list and refreshes every row.
 */
package com.torsavel.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.WithDrawLogNote;

import java.util.List;

public class WithDrawListAdapter extends RecyclerView.Adapter<WithDrawListAdapter.MyViewHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder, so the list must not be null.
     */
    private List<WithDrawLogNote> datas;
    private Context mContext;

    public void setDatas(List<WithDrawLogNote> datas) {
        this.datas = datas;
        // Full refresh, since the replacement list may have a different length.
        notifyDataSetChanged();
    }

    public WithDrawListAdapter(Context context, List<WithDrawLogNote> list) {
        datas = list;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_withdrawlist, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvAmount.setText(datas.get(position).getAmount());
        holder.tvBalance.setText(datas.get(position).getBalance());
        holder.tvCreateDate.setText(datas.get(position).getCreate_date());
        // The numeric trade type goes through getTradeType before display.
        holder.tvTradeType.setText(getTradeType(datas.get(position).getTrade_type()));
    }

    /**
     * trade_type 2 gives the R.string.withdraw resource. Every other value, e.g. 1 or 0, gives the
     * fixed text "月结收益" (monthly settled earnings).
     */
    private String getTradeType(int trade_type) {
        if (trade_type == 2) {
            return mContext.getResources().getString(R.string.withdraw);
        }
        return "月结收益";
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_create_date)
        TextView tvCreateDate;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_trade_type)
        TextView tvTradeType;
        @BindView(R.id.tv_balance)
        TextView tvBalance;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through
            // WithDrawListAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
