/*
 * Centered dialog that shows a money string given by the caller, with a close icon and a share
 * button. The constructor inflates and installs the layout, then binds views, so the money text is
 * already set before the dialog is shown. Tapping share calls the listener's isGiveUp and then
 * dismisses. Tapping the close icon only dismisses.
 */
package com.torsavel.mall.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavel.mall.R;

public class YXIsShareGoodsDialog extends Dialog implements View.OnClickListener {

    /**
     * The constructor always overwrites this default with its argument.
     */
    private String money = "";
    private Context context;
    private SureOnlickLisenter lisenter;
    public interface SureOnlickLisenter {
        void isGiveUp();
    }

    /**
     * Must be called before the share button is tapped, because onClick calls the listener
     * directly.
     */
    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    public YXIsShareGoodsDialog(@NonNull Context context, String money) {
        super(context, R.style.dialog);
        this.context = context;
        this.money = money;
        initView();
        bindViews();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.yx_is_share_goods_dialog, null);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        this.setContentView(view);
    }


    private void bindViews() {
        ivDelete = findViewById(R.id.iv_delete);
        tvMoney = findViewById(R.id.tv_money);
        tvShare = findViewById(R.id.tv_share);
        ivDelete.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        // money is shown exactly as passed. Any formatting or currency sign has to come from the
        // caller.
        tvMoney.setText(money);
    }
    /**
     * Assigned in bindViews, which the constructor calls, so these are set before any click can
     * arrive.
     */
    ImageView ivDelete;
    TextView tvMoney;
    TextView tvShare;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                dismiss();
                break;
            case R.id.tv_share:
                // The listener is notified first and the dialog then closes itself, so the caller
                // does not need to dismiss it.
                lisenter.isGiveUp();
                dismiss();
                break;
            default:
                break;
        }
    }
}
