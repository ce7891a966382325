/*
 * Binds one section per initial letter of a city picker. Each row shows the letter and fills its
 * own nested vertical list with that section's cities. Tapping a city reads the stored flight
 * search data, sets the city as departure or arrival according to citytype, saves the data back
 * and closes the hosting screen.
 */
package com.torsavel.mall.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.PlaneCityListBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneInfoBean;
import com.torsavel.mall.utils.PreferencesUtils;

import java.util.List;

public class PlaneCityListAdapter extends BaseQuickAdapter<PlaneCityListBean.AreaCodeListBean, BaseViewHolder> {

    /**
     * Holds only the inner adapter of the most recently bound row, because each bind replaces it.
     */
    public PlaneCityAdapter adapter;
    RecyclerView recyclerview;
    /**
     * 1 sets the departure city and 2 sets the arrival city; any other value saves the stored data
     * unchanged.
     */
    public int citytype;

    public PlaneCityListAdapter(int layoutResId, @Nullable List<PlaneCityListBean.AreaCodeListBean> data, int citytype) {
        super(layoutResId, data);
        this.citytype = citytype;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaneCityListBean.AreaCodeListBean bean) {
        helper.setText(R.id.tv_city_title, bean.getFirst_word());
        recyclerview = helper.getView(R.id.recyclerview);
        // A new inner adapter is built on every bind, so a recycled row's nested list shows this
        // section's cities and not an earlier section's.
        adapter = new PlaneCityAdapter(R.layout.plane_item_city_name_list, bean.getData_list());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the inner list, so it selects from this section's
                // data_list; the finish cast below needs the context to be an Activity.
                PlaneInfoBean planeInfoData = PreferencesUtils.getPlaneData(mContext, "plane_info");
                if (citytype == 1) {
                    planeInfoData.setStart_city(bean.getData_list().get(position));
                } else if (citytype == 2) {
                    planeInfoData.setEnd_city(bean.getData_list().get(position));
                }
                PreferencesUtils.savePlaneData(mContext, planeInfoData);
                // Finishes the screen showing this list once the choice is saved.
                ((Activity) mContext).finish();
            }
        });
    }
}
