/*
 * Sets up a privilege screen: a back button and title, a four-column grid of icons backed by the
 * image list, and an image whose background frame animation restarts on each tap. getTab styles
 * the first tab's label as selected, then switches each label between a selected and a normal text
 * style as tabs change, and gives the tab indicator a 2dp corner radius.
 */
package com.torsavel.mall.ui.activity.person;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.PrivilegeIconListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.mvp.model.callbackbean.StrategyBean;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_animation)
    ImageView iv_animation;
    @BindView(R.id.bannerContainer)
    Banner bannerContainer;
    /**
     * This list instance is given to the adapter; it starts empty.
     */
    private List<StrategyBean.StrategyIconListBean> image = new ArrayList<>();
    private List<String> images = new ArrayList<>();
    private PrivilegeIconListAdapter adapter;
    private Context mContext;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_privilege_home;
    }

    @Override
    protected void initView() {
        mContext = this;


        // Four icons per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerview.setLayoutManager(gridLayoutManager);
        adapter = new PrivilegeIconListAdapter(R.layout.item_privilege_icon, image);
        recyclerview.setAdapter(adapter);

        iv_animation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The background must be an AnimationDrawable or the cast throws; stopping first
                // makes a repeated tap replay from the first frame, since start has no effect on
                // an animation that is already running.
                AnimationDrawable animationDrawable = (AnimationDrawable) iv_animation.getBackground();
                animationDrawable.stop();
                animationDrawable.start();
            }
        });

    }

    @Override
    protected void setcontent() {
        titleLeftBack.setOnClickListener(this);
        titleTextview.setText("尊享特权");


    }

    private void getTab() {
        //默认选中第一个
        LinearLayout tabStrip = (LinearLayout) tablayout.getChildAt(0);

        LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(0);

        TextView tabTextView = (TextView) tabView.getChildAt(1);

        tabTextView.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout tabStrip = (LinearLayout) tablayout.getChildAt(0);

                // The tab view is found by the tab's position, so strip order must match tab
                // order.
                LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());

                TextView tabTextView = (TextView) tabView.getChildAt(1);

                tabTextView.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout tabStrip = (LinearLayout) tablayout.getChildAt(0);

                LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());

                TextView tabTextView = (TextView) tabView.getChildAt(1);

                // Unselected labels go back to the normal style, so only one label looks selected
                // at a time.
                tabTextView.setTextAppearance(mContext, R.style.OILTabLayoutTextNormal);


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // The indicator drawable gets only a corner radius here.
        GradientDrawable drawable = new GradientDrawable();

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
