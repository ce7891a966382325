/*
 * Lighter base activity. Its onCreate registers with ActivitiesController, inflates and binds the
 * layout and runs initView then setcontent. It then opens NoNetWordActivity when offline, but has
 * no swipe-back, status bar styling, login reading or clipboard check. It keeps the same lazily
 * created progress dialog as BaseActivity and dismisses it in onDestroy.
 */
package com.torsavel.mall.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.torsavel.mall.ui.activity.NoNetWordActivity;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.utils.permission.ActivitiesController;
import com.torsavel.mall.widget.dialog.CustomProgressDialog;

public abstract class SplashBaseActivity extends AppCompatActivity {

    private CustomProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets ActivitiesController.getTopActivity return this activity, for example
        // for requestRunPermisssion.
        ActivitiesController.addActivity(this);
        // The layout is set before ButterKnife.bind so the bound views exist.
        setContentView(setLayoutInflateID());
        ButterKnife.bind(this);
        initView();
        setcontent();
        // The check runs after setup, so this activity is fully built even when the offline screen
        // is opened on top.
        if (!Utils.isNetworkAvailable(this)) {
            startActivity(new Intent(this, NoNetWordActivity.class));
        }
    }

    protected abstract void initView();

    protected abstract int setLayoutInflateID();

    protected abstract void setcontent();

    public void showLoading(String msg) {
        showProgressDialog(msg);
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    public void showToast(String msg) {
        ToastShowUtils.showShortToast(msg);
    }

    public void showProgressDialog(int msgId) {
        showProgressDialog(getString(msgId));
    }

    /**
     * One dialog per activity, created on first use. It can be cancelled with back but not by an
     * outside touch, and it is not shown twice.
     */
    public void showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(true);
        }
        mProgressDialog.setMessage(msg);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }
}
