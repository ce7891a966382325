/*
 * Shows a chat list in which each row holds both a left and a right message bubble but displays
 * only one, chosen by the message's type. Binding hides the other side so that a recycled row does
 * not keep the bubble from its previous message. The message list is held by reference.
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
import com.torsavel.mall.mvp.model.callbackbean.MsgBean;

import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {

    private List<MsgBean> mMsgList;
    private Context mContext;

    @NonNull
    @Override
    public MsgAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The one-argument constructor leaves mContext null, so inflation then falls back to the
        // parent's context.
        View view= LayoutInflater.from(mContext != null ? mContext : viewGroup.getContext()).inflate(R.layout.msg_item,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        MsgBean msg=mMsgList.get(position);
        // 0 收到的消息显示在左侧，1 发出的消息显示在右侧
        if (msg.getType()==0){
            viewHolder.leftLayout.setVisibility(View.VISIBLE);
            viewHolder.rightLayout.setVisibility(View.GONE);
            viewHolder.leftMsg.setText(msg.getContent());
        }else if (msg.getType()==1){
            viewHolder.rightLayout.setVisibility(View.VISIBLE);
            viewHolder.leftLayout.setVisibility(View.GONE);
            viewHolder.rightMsg.setText(msg.getContent());
        }
    }

    public MsgAdapter(List<MsgBean> msgList,Context context){
        mMsgList=msgList;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so items the caller adds to it are counted here.
        return mMsgList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.left_layout) LinearLayout leftLayout;
        @BindView(R.id.left_msg) TextView leftMsg;
        @BindView(R.id.right_layout) LinearLayout rightLayout;
        @BindView(R.id.right_msg) TextView rightMsg;

        public ViewHolder(View view){
            super(view);
            // Fills the four @BindView fields through MsgAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    public MsgAdapter(List<MsgBean> msgList){
        mMsgList=msgList;
    }
}
