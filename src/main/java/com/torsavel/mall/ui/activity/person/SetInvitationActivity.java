/*
 * Lets a logged-in user type an invitation code, see who owns it, and then submit it. Every edit
 * clears the message line and disables the button. Once the text is longer than five characters,
 * initData looks the code up; a passing reply shows the inviter's nickname and avatar and enables
 * the button. Pressing the button runs getData to submit the code, and a reply code of 200 leads
 * to isGoTaoBao, which saves member info into the stored login data and closes the screen.
 * invitation_code is shared by the text watcher, both requests and the lookup's staleness check.
 */
package com.torsavel.mall.ui.activity.person;

import android.content.Context;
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
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginInvitationBean;
import com.torsavel.mall.mvp.model.callbackbean.NewLoginBean;
import com.torsavel.mall.mvp.model.callbackbean.VIPInfoBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.CircleImageView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * 设置邀请码
 */
public class SetInvitationActivity extends BaseActivity implements View.OnClickListener {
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
    /**
     * Made visible after a lookup passes Utils.checkData and hidden again when one fails.
     */
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;



    private Context mContext;
    private JXuanCallbackBean.TimeRobberyBean timeRobberyBean;
    private LoginInvitationBean loginInvitationBean;

    private NewLoginBean newLoginBean;

    /**
     * Rewritten from the field on every edit. Both requests send it, and lookup replies compare
     * against it to drop stale results.
     */
    private String invitation_code = "";//设置邀请码

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_set_invitation;
    }

    @Override
    protected void initView() {
        timeRobberyBean = null;
        setAmbush(false);
        titleLeftBack.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
        mContext = this;
        // Clears the line that failed lookups write their server message into.
        tv_manage.setText("");

    }




    @Override
    protected void setcontent() {
        // 邀请码超过5位时查询邀请人信息
        et_invite_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Runs on every edit, so each change that leaves more than five characters sends a new
            // lookup. For example, "ABCDE" sends nothing, while "ABCDEF" sends one.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                invitation_code = et_invite_code.getText().toString();
                if (invitation_code.length() > 5) {
                    initData();
                }


                // These run after the request is only queued, because the reply arrives on a later
                // callback. They clear the old message and lock the button until a passing reply
                // enables it again.
                tv_manage.setText("");
                btn_login.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {



            }
        });

    }

    /**
     * Sends the user's area code joined directly to their phone number, together with the code,
     * and updates the inviter views from the reply.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cellphone", getLoginBean().getArea_code() + getLoginBean().getCellphone());
        // Records which code this request was sent for, so the reply can be matched against the
        // field's current text.
        final String code = invitation_code;
        map.put("invitation_code", invitation_code);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.INVCODE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        final String str = response.body().toString();
                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseResponse<LoginInvitationBean>>(){}.getType();
                            // Drops replies for outdated text. For example, if a lookup for
                            // "ABCDEF" is sent and the user then types "ABCDEFG", the "ABCDEF"
                            // reply returns here without touching the UI.
                            if (!code.equals(invitation_code)) {
                                return;
                            }
                            BaseResponse<LoginInvitationBean> baseResponse = gson.fromJson(str,type);
                            // On a passing reply, name and avatar are filled only when data is
                            // present, but the panel is shown and the button enabled either way.
                            if (Utils.checkData(mContext,baseResponse)){
                                if (baseResponse.getData()!=null){
                                    tv_vip_name.setText(baseResponse.getData().getNick_name());
                                    GlideUtils.showImg(mContext, baseResponse.getData().getHeader_img_url(), cv_vip_touxiang);

                                }
                                ll_isgosn.setVisibility(View.VISIBLE);
                                btn_login.setEnabled(true);
                            }else{
                                tv_manage.setText(baseResponse.getMsg());
                                btn_login.setEnabled(false);
                                ll_isgosn.setVisibility(View.GONE);
                                }

                        } catch (Exception e) {
                            // Catches JSON parse failures as well as any exception from the view
                            // updates above.
                            showToast(getResources().getString(R.string.net_error));
                        }

                    }
                }
            }

            // Transport failure: hides any loading indicator and shows the generic network error.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Submits invitation_code as the user's code. Only reply code 200 moves on to isGoTaoBao. Any
     * other code, a parse error or a transport error shows the generic network error and leaves
     * the screen open.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("invitation_code", invitation_code);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.SETINVCODE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        final String str = response.body().toString();
                        try {
                            Gson gson = new Gson();
                            // Only getCode is read from this reply; the list payload is parsed but
                            // never looked at.
                            Type type = new TypeToken<BaseResponse<List<String>>>(){}.getType();
                            BaseResponse<List<String>> baseResponse = gson.fromJson(str,type);
                            if (baseResponse.getCode() == 200) {
                                isGoTaoBao();
                            } else {
                                showToast(getResources().getString(R.string.net_error));
                            }

                        } catch (Exception e) {
                            showToast(getResources().getString(R.string.net_error));
                        }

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

    /**
     * 获取会员信息，保存到本地登录数据后关闭页面
     */
    public void isGoTaoBao() {
        // The member-info request is sent with no parameters.
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VIPINFO, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String str = response.body().toString();
                        LogUtils.printLog("会员",str);
                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseResponse<VIPInfoBean>>(){}.getType();
                            BaseResponse<VIPInfoBean> vipInfo = gson.fromJson(str,type);

                            // Gson returns null for an empty body, which ends the flow with no
                            // message and the screen still open.
                            if (vipInfo == null){
                                return;
                            }

                            if (Utils.checkData(mContext,vipInfo)) {
                                VIPInfoBean data = vipInfo.getData();
                                // Loads the saved login record, attaches the new member info and
                                // saves it back. finish() runs only after the save.
                                LoginBean userData = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                                userData.setVipInfoBean(data);
                                PreferencesUtils.saveLoginData(mContext,userData);
                                finish();
                            }

                        } catch (Exception e) {
                            showToast(getResources().getString(R.string.net_error));
                        }

                    }
                }
            }

            // Failures here get only the default handling: no toast, and the screen stays open.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Submitting starts the chain getData, then isGoTaoBao, then finish().
            case R.id.btn_login:
                getData();
                break;

            case R.id.title_left_back:
                finish();
                break;


        }

    }

}
