/*
 * Shows shipping addresses in a RecyclerView, with one inflated row per ShippingAddressBean.
 * Binding a row fills the name, the joined address, the phone and a tag label, and marks two views
 * as selected for the default address. onBindViewHolder calls the item listener with no null
 * check, so setOnItemClickListener must be called before any row is bound. The adapter keeps the
 * caller's list by reference: getmList hands it back, and setmList swaps it and redraws every row.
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
import com.torsavel.mall.mvp.model.callbackbean.ShippingAddressBean;

import java.util.ArrayList;
import java.util.List;

public class MyShopAddressAdapter extends RecyclerView.Adapter<MyShopAddressAdapter.ViewHolder> implements View.OnClickListener {

    private List<ShippingAddressBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Stays null until setOnItemClickListener is called; onBindViewHolder dereferences it on every
     * bind.
     */
    private OnItemListener mOnItemListener=null;
    int isClic=-1;

    /**
     * Stores the caller's list itself rather than a copy, and getItemCount calls size() on it, so
     * the list must not be null.
     */
    public MyShopAddressAdapter(Context mContext, List<ShippingAddressBean> list) {
        this.mContext = mContext;
        this.mList=list;
    }

    public List<ShippingAddressBean> getmList() {
        return mList;
    }

    /**
     * notifyDataSetChanged redraws every row, because the old and new lists are not compared.
     */
    public void setmList(List<ShippingAddressBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyShopAddressAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.myshop_items_address,parent,false);
        // Every row is registered with this adapter as its click listener, and the adapter's
        // onClick body is empty.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyShopAddressAdapter.ViewHolder holder, final int position) {
        // Runs on every bind, not on a tap, and receives the holder and position, so whatever the
        // listener sets up is done again each time a row is rebound or recycled.
        mOnItemListener.onItemClick(holder,position);
        // Stores the adapter position on the row view so that click code can read it back.
        holder.itemView.setTag(position);

        holder.tv_username.setText(mList.get(position).getName());
        // The four parts are joined with no separator, so a province "A", city "B", region "C" and
        // address "12 Road" give "ABC12 Road".
        holder.tv_address_msg.setText(mList.get(position).getProvince_name()+mList.get(position).getCity_name()+
                mList.get(position).getRegion_name()+
                mList.get(position).getAddress());
        // Prefixing "" makes the value a String, so the CharSequence overload of setText is used
        // and the number is never read as a resource id.
        holder.tv_phone.setText(""+mList.get(position).getMobile_number());

        setTags(mList.get(position).getTags(),holder.tv_tags);

        // Both branches set the state explicitly, so a recycled holder cannot keep the default
        // marking from an earlier row.
        if(mList.get(position).getIs_default()==1){
            holder.tv_issure.setSelected(true);
            holder.tv_isred.setSelected(true);
        }else {
            holder.tv_issure.setSelected(false);
            holder.tv_isred.setSelected(false);
        }

    }

    /**
     * Maps tag codes to labels: 1 home, 2 company, 3 school, 4 other. Any other code clears the
     * view's text.
     */
    private void setTags(int tags, TextView tvTags) {
        switch (tags){
            case 1:
                tvTags.setText("家");
                break;
            case 2:
                tvTags.setText("公司");
                break;

            case 3:
                tvTags.setText("学校");
                break;

            case 4:
                tvTags.setText("其他");
                break;

            default:
                tvTags.setText("");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts rows straight from the shared list, so any change to that list needs a notify
        // call before the list is drawn again.
        return mList.size();
    }

    @Override
    public void onClick(View v) {
    }

    public interface OnItemListener {
        void onItemClick(ViewHolder viewHolder, int position);
    }

    public void setOnItemClickListener(OnItemListener itemClickListener) {
        this.mOnItemListener = itemClickListener;
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to the adapter that created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_username)
        TextView tv_username;
        @BindView(R.id.ll_delete)
        LinearLayout ll_delete;
        @BindView(R.id.tv_issure)
        TextView tv_issure;
        @BindView(R.id.tv_isred)
        TextView tv_isred;
        @BindView(R.id.tv_address_msg)
        TextView tv_address_msg;
        @BindView(R.id.tv_tags)
        TextView tv_tags;
        @BindView(R.id.tv_phone)
        TextView tv_phone;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the generated binding class, which
            // needs every listed id to be present in the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
