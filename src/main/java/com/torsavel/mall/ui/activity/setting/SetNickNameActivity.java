/*
 * Lets the user edit their nickname and save it to the server. setcontent installs a watcher that
 * copies the edit text into nickName and shows the clear icon only while there is text, then fills
 * the field from the cached login data. Tapping the title-bar save text checks the length rule and
 * posts the new name. On an accepted reply the cached login data is updated and persisted, the
 * keyboard is hidden and the screen closes.
 */
package com.torsavel.mall.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.torsavel.mall.mvp.model.NickNameDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;

import java.util.List;

public class SetNickNameActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_nickName)
    EditText etNickName;
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;

    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.title_right_btnq)
    TextView title_right_btnq;

    @BindView(R.id.iv_delede)
    ImageView iv_delede;
    private Context mContext;

    /**
     * Copy of the edit text that the watcher keeps current; the length check in onClick reads this
     * rather than the widget.
     */
    private String nickName = "";


    @Override
    @SuppressLint("HandlerLeak")
    protected int setLayoutInflateID() {
        return R.layout.activity_set_nickname;
    }

    @Override
    protected void initView() {
        mContext = this;
        StatusBarCompat.setStatusBarColor(SetNickNameActivity.this, getResources().getColor(R.color.white));
        titleTextview.setText(R.string.str_nickname);
        title_right_btnq.setVisibility(View.VISIBLE);
        title_right_btnq.setText("保存");
        title_right_btnq.setOnClickListener(this);
        titleLeftBack.setOnClickListener(this);
        iv_delede.setOnClickListener(this);
    }

    /**
     * Posts the name with the user token to the nickname endpoint. The cached login data changes
     * only after Utils.checkData accepts the reply, so a rejected save leaves the stored name as
     * it was and just shows the server message.
     */
    private void setUserNickName(final String nick_name) {
        NickNameDto dto = new NickNameDto();
        dto.setNick_name(nick_name);
        dto.setUser_token(getUserToken());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.NICKNAMESAVE, dto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String json = response.body().toString();
                        LogUtils.printLog("w昵称", json);

                        // The reply is parsed as a generic wrapper whose data is a list of
                        // NickNameDto; only its message and the checkData result are used here.
                        BaseResponse result = new Gson().fromJson(json, new TypeToken<BaseResponse<List<NickNameDto>>>() {
                        }.getType());

                        if (Utils.checkData(mContext, result)) {
                            showToast(result.getMsg());
                            getLoginBean().getVipInfoBean().setNick_name(nick_name);
                            PreferencesUtils.saveLoginData(mContext, getLoginBean());
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Closes the soft keyboard tied to the focused view's window before
                            // the activity finishes.
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            finish();

                        } else {
                            showToast(result.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport failures only show the generic network error, and the typed name stays
                // in the field for another try.
                showToast(getResources().getString(R.string.net_error));
            }
        });

    }


    @Override
    protected void setcontent() {
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                nickName = etNickName.getText().toString();
                // Puts the cursor right after the inserted characters: typing one letter at start
                // 3 gives count 1, so the cursor goes to 4.
                etNickName.setSelection(start + count);
                if (nickName.length() > 0) {
                    iv_delede.setVisibility(View.VISIBLE);
                } else {
                    iv_delede.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs once at creation, so text typed before the activity left the foreground is kept.
        // setText also fires the watcher, which refreshes nickName and the delete icon.
        etNickName.setText(getLoginBean().getVipInfoBean().getNick_name());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_btnq:

                // Length counts UTF-16 chars, so a 3-char name gets the toast, while names of 4 up
                // to 20 chars are sent.
                if (!TextUtils.isEmpty(nickName) && nickName.length() >= 4 && nickName.length() <= 20) {
                    // Sends the widget text, which equals nickName because the watcher refreshes
                    // it on every change.
                    setUserNickName(etNickName.getText().toString());
                } else {
                    showToast("昵称必须4-20个字符");
                }

                break;
            case R.id.title_left_back:
                finish();
                break;
            case R.id.iv_delede:

                // Clearing through setText fires the watcher, which empties nickName and hides
                // this icon.
                etNickName.setText("");

                break;
        }
    }


}
