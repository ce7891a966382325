/*
 * Binds flight order rows with route, status text, schedule line, paid amount and order time. It
 * also registers delete and the per-status action buttons as click targets, so the hosting screen
 * handles them through the adapter's child click listener. Each bind first resets every view to a
 * default look and then adjusts it by order status.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.PlaneOrderListBean;

import java.util.List;

//机票列表
public class PlaneOrderListAdapter extends BaseQuickAdapter<PlaneOrderListBean.DataListBean, BaseViewHolder> {
    /**
     * These fields hold views of the row being bound; they are reassigned at the start of each
     * convert and only used within that call.
     */
    TextView title_start;
    TextView title_end;
    TextView tv_order_type;
    TextView tv_plane_class_info;
    TextView tv_order_time;

    public PlaneOrderListAdapter(int layoutResId, @Nullable List<PlaneOrderListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaneOrderListBean.DataListBean bean) {
        title_start = helper.getView(R.id.title_start);
        title_end = helper.getView(R.id.title_end);
        tv_order_type = helper.getView(R.id.tv_order_type);
        tv_plane_class_info = helper.getView(R.id.tv_plane_class_info);
        tv_order_time = helper.getView(R.id.tv_order_time);

        // The schedule line joins date, departure and arrival times and flight number, so times
        // 08:00 and 10:30 on flight CA123 read "<date>  08:00-10:30  CA123".
        helper.setText(R.id.title_start, bean.getDeptCity())
                .setText(R.id.title_end, bean.getArriCity())
                .setText(R.id.tv_order_type, bean.getStatusStr())
                .setText(R.id.tv_plane_class_info, bean.getDeptDate() + "  " + bean.getDeptTime() + "-" + bean.getArriTime() + "  " + bean.getFlightNum())
                .setText(R.id.tv_price, "实付款:¥" + bean.getOrderPrice())
                .setText(R.id.tv_order_time, "下单时间:" + bean.getCreateTime())
                .addOnClickListener(R.id.iv_plane_delete)
                .addOnClickListener(R.id.tv_gaoqian)
                .addOnClickListener(R.id.tv_tuipiao)
                .addOnClickListener(R.id.tv_zdyz)
                .addOnClickListener(R.id.tv_close_order)
                .addOnClickListener(R.id.tv_ispay);


        // Defaults are restored first because rows are recycled; without this, a row that showed a
        // cancelled order would keep grey text, the close icon or a hidden delete button for the
        // next order.
        helper.getView(R.id.ll_pay).setVisibility(View.GONE);
        helper.getView(R.id.ll_over).setVisibility(View.GONE);
        title_start.setTextColor(mContext.getResources().getColor(R.color.color_1F1F1F));
        title_end.setTextColor(mContext.getResources().getColor(R.color.color_1F1F1F));
        tv_order_type.setTextColor(mContext.getResources().getColor(R.color.color_1F1F1F));
        tv_plane_class_info.setTextColor(mContext.getResources().getColor(R.color.color_1F1F1F));
        tv_order_time.setTextColor(mContext.getResources().getColor(R.color.color_1F1F1F));
        helper.setImageResource(R.id.iv_plane_image, R.mipmap.plane_ic_plane);
        helper.getView(R.id.iv_plane_delete).setVisibility(View.VISIBLE);


        // Status codes with no case keep the defaults: pay and finished bars hidden, delete
        // visible, dark text and the plane icon.
        switch (bean.getOrderStatus()) {
            case 0:// 待支付
                helper.getView(R.id.ll_pay).setVisibility(View.VISIBLE);
                break;
            // Each of these statuses only hides the delete button and shows neither bar.
            case 1:
            case 5:
            case 20:
            case 30:
            case 31:
            case 39:
            case 40:
            case 42:
            case 51:
                helper.getView(R.id.iv_plane_delete).setVisibility(View.GONE);
                break;
            // Status 2 shows the ll_over bar while the delete button stays visible.
            case 2:
                helper.getView(R.id.ll_over).setVisibility(View.VISIBLE);
                break;
            case 12:// 已取消
                // Cancelled orders swap to the close icon and grey all five text views.
                helper.setImageResource(R.id.iv_plane_image, R.mipmap.plane_ic_close);
                title_start.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                title_end.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                tv_order_type.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                tv_plane_class_info.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                tv_order_time.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                break;
        }
    }
}
