/*
 * Exchange-request screen: the user sets a quantity from 1 to 6, picks a reason from a bottom
 * popup, taps opened or unopened (each only shows a toast), and attaches up to nine photos or
 * videos. initView and setcontent wire the photo grid and the click listeners. toSelPic opens the
 * picker under request code 188, and onActivityResult rebuilds the grid from what it returns.
 * selectList holds the picked media and showPathList holds the grid's paths; the two stay
 * index-aligned, with an extra trailing "addimage" tile whenever fewer than imageNum items are
 * picked. getOSS uploads one file through OssService behind a loading indicator.
 */
package com.torsavel.mall.ui.activity.ymyx.refund;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.CommentsListPhotoAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.utils.OssService;
import com.torsavel.mall.widget.popup.AfterSalesReasonsPopupwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 换货ui
 */
public class ExchangeGoodsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_subtract)
    TextView tvSubtract;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_add_num)
    TextView tvAddNum;
    @BindView(R.id.rl_cause)
    RelativeLayout rlCause;
    @BindView(R.id.tv_goods_state)
    TextView tvGoodsState;
    @BindView(R.id.rb_open)
    RadioButton rbOpen;
    @BindView(R.id.rb_no_open)
    RadioButton rbNoOpen;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;
    @BindView(R.id.ll_upload_image)
    LinearLayout llUploadImage;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    private Context mContext;
    private CommentsListPhotoAdapter adapter;

    /**
     * Upper limit on attached media. It matches the picker's maxSelectNum of 9 and decides whether
     * the "addimage" tile is shown.
     */
    private int imageNum = 9;
    /**
     * Kept between 1 and 6 by the plus and minus cases in onClick, and mirrored into tvNum.
     */
    private int goodsNum = 1;   //商品数量

    /**
     * Media returned by the picker. onActivityResult replaces it wholesale, and it is passed back
     * into the picker so earlier picks stay selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Paths the grid adapter renders. Entry i is the display path of selectList entry i, followed
     * by the "addimage" tile while the count is below imageNum.
     */
    private List<String> showPathList = new ArrayList<>();
    private List<String> setPathList = new ArrayList<>();

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_yx_exchange_goods;
    }

    @Override
    protected void initView() {
        mContext = this;
        // Three tiles per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerview.setLayoutManager(manager);
        adapter = new CommentsListPhotoAdapter(R.layout.item_comments_photo_list, showPathList);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_recommend:
                        // Only the last tile opens the picker, and only below the limit. With 3
                        // picks the list is [p0, p1, p2, addimage], so position 3 is the add tile.
                        // With 9 picks the last tile is a photo and the size check blocks it.
                        if (selectList.size() < imageNum && showPathList.size() - 1 == position) {
                            toSelPic(selectList, 188);
                        }
                        break;
                    case R.id.rl_delete:
                        // A full selection has no add tile, so one is appended first. After the
                        // removal below, showPathList is again one longer than selectList, with
                        // the tile last.
                        if (selectList.size() == imageNum) {
                            showPathList.add("addimage");
                        }
                        // The same position is removed from both lists, which works because photo
                        // tiles and selection entries share indices. For example, deleting
                        // position 1 of [p0, p1, p2, addimage] leaves [p0, p2, addimage] and a
                        // selectList of two.
                        showPathList.remove(position);
                        selectList.remove(position);
                        ExchangeGoodsActivity.this.adapter.notifyDataSetChanged();


                        // With nothing left, the grid is hidden and the empty upload button is
                        // shown again, so the user can start picking afresh.
                        if (selectList.size() == 0) {
                            recyclerview.setVisibility(View.GONE);
                            llUploadImage.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:

                        break;
                }
            }
        });
    }

    @Override
    protected void setcontent() {
        titleLeftBack.setOnClickListener(this);
        titleTextview.setText("换货");
        llUploadImage.setOnClickListener(this);
        tvCommission.setOnClickListener(this);
        rbNoOpen.setOnClickListener(this);
        rbOpen.setOnClickListener(this);
        rlCause.setOnClickListener(this);
        tvAddNum.setOnClickListener(this);
        tvSubtract.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;

            case R.id.ll_upload_image:   //上传图片
                // Uses the same request code 188 that onActivityResult checks.
                toSelPic(selectList, 188);
                break;
            case R.id.rb_open:   //已拆封
                showToast("已拆封");
                break;
            case R.id.rb_no_open:   //未拆封
                showToast("未拆封");
                break;
            case R.id.rl_cause:   //退换货原因选择
                AfterSalesPopUI();
                break;
            case R.id.tv_add_num: //增加
                // Taps at either bound do nothing, so the value never leaves 1..6 and tvNum is
                // rewritten only when the value changes.
                if (goodsNum < 6) {  //最多增加到6
                    goodsNum = goodsNum + 1;
                    tvNum.setText("" + goodsNum);
                }
                break;
            case R.id.tv_subtract: //减少
                if (goodsNum > 1) { //至少为1
                    goodsNum = goodsNum - 1;
                    tvNum.setText("" + goodsNum);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the reason popup at the bottom centre, using llFirst as the anchor view. The page is
     * dimmed to 0.4 opacity while the popup is open, and the dismiss listener restores full
     * opacity however the popup closes.
     */
    private void AfterSalesPopUI() {      //售后原因选择
        AfterSalesReasonsPopupwindow Popupwindow = new AfterSalesReasonsPopupwindow(mContext);
        Popupwindow.showAtLocation(llFirst,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.4f);
        Popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);    //恢复透明度
            }
        });
        Popupwindow.setLisenter(new AfterSalesReasonsPopupwindow.SureOnlickLisenter() {
            @Override
            public void isCommission(int state) {

            }
        });
    }

    /**
     * 设置添加屏幕透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to this whole activity window, from 0.0 (transparent) to 1.0 (opaque).
        // The modified attributes must be written back with setAttributes for the change to show.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //图片选择
    private void toSelPic(List<LocalMedia> selectList, int requestCode) {       //选择照片
        // Opens the gallery in multi-select mode with 1 to 9 items, a camera entry, compression on
        // and cropping off. Passing selectList preselects the current picks, so the returned list
        // is the complete new selection. The result arrives in onActivityResult under requestCode.
        PictureSelector.create(ExchangeGoodsActivity.this)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)//多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .freeStyleCropEnabled(true)
                .scaleEnabled(true)
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .compress(true)// 是否压缩 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)//设置裁剪比例
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示true
                .isGif(false)//是否显示gif
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .circleDimmedLayer(false)// 是否圆形裁剪(默认方形)
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片
                .forResult(requestCode);

    }

    //图片选择
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                // The result replaces the old selection, so showPathList is cleared and rebuilt
                // from scratch rather than appended to.
                selectList = PictureSelector.obtainMultipleResult(data);
                showPathList.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    // A compressed item shows its compressed copy; any other item shows its
                    // original path.
                    if (selectList.get(i).isCompressed()) {
                        showPathList.add(selectList.get(i).getCompressPath());

                    } else {
                        showPathList.add(selectList.get(i).getPath());
                    }
                }


                // An empty result shows the upload button again instead of an empty grid.
                if (selectList.size() > 0) {
                    llUploadImage.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                } else {
                    llUploadImage.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }
                // At the limit, the grid shows exactly the picks. Below it, a trailing "addimage"
                // tile is appended, so 4 picks give 5 tiles.
                if (selectList.size() >= imageNum) {   //已达上传图片张数上限
                    adapter.setNewData(showPathList);

                } else {
                    if (selectList.size() < imageNum) {  //上传张数未达上限
                        showPathList.add("addimage");
                    }
                    adapter.setNewData(showPathList);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the uploading indicator, creates an OssService for the configured endpoint and bucket,
     * and starts a single-file upload of setpath with dirName. Progress values are printed to
     * standard output, as is the URL that service.getUrl returns for setpath.
     */
    private void getOSS(String setpath, String dirName) {
        Double progressAll = 100.00;
        showLoading(getResources().getString(R.string.uploading));
        List<String> urlpath = new ArrayList<>();
        String accessKeyId = "YOUR_ACCESS_KEY_ID"; //阿里云的
        String accessSecret = "YOUR_ACCESS_KEY_SECRET"; //阿里云的
        String endpoint = "oss-cn-shenzhen.aliyuncs.com"; //所需要连接的地区  目前为深圳
        String bucketName = "YOUR_BUCKET_NAME"; //存放图片的空间名称
        OssService service = new OssService(mContext, accessKeyId, accessSecret, endpoint, bucketName);//传图片
        service.initOSSClient();
        service.beginupload(mContext, setpath, dirName);   //.单张上传的方式
        service.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                System.out.println("上传进度：" + progress);
                double dc = progressAll;

                ExchangeGoodsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
        System.out.println("阿里云图片地址：" + service.getUrl(setpath));
    }


}
