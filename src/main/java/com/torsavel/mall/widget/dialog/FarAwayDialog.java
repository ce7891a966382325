/*
 * Asks the user to confirm leaving the page, showing a title and an image loaded from a URL passed
 * to the constructor. Only the back option reports to the listener, via isGiveUp; the continue
 * option simply closes the dialog.
 */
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
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.widget.CircleImageView;

/**
 * 离开该页面的dialog
 */
public class FarAwayDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private SureOnlickLisenter lisenter;
    private TextView tv_back;
    private TextView tv_continue;
    private TextView tv_gas_title;
    private CircleImageView iv_gas_image;
    /**
     * These start as empty strings but the constructor overwrites them before bindViews reads
     * them.
     */
    private String imageUrl = "";
    private String title = "";

    public FarAwayDialog(@NonNull Context context, String imageUrl, String title) {
        super(context, R.style.dialog);
        this.context = context;
        this.imageUrl = imageUrl;
        this.title = title;
        // initView sets the content view, which bindViews needs so that findViewById can find
        // anything.
        initView();
        bindViews();
    }

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    private void initView() {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.far_away_dialog, null);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setContentView(view);
    }

    private void bindViews() {
        tv_back = findViewById(R.id.tv_back);
        tv_gas_title = findViewById(R.id.tv_gas_title);
        iv_gas_image = findViewById(R.id.iv_gas_image);
        tv_continue = findViewById(R.id.tv_continue);
        tv_back.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
        tv_gas_title.setText(title);
        // The image is loaded once, at construction, into the circular image view through the
        // app's image helper.
        GlideUtils.showWaterfallPicasso(context, imageUrl, iv_gas_image);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The listener is notified before dismissing, so setLisenter must have been called
            // before the user taps back.
            case R.id.tv_back:
                lisenter.isGiveUp();
                dismiss();
                break;
            // Continue only closes the dialog; the listener is not told.
            case R.id.tv_continue:
                dismiss();
                break;
        }
    }

    public interface SureOnlickLisenter {
        void isGiveUp();
    }
}
