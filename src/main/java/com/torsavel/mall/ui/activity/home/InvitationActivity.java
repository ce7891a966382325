/*
 * Shows the invite-a-friend screen. At start it posts a request for the sharing data, and mHandler
 * hands the reply to updateUI, which fills in the invite code and the banner. The selected banner
 * page sets position and imageUrl, which the poster button and the share popup read. Choosing a
 * share target in the popup leads through getShareType to one of these: a background image
 * download that sends a WeChat request, a save to the gallery, a save followed by the QQ share, or
 * a Qzone share that uses the remote URL directly. friendSharingBean stays null until the first
 * reply is accepted, and the copy actions check for that.
 */
package com.torsavel.mall.ui.activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.tauth.Tencent;
import com.torsavel.mall.R;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.FriendSharingBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PhotoUtil;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.BaseUIListener;
import com.torsavel.mall.widget.popup.MainSharePopupwindow;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分享
 */
public class InvitationActivity extends BaseActivity implements View.OnClickListener {


    //banner轮播
    @BindView(R.id.xbanner)
    XBanner mXBanner;
    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.tv_poster)
    TextView tv_poster;
    @BindView(R.id.tv_link)
    TextView tv_link;
    @BindView(R.id.tv_copy_code)
    TextView tv_copy_code;
    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;

    @BindView(R.id.ll_share_two)
    LinearLayout ll_share_two;
    @BindView(R.id.ll_share_first)
    LinearLayout ll_share_first;

    /**
     * Filled only from an accepted response to getDatas and null before that, so readers that can
     * run earlier must check it first.
     */
    private FriendSharingBean friendSharingBean;
    private Context mContext;

    /**
     * URL of the poster image to share. It is set from the selected banner item or from the
     * generate response, and an empty value makes the poster button ask the server to generate
     * one.
     */
    private String imageUrl = "";
    private String imagePath = "";
    private ClipboardManager cm;
    private ClipData mClipData;
    /**
     * Index of the last selected banner page. It starts at 0 and decides which item's
     * invitation_id getImageDatas sends.
     */
    private int position;

    private BaseUIListener mIUiListener;
    private Tencent mTencent;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                updateUI();
            }
        }
    };

    private void updateUI() {
        tv_invite_code.setText(friendSharingBean.getInvitation_code());
        getXBannerSteing();
    }


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_invitation;
    }

    @Override
    protected void initView() {

        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        title_textview.setText("分享好友");
        title_left_back.setOnClickListener(this);
        tv_copy_code.setOnClickListener(this);
        //获取屏幕分辨率
        int mRealSizeHeight;
        WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = mWindowManager.getDefaultDisplay();
        // The raw display height in pixels decides the padding. Above 1920, the banner gets 100 px
        // top and bottom and the share row gets 180 px at the bottom. At 1920 or less (1920 itself
        // included), only the share row gets 10 px.
        mRealSizeHeight = display.getHeight();

        if (mRealSizeHeight > 1920) {
            mXBanner.setPadding(0, 100, 0, 100);
            ll_share_two.setPadding(0, 0, 0, 180);
        } else if (mRealSizeHeight <= 1920) {
            ll_share_two.setPadding(0, 0, 0, 10);

        }

        // Kept in fields because the QQ share, the Qzone share and onActivityResult all pass the
        // same instance and listener.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        mIUiListener = new BaseUIListener(mContext);
        // Starts the screen's data request; the invite code and the banner stay empty until it
        // answers.
        getDatas();

    }

    private void getXBannerSteing() {
        // Each banner page inflates the item layout and loads the matching list entry's show image
        // through GlideUtils, with a corner value of 16.
        mXBanner.setBannerData(R.layout.layout_invitation_image_items, friendSharingBean.getList());
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = view.findViewById(R.id.iv_images);
                GlideUtils.showRoundCornerImg(mContext, friendSharingBean.getList().get(position).getInvitation_show_img(), imageView, 16);
            }
        });

        // onPageSelected does not fire for the first page, so the first item's URL is taken here.
        // An empty list leaves imageUrl unset.
        if (!friendSharingBean.getList().isEmpty()) {
            imageUrl = friendSharingBean.getList().get(0).getInvitation_img_url();
        }
        mXBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps imageUrl and position in step with the visible page, so the share and
                // generate actions use that page.
                imageUrl = friendSharingBean.getList().get(i).getInvitation_img_url();
                position = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    @Override
    protected void setcontent() {
        tv_link.setOnClickListener(this);
        tv_poster.setOnClickListener(this);
    }

    private void getDatas() {
        //请求参数
        HashMap<String, String> params = new HashMap<>();
        // Posts with an empty parameter map. The reply is parsed as
        // BaseResponse<FriendSharingBean> and passed on only when Utils.checkData accepts it.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.FRIENDSHARE, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // An unsuccessful response or a null body ends silently once the loading dialog is
                // closed.
                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body().toString();
                    LogUtils.printJson("->", body, "分享好友");
                    try {
                        BaseResponse<FriendSharingBean> baseResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<FriendSharingBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {

                            friendSharingBean = baseResponse.getData();

                            // The bean is stored before the message is sent, so updateUI always
                            // finds it set.
                            Message message = new Message();
                            message.what = 0;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        // Any parse or data error lands here and shows the generic network error.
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
     * 生成图片数据
     */
    private void getImageDatas() {

        // Nothing is sent without data or with an empty list, because the request needs the
        // selected item's invitation_id.
        if (friendSharingBean == null || friendSharingBean.getList().isEmpty()) {
            return;
        }
        //请求参数
        HashMap<String, String> params = new HashMap<>();
        // Because position follows the banner, the id matches the page on screen. For example,
        // after swiping to page index 2, the third item's id is sent.
        params.put("invitation_id", friendSharingBean.getList().get(position).getInvitation_id()+"");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.FRIENDSHAREADD, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body().toString();
                    LogUtils.printJson("->", body, "分享好友连接");
                    try {
                        BaseResponse<StringDateBean> baseResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            // On top of checkData, only code 200 replaces imageUrl with the
                            // generated image and opens the share popup straight away.
                            if (baseResponse.getCode() == 200) {
                                imageUrl = baseResponse.getData().getInvitation_img_url();
                                showToast("图片生成成功");
                                getMainShareDialogUI();
                            } else {
                                showToast("获取图片失败");
                            }
                        }
                    } catch (Exception e) {
                        hideLoading();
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
    protected void onResume() {
        super.onResume();
        // Auto-play runs only while the activity is visible: it starts on each resume and stops in
        // onStop.
        mXBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mXBanner.stopAutoPlay();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_poster:

                // With no image URL known yet, one is requested and the popup opens from that
                // reply; otherwise the popup opens directly.
                if (imageUrl.isEmpty()) {
                    getImageDatas();
                } else {
                    getMainShareDialogUI();
                }

                break;
            case R.id.tv_link:
                if (friendSharingBean != null) {
                    isCopy(friendSharingBean.getInvitation_url());
                }
                break;
            case R.id.tv_copy_code:
                if (friendSharingBean != null) {
                    isCopy(friendSharingBean.getInvitation_code());
                }
                break;
        }
    }

    /**
     * 复制
     */
    private void isCopy(String content) {
        // The content is concatenated with "", so a null value is copied as the text "null" rather
        // than passed as null.
        cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        mClipData = ClipData.newPlainText("Label", "" + content);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();

    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changing the window alpha dims the whole activity. The popup sets it to 0.4 while
        // showing and 1 on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 底部分享dialg
     */
    private void getMainShareDialogUI() {
        // Shows the popup at the bottom over ll_share_first, dims the activity, restores full
        // opacity on dismiss and routes the chosen option number to getShareType.
        MainSharePopupwindow mainSharePopupwindow = new MainSharePopupwindow(mContext);
        //pop显示位置
        mainSharePopupwindow.showAtLocation(ll_share_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.4f);

        mainSharePopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });

        //传值
        mainSharePopupwindow.setLisenter(new MainSharePopupwindow.SureOnlickLisenter() {
            @Override
            public void isGiveUp(int type) {
                getShareType(type);
            }
        });
    }

    public enum SHARE_TYPE {
        Type_WXSceneSession, Type_WXSceneTimeline
    }

    public void shareWXSceneSession() {
        share(ShareGoodsActivity.SHARE_TYPE.Type_WXSceneSession);
    }

    public void shareWXSceneTimeline() {
        share(ShareGoodsActivity.SHARE_TYPE.Type_WXSceneTimeline);
    }

    private void getShareType(int type) {
        // Option numbers come from the popup. Options 1 and 2 need the WeChat app and share to
        // chat or timeline, 3 saves the image and then shares it to QQ, 4 shares to Qzone by URL,
        // and 5 only saves to the gallery.
        switch (type) {
            case 1:
                if (TorsavelApp.api.isWXAppInstalled()) {
                    shareWXSceneSession();
                } else {
                    showToast("请先安装微信");
                }
                break;
            case 2:
                if (TorsavelApp.api.isWXAppInstalled()) {
                    shareWXSceneTimeline();
                } else {
                    showToast("请先安装微信");
                }
                break;
            case 3:
                //获取QQ分享的图片路径
                showLoading(getResources().getString(R.string.hint_dialog_loading));
                // QQ shares the local file written by the background save, so the share starts
                // only after the download and save have finished.
                initNetWorkImage(imageUrl, this, () -> {
                    System.out.println("图片dd" + PhotoUtil.getImageUrl());
                    shareImgToQQ();
                });
                break;
            case 4:
                shareImgToQzone();
                break;
            case 5:
                initNetWorkImage(imageUrl, this);
                break;
        }
    }

    /**
     * Save-only path: the task starts without a follow-up Runnable, so it leaves the loading
     * dialog alone, and the toast is shown right after the task starts.
     */
    public void initNetWorkImage(String path, final Activity context) {
        initNetWorkImage(path, context, null);
        showToast("图片已保存");
    }

    /**
     * Downloads and saves the picture. With afterSave, the loading dialog closes once the save is
     * done and afterSave runs, or a failed download shows the network error.
     */
    private void initNetWorkImage(String path, final Activity context, final Runnable afterSave) {
        // Glide's submit().get() blocks until the image arrives, so the download and save run in
        // the AsyncTask's background thread. A load failure is printed and leaves bmp null, which
        // skips the save.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bmp = null;
                try {
                    bmp = Glide.with(context).asBitmap().load(path).submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bmp != null) {
                    PhotoUtil.saveToSystemGallery(mContext, bmp);
                }
                return bmp;
            }

            @Override
            protected void onPostExecute(Bitmap bmp) {
                // Without afterSave, this returns before touching the loading dialog, which fits
                // the save-only path that never showed one.
                if (afterSave == null) {
                    return;
                }
                hideLoading();
                if (bmp == null) {
                    showToast(getResources().getString(R.string.net_error));
                    return;
                }
                afterSave.run();
            }
        }.execute();
    }

    /**
     * Downloads the current imageUrl in the background and builds a WeChat image message from it.
     * A failed download returns null and sends nothing.
     */
    private void share(final ShareGoodsActivity.SHARE_TYPE type) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bmp = null;
                try {
                    bmp = Glide.with(mContext).asBitmap().load(imageUrl).submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bmp == null) {
                    return null;
                }

                WXImageObject wxImageObject = new WXImageObject(bmp);
                WXMediaMessage wxMediaMessage = new WXMediaMessage();
                wxMediaMessage.mediaObject = wxImageObject;
                // The thumbnail is a 100x100 scaled copy of the image, turned into bytes by
                // PhotoUtil.bitmapBytes.
                wxMediaMessage.thumbData = PhotoUtil.bitmapBytes(Bitmap.createScaledBitmap(bmp, 100, 100, true), true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction tag is "img" followed by the current time in milliseconds, so
                // each request gets a time-stamped tag.
                req.transaction = buildTransaction("img");
                req.message = wxMediaMessage;

                // Each enum value maps to its matching SendMessageToWX scene, chat or timeline.
                switch (type) {
                    case Type_WXSceneSession:
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        break;
                    case Type_WXSceneTimeline:
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        break;
                    default:
                        break;

                }
                // The request is sent from the background thread as soon as it is built. The
                // returned bitmap goes to AsyncTask's default onPostExecute, which this task does
                // not override.
                TorsavelApp.api.sendReq(req);
                return bmp;
            }
        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the Tencent SDK with mIUiListener. The listed request and
        // result codes are also passed through handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        // QQ / Qzone share results
        if (requestCode == 10100 &&
                (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(data, mIUiListener);
        }

    }

    /**
     * 分享图片(好友)
     */
    private void shareImgToQQ() {
        // Shares a local file whose path comes from PhotoUtil.getImageUrl, so this must run after
        // the save in option 3 has finished.
        final Bundle params = new Bundle();
        params.putInt("req_type", 5);//分享的类型

        params.putString("imageLocalUrl", PhotoUtil.getImageUrl());//分享图片的URL或者本地路径
        params.putString("appName", "悠米啦");
        mTencent.shareToQQ((Activity) mContext, params, mIUiListener);
    }

    /**
     * 分享图片(空间)
     */
    private void shareImgToQzone() {
        // Unlike the QQ share, Qzone receives the remote imageUrl in a list plus the invitation
        // URL as its link target, so nothing is downloaded here.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "悠米啦");
        params.putString("summary", "用了悠米啦更有米啦");
        params.putString("targetUrl", friendSharingBean.getInvitation_url());
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(imageUrl);
        params.putStringArrayList("imageUrl", imgs);
        mTencent.shareToQzone((Activity) mContext, params, mIUiListener);
    }

    /**
     * Returns type followed by the current time in milliseconds; for example, "img" at time 12345
     * gives "img12345". A null type gives just the digits.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
