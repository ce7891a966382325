/*
 * Full-width, content-height popup offering four share targets plus a close button. Each target
 * row reports a fixed code to the listener's isGiveUp: ll_weixin sends 1, ll_pengyou 2, ll_qq 3
 * and ll_qqkj 4. Choosing a target does not dismiss the popup, so the caller decides when to close
 * it. Only tv_close and a release above pop_layout dismiss it here. A listener must be set through
 * setLisenter before any target is tapped.
 */
package com.torsavel.mall.widget.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torsavel.mall.R;

public class AllSharePopupwindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private SureOnlickLisenter lisenter;

    public interface SureOnlickLisenter {
        void isGiveUp(int type);
    }

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;

    }

    public AllSharePopupwindow(@NonNull Context context) {
        // Inflated with no parent, so the size comes from setWidth and setHeight below rather than
        // from the layout root.
        view = LayoutInflater.from(context).inflate(R.layout.main_all_share_dialog, null);

        //设置外部可点击
        this.setOutsideTouchable(true);
        /*单击弹窗外,popupWindow消失*/
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // If pop_layout's top is 250, a release at y=80 falls above the panel and
                // dismisses, while a release at y=300 lands on the panel and is ignored.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch on the root is consumed, whether or not it dismisses.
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

    private View view;
    private LinearLayout ll_weixin;
    private LinearLayout ll_pengyou;
    private LinearLayout ll_qq;
    private LinearLayout ll_qqkj;
    private TextView tv_close;

    private void bindViews() {
        ll_weixin = view.findViewById(R.id.ll_weixin);
        ll_pengyou = view.findViewById(R.id.ll_pengyou);
        ll_qq = view.findViewById(R.id.ll_qq);
        ll_qqkj = view.findViewById(R.id.ll_qqkj);

        tv_close = view.findViewById(R.id.tv_close);


        ll_weixin.setOnClickListener(this);
        ll_pengyou.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_qqkj.setOnClickListener(this);
        tv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_weixin:
                // Only the code is passed, and the popup stays open after this call.
                lisenter.isGiveUp(1);
                break;
            case R.id.ll_pengyou:
                lisenter.isGiveUp(2);
                break;
            case R.id.ll_qq:
                lisenter.isGiveUp(3);
                break;
            case R.id.ll_qqkj:
                lisenter.isGiveUp(4);
                break;
            // The only button in this popup that closes it directly.
            case R.id.tv_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
