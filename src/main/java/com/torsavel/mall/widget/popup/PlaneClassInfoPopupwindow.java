/*
 * Shows the popupwindow_plane_class layout in a full-width popup as tall as its content, with
 * everything set up in the constructor. It closes in two ways: a tap on ll_isclose, or a touch
 * released above the top edge of pop_layout.
 */
package com.torsavel.mall.widget.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.torsavel.mall.R;

/**
 * 机票特殊舱位说明
 */
public class PlaneClassInfoPopupwindow extends PopupWindow {
    private View                 view;
    private LinearLayout         ll_isclose;

    public PlaneClassInfoPopupwindow(Context mContext) {
        view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_plane_class, null);
        ll_isclose = view.findViewById(R.id.ll_isclose);
        ll_isclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setOutsideTouchable(true);
        // Dismisses when a touch ends above pop_layout's top edge. For example, with that top at
        // 300 px, a release at y=120 closes the popup and a release at y=450 does not. Returning
        // true consumes every touch on the root view, whatever its position.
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
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key events, so the back key can close it.
        setFocusable(true);
        // An empty background lets the window react to touches outside it, which
        // setOutsideTouchable relies on.
        setBackgroundDrawable(new BitmapDrawable());
    }
}
