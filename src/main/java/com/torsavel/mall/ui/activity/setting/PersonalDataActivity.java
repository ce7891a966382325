/*
 * Shows the profile screen and lets the user change the avatar. Each time the screen resumes, it
 * fills the nickname and sex rows from the login data stored in preferences. On setup it loads the
 * stored avatar URL into the round head image. Tapping the head opens a one-image picker with a
 * square crop, and the result comes back in onActivityResult, which previews the picture at once
 * and passes the file to getOSS. getOSS uploads the file under a random key through OssService,
 * and at full progress upImageOOS posts the remote URL to the server. The nickname and sex rows
 * open their own edit screens, and onResume rereads the stored data on return.
 */
package com.torsavel.mall.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.GlideCircleTransform;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.OssService;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 个人资料
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.ll_head_photo)
    LinearLayout ll_head_photo;//头像
    @BindView(R.id.ll_nickname)
    LinearLayout ll_nickname;//昵称
    @BindView(R.id.ll_sex)
    LinearLayout ll_sex;//性别
    @BindView(R.id.niv_head)
    CircleImageView nivHead;
    @BindView(R.id.tv_sex)
    TextView tv_sex;//性别
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;//用户昵称
    /**
     * Null until initView runs, yet setcontent hands it to Glide and the upload methods hand it to
     * HttpUtils and OssService, so they depend on initView having run first.
     */
    private Context mContext;
    /**
     * Holds the picker's latest result and is passed back into toSelPic as the preselected media,
     * so reopening the gallery shows the previous pick; onActivityResult replaces it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//图片选择

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initView() {
        mContext = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading here instead of once at setup means a nickname or sex changed on the edit
        // screens shows up as soon as this activity returns to the front.
        LoginBean loginBean = PreferencesUtils.getLoginData(this,"LoginParamDto");
        tv_nickname.setText(loginBean.getVipInfoBean().getNick_name());
        tv_sex.setText(getSex(loginBean.getVipInfoBean().getSex()));
    }

    @Override
    protected void setcontent() {
        titleTextview.setText("个人资料");
        titleLeftBack.setOnClickListener(this);
        nivHead.setOnClickListener(this);
        ll_nickname.setOnClickListener(this);
        ll_sex.setOnClickListener(this);

        // The avatar loads only when getLoginBean() returns data. Placeholder, fallback and error
        // all use the launcher icon, so a null URL or a failed load still leaves an image in the
        // view.
        if (getLoginBean() != null){
            RequestOptions options = new RequestOptions().
                    placeholder(R.mipmap.ic_launcher).
                    fallback(R.mipmap.ic_launcher).
                    error(R.mipmap.ic_launcher);
            Glide.with(mContext).load(getLoginBean().getVipInfoBean().getHeader_img_url()).apply(options).into(nivHead);
        }

    }

    /**
     * 上传图片阿里云返回之后的地址 实现上传图片功能
     */
    private void upImageOOS(String url) {
        // Sends the uploaded file's remote address under the key header_img_url to
        // UrlControl.UPIMAGE. A successful body is parsed as BaseResponse<StringDateBean>, and
        // only if Utils.checkData accepts it is the server's message shown.
        HashMap map = new HashMap<>();
        map.put("header_img_url", url);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.UPIMAGE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only a successful response with a body is parsed. hideLoading here closes the
                // uploading dialog that getOSS opened.
                if (response.isSuccessful() && response.body() != null) {
                    String res = response.body().toString();
                    LogUtils.printLog("上传图片", res);
                    hideLoading();

                    // Any exception while parsing or handling the JSON is reported with the
                    // generic network-error toast instead of escaping the callback.
                    try {
                        Gson gson = new Gson();
                        BaseResponse baseResponse = gson.fromJson(res, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            showToast(baseResponse.getMsg());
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
                // A failed request also closes the dialog and shows the generic network-error
                // toast.
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 上传图片到阿里云OSS，上传完成后提交头像地址
     *
     * @param filename        图片唯一标识
     * @param compressAddress 图片路径
     */
    private void getOSS(final String filename, String compressAddress) {
        // Opens the uploading dialog first. Then the OSS client is built and initialised before
        // beginupload, because the upload needs an initialised client.
        showLoading(getResources().getString(R.string.uploading));
        final List<String> results = new ArrayList<>();
        final OssService ossService = new OssService(mContext, "YOUR_OSS_ACCESS_KEY_ID",
                "YOUR_OSS_ACCESS_KEY_SECRET", "oss-cn-shenzhen.aliyuncs.com",
                "yoomila");
        ossService.initOSSClient();
        //开启上传
        ossService.beginupload(mContext, filename, compressAddress);
        //进度显示
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                System.out.println("上传进度：" + progress);
                // The upload is counted as done only when the reported progress is at least 100;
                // for example, 99.5 does nothing and 100.0 triggers it. getUrl is given the same
                // filename key that beginupload used, so it names the uploaded object, and
                // upImageOOS then records that address on the server.
                if (progress >= 100) {
                    upImageOOS(ossService.getUrl(filename));
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
        // Prints the remote address for the key right after the upload is started, without waiting
        // for the progress callback.
        System.out.println("阿里云图片地址：" + (ossService.getUrl(filename)));
    }

    /**
     * 图片选择
     *
     * @param chice 图片
     */
    private void toSelPic(List<LocalMedia> chice, int reqest) {

        // Picker setup: images only, with min and max selection both 1, and a camera button. It
        // uses a free-style 1:1 crop, compression at quality 90 for files of 100 KB or more, and
        // previews limited to 160x160. The chice list is preselected, and the result is delivered
        // to onActivityResult under the reqest code.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_style)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(1)// 最大图片选择张数1
                .minSelectNum(1)// 最小选择数量1
                .imageSpanCount(4)// 每行显示个数4
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片true or false
                .previewVideo(false)// 是否可预览视频true or false
                .enablePreviewAudio(false) // 是否可播放音频true or false
                .isCamera(true)// 是否显示拍照按钮true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽true or false
                .scaleEnabled(true)// 是否可缩放裁剪框true or false
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .rotateEnabled(false)// 裁剪是否可旋转图片true or false
                .compress(true)// 是否压缩true or false
                .previewEggs(true)// 预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)true or false
                .glideOverride(160, 160)// 头像的话最好压缩，这里我的att设置了宽高
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .circleDimmedLayer(false)// 是否圆形裁剪true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音true or false
                .selectionMedia(chice)// 是否传入已选图片
                .forResult(reqest);//结果回调onActivityResult code
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 188, the code onClick passes to toSelPic, is
        // handled. A cancelled pick leaves selectList and the avatar unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // The object key is a fixed folder prefix plus a UUID with the dashes removed and
            // lowercased. For example, 1B4E28BA-2FA1-11D2-883F-0016D3CCA427 becomes
            // torsavel/image/1b4e28ba2fa111d2883f0016d3cca427.jpeg, so each upload gets a new
            // name.
            final String setPath = "torsavel/image/"+UUID.randomUUID().toString().replace("-","").toLowerCase()+".jpeg";
            String url = "";
            // This relies on the picker returning at least one item, as minSelectNum(1) asks. The
            // compressed file is used when the picker made one; an image under 100 KB is not
            // compressed, so its original path is used.
            if (selectList.get(0).isCompressed()) {
                url = selectList.get(0).getCompressPath();
            } else {
                url = selectList.get(0).getPath();
            }
            // The Runnable can capture only an effectively final local, and url is assigned twice,
            // so it is copied into finalPath.
            final String finalPath = url;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getOSS(setPath, finalPath);
                }
            });
            // The local file is shown at once as a circle, before and regardless of whether the
            // upload or the server update succeeds.
            RequestOptions options = new RequestOptions().
                    placeholder(R.mipmap.ic_launcher).
                    transform(new GlideCircleTransform());
            Glide.with(this).load(finalPath).apply(options).into(nivHead);

        }
    }

    @Override
    public void onClick(View v) {
        // Only the round head image opens the picker; no listener is set on the ll_head_photo row.
        switch (v.getId()) {
            case R.id.ll_nickname:
                startActivity(new Intent(this, SetNickNameActivity.class));
                break;
            case R.id.ll_sex:
                startActivity(new Intent(this, SetSexActivity.class));
                break;
            case R.id.title_left_back:
                finish();
                break;
            case R.id.niv_head:
                toSelPic(selectList, 188);
                break;
        }
    }

    /**
     * Turns the stored sex code into its label: 1 becomes 男, 2 becomes 女 and 3 becomes 保密. Code 0
     * and any other value give an empty string, so an unknown code shows a blank row.
     */
    private String getSex(int sex) {
        switch (sex) {
            case 0:
                return "";
            case 1:
                return "男";
            case 2:
                return "女";
            case 3:
                return "保密";
            default:
                return "";
        }
    }
}
