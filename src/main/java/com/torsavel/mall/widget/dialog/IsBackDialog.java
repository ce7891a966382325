/*
 * Shows a confirmation dialog after the agreement is declined, with a fixed warning and two
 * choices. Going back ends the whole process. Continuing reopens HomeAgreementDialog with the
 * stored HTML, but only while the first-launch preference is still set, and then closes this
 * dialog.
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
import com.torsavel.mall.utils.PreferencesUtils;

public class IsBackDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * HTML carried over from HomeAgreementDialog and used only to rebuild that dialog.
     */
    private String manage = "";

    private TextView tv_back;
    private TextView tv_continue;
    private TextView tv_manage;
    private SureOnlickLisenter lisenter;

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    public IsBackDialog(@NonNull Context context, String manage) {
        super(context, R.style.dialog);
        this.context = context;
        this.manage = manage;
        initView();
        bindViews();
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.is_back_dialog, null);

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
        tv_manage.setText("若您不同意协议，则无法继续使用哟");
    }

    private void HomeAgreementDialogUI(String manage) {
        // If the flag has already been cleared, continuing only closes this dialog. For example,
        // after one acceptance the flag is false, so tapping continue here shows nothing new.
        if (PreferencesUtils.isFirstLauncherDialog(context)) {
            // The title, decline label and accept label are fixed here rather than passed in by a
            // caller.
            HomeAgreementDialog homeAgreementDialog = new HomeAgreementDialog(context, manage,"温馨提示","不同意","同意并继续");
            homeAgreementDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:

                // The process ends immediately, so dismiss is not needed and the following break
                // is never reached.
                System.exit(0);
                break;
            case R.id.tv_continue:
                HomeAgreementDialogUI(manage);
                dismiss();
                break;
        }
    }

    public interface SureOnlickLisenter {
        void isGiveUp();
    }
}
