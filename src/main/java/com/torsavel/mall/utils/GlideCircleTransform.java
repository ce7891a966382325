/*
 * Glide BitmapTransformation whose transform step delegates to TransformationUtils.circleCrop; a
 * fixed id string feeds the disk cache key, and equals/hashCode make every instance equal, so
 * Glide treats all instances as one transformation when keying its caches.
 */
package com.torsavel.mall.utils;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to a centred circle (round avatars).
 */
public class GlideCircleTransform extends BitmapTransformation {

    /**
     * Stored crops are looked up under this key, so altering transform() without altering these
     * bytes lets earlier cached results be served.
     */
    private static final byte[] ID_BYTES = "com.torsavel.mall.utils.GlideCircleTransform".getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return GlideCircleTransform.class.getName().hashCode();
    }
}
