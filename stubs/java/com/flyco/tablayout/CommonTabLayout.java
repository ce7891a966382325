/* Stand-in for FlycoTabLayout 2.x (com.flyco.tablayout.CommonTabLayout): a row of equal TextView tabs (title, optional top icon) that select on click. */
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private ArrayList<CustomTabEntity> entities = new ArrayList<>();
    private OnTabSelectListener listener;
    private int current;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null data fails here with a NullPointerException and empty data just leaves no tabs, while
     * the library throws IllegalStateException for both.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabData) {
        entities = tabData;
        removeAllViews();
        for (int i = 0; i < tabData.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabData.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF222222, 0xFF888888}));
            tab.setOnClickListener(v -> {
                int old = current;
                select(position);
                if (listener != null) {
                    if (old == position) {
                        listener.onTabReselect(position);
                    } else {
                        listener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        select(0);
    }

    /**
     * No indicator is drawn here, unlike the library, which draws one under the selected tab.
     */
    private void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            CustomTabEntity entity = entities.get(i);
            tab.setSelected(i == position);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, i == position ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
