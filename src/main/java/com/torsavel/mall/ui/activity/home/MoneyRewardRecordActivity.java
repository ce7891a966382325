/*
 * Shows the "领取记录" screen as three swipeable pages, for 现金, 积分 and 产品, each backed by its own
 * fragment in a ViewPager linked to a TabLayout. initView wires the back arrow and title.
 * setcontent builds two parallel lists, titles and fragments, where the entry at index i of one
 * belongs with the entry at index i of the other. It hands both to MyFragmentPagerAdapter and then
 * links the tabs to the pager. The fragments are created once in setcontent and are owned by the
 * activity's support fragment manager through the adapter.
 */
package com.torsavel.mall.ui.activity.home;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyFragmentPagerAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.ui.fragment.MoneyRewardCashFragemnt;
import com.torsavel.mall.ui.fragment.MoneyRewardIntegralFragemnt;
import com.torsavel.mall.ui.fragment.MoneyRewardProductFragemnt;

import java.util.ArrayList;
import java.util.List;

/**
 * 返现奖励领取记录页面
 */
public class MoneyRewardRecordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView title_left_back;          //头部的返回按钮
    @BindView(R.id.title_textview)
    TextView title_textview;           //头部的TextView
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private Context mContext;
    /**
     * Page titles, indexed in step with fragmentList; reordering one list without the other
     * mismatches the titles and pages.
     */
    private List<String> titleList;
    private List<Fragment> fragmentList;
    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;

    @Override
    protected void initView() {
        mContext = this;
        // The back arrow is routed to onClick, which finishes the activity.
        title_left_back.setOnClickListener(this);
        title_textview.setText("领取记录");

    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_money_reward_record;
    }

    @Override
    protected void setcontent() {
        titleList = new ArrayList<>();
        titleList.add("现金");
        titleList.add("积分");
        titleList.add("产品");

        fragmentList = new ArrayList<>();
        // Order must match titleList: index 0 cash, 1 integral, 2 product.
        fragmentList.add(new MoneyRewardCashFragemnt());
        fragmentList.add(new MoneyRewardIntegralFragemnt());
        fragmentList.add(new MoneyRewardProductFragemnt());

        tablayout.addTab(tablayout.newTab().setText(titleList.get(0)));                     //1
        tablayout.addTab(tablayout.newTab().setText(titleList.get(1)));                     //2
        tablayout.addTab(tablayout.newTab().setText(titleList.get(2)));                     //3
        //适配器
        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(this.getSupportFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(mMyFragmentPagerAdapter);
        // A limit of 10 is larger than the three pages, so every fragment is created and kept
        // alive instead of being destroyed when it is off screen.
        viewPager.setOffscreenPageLimit(10);                                   //设置缓冲页面数量
        // setupWithViewPager removes the existing tabs and rebuilds them from the pager adapter,
        // so the three tabs added above are replaced. Tab clicks then switch pages, and swipes
        // move the selected tab.
        tablayout.setupWithViewPager(viewPager);

        //设置TabLayout 的点击事件(切换tab)
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only title_left_back is registered here; other ids are ignored.
        switch (view.getId()) {
            case R.id.title_left_back:        //返回
                finish();
                break;
        }
    }
}
