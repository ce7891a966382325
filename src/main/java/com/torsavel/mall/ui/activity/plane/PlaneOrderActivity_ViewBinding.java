/*
 * Binds the five view fields of PlaneOrderActivity to their views by id, failing with an error
 * naming the field if a required view is missing or of the wrong type, and sets them all back to
 * null on unbind.
 */
package com.torsavel.mall.ui.activity.plane;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.R;

public class PlaneOrderActivity_ViewBinding implements Unbinder {
	private PlaneOrderActivity target;

	@UiThread
	public PlaneOrderActivity_ViewBinding(PlaneOrderActivity target) {
		// With no root given, views are looked up under the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PlaneOrderActivity_ViewBinding(PlaneOrderActivity target, View source) {
		this.target = target;

		target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
		target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
		target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
		target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
		target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PlaneOrderActivity target = this.target;
		// The target is kept only until the first unbind; a second call finds it null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.title_left_back = null;
		target.title_right = null;
		target.tablayout = null;
		target.recyclerview = null;
		target.refresh = null;
	}
}
