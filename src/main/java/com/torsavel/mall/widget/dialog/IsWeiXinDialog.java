/*
 * Shows a centered chooser with two image buttons. Each tap forwards to the matching listener
 * method and then closes the dialog. setLisenter must be called before either image is tapped,
 * because onClick calls the listener directly.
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

import com.torsavel.mall.R;

public class IsWeiXinDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private ImageView iv_weixin;
    private ImageView iv_wxpyq;
    private SureOnlickLisenter lisenter;
    public void setLisenter(SureOnlickLisenter lisenter){
        this.lisenter = lisenter;
    }

    public IsWeiXinDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
        bindViews();
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.is_weixin_dialog, null);

        final Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        this.setContentView(rootView);
    }

    private void bindViews() {
        iv_weixin = findViewById(R.id.iv_weixin);
        iv_wxpyq = findViewById(R.id.iv_wxpyq);


        iv_wxpyq.setOnClickListener(this);
        // Both images share this dialog as their listener, and onClick tells them apart by view
        // id.
        iv_weixin.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_weixin:
                // A tap on iv_weixin goes to isWX, then the dialog closes.
                lisenter.isWX();
                dismiss();
                break;
            case R.id.iv_wxpyq:
                // A tap on iv_wxpyq goes to isPyq, then the dialog closes.
                lisenter.isPyq();
                dismiss();
                break;
        }
    }
        /**
         * Two callbacks, one for each image; a tap fires only the one for the image tapped.
         */
        public interface SureOnlickLisenter {
            void isWX();
             void isPyq();
        }
}
