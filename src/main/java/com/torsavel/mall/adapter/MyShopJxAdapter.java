/*
 * Lays out recommended goods as cards with a price, a price after deducting the integral, a title,
 * an integral hint and an image loaded through GlideUtils. Each card's position is stored as the
 * item view's tag during binding. The single onClick shared by all item views reads it back and
 * passes it to the listener set through setOnItemClickListener. Binding also records the item view
 * height, which callers read with getItemHeight.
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
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.utils.GlideUtils;

import java.math.BigDecimal;
import java.util.List;

import mtopsdk.common.util.StringUtils;

public class MyShopJxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener  {
    private Context mContext;
    private List<MyshopHomeBean.AreaGoogsForyouListBean> mDatas;
    /**
     * Holds the height of the item view most recently bound; View.getHeight gives 0 for a view not
     * yet laid out, so a freshly inflated card reports 0.
     */
    private int itemHeight;
    /**
     * This stays null until setOnItemClickListener is called, and until then onClick ignores taps.
     */
    private OnItemClickListener mOnItemClickListener=null;

    public interface OnItemClickListener {
        void onItemClick(View view , int position);
    }


    public MyShopJxAdapter(Context context, List<MyshopHomeBean.AreaGoogsForyouListBean> mDatas){
        this.mDatas=mDatas;
        this.mContext=context;
    }

    public void setmDatas(List<MyshopHomeBean.AreaGoogsForyouListBean> mDatas){
        this.mDatas=mDatas;
        System.out.println("打印");
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_shop,parent,false);
        // One listener, this adapter, serves every item view; the row is identified later through
        // the view tag rather than a captured position.
        view.setOnClickListener(this);
        return new ListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListHolder listholder=(ListHolder) holder;
        listholder.tv_price.setText("¥"+mDatas.get(position).getVip_price());
        if (!StringUtils.isEmpty(mDatas.get(position).getUse_integral())){
            // Price after integral is vip_price - use_integral, parsed as doubles and subtracted as
            // BigDecimal. For example,
            // "99" and "10" show "¥89.0". Both strings must parse as numbers, or Double.valueOf
            // throws NumberFormatException.
            listholder.tv_integral_price.setText("¥"+BigDecimal.valueOf(Double.valueOf(mDatas.get(position).getVip_price())).subtract(BigDecimal.valueOf(Double.valueOf(mDatas.get(position).getUse_integral()))).toPlainString());
        }else {
            // With no integral to deduct, both price views show the same VIP price.
            listholder.tv_integral_price.setText("¥"+mDatas.get(position).getVip_price());
        }
        listholder.tv_manage.setText(mDatas.get(position).getGoods_title());
        listholder.tv_use_integral.setText("下单最高可获赠"+mDatas.get(position).getUse_integral()+"积分");
        GlideUtils.showWaterfallPicasso(mContext,mDatas.get(position).getGoods_img(),listholder.iv_recommend);
        // The tag must be set on every bind, since a recycled view otherwise keeps the position of
        // the row it showed before and onClick would report that one.
        holder.itemView.setTag(position);
        //记录子视图高度
        itemHeight = holder.itemView.getHeight();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The cast relies on onBindViewHolder having tagged the view with an Integer position.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    class ListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.iv_recommend)
        ImageView iv_recommend;
        @BindView(R.id.tv_manage)
        TextView tv_manage;
        @BindView(R.id.tv_use_integral)
        TextView tv_use_integral;
        @BindView(R.id.tv_integral_price)
        TextView tv_integral_price;
        public ListHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public int getItemHeight() {
        return itemHeight;
    }
}
