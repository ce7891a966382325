/*
 * Renders one row per MoneyRewardListBean group: its send date and a nested vertical RecyclerView
 * of the group's rewards. Each bind picks the nested adapter from the type of the group's first
 * reward and installs a fresh adapter instance, while the nested list's layout manager is set once
 * when the row's holder is made.
 */
package com.torsavel.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.MoneyRewardListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bounty rewards grouped by send date: each group shows its date and its rewards in a nested
 * list. Points rewards (type 3, the points tab) use MoneyRewardIntegralListAdapter; the others
 * (cash, type 1) use MoneyRewardCashListAdapter with its claim button.
 */
public class MoneyRewardCashAdapter extends RecyclerView.Adapter<MoneyRewardCashAdapter.ViewHolder> {
    /**
     * Reward type that switches a group to MoneyRewardIntegralListAdapter.
     */
    private static final int TYPE_INTEGRAL = 3;
    private Context mContext;
    private List<MoneyRewardListBean> mDatas;

    public MoneyRewardCashAdapter(Context context, List<MoneyRewardListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * Replaces the groups and redraws all rows; a null list shows none.
     */
    public void setmDatas(List<MoneyRewardListBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_money_reward_group, parent, false);
        return new ViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MoneyRewardListBean group = mDatas.get(position);
        // A group with a null list gets an empty one, so its date still shows and the nested list
        // is just empty.
        List<MoneyRewardListBean.ListBean> list = group.getList() != null ? group.getList()
                : new ArrayList<MoneyRewardListBean.ListBean>();
        holder.tv_send_date.setText(group.getSend_date());
        // Only the first reward is checked, so a group mixing types uses the first one's adapter
        // for all of them; an empty group falls to the cash adapter.
        if (!list.isEmpty() && list.get(0).getType() == TYPE_INTEGRAL) {
            holder.rv_reward_list.setAdapter(new MoneyRewardIntegralListAdapter(mContext, list));
        } else {
            holder.rv_reward_list.setAdapter(new MoneyRewardCashListAdapter(mContext, list));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_send_date;
        RecyclerView rv_reward_list;

        ViewHolder(View itemView, Context context) {
            super(itemView);
            tv_send_date = itemView.findViewById(R.id.tv_send_date);
            rv_reward_list = itemView.findViewById(R.id.rv_reward_list);
            // Set once per holder, since the nested RecyclerView needs a layout manager and the
            // holder is reused across binds.
            rv_reward_list.setLayoutManager(new LinearLayoutManager(context));
            // With nested scrolling off, the inner list does not pass its scrolls on to the outer
            // scrolling parent.
            rv_reward_list.setNestedScrollingEnabled(false);
        }
    }
}
