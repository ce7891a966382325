package com.torsavel.mall.mvp.model.callbackbean;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.torsavel.mall.ui.activity.ymyx.group.GroupMyOrderActivity;

/**
 * 倒计时控制
 */
public class MyCountDownTimer extends CountDownTimer {
    private int allTime = 0;
    private int time = 0;
    private TextView tv_remaining_time;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, int allTime, int time, TextView tv_remaining_time) {
        super(millisInFuture, countDownInterval);
        this.allTime = allTime;
        this.time = time;
        this.tv_remaining_time = tv_remaining_time;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        tv_remaining_time.setText("倒计时:" + time + ":" + allTime + ":" + millisUntilFinished / 1000);
        System.out.println("倒计时:" + time + ":" + allTime + ":" + millisUntilFinished / 1000);
        // The refresh fires only while both counters are 0 and at most one second of the current
        // run remains.
        if (allTime == 0 && time == 0 && ((millisUntilFinished / 1000) <= 1)) {
            GroupMyOrderActivity._instance.getRefreshUI();
        }
    }

    @Override
    public void onFinish() {
        // Each finish uses up one allTime run. When allTime runs out, time drops by one and
        // allTime refills to 59. Example: allTime 1 and time 2 give 59 more runs and one final
        // run with both counters at 0, then the timer stops with time 0. A start with time 0 ends
        // the same way.
        allTime--;
        if (allTime > 0) {
            start();
        } else {
            time--;
            if (time >= 1) {//判断小时
                allTime = 59;
                start();
            } else if (allTime == 0) {
                time = 0;
                start();
            } else {
                time = 0;
            }
        }
    }
}
