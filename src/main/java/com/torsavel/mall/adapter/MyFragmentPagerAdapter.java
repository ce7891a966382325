package com.torsavel.mall.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Titles and fragments are paired by index. The page count comes from the fragment list, so the
 * title list must be at least as long or getPageTitle() throws.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    public MyFragmentPagerAdapter(FragmentManager fm, List<String> titleList
            , List<Fragment> fragmentList) {
        super(fm);
        mTitleList = titleList;
        mFragmentList = fragmentList;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // FragmentPagerAdapter detaches the page's fragment here rather than removing it, so it
        // stays in the FragmentManager.
        super.destroyItem(container, position, object);
    }


    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {

        // Returns the same instance held in the list. The pager calls this only when no fragment
        // is already attached for that position.
        return mFragmentList.get(position);

    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {

        return mTitleList.get(position);

    }

    // Returns the number of pages to be displayed in the ViewPager.
    @Override
    public int getCount() {

        return mFragmentList.size();
    }

}
