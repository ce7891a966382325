/*
 * Binds each material post in a list: its twice-decoded text, time, author name, avatar and share
 * count. It then chooses how the post's images appear: one sized picture, a video thumbnail with a
 * play button, or a grid fed by a nested SchoolPropagandaListPhotoAdapter. Taps on pictures open
 * SeePhotosActivity with the image list and a start position, and the play button opens
 * SeePlayeActivity with the video URL and material id. When the share info has a non-empty title,
 * a goods card with a shop icon before the title is shown; otherwise a download row is shown.
 * Child views registered with addOnClickListener or addOnLongClickListener report taps to
 * listeners the owner sets on this adapter.
 */
package com.torsavel.mall.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.SchoolPropagandaListBean;
import com.torsavel.mall.ui.activity.school.SeePhotosActivity;
import com.torsavel.mall.ui.activity.school.SeePlayeActivity;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.XCRoundImageViewByXfermode;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.common.util.StringUtils;

public class SchoolPropagandaListAdapter extends BaseQuickAdapter<SchoolPropagandaListBean, BaseViewHolder> {

    private TextView tv_pro_msg;
    /**
     * These view fields hold the views of whichever row was bound last; convert reassigns the
     * forward and download views on every bind before using them.
     */
    private TextView tv_pro_forward;
    private TextView tv_pro_download;

    public SchoolPropagandaListAdapter(int layoutResId, @Nullable List<SchoolPropagandaListBean> data) {
        super(layoutResId, data);
    }


    /**
     * Like the fields above, these point at the views of the row most recently bound and are
     * reassigned in each convert call.
     */
    private RecyclerView recyclerview;
    private XCRoundImageViewByXfermode iv_single_graph;
    private RelativeLayout rl_isshow;
    private SchoolPropagandaListPhotoAdapter adapter;

    /**
     * Layout params of the single picture, used only in the one-image branch to size its box.
     */
    ViewGroup.LayoutParams para;

