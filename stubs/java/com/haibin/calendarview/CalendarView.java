/* Stand-in for CalendarView (haibin): a month grid drawn on a Canvas; a tap selects a day, a horizontal swipe changes the month. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the shown month and the selected day in its own fields, with no month pager, marks or date
 * range. A tap reports a day only through onCalendarSelect with isClick true, and
 * onCalendarOutOfRange is never called, unlike the library, which also reports days outside its
 * range.
 */
public class CalendarView extends View {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Calendar mToday;
    private Calendar mSelected;
    private int mYear, mMonth;
    private OnCalendarSelectListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDp;
    private float mDownX, mDownY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDp = getResources().getDisplayMetrics().density;
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        mYear = mToday.getYear();
        mMonth = mToday.getMonth();
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCurYear() { return mToday.getYear(); }
    public int getCurMonth() { return mToday.getMonth(); }
    public int getCurDay() { return mToday.getDay(); }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    /** Shows the month before (delta -1) or after (delta 1) the one on screen. */
    private void scrollMonth(int delta) {
        int m = mYear * 12 + mMonth - 1 + delta;
        mYear = m / 12;
        mMonth = m % 12 + 1;
        invalidate();
    }

    private int firstWeekday() { return new Calendar(mYear, mMonth, 1).getWeek(); }

    private int daysInMonth() {
        return new java.util.GregorianCalendar(mYear, mMonth - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private float cellW() { return getWidth() / 7f; }
    private float cellH() { return Math.min(getHeight() / 7f, 48 * mDp); }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(w, resolveSize((int) (7 * 48 * mDp), heightSpec));
    }

    @Override
    protected void onDraw(Canvas c) {
        float cw = cellW(), ch = cellH();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(14 * mDp);
        mPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) c.drawText(WEEK[i], cw * (i + 0.5f), ch * 0.6f, mPaint);
        int first = firstWeekday(), days = daysInMonth();
        for (int d = 1; d <= days; d++) {
            int cell = first + d - 1;
            float cx = cw * (cell % 7 + 0.5f), cy = ch * (cell / 7 + 1.5f);
            Calendar day = new Calendar(mYear, mMonth, d);
            int text = Color.BLACK;
            if (mSelected != null && day.differ(mSelected) == 0) {
                mPaint.setColor(Color.rgb(248, 17, 6));
                c.drawCircle(cx, cy, Math.min(cw, ch) * 0.4f, mPaint);
                text = Color.WHITE;
            } else if (day.differ(mToday) == 0) {
                text = Color.rgb(248, 17, 6);
            }
            mPaint.setColor(text);
            c.drawText(String.valueOf(d), cx, cy + mPaint.getTextSize() / 3, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDownY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = e.getX() - mDownX;
            if (Math.abs(dx) > 60 * mDp) {
                scrollMonth(dx < 0 ? 1 : -1);
            } else if (Math.abs(dx) < 10 * mDp && Math.abs(e.getY() - mDownY) < 10 * mDp) {
                int row = (int) (e.getY() / cellH()) - 1, col = (int) (e.getX() / cellW());
                int d = row * 7 + col - firstWeekday() + 1;
                if (row >= 0 && col < 7 && d >= 1 && d <= daysInMonth()) {
                    mSelected = new Calendar(mYear, mMonth, d);
                    invalidate();
                    // A swipe only changes the shown month and leaves the selection as it is, so
                    // the listener hears nothing when the month changes.
                    if (mListener != null) mListener.onCalendarSelect(mSelected, true);
                }
            }
        }
        return true;
    }
}
