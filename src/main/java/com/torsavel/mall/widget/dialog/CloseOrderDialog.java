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
 * Asks to confirm an order action: type 1 cancels the order, any other type deletes it. Confirming
 * calls the listener and closes the dialog; the other button only closes it.
 */
public class CloseOrderDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private int type;
    private SureOnlickLisenter lisenter;

    public CloseOrderDialog(@NonNull Context context, int type) {
        super(context, R.style.dialog);
        this.context = context;
        this.type = type;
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
        tv_title.setText(type == 1 ? "取消订单" : "删除订单");
        tv_content.setText(type == 1 ? "确定要取消该订单吗？" : "确定要删除该订单吗？删除后将无法恢复");
        tv_back.setText("再想想");
        tv_continue.setText("确定");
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
