/*
 * Binds each SchoolPropagandaListBean to one comment row, showing the decoded HTML content, the
 * author's name and avatar, and the post's images. Exactly one image with no video goes into a
 * single rounded view sized for portrait or landscape. Other cases go into a nested grid
 * RecyclerView with a new SchoolPropagandaListPhotoAdapter on every bind. Tapping any image starts
 * SeePhotosActivity with the whole image list and the tapped index. The view and adapter fields
 * are overwritten on every convert call, so they only hold the objects of the row bound last.
 */
package com.torsavel.mall.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.SchoolPropagandaListBean;
import com.torsavel.mall.ui.activity.school.SeePhotosActivity;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.XCRoundImageViewByXfermode;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.common.util.StringUtils;

public class GoodsCommentsListAdapter  extends BaseQuickAdapter<SchoolPropagandaListBean, BaseViewHolder> {

    private RecyclerView recyclerview;
    private XCRoundImageViewByXfermode iv_single_graph;
    private SchoolPropagandaListPhotoAdapter adapter;
    ViewGroup.LayoutParams layoutParams;

    public GoodsCommentsListAdapter(int layoutResId, @Nullable List<SchoolPropagandaListBean> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, final SchoolPropagandaListBean item) {
        // The content goes through Html.fromHtml twice. The first pass turns escaped entities such
        // as "&lt;b&gt;" into markup text, and the second renders that markup as styled text. A
        // tap on tv_go_comments is reported through the adapter's child click listener, not
        // handled here.
        helper.setText(R.id.tv_content, Html.fromHtml(Html.fromHtml(item.getMaterial_content()).toString()))
                .setText(R.id.tv_user_name,item.getAuthor_name())
                .setText(R.id.tv_specs_time,"05-29 【生姜爆款】净澈洗600ml 修护")
                .setText(R.id.tv_browse,"浏览 0次")
                .addOnClickListener(R.id.tv_go_comments);
        GlideUtils.showWaterfallPicasso(mContext, item.getAuthor_img(), helper.getView(R.id.iv_head_portrait));
        recyclerview = helper.getView(R.id.recyclerview);
        iv_single_graph = helper.getView(R.id.iv_single_graph);
        // This stays null unless one of the two grid branches below replaces it.
        GridLayoutManager gridLayoutManager = null;
        // Both visibilities are reset on every bind because rows are recycled. Without this, a row
        // that earlier showed a single image would keep its grid hidden.
        recyclerview.setVisibility(View.VISIBLE);
        iv_single_graph.setVisibility(View.GONE);
        // A 5dp corner radius, converted to pixels for this screen's density.
        iv_single_graph.setRoundBorderRadius(DensityUtils.dip2px(mContext,5));
        // A null image list leaves the grid empty; the branches after it read the list directly.
        // Only exactly one image with no video uses the single rounded image view instead of the
        // grid.
        if (item.getMaterial_img() == null) {
            // Nothing to lay out.
        } else if (item.getMaterial_img().size() == 1 && StringUtils.isEmpty(item.getMaterial_video())) {
            recyclerview.setVisibility(View.GONE);
            iv_single_graph.setVisibility(View.VISIBLE);
            // The image URL must carry its size in "_"-separated fields: field 1 is the width and
            // field 3 is the height. For example, "a_640_b_480" gives width 640 and height 480.
            // Anything after the leading digits of a field is ignored. Fewer than four fields, or
            // non-numeric ones, leave both sizes at 0, which gives the landscape size.
            int[] size = Utils.imageSize(item.getMaterial_img().get(0));
            int Original_height = size[1];
            int Original_width = size[0];
            layoutParams = iv_single_graph.getLayoutParams();

                //按原图是竖图还是横图设置显示尺寸
                if (Original_height > Original_width) {
                    layoutParams.height =  DensityUtils.dip2px(mContext,201);
                    layoutParams.width =DensityUtils.dip2px(mContext,112);
                } else {
                    // A height that is not greater than the width, squares included, gets the
                    // 290dp by 151dp landscape box.
                    layoutParams.height = DensityUtils.dip2px(mContext,151);
                    layoutParams.width = DensityUtils.dip2px(mContext,290);
                }
            // The params are set back on the view so it lays out again with the new size.
            iv_single_graph.setLayoutParams(layoutParams);
            System.out.println("图片高度" + Original_height      + "图片宽度" + Original_width);
            GlideUtils.showImg(mContext, item.getMaterial_img().get(0), helper.getView(R.id.iv_single_graph));

        } else if (item.getMaterial_img().size() == 4 && StringUtils.isEmpty(item.getMaterial_video())) {
            // Four images without a video use a 2 by 2 grid.
            gridLayoutManager = new GridLayoutManager(mContext, 2);
        }else
        if (StringUtils.isEmpty(item.getMaterial_video())) {
            // Any other image count without a video, including an empty list, uses three columns.
            // For example, 5 images fill one row of 3 and one row of 2.
            gridLayoutManager = new GridLayoutManager(mContext, 3);
        }
        // In the single-image branch, whenever a video is present, and when there are no images,
        // gridLayoutManager is still null at this point.
        recyclerview.setLayoutManager(gridLayoutManager);
        // The grid gets the full image list even in the single-image branch, where it is hidden.
        adapter = new SchoolPropagandaListPhotoAdapter(R.layout.item_school_pro_photo, item.getMaterial_img());
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getPhotoDialogUI(item.getMaterial_img(), position, item.getMaterial_id());
            }
        });
        // The single view holds only the first image, so the viewer always opens at index 0.
        iv_single_graph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPhotoDialogUI(item.getMaterial_img(), 0, item.getMaterial_id());
            }
        });


    }
    /**
     * The cast needs the list to be an ArrayList at runtime, or it throws ClassCastException. The
     * receiving activity must read the extras under the same keys, "imsges" and "position",
     * spelled as they stand.
     */
    private void getPhotoDialogUI(List<String> list, int postion, int material_id) {

        mContext.startActivity(new Intent(mContext, SeePhotosActivity.class)
                .putStringArrayListExtra("imsges", (ArrayList<String>) list)
                .putExtra("position", postion));

    }

    /**
     * Prefixes the title with one character and a space, then replaces that first character with
     * the shop-type icon. The icon is drawn 12dp square and aligned to the text baseline.
     */
    private void getItemTitle(TextView title, String itemtitle, String shoptype) {
        SpannableString spannableString = new SpannableString("图 " + itemtitle);
        Drawable drawable = mContext.getResources().getDrawable(getIcon(shoptype));//采用资源文件中的图片定义
        // A top bound of 1 moves the icon down one pixel relative to the baseline.
        drawable.setBounds(0, 1, DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12));//对图片边界进行设置
        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        // The span covers only index 0, so the title text after the space stays plain.
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        title.setText(spannableString);

    }

    /**
     * Maps a shop-type code to its icon. "C" and every unknown code get the same default icon, and
     * a null code throws NullPointerException in the string switch.
     */
    private int getIcon(String shoptype) {
        switch (shoptype) {
            case "B":
                return R.mipmap.tianmao;

            case "C":

                return R.mipmap.taobao;
            case "P":

                return R.mipmap.pinduoduo;

            case "J":
                return R.mipmap.jingdong;
            default:
                return R.mipmap.taobao;

        }
    }


}
