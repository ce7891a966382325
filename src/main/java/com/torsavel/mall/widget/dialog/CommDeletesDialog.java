/*
 * A confirm-or-back dialog on the comm_suer_dialog layout. The constructor stores four texts,
 * inflates and centres the layout, then puts the texts into tv_title, tv_content, tv_back and
 * tv_continue. Both buttons lead to onClick, which calls the listener's isGiveUp only for
 * tv_continue and dismisses in every case. The one-message constructor fills in "提示", "取消" and
 * "确定"; subclasses pass all four texts through the protected constructor. The listener can be set
 * at any time before a click; without one, confirming only closes the dialog.
 */
package com.torsavel.mall.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torsavel.mall.R;

/**
 * Confirms a deletion; the message is the question shown. Confirming calls the listener and
 * closes the dialog; "取消" only closes it. CloseOrderDialog and UnsubscribeDialog are this dialog
 * with their own texts.
 */
public class CommDeletesDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private final String title;
    private final String message;
    private final String back;
    private final String confirm;
    private SureOnlickLisenter lisenter;

    public CommDeletesDialog(@NonNull Context context, String message) {
        this(context, "提示", message, "取消", "确定");
    }

    protected CommDeletesDialog(@NonNull Context context, String title, String message, String back, String confirm) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.message = message;
        this.back = back;
        this.confirm = confirm;
        // initView must run first: bindViews looks its views up in the content view set there, and
        // before that the lookups find nothing.
        initView();
        bindViews();
    }

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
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
        tv_title.setText(title);
        tv_content.setText(message);
        tv_back.setText(back);
        tv_continue.setText(confirm);
        tv_back.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks on tv_back, and any click while no listener is set, skip the listener.
        if (v.getId() == R.id.tv_continue && lisenter != null) {
            lisenter.isGiveUp();
        }
        // Dismissal follows the listener call, so the listener runs while the dialog is still
        // showing.
        dismiss();
    }

    public interface SureOnlickLisenter {
        void isGiveUp();
    }
}
