package com.torsavel.mall.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Asks to confirm an order action: type 1 cancels the order, any other type deletes it. Confirming
 * calls the listener and closes the dialog; the other button only closes it.
 */
public class CloseOrderDialog extends CommDeletesDialog {

    public CloseOrderDialog(@NonNull Context context, int type) {
        super(context, type == 1 ? "取消订单" : "删除订单",
                type == 1 ? "确定要取消该订单吗？" : "确定要删除该订单吗？删除后将无法恢复", "再想想", "确定");
    }
}
