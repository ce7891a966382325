/*
 * Provides a wrap-content option menu from popupwindow_goods_screen with two entries,
 * tv_comprehensive and tv_commission, each calling the matching SureOnlickLisenter method. Neither
 * entry dismisses the popup, and the listener must be set before a tap. No touch handler is put on
 * the content, so the popup closes on outside touches, the back key or a dismiss call from the
 * caller.
 */
package com.torsavel.mall.widget.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torsavel.mall.R;

public class GoodsScreenPopupwindow extends PopupWindow
{
	private TextView tv_comprehensive,tv_commission;
	private View view;

	private SureOnlickLisenter lisenter;

	public GoodsScreenPopupwindow(final Context context)
	{
		view = LayoutInflater.from(context).inflate(R.layout.popupwindow_goods_screen, null);
		tv_comprehensive = view.findViewById(R.id.tv_comprehensive);
		tv_commission = view.findViewById(R.id.tv_commission);


		tv_commission.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lisenter.getCommission();
			}
		});
		tv_comprehensive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lisenter.getComprehensive();
			}
		});

		setOutsideTouchable(true);
		this.setContentView(view);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setWidth( ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		// Outside-touch closing only takes effect on older platforms when some background is set.
		this.setBackgroundDrawable(new BitmapDrawable());

	}


	public void setLisenter(SureOnlickLisenter lisenter)
	{
		this.lisenter = lisenter;
	}

	public interface SureOnlickLisenter
	{
		void getCommission();
		void getComprehensive();
	}

}
