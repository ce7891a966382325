/*
 * Displays a list of image URLs passed in the intent as swipeable full-screen pages. A page change
 * listener keeps the counter in step. The inner adapter creates one ImageView per page on demand,
 * loads it with Glide and removes it when the pager drops the page.
 */
package com.torsavel.mall.ui.activity.school;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * description：查看大图
 * Full-screen pager over the image URLs of the "imsges" extra, starting at "position", with an
 * "n/total" counter. A tap on an image closes the screen. The "material_id" extra some callers add
 * is not used.
 */
public class SeePhotosActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_num)
    TextView tv_num;
    private List<String> images = new ArrayList<>();

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_see_photos;
    }

    @Override
    protected void initView() {
        setisSetStatusBar(false);
        // The key is spelled "imsges" and must match the callers; a missing list leaves images
        // empty.
        ArrayList<String> list = getIntent().getStringArrayListExtra("imsges");
        if (list != null) {
            images.addAll(list);
        }
        int position = getIntent().getIntExtra("position", 0);
        // An index outside the list falls back to the first image, e.g. position 5 with 3 images
        // shows 1/3.
        if (position < 0 || position >= images.size()) {
            position = 0;
        }
        viewpager.setBackgroundColor(Color.BLACK);
        viewpager.setAdapter(new PhotoPagerAdapter());
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showNum(i);
            }
        });
        // Opens without animation. The counter is set directly because the listener is not told
        // about a page that is already current, such as 0.
        viewpager.setCurrentItem(position, false);
        showNum(position);
    }

    @Override
    protected void setcontent() {
    }

    private void showNum(int position) {
        // Shows a 1-based count, e.g. index 2 of 5 reads 3/5; with no images the text is empty.
        tv_num.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    private class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the ImageView returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(SeePhotosActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The pager expects instantiateItem to add its own view to the container; destroyItem
            // removes the same view.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(SeePhotosActivity.this).load(images.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