    @Override
    protected void convert(BaseViewHolder helper, final SchoolPropagandaListBean item) {
        // The content is decoded twice. The first pass turns escaped entities into markup and the
        // second renders it, so "&lt;b&gt;hi&lt;/b&gt;" becomes "<b>hi</b>", then a bold "hi".
        helper.setText(R.id.tv_pro_msg, Html.fromHtml(Html.fromHtml(item.getMaterial_content()).toString()))
                .setText(R.id.tv_pro_time, item.getFriend_time())
                .setText(R.id.tv_pro_title, item.getAuthor_name())
                .addOnClickListener(R.id.tv_pro_forward)
                .addOnClickListener(R.id.tv_pro_download)
                .addOnLongClickListener(R.id.tv_pro_msg)
                .addOnClickListener(R.id.tv_pro_msg)
                .setText(R.id.tv_pro_forward, item.getShare_num() + "");

        // The forward and download counts show only when the post has at least one image; a null
        // or empty list hides both.
        tv_pro_forward = helper.getView(R.id.tv_pro_forward);
        tv_pro_download = helper.getView(R.id.tv_pro_download);
        rl_isshow = helper.getView(R.id.rl_isshow);
        if (item.getMaterial_img() != null && item.getMaterial_img().size() > 0) {
            tv_pro_forward.setVisibility(View.VISIBLE);
            tv_pro_download.setVisibility(View.VISIBLE);
        } else {
            tv_pro_forward.setVisibility(View.GONE);
            tv_pro_download.setVisibility(View.GONE);
        }

        GlideUtils.showWaterfallPicasso(mContext, item.getAuthor_img(), helper.getView(R.id.iv_head_portrait));

        GridLayoutManager manager = null;
        recyclerview = helper.getView(R.id.recyclerview);
        iv_single_graph = helper.getView(R.id.iv_single_graph);

        // Rows are recycled, so each bind first resets to the grid layout with the single picture
        // and video box hidden; the branches below then switch on only what this post needs.
        recyclerview.setVisibility(View.VISIBLE);
        iv_single_graph.setVisibility(View.GONE);
        rl_isshow.setVisibility(View.GONE);

        // Rounds the single picture's corners by 5 dp, converted to pixels for this screen.
        iv_single_graph.setRoundBorderRadius(DensityUtils.dip2px(mContext, 5));
        // A null image list leaves the grid empty; the branches after it read the list directly.
        if (item.getMaterial_img() == null) {
            // Nothing to lay out.
        } else if (item.getMaterial_img().size() == 1 && StringUtils.isEmpty(item.getMaterial_video())) {
            recyclerview.setVisibility(View.GONE);
            rl_isshow.setVisibility(View.GONE);
            iv_single_graph.setVisibility(View.VISIBLE);
            // The first image URL is split on "_", with the width at index 1 and the height at
            // index 3. For "a_300_b_600", width is 300 and height is 600. Anything after the
            // leading digits of a part is ignored. Fewer than four parts, or non-numeric ones,
            // leave both sizes at 0, which gives the landscape box.
            int[] size = Utils.imageSize(item.getMaterial_img().get(0));
            int high = size[1];
            int width = size[0];
            para = iv_single_graph.getLayoutParams();
            // A portrait image, whose height is greater than its width, gets a box 112 dp wide and
            // 201 dp tall; any other image, including one with equal sides, gets 290 by 151 dp.
            // For 300 wide and 600 high the box is 112 by 201 dp.
            para.height = DensityUtils.dip2px(mContext, high > width ? 201 : 151);
            para.width = DensityUtils.dip2px(mContext, high > width ? 112 : 290);
            iv_single_graph.setLayoutParams(para);
            System.out.println("图片高度" + high + "图片宽度" + width);
            GlideUtils.showImg(mContext, item.getMaterial_img().get(0), helper.getView(R.id.iv_single_graph));
        } else if (!StringUtils.isEmpty(item.getMaterial_video()) && item.getMaterial_img().size() == 1) {// 视频
            recyclerview.setVisibility(View.GONE);
            iv_single_graph.setVisibility(View.GONE);
            rl_isshow.setVisibility(View.VISIBLE);
            GlideUtils.showImg(mContext, item.getMaterial_img().get(0), helper.getView(R.id.videoview));
        } else if (item.getMaterial_img().size() == 4 && StringUtils.isEmpty(item.getMaterial_video())) {
            manager = new GridLayoutManager(mContext, 2);
        } else if (StringUtils.isEmpty(item.getMaterial_video())) {
            manager = new GridLayoutManager(mContext, 3);
        }
        // The manager stays null for the single-image case, where the grid is hidden, for a
        // video with other than one image, and when there are no images.
        recyclerview.setLayoutManager(manager);

        // A fresh photo adapter is built on every bind over this post's own image list, so the
        // grid cells and their click positions match this row's item.
        adapter = new SchoolPropagandaListPhotoAdapter(R.layout.item_school_pro_photo, item.getMaterial_img());
        recyclerview.setAdapter(adapter);

        // The listener captures this row's item, so a tap opens the viewer on this post's images
        // at the tapped position.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getPhotoDialogUI(item.getMaterial_img(), position, item.getMaterial_id());
            }
        });
        // The single picture opens the same viewer, starting at the first image.
        iv_single_graph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPhotoDialogUI(item.getMaterial_img(), 0, item.getMaterial_id());
            }
        });
        helper.getView(R.id.iv_ispaly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVideoUI(item.getMaterial_video(), item.getMaterial_id());
            }
        });


        // The goods card is chosen by a non-empty share title. The price gets a ¥ prefix, sales
        // get a 件 suffix, and the profit button gets 分享赚¥ followed by the commission amount.
        if (!StringUtils.isEmpty(item.getShare_info().getItemtitle())) {
            helper.getView(R.id.rl_isdownload).setVisibility(View.GONE);
            helper.getView(R.id.ll_isshare).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_isshow).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_release_time, item.getFriend_time())
                    .setText(R.id.tv_itemendprice, "¥" + item.getShare_info().getItemendprice())
                    .setText(R.id.tv_itemsale, item.getShare_info().getItemsale() + "件")
                    .addOnClickListener(R.id.ll_isshow)
                    .addOnClickListener(R.id.tv_share_profits)
                    .addOnClickListener(R.id.tv_copy_msg)
                    .addOnClickListener(R.id.tv_copy_password)
                    .setText(R.id.tv_share_profits, "分享赚¥" + item.getShare_info().getTkmoney());

            // The goods title gets the icon for its shop type drawn in front of it.
            getItemTitle(helper.getView(R.id.tv_goods_title), item.getShare_info().getItemtitle(), item.getShare_info().getShoptype());

            GlideUtils.showRoundCornerImg(mContext, item.getShare_info().getItempic(), helper.getView(R.id.tv_goods_image), 7);
        } else {
            helper.getView(R.id.ll_isshare).setVisibility(View.GONE);
            helper.getView(R.id.ll_isshow).setVisibility(View.GONE);
            helper.getView(R.id.rl_isdownload).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 图片跳转
     */
    private void getPhotoDialogUI(List<String> imsges, int position, int Id) {
        // The list is cast to ArrayList for the intent extra, so the image list passed in must be
        // an ArrayList at run time or the cast throws ClassCastException.
        mContext.startActivity(new Intent(mContext, SeePhotosActivity.class)
                .putStringArrayListExtra("imsges", (ArrayList<String>) imsges)
                .putExtra("position", position));

    }

    /**
     * 视频跳转
     */
    private void getVideoUI(String path, int material_id) {
        mContext.startActivity(new Intent(mContext, SeePlayeActivity.class)
                .putExtra("videourl", path).putExtra("material_id", material_id));
    }


    /**
     * 标题设置标签
     */
    private void getItemTitle(TextView tv, String title, String shopType) {
        // The leading character is a placeholder that the image span below covers, and the space
        // keeps the icon apart from the title. For the title "Shoes" the text is "图 Shoes", with
        // character 0 drawn as the icon.
        SpannableString spanString = new SpannableString("图 " + title);
        Drawable d = mContext.getResources().getDrawable(getIcon(shopType));
        // The icon is 12 dp square, with its top edge moved down by one pixel.
        d.setBounds(0, 1, DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12));
        ImageSpan span = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        // The span covers only index 0, the placeholder character, and baseline alignment sits the
        // icon on the text baseline.
        spanString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(spanString);
    }

    private int getIcon(String shopType) {
        // Maps the shop-type codes J, C, B and P to their own icons and any other code to the C
        // icon. A null code throws NullPointerException, because a switch on a null String does.
        switch (shopType) {
            case "J"://京东
                return R.mipmap.jingdong;
            case "C"://淘宝
                return R.mipmap.taobao;
            case "B"://天猫
                return R.mipmap.tianmao;
            case "P"://拼多多
                return R.mipmap.pinduoduo;
            default:
                return R.mipmap.taobao;
        }
    }
}
