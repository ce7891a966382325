/*
 * Copies a password to the clipboard as soon as the dialog is constructed. It then offers a close
 * icon and a button that dismisses the dialog and opens the app with package com.tencent.mm. The
 * password is never displayed. The copy happens even if the dialog is never shown or is closed
 * right away.
 */
package com.torsavel.mall.widget.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torsavel.mall.R;

public class CopyPwdWeChatDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private ImageView iv_delete;
    private LinearLayout ll_to_weixin;
    private final String password;

    public CopyPwdWeChatDialog(@NonNull Context context, String password) {
        super(context, R.style.dialog);
        this.context = context;
        // password must be assigned before initView, which copies it; swapping these lines would
        // copy null.
        this.password = password;
        initView();
        bindViews();
    }

    private void initView() {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.copy_we_chat_dialog, null);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setContentView(view);
        // This runs during construction, so the clipboard is replaced once per dialog instance,
        // not on each tap.
        CopyPassword(password);
    }

    private void bindViews() {
        iv_delete = findViewById(R.id.iv_delete);
        ll_to_weixin = findViewById(R.id.ll_to_weixin);
        ll_to_weixin.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                dismiss();
                break;
            case R.id.ll_to_weixin:
                goWXChat();
                break;
        }
    }

    /**
     * 去微信
     */
    private void goWXChat() {
        try {
            // Dismissing first means the dialog closes whether or not the app can be launched.
            dismiss();
            Intent localIntent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (localIntent == null) {
                Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
                return;
            }
            // Builds a launcher-style intent for the resolved component. NEW_TASK lets it start
            // from a context that is not an activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(localIntent.getComponent());
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 复制淘口令
     */
    private void CopyPassword(String command) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, command));
    }

}
