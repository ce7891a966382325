/* Stand-in for LabelsView (com.donkingliang.labels): wrapped rows of TextView labels that select on click and report clicks. */
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends FlowLayout {
    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    /** Values of the layout attribute app:selectType. */
    private static final int NONE = 1, SINGLE = 2, SINGLE_IRREVOCABLY = 3, MULTI = 4;
    private static final int[] SELECTED = {android.R.attr.state_selected};
    private final List<Object> datas = new ArrayList<>();
    private final int selectType;
    private OnLabelClickListener listener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectType = attrs == null ? SINGLE_IRREVOCABLY
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "selectType", SINGLE_IRREVOCABLY);
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, data) -> data);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        datas.clear();
        for (int i = 0; labels != null && i < labels.size(); i++) {
            final int position = i;
            TextView label = newLabel();
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            label.setOnClickListener(v -> click(position));
            datas.add(labels.get(i));
            MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = lp.bottomMargin = dp(8);
            addView(label, lp);
        }
    }

    /**
     * Text size, padding, minimum height, colours and frame are fixed here; the library reads them
     * from layout attributes such as labelTextColor and labelBackground.
     */
    private TextView newLabel() {
        TextView label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setPadding(dp(12), dp(5), dp(12), dp(5));
        label.setMinHeight(dp(48));
        label.setGravity(Gravity.CENTER);
        label.setTextColor(new ColorStateList(new int[][]{SELECTED, {}}, new int[]{0xFFFF2C29, 0xFF333333}));
        StateListDrawable background = new StateListDrawable();
        background.addState(SELECTED, frame(0xFFFF2C29));
        background.addState(new int[0], frame(0xFFDDDDDD));
        label.setBackground(background);
        return label;
    }

    private GradientDrawable frame(int color) {
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(dp(4));
        frame.setStroke(dp(1), color);
        return frame;
    }

    /** Updates the selection first, so the listener already sees the new state. */
    private void click(int position) {
        TextView label = (TextView) getChildAt(position);
        // MULTI toggles without a limit here, whereas the library's MULTI mode enforces a maximum
        // count set through maxSelect.
        if (selectType == MULTI || (selectType == SINGLE && label.isSelected())) {
            label.setSelected(!label.isSelected());
        } else if (selectType != NONE) {
            clearAllSelect();
            label.setSelected(true);
        }
        if (listener != null) {
            listener.onLabelClick(label, datas.get(position), position);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    /** Replaces the selection with the given label positions; out-of-range positions are skipped. */
    public void setSelects(int... positions) {
        clearAllSelect();
        for (int p : positions) {
            if (p >= 0 && p < getChildCount()) {
                getChildAt(p).setSelected(true);
            }
        }
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selected.add((T) datas.get(i));
            }
        }
        return selected;
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
