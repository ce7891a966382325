/*
 * Shows a centered notice whose message depends on num: 1 gives the monthly withdrawal start day,
 * and any other value says there is nothing to withdraw. Only tv_gologin closes it.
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

public class IsCashWithdrawalDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView tv_gologin;
    private TextView tv_manage;
    /**
     * Compared only against 1, so 0, negative values and every other number all get the no-amount
     * message.
     */
    private int num;

    public IsCashWithdrawalDialog(@NonNull Context context, int num) {
        super(context, R.style.dialog);
        this.context = context;
        this.num = num;
        initView();
        bindViews();
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.is_cash_witch_drawal_dialog, null);

        final Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        this.setContentView(rootView);

    }

    private void bindViews() {
        tv_gologin = findViewById(R.id.tv_gologin);
        tv_manage = findViewById(R.id.tv_manage);
        tv_gologin.setOnClickListener(this);
        // Taps on the message reach onClick but match no case, so they do nothing.
        tv_manage.setOnClickListener(this);
        if (num == 1) {
            // The \n splits the text over two lines.
            tv_manage.setText("提现时间为每月\n25日开始");
        } else {
            tv_manage.setText("暂无可提现金额");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gologin:
                dismiss();
                break;
        }
    }
}
