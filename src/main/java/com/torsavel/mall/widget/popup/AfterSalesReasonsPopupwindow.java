/*
 * Full-width, content-height popup that lets the user pick one of five after-sales reasons and
 * confirm it. Each reason button stores its number, 1 to 5, in type. The confirm view
 * tv_commission passes the current type to the listener's isCommission and closes the popup. If no
 * reason was clicked, type is still 0 and 0 is reported. type is never reset, so a later confirm
 * on the same instance reports the last choice made. A release on the root view above pop_layout
 * also closes the popup.
 */
package com.torsavel.mall.widget.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torsavel.mall.R;

public class AfterSalesReasonsPopupwindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private SureOnlickLisenter lisenter;

    public interface SureOnlickLisenter {
        void isCommission(int type);
    }

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;

    }

    public AfterSalesReasonsPopupwindow(@NonNull Context context) {
        // Inflated with no parent, so the root's own layout params are not applied. The popup's
        // size is set explicitly below instead.
        view = LayoutInflater.from(context).inflate(R.layout.after_sales_reasons_popupwind, null);

        //设置外部可点击
        this.setOutsideTouchable(true);
        /*单击弹窗外,popupWindow消失*/
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // pop_layout's top is compared with the touch y. If pop_layout starts at 300, a
                // release at y=100 lands in the empty area above the panel and dismisses, while a
                // release at y=400 does not.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root, including those that do not
                // dismiss.
                return true;
            }
        });

        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        bindViews();
    }

    ImageView ivClose;
    RadioButton rbApplyFor1;
    RadioButton rbApplyFor2;
    RadioButton rbApplyFor3;
    RadioButton rbApplyFor4;
    RadioButton rbApplyFor5;
    TextView tvCommission;
    private View view;
    LinearLayout popLayout;

    private void bindViews() {
        ivClose = view.findViewById(R.id.iv_close);
        rbApplyFor1 = view.findViewById(R.id.rb_apply_for_1);
        rbApplyFor2 = view.findViewById(R.id.rb_apply_for_2);
        rbApplyFor3 = view.findViewById(R.id.rb_apply_for_3);
        rbApplyFor4 = view.findViewById(R.id.rb_apply_for_4);
        rbApplyFor5 = view.findViewById(R.id.rb_apply_for_5);
        tvCommission = view.findViewById(R.id.tv_commission);
        ivClose.setOnClickListener(this);
        tvCommission.setOnClickListener(this);

        rbApplyFor1.setOnClickListener(this);
        rbApplyFor2.setOnClickListener(this);
        rbApplyFor3.setOnClickListener(this);
        rbApplyFor4.setOnClickListener(this);
        rbApplyFor5.setOnClickListener(this);
    }

    /**
     * 0 means no reason has been chosen. It changes only on a reason click and keeps its last
     * value after dismissal.
     */
    private int type = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // A reason click only records its number. Nothing is sent until tv_commission is
            // tapped.
            case R.id.rb_apply_for_1:
                type = 1;
                break;
            case R.id.rb_apply_for_2:
                type = 2;
                break;
            case R.id.rb_apply_for_3:
                type = 3;
                break;
            case R.id.rb_apply_for_4:
                type = 4;
                break;
            case R.id.rb_apply_for_5:
                type = 5;
                break;
            case R.id.tv_commission:
                // Requires a listener set through setLisenter. The value passed is whatever the
                // last reason click stored, for example 3 after tapping rb_apply_for_3.
                lisenter.isCommission(type);
                dismiss();
                break;
            default:
                break;
        }
    }
}
