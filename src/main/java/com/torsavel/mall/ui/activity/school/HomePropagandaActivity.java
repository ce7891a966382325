/*
 * Shows three tabbed lists, each a HomePropagandaFragment created with type 1, 2 or 3, in a
 * ViewPager linked to a SlidingTabLayout. setcontent builds the titles and fragments in matching
 * order, hands both to MyFragmentPagerAdapter and links the pager to the tab strip. A page-change
 * listener keeps only the selected tab's title bold, and the back icon finishes the activity.
 */
package com.torsavel.mall.ui.activity.school;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyFragmentPagerAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.ui.fragment.schoolfragment.HomePropagandaFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * description：悠米好货、宣传素材和爆款素材 三个列表
 */

public class HomePropagandaActivity extends BaseActivity {
    @BindView(R.id.st_tab)
    SlidingTabLayout st_tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Tab titles, matching fragmentList index for index.
     */
    private List<String> titleList;
    //适配器
    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;
    //        存放要显示的界面
    private List<Fragment> fragmentList = new ArrayList<>();
    private Context mContext;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_home_propaganda;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar
                .with(this)
                .init();

    }

    @Override
    protected void setcontent() {

        //        构造集合数据
        titleList = new ArrayList<>();
        titleList.add("悠米好货");
        titleList.add("宣传素材");
        titleList.add("爆款素材");

        // Types 1, 2 and 3 line up with tab positions 0, 1 and 2.
        fragmentList.add(HomePropagandaFragment.newInstance(1));
        fragmentList.add(HomePropagandaFragment.newInstance(2));
        fragmentList.add(HomePropagandaFragment.newInstance(3));

        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(mMyFragmentPagerAdapter);//给ViewPager对象设置适配器
        // With three pages, a limit of 3 keeps every fragment alive when switching tabs, since at
        // most two pages are ever off screen.
        viewPager.setOffscreenPageLimit(3);//设置缓存为3
        // The tab strip takes its titles from the pager's adapter, so the adapter must be set
        // first.
        st_tab.setViewPager(viewPager);//将ViewPager控件和SlidingTabLayout控件进行关联
        // 设置第一个位置加粗
        st_tab.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //                设置选中的字体加粗
                for (int i = 0; i < st_tab.getTabCount(); i++) {
                    if (position == i) {
                        st_tab.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        st_tab.getTitleView(i).setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
