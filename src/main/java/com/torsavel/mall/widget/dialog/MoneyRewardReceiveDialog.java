/*
 * A centered confirmation dialog shown after a reward has been selected, with a title chosen by
 * type. The back button just closes it, while the continue button passes the decision to a
 * listener through isGiveUp and leaves closing to that listener.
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

public class MoneyRewardReceiveDialog extends Dialog implements View.OnClickListener {

    private TextView tv_back;
    private Context context;
    private TextView tv_continue;
    private TextView tv_title;
    private int type;

    public MoneyRewardReceiveDialog(@NonNull Context context, int type) {
        super(context, R.style.dialog);
        this.context = context;
        // Must be set before bindViews runs, since bindViews picks the title text from it.
        this.type = type;
        initView();
        bindViews();
    }

    private SureOnlickLisenter lisenter;

    /**
     * Callback for the continue button; the host decides what happens next, including whether to
     * dismiss.
     */
    public interface SureOnlickLisenter {
        void isGiveUp();
    }

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    private void initView() {
        LayoutInflater inflaterDl = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflaterDl.inflate(R.layout.money_reward_receive_dialog, null);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        setContentView(layout);
    }

    private void bindViews() {
        tv_back = findViewById(R.id.tv_back);
        tv_continue = findViewById(R.id.tv_continue);
        tv_title = findViewById(R.id.tv_title);

        tv_back.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
        // Only type 0 gets the "check the prizes you received" text; every other value gets the
        // next-month reward text.
        if (type == 0) {
            tv_title.setText("已选取，请去领取记录中查看已领奖品！");
        } else {
            tv_title.setText("已选取，请去领取记录中领取次月奖励！");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                dismiss();
                break;
            case R.id.tv_continue:
                // No null check and no dismiss: setLisenter must be called before this button is
                // tapped, and the dialog stays open unless the listener closes it.
                lisenter.isGiveUp();
                break;
        }
    }
}
