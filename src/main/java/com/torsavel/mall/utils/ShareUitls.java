/*
 * Shares a web page link to WeChat friends or timeline, or to QQ or Qzone. Both WeChat entry
 * points go through share, which loads a thumbnail with Glide on an AsyncTask worker thread,
 * builds the page message and sends it through TorsavelApp.api from that same thread. The QQ and
 * Qzone methods build a Bundle and pass it to a Tencent instance created on each call, with a
 * BaseUIListener receiving the result; both store the instance and the listener in static fields
 * that each share replaces.
 */
package com.torsavel.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;

import com.ali.auth.third.core.context.KernelContext;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.Tencent;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.widget.BaseUIListener;

import java.util.ArrayList;

/**
 * Sharing to WeChat through TorsavelApp.api, and to QQ and Qzone through the Tencent SDK.
 */
public class ShareUitls {
    /**
     * Recreated by every QQ or Qzone share; only the latest instance is kept.
     */
    private static Tencent mTencent;// qq分享


    //分享到微信好友
    public static void shareWXSceneSession(Context mContext,String imageUrl,String webpageUrl,String title,String description){
        share(SHARE_TYPE.Type_WXSceneSession, mContext, imageUrl,webpageUrl,title,description);
    }

    //分享到微信朋友圈
    public static void shareWXSceneTimeline(Context mContext,String imageUrl,String webpageUrl,String title,String description){
        share(SHARE_TYPE.Type_WXSceneTimeline, mContext, imageUrl,webpageUrl,title,description);
    }

    //分享到微信
    private static void share(final  SHARE_TYPE type, final Context mContext, final String imageUrl, final String webpageUrl, final String title, final String description){
        // The image download blocks, so it runs in doInBackground, off the caller's thread,
        // together with building and sending the request.
        new AsyncTask<Void, Void, Bitmap>(){
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap mBitmap = null;
                try {
                    // submit().get() waits until Glide has loaded the image; on any failure
                    // mBitmap stays null and the share still goes out, only without a thumbnail.
                    mBitmap = Glide.with(mContext)
                            .asBitmap()
                            .load(imageUrl)
                            .submit()
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 初始化一个WXWebpageObject，填写url
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = webpageUrl;
                // 用WXWebpageObject对象初始化一个WXMediaMessage对象
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = description;
                if (mBitmap != null) {
                    // The image is first scaled to 100x100, so the square crop in bitmapBytes
                    // keeps all of it; passing true recycles the bitmap handed to bitmapBytes once
                    // it has been drawn.
                    msg.thumbData = PhotoUtil.bitmapBytes(Bitmap.createScaledBitmap(mBitmap, 100, 100, true),true);
                }

                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // Maps the enum value to the matching WeChat scene constant.
                switch (type) {
                    case Type_WXSceneSession://好友
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        break;
                    case Type_WXSceneTimeline://朋友圈
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        break;
                }
                // 调用api接口发送数据到微信
                TorsavelApp.api.sendReq(req);
                return mBitmap;
            }
        }.execute();


    }

    /**
     * Selects the WeChat scene used in share.
     */
    public static enum SHARE_TYPE {
        Type_WXSceneSession, Type_WXSceneTimeline
    }

    //qq分享参数
    private static BaseUIListener mIUiListener;

    public static void shareImgToQQ(Context context, final String imgurl, String webpageUrl, String shareTitle, String shareDescription){
        // The instance is built from the application context, but the share uses the passed
        // context, which must be an Activity or the cast below throws ClassCastException.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", KernelContext.getApplicationContext());
        mIUiListener = new BaseUIListener(context);
        //分享图文
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        // 标题
        params.putString("title", shareTitle);
        // 摘要
        params.putString("summary", shareDescription);
        // 内容地址
        params.putString("targetUrl", webpageUrl);
        // 网络图片地址　
        params.putString("imageUrl", imgurl);
        // 应用名称
        params.putString("appName", "悠米啦");
        // BaseUIListener receives the outcome of the QQ share.
        mTencent.shareToQQ((Activity) context, params,mIUiListener);
    }

    public static void shareImgToQzone(Context context, final String imgurl, String webpageUrl, String shareTitle, String shareDescription){
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", KernelContext.getApplicationContext());
        mIUiListener = new BaseUIListener(context);
        //分享到QQ空间
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        // 标题
        params.putString("title", shareTitle);
        // 摘要
        params.putString("summary", shareDescription);
        // 内容地址
        params.putString("targetUrl", webpageUrl);
        // 网络图片地址　
        ArrayList<String> imgList = new ArrayList<>();
        imgList.add(imgurl);
        // Qzone takes the image as a list of URLs, here holding only imgurl, under the same
        // imageUrl key that the QQ share fills with a single string.
        params.putStringArrayList("imageUrl",imgList);
        mTencent.shareToQzone((Activity)context, params, mIUiListener);
    }



}
