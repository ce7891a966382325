/*
 * Shows each string as an image, a video entry or plain text, chosen by what the string contains.
 * All three views are hidden first so a recycled row keeps nothing from its previous kind. Then
 * only the matching view is shown.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

public class HotGoodsDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotGoodsDetailAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Taps on the image and the play button are reported through the adapter's child click
        // listener.
        helper.addOnClickListener(R.id.iv_image)
                .addOnClickListener(R.id.iv_play);
        //图片
        helper.getView(R.id.iv_image).setVisibility(View.GONE);
        //文字
        helper.getView(R.id.tv_content).setVisibility(View.GONE);
        //视频
        helper.getView(R.id.rl_play).setVisibility(View.GONE);
        // This matches a substring anywhere in the string, so plain text that contains "png" is
        // also treated as an image. Images are checked before "mp4", so a string containing both
        // "jpg" and "mp4" shows as an image.
        if (item.contains("jpeg") || item.contains("jpg") || item.contains("png") || item.contains("gif")) {//图片
            helper.getView(R.id.iv_image).setVisibility(View.VISIBLE);
            GlideUtils.picasso(mContext, item, helper.getView(R.id.iv_image));
        } else if (item.contains("mp4")) {//视频
            helper.getView(R.id.rl_play).setVisibility(View.VISIBLE);
        } else {//文字
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_content, item);
        }

    }
}
