/*
 * Lets a user arriving from WeChat sign-in enter a phone number with a region code, then routes
 * them on according to whether that number is registered. Each complete number typed starts a
 * registration check through LoginPresenter, whose reply comes back through isSuccess and is kept
 * in code. Pressing commit copies the region and number into the NewLoginBean passed in by the
 * launching screen and forwards it to the invitation screen or the verification-code screen. The
 * region dialog changes both the prefix sent with the number and the length the phone field
 * accepts.
 */
package com.torsavel.mall.ui.activity.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.NewLoginBean;
import com.torsavel.mall.mvp.model.requestbean.LoginDto;
import com.torsavel.mall.mvp.model.requestbean.VertifyCodeDto;
import com.torsavel.mall.mvp.presenter.LoginPresenter;
import com.torsavel.mall.mvp.view.LoginView;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.PhoneEditText;
import com.torsavel.mall.widget.dialog.GoLoginDialog;

public class WXBindingActivity extends BaseActivity implements LoginView, View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.btn_commit)
    Button btnNext;
    @BindView(R.id.et_phone)
    PhoneEditText etPhone;
    @BindView(R.id.tv_onplace)
    TextView tvOnplace;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    private Context mContext;
    int length;
    private String cellPhone;
    private LoginPresenter loginPresenter;
    /**
     * Numeric region prefix, default 86; it is prepended to the typed number for the registration
     * check and must agree with the length set on etPhone (11 for 86, 8 for the other regions).
     */
    private int placeOn = 86;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    /**
     * Last result code from the registration check; empty means no answer yet for the current
     * number.
     */
    private String code = "";
    private NewLoginBean newLoginBean;
    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_wx_binding;
    }

    @Override


    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setAmbush(false);
        // The launching screen must supply a NewLoginBean under the key newLoginBean, because the
        // commit case calls its setters without a null check.
        newLoginBean= (NewLoginBean) getIntent().getSerializableExtra("newLoginBean");
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.whiteBg));
        titleLeftBack.setOnClickListener(this);
        mContext = this;
        loginPresenter = new LoginPresenter(this);

        // The activity is handed to the presenter as its LoginView, the interface that declares
        // isSuccess.
        loginPresenter.onAttach(this);
        btnNext.setOnClickListener(this);
        tvOnplace.setOnClickListener(this);
        iv_empty.setOnClickListener(this);
        // The clear icon starts hidden and is shown by isLoginClick once the field holds text.
        iv_empty.setVisibility(View.GONE);
    }
    @Override
    protected void setcontent() {
        etPhone.setPhoneNum(11);
        //监听手机号输入情况
        etPhone.setOnPhoneEditTextChangeListener(new PhoneEditText.OnPhoneEditTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean isPhoneNumber) {
                cellPhone = etPhone.getText().toString();
                tv_tips.setText("");
                // Any result kept for the previous number is discarded, so commit does nothing
                // until a check for the current text has answered.
                code = "";
                if (isPhoneNumber) {
                    btnNext.setEnabled(true);
                    // The registration check runs only for a complete number. Its answer arrives
                    // later through isSuccess, and commit starts nothing until then.
                    getIsBindingPhone();

                } else {
                    btnNext.setEnabled(false);

                }
                isLoginClick();

            }
        });


    }

    /**
     * Shows the clear icon when the field holds at least one character and hides it when empty;
     * its only caller sets cellPhone just before calling it.
     */
    private void isLoginClick() {

        if (cellPhone.length() > 0) {
            iv_empty.setVisibility(View.VISIBLE);
        } else {
            iv_empty.setVisibility(View.GONE);
        }
    }

    private void getIsBindingPhone() {
        LoginDto loginDto=new LoginDto();
        // Int plus String concatenates, so region 852 and number 12345678 are sent as 85212345678,
        // with no plus sign or separator.
        loginDto.setCellphone(placeOn+cellPhone);//发送的手机号
        loginPresenter.isRegister(loginDto);

    }

    @Override
    public void toJumpHome() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.title_left_back:
                this.finish();
                break;
            case R.id.tv_onplace:
                selectDialog();
                break;
            case R.id.iv_empty:
                etPhone.setText("");
                break;
            case R.id.btn_commit:
                // Region and number are written into the bean before the code is checked; if the
                // code is neither 201 nor 200, including the empty string before a reply, no
                // branch runs and the click only updates the bean.
                newLoginBean.setPlaceOn(placeOn);
                newLoginBean.setCellphone(cellPhone);
