/*
 * Shows a modal confirm dialog whose title, body and two button labels come from one static
 * Builder shared by every instance. Callers configure it through newBuilder and its setters, then
 * build creates and shows the dialog. bindViews copies the builder's current texts at construction
 * time. Either button reports to the SureOnlickLisenter and then closes the dialog.
 */
package com.torsavel.mall.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torsavel.mall.R;

//公用的确认dialog
public class CommSureDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * The builder is created lazily once and then reused, so texts set for one dialog remain for
     * later dialogs until changed. Every constructor call reads it, so newBuilder must have run
     * first.
     */
    private static Builder mBuilder;
    private SureOnlickLisenter lisenter;
    private TextView tv_back;
    private TextView tv_continue;
    private TextView tv_title;
    private TextView tv_content;

    public static Builder newBuilder() {
        if (mBuilder == null) {
            mBuilder = new Builder();
        }
        return mBuilder;
    }

    public CommSureDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    private void initView() {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.comm_suer_dialog, null);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        // The dialog is not cancelable, so back presses and outside touches do not close it. Only
        // the two buttons end it, through onClick.
        setCancelable(false);
        setContentView(view);
        bindViews();
    }

    private void bindViews() {
        tv_back = findViewById(R.id.tv_back);
        tv_continue = findViewById(R.id.tv_continue);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_back.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
        // The builder's texts default to empty strings, so any field left unset shows blank.
        tv_back.setText(mBuilder.backMsg);
        tv_title.setText(mBuilder.title);
        tv_continue.setText(mBuilder.continueMsg);
        tv_content.setText(mBuilder.contentMsg);
    }

    @Override
    public void onClick(View v) {
        // Both branches call the listener, so setLisenter must be called after build and before
        // the user taps.
        switch (v.getId()) {
            case R.id.tv_back:
                lisenter.close();
                break;
            case R.id.tv_continue:
                lisenter.sure();
                break;
        }
        // Dismiss runs after either listener call, so listener code still sees the dialog showing.
        dismiss();
    }

    public interface SureOnlickLisenter {
        void sure();

        void close();
    }

    public static class Builder implements DialogInterface.OnDismissListener {
        private String title = "";
        private String backMsg = "";
        private String continueMsg = "";
        private String contentMsg = "";

        /**
         * Shows the dialog before returning it, so the caller attaches the listener to a dialog
         * that is already visible.
         */
        public CommSureDialog build(Context context) {
            CommSureDialog commSureDialog = new CommSureDialog(context);
            commSureDialog.show();
            return commSureDialog;
        }

        public Builder setTitle(String msg) {
            title = msg;
            return this;
        }

        public Builder setBackMsg(String msg) {
            backMsg = msg;
            return this;
        }

        public Builder setContentMsg(String msg) {
            contentMsg = msg;
            return this;
        }

        public Builder setContinueMsg(String msg) {
            continueMsg = msg;
            return this;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {

        }
    }
}
