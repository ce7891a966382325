/*
 * Shows a centered warning that an unpaid order will be cancelled after a set time, built from the
 * hours and minutes given to the constructor. The back button reports isGiveUp to the listener and
 * closes; continue only closes. setLisenter must be called before back is tapped, because onClick
 * calls the listener directly.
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

public class IsPayDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * The defaults of 0 are overwritten by the constructor before bindViews reads them.
     */
    private int minutes = 0;
    private int hours = 0;

    private TextView tv_back;
    private TextView tv_continue;
    private TextView tv_manage;
    private SureOnlickLisenter lisenter;
    public void setLisenter(SureOnlickLisenter lisenter){
        this.lisenter = lisenter;
    }

    /**
     * hours is the hour part and minutes the minute part of the deadline text.
     */
    public IsPayDialog(@NonNull Context context,int hours, int minutes) {
        super(context, R.style.dialog);
        this.context = context;
        this.hours = hours;
        this.minutes = minutes;
        initView();
        bindViews();
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.is_pay_dialog, null);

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
        // For example, hours=1 and minutes=30 gives "订单在1小时30分钟内…". Values are printed as given,
        // with no carry from minutes into hours.
        tv_manage.setText("订单在"+hours+"小时"+minutes+"分钟内未支付将被取消，\n 请尽快完成支付。");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // The listener runs before dismiss, while the dialog is still showing.
                lisenter.isGiveUp();
                dismiss();
                break;
            case R.id.tv_continue:
                // Continue closes the dialog without any callback.
                dismiss();
                break;
        }
    }

    /**
     * Callback for abandoning payment, fired only from tv_back.
     */
    public interface SureOnlickLisenter {
        void isGiveUp();
    }
}
