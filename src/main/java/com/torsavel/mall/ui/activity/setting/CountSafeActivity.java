/*
 * Account-security screen that reloads the user's binding status each time it resumes. getData
 * posts the login token to the security-list endpoint, stores the returned SecurityListBean in
 * securityBean and sends message 1 to mHandler, which updates the two status labels on the main
 * thread. Clicks on the taobao and zfb rows read that stored bean, so they do nothing until the
 * first successful response. The cancellation, password and back rows never read the bean.
 */
package com.torsavel.mall.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.SecurityListBean;
import com.torsavel.mall.mvp.model.requestbean.TokenDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;

import java.lang.reflect.Type;

/**
 * 账户安全 界面
 */

public class CountSafeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.tv_tabao_status)
    TextView tvTabaoStatus;
    //支付宝绑定状态信息
    @BindView(R.id.tv_alipay_status)
    TextView tvAlipayStatus;

    @BindView(R.id.ll_title_right)
    LinearLayout llTitleRight;        //右边布局
    @BindView(R.id.ll_bindtaobao)
    LinearLayout llBindtaobao;        //淘宝授权布局
    @BindView(R.id.ll_bindzfb)
    LinearLayout llBindzfb;           //支付宝绑定布局
    @BindView(R.id.ll_fixpwd)
    LinearLayout llFixpwd;
    @BindView(R.id.ll_cancellation)
    LinearLayout ll_cancellation;


    private Context mContext;

    /**
     * Stays null until a response passes Utils.checkData, and is replaced on every later
     * successful load.
     */
    private SecurityListBean securityBean;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    // Only a flag value of 1 changes the text; any other value leaves the label
                    // showing whatever it already had.
                    if (securityBean.getIs_alipay_bind() == 1) {
                        tvAlipayStatus.setText(R.string.str_binded);
                    }

                    if (securityBean.getIs_taobao_auth() == 1) {
                        tvTabaoStatus.setText(R.string.certified);
                    }

                    break;

            }
        }
    };

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_count_safe;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.white));

        titleTextview.setText(R.string.str_count_safety);
        titleLeftBack.setOnClickListener(this);

        mContext = this;

        llBindtaobao.setOnClickListener(this);
        llFixpwd.setOnClickListener(this);
        llBindzfb.setOnClickListener(this);
        ll_cancellation.setOnClickListener(this);

    }

    @Override
    protected void setcontent() {
    }

    //每次回到界面时刷新数据
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means coming back from the binding or login screens re-reads
        // the current status.
        getData();
    }

    //获取账户安全信息
    private void getData(){
        // The token comes from BaseActivity's getLoginBean and is wrapped in a TokenDto for the
        // request.
        TokenDto param = new TokenDto(getLoginBean().getUser_token());

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.SECURITYLIST, param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String json = response.body().toString();
                        LogUtils.printLog("账户安全", json);
                        Type type = new TypeToken<BaseResponse<SecurityListBean>>() {
                        }.getType();
                        BaseResponse<SecurityListBean> mData = new Gson().fromJson(json, type);
                        // If the check fails, securityBean keeps its previous value and the labels
                        // are not touched.
                        if (Utils.checkData(mContext, mData)) {
                            securityBean = mData.getData();
                            Message message = new Message();
                            // what = 1 is the only case handleMessage acts on.
                            message.what = 1;
                            mHandler.sendMessage(message);

                        }
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(getResources().getString(R.string.str_net_failed));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //绑定淘宝授权
            case R.id.ll_bindtaobao:
                // Data has not loaded yet, so the tap is ignored silently.
                if (securityBean == null) {
                    break;
                }
                //已经授权了
                if (securityBean.getIs_taobao_auth() == 1) {
                    showToast(getResources().getString(R.string.str_binded));
                    // Returning here has the same effect as break, because nothing follows the
                    // switch.
                    return;
                }
                // 请登陆淘宝授权
                LoginBean loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                Utils.goTaoBaoLogin(mContext, loginBean.getUid());
                break;
            //绑定支付宝账号
            case R.id.ll_bindzfb:
                if (securityBean == null) {
                    break;
                }
                Intent intent = new Intent(mContext, BindZFBActivityOne.class);
                // Passes the raw bind flag as an int, so BindZFBActivityOne can tell whether an
                // account is already bound.
                intent.putExtra("isAlipay", securityBean.getIs_alipay_bind());
                startActivity(intent);
                break;
            //注销账户
            case R.id.ll_cancellation:
                startActivity(new Intent(mContext, CancellationAccountActivity.class));
                break;

            //修改登陆密码
            case R.id.ll_fixpwd:
                startActivity(new Intent(mContext, FixPwdActivity.class));
                break;

            //返回按钮
            case R.id.title_left_back:
                finish();
                break;
        }
    }




}
