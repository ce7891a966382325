/*
 * A RecyclerView adapter that shows TimeRobberyBean rows with a rounded picture, title, end price
 * and struck-through original price. onCreateViewHolder makes the adapter itself the click
 * listener of each row, and onBindViewHolder tags the row with its position. onClick passes that
 * tag to the OnItemClickListener that was set. setmList swaps the list and redraws every row.
 */
package com.torsavel.mall.adapter;

import android.content.Context;
import android.graphics.Paint;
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

public class TimeRobberyAdapter extends RecyclerView.Adapter<TimeRobberyAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * Shared by reference through getmList and setmList, and getItemCount reads its size directly,
     * so the list must not be null.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> mList;
    public List<JXuanCallbackBean.TimeRobberyBean> getmList() {
        return mList;
    }

    public void setmList(List<JXuanCallbackBean.TimeRobberyBean> mList) {
        this.mList = mList;
        // A full refresh, because the new list may differ from the old one in length and content.
        notifyDataSetChanged();
    }

    public TimeRobberyAdapter(Context context, List<JXuanCallbackBean.TimeRobberyBean> list) {
        mContext = context;
        mList = list;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_items_timerobbery, parent, false);
        // One listener serves all rows, and the row it is called for is worked out from the tag
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Loads the picture with a corner radius of 5 through GlideUtils.showRoundCornerImg.
        GlideUtils.showRoundCornerImg(mContext, mList.get(position).getItempic(), holder.imgItempic, 5);
        holder.tvItemtitle.setText(mList.get(position).getItemtitle());
        holder.tvItemprice.setText(mList.get(position).getItemprice());
        holder.tvItemendprice.setText(mList.get(position).getItemendprice());
        // The tag holds the position at bind time, and onClick reads it back with an (int) cast
        // that unboxes the Integer.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_itempic)
        ImageView imgItempic;
        @BindView(R.id.tv_itemtitle)
        TextView tvItemtitle;
        @BindView(R.id.tv_itemendprice)
        TextView tvItemendprice;
        @BindView(R.id.tv_itemprice)
        TextView tvItemprice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, and since holders are reused the flag stays on without being
            // reapplied in onBindViewHolder.
            tvItemprice.getPaint().setFlags(tvItemprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    private OnItemClickListener mOnItemClickListener = null;


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // A click that comes before any listener is set is simply ignored.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
