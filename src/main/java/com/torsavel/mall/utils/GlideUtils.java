/*
 * Static helpers that load images into views with Glide or Picasso, each choosing its own
 * placeholder, size, and whether the image fills an ImageView or a view's background. The Picasso
 * helpers tag requests with "PhotoTag" so they can be paused, resumed or cancelled as a group.
 * clearImageMemoryCache frees Glide's memory cache, but only from the main thread.
 */
package com.torsavel.mall.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Picasso;
import com.torsavel.mall.R;

/**
 * 图片加载工具类。
 */
public class GlideUtils {

    /**
     * 加载商品列表图片
     *
     * @param mContext
     * @param imgUrl
     * @param view
     */
    public static void showImg(Context mContext, String imgUrl, View view) {
        // view must be an ImageView or the cast below throws ClassCastException; a null imgUrl
        // shows the fallback image.
        RequestOptions options = new RequestOptions();

        options.placeholder(R.mipmap.icon_list_default);
        options.fallback(R.mipmap.icon_list_default);
        options.error(R.mipmap.icon_list_default);
        Glide.with(mContext)
                .load(imgUrl)
                .apply(options)
                .into((ImageView) view);
    }

    /**
     * 加载商品列表图片作为背景
     *
     * @param mContext
     * @param imgUrl
     * @param view
     */
    public static void showImgBG(Context mContext, String imgUrl, View view) {
        RequestOptions options = new RequestOptions();

        options.placeholder(R.mipmap.icon_list_default);
        options.fallback(R.mipmap.icon_list_default);
        options.error(R.mipmap.icon_list_default);


        // The target is not bound to the view, so Glide does not size the image to it. Only
        // onResourceReady is overridden, so the background changes only when a drawable arrives
        // and never shows the placeholder or error image.
        SimpleTarget target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.setBackground(resource);

            }
        };

        Glide.with(mContext)
                .load(imgUrl)
                .apply(options)
                .into(target);
    }

    /**
     * 加载小正方形图片
     *
     * @param mContext
     * @param imgUrl
     * @param view
     */
    public static void showPicasso(Context mContext, String imgUrl, View view) {
        // Decodes to 400 by 400 pixels whatever the view size, showing the default icon while
        // loading or on failure.
        Picasso.with(mContext)
                .load(imgUrl)
                .resize(400, 400)
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .tag("PhotoTag")
                .into((ImageView) view);
    }

    public static void picasso(Context mContext, String imgUrl, View view) {
        // No resize or placeholder is set, so the image is decoded at its own size.
        Picasso.with(mContext)
                .load(imgUrl)
                .tag("PhotoTag")
                .into((ImageView) view);
    }

    /**
     * 加载瀑布流图片
     *
     * @param mContext
     * @param imgUrl
     * @param view
     */
    public static void showWaterfallPicasso(Context mContext, String imgUrl, View view) {
        // noFade shows the bitmap at once, which avoids a fade-in each time a waterfall list cell
        // is rebound while scrolling.
        Picasso.with(mContext)
                .load(imgUrl)
                .resize(400, 400)
                .placeholder(R.mipmap.icon_list_default)
                .error(R.mipmap.icon_list_default)
                .noFade()
                .tag("PhotoTag")
                .into((ImageView) view);
    }


    /**
     * 显示圆角图片
     *
     * @param mContext
     * @param imgUrl
     * @param view
     * @param radius 圆角半径
     */
    public static void showRoundCornerImg(Context mContext, String imgUrl, View view, int radius) {
        // radius is the corner radius in pixels. RoundedCorners rejects values of 0 or less.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius));
        options.placeholder(R.mipmap.icon_list_default);
        options.fallback(R.mipmap.icon_list_default);
        options.error(R.mipmap.icon_list_default);


        // Because a transformation is set, Glide skips the crop it would otherwise derive from the
        // ImageView's scale type, so only the rounding is applied.
        Glide.with(mContext)
                .load(imgUrl)
                .apply(options)
                .into((ImageView) view);
    }

    public static void clearImageMemoryCache(Context context) {
        try {
            // Glide.clearMemory must run on the main thread; from any other thread this method
            // does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
