package com.torsavel.mall.widget;

import android.content.Context;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Result listener for QQ / Qzone shares: tells the user with a toast whether the share went
 * through, failed (with the SDK's message) or was cancelled.
 */
public class BaseUIListener implements IUiListener {
    private final Context context;

    public BaseUIListener(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onComplete(Object response) {
        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(UiError error) {
        String detail = error == null || error.errorMessage == null ? "" : "：" + error.errorMessage;
        Toast.makeText(context, "分享失败" + detail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(context, "分享已取消", Toast.LENGTH_SHORT).show();
    }
}
