/*
 * Shows an about screen with three rows that each open PrivacyActivity on a URL fetched from the
 * server. setcontent starts one POST to UrlControl.COLLIST. On a reply that passes
 * Utils.checkData, the parsed AboutAgreementBean is kept in a field, and onClick reads that field
 * to choose the URL for the tapped row. Until that reply arrives, or if it fails, the field stays
 * null and taps on the three rows do nothing; the back arrow works at all times.
 */
package com.torsavel.mall.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.torsavel.mall.mvp.model.callbackbean.AboutAgreementBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

public class AboutMeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.ll_privacy)
    LinearLayout ll_privacy;
    @BindView(R.id.ll_protocol)
    LinearLayout ll_protocol;
    @BindView(R.id.ll_about_me)
    LinearLayout ll_about_me;
    /**
     * Set in initView; getUrl hands it to the request and its callbacks, so getUrl depends on
     * initView having run first.
     */
    private Context mContext;
    /**
     * Null until getUrl gets a reply that passes Utils.checkData; every row case in onClick tests
     * it for null before building an intent.
     */
    private AboutAgreementBean aboutAgreementBean;

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        titleTextview.setText(getResources().getString(R.string.str_about_me));
        titleLeftBack.setOnClickListener(this);
        mContext = this;
        ll_privacy.setOnClickListener(this);
        ll_protocol.setOnClickListener(this);
        ll_about_me.setOnClickListener(this);
    }

    @Override
    protected void setcontent() {
        getUrl();
    }


    @SuppressLint("HandlerLeak")

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_about_me;
    }

    /**
     * Posts to COLLIST with no request object and parses the string body as
     * BaseResponse<AboutAgreementBean> with Gson. A reply that fails checkData shows its msg,
     * while a parse exception and onError both show the network-failure string. A successful
     * response with a null body is ignored without any toast.
     */
    private void getUrl() {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.COLLIST, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String databack = response.body().toString();
                    LogUtils.printLog("SETPASSWORD", databack);
                    try {
                        // The anonymous TypeToken subclass keeps the generic argument, so Gson
                        // fills data as an AboutAgreementBean rather than a plain map.
                        BaseResponse<AboutAgreementBean> aboutAgreementBeanBaseResponse = new Gson().fromJson(databack,
                                new TypeToken<BaseResponse<AboutAgreementBean>>() {
                                }.getType());
                        if (Utils.checkData(mContext, aboutAgreementBeanBaseResponse)) {
                            aboutAgreementBean = aboutAgreementBeanBaseResponse.getData();
                        } else {
                            showToast(aboutAgreementBeanBaseResponse.getMsg());
                        }

                    } catch (Exception ex) {
                        showToast(mContext.getResources().getString(R.string.str_net_failed));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // All three rows open the same PrivacyActivity with a different url. The privacy row adds
        // isPrivacy 2, the protocol row adds isPrivacy 1, and the about row adds a titlename
        // instead of isPrivacy.
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.ll_privacy:
                if (aboutAgreementBean != null) {
                    Intent intent = new Intent(this, PrivacyActivity.class);
                    intent.putExtra("url", aboutAgreementBean.getPrivacy_html());
                    intent.putExtra("isPrivacy", 2);
                    startActivity(intent);
                }
                break;
            case R.id.ll_about_me:
                if (aboutAgreementBean != null) {
                    Intent intent = new Intent(this, PrivacyActivity.class);
                    intent.putExtra("url", aboutAgreementBean.getAbout_html());
                    intent.putExtra("titlename", "关于我们");
                    startActivity(intent);
                }
                break;
            case R.id.ll_protocol:
                if (aboutAgreementBean != null) {
                    Intent intent = new Intent(this, PrivacyActivity.class);

                    intent.putExtra("url", aboutAgreementBean.getUser_html());
                    intent.putExtra("isPrivacy", 1);

                    startActivity(intent);
                }
                break;
        }
    }


}
