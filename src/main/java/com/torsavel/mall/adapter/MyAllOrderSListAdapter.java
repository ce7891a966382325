/*
 * Binds one order card per row. Each card has header text, a status label with action buttons
 * chosen by order status, and a goods area that is either a horizontal image strip or a single
 * goods line. The buttons, the delete icon and the card area are registered as child clicks, so
 * the hosting screen handles them through the adapter's child-click callback. Visibilities are
 * reset at the start of convert because rows are recycled and each status branch only hides what
 * it needs.
 */
package com.torsavel.mall.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.MyshopOrderListBean;
import com.torsavel.mall.ui.activity.ymyx.YShopOrderDetailsActivity;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

public class MyAllOrderSListAdapter extends BaseQuickAdapter<MyshopOrderListBean, BaseViewHolder> {
    /**
     * Overwritten on every bind that builds an image strip, so it refers only to the adapter of
     * the most recently bound multi-goods row.
     */
    MyAllOrdersImageListAdapter adapter;

    public MyAllOrderSListAdapter(int layoutResId, @Nullable List<MyshopOrderListBean> data) {
        super(layoutResId, data);
    }
    /*
        订单状态 1已完成 2待发货 3待付款 4待收货 5、6已取消
     */
    @Override
    protected void convert(BaseViewHolder helper, MyshopOrderListBean item) {
        // For example, total_num 3 shows "共3件", and the price prefixes the total actual pay with
        // "¥".
        helper.setText(R.id.tv_order_price, "¥" + item.getToal_actual_pay())
                .setText(R.id.tv_order_num, "共" + item.getTotal_num() + "件")
                .setText(R.id.tv_shop_name, "订单号：" + item.getOrder_no())
                .addOnClickListener(R.id.tv_bottom_1)
                .addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.ll_dianji)
                .addOnClickListener(R.id.tv_bottom_2);

        TextView tv_bottom_1 = helper.getView(R.id.tv_bottom_1);
        TextView tv_bottom_2 = helper.getView(R.id.tv_bottom_2);

        // Both buttons start visible and the delete icon hidden, and the switch below then
        // overrides these per status.
        tv_bottom_1.setVisibility(View.VISIBLE);
        tv_bottom_2.setVisibility(View.VISIBLE);

        helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        TextView tv_order_type = helper.getView(R.id.tv_order_type);
        // Grey by default; only status 3 turns the label red.
        tv_order_type.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        // A status outside 1 to 6 matches no case. The label keeps its text from the previous bind
        // and both buttons stay visible.
        switch (item.getOrder_status()) {
            case 1:
                tv_order_type.setText("已完成");
                tv_bottom_1.setText("再次购买");
                tv_bottom_1.setVisibility(View.GONE);
                tv_bottom_2.setVisibility(View.GONE);
                helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_order_type.setText("待发货");
                tv_bottom_1.setVisibility(View.GONE);
                tv_bottom_2.setVisibility(View.GONE);
                break;
            case 3:
                tv_order_type.setText("待付款");
                tv_order_type.setTextColor(mContext.getResources().getColor(R.color.color_FF3636));
                // Statuses 3 and 4 are the only ones that keep both buttons visible, each with its
                // own pair of labels.
                tv_bottom_1.setText("取消订单");
                tv_bottom_2.setText("去付款");
                break;
            case 4:
                tv_order_type.setText("待收货");
                tv_bottom_1.setText("查看物流");
                tv_bottom_2.setText("确认收货");
                break;
            case 5:
            case 6:
                tv_order_type.setText("已取消");
                tv_bottom_1.setVisibility(View.GONE);
                tv_bottom_2.setVisibility(View.GONE);
                helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                tv_bottom_2.setText("重新购买");
                break;
        }
        // Both goods areas are hidden first, and exactly one is shown below, depending on the
        // goods count.
        helper.getView(R.id.ll_noe_goods).setVisibility(View.GONE);
        helper.getView(R.id.rl_recycler).setVisibility(View.GONE);
        // Two or more goods show a strip of images. One goods shows its title, its image and the
        // order's total pay.
        if (item.getOrder_list().size() > 1) {
            helper.getView(R.id.rl_recycler).setVisibility(View.VISIBLE);
            RecyclerView recyclerView = helper.getView(R.id.recyclerview);
            // A new layout manager and image adapter are created on each bind rather than reused
            // from the recycled row.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(mLayoutManager);
            adapter = new MyAllOrdersImageListAdapter(R.layout.my_all_orders_images_items, item.getOrder_list());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Any image in the strip opens the details of the whole order, and the id is
                    // passed as a string extra.
                    mContext.startActivity(new Intent(mContext, YShopOrderDetailsActivity.class)
                            .putExtra("order_id", "" + item.getOrder_id()));

                }
            });
        } else {
            helper.getView(R.id.ll_noe_goods).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_goods_title, item.getOrder_list().get(0).getGoods_title())
                    .setText(R.id.tv_goods_price, "¥" + item.getToal_actual_pay());

            // The single goods image comes from the first entry of the order list.
            GlideUtils.showRoundCornerImg(mContext,
                    item.getOrder_list().get(0).getGoods_img(),
                    helper.getView(R.id.iv_goods_image), 7);
        }

    }
}
