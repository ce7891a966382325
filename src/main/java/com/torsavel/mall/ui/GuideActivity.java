/*
 * Shows a full-screen, swipeable set of four guide images with a row of indicator dots, and stops
 * showing itself once the user leaves. initView builds the page views first and then one dot per
 * page, so pages and dots share the same indexes. onPageSelected recolours the dots and shows the
 * start button only on the last page. Both ways out, the start button and an idle state reached on
 * the last page without settling, clear the first-launch preference and then finish.
 */
package com.torsavel.mall.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torsavel.mall.R;
import com.torsavel.mall.adapter.GuidePageAdapter;
import com.torsavel.mall.base.SplashBaseActivity;
import com.torsavel.mall.utils.PreferencesUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:程序第一次启动时的引导界面
 */
public class GuideActivity extends SplashBaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.guide_ib_start)
    ImageButton guideIbStart;

    private int[] imageIdArray; //图片资源的数组
    private List<View> viewList; //将要被添加的视图列表

    private ViewGroup vg;//引导图片下面的点点
    private ImageView iv_point;
    private ImageView[] ivPointArray;
    private LinearLayout.LayoutParams layoutParams;
    private boolean mIsScrolled;
    private Context mContext;

    @Override
    protected int setLayoutInflateID() {
        // These calls run before the layout is returned and inflated, because a window feature
        // must be requested before content is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_guide;
    }

    @Override
    protected void setcontent() {

    }

    @Override
    protected void initView() {
        mContext = this;
        // initViewPager must run first, since initPoint sizes the dot array from viewList and
        // would fail on a null list.
        initViewPager();//控制界面滑动
        initPoint();//小点点
        guideIbStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtils.setFirstLauncher(GuideActivity.this, false);
                finish();
            }
        });
    }

    private void initPoint() {
        vg = findViewById(R.id.guide_ll_point);
        vg = findViewById(R.id.guide_ll_point);
        // Page 0 is the first page shown, so its dot starts orange; every later dot gets a 20 px
        // left margin to space the row.
        ivPointArray = new ImageView[viewList.size()];
        int len = viewList.size();
        for (int i = 0; i < len; i++) {
            iv_point = new ImageView(this);
            // The sizes are raw pixels, not density-scaled units.
            layoutParams = new LinearLayout.LayoutParams(15, 15);
            if (i == 0) {
                iv_point.setBackgroundResource(R.drawable.orange_dot);
            } else {
                layoutParams.leftMargin = 20;
                iv_point.setBackgroundResource(R.drawable.black_dot);
            }
            iv_point.setLayoutParams(layoutParams);
            iv_point.setPadding(30, 0, 30, 0);
            ivPointArray[i] = iv_point;
            vg.addView(ivPointArray[i]);
        }
    }

    private void initViewPager() {
        // A display taller than 1920 px gets the tall image set; for example a height of 2160
        // picks the xx images, and exactly 1920 picks the normal ones.
        if (((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getHeight() > 1920) {
            //针对手机高度的定制图片
            imageIdArray = new int[]{R.drawable.guide1xx, R.drawable.guide2xx, R.drawable.guide3xx, R.drawable.guide4xx};
        } else {
            imageIdArray = new int[]{R.drawable.guide1, R.drawable.guide2, R.drawable.guide3, R.drawable.guide4};
        }
        viewList = new ArrayList<View>();
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView imageView;
        int len = imageIdArray.length;
        for (int i = 0; i < len; i++) {
            imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(mParams);
            imageView.setBackgroundResource(imageIdArray[i]);
            viewList.add(imageView);
        }

        vpContent.setAdapter(new GuidePageAdapter(viewList));
        //设置ViewPager的滑动监听，主要是设置点点的监听
        vpContent.setOnPageChangeListener(this);
    }

    //设置当前显示的视图
    private void setDefaultItem(int index) {
        try { //java 反射
            // Writes ViewPager's private current-item field by reflection before the public call.
            // Any failure is only printed, and setCurrentItem still runs.
            Class c = Class.forName("android.support.v4.view.ViewPager");
            Field field = c.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(vpContent, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        vpContent.setCurrentItem(index);
    }

    // 改变点点的显示图片
    @Override
    public void onPageSelected(int position) {
        // Every dot is set orange and then turned black unless it is the selected one; for
        // position 2, dots 0, 1 and 3 end black and dot 2 orange.
        int len = imageIdArray.length;
        for (int i = 0; i < len; i++) {
            ivPointArray[i].setBackgroundResource(R.drawable.orange_dot);
            if (position != i) {
                ivPointArray[i].setBackgroundResource(R.drawable.black_dot);
            }
        }
        // With four images the last index is 3, the only page that shows the start button.
        if (position == imageIdArray.length - 1) {
            guideIbStart.setVisibility(View.VISIBLE);
        } else {
            guideIbStart.setVisibility(View.GONE);
        }

    }

    //当滑动状态改变时调用，主要是设置不同状态时页面的切换
    @Override
    public void onPageScrollStateChanged(int state) {

        // A drag clears mIsScrolled and settling sets it, so an idle on the last page finishes
        // only when a drag ended without settling.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // 停在最后一页且未发生滑动时，结束引导
                if (vpContent.getCurrentItem() == vpContent.getAdapter().getCount() - 1 && !mIsScrolled) {
                    PreferencesUtils.setFirstLauncher(this, false);
                    finish();
                }
                // Set after each idle, so a later idle without a fresh drag does not finish.
                mIsScrolled = true;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                mIsScrolled = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                mIsScrolled = true;
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the references to the page image views.
        if (viewList != null) {
            viewList.clear();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, back included, returns true and is consumed; the repeat-count branch gives
        // the same result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 禁止虚拟键
            if (event.getRepeatCount() == 0) {
                return true;
            }
            return true;
        }
        return true;
    }

    /**
     * Scroll offsets are not used; dots change only in onPageSelected.
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }


}
