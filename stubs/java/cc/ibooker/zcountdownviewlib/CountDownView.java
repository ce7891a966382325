/* Stand-in for ZCountDownView (cc.ibooker.zcountdownviewlib.CountDownView): hh:mm:ss boxes that count down once a second and report the end. */
package cc.ibooker.zcountdownviewlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class CountDownView extends LinearLayout {
    public enum CountDownViewGravity {
        GRAVITY_CENTER(Gravity.CENTER);

        final int gravity;

        CountDownViewGravity(int gravity) {
            this.gravity = gravity;
        }
    }

    public interface CountDownEndListener {
        void onCountDownEnd();
    }

    private final TextView hour, hourColon, minute, minuteColon, second;
    private CountDownEndListener endListener;
    private long seconds;
    private long endAt;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, (endAt - SystemClock.elapsedRealtime() + 999) / 1000);
            show(left);
            if (left > 0) {
                postDelayed(this, 1000);
            } else {
                running = false;
                if (endListener != null) {
                    endListener.onCountDownEnd();
                }
            }
        }
    };

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        hour = add("00");
        hourColon = add(":");
        minute = add("00");
        minuteColon = add(":");
        second = add("00");
    }

    private TextView add(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void show(long left) {
        hour.setText(String.format(Locale.US, "%02d", left / 3600));
        minute.setText(String.format(Locale.US, "%02d", left / 60 % 60));
        second.setText(String.format(Locale.US, "%02d", left % 60));
    }

    /** Total time in seconds. */
    public CountDownView setCountTime(long seconds) {
        this.seconds = seconds;
        show(seconds);
        return this;
    }

    public CountDownView startCountDown() {
        removeCallbacks(tick);
        endAt = SystemClock.elapsedRealtime() + seconds * 1000;
        running = true;
        post(tick);
        return this;
    }

    public CountDownView setCountDownEndListener(CountDownEndListener listener) {
        endListener = listener;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(tick);
            post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Sizes and paddings are in dp; a size of 0 leaves that side wrapping its content. */
    private CountDownView size(TextView view, int width, int height) {
        view.setLayoutParams(new LayoutParams(width == 0 ? LayoutParams.WRAP_CONTENT : dp(width), height == 0 ? LayoutParams.WRAP_CONTENT : dp(height)));
        return this;
    }

    /** Applies one setting to the given boxes. */
    private CountDownView with(java.util.function.Consumer<TextView> setting, TextView... views) {
        for (TextView view : views) {
            setting.accept(view);
        }
        return this;
    }

    public CountDownView setHourTvBackgroundRes(int res) {
        return with(v -> v.setBackgroundResource(res), hour);
    }

    public CountDownView setHourTvTextColorHex(String color) {
        return with(v -> v.setTextColor(Color.parseColor(color)), hour);
    }

    public CountDownView setHourTvGravity(CountDownViewGravity gravity) {
        return with(v -> v.setGravity(gravity.gravity), hour);
    }

    public CountDownView setHourTvTextSize(float sp) {
        return with(v -> v.setTextSize(sp), hour);
    }

    public CountDownView setHourTvPadding(int left, int top, int right, int bottom) {
        return with(v -> v.setPadding(dp(left), dp(top), dp(right), dp(bottom)), hour);
    }

    public CountDownView setHourColonTvBackgroundColorHex(String color) {
        return with(v -> v.setBackgroundColor(Color.parseColor(color)), hourColon);
    }

    public CountDownView setHourColonTvSize(int width, int height) {
        return size(hourColon, width, height);
    }

    public CountDownView setHourColonTvTextColorHex(String color) {
        return with(v -> v.setTextColor(Color.parseColor(color)), hourColon);
    }

    public CountDownView setHourColonTvGravity(CountDownViewGravity gravity) {
        return with(v -> v.setGravity(gravity.gravity), hourColon);
    }

    public CountDownView setHourColonTvTextSize(float sp) {
        return with(v -> v.setTextSize(sp), hourColon);
    }

    public CountDownView setMinuteTvBackgroundRes(int res) {
        return with(v -> v.setBackgroundResource(res), minute);
    }

    public CountDownView setMinuteTvTextColorHex(String color) {
        return with(v -> v.setTextColor(Color.parseColor(color)), minute);
    }

    public CountDownView setMinuteTvTextSize(float sp) {
        return with(v -> v.setTextSize(sp), minute);
    }

    public CountDownView setMinuteTvPadding(int left, int top, int right, int bottom) {
        return with(v -> v.setPadding(dp(left), dp(top), dp(right), dp(bottom)), minute);
    }

    public CountDownView setMinuteColonTvSize(int width, int height) {
        return size(minuteColon, width, height);
    }

    public CountDownView setMinuteColonTvTextColorHex(String color) {
        return with(v -> v.setTextColor(Color.parseColor(color)), minuteColon);
    }

    public CountDownView setMinuteColonTvTextSize(float sp) {
        return with(v -> v.setTextSize(sp), minuteColon);
    }

    public CountDownView setMinuteColonTvBold(boolean bold) {
        return with(v -> v.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT), minuteColon);
    }

    public CountDownView setMinuteColonTvGravity(CountDownViewGravity gravity) {
        return with(v -> v.setGravity(gravity.gravity), minuteColon);
    }

    public CountDownView setSecondTvBackgroundRes(int res) {
        return with(v -> v.setBackgroundResource(res), second);
    }

    public CountDownView setSecondTvTextColorHex(String color) {
        return with(v -> v.setTextColor(Color.parseColor(color)), second);
    }

    public CountDownView setSecondTvTextSize(float sp) {
        return with(v -> v.setTextSize(sp), second);
    }

    public CountDownView setSecondTvPadding(int left, int top, int right, int bottom) {
        return with(v -> v.setPadding(dp(left), dp(top), dp(right), dp(bottom)), second);
    }
}
