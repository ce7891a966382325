/*
 * Runs the screen for writing a product review: star ratings, tag labels that fill the text box,
 * an anonymous toggle, and a three-column grid of up to nine picked photos. Photo picks go out
 * through toSelPic to the PictureSelector gallery under request code 188. They come back in
 * onActivityResult, which rebuilds showPathList from selectList. The two lists share indexes, and
 * showPathList carries an extra "addimage" entry at the end while fewer than imageNum photos are
 * picked; the delete and add handlers in initView rely on that layout. getOSS hands one file to
 * OssService and prints its progress and resulting URL.
 */
package com.torsavel.mall.ui.activity.common.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.CommentsListPhotoAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.utils.OssService;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表评论页面
 * **/
public class PublishCommentsActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.title_right_btnq)
    TextView titleRightBtnq;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rb_goods_start)
    RatingBar rbGoodsStart;
    @BindView(R.id.tv_start_type)
    TextView tvStartType;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_et_num)
    TextView tvEtNum;
    @BindView(R.id.ll_upload_image)
    LinearLayout llUploadImage;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_anonymous)
    TextView tvAnonymous;
    @BindView(R.id.tv_logistics_title)
    TextView tvLogisticsTitle;
    @BindView(R.id.rb_packing_start)
    RatingBar rbPackingStart;
    @BindView(R.id.rb_speed_start)
    RatingBar rbSpeedStart;
    @BindView(R.id.rb_distribution_start)
    RatingBar rbDistributionStart;

    /**
     * Set to the activity itself in initView; getOSS passes it to OssService, so initView has to
     * have run first.
     */
    private Context mContext;
    private CommentsListPhotoAdapter adapter;

    //是否匿名 默认不匿名
    private boolean isAnonymous = false;
    /**
     * Photos picked in the gallery, replaced wholesale by each result and handed back to the
     * picker so earlier picks come up preselected; index i here matches index i in showPathList.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Display list the adapter works on directly: one file path per picked photo, plus the string
     * "addimage" as the last entry while fewer than imageNum photos are picked, so it is then one
     * longer than selectList.
     */
    private List<String> showPathList = new ArrayList<>();
    //保存所有图片地址的数组
    private List<String> setPathList = new ArrayList<>();
    //选择图片最大数量
    private int imageNum = 9;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_publish_comments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mContext = this;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerview.setLayoutManager(gridLayoutManager);
        // The adapter holds showPathList itself, so later edits to that list appear after
        // notifyDataSetChanged.
        adapter = new CommentsListPhotoAdapter(R.layout.item_comments_photo_list, showPathList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_delete:
                    // At imageNum photos the grid has no add cell, so one is appended before the
                    // removal; e.g. with 9 photos showPathList goes from 9 to 10 entries and then
                    // back to 9, leaving 8 photos plus the add cell. Removing the same position
                    // from both lists keeps their indexes aligned.
                    if (selectList.size() == imageNum) {
                        showPathList.add("addimage");
                    }
                    showPathList.remove(position);
                    selectList.remove(position);
                    this.adapter.notifyDataSetChanged();
                    // With no photos left, the grid is hidden and the empty upload area returns,
                    // matching the zero-result branch of onActivityResult.
                    if (selectList.size() == 0) {
                        recyclerview.setVisibility(View.GONE);
                        llUploadImage.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.iv_recommend:
                    // Only the last cell opens the picker, and only while fewer than imageNum
                    // images are chosen, so that cell is the placeholder.
                    if (selectList.size() < imageNum) {
                        if (showPathList.size() - 1 == position) {
                            toSelPic(selectList, 188);
                        }
                    }
                    break;
                default:
                    break;
            }
        });

    }

    @Override
    protected void setcontent() {
        titleLeftBack.setOnClickListener(this);
        titleTextview.setText("发表评价");
        titleRightBtnq.setVisibility(View.VISIBLE);
        titleRightBtnq.setText("提交");
        tvAnonymous.setOnClickListener(this);
        llUploadImage.setOnClickListener(this);
        List<String> listdata = new ArrayList<>();
        listdata.add("适合发质");
        listdata.add("泡沫数量");
        listdata.add("产品香味");
        listdata.add("控油效果");
        listdata.add("柔顺效果");
        listdata.add("其他特色");
        labels.setLabels(listdata);
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Rebuilds the whole text from the labels selected right now, one "label: " line
                // each, so anything typed before is replaced; e.g. two selected labels give two
                // lines. The cursor is then put at the end.
                List<String> labels = PublishCommentsActivity.this.labels.getSelectLabelDatas();
                StringBuilder builder = new StringBuilder();
                for (String label_title : labels) {
                    builder.append(label_title).append(": \n");
                }
                etContent.setText(builder.toString());
                etContent.setSelection(builder.length());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_anonymous:
                // The flag and the view's selected state are flipped together, so the drawn state
                // matches isAnonymous.
                if (isAnonymous) {
                    tvAnonymous.setSelected(false);
                    isAnonymous = false;
                } else {
                    tvAnonymous.setSelected(true);
                    isAnonymous = true;
                }
                break;
            case R.id.ll_upload_image:
                // Uses the same request code 188 as the grid's add cell, so both entry points land
                // in the same onActivityResult branch.
                toSelPic(selectList, 188);
                break;
        }
    }

    /**
     * 调起相册
     */
    private void toSelPic(List<LocalMedia> selectList, int requestSucssCode) {
        // Opens a multi-select image gallery with a camera entry and at most 9 picks, the same
        // limit as imageNum. Cropping is off, and compression is on for files of 100 KB or more.
        // Passing selectList preselects earlier picks, and the result arrives in onActivityResult
        // under requestSucssCode.
        PictureSelector.create(PublishCommentsActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .cropCompressQuality(90)// 裁剪压缩质量
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .compress(true)// 是否压缩
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到下一张是否选中)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .forResult(requestSucssCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with code 188 is handled; a cancelled picker leaves both lists
        // and the grid as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188){
                // The result replaces rather than extends selectList, because earlier picks were
                // handed to the picker as preselected.
                selectList = PictureSelector.obtainMultipleResult(data);
                //把原来的showPathList地址全部清空
                showPathList.clear();
                for (int i = 0; i < selectList.size(); i++) {

                    String path = "";
                    // A compressed pick shows its compressed file; any other pick shows its
                    // original path.
                    if (selectList.get(i).isCompressed()) {
                        path = selectList.get(i).getCompressPath();
                    } else {
                        path = selectList.get(i).getPath();
                    }
                    showPathList.add(path);
                }
                // An empty result brings back the upload area instead of showing an empty grid.
                if (selectList.size() > 0) {
                    llUploadImage.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                } else {
                    llUploadImage.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }
                // e.g. 3 photos give 3 paths plus the "addimage" entry, so the grid shows 4 cells;
                // 9 photos give 9 cells and no add cell.
                if (selectList.size() >= imageNum) {
                    adapter.setNewData(showPathList);
                } else {
                    if (selectList.size() < imageNum) {
                        showPathList.add("addimage");
                    }
                    adapter.setNewData(showPathList);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 上传阿里云
     */
    private void getOSS(String yun_path, String url_PositivePath) {
        // Shows the uploading dialog, sets up an OssService client, and starts the upload with
        // yun_path and url_PositivePath. It then registers a listener that prints each progress
        // value, and finally asks for the URL of yun_path and prints it.
        Double progressAll = 100.0;
        showLoading(getResources().getString(R.string.uploading));
        List<String> fils = new ArrayList<>();
        OssService ossService = new OssService(mContext, "YOUR_OSS_ACCESS_KEY_ID",
                "YOUR_OSS_ACCESS_KEY_SECRET", "oss-cn-shenzhen.aliyuncs.com",
                "YOUR_OSS_BUCKET");
        ossService.initOSSClient();
        ossService.beginupload(mContext, yun_path, url_PositivePath);
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                System.out.println("上传进度：" + progress);
                progressAll.doubleValue();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }
        });
        // getUrl is asked for the same yun_path that was handed to beginupload.
        String url = ossService.getUrl(yun_path);
        System.out.println("阿里云图片地址：" + url);
    }
}
