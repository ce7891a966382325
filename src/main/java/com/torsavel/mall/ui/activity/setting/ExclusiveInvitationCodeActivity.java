/*
 * Lets the user pick a custom seven-character invitation code and shows their follower count. On
 * open it posts new_invitation_code, which is still empty, to the invitation-code endpoint and
 * displays the returned invitation_num. A count of three or more shows ll_isshow2, and a lower
 * count shows ll_isshow1. Typed text is upper-cased and copied into new_invitation_code, and the
 * dice button fills in a random code. Confirm checks the length and the mix of digits and letters,
 * then asks for confirmation before sending the same request with the chosen code.
 */
package com.torsavel.mall.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.widget.dialog.IsInvitationCodeDialog;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * 我的专属邀请码
 */
public class ExclusiveInvitationCodeActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.et_invite_code)
    EditText et_invite_code;

    @BindView(R.id.tv_dice)
    TextView tv_dice;
    @BindView(R.id.tv_invitation_num)
    TextView tv_invitation_num;
    @BindView(R.id.ll_isshow2)
    LinearLayout ll_isshow2;
    @BindView(R.id.ll_isshow1)
    LinearLayout ll_isshow1;
    @BindView(R.id.tv_issure)
    TextView tv_issure;
    @BindView(R.id.iv_gouzi)
    ImageView iv_gouzi;
    @BindView(R.id.rl_show_gouzi)
    RelativeLayout rl_show_gouzi;


    private Context mContext;
    /**
     * Copy of the edit text kept by the watcher; it starts empty, so the first request sends an
     * empty code.
     */
    private String new_invitation_code="";
    /**
     * Kept as the server's string and only parsed to an int when the handler picks the layout.
     */
    private String invitation_num="";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tv_invitation_num.setText("当前粉丝人数"+invitation_num+"人");
                    // For example, "5" shows ll_isshow2 and hides ll_isshow1, while "2" does the
                    // reverse.
                    if (Integer.parseInt(invitation_num)>=3){
                        ll_isshow1.setVisibility(View.GONE);
                        ll_isshow2.setVisibility(View.VISIBLE);
                    }else {
                        ll_isshow1.setVisibility(View.VISIBLE);
                        ll_isshow2.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_exclusive_invitation_code;
    }

    @Override
    protected void initView() {
        mContext=this;
        // Runs before setcontent attaches the watcher, so this first call always sends the empty
        // initial code.
        getCodeData();
    }

    @Override
    protected void setcontent() {
        title_textview.setText("我的专属邀请码");
        title_left_back.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_dice.setOnClickListener(this);

        et_invite_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is removed first because the setText below would otherwise call
                // afterTextChanged again, without end.
                et_invite_code.removeTextChangedListener(this);
                et_invite_code.setText(s.toString().toUpperCase());
                // Read back after upper-casing, so typing "ab12cd3" leaves new_invitation_code as
                // "AB12CD3".
                new_invitation_code=et_invite_code.getText().toString();
                // Moves the cursor to the end, since replacing the text would otherwise leave it
                // elsewhere.
                et_invite_code.setSelection(s.toString().length());
                et_invite_code.addTextChangedListener(this);
            }
        });
    }


    //获取数据请求
    private void getCodeData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("new_invitation_code", new_invitation_code);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.EXCLUSCODE, param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    if (response.body() != null) {
                        String json = response.body().toString();
                        LogUtils.printJson("->", json, "修改邀请码");
                        try {
                            Type type = new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType();
                            final BaseResponse<StringDateBean> mData = new Gson().fromJson(json, type);
                            // Checks code 200 directly instead of using Utils.checkData; any other
                            // code is dropped without a toast.
                            if (mData.getCode()==200){
                                showToast(mData.getMsg());
                                // A missing data object throws here and ends in the catch, which
                                // shows net_error.
                                invitation_num=mData.getData().getInvitation_num();

                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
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
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_confirm:
                 System.out.println(new_invitation_code.length());
                // The length check comes first, so an empty or six-character code never reaches
                // the pattern checks.
                if (new_invitation_code.length()!=7){
                    showToast("请输入七位字母数字混合");
                }else if (isNumeric(new_invitation_code) || isStr(new_invitation_code)){
                    showToast("不允许纯数字或纯字母");
                }else {
                    getIsInvitationCodeDialogUI();
                }
                break;
            case R.id.tv_dice:
                // setText fires the watcher, which copies the generated code into
                // new_invitation_code; an all-digit or all-letter draw is still rejected on
                // confirm.
                et_invite_code.setText(getRandomString(7));
                break;

        }
    }

    // 判断全是数字
    public boolean isNumeric(String str){
        // The * also matches an empty string, but the length check in onClick rules that case out
        // earlier.
        Pattern pattern = Pattern.compile("[0-9]*");
        System.out.println(pattern.matcher(str).matches());
        return pattern.matcher(str).matches();
    }

    //判断全是大写字母
    public boolean isStr(String str){
        // Only upper-case letters are tested, which is enough because the watcher upper-cases all
        // input.
        Pattern pattern = Pattern.compile("^[A-Z]+$");
        System.out.println(pattern.matcher(str).matches());
        return pattern.matcher(str).matches();
    }

    //生成随机字符串
    public  String getRandomString(int length){
        // Ten digits and 26 letters, repeated three times, so each of the 36 symbols has the same
        // chance on every draw.
        String str = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        Random random=new Random();
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<length;i++){
            int number=random.nextInt(str.length());
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    /**
     * Shows the rl_show_gouzi overlay with the gouzi animation loaded through Glide, then hides it
     * again.
     */
    private void getTipsUI(){
        rl_show_gouzi.setVisibility(View.VISIBLE);
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(R.drawable.gouzi).apply(requestOptions).into(iv_gouzi);

        // The Runnable is posted to a Handler on the calling thread and hides the overlay 3000 ms
        // later.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                rl_show_gouzi.setVisibility(View.GONE);
            }

        }, 3000);
    }

    /**
     * 弹出邀请码是否使用的弹框
     */
    private void getIsInvitationCodeDialogUI(){
        // The dialog text includes the chosen code so the user sees exactly what will be
        // submitted.
        final IsInvitationCodeDialog dialog = new IsInvitationCodeDialog(mContext,"您确定要使用"+new_invitation_code+"位您的专属邀请码吗？");
        dialog.setLisenter(new IsInvitationCodeDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                // Reuses the initial request, which now sends the chosen code; on success the
                // follower count and layout refresh through the handler.
                getCodeData();
            }
        });
        dialog.show();
    }








}
