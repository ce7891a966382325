package com.torsavel.mall.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * FrameLayout whose last child is a drawer that slides down from the top edge over the children
 * before it (the content); with a single child there is no drawer. Closed, the drawer sits above
 * the top edge and is invisible. While it is open, a touch on the content below it closes it. The
 * listener gets the slide offset, 0 closed to 1 open, on every animation frame.
 */
public class VerticalDrawerLayout extends FrameLayout {
    private static final long DURATION = 250;

    private SimpleDrawerListener listener;
    private ValueAnimator animator;
    private float offset;
    private boolean open;

    public VerticalDrawerLayout(Context context) {
        this(context, null);
    }

    public VerticalDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerListener(SimpleDrawerListener listener) {
        this.listener = listener;
    }

    /**
     * True from openDrawerView until closeDrawer, including while the slide runs.
     */
    public boolean isDrawerOpen() {
        return open;
    }

    public void openDrawerView() {
        open = true;
        slideTo(1f);
    }

    public void closeDrawer() {
        open = false;
        slideTo(0f);
    }

    private View drawer() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    private void slideTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration((long) (DURATION * Math.abs(target - offset)));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        applyOffset();
        View drawer = drawer();
        if (listener != null && drawer != null) {
            listener.onDrawerSlide(drawer, value);
        }
    }

    private void applyOffset() {
        View drawer = drawer();
        if (drawer != null) {
            drawer.setTranslationY(-drawer.getBottom() * (1f - offset));
            drawer.setVisibility(offset > 0f ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View drawer = drawer();
        if (open && drawer != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && ev.getY() > drawer.getBottom() + drawer.getTranslationY()) {
            closeDrawer();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Override only what is needed; the default does nothing.
     */
    public static class SimpleDrawerListener {
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }
    }
}
