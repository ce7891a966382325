/*
 * A RecyclerView adapter that shows TimeRobberyBean rows with a picture, title, end price and
 * coupon amount, inflated from layout_item_todaymust. The adapter listens for clicks on every row.
 * onBindViewHolder stores the row's position as its tag, and onClick passes that position to the
 * OnItemClickListener that was set. setmList replaces the shared list and refreshes every row.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

public class TodayMustAdapter extends RecyclerView.Adapter<TodayMustAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * Handed out and replaced by reference, and getItemCount and each bind read it directly.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> mList;
    public List<JXuanCallbackBean.TimeRobberyBean> getmList() {
        return mList;
    }

    public void setmList(List<JXuanCallbackBean.TimeRobberyBean> mList) {
        this.mList = mList;
        // Redraws all rows, since nothing is known about what changed in the new list.
        notifyDataSetChanged();
    }

    public TodayMustAdapter(Context context, List<JXuanCallbackBean.TimeRobberyBean> list) {
        mContext = context;
        mList = list;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_todaymust, parent, false);
        // One listener serves every row, and which item was clicked is recovered from the view's
        // tag.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Loaded through GlideUtils.showImg, with no rounding unlike TimeRobberyAdapter.
        GlideUtils.showImg(mContext, mList.get(position).getItempic(), holder.ivItempic);
        holder.tvItemtitle.setText(mList.get(position).getItemtitle());
        // Example: itemendprice "12.8" is shown as "¥12.8".
        holder.tvItemendprice.setText("¥"+mList.get(position).getItemendprice());
        // The coupon amount is shown as the raw string with no label, so any formatting must come
        // from the data or the layout.
        holder.tvCouponmoney.setText(mList.get(position).getCouponmoney());
        // Stores the bind-time position, which onClick casts back to int.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_itempic)
        ImageView ivItempic;
        @BindView(R.id.tv_itemtitle)
        TextView tvItemtitle;
        @BindView(R.id.tv_itemendprice)
        TextView tvItemendprice;
        @BindView(R.id.tv_couponmoney)
        TextView tvCouponmoney;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView through
            // TodayMustAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener mOnItemClickListener = null;


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // If no listener has been set the click is dropped.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
