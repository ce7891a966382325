package com.torsavel.mall.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout through a fluent Builder. build inflates the layout and hands
 * the popup and its view to the ViewClickListener, which wires the views. With the dark
 * background enabled, the host activity's window is dimmed to the given alpha while the popup
 * shows and restored when it closes. A tap outside or back closes it.
 */
public class CommonPopWindow {
    private final PopupWindow popupWindow;
    private final Activity activity;
    private final boolean darkEnable;
    private final float alpha;

    public static Builder newBuilder() {
        return new Builder();
    }

    private CommonPopWindow(Context context, Builder builder) {
        activity = context instanceof Activity ? (Activity) context : null;
        darkEnable = builder.darkEnable;
        alpha = builder.alpha;
        View view = LayoutInflater.from(context).inflate(builder.layoutResId, null);
        popupWindow = new PopupWindow(view, builder.width, builder.height, true);
        popupWindow.setBackgroundDrawable(builder.background != null ? builder.background : new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        if (builder.listener != null) {
            builder.listener.getChildView(popupWindow, view, builder.layoutResId);
        }
    }

    public void showAsBottom(View anchor) {
        show(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public void showAsRight(View anchor) {
        show(anchor, Gravity.RIGHT | Gravity.TOP);
    }

    private void show(View anchor, int gravity) {
        popupWindow.showAtLocation(anchor, gravity, 0, 0);
        if (darkEnable) {
            setWindowAlpha(alpha);
        }
    }

    private void setWindowAlpha(float value) {
        if (activity != null && activity.getWindow() != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = value;
            activity.getWindow().setAttributes(lp);
        }
    }

    public interface ViewClickListener {
        void getChildView(PopupWindow popupWindow, View view, int layoutResId);
    }

    public static class Builder {
        private int layoutResId;
        private Drawable background;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private ViewClickListener listener;
        private boolean darkEnable;
        private float alpha = 1f;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        /**
         * The last drawable set wins.
         */
        public Builder setBackgroundDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setBackgroundDarkEnable(boolean darkEnable) {
            this.darkEnable = darkEnable;
            return this;
        }

        /**
         * Window alpha while the popup shows, 0 to 1; only used with the dark background enabled.
         */
        public Builder setBackgroundAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public CommonPopWindow build(Context context) {
            return new CommonPopWindow(context, this);
        }
    }
}
