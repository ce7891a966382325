/*
 * Renders a list of MyWalletBean rows in a RecyclerView and passes taps out through the nested
 * OnItemClickListener. Click handling is wired once per holder in onCreateViewHolder.
 * onBindViewHolder only fills the text and the button colour, so recycled rows keep working.
 */
package com.torsavel.mall.ui.activity.wallet;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.MyWalletBean;

import java.util.List;

/**
 * The wallets that can be withdrawn from: title, balance and a "提现" button, greyed when the
 * wallet's status is not 1 (withdrawable). A tap on the row or the button reports the position;
 * the screen decides what is allowed.
 */
public class EnableWithdrawAdapter extends RecyclerView.Adapter<EnableWithdrawAdapter.ViewHolder> {
    private Context mContext;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<MyWalletBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public EnableWithdrawAdapter(Context context, List<MyWalletBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Swaps in a new list and redraws every row; the adapter keeps the caller's list, not a copy.
     */
    public void setmList(List<MyWalletBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_enable_withdraw, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // One listener serves both the whole row and the button, so either tap reports the same
        // position.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays right after the list changes; a
                // row being removed reports NO_POSITION and is ignored.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        };
        view.setOnClickListener(click);
        holder.tv_withdraw.setOnClickListener(click);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyWalletBean wallet = mList.get(position);
        holder.tv_wallet_title.setText(wallet.getWallet_title());
        // Prefixes the balance with ¥, e.g. 12.5 shows as ¥12.5.
        holder.tv_wallet_balance.setText("¥" + wallet.getWallet_balance());
        // Status 1 gives the opaque red background, and any other value gives grey.
        holder.tv_withdraw.setBackgroundColor(wallet.getWallet_status() == 1 ? 0xFFFF2C29 : 0xFFCCCCCC);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_wallet_title;
        TextView tv_wallet_balance;
        TextView tv_withdraw;

        ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once when the holder is made, not on each bind.
            tv_wallet_title = itemView.findViewById(R.id.tv_wallet_title);
            tv_wallet_balance = itemView.findViewById(R.id.tv_wallet_balance);
            tv_withdraw = itemView.findViewById(R.id.tv_withdraw);
        }
    }
}
