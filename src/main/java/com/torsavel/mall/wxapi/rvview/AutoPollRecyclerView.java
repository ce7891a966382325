/*
 * RecyclerView that advances on its own: a main-thread Handler fires every 8000 ms, adds 2 to
 * index and smooth-scrolls to that position while running and canRun are set. start clears pending
 * messages and schedules the first tick, and stop clears both flags and the queue, so at most one
 * tick is pending. Touching the list pauses polling. On release, a vertical swipe beyond the touch
 * slop steps index back or forward by 2, restarts polling, scrolls at once and consumes the event.
 */
package com.torsavel.mall.wxapi.rvview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 自动轮播的 recyclerview
 */

public class AutoPollRecyclerView extends RecyclerView {
    /**
     * Always set and cleared together with running by start and stop.
     */
    private boolean canRun;
    private int index = 0;
    /**
     * 8 * 1000 = 8000 ms between automatic steps.
     */
    private static final long TIME_AUTO_POLL = 8 * 1000;

    private boolean running = false;

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private void doPoll() {
        if (running) {
            if (canRun) {
                smoothScrollToPosition(index);
            }
        }
    }

    //开启轮播
    public void start() {
        if (running) {
            // Stopping first clears the old tick so a restart never leaves two pending messages.
            stop();
        }
        canRun = true;
        running = true;
        //先移除所有的消息
        handlerData.removeMessages(0);
        //重新开始轮播
        handlerData.sendEmptyMessageDelayed(0, TIME_AUTO_POLL);
    }

    //关闭轮播
    public void stop() {
        running = false;
        canRun = false;
        if (handlerData != null) {
            handlerData.removeMessages(0);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handlerData = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Each tick moves two positions ahead, e.g. 0 to 2 to 4; index only changes by 2
                // from 0, so it stays even.
                index = index + 2;
                //执行轮播
                doPoll();
                //轮播完之后 先移除所有消息再发送消息
                handlerData.removeMessages(0);
                // The handler reschedules itself, so ticks continue until stop removes the
                // message.
                handlerData.sendEmptyMessageDelayed(0, TIME_AUTO_POLL);
            }
        }
    };

    int lastY = 0;
    private final int mTouchSlop;

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is recorded so the release position can be compared against it.
                lastY = (int) e.getRawY();
                //当手指触摸列表时，暂停轮播
                if (running) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                int moveY = (int) e.getRawY();
                // 滑动超过阈值时按方向切换位置并消费事件
                if (moveY - lastY > mTouchSlop) {
                    if (index != 0) {
                        index = index - 2;
                    }
                    start();
                    // start only schedules the next tick after 8000 ms, so doPoll scrolls right
                    // away.
                    doPoll();
                    // Returning true consumes the release so children do not treat the swipe as a
                    // click.
                    return true;
                } else if (lastY - moveY > mTouchSlop) {
                    index = index + 2;
                    start();
                    doPoll();
                    return true;
                }
                // A tap or a move within the slop falls through, and polling stays stopped from
                // ACTION_DOWN until start is called again.
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }
}
