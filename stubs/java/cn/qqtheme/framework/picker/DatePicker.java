/* Stand-in for AndroidPicker (DatePicker): a content view of three NumberPicker wheels (year, month, day) kept inside a date range.
 * The platform wheel always shows one item on each side, has a single text colour and no divider colour, so setOffset and
 * setDividerColor are not used and only the focused colour of setTextColor applies (API 29+). */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Locale;

/**
 * Only builds year, month and day wheels for the caller to place, whereas AndroidPicker's
 * DatePicker is a popup with its own confirm and cancel buttons.
 */
public class DatePicker {
    public static final int YEAR_MONTH_DAY = 0;

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final Activity mActivity;
    private int startY = 2000, startM = 1, startD = 1, endY = 2050, endM = 12, endD = 31;
    private int selY, selM, selD;
    private int mTextColor = Color.BLACK, mLabelColor = Color.BLACK;
    private OnWheelListener mListener;
    private LinearLayout mContent;
    private NumberPicker mYear, mMonth, mDay;
    private final TextView[] mLabels = new TextView[3];

    /**
     * The mode argument is ignored and the wheels are always year, month and day, whereas
     * AndroidPicker also offers year-month and month-day modes.
     */
    public DatePicker(Activity activity, int mode) {
        mActivity = activity;
        java.util.Calendar now = java.util.Calendar.getInstance();
        selY = now.get(java.util.Calendar.YEAR);
        selM = now.get(java.util.Calendar.MONTH) + 1;
        selD = now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startY = year; startM = month; startD = day;
        refresh();
    }

    public void setRangeEnd(int year, int month, int day) {
        endY = year; endM = month; endD = day;
        refresh();
    }

    public void setSelectedItem(int year, int month, int day) {
        selY = year; selM = month; selD = day;
        refresh();
    }

    public void setDividerColor(int color) { }
    public void setLabelTextColor(int color) { mLabelColor = color; style(); }
    public void setTextColor(int focusColor, int normalColor) { mTextColor = focusColor; style(); }
    public void setOffset(int offset) { }
    public void setOnWheelListener(OnWheelListener listener) { mListener = listener; }

    public String getSelectedYear() { return String.valueOf(selY); }
    public String getSelectedMonth() { return String.format(Locale.US, "%02d", selM); }
    public String getSelectedDay() { return String.format(Locale.US, "%02d", selD); }

    public View getContentView() {
        if (mContent != null) return mContent;
        mContent = new LinearLayout(mActivity);
        mContent.setGravity(Gravity.CENTER);
        mYear = wheel(0, "年");
        mMonth = wheel(1, "月");
        mDay = wheel(2, "日");
        mYear.setOnValueChangedListener((p, o, n) -> {
            selY = n;
            refresh();
            if (mListener != null) mListener.onYearWheeled(n - p.getMinValue(), getSelectedYear());
        });
        mMonth.setOnValueChangedListener((p, o, n) -> {
            selM = n;
            refresh();
            if (mListener != null) mListener.onMonthWheeled(mMonth.getValue() - mMonth.getMinValue(), getSelectedMonth());
        });
        mDay.setOnValueChangedListener((p, o, n) -> {
            selD = n;
            if (mListener != null) mListener.onDayWheeled(n - p.getMinValue(), getSelectedDay());
        });
        style();
        refresh();
        return mContent;
    }

    private NumberPicker wheel(int i, String label) {
        NumberPicker p = new NumberPicker(mActivity);
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        p.setFormatter(v -> String.format(Locale.US, "%02d", v));
        mContent.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        mLabels[i] = new TextView(mActivity);
        mLabels[i].setText(label);
        mContent.addView(mLabels[i]);
        return p;
    }

    private void style() {
        if (mContent == null) return;
        for (TextView t : mLabels) t.setTextColor(mLabelColor);
        if (Build.VERSION.SDK_INT >= 29) {
            mYear.setTextColor(mTextColor);
            mMonth.setTextColor(mTextColor);
            mDay.setTextColor(mTextColor);
        }
        mContent.invalidate();
    }

    private static int daysIn(int y, int m) {
        return new java.util.GregorianCalendar(y, m - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Keeps the selection inside the range and sets each wheel's bounds from it. */
    private void refresh() {
        selM = Math.max(1, Math.min(12, selM));
        selD = Math.max(1, Math.min(daysIn(selY, selM), selD));
        int sel = selY * 10000 + selM * 100 + selD;
        if (sel < startY * 10000 + startM * 100 + startD) { selY = startY; selM = startM; selD = startD; }
        if (sel > endY * 10000 + endM * 100 + endD) { selY = endY; selM = endM; selD = endD; }
        if (mContent == null) return;
        bounds(mYear, startY, endY, selY);
        bounds(mMonth, selY == startY ? startM : 1, selY == endY ? endM : 12, selM);
        bounds(mDay, selY == startY && selM == startM ? startD : 1, selY == endY && selM == endM ? endD : daysIn(selY, selM), selD);
    }

    private static void bounds(NumberPicker p, int min, int max, int value) {
        p.setMaxValue(Math.max(max, p.getMaxValue()));
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(value);
        p.setWrapSelectorWheel(false);
    }
}
