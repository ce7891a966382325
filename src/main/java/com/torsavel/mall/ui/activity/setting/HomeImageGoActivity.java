/*
 * Displays an image from a URL passed in the intent, titled with the ad_name extra, and lets the
 * user share that image as a WXMediaMessage. The url read in initView is used both for the
 * on-screen load and for sharing. Sharing loads the image again as a Bitmap on a background
 * thread. When that load succeeds, it sends an image message with a thumbnail to a chat session.
 */
package com.torsavel.mall.ui.activity.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.torsavel.mall.R;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.utils.GlideUtils;

public class HomeImageGoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_back)
    Button btn_back;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.iv_html)
    ImageView iv_html;
    @BindView(R.id.title_right)
    TextView title_right;
    private Context mContext;
    /**
     * Both values come from intent extras; url stays null if its extra is absent.
     */
    private String ad_name,url;

    @Override
    protected void initView() {
        mContext=this;
        ad_name = getIntent().getStringExtra("ad_name");
        url = getIntent().getStringExtra("url");
        titleTextview.setText(ad_name);
        btn_back.setOnClickListener(this);
        title_right.setOnClickListener(this);
    }

    @Override
    protected void setcontent() {
        // GlideUtils loads url into the image view; the share path loads it again separately.
        GlideUtils.showImg(this, url, iv_html);
    }
    /**
     * The blocking Glide submit().get() call is the reason this work runs in doInBackground. If
     * the load throws, the stack trace is printed, bitmap stays null and nothing is sent.
     * Otherwise the full bitmap becomes the message image, a scaled copy becomes the thumbnail,
     * and the request goes to the session scene through TorsavelApp.api.
     */
    private void share() {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(mContext)
                            .asBitmap()
                            .load(url)
                            .submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    return null;
                }
                WXImageObject obj = new WXImageObject(bitmap);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = obj;
                // The thumbnail is always 90x160 whatever the source ratio, so images that aren't
                // 9:16 are stretched.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 90, 160, true);
                msg.setThumbImage(thumbBmp);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                req.scene =SendMessageToWX.Req.WXSceneSession;
                TorsavelApp.api.sendReq(req);
                return bitmap;
            }
        }.execute();
    }
    /**
     * Appends System.currentTimeMillis() to the type, so shares made in different milliseconds get
     * different tags, such as "img" followed by the millisecond count; a null type gives the bare
     * number.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_home_image_go;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.title_right:
                //分享
                share();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
