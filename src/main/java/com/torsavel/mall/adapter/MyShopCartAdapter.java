/*
 * Shows a shopping cart in a RecyclerView and holds helpers that change an item's selection or
 * quantity. onBindViewHolder fills the title, quantity, spec, price, image and selection mark,
 * applies stock overlays when isYx is 1, and calls the item listener with no null check.
 * getIsSelection and getNumber attach click handlers to a row's views; each handler updates the
 * view text or state and the matching ListBean, and then calls getAllPrice on a newly created
 * MyShopCartFragment. Quantity changes are also posted to the server through getShopNum, whose
 * response is only checked and logged, so the list is never updated from the reply. isSelection
 * and count are single fields shared across all rows.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopCartListBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.fragment.myshopfragment.MyShopCartFragment;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyShopCartAdapter extends RecyclerView.Adapter<MyShopCartAdapter.ViewHolder> implements View.OnClickListener {

    private List<MyshopCartListBean.ListBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * One flag for the whole adapter, not one per row: getIsSelection decides each toggle from
     * this value rather than from the tapped item's own selected state.
     */
    private boolean isSelection =false;
    /**
     * Quantity most recently parsed by the minus branch of getNumber; it is shared across rows and
     * is what both branches write into the item with setNum.
     */
    private int count;
    /**
     * Set by the constructor; only the value 1 turns on the stock overlay logic in
     * onBindViewHolder.
     */
    int isYx;
    private OnItemClickListener mOnItemClickListener=null;

    /**
     * Keeps the caller's list by reference, so changes made through getmList show up once the
     * adapter is notified.
     */
    public MyShopCartAdapter(Context mContext, List<MyshopCartListBean.ListBean> list,int isYx) {
        this.mContext = mContext;
        this.mList=list;
        this.isYx=isYx;
    }

    public List<MyshopCartListBean.ListBean> getmList() {
        return mList;
    }

    public void setmList(List<MyshopCartListBean.ListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyShopCartAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.myshop_items_cart,parent,false);
        view.setOnClickListener(this);
        // Of the row's child views, only the minus control gets the adapter as its click listener
        // here, and the adapter's onClick does nothing.
        view.findViewById(R.id.goodsRule_minusRelative).setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyShopCartAdapter.ViewHolder holder, final int position) {
        // Called on every bind and dereferenced without a null check, so setOnItemClickListener
        // must run before the first bind.
        mOnItemClickListener.onItemClick(holder,position);
        holder.tv_title.setText(mList.get(position).getGoods_title());
        // Appending "" turns the number into text, so setText treats it as a string and not as a
        // resource id.
        holder.goodsRule_numTv.setText(mList.get(position).getGoods_num()+"");
        holder.tv_goods_speci.setText("规格:"+mList.get(position).getGoods_speci());
        // The price is shown after a yuan sign with no formatting, so a price of 9.9 appears as
        // "¥9.9".
        holder.tv_vip_price.setText("¥"+mList.get(position).getVip_price());
        GlideUtils.showImg(mContext,mList.get(position).getGoods_img(),holder.iv_goods_img);

        if (mList.get(position).isSelected()){
            holder.tv_selected.setSelected(true);
        }else {
            holder.tv_selected.setSelected(false);
        }

        // Stock code 1 hides the overlay, 0 shows it labelled "无货" (out of stock), and 3 shows it
        // labelled "下架" (taken off sale). Any other code, or isYx other than 1, leaves both views'
        // visibility as the holder last had it.
        if(isYx==1){
            if(mList.get(position).getIs_stock()==1){
                holder.rl_isshow.setVisibility(View.GONE);
                holder.tv_is_stock.setVisibility(View.GONE);
            }else if(mList.get(position).getIs_stock()==0){
                holder.rl_isshow.setVisibility(View.VISIBLE);
                holder.tv_is_stock.setVisibility(View.VISIBLE);
                holder.tv_is_stock.setText("无货");
            }else if(mList.get(position).getIs_stock()==3){
                holder.rl_isshow.setVisibility(View.VISIBLE);
                holder.tv_is_stock.setVisibility(View.VISIBLE);
                holder.tv_is_stock.setText("下架");
            }

        }

        // Stores the position on the row view so that click code can read it back.
        holder.itemView.setTag(position);

    }

    /**
     * Attaches a toggle to the selection view. Each tap inverts the shared isSelection flag,
     * copies the new value into the view and into the item at the captured position, and then
     * recomputes the total on a new MyShopCartFragment instance.
     */
    private void getIsSelection(TextView tvSelected, int position) {
        tvSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSelection){
                    tvSelected.setSelected(false);
                    mList.get(position).setSelected(false);
                    isSelection=false;
                    new MyShopCartFragment().getAllPrice();
                }else {
                    tvSelected.setSelected(true);
                    mList.get(position).setSelected(true);
                    isSelection=true;
                    new MyShopCartFragment().getAllPrice();
                }
            }
        });
    }

    /**
     * Attaches a quantity handler to a plus or minus control. The handler branches on the
     * control's id, updates the quantity text, posts the change, stores count in the item and
     * recomputes the total. The position is captured when the handler is attached.
     */
    private void getNumber(RelativeLayout relat, TextView textView, int position) {
        relat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                               switch (relat.getId()){
                    case R.id.goodsRule_addRelative:
                        // Integer.valueOf throws NumberFormatException if the quantity text is not
                        // a plain integer.
                        int number = Integer.valueOf(textView.getText().toString());
                        number++;
                        textView.setText(number+"");
                        HashMap hashMap=new HashMap();
                        hashMap.put("id",""+mList.get(position).getId());
                        // The plus branch sends set_type "desc"; the minus branch below sends its
                        // own key and value.
                        hashMap.put("set_type","desc");
                        // getShopNum only starts the request and returns at once, so the following
                        // lines run before the server replies and do not depend on the result.
                        getShopNum(hashMap);
                        mList.get(position).setNum(count);
                        new MyShopCartFragment().getAllPrice();
                        break;

                    case R.id.goodsRule_minusRelative:
                        count=Integer.parseInt(textView.getText().toString());
                        // The quantity is never decreased below 1. Text "1" shows the toast
                        // "不能再减了哦" (cannot decrease any further), sends nothing and keeps count at
                        // 1; text "3" sets count to 2, shows "2" and posts the change.
                        if(count==1){
                            ToastShowUtils.showLongToast("不能再减了哦");
                        }else {
                            count--;
                            textView.setText(count+"");
                            HashMap hashMap2=new HashMap();
                            hashMap2.put("id",""+mList.get(position).getId());
                            hashMap2.put("set_type ","asc ");

                            getShopNum(hashMap2);
                        }
                        // Runs in both minus cases, so the item receives count even when no
                        // request was sent.
                        mList.get(position).setNum(count);
                        new MyShopCartFragment().getAllPrice();
                        break;

                }
            }
        });
    }

    /**
     * Posts the id and set_type map to UrlControl.MYSHOPNUM. On success the body is parsed and
     * passed to Utils.checkData; a parse failure or a request error shows the network error toast.
     */
    private void getShopNum(HashMap hashMap) {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYSHOPNUM, hashMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A response that is not successful or has a null body is dropped without any
                // message to the user.
                if(response.isSuccessful()&&response.body()!=null){
                    String data=response.body().toString();
                    LogUtils.printJson("->",data,"自营购物车列表");
                    try{
                        // The anonymous TypeToken subclass keeps the generic type
                        // BaseResponse<StringDateBean> at runtime so Gson can build the nested
                        // bean.
                        BaseResponse<StringDateBean> baseBean=new Gson().fromJson(data,
                                new TypeToken<BaseResponse<StringDateBean>>(){}.getType());
                        Utils.checkData(mContext,baseBean);
                    }catch (Exception e){
                        ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                    }

                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Invoked from onBindViewHolder for each bound row, not when the user taps.
     */
    public interface OnItemClickListener {
        void onItemClick(ViewHolder viewHolder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; its fields are filled by
     * ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_selected)
        TextView tv_selected;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_goods_speci)
        TextView tv_goods_speci;
        @BindView(R.id.tv_vip_price)
        TextView tv_vip_price;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.goodsRule_minusRelative)
        RelativeLayout goodsRule_minusRelative;
        @BindView(R.id.goodsRule_addRelative)
        RelativeLayout goodsRule_addRelative;
        @BindView(R.id.goodsRule_numTv)
        TextView goodsRule_numTv;
        @BindView(R.id.iv_goods_img)
        ImageView iv_goods_img;
        @BindView(R.id.rl_isshow)
        RelativeLayout rl_isshow;
        @BindView(R.id.tv_is_stock)
        TextView tv_is_stock;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
