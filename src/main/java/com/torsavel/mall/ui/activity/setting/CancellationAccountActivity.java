/*
 * Lets a logged-in user close their account. The title bar's right-hand button opens a
 * confirmation dialog, and confirming posts a request to the account-out endpoint. When the
 * response passes Utils.checkData, the screen clears the stored address and login data, calls
 * Utils.logoutTaoBao, opens HomeActivity with extra type 1 and finishes itself. A rejected
 * response, a parse failure or a network error only shows a toast, and the user stays on this
 * screen.
 */
package com.torsavel.mall.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.UnsubscribeDialog;

import java.lang.reflect.Type;
import java.util.HashMap;

public class CancellationAccountActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.title_right_btnq)
    TextView title_right_btnq;


    /**
     * Set in initView and used by the request and its callbacks, so setCancellationAccount relies
     * on initView having already run.
     */
    private Context mContext;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_cancellation_account;
    }

    @Override
    protected void initView() {
        mContext=this;
        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.white));

        titleTextview.setText("注销账户");
        // The title bar's right-hand text becomes the cancel trigger; both it and the back arrow
        // route through onClick.
        title_right_btnq.setVisibility(View.VISIBLE);
        title_right_btnq.setText("注销");
        title_right_btnq.setOnClickListener(this);
        titleLeftBack.setOnClickListener(this);

    }

    @Override
    protected void setcontent() {
    }



    /**
     * The parameter map stays empty, so this request carries no fields of its own.
     */
    private void setCancellationAccount() {
        HashMap<String, Object> param = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.ACCOUNTOUT, param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A non-successful status or a null body falls through both checks without any
                // toast, and the screen stays as it is.
                if (response.isSuccessful()){
                    if (response.body() != null) {
                        String json = response.body().toString();
                        LogUtils.printLog("注销账户", json);
                        try {
                            Type type = new TypeToken<BaseResponse<Object>>() {
                            }.getType();
                            // Parsing is inside the try, so malformed JSON lands in the catch and
                            // shows str_net_failed rather than crashing.
                            final BaseResponse<Object> mData = new Gson().fromJson(json, type);
                            // Both branches toast the server's msg; only the accepted branch goes
                            // on to clear local state and leave the screen.
                            if (Utils.checkData(mContext,mData)){
                                showToast(mData.getMsg());
                                //清空界面缓存的地址
                                PreferencesUtils.saveAddressData(mContext, null);
                                // Saving null over the address and the login data means
                                // HomeActivity starts with no cached user.
                                PreferencesUtils.saveLoginData(mContext, null);  //清空保存的登陆信息
                                Utils.logoutTaoBao(mContext);  //注销淘宝登陆

                                Intent intent = new Intent(mContext, HomeActivity.class);
                                // HomeActivity receives type 1; what that value selects is decided
                                // there.
                                intent.putExtra("type", 1);
                                CancellationAccountActivity.this.startActivity(intent);
                                CancellationAccountActivity.this.finish();
                            }else {
                                showToast(mData.getMsg());
                            }
                        } catch (Exception e) {
                            showToast(mContext.getResources().getString(R.string.str_net_failed));

                        }
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport failure shows net_error, a different string from the str_net_failed
                // used when parsing fails.
                showToast(getResources().getString(R.string.net_error));
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.title_right_btnq:
                // Each tap builds a fresh dialog; the request is sent only when the dialog reports
                // isGiveUp, after which the dialog is dismissed.
                UnsubscribeDialog dialog=new UnsubscribeDialog(mContext);
                dialog.setLisenter(new UnsubscribeDialog.SureOnlickLisenter() {
                    @Override
                    public void isGiveUp() {
                        setCancellationAccount();
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;


        }
    }
}
