package com.torsavel.mall.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.torsavel.mall.R;

/**
 * Bottom share panel of the mall: WeChat friend (type 1) or Moments (type 2). A choice closes the
 * panel and reports the type; "取消" or a tap outside just closes it.
 */
public class YxShopSharePopupwindow extends PopupWindow implements View.OnClickListener {
    private SureOnlickLisenter lisenter;

    public YxShopSharePopupwindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_yx_goods_share, null);
        view.findViewById(R.id.ll_weixin).setOnClickListener(this);
        view.findViewById(R.id.ll_pengyou).setOnClickListener(this);
        view.findViewById(R.id.tv_close).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        if (lisenter != null && (id == R.id.ll_weixin || id == R.id.ll_pengyou)) {
            lisenter.isGiveUp(id == R.id.ll_weixin ? 1 : 2);
        }
    }

    public interface SureOnlickLisenter {
        /**
         * @param type 1 WeChat friend, 2 Moments
         */
        void isGiveUp(int type);
    }
}
