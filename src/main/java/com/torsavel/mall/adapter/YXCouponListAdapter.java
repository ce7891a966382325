/*
 * Binds coupon beans to list rows, showing the type label, title, validity range, amount,
 * threshold and a details text that can be expanded. The open or closed state of the details lives
 * on the bean itself in Iv_isclose, where 1 means collapsed. convert restores that state on every
 * rebind, and the rl_detail click handler flips the views and the bean together so they stay in
 * step.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.YxCouponListBean;

import java.util.List;

public class YXCouponListAdapter extends BaseQuickAdapter<YxCouponListBean, BaseViewHolder> {
    public YXCouponListAdapter(int layoutResId, @Nullable List<YxCouponListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final YxCouponListBean item) {

        // The validity text joins start and end time with "至" between them, and the amount gets a
        // "¥" prefix; an amount of "10" shows as "¥10".
        helper.setText(R.id.tv_type, getType(item.getCoupons_type()))
                .setText(R.id.tv_title, item.getCoupons_title())
                .setText(R.id.tv_time, item.getCoupons_start_time() + "至" + item.getCoupons_end_time())
                .setText(R.id.tv_price, "¥" + item.getCoupons_amount())
                .setText(R.id.tv_full_reduction, item.getCoupons_start_amount())
                .setText(R.id.tv_details, item.getCoupons_info());
        // Any Iv_isclose value other than 1 counts as expanded, so the details show and the open
        // icon is used.
        helper.getView(R.id.tv_details).setVisibility(item.getIv_isclose() == 1 ? View.GONE : View.VISIBLE);
        helper.setImageResource(R.id.iv_isclose, item.getIv_isclose() == 1
                ? R.mipmap.yx_ic_coupon_details_close : R.mipmap.yx_ic_coupon_details_open);
        // A new listener is set on every bind and captures this row's helper and item, so a
        // recycled row always toggles the item it currently shows.
        helper.getView(R.id.rl_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (item.getIv_isclose() == 1) {
                    helper.getView(R.id.tv_details).setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.iv_isclose,R.mipmap.yx_ic_coupon_details_open);

                    // Writing the state back to the bean keeps it when the row scrolls off and is
                    // bound again.
                    item.setIv_isclose(0);

                } else {
                    helper.getView(R.id.tv_details).setVisibility(View.GONE);
                    helper.setImageResource(R.id.iv_isclose,R.mipmap.yx_ic_coupon_details_close);
                    item.setIv_isclose(1);
                }
            }
        });
    }

    /**
     * Maps type codes 1 to 4 to their labels; any other code falls through the switch and returns
     * the empty string, leaving tv_type blank.
     */
    private String getType(int coupons_type) {

        String typeName = "";
        switch (coupons_type) {
            case 1:
                typeName = "抵扣券";
                break;
            case 2:
                typeName = "优惠券";
                break;
            case 3:
                typeName = "打折券";
                break;
            case 4:
                typeName = "运费券";
                break;

        }
        return typeName;
    }
}
