/* Stand-in for MPAndroidChart (data): a list of entries with the style the line chart draws it in. */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the entries and the drawing style of one line; the chart reads the getters on every draw.
 */
public class LineDataSet implements ILineDataSet {
    private List<Entry> mValues;
    private int mColor = Color.rgb(140, 234, 255);
    private int mCircleColor = Color.rgb(140, 234, 255);
    private float mLineWidth = 1f;
    private float mCircleRadius = 4f;
    private boolean mDrawValues = true;
    private boolean mDrawCircleHole = true;
    private float mValueTextSize = 9f;
    private boolean mDrawFilled;
    private int mFillColor = Color.rgb(140, 234, 255);
    private Drawable mFillDrawable;
    private boolean mHighlightEnabled = true;
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private float mHighlightLineWidth = 0.5f;
    private float[] mHighlightDash;

    /**
     * The label is dropped, unlike MPAndroidChart, which keeps it for the legend and for getLabel.
     */
    public LineDataSet(List<Entry> values, String label) {
        mValues = values != null ? values : new ArrayList<Entry>();
    }

    public void setValues(List<Entry> values) { mValues = values != null ? values : new ArrayList<Entry>(); }
    public void setColor(int color) { mColor = color; }
    public void setCircleColor(int color) { mCircleColor = color; }
    public void setLineWidth(float widthDp) { mLineWidth = widthDp; }
    public void setCircleRadius(float radiusDp) { mCircleRadius = radiusDp; }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }
    public void setValueTextSize(float sizeDp) { mValueTextSize = sizeDp; }
    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
    public void setFillColor(int color) { mFillColor = color; }
    public void setFillDrawable(Drawable drawable) { mFillDrawable = drawable; }
    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
    public void setHighLightColor(int color) { mHighLightColor = color; }
    public void setHighlightLineWidth(float widthDp) { mHighlightLineWidth = widthDp; }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mHighlightDash = new float[]{lineLength, spaceLength, phase};
    }

    @Override public List<Entry> getValues() { return mValues; }
    public int getColor() { return mColor; }
    public int getCircleColor() { return mCircleColor; }
    public float getLineWidth() { return mLineWidth; }
    public float getCircleRadius() { return mCircleRadius; }
    public boolean isDrawValuesEnabled() { return mDrawValues; }
    public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }
    public float getValueTextSize() { return mValueTextSize; }
    public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public int getFillColor() { return mFillColor; }
    public Drawable getFillDrawable() { return mFillDrawable; }
    public boolean isHighlightEnabled() { return mHighlightEnabled; }
    public int getHighLightColor() { return mHighLightColor; }
    public float getHighlightLineWidth() { return mHighlightLineWidth; }
    public float[] getHighlightDash() { return mHighlightDash; }
}
