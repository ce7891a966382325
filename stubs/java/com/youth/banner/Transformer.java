/* Stand-in for Banner 1.4.x (com.youth.banner) page transformers, given to Banner.setBannerAnimation. */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
    public static final Class<? extends ViewPager.PageTransformer> FlipHorizontal = FlipHorizontalTransformer.class;

    /** Plain slide: leaves the pager's own movement alone. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }

    /** Pages stay in place and turn about the vertical axis; only the front half is shown. */
    public static class FlipHorizontalTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(-position * page.getWidth());
            page.setRotationY(180f * position);
            page.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
        }
    }
}
