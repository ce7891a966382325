/*
 * Lists goods search results in a RecyclerView, one row per TimeRobberyBean, showing picture,
 * title with shop icon, final price, struck-through original price, sales, commission, shop name
 * and coupon amount. Row views are bound into ViewHolder through ButterKnife. Each row's root view
 * uses this adapter as its click listener: onBindViewHolder tags the view with its position, and
 * onClick reads that tag and passes it to the registered OnItemClickListener. setmList swaps in a
 * new list and redraws every row.
 */
package com.torsavel.mall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

public class SearchGoodsAdapter extends RecyclerView.Adapter<SearchGoodsAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<JXuanCallbackBean.TimeRobberyBean> mList;
    /**
     * Stays null until setOnItemClickListener is called, and taps before that call are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public List<JXuanCallbackBean.TimeRobberyBean> getmList() {
        return mList;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible row is rebound from the
     * new data.
     */
    public void setmList(List<JXuanCallbackBean.TimeRobberyBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public SearchGoodsAdapter(Context mContext, List<JXuanCallbackBean.TimeRobberyBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_item_searchgoods, parent, false);
        // Every row view shares this adapter as its one click listener, and each row is told apart
        // later by its tag.
        v.setOnClickListener(this);
        return new SearchGoodsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        GlideUtils.showImg(mContext, mList.get(position).getItempic(), holder.ivItempic);
        getItemTitle(holder.tvItemtitle, mList.get(position));
        holder.tvItemendprice.setText("¥" + mList.get(position).getItemendprice());
        holder.tvItemprice.setText(mList.get(position).getItemprice());
        holder.tvItemsale.setText("已售" + mList.get(position).getItemsale());
        holder.tvTkmoney.setText(mList.get(position).getTkmoney());
        holder.tvShopname.setText(mList.get(position).getShopname());
        holder.tvCouponmoney.setText(mList.get(position).getCouponmoney());
        // The tag is set on each bind, so a recycled view reports the position it was last bound
        // to.
        holder.itemView.setTag(position);

    }

    /**
     * 标题设置标签
     */
    private void getItemTitle(TextView tv, JXuanCallbackBean.TimeRobberyBean bean) {
        // The placeholder first character is covered by the shop icon span, and the space
        // separates the icon from the title.
        SpannableString spanString = new SpannableString("图 " + bean.getItemtitle());
        Drawable d = mContext.getResources().getDrawable(getIcon(bean.getShoptype()));
        d.setBounds(0, 1, DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12));
        ImageSpan span = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        spanString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(spanString);
    }

    private int getIcon(String shopType) {
        // Only codes C and B have their own icons, and every other code uses the C icon. A null
        // code throws NullPointerException from the String switch.
        switch (shopType) {
            case "C"://淘宝
                return R.mipmap.taobao;
            case "B"://天猫
                return R.mipmap.tianmao;
            default:
                return R.mipmap.taobao;
        }
    }

    @Override
    public int getItemCount() {
        // Reads mList directly, so the list given to the constructor or to setmList must not be
        // null.
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_itempic)
        ImageView ivItempic;
        @BindView(R.id.tv_itemtitle)
        TextView tvItemtitle;
        @BindView(R.id.tv_itemendprice)
        TextView tvItemendprice;
        @BindView(R.id.tv_itemprice)
        TextView tvItemprice;
        @BindView(R.id.tv_itemsale)
        TextView tvItemsale;
        @BindView(R.id.tv_tkmoney)
        TextView tvTkmoney;
        @BindView(R.id.tv_shopname)
        TextView tvShopname;
        @BindView(R.id.tv_couponmoney)
        TextView tvCouponmoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The original price is struck through once per holder. The strike-through flag is
            // added to the paint's existing flags.
            tvItemprice.getPaint().setFlags(tvItemprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // With no registered listener a tap does nothing; with one, the position comes from the
        // Integer tag set in onBindViewHolder.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

}
