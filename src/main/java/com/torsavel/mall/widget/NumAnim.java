package com.torsavel.mall.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Counts a number up from 0 into a TextView, shown after a prefix such as "¥". Whole numbers are
 * shown without decimals, others with two; the last frame always shows the exact value.
 */
public class NumAnim {
    private static final long DURATION = 1000;
    /**
     * The running animation of each view, so a new value (e.g. a rebound list row) stops the old
     * count instead of both writing the same view.
     */
    private static final Map<TextView, ValueAnimator> RUNNING = new WeakHashMap<>();

    public static void startAnim(final TextView textView, Double num, String prefix) {
        final double target = num == null || num.isNaN() || num.isInfinite() ? 0 : num;
        final String head = prefix == null ? "" : prefix;
        final boolean whole = target == Math.rint(target);
        ValueAnimator old = RUNNING.remove(textView);
        if (old != null) {
            old.cancel();
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(format(head, target * animation.getAnimatedFraction(), whole));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (RUNNING.get(textView) == animator) {
                    RUNNING.remove(textView);
                    textView.setText(format(head, target, whole));
                }
            }
        });
        RUNNING.put(textView, animator);
        textView.setText(format(head, 0, whole));
        animator.start();
    }

    private static String format(String head, double value, boolean whole) {
        return whole ? head + Math.round(value) : head + String.format(Locale.US, "%.2f", value);
    }
}
