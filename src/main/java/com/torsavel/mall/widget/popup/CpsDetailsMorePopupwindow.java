/*
 * Builds a small wrap-content popup menu from popupwindow_cps_details_more whose three text
 * buttons forward taps to a caller-supplied SureOnlickLisenter. The constructor wires every view,
 * and each click handler reads the listener field at tap time, so setLisenter must run before the
 * user taps a button. The buttons do not dismiss the popup; that is left to the listener, to a
 * release above pop_layout, or to an outside touch.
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

public class CpsDetailsMorePopupwindow extends PopupWindow
{
	private TextView tv_home_btn,tv_mine_btn,tv_share_btn;
	private View view;

	private SureOnlickLisenter lisenter;

	public CpsDetailsMorePopupwindow(final Context context)
	{
		view = LayoutInflater.from(context).inflate(R.layout.popupwindow_cps_details_more, null);
		tv_home_btn = view.findViewById(R.id.tv_home_btn);
		tv_mine_btn = view.findViewById(R.id.tv_mine_btn);
		tv_share_btn = view.findViewById(R.id.tv_share_btn);


		tv_home_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lisenter.getHome();
			}
		});
		tv_mine_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lisenter.getMine();
			}
		});tv_share_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lisenter.getShare();
			}
		});

		setOutsideTouchable(true);
		// Receives touches on the root view. With pop_layout's top at 200px, a release at y=150
		// dismisses and one at y=250 does nothing. Returning true claims ACTION_DOWN, which is
		// what lets the later ACTION_UP reach this listener at all.
		view.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent event)
			{
				int height = CpsDetailsMorePopupwindow.this.view.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (y < height)
					{
						dismiss();
					}
				}
				return true;
			}
		});

		this.setContentView(view);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setWidth( ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		// An empty background is what lets PopupWindow close on outside touches and the back key
		// on older platform versions.
		this.setBackgroundDrawable(new BitmapDrawable());

	}


	public void setLisenter(SureOnlickLisenter lisenter)
	{
		this.lisenter = lisenter;
	}

	public interface SureOnlickLisenter
	{
		void getHome();
		void getMine();
		void getShare();
	}

}
