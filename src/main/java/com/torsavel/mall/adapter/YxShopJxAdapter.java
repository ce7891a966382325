/*
 * RecyclerView adapter for goods cards. Each row inflates item_yx_shop, binds its views through
 * Butter Knife in ListHolder, and fills the vip price, the integral-deducted price, the
 * struck-through original price, the title, the points text and the image. The adapter handles
 * clicks itself: it reads the position stored as the row's tag during binding and passes it to the
 * optional OnItemClickListener. setmDatas swaps the list, and getItemHeight exposes the height of
 * the last bound row.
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
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.utils.GlideUtils;

import java.math.BigDecimal;
import java.util.List;

import mtopsdk.common.util.StringUtils;

/**
 * 商品列表
 */
public class YxShopJxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<MyshopHomeBean.AreaGoogsForyouListBean> mDatas;
    private OnItemClickListener mOnItemClickListener = null;
    private Context mContext;
    /**
     * Height of the most recently bound item view. It is read during binding, so a view not yet
     * laid out reports 0.
     */
    private int itemHeight;

    public YxShopJxAdapter(Context context, List<MyshopHomeBean.AreaGoogsForyouListBean> datas) {
        this.mDatas = datas;
        this.mContext = context;
    }

    /**
     * Replaces the list reference rather than its contents, then rebinds every row.
     */
    public void setmDatas(List<MyshopHomeBean.AreaGoogsForyouListBean> datas) {
        this.mDatas = datas;
        System.out.println("打印");
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yx_shop, parent, false);
        // A single listener, the adapter itself, serves every row. The position comes from the tag
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        return new ListHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListHolder listHolder = (ListHolder) holder;
        listHolder.tv_price.setText("¥" + mDatas.get(position).getVip_price());
        // The price strings are parsed and the difference is computed in decimal, e.g. 100 and
        // 20 give "¥80.0"; without use_integral, the vip price is shown unchanged.
        if(!StringUtils.isEmpty(mDatas.get(position).getUse_integral())) {
            listHolder.tv_integral_price.setText("¥" + BigDecimal.valueOf(Double.valueOf(mDatas.get(position).getVip_price())).subtract(BigDecimal.valueOf(Double.valueOf(mDatas.get(position).getUse_integral()))).toPlainString());
        }else{
            listHolder.tv_integral_price.setText("¥" +mDatas.get(position).getVip_price() );
        }
        listHolder.tv_original_price.setText("¥" + mDatas.get(position).getOriginal_price());
        listHolder.tv_original_price.getPaint().setFlags(listHolder.tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        listHolder.tv_manage.setText(mDatas.get(position).getGoods_title());
        listHolder.tv_use_integral.setText("下单最高可获赠" + mDatas.get(position).getUse_integral() + "积分");
        GlideUtils.showWaterfallPicasso(mContext, mDatas.get(position).getGoods_img(), listHolder.iv_recommend);
        final View itemView = holder.itemView;
        // The tag must be an Integer because onClick casts it back. It is reset on every bind, so
        // a recycled view reports its new position.
        itemView.setTag(position);
        itemHeight=itemView.getHeight();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public int getItemCount() {
        // mDatas must not be null: a null list given to the constructor or setmDatas throws here.
        return mDatas.size();
    }
    public int getItemHeight(){
        return itemHeight;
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
        @BindView(R.id.tv_original_price)
        TextView tv_original_price;
        public ListHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ListHolder binding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 定义一个点击监听器的接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
