/*
 * Shows an image from a URL with a close icon and a share option. The share tap hands control to
 * the listener's goWXChat and then closes, leaving the actual sharing to the caller. The URL is
 * stored before initView and bindViews, so the image loads during construction.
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
import android.widget.LinearLayout;

import com.torsavel.mall.R;
import com.torsavel.mall.utils.GlideUtils;

public class GroupShareWeChatDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private SureOnlickLisenter lisenter;
    private ImageView iv_delete;
    private LinearLayout ll_share_pyq;
    private ImageView iv_image;
    /**
     * The constructor argument overwrites this before bindViews loads the image.
     */
    private String imageUrl = "";

    public GroupShareWeChatDialog(@NonNull Context context, String imageUrl) {
        super(context, R.style.dialog);
        this.context = context;
        this.imageUrl = imageUrl;
        initView();
        bindViews();
    }

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    private void initView() {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.group_share_chat_dialog, null);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setContentView(view);
    }

    private void bindViews() {
        iv_delete = findViewById(R.id.iv_delete);
        iv_image = findViewById(R.id.iv_image);
        ll_share_pyq = findViewById(R.id.ll_share_pyq);
        ll_share_pyq.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        // The image is loaded only once, at construction.
        GlideUtils.showImg(context, imageUrl, iv_image);
    }

    @Override
    public void onClick(View v) {
        // Close only dismisses. Share notifies the listener first, so setLisenter must be called
        // before a share tap.
        switch (v.getId()) {
            case R.id.iv_delete:
                dismiss();
                break;
            case R.id.ll_share_pyq:
                lisenter.goWXChat();
                dismiss();
                break;
        }
    }


    public interface SureOnlickLisenter {
        void goWXChat();
    }
}
