/*
 * Collects an optional invitation code between the phone step and password setup. Each edit of the
 * code field disables the login button and hides the inviter panel; once the text is six or more
 * characters it posts the joined area code, number and code to UrlControl.INVCODE. A matching,
 * accepted reply shows the inviter's nickname and avatar and enables the button, while a rejected
 * one shows the server message in tv_manage. Both the login button and the close link open
 * LoginSetPwdnActivity with the NewLoginBean and finish this screen; only the button stores the
 * typed code in the bean first.
 */
package com.torsavel.mall.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginInvitationBean;
import com.torsavel.mall.mvp.model.callbackbean.NewLoginBean;
import com.torsavel.mall.mvp.model.requestbean.LoginDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.CircleImageView;

public class LoginInvitationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.et_invite_code)
    EditText et_invite_code;
    @BindView(R.id.cv_vip_touxiang)
    CircleImageView cv_vip_touxiang;


    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;
    @BindView(R.id.tv_manage)
    TextView tv_manage;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    @BindView(R.id.tv_close)
    TextView tv_close;
    private JXuanCallbackBean.TimeRobberyBean timeRobberyBean = null;

    /**
     * Mirrors the code field's current text; getData compares it with the code a request was sent
     * for, to drop stale replies.
     */
    private String invitation_code = "";
    private NewLoginBean newLoginBean;
    private LoginInvitationBean loginInvitationBean;
    private Context mContext;
    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_login_invitation;
    }

    @Override
    protected void initView() {
        setAmbush(false);
        titleLeftBack.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        // The intent must carry a NewLoginBean under "newLoginBean"; getData and both exits use
        // it.
        newLoginBean = (NewLoginBean) getIntent().getSerializableExtra("newLoginBean");
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        mContext = this;
        tv_manage.setText("");
    }

    @Override
    protected void setcontent() {
        et_invite_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int
                    after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke resets the screen first, so a confirmed code stays confirmed
                // only until its next edit.
                invitation_code = et_invite_code.getText().toString();
                btn_login.setEnabled(false);
                ll_isgosn.setVisibility(View.GONE);
                // Six or more characters trigger a lookup, e.g. "ABC12" sends nothing and "ABC123"
                // sends one; each further edit sends another request.
                if (invitation_code.length()>5){
                    getData();
                }
                // This runs right after getData starts its request, so the clear happens before
                // any reply arrives and does not wipe the reply's message.
                tv_manage.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * @desc:获取邀请码信息
     */
    private void getData() {
        LoginDto dto = new LoginDto();
        dto.setCellphone(newLoginBean.getPlaceOn()+newLoginBean.getCellphone());
        // The code is captured in a final local at send time so that onSuccess can tell which text
        // the reply belongs to.
        final String code = invitation_code;
        dto.setInvitation_code(code);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.INVCODE, dto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // E.g. typing "ABC123" then "ABC1234" sends two requests; if the first reply comes
                // back last, its code no longer equals invitation_code and it is discarded.
                if (!code.equals(invitation_code)) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String jsonStr = response.body().toString();
                    try {
                        BaseResponse baseResponse = new Gson().fromJson(jsonStr, new TypeToken<BaseResponse<LoginInvitationBean>>() {
                        }.getType());

                        if (Utils.checkData(mContext, baseResponse)) {
                            // An accepted reply with no data still enables the button and shows
                            // the panel, just without updating the name or avatar.
                            if (baseResponse.getData()!=null){
                                tv_vip_name.setText(((LoginInvitationBean)baseResponse.getData()).getNick_name());
                                GlideUtils.showImg(mContext,((LoginInvitationBean)baseResponse.getData()).getHeader_img_url(),cv_vip_touxiang);
                            }
                            ll_isgosn.setVisibility(View.VISIBLE);
                            btn_login.setEnabled(true);
                        } else {
                            // A rejection shows the server message and keeps the button disabled.
                            tv_manage.setText(baseResponse.getMsg());
                            btn_login.setEnabled(false);
                            ll_isgosn.setVisibility(View.GONE);

                        }
                    } catch (Exception e) {
                        // A body Gson cannot parse lands here.
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }

        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_left_back:
                finish();
                break;
            case R.id.btn_login:
                // After any edit, the button is re-enabled only by an accepted reply for that
                // text; the code goes into the bean before it is passed on.
                newLoginBean.setInvitation_code(invitation_code);
                //设置密码
                Intent intent = new Intent(mContext,LoginSetPwdnActivity.class);
                intent.putExtra("newLoginBean", newLoginBean);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so going back from password
                // setup does not return here.
                finish();
                break;
            // Skipping sends the bean on unchanged, so any invitation code it already held is
            // kept.
            case R.id.tv_close:
                //关闭
                startActivity(new Intent(mContext,LoginSetPwdnActivity.class).putExtra("newLoginBean",
                        newLoginBean));
                finish();
                break;
        }
    }
}
