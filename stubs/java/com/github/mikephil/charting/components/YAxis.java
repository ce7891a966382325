/* Stand-in for MPAndroidChart (chart components): a vertical axis with its label count and zero start. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean mStartAtZero;
    private int mLabelCount = 6;

    public void setStartAtZero(boolean startAtZero) { mStartAtZero = startAtZero; }
    public boolean isStartAtZero() { return mStartAtZero; }

    /** About count labels at round values; exactly count labels (force) is not supported. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(count, 25));
    }

    public int getLabelCount() { return mLabelCount; }
}
