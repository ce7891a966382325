/*
 * Shows each FoodsData entry as a cell with an image set from its getImgResInd resource id and its
 * name below, and passes cell taps to an OnItemClickListener. The position travels from binding to
 * the click through the cell view's tag.
 */
package com.torsavel.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.commonbean.FoodsData;

import java.util.List;

/**
 * Grid cells of a classify page: the category's icon resource with its name under it. A tap
 * reports its position.
 */
public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<FoodsData> mList;
    private OnItemClickListener mOnItemClickListener;

    public ClassifyAdapter(Context context, List<FoodsData> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * May be set or replaced at any time; onClick reads the current one on each tap.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_classify_food, parent, false);
        // The adapter itself handles every cell's click.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FoodsData item = mList.get(position);
        // getImgResInd is passed to setImageResource, so it must be a drawable resource id.
        holder.iv_food.setImageResource(item.getImgResInd());
        holder.tv_food_name.setText(item.getFoodName());
        // Refreshed on each bind, because a recycled cell now stands for another position.
        holder.itemView.setTag(position);
    }

    /**
     * A page opened without a list shows no cells.
     */
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Unboxes the Integer tag from the last bind; taps with no listener set are ignored.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_food;
        TextView tv_food_name;

        ViewHolder(View itemView) {
            super(itemView);
            iv_food = itemView.findViewById(R.id.iv_food);
            tv_food_name = itemView.findViewById(R.id.tv_food_name);
        }
    }
}
