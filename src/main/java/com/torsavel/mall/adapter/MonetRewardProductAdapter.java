/*
 * Shows MoneyRewardListBean entries in a RecyclerView, one row per bean, each drawn from the first
 * element of that bean's inner list: reward title, price info, reward material and a shipped or
 * waiting label. onCreateViewHolder inflates the row and registers the adapter itself as its click
 * listener. onBindViewHolder stores the row position as the view tag, and onClick reads it back to
 * report the clicked position to the OnItemClickListener, if one is set. setmList swaps in a new
 * list and redraws every row.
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
import com.torsavel.mall.mvp.model.callbackbean.MoneyRewardListBean;

import java.util.ArrayList;
import java.util.List;

public class MonetRewardProductAdapter extends RecyclerView.Adapter<MonetRewardProductAdapter.ViewHolder> implements
        View.OnClickListener {

    private Context mContext;
    /**
     * The constructor replaces this list with its argument, so a null passed there makes
     * getItemCount throw.
     */
    private List<MoneyRewardListBean> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public List<MoneyRewardListBean> getmList() {
        return mList;
    }

    public MonetRewardProductAdapter(Context mContext, List<MoneyRewardListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setmList(List<MoneyRewardListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }


    @NonNull @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_money_reward_product, viewGroup,
                false);
        // One listener, the adapter, serves every row; it gets the position from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Each bean's inner list must hold at least one element; only index 0 is shown.
        viewHolder.tv_title.setText(mList.get(position).getList().get(0).getReward_title());
        viewHolder.tv_product_title.setText(mList.get(position).getList().get(0).getPrice_info());
        viewHolder.tv_details.setText(mList.get(position).getList().get(0).getReward_material());
        // A non-zero send_time marks the reward as shipped (已发货); 0 means waiting (待发货).
        if (mList.get(position).getList().get(0).getSend_time() != 0) {
            viewHolder.tv_logistics.setText("已发货");
        } else {
            viewHolder.tv_logistics.setText("待发货");
        }
        // The tag is rewritten on every bind, so a recycled row reports its current position.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        System.out.println("qwe" + mList.size());
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_product_title)
        TextView tv_product_title;
        @BindView(R.id.tv_details)
        TextView tv_details;
        @BindView(R.id.tv_logistics)
        TextView tv_logistics;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the ViewHolder_ViewBinding, which fills the four @BindView fields.
            ButterKnife.bind(this, itemView);

        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
}
