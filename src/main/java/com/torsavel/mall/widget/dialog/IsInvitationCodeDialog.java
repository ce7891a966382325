/*
 * Shows a centered two-choice dialog with caller-supplied text and reports the confirm choice
 * through SureOnlickLisenter.isGiveUp. setLisenter must be called before continue is tapped,
 * because onClick calls the listener directly.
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

public class IsInvitationCodeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Message shown as given in tv_manage.
     */
    private String manage = "";

    private TextView tv_back;
    private TextView tv_continue;
    private TextView tv_manage;
    private SureOnlickLisenter lisenter;
    public void setLisenter(SureOnlickLisenter lisenter){
        this.lisenter = lisenter;
    }

    public IsInvitationCodeDialog(@NonNull Context context,String manage) {
        super(context, R.style.dialog);
        this.context = context;
        this.manage = manage;
        initView();
        bindViews();
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.is_invitation_code_dialog, null);

        final Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        this.setContentView(rootView);
    }

    private void bindViews() {
        tv_back = findViewById(R.id.tv_back);
        tv_continue = findViewById(R.id.tv_continue);
        tv_manage = findViewById(R.id.tv_manage);

        tv_back.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
        tv_manage.setText(manage);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // Back only closes the dialog; the listener is not told.
                dismiss();
                break;
            case R.id.tv_continue:
                // The callback runs before dismiss, so the listener sees the dialog still showing.
                lisenter.isGiveUp();
                dismiss();
                break;
        }
    }

    /**
     * A single callback, fired only from the continue button.
     */
    public interface SureOnlickLisenter {
        void isGiveUp();
    }
}
