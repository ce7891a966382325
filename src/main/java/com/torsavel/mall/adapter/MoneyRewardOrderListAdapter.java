/*
 * Shows a list of strings as order-title rows and reports row taps by position. Each inflated row
 * uses this adapter as its click listener. Binding stores the row's position as the view's tag,
 * and onClick reads that tag back and passes it to the registered listener. The list is held by
 * reference, not copied, and replacing it through setmList triggers a full refresh.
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

import java.util.ArrayList;
import java.util.List;

public class MoneyRewardOrderListAdapter extends RecyclerView.Adapter<MoneyRewardOrderListAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<String>mList = new ArrayList<>();
    //点击事件监听器
    private OnItemClickListener mOnItemClickListener = null;

    public MoneyRewardOrderListAdapter(Context context,List<String>list){
        this.mContext = context;
        this.mList = list;
    }
    public List<String> getmList() {
        return mList;
    }

    public void setmList(List<String> mList) {
        this.mList = mList;
        // Redraws every row, since the whole list reference may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.money_reward_order_items,
                parent, false);
        // One listener serves all rows, so a row is told apart only by the tag set during binding.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_order_title.setText(mList.get(position));
        //将位置保存在tag中，点击时取出
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps are ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view,(int)view.getTag());
        }
    }
    /**
     * 定义点击事件接口
     */
    public interface OnItemClickListener {
        //点击触发事件
        void onItemClick(View view, int position);
    }
    /**
     * 点击事件监听器的set方法
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_title)
        TextView tv_order_title;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tv_order_title through the generated ViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
