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
 * Last warning before the account is closed. Confirming calls the listener and closes the dialog;
 * "取消" only closes it.
 */
public class UnsubscribeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private SureOnlickLisenter lisenter;

    public UnsubscribeDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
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
        tv_title.setText("注销账号");
        tv_content.setText("注销后，账号的个人信息、收益、订单及优惠记录将被清空且无法恢复，确定要注销吗？");
        tv_back.setText("取消");
        tv_continue.setText("确认注销");
        tv_back.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_continue && lisenter != null) {
            lisenter.isGiveUp();
        }
        dismiss();
    }

    public interface SureOnlickLisenter {
        void isGiveUp();
    }
}
