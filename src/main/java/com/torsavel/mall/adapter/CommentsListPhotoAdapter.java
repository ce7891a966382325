/*
 * Binds a grid of photo paths for a comment form, where the string "addimage" marks the add-photo
 * slot instead of a real image.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;


public class CommentsListPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CommentsListPhotoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(
            BaseViewHolder helper, String item) {

        // Both views report through the adapter's child click listener, so the host tells them
        // apart by view id.
        helper.addOnClickListener(R.id.rl_delete);
        helper.addOnClickListener(R.id.iv_recommend);
        // Real paths load into the image view and show the delete button. The marker hides delete
        // and shows the upload icon.
        if (!"addimage".equals(item)) {
            GlideUtils.showImg(mContext,item,helper.getView(R.id.iv_recommend));
            helper.getView(R.id.rl_delete).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.rl_delete).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_recommend, R.mipmap.cps_up_image_ic);
        }

    }
}
