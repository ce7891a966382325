/*
 * Binds flight search results: airline image, departure and arrival times, airports with
 * terminals, aircraft name, flight time, prices and cabin discount. The day-crossing badge and the
 * child price appear only when their values are above zero.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.PlaneClassListBean;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

import mtopsdk.common.util.StringUtils;

//机票列表
public class PlaneSearchListAdapter extends BaseQuickAdapter<PlaneClassListBean.DataListBean, BaseViewHolder> {

    public PlaneSearchListAdapter(int layoutResId, @Nullable List<PlaneClassListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaneClassListBean.DataListBean bean) {

        // With an empty or null picture url no load starts, and the view's image is cleared.
        if (!StringUtils.isEmpty(bean.getPic())) {
            GlideUtils.picasso(mContext, bean.getPic(), helper.getView(R.id.iv_plane_image));
        } else {
            // Any Picasso request still pending for this view is cancelled, so a load started for
            // the row's earlier item cannot land after the image is cleared.
            ImageView iv_plane_image = helper.getView(R.id.iv_plane_image);
            Picasso.with(mContext).cancelRequest(iv_plane_image);
            iv_plane_image.setImageDrawable(null);
        }
        helper.setText(R.id.tv_start_time, bean.getDptTime())
                .setText(R.id.tv_end_time, bean.getArrTime())
                .setText(R.id.tv_start_city, bean.getDptAirport() + bean.getDptTerminal())
                .setText(R.id.tv_end_city, bean.getArrAirport() + bean.getArrTerminal())
                .setText(R.id.tv_plane_name, bean.getFlightTypeFullName())
                .setText(R.id.tv_flight_times, bean.getFlightTimes())
                .setText(R.id.tv_add_one_day, "+" + bean.getAcrossDays() + "天")
                .setText(R.id.tv_price, "¥" + bean.getMinVppr())
                .setText(R.id.tv_children_price, "儿童¥" + bean.getChildPrice())
                .setText(R.id.tv_discount, bean.getCabinStr() + bean.getDiscount() + "折");

        // A value of 0 hides the badge, so same-day flights never show "+0天"; the child price
        // follows the same rule.
        helper.getView(R.id.tv_add_one_day).setVisibility(bean.getAcrossDays() > 0 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_children_price).setVisibility(bean.getChildPrice() > 0 ? View.VISIBLE : View.GONE);

    }
}
