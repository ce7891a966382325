/*
 * Pages through a fixed list of prebuilt views in a ViewPager. Each page's key object is its view,
 * which is added to the container when a page is created and removed when it is destroyed. A null
 * list gives zero pages.
 */
package com.torsavel.mall.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {

    // 界面列表
    private List<View>  viewList;

    public GuidePageAdapter(List<View> views) {

        viewList = views;
    }

    @Override
    public int getCount() {

        if (viewList != null) {
            return viewList.size();
        }

        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // An identity check is enough because instantiateItem returns the page's view itself as
        // its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));

    }

}
