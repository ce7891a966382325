/*
 * Shows one product passed in through the intent as a serialized TimeRobberyBean, fetches its
 * share text and share password from a server endpoint picked by the "type" extra, and lets the
 * user copy them or share the product to WeChat. initView sets mContext and registers the WeChat
 * API, and setcontent fills the product views and calls getData. The share response is parsed on
 * success, and message 0 on mHandler then pushes it into the views through updateForMe. The
 * friends icon saves every product picture and then opens WeChat with the share text on the
 * clipboard. The moments icon sends the first picture through the WeChat SDK and copies the share
 * text.
 */
package com.torsavel.mall.ui.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torsavel.mall.R;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.requestbean.GoodsShareDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PhotoUtil;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.utils.permission.PermissionListener;

import java.lang.reflect.Type;
import java.util.List;

import mtopsdk.common.util.StringUtils;

public class ShareGoodsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_goods_tilite)
    TextView tv_goods_tilite;
    @BindView(R.id.tv_goods_num)
    TextView tv_goods_num;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;
    @BindView(R.id.tv_couponmoney)
    TextView tv_couponmoney;
    @BindView(R.id.tv_tkmoney)
    TextView tv_tkmoney;
    @BindView(R.id.tv_manage)
    TextView tv_manage;
    @BindView(R.id.tv_copy_password)
    TextView tv_copy_password;
    @BindView(R.id.tv_copy_text)
    TextView tv_copy_text;
    @BindView(R.id.tv_vip_zhe)
    TextView tv_vip_zhe;
    @BindView(R.id.iv_weixin)
    ImageView iv_weixin;
    @BindView(R.id.iv_wxpyq)
    ImageView iv_wxpyq;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;


    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;

    private Context mContext;
    /**
     * Stays null until the share request succeeds, so a copy before that puts no text on the
     * clipboard.
     */
    private String share_info;//合成的内容
    private JXuanCallbackBean.TimeRobberyBean timeRobberyBean = null;
    /**
     * An empty value means there is no password, and updateForMe hides the copy-password button.
     */
    private String share_password = "";
    /**
     * Replaced in setcontent by the intent's "type" extra, and used only by getData to choose the
     * share endpoint.
     */
    private String type = "B";

    /**
     * Built on the thread that creates the activity, so updateForMe runs there when getData posts
     * message 0.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                updateForMe(share_info);
            }
        }
    };

    /**
     * 更新share_info
     *
     * @param str
     */
    private void updateForMe(String str) {
        // Shows the share text, and shows the password button only when a non-empty password came
        // back.
        tv_manage.setText(str);
        if (!StringUtils.isEmpty(share_password)) {
            tv_copy_password.setVisibility(View.VISIBLE);
        } else {
            tv_copy_password.setVisibility(View.GONE);
        }
    }

    @Override
    protected int setLayoutInflateID() {
        // BaseActivity inflates this layout for the screen.
        return R.layout.activity_share_goods;
    }

    @Override
    protected void initView() {
        setAmbush(false);
        // setcontent later replaces this title with R.string.product_sharing.
        titleTextview.setText(R.string.str_retrieve_order);
        titleLeftBack.setOnClickListener(this);
        tv_copy_text.setOnClickListener(this);
        iv_weixin.setOnClickListener(this);
        iv_wxpyq.setOnClickListener(this);
        tv_copy_password.setOnClickListener(this);

        // 设置状态栏背景色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        // getItemTitle, the clipboard helpers and the network call all read mContext, so it must
        // be set before setcontent runs.
        mContext = this;
        // Replaces the shared TorsavelApp.api each time this screen is created; share() sends
        // through that field, so it has to be registered before any share runs.
        registerToWX();
    }

    /**
     * 注册微信
     */
    private void registerToWX() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        TorsavelApp.api = WXAPIFactory.createWXAPI(mContext, TorsavelApp.WEIXIN_APP_ID, true);
        // 将应用的appId注册到微信
        TorsavelApp.api.registerApp(TorsavelApp.WEIXIN_APP_ID);
    }

    @Override
    protected void setcontent() {
        titleTextview.setText(getResources().getString(R.string.product_sharing));
        type = getIntent().getStringExtra("type");
        // The bean is required, because its getters are called directly below.
        timeRobberyBean = (JXuanCallbackBean.TimeRobberyBean) getIntent().getSerializableExtra("timeRobberyBean");
        tv_goods_tilite.setText(timeRobberyBean.getItemtitle());
        // Replaces the plain title set just above with the same title prefixed by a shop icon.
        getItemTitle(tv_goods_tilite, timeRobberyBean);

        // For shop type "V" this sales line is replaced by the rating line further down.
        tv_goods_num.setText(timeRobberyBean.getItemsale() + "人已买");
        tv_goods_price.setText("¥" + timeRobberyBean.getItemendprice());

        tv_original_price.setText(timeRobberyBean.getItemprice());
        tv_couponmoney.setText(timeRobberyBean.getCouponmoney());
        tv_tkmoney.setText(timeRobberyBean.getTkmoney());
        // The strike-through flag is ORed into the existing paint flags, so flags already set are
        // kept.
        tv_original_price.getPaint().setFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        // The coupon row shows only for a positive amount, for example "5" shows it and "0" hides
        // it. Couponmoney must parse as a number.
        ll_isgosn.setVisibility(Double.valueOf(timeRobberyBean.getCouponmoney()) > 0 ? View.VISIBLE : View.GONE);

        // Shop type "V" swaps the sales count for a rating percentage and shows the discount
        // badge.
        if ("V".equals(timeRobberyBean.getShoptype())) {
            tv_goods_num.setText("好评率" + timeRobberyBean.getGood_comments_share() + "%");
            tv_vip_zhe.setVisibility(View.VISIBLE);
            tv_vip_zhe.setText(timeRobberyBean.getDiscount() + "折");
        }
        getData();
    }

    //设置图标
    private void getItemTitle(TextView tv_goods_tilite, JXuanCallbackBean.TimeRobberyBean bean) {
        // "图" is a one-character placeholder that the image span covers, and the space keeps the
        // icon apart from the title.
        SpannableString spannableString = new SpannableString("图 " + bean.getItemtitle());
        //创建一个 ImageSpan 对象
        Drawable drawable = mContext.getResources().getDrawable(getIcon(bean.getShoptype()));
        // The icon is 12dp wide and starts one pixel down, so it is drawn one pixel shorter than
        // 12dp.
        drawable.setBounds(0, 1, DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12));
        ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        //用 ImageSpan 对象替换你指定的字符串
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_goods_tilite.setText(spannableString);
    }

    //获取分享图标
    private int getIcon(String type) {
        // Maps the shop-type code to its mipmap icon.
        switch (type) {
            case "B":
                return R.mipmap.tianmao;
            case "C":
                return R.mipmap.taobao;
            case "J":
                return R.mipmap.jingdong;
            case "P":
                return R.mipmap.pinduoduo;
            case "V":
                return R.mipmap.weipinhui;

        }
        // Any code not listed gets the same icon as "C".
        return R.mipmap.taobao;
    }

    private void getData() {
        // "B", "C" and any unlisted type keep this default endpoint. "J", "V" and "P" each get
        // their own.
        String url = UrlControl.GOODSSHARE;
        // The request sends the item id, title, both prices and the user token.
        GoodsShareDto dto = new GoodsShareDto(timeRobberyBean.getItemid(), timeRobberyBean.getItemtitle(), timeRobberyBean.getItemprice(), timeRobberyBean.getItemendprice(), getUserToken());
        switch (type) {
            case "B":
                url = UrlControl.GOODSSHARE;
                break;
            case "C":
                url = UrlControl.GOODSSHARE;
                break;
            case "J":
                url = UrlControl.JDGOODSSHARE;
                break;
            case "V":
                url = UrlControl.WPHGOODSSHARE;
                break;
            case "P":
                url = UrlControl.PINSHARE;
                break;

        }
        HttpUtils.getINSTANCE().commonPostRequest(mContext, url, dto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && null != response.body()) {
                    String body = response.body().toString();
                    LogUtils.printLog("今日精选", body);
                    try {
                        Gson gson = new Gson();
                        // This local type hides the activity's type field inside the callback.
                        Type type = new TypeToken<BaseResponse<GoodsShareDto>>() {
                        }.getType();
                        BaseResponse result = gson.fromJson(body, type);
                        // The share fields are stored only when Utils.checkData accepts the parsed
                        // response.
                        if (Utils.checkData(mContext, result)) {
                            share_info = ((GoodsShareDto) result.getData()).getShare_info();
                            share_password = ((GoodsShareDto) result.getData()).getShare_password();
                            // what = 0 is the only value mHandler acts on.
                            Message msg = new Message();
                            msg.what = 0;
                            mHandler.sendMessage(msg);
                        }

                    } catch (Exception e) {

                        // A body that fails to parse is reported with the same network-error toast
                        // as a failed request.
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

    /**
     * 复制粘贴
     */
    private void WXcode(String str) {
        // Puts str on the system clipboard as plain text with no label. Both copy buttons and both
        // WeChat paths go through here.
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, str);
        cmb.setPrimaryClip(clip);
    }

    /**
     * 分享朋友
     */
    public void shareWXSceneSession() {
        share(SHARE_TYPE.Type_WXSceneSession);
    }

    /**
     * 分享朋友圈
     */
    public void shareWXSceneTimeline() {
        share(SHARE_TYPE.Type_WXSceneTimeline);
    }

    /**
     * Chooses which WeChat scene share() sends to.
     */
    public enum SHARE_TYPE {
        Type_WXSceneSession,//分享朋友
        Type_WXSceneTimeline,//分享朋友圈
    }

    /**
     * Runs on an AsyncTask because Glide's submit().get() blocks until the image has loaded.
     */
    private void share(final SHARE_TYPE type) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap thumb = null;
                try {

                    // Only the first picture is shared, and any load error leaves thumb null.
                    thumb = Glide.with(mContext).asBitmap().load(timeRobberyBean.getItempic_arr().get(0)).submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (thumb == null) {
                    // If the picture fails to load, nothing is sent to WeChat.
                    return null;
                }
                WXImageObject localWXImageObject = new WXImageObject(thumb);
                WXMediaMessage localWXMediaMessage = new WXMediaMessage();
                localWXMediaMessage.mediaObject = localWXImageObject;
                // The thumbnail is always scaled to 90x160, whatever the picture's aspect ratio.
                Bitmap localBitmap = Bitmap.createScaledBitmap(thumb, 90, 160, true);
                localWXMediaMessage.setThumbImage(localBitmap);
                SendMessageToWX.Req localReq = new SendMessageToWX.Req();
                localReq.message = localWXMediaMessage;
                switch (type) {
                    case Type_WXSceneSession:
                        localReq.scene = SendMessageToWX.Req.WXSceneSession;
                        break;
                    case Type_WXSceneTimeline:
                        localReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                        break;
                }
                // Sends through the api instance that registerToWX set in initView.
                TorsavelApp.api.sendReq(localReq);
                return thumb;
            }
        }.execute();
    }

    /**
     * 微信
     */
    private void goWXChat() {
        // Copies the share text first, so it is already on the clipboard when WeChat opens.
        try {
            WXcode(share_info);
            PackageManager packageManager = mContext.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
            Intent intent2 = new Intent(Intent.ACTION_MAIN);
            intent2.addCategory(Intent.CATEGORY_LAUNCHER);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only the launcher component is taken from the package's launch intent. It is started
            // as a new-task MAIN/LAUNCHER intent.
            ComponentName cn = intent.getComponent();
            intent2.setComponent(cn);
            mContext.startActivity(intent2);
        } catch (ActivityNotFoundException | NullPointerException e) {
            // Without WeChat there is no launch intent (null), or none that resolves.
            Toast.makeText(mContext, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves the pictures one by one on a worker thread. With a non-empty list, the last iteration
     * hides the loader and opens WeChat on the UI thread.
     */
    public void initNetWorkImage(final List<String> imgUrl) {
        showLoading("正在下载图片....");
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < imgUrl.size(); i++) {
                    PhotoUtil.saveImageToSdCard(mContext, imgUrl.get(i));
                    if (i == imgUrl.size() - 1) {
                        hideLoading();
                        runOnUiThread(ShareGoodsActivity.this::goWXChat);
                    }
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back://返回
                ShareGoodsActivity.this.finish();
                break;
            case R.id.tv_copy_text://复制内容
                WXcode(share_info);
                showToast(getResources().getString(R.string.replication_success));
                break;
            case R.id.tv_copy_password://复制密码
                // If there is no password, the tap just hides the button.
                if (!StringUtils.isEmpty(share_password)) {
                    WXcode(share_password);
                    showToast(getResources().getString(R.string.replication_success));
                } else {
                    tv_copy_password.setVisibility(View.GONE);
                }

                break;
            case R.id.iv_weixin:
                // Sharing to friends needs at least one picture and goes through the
                // storage-permission check.
                if (null != timeRobberyBean.getItempic_arr() && timeRobberyBean.getItempic_arr().size() > 0) {
                    autoPermission();
                } else {
                    showToast("暂无可分享图片");
                }

                break;
            case R.id.iv_wxpyq:
                if (null != timeRobberyBean.getItempic_arr() && timeRobberyBean.getItempic_arr().size() > 0) {
                    // Sharing to moments sends the first picture straight through the SDK with no
                    // permission check.
                    shareWXSceneTimeline();
                } else {
                    showToast("暂无可分享图片");
                }
                // The share text is copied even when there is no picture to share.
                WXcode(share_info);
                break;
        }
    }


    /**
     * 请求权限
     */
    private void autoPermission() {
        // Saving pictures needs both storage permissions.
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With both permissions already held, the picture download starts at once.
        if (isAllPermission(permissions)) {
            LogUtils.printJson("->", new Gson().toJson(timeRobberyBean), "测试");
            initNetWorkImage(timeRobberyBean.getItempic_arr());
            return;
        }
        // onGranted takes no action, so the download starts on a later tap that finds the
        // permissions held.
        requestRunPermisssion(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                // Shows one toast for each permission that was denied.
                for (String permission : deniedPermission) {
                    ToastShowUtils.showShortToast("被拒绝的权限：" + permission);
                }
            }
        });
    }


    /**
     * @param requestCode
     * @param permissions
     * @param grantResults 回调方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super answers requestRunPermisssion (request code 10001).
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is handled here, and only the first permission's result is checked.
        if (requestCode == 1) {

            //判断用户是否给了权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                //给了权限

            } else {

                // Warns only when request code 1 comes back without the first permission granted.
                Toast.makeText(mContext, "权限被禁止！", Toast.LENGTH_LONG).show();
            }

        }


    }
}
