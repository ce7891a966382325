/*
 * Shows a full-width share sheet from main_share_dialog whose five entries all report through one
 * callback, SureOnlickLisenter.isGiveUp, with a type code from 1 to 5. The constructor configures
 * the window and then calls bindViews, which makes this class the click listener of every entry;
 * onClick maps the tapped view's id to its code. Entries do not dismiss the sheet; releases above
 * pop_layout and outside touches do. setLisenter must be called before any entry is tapped.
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

import com.torsavel.mall.R;

public class MainSharePopupwindow extends PopupWindow implements View.OnClickListener {
    private View view;
    private Context context;
    private SureOnlickLisenter lisenter;

    public MainSharePopupwindow(@NonNull Context context) {
        this.view = LayoutInflater.from(context).inflate(R.layout.main_share_dialog, null);

        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = MainSharePopupwindow.this.view.findViewById(R.id.pop_layout).getTop();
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
        // The entries are looked up in view, so this call must come after the inflate at the start
        // of the constructor.
        bindViews();
    }


    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }


    /**
     * Set by bindViews. Each one is a tap target that ends up in onClick.
     */
    private LinearLayout ll_weixin, ll_pengyou, ll_qq, ll_qqkj;
    private LinearLayout ll_xiazai;

    private void bindViews() {
        ll_weixin = view.findViewById(R.id.ll_weixin);
        ll_pengyou = view.findViewById(R.id.ll_pengyou);
        ll_qq = view.findViewById(R.id.ll_qq);
        ll_qqkj = view.findViewById(R.id.ll_qqkj);
        ll_xiazai = view.findViewById(R.id.ll_xiazai);


        ll_weixin.setOnClickListener(this);
        ll_pengyou.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_qqkj.setOnClickListener(this);
        ll_xiazai.setOnClickListener(this);

    }

    /**
     * Routes by view id: tapping ll_qq calls isGiveUp(3) and ll_xiazai calls isGiveUp(5). Any
     * other id does nothing. Switching on R.id values needs them to be compile-time constants, as
     * they are in an application module.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_weixin:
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
            case R.id.ll_xiazai:
                lisenter.isGiveUp(5);
                break;
        }
    }


    /**
     * type is 1 for ll_weixin, 2 for ll_pengyou, 3 for ll_qq, 4 for ll_qqkj and 5 for ll_xiazai.
     */
    public interface SureOnlickLisenter {
        void   isGiveUp(int type);
    }

}
