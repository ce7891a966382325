/*
 * Builds a centered dialog that copies a value to the system clipboard while it is being
 * constructed. It shows a bundled image that a long press saves to the gallery, and a button that
 * launches an external app and then closes the dialog. The constructor calls initView first to
 * inflate and attach the layout, because bindViews finds its views with findViewById on that
 * content. The ishelp mode passed in decides what text is copied; mode 2 also replaces the title,
 * body, hint and button labels.
 */
package com.torsavel.mall.widget.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torsavel.mall.R;
import com.torsavel.mall.utils.PhotoUtil;
import com.torsavel.mall.utils.ToastShowUtils;

public class HelpChatDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Read only in bindViews: 1 copies a support identifier, 2 copies a download address and
     * relabels the dialog, and any other value copies nothing and keeps the layout's own text.
     */
    int ishelp;
    private Button btn_commit;
    private TextView tv_title_msg;
    private TextView tv_manage;
    private TextView tv_msg;
    private ImageView iv_qr_code;

    public HelpChatDialog(@NonNull Context context, int ishelp) {
        super(context, R.style.dialog);
        this.context = context;
        this.ishelp = ishelp;
        initView();
        bindViews();
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.help_chat_dialog, null);

        final Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        this.setContentView(rootView);
    }

    private void bindViews() {
        btn_commit = findViewById(R.id.btn_commit);
        tv_title_msg = findViewById(R.id.tv_title_msg);
        tv_manage = findViewById(R.id.tv_manage);
        tv_msg = findViewById(R.id.tv_msg);
        iv_qr_code = findViewById(R.id.iv_qr_code);


        btn_commit.setOnClickListener(this);
        // The clipboard is written during construction, before show() is called, so just creating
        // the dialog replaces whatever the user had copied.
        if (ishelp == 1) {
            WXcode("helpdesk001");
        } else if (ishelp == 2) {

            tv_title_msg.setText(R.string.App_download_link);
            tv_manage.setText(R.string.click_the_button_to_jump_to_wechat);
            tv_msg.setText(R.string.link_copied);
            btn_commit.setText("去邀请");
            WXcode("http://link.example/download");
        }

        // The bitmap is decoded once here rather than on each long press, and the saved image is
        // always this bundled resource whatever the mode.
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_help_qr_code);
        iv_qr_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PhotoUtil.saveToSystemGallery(context, bitmap);//注意权限
                ToastShowUtils.showLongToast("保存图片成功");
                // Returning false reports the long press as not consumed, so the view's own
                // long-click handling may still follow.
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_commit) {
            goWXChat();
            // The dialog closes whether or not the launch worked, since goWXChat already handles a
            // missing app with its own toast.
            dismiss();
        }
    }

    private void goWXChat() {

        try {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher entry. That case is turned into ActivityNotFoundException so it shares the
            // catch block's toast with a failed startActivity.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage
                    ("com.tencent.mm");
            if (intent == null) {
                throw new ActivityNotFoundException();
            }
            // A new MAIN/LAUNCHER intent is built that carries only the resolved component.
            // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity.
            Intent it = new Intent(Intent.ACTION_MAIN);
            it.addCategory(Intent.CATEGORY_LAUNCHER);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName cn = intent.getComponent();
            it.setComponent(cn);

            context.startActivity(it);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the primary clip with an unlabelled plain-text clip holding code; the previous
     * clipboard content is not kept.
     */
    private void WXcode(String code) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, code);
// 将ClipData内容放到系统剪贴板里

        cm.setPrimaryClip(mClipData);
    }
}
