/*
 * Entry screen of the login flow. The user enters a phone number with a chosen area code, and the
 * login button asks LoginPresenter whether that number is registered. The status handed to the
 * LoginView callback isSuccess decides the next screen, and the shared newLoginBean carries area
 * code and number to it. The screen also starts WeChat authorization through the app-wide API
 * registered in onCreate, and loads the privacy and user agreement links in the background. It
 * publishes itself in the static _instance so LoginPwdActivity can close it after a login.
 */
package com.torsavel.mall.ui.activity.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torsavel.mall.R;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.AboutAgreementBean;
import com.torsavel.mall.mvp.model.callbackbean.NewLoginBean;
import com.torsavel.mall.mvp.model.requestbean.LoginDto;
import com.torsavel.mall.mvp.presenter.LoginPresenter;
import com.torsavel.mall.mvp.view.LoginView;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.setting.PrivacyActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.PhoneEditText;

public class NewLoginActivity extends BaseActivity implements LoginView, View.OnClickListener {
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_phone)
    PhoneEditText etPhone;
    @BindView(R.id.et_privacy)
    TextView et_privacy;
    @BindView(R.id.ll_bark)
    LinearLayout ll_bark;
    @BindView(R.id.et_protocol)
    TextView etProtocol;
    int length;
    @BindView(R.id.iv_loginbywechat)
    ImageView llLoginbywechat;
    @BindView(R.id.tv_changeplace)
    TextView tvChangeplace;
    /**
     * Raw text of the phone field, refreshed on every change. It starts empty so isLoginClick can
     * measure it before any input.
     */
    private String cellPhone = "";
    private Context mContext;
    /**
     * The default 86 pairs with setPhoneNum(11) in setcontent, the same pair the first dialog
     * entry sets.
     */
    private int placeOn = 86;//区号
    private LoginPresenter loginPresenter;
    public static NewLoginActivity _instance;
    private AboutAgreementBean aboutAgreementBean;

    /**
     * One bean lives for the whole screen. Each login press overwrites the area code and number,
     * while islogin and vertifyCodeType keep whatever the last isSuccess branch set.
     */
    private NewLoginBean newLoginBean = new NewLoginBean();

    @Override
    protected void initView() {
        setAmbush(false);
        setisSetStatusBar(false);
        // Paired with ImmersionBar.with(this).destroy() in onDestroy.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        loginPresenter = new LoginPresenter(this);
        loginPresenter.onAttach(this);
        mContext = this;
        _instance = this;
        btnLogin.setOnClickListener(this);
        etProtocol.setOnClickListener(this);
        llLoginbywechat.setOnClickListener(this);
        et_privacy.setOnClickListener(this);
        ll_bark.setOnClickListener(this);
        iv_empty.setOnClickListener(this);
        // The clear icon starts hidden, and isLoginClick shows it once the field has text.
        iv_empty.setVisibility(View.GONE);
        // Fetches the agreement links. Until this succeeds aboutAgreementBean stays null, so
        // privacy and protocol taps do nothing.
        getUrl();
    }

    @Override
    protected void setcontent() {
        etPhone.setPhoneNum(11);
        etPhone.setOnPhoneEditTextChangeListener(new PhoneEditText.OnPhoneEditTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean complete) {
                cellPhone = etPhone.getText().toString();
                if (complete) {
                    // The button state follows the complete flag from PhoneEditText, not the length
                    // checked here.
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
                isLoginClick();
            }
        });
        tvChangeplace.setOnClickListener(this);
    }

    private void isLoginClick() {

        // Only toggles the clear icon: any non-empty text shows it, and empty text hides it.
        if (cellPhone.length() > 0) {
            iv_empty.setVisibility(View.VISIBLE);
        } else {
            iv_empty.setVisibility(View.GONE);
        }
    }


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_login_new;
    }

    private void getUrl() {
        // Posts to UrlControl.COLLIST. Only a successful response with a body is parsed, and any
        // other outcome leaves aboutAgreementBean as it was.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.COLLIST, new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printLog("SETPASSWORD", body);
                        try {
                            // A body that does not match BaseResponse<AboutAgreementBean> throws
                            // and lands in the catch, which shows the same network-failure toast
                            // as onError.
                            BaseResponse<AboutAgreementBean> baseResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<AboutAgreementBean>>() {
                            }.getType());
                            // Data is kept only if Utils.checkData accepts the response; otherwise
                            // the server's msg is shown as a toast.
                            if (Utils.checkData(mContext, baseResponse)) {
                                aboutAgreementBean = baseResponse.getData();

                            } else {
                                showToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                            showToast(mContext.getResources().getString(R.string.str_net_failed));
                        }
                    }
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only while it still refers to this instance, so destroying an
        // older screen cannot erase a newer one.
        if (_instance == this) {
            _instance = null;
        }
        loginPresenter.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void toJumpHome() {

    }

    @Override
    public void isSuccess(String status) {
        // Statuses are compared as strings. "201" goes to LoginInvitationActivity with islogin and
        // code type set to 1. "200" goes to LoginPwdActivity with the bean unchanged. "1001" goes
        // to LoginSetPwdnActivity with both set to 4. Any other status does nothing.
        if ("201".equals(status)) {
            newLoginBean.setIslogin(1);
            newLoginBean.setVertifyCodeType(1);
            Intent intent = new Intent(this, LoginInvitationActivity.class);
            intent.putExtra("newLoginBean", newLoginBean);
            startActivity(intent);
        } else if ("200".equals(status)) {
            Intent intent = new Intent(this, LoginPwdActivity.class);
            intent.putExtra("newLoginBean", newLoginBean);
            startActivity(intent);
        } else if ("1001".equals(status)) {
            newLoginBean.setIslogin(4);
            newLoginBean.setVertifyCodeType(4);
            Intent intent = new Intent(this, LoginSetPwdnActivity.class);
            intent.putExtra("newLoginBean", newLoginBean);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bark:
                finish();
                break;
            case R.id.iv_loginbywechat:
                wxLogin();
                break;
            case R.id.iv_empty:
                etPhone.setText("");
                break;
            case R.id.et_privacy:
                // PrivacyActivity receives isPrivacy 2 with the privacy link, and isPrivacy 1 with
                // the user agreement link below.
                if (aboutAgreementBean != null) {
                    Intent intent = new Intent(this, PrivacyActivity.class);
                    intent.putExtra("url", aboutAgreementBean.getPrivacy_html());
                    intent.putExtra("isPrivacy", 2);
                    startActivity(intent);
                }
                break;
            case R.id.et_protocol:
                if (aboutAgreementBean != null) {
                    Intent intent = new Intent(this, PrivacyActivity.class);
                    intent.putExtra("url", aboutAgreementBean.getUser_html());
                    intent.putExtra("isPrivacy", 1);
                    startActivity(intent);
                }
                break;
            case R.id.tv_changeplace:
                selectDialog();
                break;

            case R.id.btn_login:
                // The bean keeps area code and number separately for later screens, while the dto
                // joins them without a separator. For example, placeOn 852 and "12345678" give
                // "85212345678".
                newLoginBean.setPlaceOn(placeOn);
                newLoginBean.setCellphone(cellPhone);
                LoginDto dto = new LoginDto();
                dto.setCellphone(placeOn + cellPhone);
                dto.setUser_token(getUserToken());
                loginPresenter.isRegister(dto);
                break;
            default:
                break;

        }
    }

    /**
     * 调用微信登录
     */
    public void wxLogin() {
        // registerToWX in onCreate has replaced TorsavelApp.api before any click can reach here.
        if (TorsavelApp.api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo requests user profile authorization from WeChat. WeChat returns the
            // state string along with the result.
            req.scope = "snsapi_userinfo";
            req.state = "com.torsavel.mall";
            TorsavelApp.api.sendReq(req);
        } else {
            showToast("请先安装微信");
        }
    }

    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void selectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.select_an_area_code);
        // Each label pairs a localized region name with its code, and the array index is the which
        // value handled below.
        final String[] placeOnArray = {getResources().getString(R.string.mainland_area_code) + "   +86", getResources()
                .getString(R.string.hongkong_area_code) + "   +852", getResources().getString(R.string.macao_area_code) + "   +853", getResources()
                .getString(R.string.taiwan_area_code) + "   +886"};
        builder.setItems(placeOnArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showToast(getResources().getString(R.string.you_have_chosen) + placeOnArray[which]);
                // Each choice sets the code, shows it as "+code", clears the typed number and
                // passes a new count to setPhoneNum: 11 for +86, 8 for +852 and +853, and 10 for
                // +886. For example, which 1 gives placeOn 852 and the label "+852".
                switch (which) {
                    case 0:
                        placeOn = 86;
                        tvChangeplace.setText("+" + placeOn);
                        etPhone.setText("");
                        etPhone.setPhoneNum(11);
                        break;
                    case 1:
                        placeOn = 852;
                        tvChangeplace.setText("+" + placeOn);
                        etPhone.setText("");
                        etPhone.setPhoneNum(8);
                        break;
                    case 2:
                        placeOn = 853;
                        tvChangeplace.setText("+" + placeOn);
                        etPhone.setText("");
                        etPhone.setPhoneNum(8);
                        break;
                    case 3:
                        placeOn = 886;
                        tvChangeplace.setText("+" + placeOn);
                        etPhone.setText("");
                        etPhone.setPhoneNum(10);
                        break;
                    default:
                        break;
                }
            }

        });
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Runs on every creation, before any click can call wxLogin.
        registerToWX();
    }

    private void registerToWX() {
        // Replaces the app-wide TorsavelApp.api every time this activity is created.
        TorsavelApp.api = WXAPIFactory.createWXAPI(NewLoginActivity.this, TorsavelApp.WEIXIN_APP_ID, false);
        TorsavelApp.api.registerApp(TorsavelApp.WEIXIN_APP_ID);
    }
}
