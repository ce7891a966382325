/*
 * Hosts three HomePropagandaFragment pages in a ViewPager under a sliding tab strip. The titles
 * list and the fragment list are built in the same order, so index i pairs title i with the page
 * created by newInstance(i + 1). A page change listener keeps the selected tab's title at 17 bold
 * and the other titles at 15 regular.
 */
package com.torsavel.mall.ui.fragment.schoolfragment;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyFragmentPagerAdapter;
import com.torsavel.mall.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商学院模块的fragment包裹的fragment
 */
public class HomeTabFragment extends BaseFragment {
    private Context mContext;
    @BindView(R.id.st_tab)
    SlidingTabLayout st_tab;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;

    /**
     * Cleared before refilling in setcontent, so a repeated setup does not pile up duplicate
     * pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList;


    @Override
    public void initView(View view) {
        this.mContext = getActivity();
        setcontent();
    }

    protected void setcontent() {
        // The order of these titles must match the order of fragmentList below, because the
        // adapter pairs them by index.
        titleList = new ArrayList<>();
        titleList.add("悠米好货");
        titleList.add("宣传素材");
        titleList.add("爆款素材");

        //Fragment的集合

        fragmentList.clear();
        // The arguments 1, 2 and 3 tell the pages apart. The first title goes with page 1.
        fragmentList.add(HomePropagandaFragment.newInstance(1));
        fragmentList.add(HomePropagandaFragment.newInstance(2));
        fragmentList.add(HomePropagandaFragment.newInstance(3));
        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(mMyFragmentPagerAdapter);

        // A limit of 3 with three pages keeps every page alive once created, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(3);

        //左右tab指示器
        st_tab.setViewPager(viewPager);

        //默认选中第一条
        st_tab.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        st_tab.getTitleView(0).setTextSize(17);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restyles every tab on each selection. For example, selecting position 2 sets tab
                // 2 to 17 bold and sets tabs 0 and 1 to 15 regular.
                for (int i = 0; i < st_tab.getTabCount(); i++) {
                    if (position == i) {
                        st_tab.getTitleView(position).setTextSize(17);
                        st_tab.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        st_tab.getTitleView(i).setTextSize(15);
                        st_tab.getTitleView(i).setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        // Supplies the tab-and-pager layout whose st_tab and viewPager views are bound into this
        // fragment's fields.
        return R.layout.activity_home_propaganda;
    }

}
