/*
 * Shows a full-width popup from popupwindow_login_out with a close button and the tv_login_out
 * button. tv_close and releases above pop_layout dismiss it. tv_login_out hands off to
 * SureOnlickLisenter.loginOut and leaves the popup open, so the listener decides whether to
 * dismiss it. setLisenter has to be called before tv_login_out is tapped.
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

public class LoginOutPopupwindow extends PopupWindow
{

	private TextView textClose;
	private TextView tv_login_out;
	private View view;

	private SureOnlickLisenter lisenter;
	public LoginOutPopupwindow(final Context context)
	{
		view = LayoutInflater.from(context).inflate(R.layout.popupwindow_login_out, null);
		textClose = view.findViewById(R.id.tv_close);
		tv_login_out = view.findViewById(R.id.tv_login_out);

		textClose.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});
		tv_login_out.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No dismiss follows this call, so the popup stays on screen while the listener
				// runs.
				lisenter.loginOut();
			}
		});



		setOutsideTouchable(true);
		// Only touches that no child view takes reach this listener. A release at y=40 while
		// pop_layout starts at 500 dismisses; one at y=600 does not.
		view.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent event)
			{
				int height = LoginOutPopupwindow.this.view.findViewById(R.id.pop_layout).getTop();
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
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
		
		
	}
	
	
	public void setLisenter(SureOnlickLisenter lisenter)
	{
		this.lisenter = lisenter;
	}
	public interface SureOnlickLisenter
	{
		void loginOut();
	}

}
