/*
 * Builds its whole view in code: a vertical panel with a dark rounded background that holds a
 * ProgressBar and a message TextView. Sizes are dp values multiplied by the screen density. At
 * density 2 the padding is 64px at the sides and 32px at the top and bottom, and the panel is at
 * least 240px wide. setMessage sets the text and its visibility together. The constructor calls
 * setMessage with null, so a new dialog shows only the spinner.
 */
package com.torsavel.mall.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torsavel.mall.R;

/**
 * Loading indicator of the base screens: a spinner on a dark rounded panel with a message line
 * under it. An empty message hides the line.
 */
public class CustomProgressDialog extends Dialog {
    private final TextView message;

    public CustomProgressDialog(@NonNull Activity activity) {
        super(activity, R.style.dialog);
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad * 2, pad, pad * 2, pad);
        panel.setMinimumWidth(Math.round(120 * density));
        GradientDrawable background = new GradientDrawable();
        // ARGB colour: black with alpha 0xCC out of 0xFF, so the content behind shows through a
        // little.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        panel.setBackground(background);
        panel.addView(new ProgressBar(activity));
        message = new TextView(activity);
        message.setTextColor(Color.WHITE);
        message.setTextSize(14);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, pad / 2, 0, 0);
        panel.addView(message);
        setContentView(panel);
        setMessage(null);
    }

    public void setMessage(String msg) {
        message.setText(msg);
        // Null or "" hides the line, so no blank gap is left under the spinner.
        message.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }
}
