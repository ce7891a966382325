/*
 * Each show() stores one heart's start time, a random sideways drift and a colour, then
 * invalidates; onDraw turns each heart's age into progress t from 0 to 1, drops hearts that are
 * done, and draws the rest from the one shared unit heart path. Frames keep being requested only
 * while hearts remain, so an idle overlay draws nothing.
 */
package com.torsavel.mall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Transparent overlay for the "like" button: each show() sends one coloured heart from the bottom
 * centre up through the view, drifting sideways and fading out over 1.5 s. Several can fly at once.
 */
public class PressLikeView extends View {
    private static final long LIFE = 1500;
    private static final int[] COLORS = {0xFFFF4C4C, 0xFFFF9F2E, 0xFFFF6FA8, 0xFFB26BFF, 0xFF4CB8FF};

    private final List<Heart> hearts = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shape = new Path();
    private final Random random = new Random();

    public PressLikeView(Context context) {
        this(context, null);
    }

    public PressLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A heart in a 1x1 box; it is scaled when drawn.
        shape.moveTo(0.5f, 0.3f);
        shape.cubicTo(0.5f, 0f, 0f, 0f, 0f, 0.35f);
        shape.cubicTo(0f, 0.65f, 0.5f, 0.85f, 0.5f, 1f);
        shape.cubicTo(0.5f, 0.85f, 1f, 0.65f, 1f, 0.35f);
        shape.cubicTo(1f, 0f, 0.5f, 0f, 0.5f, 0.3f);
        shape.close();
    }

    public void show() {
        // The drift lies in [-1, 1); its sign picks the side the heart swings to.
        hearts.add(new Heart(SystemClock.uptimeMillis(), random.nextFloat() * 2 - 1,
                COLORS[random.nextInt(COLORS.length)]));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        float base = 28 * getResources().getDisplayMetrics().density;
        Iterator<Heart> it = hearts.iterator();
        while (it.hasNext()) {
            Heart h = it.next();
            // A heart 750 ms old gives t = 0.5.
            float t = (now - h.start) / (float) LIFE;
            if (t >= 1f) {
                it.remove();
                continue;
            }
            // The heart grows from 60% to full size during the first quarter of its life, so at t
            // = 0.1 it is 0.76 × base.
            float size = base * (0.6f + 0.4f * Math.min(1f, t * 4));
            // The sideways offset follows sin(t·π): it peaks at t = 0.5 at up to a third of the
            // width and is back at the centre when the heart ends.
            float x = getWidth() / 2f + h.drift * getWidth() / 3f * (float) Math.sin(t * Math.PI);
            float y = (getHeight() - size) * (1f - t);
            paint.setColor(h.color);
            paint.setAlpha((int) (255 * (1f - t)));
            int save = canvas.save();
            // Translating before scaling maps the 1×1 path onto a size-pixel box whose top-left is
            // (x − size/2, y).
            canvas.translate(x - size / 2f, y);
            canvas.scale(size, size);
            canvas.drawPath(shape, paint);
            canvas.restoreToCount(save);
        }
        if (!hearts.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    private static class Heart {
        final long start;
        final float drift;
        final int color;

        Heart(long start, float drift, int color) {
            this.start = start;
            this.drift = drift;
            this.color = color;
        }
    }
}
