/*
 * Displays order records in a RecyclerView and lets the user copy an order id. onBindViewHolder
 * fills text and image for the record at a position, restores the default commission styling, then
 * applies the order-type overrides. Holders are recycled, so every styled property is set on each
 * bind, not only when it changes. getOrderType and getOrderTypeColor turn the numeric type into a
 * label and a color. A tap on the copy view puts that row's order id on the system clipboard and
 * shows a toast.
 */
package com.torsavel.mall.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.MyOrderBean;
import com.torsavel.mall.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.ViewHolder> {
    /**
     * The constructor replaces this list with the caller's list, which is kept by reference.
     */
    private List<MyOrderBean> mList = new ArrayList<>();
    private Context mContext;
    private ClipboardManager cm;
    private ClipData mClipData;

    public MyOrdersAdapter(Context mContext, List<MyOrderBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public List<MyOrderBean> getmList() {
        return mList;
    }

    /**
     * Swaps in new data and rebinds all rows. The copy handler reads mList at tap time, so it
     * copies from whichever list is current.
     */
    public void setmList(List<MyOrderBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated without attaching, because RecyclerView adds them itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_items_myorder, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        orderid = position;
        // The goods image is loaded through GlideUtils with a corner radius of 15.
        GlideUtils.showRoundCornerImg(mContext, mList.get(position).getGoods_img_url(), holder.imgGoodsImgUrl, 15);
        holder.tvGoodsName.setText(mList.get(position).getGoods_name());
        holder.tvOrderId.setText(mList.get(position).getOrder_id()+"");
        holder.tvPayAmount.setText("\u00a5" + mList.get(position).getPay_amount());
        holder.tvPredictAmount.setText("\u9884\u4f30\u6536\u76ca\u00a5" + mList.get(position).getPredict_amount());
        holder.tvPayData.setText("\u521b\u5efa\u65e5\u671f\uff1a" + mList.get(position).getPay_data());
        // The settlement date is cleared first so a recycled row never keeps the previous record's
        // date. Only order_type 3 writes it; type 2, for example, leaves the line blank.
        holder.tvPredictData.setText("");
        if (mList.get(position).getOrder_type() == 3) {
            holder.tvPredictData.setText("\u7ed3\u7b97\u65e5\u671f\uff1a" + mList.get(position).getPredict_data());
        }
        // The default styling is restored before the order_type 4 override. Only the
        // strike-through flag is cleared; the other paint flags are kept.
        holder.llCommission.setBackgroundColor(ContextCompat.getColor(mContext, R.color.orange));
        holder.tvPredictAmount.getPaint().setFlags(holder.tvPredictAmount.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvPredictAmount.setTextColor(ContextCompat.getColor(mContext, R.color.selected_text_color));
        // Type 4 greys the commission block and strikes through the estimated amount. Any other
        // type keeps the defaults just restored.
        if (mList.get(position).getOrder_type() == 4) {
            holder.llCommission.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_DDDDDD));
            holder.tvPredictAmount.setTextColor(ContextCompat.getColor(mContext, R.color.hint_color));
            holder.tvPredictAmount.getPaint().setFlags(holder.tvPredictAmount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The label and color come from the two helpers below; for example, type 3 gets its own
        // label and the color_6BC34C color.
        holder.tvOrderType.setText(getOrderType(mList.get(position).getOrder_type()));
        holder.tvOrderType.setTextColor(getOrderTypeColor(mList.get(position).getOrder_type()));

        // Each bind sets a new listener that replaces the previous one, so a recycled holder never
        // acts on an old row.
        holder.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // copy the order of the row that was clicked
                int clicked = holder.getAdapterPosition();
                // The position is read at tap time, so the copy stays correct after items move.
                // NO_POSITION means the row was removed or is awaiting layout; the tap is then
                // ignored instead of indexing the list with -1.
                if (clicked != RecyclerView.NO_POSITION) {
                    isCopy(clicked);
                }
            }
        });
    }

    int orderid;

    /**
     * Fetches the clipboard service on each call, wraps the order id as plain text under the label
     * "Label", sets it as the primary clip and shows a short toast. position must be a valid index
     * into mList.
     */
    private void isCopy(int position){

    // 将文本内容放到系统剪贴板里。
    cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        mClipData = ClipData.newPlainText("Label", ""+mList.get(position).getOrder_id());
    cm.setPrimaryClip(mClipData);
        Toast.makeText(mContext,"\u590d\u5236\u6210\u529f",Toast.LENGTH_SHORT).show();
}


    /**
     * Types 2, 3 and 4 each map to their own color resource. Any other value, including 0 or a
     * negative, returns color_FF0030.
     */
    private int getOrderTypeColor(int order_type) {
        switch (order_type) {

            case 2:
                return ContextCompat.getColor(mContext, R.color.orange);
            case 3:
                return ContextCompat.getColor(mContext, R.color.color_6BC34C);
            case 4:
                return ContextCompat.getColor(mContext,R.color.hint_color);

        }
        return ContextCompat.getColor(mContext, R.color.color_FF0030);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Uses the same type cases as the color helper: 2, 3 and 4 have their own labels, and any
     * other value returns the fallback label. Both helpers must change together when a type is
     * added.
     */
    private String getOrderType(int order_type) {
        switch (order_type) {
            case 2:
                return "\u5df2\u4ed8\u6b3e";
            case 3:
                return "\u5df2\u7ed3\u7b97";
            case 4:
                return "\u5df2\u5931\u6548";

        }

        return "\u672a\u77e5";
    }

    /**
     * The holder is static, so it holds no adapter reference. The generated binding class fills
     * these package-private fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_goods_img_url)
        ImageView imgGoodsImgUrl;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_pay_amount)
        TextView tvPayAmount;
        @BindView(R.id.tv_predict_amount)
        TextView tvPredictAmount;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.tv_pay_data)
        TextView tvPayData;
        @BindView(R.id.tv_predict_data)
        TextView tvPredictData;
        @BindView(R.id.ll_commission)
        LinearLayout llCommission;
        @BindView(R.id.tv_copy)
        TextView tvCopy;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
