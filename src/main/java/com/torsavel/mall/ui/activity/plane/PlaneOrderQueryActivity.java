/*
 * Flight-order query screen where the user enters a phone number and a verification code. Two text
 * watchers copy each field's text into cellPhone and vertifyCode and show that field's clear icon
 * only while the field holds text. doGainVertifyCode posts a request, reads the JSON reply as
 * BaseResponse<LoginBean> and, when Utils.checkData accepts it, shows the server message and
 * starts a 60-second countdown that keeps tvGain unclickable until it ends. initView must run
 * before any code request, because it sets mContext and creates the timer that the callback uses.
 */
package com.torsavel.mall.ui.activity.plane;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.requestbean.VertifyCodeDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

/**
 * 航班订单查询页面
 */

public class PlaneOrderQueryActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_vertifycode)
    EditText etVertifyCode;
    @BindView(R.id.iv_delede1)
    ImageView iv_delede1;
    @BindView(R.id.iv_delede2)
    ImageView iv_delede2;

    @BindView(R.id.tv_gain)
    TextView tvGain;

    private Context mContext;
    private String cellPhone;
    private String vertifyCode;

    /**
     * Created once in initView and reused for every successful code request rather than created
     * per request.
     */
    private MyCountDownTimer myCountDownTimer ;

    @Override
    protected void initView() {
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        // The anonymous HTTP callback uses this for Utils.checkData and for resource lookups.
        mContext=this;
        titleLeftBack.setOnClickListener(this);
        // 60 * 1000 = 60 000 ms in total, with a tick every 1 000 ms, so the label counts down
        // once per second from about 60 s.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
    }

    @Override
    protected void setcontent() {
        // Each keystroke re-reads the whole field, so cellPhone always matches the current text,
        // including after deletions.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cellPhone= etPhone.getText().toString();
                // For example, typing "1" gives length 1 and shows the icon, and deleting it gives
                // length 0; GONE also removes the icon's space from the layout, unlike INVISIBLE.
                if (cellPhone.length()>0){
                    iv_delede1.setVisibility(View.VISIBLE);
                }else {
                    iv_delede1.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same pattern as the phone field, keeping vertifyCode and the second clear icon in step
        // with this field.
        etVertifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                vertifyCode= etVertifyCode.getText().toString();
                if (vertifyCode.length()>0){
                    iv_delede2.setVisibility(View.VISIBLE);
                }else {
                    iv_delede2.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    //获取验证码
    public void  doGainVertifyCode(VertifyCodeDto vertifyCodeDto) {
        // Only a successful HTTP response with a non-null body is handled, and any other
        // success-path response is dropped without a toast.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VERTIFYCODE, vertifyCodeDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printLog("vertifyCodeDto", result);
                        try {
                            // Any parse failure, such as a malformed JSON body, is thrown here and
                            // caught below; only getMsg of the parsed response is read.
                            BaseResponse vertifyCodeBaseRsp = new Gson().fromJson(result, new TypeToken<BaseResponse<LoginBean>>() {}.getType());
                            // The toast and the countdown depend only on checkData's result, so a
                            // rejected response leaves tvGain clickable.
                            boolean verifyData = Utils.checkData(mContext, vertifyCodeBaseRsp);
                            if (verifyData) {
                                showToast(vertifyCodeBaseRsp.getMsg());
                                myCountDownTimer.start();
                            }
                        } catch (Exception e) {
                            Log.e("vertifyCodeDto", "handling verification code response failed", e);
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Transport or HTTP failures reach this path and show a different message from
                // parse failures.
                super.onError(response);
                showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }
    @Override
    public void onClick(View v) {
        // initView registers this listener only on the back arrow, so that view is the only case
        // handled.
        switch (v.getId()){
            case R.id.title_left_back:
                finish();
                break;
        }
    }

    //定义一个内部类继承倒计时类，并实现CountDownTimer的两个核心方法
    private class MyCountDownTimer extends CountDownTimer {
         public MyCountDownTimer(long millisInFuture, long countDownInterval){
             super(millisInFuture, countDownInterval);

         }
          @Override
          public void onTick(long millisUntilFinished) {
              // Clickability is set off again on every tick, so tvGain stays disabled for the
              // whole countdown.
              tvGain.setClickable(false);
              // Integer division drops milliseconds, e.g. 45 999 ms shows "45 s".
              tvGain.setText(millisUntilFinished/1000+" s");
           }
          @Override
          public void onFinish() {
               // Restores the retry label and makes tvGain clickable again once the 60 s have run
               // out.
               tvGain.setText(getResources().getString(R.string.regaincode));
               tvGain.setClickable(true);
          }

      }
    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_plane_order_query;
    }
}
