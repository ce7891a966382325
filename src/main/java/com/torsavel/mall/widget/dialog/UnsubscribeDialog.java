package com.torsavel.mall.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Last warning before the account is closed. Confirming calls the listener and closes the dialog;
 * "取消" only closes it.
 */
public class UnsubscribeDialog extends CommDeletesDialog {

    public UnsubscribeDialog(@NonNull Context context) {
        super(context, "注销账号", "注销后，账号的个人信息、收益、订单及优惠记录将被清空且无法恢复，确定要注销吗？", "取消", "确认注销");
    }
}
