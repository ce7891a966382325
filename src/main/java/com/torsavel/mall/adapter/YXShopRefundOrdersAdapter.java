/*
 * Shows orders for refund; each row holds a nested vertical list of the order's goods, drawn by
 * RefundOrderGoodsAdapter. Tapping a goods row's tv_after_sale child opens RefundTypeActivity. No
 * order or goods data is put on that Intent.
 */
package com.torsavel.mall.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.MyshopOrderListBean;
import com.torsavel.mall.ui.activity.ymyx.refund.RefundTypeActivity;

import java.util.List;

public class YXShopRefundOrdersAdapter extends BaseQuickAdapter<MyshopOrderListBean, BaseViewHolder> {

    /**
     * Overwritten on each convert, so it refers only to the nested adapter of the most recently
     * bound row.
     */
    private RefundOrderGoodsAdapter adapter;

    public YXShopRefundOrdersAdapter(int layoutResId, @Nullable List<MyshopOrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyshopOrderListBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A new nested adapter is built per bind, replacing the one a recycled row's RecyclerView
        // still holds.
        adapter = new RefundOrderGoodsAdapter(R.layout.layout_item_refund_goods_list, item.getOrder_list());
        recyclerView.setAdapter(adapter);


        // The listener's adapter parameter shadows the field. Clicks on any child id other than
        // tv_after_sale fall through the switch and do nothing.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_after_sale:
                        // 申请售后
                        mContext.startActivity(new Intent(mContext, RefundTypeActivity.class));
                        break;
                }
            }
        });

    }

}
