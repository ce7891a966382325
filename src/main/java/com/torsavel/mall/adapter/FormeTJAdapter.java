/*
 * Plain RecyclerView adapter for TimeRobberyBean products that binds picture, icon-prefixed title,
 * prices, sales, tk money and coupon into a ButterKnife-bound ViewHolder. The adapter itself is
 * the click listener of every item view. onBindViewHolder stores the position as the view's tag,
 * and onClick reads it back and forwards it to the OnItemClickListener if one is set. setmList
 * swaps the whole list and redraws every item.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

public class FormeTJAdapter extends RecyclerView.Adapter<FormeTJAdapter.ViewHolder> implements View.OnClickListener{

    /**
     * The list is held by reference, not copied; getmList returns that same instance.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> mList;
    private Context mContext;
    protected boolean isScrolling = false;

    public FormeTJAdapter(Context mContext, List<JXuanCallbackBean.TimeRobberyBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    public List<JXuanCallbackBean.TimeRobberyBean> getmList() {
        return mList;
    }

    public void setmList(List<JXuanCallbackBean.TimeRobberyBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_formetj, parent, false);
        // One listener instance, this adapter, serves every item view; the position comes from the
        // tag set at bind time.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        GlideUtils.showWaterfallPicasso(mContext, mList.get(position).getItempic(), holder.ivItempic);
        getItemTitle(holder.tvItemtitle, mList.get(position));
        holder.tvItemendprice.setText("\u00a5" + mList.get(position).getItemendprice());
        holder.tvItemprice.setText(mList.get(position).getItemprice());
        holder.tvItemsale.setText("已售" + mList.get(position).getItemsale());
        holder.tvTkmoney.setText(mList.get(position).getTkmoney());
        holder.tvCouponmoney.setText(mList.get(position).getCouponmoney());
        // The coupon row shows only when couponmoney parses to a value above 0, so couponmoney
        // must be a numeric string; "0" or "0.00" hides it.
        holder.ll_juangosn.setVisibility(Double.valueOf(mList.get(position).getCouponmoney()) > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setTag(position);
    }

    /**
     * 标题前加上平台图标
     */
    private void getItemTitle(TextView itemtitle, JXuanCallbackBean.TimeRobberyBean data) {
        // "图 " reserves index 0 as a placeholder that the ImageSpan below replaces with the shop
        // icon, and the space keeps the title apart from the icon.
        SpannableString builder = new SpannableString("图 " + data.getItemtitle());
        Drawable drawable = mContext.getResources().getDrawable(getIcon(data.getShoptype()));
        // Shop type J uses a 12x12 dp icon; every other type gets a wider 23x12 dp icon.
        if ("J".equals(data.getShoptype())) {
            drawable.setBounds(0, 0, DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12));
        } else {
            drawable.setBounds(0, 0, DensityUtils.dip2px(mContext, 23), DensityUtils.dip2px(mContext, 12));
        }
        ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        builder.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        itemtitle.setText(builder);
    }

    private int getIcon(String data) {
        // B and J map to their own icons; C and any other code fall through to taobao. Switching
        // on a null string throws NullPointerException.
        switch (data) {
            case "B":
                return R.mipmap.tianmao;
            case "J":
                return R.mipmap.jingdong;
            case "C":
            default:
                return R.mipmap.taobao;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the Integer position set in onBindViewHolder.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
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
        @BindView(R.id.tv_couponmoney)
        TextView tvCouponmoney;
        @BindView(R.id.ll_juangosn)
        LinearLayout ll_juangosn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The strike-through on the original price is set once here, because the holder is
            // reused across bindings.
            tvItemprice.getPaint().setFlags(tvItemprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

}
