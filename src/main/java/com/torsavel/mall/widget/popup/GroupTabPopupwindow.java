/*
 * Shows a full-width popup from popupwindow_group_tab holding a close button and a LabelsView.
 * Tapping tv_close dismisses it. Outside touches and the back key also close it, because the
 * window is focusable, outside-touchable and has a background. The labels view is looked up but
 * not filled here. SureOnlickLisenter declares no methods, so setLisenter only stores the
 * reference.
 */
package com.torsavel.mall.widget.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.torsavel.mall.R;

public class GroupTabPopupwindow extends PopupWindow
{
	private TextView tv_close;
	private LabelsView labels;
	private View view;

	private SureOnlickLisenter lisenter;

	public GroupTabPopupwindow(final Context context)
	{
		view = LayoutInflater.from(context).inflate(R.layout.popupwindow_group_tab, null);
		tv_close = view.findViewById(R.id.tv_close);
		labels = view.findViewById(R.id.labels);


		tv_close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});

		setOutsideTouchable(true);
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

	}

}
