/*
 * Centered dialog that lists order entries given by the caller in a RecyclerView and offers two
 * choices. The constructor stores the list, inflates and installs the layout, then binds views and
 * attaches a YxNoGoodsAdapter built on that same list. The back button calls the listener's
 * isBack, the continue button calls isGiveUp, and each then dismisses the dialog. The listener
 * must be set through setLisenter before either button is tapped.
 */
package com.torsavel.mall.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torsavel.mall.R;
import com.torsavel.mall.adapter.YxNoGoodsAdapter;
import com.torsavel.mall.mvp.model.callbackbean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

public class YxNoGoodsDialog extends Dialog implements View.OnClickListener {

    /**
     * The constructor replaces this empty list before bindViews runs, so the adapter never
     * receives this default.
     */
    private List<OrderListBean> mdata = new ArrayList<>();
    private Context context;
    private SureOnlickLisenter lisenter;
    public interface SureOnlickLisenter {
        void isGiveUp();
        void isBack();
    }

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    public YxNoGoodsDialog(@NonNull Context context, List<OrderListBean> data) {
        super(context, R.style.dialog);
        this.context = context;
        // The reference is stored without copying, and it is the same object handed to the adapter
        // in bindViews.
        this.mdata = data;
        initView();
        bindViews();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.yx_no_goods_dialog, null);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        this.setContentView(view);
    }

    private YxNoGoodsAdapter mMyAdapter;
    private void bindViews() {
        tv_back = findViewById(R.id.tv_back);
        recyclerview = findViewById(R.id.recyclerview);
        tv_continue = findViewById(R.id.tv_continue);
        tv_back.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
        // A LinearLayoutManager built from only a context lays the rows out vertically, one per
        // line.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(mLinearLayoutManager);

        // Each row is inflated from yx_no_goods_items, and the adapter receives the list exactly
        // as the constructor was given it.
        mMyAdapter = new YxNoGoodsAdapter(R.layout.yx_no_goods_items, mdata);
        recyclerview.setAdapter(mMyAdapter);
    }

    private TextView tv_back;
    private RecyclerView recyclerview;
    private TextView tv_continue;

    /**
     * Both buttons notify the listener before closing, so the caller's handler runs while the
     * dialog is still showing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                lisenter.isBack();
                dismiss();
                break;
            case R.id.tv_continue:
                lisenter.isGiveUp();
                dismiss();
                break;
            default:
                break;
        }
    }
}