//                判断手机号是否已注册，201表示未注册
                if ("201".equals(code)) {
                    //跳转到邀请页面
                    newLoginBean.setIslogin(3);
                    // Code 201 sends the bean with verification-code type 1 to
                    // LoginInvitationActivity, while code 200 below sends type 4 to
                    // LoginCodeActivity.
                    newLoginBean.setVertifyCodeType(1);
                    Intent intent = new Intent(WXBindingActivity.this, LoginInvitationActivity.class);
                    intent.putExtra("newLoginBean",newLoginBean);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so Back from the next
                    // screen does not return here.
                    finish();
                } else if ("200".equals(code)) {
                    newLoginBean.setIslogin(3);
                    newLoginBean.setVertifyCodeType(4);
                    newLoginBean.setUnionid(newLoginBean.getUnionid());
                    newLoginBean.setOpenid(newLoginBean.getOpenid());
                    newLoginBean.setCellphone(cellPhone);
                    newLoginBean.setPlaceOn(placeOn);
                    Intent intent = new Intent(WXBindingActivity.this, LoginCodeActivity.class);
                    intent.putExtra("newLoginBean",newLoginBean);
                    startActivity(intent);
                    finish();
                }

                break;
            default:
                break;

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the screen is destroyed, pairing with the onAttach call in
        // initView.
        loginPresenter.onDestroy();
    }
    /**
     * 设置密码弹出框
     */
    private void goLoginDialogUI() {
        GoLoginDialog dialog = new GoLoginDialog(mContext);
        // Confirming the dialog starts NewLoginActivity without finishing this screen.
        dialog.setLisenter(new GoLoginDialog.SureOnlickLisenter() {
            @Override
            public void isSetPassWord() {
                Intent intent = new Intent(mContext, NewLoginActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();

    }

    /**
     * 选择地区选择弹出框
     */
    private void selectDialog() {
        //先得到构造器
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //设置图标
        builder.setIcon(R.mipmap.ic_launcher);
        //设置标题
        builder.setTitle(R.string.select_an_area_code);
        //设置区号列表
        final String[] placeOnArray = {getResources().getString(R.string.mainland_area_code) + "   +86", getResources().getString(R.string.hongkong_area_code) + "   +852", getResources().getString(R.string.macao_area_code) + "   +853", getResources().getString(R.string.taiwan_area_code) + "   +886"};
        // The index which follows the array order, so 0 to 3 map to 86, 852, 853 and 886.
        builder.setItems(placeOnArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showToast(getResources().getString(R.string.you_have_chosen) + placeOnArray[which]);
                switch (which) {
                    case 0:
                        placeOn = 86;
                        tvOnplace.setText("+" + placeOn);
                        // The old number is cleared before the length limit changes, so a number
                        // typed for one region is not carried into another; regions 852, 853 and
                        // 886 then accept 8 digits against 11 for 86.
                        etPhone.setText("");
                        etPhone.setPhoneNum(11);
                        break;
                    case 1:
                        placeOn = 852;
                        tvOnplace.setText("+" + placeOn);
                        etPhone.setText("");
                        etPhone.setPhoneNum(8);
                        break;
                    case 2:
                        placeOn = 853;
                        tvOnplace.setText("+" + placeOn);
                        etPhone.setText("");
                        etPhone.setPhoneNum(8);
                        break;
                    case 3:
                        placeOn = 886;
                        tvOnplace.setText("+" + placeOn);
                        etPhone.setText("");
                        etPhone.setPhoneNum(8);
                        break;
                    default:
                        break;
                }

            }
        });
        //显示出该对话框
        builder.show();
    }
    /**
     * 根据电话号码请求验证码
     */
    public void doGainVertifyCode(VertifyCodeDto vertifyCodeDto) {

        // Posts the DTO to the verification-code endpoint and parses a non-null reply body as
        // BaseResponse<LoginBean>.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VERTIFYCODE, vertifyCodeDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String string = response.body().toString();
                    LogUtils.printLog("vertifyCodeDto", string);
                    // An anonymous TypeToken subclass keeps the generic argument LoginBean at
                    // runtime, which Gson needs to build the nested data.
                    BaseResponse<LoginBean> baseResponse = new Gson().fromJson(string, new TypeToken<BaseResponse<LoginBean>>() {
                    }.getType());
                    // The server message is shown only when Utils.checkData accepts the response.
                    if (Utils.checkData(mContext, baseResponse)) {
                        showToast(baseResponse.getMsg());
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport failures show a generic network-failure message after the callback's
                // default handling.
                showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

    @Override
    public void isSuccess(String code) {
        // Every reply is stored whatever its code; only 201 also changes the tip, so after a 200
        // the tip stays empty from the last edit.
        this.code=code;
        if ("201".equals(code)) {
            tv_tips.setText(getResources().getString(R.string.not_registered_next_step_is_to_register_for_you));
        }
    }
}
