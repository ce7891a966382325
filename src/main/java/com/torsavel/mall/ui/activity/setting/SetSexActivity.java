/*
 * Lets the user pick one of three sex options and save it to the server. The choice is kept as the
 * text code "1", "2" or "3" in the sex field and shown by selecting one of three marker text
 * views. initView preselects the value stored in the cached login data. The title-bar save text
 * posts the current code, and an accepted reply writes it as an int into the login data, persists
 * it and closes the screen.
 */
package com.torsavel.mall.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetSexActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.title_right_btnq)
    TextView title_right_btnq;

    @BindView(R.id.rl_men)
    RelativeLayout rl_men;
    @BindView(R.id.rl_women)
    RelativeLayout rl_women;
    @BindView(R.id.rl_secrecy)
    RelativeLayout rl_secrecy;

    @BindView(R.id.tv_is_men)
    TextView tv_is_men;
    @BindView(R.id.tv_is_women)
    TextView tv_is_women;
    @BindView(R.id.tv_is_secrecy)
    TextView tv_is_secrecy;

    private Context mContext;

    /**
     * Stays empty until selectSex matches a code, so saving with neither a stored nor a tapped
     * choice sends an empty value.
     */
    private String sex = "";


    @Override
    @SuppressLint("HandlerLeak")
    protected int setLayoutInflateID() {
        return R.layout.activity_set_sex;
    }

    @Override
    protected void initView() {
        mContext = this;
        StatusBarCompat.setStatusBarColor(SetSexActivity.this, getResources().getColor(R.color.white));
        titleTextview.setText("性别");
        title_right_btnq.setVisibility(View.VISIBLE);
        title_right_btnq.setText("保存");
        title_right_btnq.setOnClickListener(this);
        titleLeftBack.setOnClickListener(this);

        rl_men.setOnClickListener(this);
        rl_secrecy.setOnClickListener(this);
        rl_women.setOnClickListener(this);

        tv_is_women.setSelected(true);

        // This local shadows the sex field; it is the int kept in the cached login data.
        int sex = getLoginBean().getVipInfoBean().getSex();
        // Converts the stored int to text so it matches the string cases in selectSex. Any other
        // value leaves no row selected and sex unchanged.
        selectSex(sex+"");

    }

    /**
     * Posts the code as the "sex" form parameter. The login data changes only after
     * Utils.checkData accepts the reply, and this method shows nothing when it is rejected.
     */
    private void setUserSex(final String sex) {
        Map<String, String> param = new HashMap<>();
        param.put("sex", sex);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.NSETSEXSAVE, param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String json = response.body().toString();
                        LogUtils.printLog("性别", json);

                        try {
                            // Parsed as a wrapper with a list of strings as data; only its message
                            // and the checkData result are used.
                            BaseResponse result = new Gson().fromJson(json, new TypeToken<BaseResponse<List<String>>>() {
                            }.getType());

                            if (Utils.checkData(mContext, result)) {
                                showToast(result.getMsg());

                                LoginBean loginBean = getLoginBean();

                                // Turns the code back into an int so the login data keeps the form
                                // initView reads: "2" becomes 2.
                                loginBean.getVipInfoBean().setSex(Integer.parseInt(sex));
                                PreferencesUtils.saveLoginData(mContext, loginBean);
                                finish();
                            }
                        } catch (
                                Exception e
                                ) {
                            // Reached for any exception in the block, including unreadable JSON
                            // and a sex value Integer.parseInt cannot read, such as the empty one.
                            showToast(mContext.getResources().getString(R.string.str_net_failed));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport failures show the generic network error and the screen stays open.
                showToast(getResources().getString(R.string.net_error));
            }
        });

    }

    @Override
    protected void setcontent() {

    }

    /**
     * Runs before every selection so at most one marker is selected at a time.
     */
    private void clearSelected() {
        tv_is_men.setSelected(false);
        tv_is_women.setSelected(false);
        tv_is_secrecy.setSelected(false);
    }

    /**
     * Maps a code to its marker view and to the sex field; the markers are cleared first even when
     * no case matches.
     */
    private void selectSex(String code) {
        clearSelected();
        switch (code) {
            case "1":
                tv_is_men.setSelected(true);
                sex = "1";
                break;
            case "2":
                tv_is_women.setSelected(true);
                sex = "2";
                break;
            case "3":
                tv_is_secrecy.setSelected(true);
                sex = "3";
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_btnq:
                // Sends whatever code is current, without checking that one was chosen.
                setUserSex(sex);
                break;
            case R.id.rl_men:

                selectSex("1");
                break;
            case R.id.rl_women:

                selectSex("2");
                break;
            case R.id.rl_secrecy:

                selectSex("3");
                break;
            case R.id.title_left_back:
                finish();
                break;
        }
    }


}
