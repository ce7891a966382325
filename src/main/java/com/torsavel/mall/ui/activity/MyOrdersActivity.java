/*
 * Shows the user's orders under four tabs, each backed by its own fragment placed in fl_content.
 * initView reads the starting tab index from the "type" extra, defaulting to 0. setcontent then
 * adds the tabs, selects that index, attaches the tab listener and calls selectFragment for it.
 * selectFragment hides every fragment it knows of, then either shows the requested one or creates
 * and adds it under a fixed tag. Each fragment is therefore built once and reused on later tab
 * switches.
 */
package com.torsavel.mall.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.ui.fragment.MyAllOrdersFragment;
import com.torsavel.mall.ui.fragment.MyCancelOrdersFragment;
import com.torsavel.mall.ui.fragment.MyOrdersFragment;
import com.torsavel.mall.ui.fragment.MyPayedOrdersFragment;

public class MyOrdersActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.main_tab_layout)
    TabLayout mainTabLayout;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Each fragment field stays null until its tab is first opened or the FragmentManager already
     * holds a fragment under its tag.
     */
    private MyAllOrdersFragment allOrdersFragment;//全部订单
    private MyPayedOrdersFragment payedOrdersFragment;//已经支付订单
    private MyOrdersFragment ordersFragment;
    private MyCancelOrdersFragment cancelOrdersFragment;//取消支付的订单
    /**
     * Must be 0 to 3. getTabAt returns null for any other index, so the select() call in
     * setcontent would throw a NullPointerException.
     */
    private int type;//初始选中的标签页
    //标题
    private int mTitles[] = new int[]
            {R.string.all_orders, R.string.paied_orders, R.string.paied_end_orders, R.string.pay_cancel_orders};



    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_orders;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        titleTextview.setText(R.string.str_my_orders);
        titleLeftBack.setOnClickListener(this);
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void setcontent() {
        //顶部工具栏
        mainTabLayout.addTab(mainTabLayout.newTab().setText(mTitles[0]));
        mainTabLayout.addTab(mainTabLayout.newTab().setText(mTitles[1]));
        mainTabLayout.addTab(mainTabLayout.newTab().setText(mTitles[2]));
        mainTabLayout.addTab(mainTabLayout.newTab().setText(mTitles[3]));
        //选中传入的标签页
        mainTabLayout.getTabAt(type).select();

        mainTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab position maps to the same fragment index. There is no default case, so
                // any other position changes nothing.
                switch (tab.getPosition()) {
                    case 0:
                        selectFragment(0);
                        break;
                    case 1:
                        selectFragment(1);
                        break;
                    case 2:
                        selectFragment(2);
                        break;
                    case 3:
                        selectFragment(3);
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Shows the fragment for the starting tab, because the listener missed the initial
        // selection.
        selectFragment(type);
    }

    private void selectFragment(int i) {
        FragmentManager fm = getSupportFragmentManager();
        // Looking fragments up by tag picks up ones the FragmentManager already holds, such as
        // those it re-creates with the activity, so a second copy is not added on top.
        if (allOrdersFragment == null) {
            allOrdersFragment = (MyAllOrdersFragment) fm.findFragmentByTag("allOrders");
        }
        if (payedOrdersFragment == null) {
            payedOrdersFragment = (MyPayedOrdersFragment) fm.findFragmentByTag("payedOrders");
        }
        if (ordersFragment == null) {
            ordersFragment = (MyOrdersFragment) fm.findFragmentByTag("orders");
        }
        if (cancelOrdersFragment == null) {
            cancelOrdersFragment = (MyCancelOrdersFragment) fm.findFragmentByTag("cancelOrders");
        }
        FragmentTransaction t = fm.beginTransaction();
        // Hiding everything first leaves only the requested fragment visible once the transaction
        // commits.
        hideFragment(t);
        switch (i) {
            case 0:
                // The tags used in these add calls must match the strings used in the
                // findFragmentByTag lookups above, or the fragments would not be found again.
                if (allOrdersFragment == null) {
                    allOrdersFragment =new MyAllOrdersFragment();
                    t.add(R.id.fl_content, allOrdersFragment, "allOrders");
                } else {
                    t.show(allOrdersFragment);
                }
                break;
            case 1:
                if (payedOrdersFragment == null) {
                    payedOrdersFragment =new MyPayedOrdersFragment();
                    t.add(R.id.fl_content, payedOrdersFragment, "payedOrders");
                } else {
                    t.show(payedOrdersFragment);
                }
                break;
            case 2:
                if (ordersFragment == null) {
                    ordersFragment = new MyOrdersFragment();
                    t.add(R.id.fl_content, ordersFragment, "orders");
                } else {
                    t.show(ordersFragment);
                }
                break;
            case 3:
                if (cancelOrdersFragment == null) {
                    cancelOrdersFragment = new MyCancelOrdersFragment();
                    t.add(R.id.fl_content, cancelOrdersFragment, "cancelOrders");
                } else {
                    t.show(cancelOrdersFragment);
                }
                break;
        }
        t.commit();

    }

    private void hideFragment(FragmentTransaction t) {
        // Only non-null fields are hidden. A fragment created later in the same transaction is
        // assigned after this runs, so it stays visible.
        if (allOrdersFragment != null) {
            t.hide(allOrdersFragment);
        }
        if (payedOrdersFragment != null) {
            t.hide(payedOrdersFragment);
        }
        if (ordersFragment != null) {
            t.hide(ordersFragment);
        }
        if (cancelOrdersFragment != null) {
            t.hide(cancelOrdersFragment);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Only the back arrow is registered with this listener; it closes the screen.
            case R.id.title_left_back:
                finish();
                break;
        }
    }
}
