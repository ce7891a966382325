/*
 * Shows the return and after-sale orders as three swipeable tabs: application, processing and
 * record. setcontent builds parallel title and fragment lists, gives them to the pager adapter and
 * links the ViewPager to the TabLayout. A tab listener then restyles the text of the selected and
 * deselected tabs. To do this it reaches into TabLayout's child views, so the code relies on that
 * internal layout.
 */
package com.torsavel.mall.ui.activity.ymyx.refund;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyFragmentPagerAdapter;
import com.torsavel.mall.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 退换/售后订单
 */

public class YShopRefundOrderActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.title_left_back)
  ImageView title_left_back;
  @BindView(R.id.title_textview)
  TextView title_textview;

  @BindView(R.id.tablayout)
  TabLayout tablayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;

  private Context mContext;

  /*选项卡部分*/
  private List<String> titleList = new ArrayList<>();
  /**
   * Index i must match index i of titleList, because the pager adapter receives both lists.
   */
  private List<Fragment> fragmentList = new ArrayList<>();
  private MyFragmentPagerAdapter mMyFragmentPagerAdapter;

  @Override
  protected int setLayoutInflateID() {
    return R.layout.activity_yx_refund_order;
  }

  @Override
  protected void initView() {
    mContext = this;
    title_textview.setText("退换/售后");
    title_left_back.setOnClickListener(this);

  }

  @Override
  protected void setcontent() {

    // Both lists are rebuilt here, replacing the ones the fields started with, before the adapter
    // reads them.
    titleList = new ArrayList<>();
    titleList.add("售后申请");
    titleList.add("处理中");
    titleList.add("申请记录");

    fragmentList = new ArrayList<>();
    fragmentList.add(new RefundApplyfragment());
    fragmentList.add(new RefundProcessingfragment());
    fragmentList.add(new RefundRecordfragment());


    // setupWithViewPager below fills the tabs again from the pager adapter, so these tabs do not
    // last on their own.
    tablayout.addTab(tablayout.newTab().setText(titleList.get(0)));
    tablayout.addTab(tablayout.newTab().setText(titleList.get(1)));
    tablayout.addTab(tablayout.newTab().setText(titleList.get(2)));

    mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList);
    viewPager.setAdapter(mMyFragmentPagerAdapter);
    // A limit of 3 keeps all three pages alive, so every fragment is created at once and its first
    // list request starts right away.
    viewPager.setOffscreenPageLimit(3);
    tablayout.setupWithViewPager(viewPager);

    //自定义TabLayout选项卡的字体样式
    LinearLayout tabStrip = (LinearLayout) tablayout.getChildAt(0);
    LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(0);
    TextView textView = (TextView) tabView.getChildAt(1);
    // The listener is added after setup and does not fire for the tab that starts selected, so the
    // first tab's style is set here by hand.
    textView.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);//设置第一项为选中状态
    tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        LinearLayout tabStrip = (LinearLayout) tablayout.getChildAt(0);
        // The tab's position gives the index of its view within the strip.
        LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
        TextView textView = (TextView) tabView.getChildAt(1);
        textView.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);//选项卡的字体样式
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        LinearLayout tabStrip = (LinearLayout) tablayout.getChildAt(0);
        LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
        TextView textView = (TextView) tabView.getChildAt(1);
        textView.setTextAppearance(mContext, R.style.OILTabLayoutTextNormal);//选项卡取消选中时的字体样式
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
    //设置下划线圆角
    GradientDrawable drawable = new GradientDrawable();
    // Gives the selected-tab indicator 2 dp rounded corners.
    drawable.setCornerRadius(SmartUtil.dp2px(2));
    tablayout.setSelectedTabIndicator(drawable);

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.title_left_back:
        finish();
        break;
    }
  }
}
