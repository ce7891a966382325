/*
 * Backs a home navigation list with a list of strings. Each row view is inflated from its layout
 * and gets the adapter as its click listener. Binding only stores the row's position as the view's
 * tag, and onClick passes that position to the registered OnItemClickListener. setmList replaces
 * the list and redraws every row, and setIsshow stores an int flag in isshow.
 */
package com.torsavel.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsavel.mall.R;

import java.util.List;

public class HomeNavigationAdapter extends RecyclerView.Adapter<HomeNavigationAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<String> mList;


    public HomeNavigationAdapter( Context context ,List<String> list) {
        this.mContext = context;
        this.mList = list;

    }
    public List<String> getmList() {
        return mList;
    }

    /**
     * Stores the new list reference and refreshes every row.
     */
    public void setmList(List<String> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_items_home_navigation, viewGroup, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the position is written, and it is rewritten on every bind so recycled views report
        // the right index.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list throws NullPointerException here, so callers must pass a non-null list.
        return mList.size();
    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int posion);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_first)
        LinearLayout ll_item_first;
        @BindView(R.id.iv_mune_image)
        ImageView iv_mune_image;
        @BindView(R.id.tv_mune_title)
        TextView tv_mune_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener mOnItemClickListener = null;


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private int isshow = 0;
    @Override
    public void onClick(View v) {
        // Without a registered listener, row clicks do nothing.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }
}
