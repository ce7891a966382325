/*
 * Base fragment that inflates getLayoutId, binds it with ButterKnife and passes the view to
 * initView. In onCreate it checks the network and reads the saved user token. When the view is
 * destroyed it dismisses the progress dialog, cancels OkGo requests tagged with this fragment and
 * unbinds the views. The lazily built progress dialog and the permission check mirror
 * BaseActivity.
 */
package com.torsavel.mall.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.ui.activity.NoNetWordActivity;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.CustomProgressDialog;

public abstract class BaseFragment extends Fragment {

    private boolean isKB = false;
    private CustomProgressDialog mProgressDialog;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    protected TorsavelApp mApplication = TorsavelApp.getInstance();
    /**
     * Starts as an empty string, so getUserToken returns "" rather than null when no login is
     * stored.
     */
    private String userToken = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout_* attributes are not
        // applied.
        View view = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    public abstract void initView(View view);

    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A detached fragment, where getActivity is null, skips the offline redirect.
        if (getActivity() != null && !Utils.isNetworkAvailable(getActivity())) {
            startActivity(new Intent(getActivity(), NoNetWordActivity.class));
        }
        // Kept only as a local; the fragment keeps just the token.
        LoginBean loginBean = PreferencesUtils.getLoginData(getActivity(), "LoginParamDto");
        if (loginBean != null) {
            userToken = loginBean.getUser_token();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed but the object is kept, so it is reused if the view is created
        // again. The requests are cancelled before the views are unbound, since their callbacks
        // may touch those views.
        dismissProgressDialog();
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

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

    public void showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            // Built on the hosting activity, so the first call needs the fragment to be attached.
            mProgressDialog = new CustomProgressDialog(getActivity());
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

    /**
     * Every permission in the array is checked. Null or empty gives false. The fragment must be
     * attached, since getActivity() is dereferenced.
     */
    public boolean isAllPermission(String[] permissions) {
        boolean isAllPermission = false;
        PackageManager pm = getActivity().getPackageManager();
        try {
            pm.getPackageInfo(getActivity().getPackageName(), PackageManager.GET_PERMISSIONS);
            if (null != permissions) {
                if (permissions.length > 0) {
                    isAllPermission = true;
                    for (String permission : permissions) {
                        // 验证权限是否开启
                        if (pm.checkPermission(permission, getActivity().getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                            isAllPermission = false;
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            isAllPermission = false;
        }
        return isAllPermission;
    }

    /**
     * Read once in onCreate, so a later login is not seen until the fragment is created again.
     */
    public String getUserToken() {
        return userToken;
    }
}
