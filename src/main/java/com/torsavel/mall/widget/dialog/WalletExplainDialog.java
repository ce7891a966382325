/*
 * Builds its whole view in the constructor. initView inflates the layout and installs it as
 * content, and bindViews then looks views up inside that content, so the two calls must run in
 * that order. The type passed in is read once, during construction, to choose the text shown.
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
 * Centered dialog that shows fixed explanatory text picked by type. Its 关闭 button closes it.
 */
public class WalletExplainDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView tv_manage;
    private int type;
    /**
     * type is expected to be 1 to 4. Each value selects one block of text in bindViews.
     */
    public WalletExplainDialog(@NonNull Context context,int type) {
        super(context, R.style.dialog);
        this.context = context;
        this.type=type;
        initView();
        bindViews();
    }
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.main_explain_dialog, null);
        Window dialogWindow = getWindow();
        // getWindow can return null, so the gravity is set only when a window exists.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        // Must run before bindViews, because findViewById searches the content set here.
        this.setContentView(view);
    }


    private void bindViews() {
        tv_manage = findViewById(R.id.tv_manage);
        findViewById(R.id.tv_close).setOnClickListener(this);
        // There is no default case, so a type outside 1 to 4 leaves tv_manage showing whatever
        // text the layout defines.
        switch (type){
            case 1:
                // The numbered rules are joined with \n so each one appears on its own line.
                tv_manage.setText("1.下单支付后可在预估收入查看（会有不定期的延迟）。\n" +
                        "2.订单在确认收货（结算）后才会呈现结算预估收入。\n" +
                        "3.当申请售后（维权）成功后，会从 预估收入及结算预估收入剔除。\n" +
                        "4.取消订单,退款退货,申请售后维权等，都会产生预估收入及结算收入的数据变动。");
                break;
            case 2:
                tv_manage.setText("1.可用于直接消费及提现");
                break;
            case 3:
                tv_manage.setText("1.冻结数据产生后30天（自然日）不解冻，直接清空归零。\n" +
                        "2.V1以上会员才有解冻功能哦！");
                break;
            case 4:
                tv_manage.setText("1.可用于直接购物消费，不可提现及兑现。");
                break;
        }
    }

    /**
     * Only tv_close is registered with this listener, so any click that reaches here closes the
     * dialog.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }
}
