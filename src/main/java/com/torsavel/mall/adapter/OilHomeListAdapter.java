/*
 * Renders one gas station per OilListBeanX: logo, name, address, distance and discounted price,
 * with the official price struck through. A reduction label appears only when official minus
 * discounted price is positive. Each row also gets a nested three-column grid of the station's
 * other oils. getRecycle builds it on the recyclerview field that convert sets just before the
 * call. Taps on the distance text are reported as child clicks.
 */
package com.torsavel.mall.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.OilHomeListBean;
import com.torsavel.mall.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class OilHomeListAdapter extends BaseQuickAdapter<OilHomeListBean.OilListBeanX, BaseViewHolder> {
    /**
     * These hold the last bound row's nested list and its adapter, so they only match the row
     * currently inside convert.
     */
    OilHomeListMoreAdapter adapter;
    RecyclerView recyclerview;
    boolean isclick=true;
    public OilHomeListAdapter(int layoutResId, @Nullable List<OilHomeListBean.OilListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilHomeListBean.OilListBeanX item) {
        recyclerview=helper.getView(R.id.recyclerview);
        getRecycle(item.getOil_list_other());
        GlideUtils.showWaterfallPicasso(mContext, item.getGas_logo_small(), helper.getView(R.id.iv_gas_image));
        // Both prices are parsed as Float. For example, an official price of 7.50 and a discounted
        // price of 7.10 give about 0.4, which df2 shows as 0.40.
        Float jiangjia=Float.valueOf( item.getOil_list().getPriceOfficial())-Float.valueOf(item.getOil_list().getPriceYfq());
        DecimalFormat df2  = new DecimalFormat("0.00");
        String result = df2.format(Float.valueOf(item.getOil_list().getPriceOfficial())-Float.valueOf(item.getOil_list().getPriceYfq()));
        helper
                .setText(R.id.tv_gas_name,item.getGas_name())
                .setText(R.id.tv_gas_address,item.getGas_address())
                .setText(R.id.tv_gas_price,"¥"+item.getOil_list().getPriceYfq())
                .addOnClickListener(R.id.tv_distance)//设置子控件点击事件
                .setText(R.id.tv_distance,item.getDistance()+item.getDistance_unit())
                .setText(R.id.tv_international_price,"国标价¥"+item.getOil_list().getPriceOfficial());
        ((TextView)helper.getView(R.id.tv_international_price)).getPaint().setFlags(((TextView)helper.getView(R.id.tv_international_price)).getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG);//设置删除线
        // A zero or negative difference hides the label, so no ¥0.00 or negative amount appears.
        if(jiangjia>0){
            helper.getView(R.id.tv_price_reduction).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price_reduction,"¥"+df2.format(jiangjia));
        }else{
            helper.getView(R.id.tv_price_reduction).setVisibility(View.GONE);
        }
    }

    /**
     * 展示其他油列表
     * @param data
     */
    private void getRecycle(List<OilHomeListBean.OilListBeanX.OilListOtherBean> data) {
        // Every bind creates a new manager and adapter, replacing whatever the reused nested list
        // held.
        GridLayoutManager layoutManager=new GridLayoutManager(mContext,3);
        recyclerview.setLayoutManager(layoutManager);
        adapter=new OilHomeListMoreAdapter(R.layout.layout_item_oil_list_more,data);
        recyclerview.setAdapter(adapter);
    }
}
