/*
 * Banner image loader that loads each path with Glide into the banner's ImageView. It uses the
 * default banner image as placeholder, for a null path and on failure.
 */
package com.torsavel.mall.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torsavel.mall.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 使用Glide 加载图片
 */

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        RoundedCorners ro = new RoundedCorners(16);
        options.placeholder(R.mipmap.icon_default_banner);
        options.fallback(R.mipmap.icon_default_banner);
        options.error(R.mipmap.icon_default_banner);
        // Glide picks a model loader by the runtime type of path, so URLs and other supported
        // models both work.
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
