/*
 * Looks up the goods list screen's grid, refresh layout, search bar views, empty view and four
 * sort tabs by id, and stores them in the target YGoodsListActivity's fields. Calling unbind
 * clears them all. Every lookup is required, so a missing id or a wrong view class throws during
 * construction.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class YGoodsListActivity_ViewBinding implements Unbinder {
    private YGoodsListActivity target;

    @UiThread
    public YGoodsListActivity_ViewBinding(YGoodsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YGoodsListActivity_ViewBinding(YGoodsListActivity target, View source) {
        this.target = target;

        // refresh must be a SmartRefreshLayout in the layout and the tabs must be TextViews,
        // because each lookup checks the class named here.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.etSearchstr = Utils.findRequiredViewAsType(source, R.id.et_searchstr, "field 'etSearchstr'", EditText.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
        target.tabComprehensive = Utils.findRequiredViewAsType(source, R.id.tab_comprehensive, "field 'tabComprehensive'", TextView.class);
        target.tabProfit = Utils.findRequiredViewAsType(source, R.id.tab_profit, "field 'tabProfit'", TextView.class);
        target.tabSales = Utils.findRequiredViewAsType(source, R.id.tab_sales, "field 'tabSales'", TextView.class);
        target.tabPrice = Utils.findRequiredViewAsType(source, R.id.tab_price, "field 'tabPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the target first makes a second unbind throw IllegalStateException instead of
        // nulling the fields twice.
        YGoodsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's bound fields are null, so its listeners and callbacks must not
        // use them.
        target.recyclerview = null;
        target.refresh = null;
        target.ivBack = null;
        target.etSearchstr = null;
        target.ivClear = null;
        target.tvSearch = null;
        target.ll_isgosn = null;
        target.tabComprehensive = null;
        target.tabProfit = null;
        target.tabSales = null;
        target.tabPrice = null;
    }
}
