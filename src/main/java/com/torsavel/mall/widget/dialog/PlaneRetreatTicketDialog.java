/*
 * A centered dialog that shows a ticket refund message and price and asks for confirmation. The
 * constructor stores the message and price before bindViews puts them into the layout. Confirming
 * calls the listener's isSure and then closes; the close button only closes.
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

public class PlaneRetreatTicketDialog extends Dialog implements View.OnClickListener {

    private TextView tv_sure;
    private TextView tv_close;
    private Context context;
    private TextView tv_msg;
    private String msg = "";
    private String price = "";
    private TextView tv_price;

    public PlaneRetreatTicketDialog(@NonNull Context context, String msg, String price) {
        super(context, R.style.dialog);
        this.context = context;
        this.msg = msg;
        // Kept as a string and shown as given, with only a currency sign in front.
        this.price = price;
        initView();
        bindViews();
    }

    private SureOnlickLisenter lisenter;

    /**
     * Called when the user confirms; runs before the dialog is dismissed.
     */
    public interface SureOnlickLisenter {
        void isSure();
    }

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    private void initView() {
        LayoutInflater inflaterDl = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflaterDl.inflate(R.layout.plane_refund_ticket_dialog, null);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        setContentView(layout);
    }

    private void bindViews() {
        tv_msg = findViewById(R.id.tv_msg);
        tv_price = findViewById(R.id.tv_price);
        tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        tv_close = findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);

        tv_msg.setText(msg);
        // The yuan sign is prepended with no formatting, so a price of "120" shows as ¥120 and
        // "120.5" as ¥120.5.
        tv_price.setText("¥" + price);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // lisenter is called without a null check, so setLisenter must be called before
                // the dialog can be confirmed.
                lisenter.isSure();
                dismiss();
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }
}
