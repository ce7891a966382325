/* Stand-in for MPAndroidChart (charts): a view that draws its LineData as lines on a Canvas, with axes, labels and a touch
 * highlight. It draws no legend or description (the app turns both off). */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Draws every data set of its LineData over one y range shared by both axes, with the axis labels
 * measured again on each draw, and grows the lines by the animated phases. Touch only moves a
 * highlight to the x value nearest the finger. MPAndroidChart by default also drags and
 * pinch-zooms, but this view neither scales nor scrolls.
 */
public class LineChart extends View {
    private LineData mData;
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private boolean mTouchEnabled = true;
    private float mPhaseX = 1f, mPhaseY = 1f;
    private float mHighlightX = Float.NaN;
    private float mXMin, mXMax, mYMin, mYMax;
    private final RectF mContent = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mDp;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDp = getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlightX = Float.NaN;
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public LineData getData() { return mData; }

    /** Call after the entries of the data changed; the new range shows on the next draw. */
    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        mHighlightX = Float.NaN;
    }

    public Legend getLegend() { return mLegend; }
    public void setDescription(Description d) { mDescription = d; invalidate(); }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setNoDataText(String text) { mNoDataText = text; invalidate(); }
    public void setNoDataTextColor(int color) { mNoDataTextColor = color; invalidate(); }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; invalidate(); }
    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; invalidate(); }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    /** Lines grow from left to right over durationX ms and upward over durationY ms. */
    public void animateXY(int durationX, int durationY) {
        animatePhase(durationX, true);
        animatePhase(durationY, false);
    }

    private void animatePhase(int duration, final boolean x) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(duration);
        a.addUpdateListener(an -> {
            if (x) mPhaseX = (float) an.getAnimatedValue(); else mPhaseY = (float) an.getAnimatedValue();
            invalidate();
        });
        a.start();
    }

    private float px(float x) { return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width(); }

    private float py(float y) {
        return mContent.bottom - (y - mYMin) * mPhaseY / (mYMax - mYMin) * mContent.height();
    }

    private Paint stroke(int color, float widthDp) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(widthDp * mDp);
        mPaint.setColor(color);
        return mPaint;
    }

    private Paint fill(int color) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        return mPaint;
    }

    private Paint text(int color, float sizeDp, Paint.Align align) {
        mPaint.setTextSize(sizeDp * mDp);
        mPaint.setTextAlign(align);
        return fill(color);
    }

    private static float niceStep(float raw) {
        if (raw <= 0) return 1f;
        float mag = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float n = raw / mag;
        return (n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10) * mag;
    }

    private float[] yLabels(YAxis axis) {
        float step = niceStep((mYMax - mYMin) / (axis.getLabelCount() - 1));
        float start = (float) Math.ceil(mYMin / step) * step;
        int n = (int) Math.floor((mYMax - start) / step) + 1;
        float[] v = new float[Math.max(n, 0)];
        for (int i = 0; i < v.length; i++) v[i] = start + i * step;
        return v;
    }

    private float labelWidth(YAxis axis, float[] values) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0;
        mPaint.setTextSize(axis.getTextSize() * mDp);
        float w = 0;
        for (float v : values) w = Math.max(w, mPaint.measureText(axis.getFormattedLabel(v)));
        return w + 4 * mDp;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        int w = getWidth() - getPaddingRight(), h = getHeight() - getPaddingBottom();
        if (mData == null || mData.getEntryCount() == 0) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                c.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, text(mNoDataTextColor, 12, Paint.Align.CENTER));
            }
            return;
        }
        mXMin = mData.getXMin();
        mXMax = mData.getXMax();
        if (mXMax == mXMin) { mXMin -= 0.5f; mXMax += 0.5f; }
        boolean zero = mAxisLeft.isStartAtZero() || mAxisRight.isStartAtZero();
        mYMin = zero ? Math.min(0f, mData.getYMin()) : mData.getYMin();
        mYMax = mData.getYMax();
        if (mYMax == mYMin) mYMax += 1f;
        float pad = (mYMax - mYMin) * 0.1f;
        mYMax += pad;
        if (!zero || mYMin < 0) mYMin -= pad;

        float[] leftVals = yLabels(mAxisLeft), rightVals = yLabels(mAxisRight);
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float xLabelH = xLabels ? mXAxis.getTextSize() * mDp * 1.6f : 0;
        float m = 8 * mDp;
        mContent.set(getPaddingLeft() + labelWidth(mAxisLeft, leftVals) + m, getPaddingTop() + m + (xTop ? xLabelH : 0),
                w - labelWidth(mAxisRight, rightVals) - m, h - m - (xTop ? 0 : xLabelH));
        if (mContent.width() <= 0 || mContent.height() <= 0) return;

        mPaint.setPathEffect(null);
        if (mDrawGridBackground) c.drawRect(mContent, fill(Color.rgb(240, 240, 240)));
        drawYAxis(c, mAxisLeft, leftVals, true);
        drawYAxis(c, mAxisRight, rightVals, false);
        drawXAxis(c, xLabels, xTop);
        if (mDrawBorders) c.drawRect(mContent, stroke(Color.BLACK, 1f));
        for (ILineDataSet set : mData.getDataSets()) drawSet(c, set);
    }

    private void drawYAxis(Canvas c, YAxis axis, float[] values, boolean left) {
        if (!axis.isEnabled()) return;
        float tx = left ? mContent.left - 4 * mDp : mContent.right + 4 * mDp;
        for (float v : values) {
            float y = py(v);
            if (axis.isDrawGridLinesEnabled()) c.drawLine(mContent.left, y, mContent.right, y, stroke(Color.LTGRAY, 0.5f));
            if (axis.isDrawLabelsEnabled()) {
                text(axis.getTextColor(), axis.getTextSize(), left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                c.drawText(axis.getFormattedLabel(v), tx, y + mPaint.getTextSize() / 3, mPaint);
            }
        }
        float x = left ? mContent.left : mContent.right;
        if (axis.isDrawAxisLineEnabled()) c.drawLine(x, mContent.top, x, mContent.bottom, stroke(Color.GRAY, 1f));
    }

    private void drawXAxis(Canvas c, boolean labels, boolean top) {
        if (!mXAxis.isEnabled()) return;
        text(mXAxis.getTextColor(), mXAxis.getTextSize(), Paint.Align.CENTER);
        float step = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : niceStep((mXMax - mXMin) / 5f);
        float start = (float) Math.ceil(mXMin / step) * step;
        float maxLabels = mContent.width() / (mPaint.measureText(mXAxis.getFormattedLabel(start)) + 8 * mDp);
        while ((mXMax - start) / step + 1 > Math.max(maxLabels, 2)) step *= 2;
        float ty = top ? mContent.top - mPaint.getTextSize() * 0.5f : mContent.bottom + mPaint.getTextSize() * 1.3f;
        for (float v = start; v <= mXMax + 1e-4f; v += step) {
            float x = px(v);
            if (mXAxis.isDrawGridLinesEnabled()) c.drawLine(x, mContent.top, x, mContent.bottom, stroke(Color.LTGRAY, 0.5f));
            if (labels) c.drawText(mXAxis.getFormattedLabel(v), x, ty, fill(mXAxis.getTextColor()));
        }
        float y = top ? mContent.top : mContent.bottom;
        if (mXAxis.isDrawAxisLineEnabled()) c.drawLine(mContent.left, y, mContent.right, y, stroke(Color.GRAY, 1f));
    }

    private void drawSet(Canvas c, ILineDataSet iset) {
        // Sets of any other ILineDataSet type are skipped and not drawn, whereas MPAndroidChart's
        // renderer draws any set through the interface.
        if (!(iset instanceof LineDataSet)) return;
        LineDataSet set = (LineDataSet) iset;
        List<Entry> values = set.getValues();
        int n = (int) Math.ceil(values.size() * mPhaseX);
        if (n == 0) return;
        mPath.reset();
        for (int i = 0; i < n; i++) {
            Entry e = values.get(i);
            if (i == 0) mPath.moveTo(px(e.getX()), py(e.getY())); else mPath.lineTo(px(e.getX()), py(e.getY()));
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(mPath);
            fill.lineTo(px(values.get(n - 1).getX()), mContent.bottom);
            fill.lineTo(px(values.get(0).getX()), mContent.bottom);
            fill.close();
            if (set.getFillDrawable() != null) {
                c.save();
                c.clipPath(fill);
                set.getFillDrawable().setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                set.getFillDrawable().draw(c);
                c.restore();
            } else {
                fill(set.getFillColor()).setAlpha(85);
                c.drawPath(fill, mPaint);
            }
        }
        c.drawPath(mPath, stroke(set.getColor(), set.getLineWidth()));
        float r = set.getCircleRadius() * mDp;
        text(Color.BLACK, set.getValueTextSize(), Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            Entry e = values.get(i);
            float x = px(e.getX()), y = py(e.getY());
            c.drawCircle(x, y, r, fill(set.getCircleColor()));
            if (set.isDrawCircleHoleEnabled()) c.drawCircle(x, y, r / 2, fill(Color.WHITE));
            if (set.isDrawValuesEnabled()) c.drawText(ValueFormatter.plain(e.getY()), x, y - r - 4 * mDp, fill(Color.BLACK));
            // Every set with an entry at exactly the highlighted x gets crosshair lines, so two
            // sets that share an x are highlighted together; MPAndroidChart highlights only the
            // one entry nearest the touch.
            if (set.isHighlightEnabled() && e.getX() == mHighlightX) {
                stroke(set.getHighLightColor(), set.getHighlightLineWidth());
                float[] d = set.getHighlightDash();
                if (d != null) mPaint.setPathEffect(new DashPathEffect(new float[]{d[0] * mDp, d[1] * mDp}, d[2]));
                c.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
                c.drawLine(mContent.left, y, mContent.right, y, mPaint);
                mPaint.setPathEffect(null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mTouchEnabled || mData == null || mData.getEntryCount() == 0 || mContent.width() <= 0) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float v = mXMin + (ev.getX() - mContent.left) / mContent.width() * (mXMax - mXMin);
            float best = Float.NaN;
            for (ILineDataSet set : mData.getDataSets()) {
                for (Entry e : set.getValues()) {
                    if (Float.isNaN(best) || Math.abs(e.getX() - v) < Math.abs(best - v)) best = e.getX();
                }
            }
            mHighlightX = best;
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            invalidate();
        }
        return true;
    }
}
