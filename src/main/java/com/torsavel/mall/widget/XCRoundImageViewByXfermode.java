/*
 * Rounds the corners of whatever the ImageView draws. The normal image drawing goes into an
 * offscreen layer, and a round rect drawn with a DST_IN paint keeps only the layer pixels inside
 * that rect. Restoring the layer then composites the result onto the view. The radius starts at
 * 5dp in px and can be changed later; when it is zero or less, or the view has no size yet,
 * drawing is the plain ImageView.
 */
package com.torsavel.mall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView with rounded corners: the picture is drawn into a layer and a round-rect mask is
 * applied with a DST_IN Xfermode. The radius is in pixels (callers pass dip2px values) and
 * defaults to 5dp.
 */
public class XCRoundImageViewByXfermode extends ImageView {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int radius;

    public XCRoundImageViewByXfermode(Context context) {
        this(context, null);
    }

    public XCRoundImageViewByXfermode(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        radius = Math.round(5 * context.getResources().getDisplayMetrics().density);
        // CENTER_CROP applies only when the layout gives no android:scaleType, so a scale type set
        // in XML is kept.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    public void setRoundBorderRadius(int borderRadius) {
        // An unchanged radius skips the redraw.
        if (radius != borderRadius) {
            radius = borderRadius;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius <= 0 || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        // The layer is needed so DST_IN acts only on the image pixels; without it the mask would
        // also act on what was drawn beneath the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bounds, radius, radius, maskPaint);
        canvas.restoreToCount(layer);
    }
}
