/*
 * Reuses the comm_suer_dialog layout with fixed texts. initView inflates and centres the layout,
 * and bindViews fills in the title, the message and both buttons and routes both buttons to
 * onClick. A tap on tv_continue starts StrategyHomeActivity from the stored context and then
 * dismisses the dialog. A tap on tv_back only dismisses it.
 */
package com.torsavel.mall.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torsavel.mall.R;
import com.torsavel.mall.ui.activity.person.StrategyHomeActivity;

/**
 * Shown once the first-launch agreement is accepted: points the new user to the money-saving
 * strategy page. "去看看" opens StrategyHomeActivity, "知道了" just closes.
 */
public class StrategyDialog extends Dialog implements View.OnClickListener {
    private Context context;

    public StrategyDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        // initView must come before bindViews, because the findViewById calls search the content
        // view it sets.
        initView();
        bindViews();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.comm_suer_dialog, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setContentView(view);
    }

    private void bindViews() {
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        TextView tv_back = findViewById(R.id.tv_back);
        TextView tv_continue = findViewById(R.id.tv_continue);
        tv_title.setText("省钱攻略");
        tv_content.setText("领券再下单更省钱，分享好物还能赚收益。看看新手攻略，快速上手吧！");
        tv_back.setText("知道了");
        tv_continue.setText("去看看");
        tv_back.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_continue) {
            // The intent has no FLAG_ACTIVITY_NEW_TASK, so the context passed in should be an
            // Activity; Android requires that flag when starting an activity from other contexts.
            context.startActivity(new Intent(context, StrategyHomeActivity.class));
        }
        // Either button closes the dialog; for tv_continue this happens after the activity is
        // requested.
        dismiss();
    }
}
