/*
 * Shows the popupwindow_price_detail_ layout in a full-width popup as tall as its content. It
 * closes when a touch is released above the top of pop_layout. A caller can store a
 * SureOnlickLisenter through setLisenter.
 */
package com.torsavel.mall.widget.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torsavel.mall.R;

/**
 * 机票价格明细
 */
public class PlanePriceDetailPopupwindow extends PopupWindow {
    private View                 view;
    private TextView             tv_login_out;
    private SureOnlickLisenter lisenter;

    public PlanePriceDetailPopupwindow(Context mContext) {
        view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_price_detail_, null);
        setOutsideTouchable(true);
        // Closes only on ACTION_UP above pop_layout's top. For example, with that top at 400 px, a
        // release at y=200 closes the popup. Every touch is consumed because the handler returns
        // true.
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
    }

    /**
     * Callback with a single loginOut method. setLisenter replaces any instance stored before.
     */
    public interface SureOnlickLisenter{
        public void loginOut();
    }

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }
}
