/*
 * Renders each DataTableBean.ListBean as one table row. HttpUtils.getObjectToMap turns the item's
 * fields into a map, and the string form of each value is collected in the map's iteration order.
 * A horizontal nested RecyclerView shows those strings through a DataTitleListAdapter. Rows
 * alternate white and color_ECF6FF backgrounds by position, and a shared touch listener keeps the
 * nested row from handling gestures.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.DataTableBean;
import com.torsavel.mall.netUtil.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataTableAdapter extends BaseQuickAdapter<DataTableBean.ListBean, BaseViewHolder> {
    private DataTitleListAdapter adapterTitle;
    Map<String, Object> map = new HashMap<String, Object>();
    List<String> list = new ArrayList<>();
    /**
     * Returning true claims every gesture for this listener, whose touch handling does nothing, so
     * the nested row neither scrolls nor passes touches to its cells. One instance is shared by
     * all rows, so it can be removed by identity.
     */
    private final RecyclerView.OnItemTouchListener interceptListener = new RecyclerView.SimpleOnItemTouchListener(){
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            return true;// 拦截
        }
    };

    public DataTableAdapter(int layoutResId, @Nullable List<DataTableBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataTableBean.ListBean item) {
        RecyclerView recy_center = helper.getView(R.id.rl_centext);
        // map is a field reused for every row, so it is cleared, and list gets a fresh instance
        // for this row, before this row's values are read.
        map.clear();
        list = new ArrayList<>();
        try {
            map = HttpUtils.getObjectToMap(item);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        Iterator entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            // Each value is turned into a string directly, so every value in the map must be
            // non-null.
            list.add(entry.getValue().toString());
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            System.out.println("key= " + key + " and value= " + value);
        }
        adapterTitle = new DataTitleListAdapter(R.layout.layout_item_table_title_list, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_center.setLayoutManager(layoutManager);
        // Removing before adding keeps a recycled row view from collecting duplicate copies of the
        // listener.
        recy_center.removeOnItemTouchListener(interceptListener);
        recy_center.addOnItemTouchListener(interceptListener);
        recy_center.setAdapter(adapterTitle);
        // Even positions get white and odd positions get color_ECF6FF, giving striped rows.
        if (helper.getPosition() % 2 == 0) {
            recy_center.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            recy_center.setBackgroundColor(mContext.getResources().getColor(R.color.color_ECF6FF));
        }

    }

}
