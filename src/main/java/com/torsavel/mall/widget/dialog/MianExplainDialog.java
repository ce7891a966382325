/*
 * A centered dialog that only shows the main_explain_dialog layout.
 */
package com.torsavel.mall.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.torsavel.mall.R;

public class MianExplainDialog extends Dialog implements View.OnClickListener {

    private Context context;

    public MianExplainDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
        bindViews();
    }

    /**
     * Outside-touch cancelling stays at the Dialog default here, so a tap outside the window can
     * close it.
     */
    private void initView() {
        LayoutInflater inflaterDl = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflaterDl.inflate(R.layout.main_explain_dialog, null);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        setContentView(layout);
    }

    /**
     * Looks up no views and registers no listeners, so onClick is never called from the layout and
     * the dialog only displays content.
     */
    private void bindViews() {

    }

    @Override
    public void onClick(View v) {

    }
}
