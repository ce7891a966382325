/*
 * Builds one round dot view per goods entry in code, with no layout file, and binds nothing to it,
 * so every dot looks the same and only the list size matters.
 */
package com.torsavel.mall.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torsavel.mall.mvp.model.callbackbean.GoodsComdCallBackBean;

import java.util.List;

/**
 * Row of small dots under the recommended-goods ticker, one per goods entry.
 */
public class RecomdDotsAdapter extends RecyclerView.Adapter<RecomdDotsAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsComdCallBackBean.AreaGoodsListBean> mList;

    public RecomdDotsAdapter(Context context, List<GoodsComdCallBackBean.AreaGoodsListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * A new list changes only the number of dots; notifyDataSetChanged rebuilds the row.
     */
    public void setmList(List<GoodsComdCallBackBean.AreaGoodsListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // The dot is 6 dp turned to pixels. Example: density 3 gives 18 px with 9 px margins on
        // each side, so each dot takes 36 px along the row.
        int size = Math.round(6 * density);
        View dot = new View(mContext);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.setMargins(size / 2, size / 2, size / 2, size / 2);
        dot.setLayoutParams(lp);
        // An OVAL GradientDrawable fills the square view as a circle in one fixed color.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFFDDDDDD);
        dot.setBackground(circle);
        return new ViewHolder(dot);
    }

    /**
     * Nothing to bind, so no dot is set apart from the others here.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A null list means no dots.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
