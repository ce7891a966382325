/*
 * Binds one shared-material post per row: HTML content, author name and avatar, a fixed statistics
 * line, an optional linked-goods block whose title starts with a shop-type icon, and an image
 * area. The image area is either one sized image or a nested grid, picked from the image count and
 * whether a video is set. Tapping a grid image or the single image opens SeePhotosActivity with
 * the whole image list and the tapped index. The view fields are reassigned on each bind, so they
 * hold the views of the most recently bound row.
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

public class MyCommentsListAdapter extends BaseQuickAdapter<SchoolPropagandaListBean, BaseViewHolder> {
    /**
     * Replaced with a new photo adapter on every bind.
     */
    private SchoolPropagandaListPhotoAdapter adapter;
    private RecyclerView recyclerview;
    private XCRoundImageViewByXfermode iv_single_graph;
    /**
     * Layout params of the single image, used only while sizing it.
     */
    ViewGroup.LayoutParams para;
    public MyCommentsListAdapter(int layoutResId, @Nullable List<SchoolPropagandaListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolPropagandaListBean item) {
        // The content is decoded as HTML twice. Escaped markup such as &lt;b&gt; first turns into
        // tags, then into styled text.
        helper.setText(R.id.tv_content, Html.fromHtml(Html.fromHtml(item.getMaterial_content()).toString()))
                .setText(R.id.tv_user_name, item.getAuthor_name())
                .setText(R.id.tv_browse, "05-29 【生姜爆款】净澈洗600ml 修护")
                .setText(R.id.tv_browse, "浏览 0次   点赞 0次   评论 0次")
                .addOnClickListener(R.id.tv_go_comments);
        GlideUtils.showWaterfallPicasso(mContext, item.getAuthor_img(), helper.getView(R.id.iv_head_portrait));
        //分享详情
        boolean hasGoods = !StringUtils.isEmpty(item.getShare_info().getItemtitle());
        // The goods price, title and image are shown only when the share info has a non-empty item
        // title.
        helper.setVisible(R.id.tv_goods_price, hasGoods)
                .setVisible(R.id.tv_goods_title, hasGoods)
                .setVisible(R.id.tv_goods_image, hasGoods);
        if(hasGoods){
            helper.setText(R.id.tv_goods_price, "¥" + item.getShare_info().getItemendprice());
            // The shop type picks the icon drawn before the title.
            getItemTitle(helper.getView(R.id.tv_goods_title), item.getShare_info().getItemtitle(), item.getShare_info().getShoptype());
            GlideUtils.showRoundCornerImg(mContext, item.getShare_info().getItempic(), helper.getView(R.id.tv_goods_image), 7);
        }
        RecyclerView.LayoutManager mLayoutManager = null;
        recyclerview = helper.getView(R.id.recyclerview);
        iv_single_graph = helper.getView(R.id.iv_single_graph);
        // By default the grid is shown and the single image hidden. Only the one-image branch
        // swaps them, which matters for recycled rows.
        recyclerview.setVisibility(View.VISIBLE);
        iv_single_graph.setVisibility(View.GONE);
        iv_single_graph.setRoundBorderRadius(DensityUtils.dip2px(mContext,5));
        // A null image list leaves the grid empty; the branches after it read the list directly.
        if(item.getMaterial_img() == null){
            // Nothing to lay out.
        }else if(item.getMaterial_img().size() == 1 && StringUtils.isEmpty(item.getMaterial_video())){
            recyclerview.setVisibility(View.GONE);
            iv_single_graph.setVisibility(View.VISIBLE);
            // Size is read from the image name split on "_". Part 1 is the width and part 3 the
            // height, so "a_300_b_400" gives width 300 and height 400. Anything after the leading
            // digits of a part is ignored. A name with fewer parts or non-numeric parts leaves both
            // sizes at 0, which gives the landscape box.
            int[] size = Utils.imageSize(item.getMaterial_img().get(0));
            int image_hight  = size[1];
            int image_width  = size[0];
            para = iv_single_graph.getLayoutParams();
            // Example: height 400 and width 300 give a portrait box of 112 by 201 dp. Equal sizes,
            // including both 0, give a landscape box of 290 by 151 dp.
            para.height = DensityUtils.dip2px(mContext,image_hight>image_width?201:151);
            para.width = DensityUtils.dip2px(mContext,image_hight>image_width?112:290);
            iv_single_graph.setLayoutParams(para);

            System.out.println("图片高度"+image_hight+"图片宽度"+image_width);

            GlideUtils.showImg(mContext,item.getMaterial_img().get(0),helper.getView(R.id.iv_single_graph));
        }else if(item.getMaterial_img().size() == 4 && StringUtils.isEmpty(item.getMaterial_video())){
            // Exactly four images with no video are laid out in two columns, which makes a 2 by 2
            // grid.
            mLayoutManager = new GridLayoutManager(mContext, 2);
        }else if(StringUtils.isEmpty(item.getMaterial_video())){
            // Any other count with no video uses three columns. When a video is set, no branch
            // assigns a layout manager, so it stays null.
            mLayoutManager = new GridLayoutManager(mContext, 3);
        }

        recyclerview.setLayoutManager(mLayoutManager);
        // The grid adapter is rebuilt on every bind, even in the one-image branch where the grid
        // is hidden.
        adapter = new SchoolPropagandaListPhotoAdapter(R.layout.item_school_pro_photo, item.getMaterial_img());
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped grid position becomes the starting index in the viewer.
                getPhotoDialogUI(item.getMaterial_img(),position,item.getMaterial_id());
            }
        });
        iv_single_graph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The single image is always index 0 of the list.
                getPhotoDialogUI(item.getMaterial_img(),0,item.getMaterial_id());
            }
        });
    }
    /**
     * 查看大图片
     *
     * @param img_array
     */
    private void getPhotoDialogUI(List<String> img_array, int position, int material_id) {
        // Sends the image list and the start index as extras under the keys "imsges" and
        // "position".
        mContext.startActivity(new Intent(mContext, SeePhotosActivity.class)
                .putStringArrayListExtra("imsges", (ArrayList<String>) img_array)
                .putExtra("position", position));


    }
    private void getItemTitle(TextView textView, String itemtitle, String shoptype) {
        // Example: title "Soap" becomes "图 Soap", and the span below draws the icon over the first
        // character, leaving " Soap" as text.
        SpannableString spanText = new SpannableString("图 " + itemtitle);  //初始化并给定字符图标占位
        Drawable d = mContext.getResources().getDrawable(getIcon(shoptype));                         //获取drawable资源文件对象
        // The bounds use the 12 dp size for width and height, with the top edge at 1 px rather
        // than 0.
        d.setBounds(0, 1, DensityUtils.dip2px(mContext, 12),DensityUtils.dip2px(mContext, 12) );   //设置图标的边界
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);  //创建一个imageSpan进行填充
        spanText.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);    //用图标替换占位字符
        textView.setText(spanText);
    }

    private int getIcon(String shoptype) {
        int icon = R.mipmap.taobao;
        // Codes "B", "P" and "J" each pick their own icon. "C" and any unmatched code keep the
        // default R.mipmap.taobao.
        switch (shoptype) {
            case "B":
                icon = R.mipmap.tianmao;
                break;
            case "C":
                icon = R.mipmap.taobao;
                break;
            case "P":
                icon = R.mipmap.pinduoduo;
                break;
            case "J":
                icon = R.mipmap.jingdong;
                break;
        }
        return icon;
    }

}
