/*
 * Shows data-center figures as RecyclerView rows, each with a title and a number that NumAnim
 * animates into the profit view. The adapter itself is the click listener for every row:
 * onBindViewHolder stores the row's position as the view tag, and onClick reads that tag back and
 * passes the view and position to the listener set through setOnItemClickListener. setmList swaps
 * the backing list and redraws all rows.
 */
package com.torsavel.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.DataCenterBean;
import com.torsavel.mall.widget.NumAnim;

import java.util.ArrayList;
import java.util.List;

public class OverViewDatasAdapter extends RecyclerView.Adapter<OverViewDatasAdapter.ViewHolder> implements View.OnClickListener {


    private List<DataCenterBean.AreaMyDataBean> mList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;

    public OverViewDatasAdapter(Context mContext, List<DataCenterBean.AreaMyDataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public List<DataCenterBean.AreaMyDataBean> getmList() {
        return mList;
    }

    public void setmList(List<DataCenterBean.AreaMyDataBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The listener is attached once per created view, not on each bind, so recycled rows keep
        // it and depend on the tag for their current position.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fragment_overview, viewGroup, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.tvTitle.setText(mList.get(position).getItem_title());
        // getData is parsed with Double.valueOf, so it must be a numeric string; "1234.5" animates
        // up to 1234.5 with an empty suffix, while a non-numeric value throws
        // NumberFormatException.
        NumAnim.startAnim(viewHolder.tvTotalProfit, Double.valueOf(mList.get(position).getData()), "");
        // Every third row (positions 2, 5, 8 and so on) hides its line; INVISIBLE keeps the line's
        // space, so row heights stay equal.
        if ((position + 1) % 3 == 0) {
            viewHolder.llLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.llLine.setVisibility(View.VISIBLE);
        }
        viewHolder.itemView.setTag(position);//第一步，设置tag
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.mOnItemClickListener = onItemClickListener;

    }

    /**
     * holder的点击事件，回调给监听器处理
     */
    @Override

    public void onClick(View view) {

        if (mOnItemClickListener != null) {

            mOnItemClickListener.onItemClick(view, (int) view.getTag());

        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_total_profit)
        TextView tvTotalProfit;
        @BindView(R.id.ll_line)
        LinearLayout llLine;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
