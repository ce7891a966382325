/*
 * Lists MoneyRewardListBean.ListBean rewards in a RecyclerView by their points: each row shows the
 * reward title, the reward_integral value prefixed with "+", and a status label picked from
 * is_send. The adapter is the click listener of every row view. onBindViewHolder tags each row
 * with its position, and onClick passes that position to the OnItemClickListener when one is set.
 * setmDatas replaces the list by reference and redraws all rows.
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

import java.util.List;

public class MoneyRewardIntegralListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View
        .OnClickListener {
    private List<MoneyRewardListBean.ListBean> mDatas;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MoneyRewardIntegralListAdapter(Context context, List<MoneyRewardListBean.ListBean> datas) {
        this.mDatas = datas;
        this.mContext = context;
    }

    public void setmDatas(List<MoneyRewardListBean.ListBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_money_reward_integral_list,
                viewGroup, false);
        view.setOnClickListener(this);
        return new ListHolder(view);

    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ListHolder listHolder = (ListHolder) viewHolder;
        listHolder.tv_reward_title.setText(mDatas.get(position).getReward_title());
        // E.g. a reward_integral of 50 shows as "+50".
        listHolder.tv_reward_money.setText("+" + mDatas.get(position).getReward_integral());
        getSend(mDatas.get(position).getIs_send(), listHolder.tv_is_send, position);
        // The tag is rewritten on each bind, so a recycled row reports its current position.
        viewHolder.itemView.setTag(position);
    }

    /**
     * 0 shows 待返 in the hint color; 1 and 2 both show 已返 in color_C7995E. Any other value matches
     * no case, so a recycled row keeps the label and color it showed before.
     */
    private void getSend(int is_send, TextView text_is_send, int position) {

        switch (is_send) {
            case 0:
                text_is_send.setText("待返");
                text_is_send.setTextColor(mContext.getResources().getColor(R.color.hint_color));

                break;
            case 1:
            case 2:
                text_is_send.setText("已返");
                text_is_send.setTextColor(mContext.getResources().getColor(R.color.color_C7995E));
                break;

        }
    }


    @Override
    public int getItemCount() {
        // mDatas must be non-null; after setmDatas(null) this call throws.
        return mDatas.size();
    }

    // 创建ViewHolder

    class ListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_reward_title)
        TextView tv_reward_title;
        @BindView(R.id.tv_reward_money)
        TextView tv_reward_money;
        @BindView(R.id.tv_is_send)
        TextView tv_is_send;

        public ListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    // 按钮的监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set; the cast expects the Integer tag from
        // onBindViewHolder.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

}
