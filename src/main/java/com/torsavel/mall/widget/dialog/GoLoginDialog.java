/*
 * Shows a centered dialog with one action that notifies the listener through isSetPassWord and
 * then closes.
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

public class GoLoginDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView tv_gologin;
    private SureOnlickLisenter lisenter;

    public GoLoginDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
        bindViews();
    }

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    private void initView() {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.gologin_dialog, null);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setContentView(view);
    }

    private void bindViews() {
        tv_gologin = findViewById(R.id.tv_gologin);
        // This is the only wired click target. The dialog keeps Dialog's default cancelable
        // setting, so a back press can close it without notifying the listener.
        tv_gologin.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gologin:
                // setLisenter must be called before this tap, because the listener runs before
                // dismiss.
                lisenter.isSetPassWord();
                dismiss();
                break;
        }
    }

    public interface SureOnlickLisenter {
        void isSetPassWord();
    }
}
