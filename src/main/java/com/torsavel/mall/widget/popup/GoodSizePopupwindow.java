/*
 * Presents a full-width goods option sheet built from a MyshopDetailsBean. It shows the first
 * goods image, the vip price and a quantity, shows goods_speci as tappable labels, and records
 * which label the user tapped. Quantity changes are not handled here: the minus and add areas call
 * the caller's itemsOnClick, which must update goodsRule_numTv itself. The caller reads the
 * choices through getAttribute and getAttribute2. Releases above pop_layout and outside touches
 * dismiss the sheet.
 */
package com.torsavel.mall.widget.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.MyshopDetailsBean;
import com.torsavel.mall.utils.GlideUtils;

public class GoodSizePopupwindow extends PopupWindow {
    private final View minusView;
    private final View addView;
    private final LabelsView labelsView;
    private final LabelsView labelsView2;
    private TextView addCartNumTv;
    private TextView tv_manage, tv_manage2;
    private TextView tv_price;
    private View view;
    /**
     * Value reported by getAttribute. It holds the chosenAttribute passed in until a label in
     * labelsView is tapped, and that label's text afterwards.
     */
    private  String attribute = "";
    /**
     * Starts empty and changes only when a label in labelsView2 is tapped; this class puts no
     * labels into labelsView2 itself.
     */
    private String attribute2 = "";
    private Context mContext;
    ImageView iv_attribute;

    /**
     * callbackBean must have non-empty goods_imgs and goods_speci lists, because both are read at
     * index 0. num is shown exactly as given.
     */
    @SuppressLint("WrongViewCast")
    public GoodSizePopupwindow(Context context, View.OnClickListener itemsOnClick, MyshopDetailsBean callbackBean, String chosenAttribute, int num) {
        view = LayoutInflater.from(context).inflate(R.layout.popupwindow_goods_rule, null);
        minusView = view.findViewById(R.id.goodsRule_minusRelative);
        addView = view.findViewById(R.id.goodsRule_addRelative);
        addCartNumTv = view.findViewById(R.id.goodsRule_numTv);
        labelsView = view.findViewById(R.id.labels);
        minusView.setOnClickListener(itemsOnClick); //设置按钮监听
        addView.setOnClickListener(itemsOnClick);
        labelsView.setLabels(callbackBean.getGoods_speci());//规格

        labelsView2 = view.findViewById(R.id.labels2);
        tv_manage = view.findViewById(R.id.tv_manage);
        tv_manage2 = view.findViewById(R.id.tv_manage2);
        iv_attribute = view.findViewById(R.id.iv_attribute);
        tv_price = view.findViewById(R.id.tv_price);
        GlideUtils.showImg(context, callbackBean.getGoods_imgs().get(0), iv_attribute);

        this.attribute = chosenAttribute;
        // Concatenating with an empty string turns the int into text. Passing the int alone would
        // make setText treat it as a string resource id.
        addCartNumTv.setText(num + "");
        tv_price.setText("¥" + callbackBean.getVip_price());

        // The summary starts from the first goods_speci entry, not from chosenAttribute; the first
        // label tap replaces it.
        tv_manage.setText("已选：" + callbackBean.getGoods_speci().get(0));
        tv_manage2.setText(this.attribute2);

        setOutsideTouchable(true);
        // A release above pop_layout's top dismisses the sheet, for example y=80 when the top is
        // 300. Returning true keeps the gesture here so the release is delivered.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = GoodSizePopupwindow.this.view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // Each tap overwrites both attribute and the summary text, so after taps on option A and
        // then option B, getAttribute returns B.
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                System.out.println("已选" + data.toString());
                attribute = data.toString();
                tv_manage.setText("已选：" + data.toString());
            }
        });
        // Unlike the first group, this one shows the tapped text without the fixed prefix.
        labelsView2.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                GoodSizePopupwindow.this.attribute2 = data.toString();
                System.out.println("已选" + data.toString());
                tv_manage2.setText(data.toString());
            }
        });
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());

    }

    /**
     * Returns the value current at call time; before any label tap it is chosenAttribute
     * unchanged.
     */
    public String getAttribute() {
        return attribute;
    }

    public String getAttribute2() {
        return attribute2;
    }

}
