/*
 * Shows a fixed popup inflated from popupwindow_freight that fills the screen width and wraps its
 * content height. It closes when the close text is tapped or when a finger is lifted above the
 * pop_layout panel inside it, and it has no other behavior.
 */
package com.torsavel.mall.widget.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torsavel.mall.R;

public class ShoppingFreightPopupwindow extends PopupWindow {

	private TextView textClose;
	private View view;

	public ShoppingFreightPopupwindow(Context context) {

		view = LayoutInflater.from(context).inflate(R.layout.popupwindow_freight, null);
		textClose = view.findViewById(R.id.tv_close);

		textClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// 设置弹出窗体外部可点击
		this.setOutsideTouchable(true);

		// 添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// getY counts from the root view's top, and getTop gives pop_layout's offset in
				// that root, so only lifts above the panel dismiss. Returning true consumes every
				// touch on the root.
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
		// 设置弹出窗体的View
		this.setContentView(view);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可获取焦点
		this.setFocusable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
	}
}
