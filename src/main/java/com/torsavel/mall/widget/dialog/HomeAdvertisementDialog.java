/*
 * Shows an advertising dialog that sets up immersive system bars and closes itself when the close
 * text is tapped or after a fixed delay. initView schedules the delayed dismiss on mHandler, and
 * onDetachedFromWindow clears that same handler, which ties the timer to the window's lifetime.
 */
package com.torsavel.mall.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.torsavel.mall.R;

public class HomeAdvertisementDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView textClose;

    /**
     * Created on the constructing thread and bound to that thread's Looper, so the dialog must be
     * built on a thread that has one, normally the main thread.
     */
    private Handler mHandler = new Handler();

    public HomeAdvertisementDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
        bindViews();
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.popupwindow_home_back, null);

        final Window window = this.getWindow();
        if (window != null) {
            // NO_GRAVITY leaves placement to the dialog style and layout instead of centering the
            // window.
            window.setGravity(Gravity.NO_GRAVITY);
        }
        this.setContentView(rootView);
        // The cast requires an Activity context; any other Context throws ClassCastException here
        // during construction.
        ImmersionBar.with((Activity) context, this, "广告").init();
        // 6 * 1000 = 6000 ms. The callback is removed once the dialog's window is detached, so it
        // never dismisses a window that is gone.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 6 * 1000);
    }

    @Override
    public void onDetachedFromWindow() {
        // Passing null removes every pending callback and message on this handler, not only the
        // dismiss runnable.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    private void bindViews() {
        textClose = findViewById(R.id.tv_close);
        textClose.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            dismiss();
        }
    }
}
