/*
 * Shows one PlaneBKBean.TgqShowDataBean as two prices and four vertical lists. The constructor
 * inflates the layout, makes tv_close and taps above pop_layout dismiss the popup, and stores the
 * bean and context. Last it calls init, which fills the texts and hands each list to getRecycler.
 * bean and mContext must be assigned before init runs, because init and getRecycler read them.
 */
package com.torsavel.mall.widget.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torsavel.mall.R;
import com.torsavel.mall.adapter.PlaneRuleListAdapter;
import com.torsavel.mall.mvp.model.callbackbean.PlaneBKBean;

import java.util.List;

/**
 * 机票退改规则
 */
public class PlaneRulePopupwindow extends PopupWindow {
    /**
     * Holds only the adapter made by the latest getRecycler call. Each list keeps its own adapter,
     * so after init this field points at the baggage list's adapter.
     */
    private PlaneRuleListAdapter          adapter;
    private RecyclerView                  rv_adult_change;
    private RecyclerView                  rv_children_change;
    private RecyclerView                  rv_children_ticket;
    private RecyclerView                  rv_consignment;
    private TextView                      tv_price;
    private TextView                      tv_fee;
    private View                          view;
    private TextView                      textClose;
    private Context mContext;
    private PlaneBKBean.TgqShowDataBean bean;

    public PlaneRulePopupwindow(Context mContext, PlaneBKBean.TgqShowDataBean bean) {
        view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_plane_rule, null);
        textClose = view.findViewById(R.id.tv_close);
        textClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.bean = bean;
        this.mContext = mContext;
        setOutsideTouchable(true);
        // Dismisses when a touch is released above pop_layout's top. For example, with that top at
        // 250 px, a release at y=90 closes the popup. The handler returns true, so every touch is
        // consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        setContentView(view);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // Runs last because it reads bean and mContext, which are assigned above.
        init();
    }


    /**
     * Looks up the two texts and four lists and prefixes both fees with a yen sign, so a fuel fee
     * of 50 shows as ¥50. It then binds the adult, children, instructions and baggage lists, in
     * that order.
     */
    private void init() {
        rv_adult_change = view.findViewById(R.id.rv_adult_change);
        rv_children_change = view.findViewById(R.id.rv_children_change);
        rv_children_ticket = view.findViewById(R.id.rv_children_ticket);
        rv_consignment = view.findViewById(R.id.rv_consignment);
        tv_price = view.findViewById(R.id.tv_price);
        tv_fee = view.findViewById(R.id.tv_fee);

        tv_fee.setText("¥"+bean.getFuelFee());
        tv_price.setText("¥"+bean.getPrintPrice());
        getRecycler(rv_adult_change, bean.getAudlt());
        getRecycler(rv_children_change, bean.getChildren());
        getRecycler(rv_children_ticket, bean.getInstructions());
        getRecycler(rv_consignment, bean.getBaggage());

    }

    /**
     * Binds one list. All four lists share the AudltBean item type and the
     * plane_item_plane_rule_list row layout. Each gets a fresh vertical LinearLayoutManager, since
     * one layout manager cannot be attached to two RecyclerViews.
     */
    private void getRecycler(RecyclerView mRecycler, List<PlaneBKBean.TgqShowDataBean.AudltBean> sonList) {
        //加入RecyclerView
        adapter = new PlaneRuleListAdapter(R.layout.plane_item_plane_rule_list, sonList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
    }
}
