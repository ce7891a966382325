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
 * The rules of the bounty (invite) activity, as MoneyRewardHomeActivity applies them: four levels
 * unlocked at 10, 30, 50 and 100 invited friends, one of two rewards per level, fixed once chosen.
 * Closed by its 关闭 button, back or a tap outside.
 */
public class MoneyRewardRuleDialog extends Dialog {

    public MoneyRewardRuleDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.main_explain_dialog, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setContentView(view);
        TextView tv_manage = findViewById(R.id.tv_manage);
        tv_manage.setText("活动规则\n"
                + "1.活动期间每成功邀请一位好友注册，邀请人数加1。\n"
                + "2.邀请满10人可领取入门奖励，满30人可领取初级奖励，满50人可领取中级奖励，满100人可领取高级奖励。\n"
                + "3.每个等级的两个奖励只能任选其一，选定后不可更改；实物奖励需填写收货地址。\n"
                + "4.已选奖励可在“我的记录”中查看和领取。\n"
                + "5.活动结束后邀请人数不再累计，未领取的奖励将失效。");
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
