/*
 * Lets the user type an order number and ask the server to recover that order. The text watcher
 * copies every edit into trade_parent_id. The search button sends a request only when that value
 * has at least 18 characters. getOrderRetrieve posts the number with the fixed trade_type "2" and
 * the user token, then shows the server's message as a toast if Utils.checkData accepts the parsed
 * reply. mContext is set in initView and is later used by the network callbacks.
 */
package com.torsavel.mall.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.mvp.model.requestbean.OrderRetrieveDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.Utils;

public class MyOrderRetrieveActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.et_searchstr)
    EditText et_searchstr;
    @BindView(R.id.tv_search)
    TextView tv_search;
    /**
     * Mirror of the search field's text. It starts empty, so pressing search before typing fails
     * the length check in onClick.
     */
    private String trade_parent_id="";
    /**
     * Sent unchanged with every recovery request; nothing in this class reassigns it.
     */
    private String trade_type="2";
    private Context mContext;

    @Override
    @SuppressLint("HandlerLeak")
    protected int setLayoutInflateID() {
        return R.layout.activity_order_retrieve;
    }

    @Override
    protected void initView() {
        titleTextview.setText(R.string.str_retrieve_order);
        titleLeftBack.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        // The request and both callbacks use mContext, so it must be set before the search button
        // can fire getOrderRetrieve.
        mContext=this;
    }

    @Override
    protected void setcontent() {

        et_searchstr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps trade_parent_id in step with each keystroke, so onClick and
                // getOrderRetrieve never read the view directly.
                trade_parent_id=et_searchstr.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



    /**
     * 通过订单号找回订单
     */
    public void getOrderRetrieve() {
        OrderRetrieveDto dto = new OrderRetrieveDto(trade_parent_id,trade_type,getUserToken());
        // The reply arrives as a raw string and is parsed here with Gson into
        // BaseResponse<StringDateBean>.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.ORDERRECOVERY, dto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String json = response.body().toString();
                        Gson gson = new Gson();
                        BaseResponse<StringDateBean> jsonRets = gson.fromJson(json, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());
                        // The message is shown only when checkData accepts the parsed reply; what
                        // happens otherwise is left to that method.
                        if (Utils.checkData(mContext,jsonRets)){
                            showToast(jsonRets.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request is logged, and the user sees the generic network-failure string
                // rather than the error details.
                System.out.println("找回订单" +response.message());
                showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_search://查询
                // Only the length is checked, not the content. For example, 17 characters shows
                // the error toast, while 18 or more characters of any kind send the request.
                if (trade_parent_id.length()>=18){
                    getOrderRetrieve();
                }else{
                    showToast("您输入的订单编号有误");
                }
                break;
            default:
                break;
        }
    }
}
