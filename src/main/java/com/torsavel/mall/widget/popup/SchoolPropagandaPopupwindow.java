/*
 * Shows the popupwindow_school_propaganda layout in a full-width popup as tall as its content. It
 * closes when a touch is released above the top of pop_layout. onClick closes it for the tv_close
 * id when this popup is set as that view's click listener.
 */
package com.torsavel.mall.widget.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.MyshopAddressCityBean;

import java.util.ArrayList;
import java.util.List;

/***
 * 宣讲会弹窗
 */
public class SchoolPropagandaPopupwindow extends PopupWindow implements View.OnClickListener {

    private List<MyshopAddressCityBean> mList = new ArrayList<>();
    private View view;
    private Context mContext;

    public SchoolPropagandaPopupwindow(Context mContext) {
        view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_school_propaganda, null);
        this.mContext = mContext;
        setOutsideTouchable(true);
        // Dismisses on ACTION_UP above pop_layout's top edge. For example, with that top at 350
        // px, a release at y=100 closes the popup and a release at y=600 does not. Returning true
        // consumes every touch on the root view.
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
        setFocusable(true);
        // An empty background lets the window react to touches outside it, which
        // setOutsideTouchable relies on.
        setBackgroundDrawable(new BitmapDrawable());
        setContent();
    }


    private void setContent() {
    }

    /**
     * Only the tv_close id dismisses the popup. Every other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;

            default:
                break;
        }
    }


}
