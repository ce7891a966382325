/*
 * Shows a list of fan records in a RecyclerView. onCreateViewHolder inflates one row layout,
 * ButterKnife binds its views into ViewHolder, and onBindViewHolder copies avatar, nickname, phone
 * and creation date from the record at that position. The adapter keeps the caller's list by
 * reference, so replacing the data goes through setmList, which redraws every row.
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
import com.torsavel.mall.mvp.model.callbackbean.MineFans;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝
 */
public class MyFansAdapter extends RecyclerView.Adapter<MyFansAdapter.ViewHolder> {
    /**
     * The constructor overwrites this empty list, so passing a null list there makes getItemCount
     * throw.
     */
    private List<MineFans.ListBean> mList = new ArrayList<>();
    private Context mContext;

    public MyFansAdapter(Context context, List<MineFans.ListBean> list) {
        this.mContext = context;
        // The list is stored by reference. Changes the caller makes to it later reach the screen
        // only after a notify call.
        this.mList = list;
    }

    public List<MineFans.ListBean> getmList() {
        return mList;
    }

    public void setmList(List<MineFans.ListBean> list) {
        this.mList = list;
        // notifyDataSetChanged rebinds every row, since no finer set of changes is known.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_items_myfans, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row reads its record by position, and the avatar goes through GlideUtils into the
        // circular image view.
        GlideUtils.showImg(mContext, mList.get(position).getHeader_img_url(), holder.headerImgUrl);
        holder.nickName.setText(mList.get(position).getNick_name());
        holder.tvCellphone.setText(mList.get(position).getCellphone());
        holder.tvCreateDate.setText(mList.get(position).getCreate_date());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The fields stay package-private because the generated binding class assigns them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_img_url)
        CircleImageView headerImgUrl;
        @BindView(R.id.nick_name)
        TextView nickName;
        @BindView(R.id.tv_cellphone)
        TextView tvCellphone;
        @BindView(R.id.tv_create_date)
        TextView tvCreateDate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four fields through MyFansAdapter$ViewHolder_ViewBinding, so a missing id
            // fails here, when the row is created.
            ButterKnife.bind(this, itemView);

        }
    }
}
