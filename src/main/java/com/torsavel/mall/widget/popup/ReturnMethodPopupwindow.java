/*
 * Collects a time choice and a method choice, then hands both to a listener. onClick handles every
 * control. ll_am and ll_pm set isAm and swap their highlight. rb_to_door and rb_decide_again set
 * isdoor and are kept mutually exclusive in code. tv_commission passes isAm and isdoor to
 * SureOnlickLisenter.isCommission and then dismisses the popup.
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

/**
 * 选择归还方式的弹窗
 */
public class ReturnMethodPopupwindow extends PopupWindow implements View.OnClickListener {
    private View view;
    ImageView ivClose;
    RadioButton rbToDoor;
    LinearLayout llAm;
    LinearLayout llPm;
    TextView tvAm;
    TextView tvPm;
    RadioButton rbDecideAgain;
    TextView tvCommission;
    LinearLayout popLayout;
    private Context context;
    /**
     * 0 until a box is tapped, then 1 for ll_am or 2 for ll_pm. isdoor likewise stays 0 until a
     * button is tapped, then is 1 for rb_to_door or 2 for rb_decide_again.
     */
    private int isAm = 0;
    private int isdoor = 0;

    public ReturnMethodPopupwindow(@NonNull Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.return_method_popupwind, null);
        setOutsideTouchable(true);
        // Closes the popup when a touch is released above pop_layout's top. For example, with that
        // top at 500 px, a release at y=300 closes it. Every touch is consumed.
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
        setBackgroundDrawable(new BitmapDrawable());
        bindViews();
    }

    /**
     * Receives the two codes described at isAm. A 0 means that choice was never made.
     */
    public interface SureOnlickLisenter{
        void isCommission(int isAm, int isDoor);
    }

    private SureOnlickLisenter lisenter;

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * Needs the inflated view, so it runs at the end of the constructor. It makes this popup the
     * click handler of all six controls.
     */
    private void bindViews() {
        ivClose = view.findViewById(R.id.iv_close);
        rbToDoor = view.findViewById(R.id.rb_to_door);
        llAm = view.findViewById(R.id.ll_am);
        llPm = view.findViewById(R.id.ll_pm);
        tvAm = view.findViewById(R.id.tv_am);
        tvPm = view.findViewById(R.id.tv_pm);
        rbDecideAgain = view.findViewById(R.id.rb_decide_again);
        tvCommission = view.findViewById(R.id.tv_commission);

        ivClose.setOnClickListener(this);
        tvCommission.setOnClickListener(this);
        llAm.setOnClickListener(this);
        llPm.setOnClickListener(this);
        rbToDoor.setOnClickListener(this);
        rbDecideAgain.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_am:
                isAm = 1;
                // The tapped box gets the red frame and red text and the other box is reset, so
                // exactly one box looks chosen after any tap.
                llAm.setBackgroundResource(R.drawable.pink_frame_red_bg);
                llPm.setBackgroundResource(R.drawable.copybtnshape);
                tvAm.setTextColor(context.getResources().getColor(R.color.color_D8201D));
                tvPm.setTextColor(context.getResources().getColor(R.color.color_494949));
                break;
            case R.id.ll_pm:
                isAm = 2;
                llPm.setBackgroundResource(R.drawable.pink_frame_red_bg);
                llAm.setBackgroundResource(R.drawable.copybtnshape);
                tvPm.setTextColor(context.getResources().getColor(R.color.color_D8201D));
                tvAm.setTextColor(context.getResources().getColor(R.color.color_494949));
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rb_decide_again:
                isdoor = 2;
                // Each branch sets both buttons, so only the tapped one stays checked.
                rbToDoor.setChecked(false);
                rbDecideAgain.setChecked(true);
                break;
            case R.id.rb_to_door:
                isdoor = 1;

                rbToDoor.setChecked(true);
                rbDecideAgain.setChecked(false);
                break;
            case R.id.tv_commission:
                // Calls the stored listener directly, so setLisenter must be called before this is
                // tapped. The values sent are the latest choices: tapping ll_pm then rb_to_door
                // sends (2, 1).
                lisenter.isCommission(isAm, isdoor);
                dismiss();
                break;
        }
    }

}
