/*
 * Keeps a list of strings, the index of the selected one and a pixel offset, and draws each row at
 * its distance from the centre. Drags change the offset through moveBy, which moves the selection
 * one row each time the offset passes half a row and keeps the offset within half a row either
 * way. On release, settleToSelected animates the offset back to 0 and reports the selected string.
 * The height is split into five rows, so the selected row sits between the two divider lines at
 * the centre. setData and setSelected reset the offset without calling the listener.
 */
package com.torsavel.mall.widget.popup;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of strings: the selected one sits in the middle, larger and darker, with the
 * neighbours fading out above and below. Dragging moves the wheel; on release it settles on the
 * nearest string and reports it to the listener.
 */
public class PickerScrollView extends View {
    private static final int VISIBLE_ROWS = 5;
    private final List<String> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float density;
    private int selected;
    /** Drag distance of the wheel from the selected row's rest position, in px. */
    private float offset;
    private float lastY;
    private ValueAnimator settle;
    private onSelectListener listener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFE5E5E5);
        linePaint.setStrokeWidth(density);
    }

    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // A previous selection is kept when still in range, otherwise clamped: selected 7 with a
        // new list of 3 becomes 2. An empty list gives min -1 and then max 0, so selected is 0
        // even with no data; onDraw draws nothing and onTouchEvent ignores touches in that case.
        selected = Math.max(0, Math.min(selected, data.size() - 1));
        offset = 0;
        invalidate();
    }

    /**
     * Moves the wheel to the given index without telling the listener; out-of-range indexes are
     * ignored.
     */
    public void setSelected(int index) {
        if (index >= 0 && index < data.size()) {
            selected = index;
            offset = 0;
            invalidate();
        }
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    /**
     * With a wrap_content height the wheel asks for five 40dp rows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(),
                resolveSize(Math.round(VISIBLE_ROWS * 40 * density), heightMeasureSpec));
    }

    private float rowHeight() {
        // Before layout the height is 0, so moveBy falls back to the 40dp row that onMeasure asks
        // for.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ROWS : 40 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawLine(0, cy - row / 2, getWidth(), cy - row / 2, linePaint);
        canvas.drawLine(0, cy + row / 2, getWidth(), cy + row / 2, linePaint);
        for (int i = 0; i < data.size(); i++) {
            // Rows above the selection get negative dy. With row 80px, selected 2 and offset 10:
            // row 3 lands at 90 and row 1 at -70.
            float dy = (i - selected) * row + offset;
            // Rows more than half the height plus one row from the centre are off screen and
            // skipped.
            if (Math.abs(dy) > cy + row) {
                continue;
            }
            // scale falls from 1 at the centre to 0 at the cut-off. For height 400: row 80, cy
            // 200, limit 280; dy 140 gives scale 0.5, text 15dp and alpha 157.
            float scale = Math.max(0f, 1f - Math.abs(dy) / (cy + row));
            paint.setTextSize((12 + 6 * scale) * density);
            paint.setColor(0xFF333333);
            paint.setAlpha((int) (60 + 195 * scale));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on cy + dy
            // rather than sitting them on the baseline.
            canvas.drawText(data.get(i), cx, cy + dy - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A settle still running would keep overwriting offset during the new drag, so it
                // is stopped.
                if (settle != null) {
                    settle.cancel();
                }
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only the distance since the previous event is applied, because lastY is updated
                // after each move.
                moveBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settleToSelected();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveBy(float dy) {
        float row = rowHeight();
        offset += dy;
        // With row 80 and selected 3, an offset of 50 passes 40, so selected becomes 2 and offset
        // becomes -30. A fast drag can step several rows in one call.
        while (offset > row / 2 && selected > 0) {
            selected--;
            offset -= row;
        }
        while (offset < -row / 2 && selected < data.size() - 1) {
            selected++;
            offset += row;
        }
        // At the first or last entry the loops stop, and this clamp keeps the wheel from being
        // dragged more than half a row past the end.
        offset = Math.max(-row / 2, Math.min(row / 2, offset));
        invalidate();
    }

    private void settleToSelected() {
        // The animation runs from the current offset to 0. selected is already the nearest row
        // because moveBy keeps the offset within half a row.
        settle = ValueAnimator.ofFloat(offset, 0f);
        settle.setDuration(150);
        settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settle.start();
        // The listener is called at once on every release, including a tap without movement, not
        // when the animation ends.
        if (listener != null) {
            listener.onSelect(data.get(selected));
        }
    }

    public interface onSelectListener {
        void onSelect(String pickers);
    }
}
