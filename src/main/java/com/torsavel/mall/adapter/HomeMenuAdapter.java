/*
 * Shows home menu entries from a list of AreaIconListBean, with each row's image and name taken
 * from the bean at its position. The adapter itself is the click listener of every row view. It
 * stores the row's position as the view's tag when binding and reads it back in onClick to pass to
 * the registered OnItemClickListener. setmList swaps in a new list and redraws every row.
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
import com.torsavel.mall.mvp.model.callbackbean.YXHomeBean;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<YXHomeBean.AreaIconListBean> mList;

    public List<YXHomeBean.AreaIconListBean> getmList() {
        return mList;
    }

    /**
     * Keeps the given list reference rather than a copy, and then redraws every row.
     */
    public void setmList(List<YXHomeBean.AreaIconListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public HomeMenuAdapter(Context context ,List<YXHomeBean.AreaIconListBean> list) {
        this.mContext=context;
        this.mList = list;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.layout_items_home_menu, viewGroup, false);
        // The listener is attached once per created view. Because the tag is rewritten on each
        // bind, a recycled view reports its current position.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.showRoundCornerImg(mContext, mList.get(position).getIcon_img(), holder.iv_mune_image, 1);
        holder.tv_mune_title.setText(mList.get(position).getIcon_name());
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, or this throws NullPointerException as soon as the
        // RecyclerView asks for the count.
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


    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener is registered.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
}
