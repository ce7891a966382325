/* Stand-in for RichEditor (bottom menu): a horizontal row of text buttons that the editor fills with its actions. */
package me.jingbin.richeditor.bottomlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LuBottomMenu extends LinearLayout {
    public LuBottomMenu(Context context) {
        this(context, null);
    }

    public LuBottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public TextView addItem(CharSequence text, OnClickListener listener) {
        TextView item = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        item.setGravity(Gravity.CENTER);
        item.setText(text);
        item.setOnClickListener(listener);
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return item;
    }
}
