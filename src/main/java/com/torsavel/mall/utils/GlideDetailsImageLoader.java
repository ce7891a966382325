/*
 * Banner image loader that draws each image with its corners rounded by 16 pixels. It shows the
 * large default banner while loading, for a null path and when loading fails.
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

public class GlideDetailsImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // RoundedCorners takes its radius in pixels, so the visible rounding shrinks on denser
        // screens.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
        options.placeholder(R.mipmap.icon_default_banner_big);
        options.fallback(R.mipmap.icon_default_banner_big);
        options.error(R.mipmap.icon_default_banner_big);
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
