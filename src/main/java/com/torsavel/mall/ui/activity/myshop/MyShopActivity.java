/*
 * Hosts a bottom tab bar over one content container, showing one of two fragments and sending the
 * other tabs to separate screens. Every tab change goes through selectTab. It looks up existing
 * fragments by tag, hides both, clears the tab highlights, then shows, adds or launches for the
 * chosen tab, and commits once. Tab 1 closes the activity. The cart, order and profile tabs need a
 * logged-in user and open the login screen otherwise. The featured tab's two icon states are
 * swapped in turn by onClick, onResume and selectTab.
 */
package com.torsavel.mall.ui.activity.myshop;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.fragment.myshopfragment.MyShopCartFragment;
import com.torsavel.mall.ui.fragment.myshopfragment.MyShopJXuanFragemnt;
import com.torsavel.mall.ui.homefragment.MineFragment;

public class MyShopActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.iv_selected)
    ImageView ivSelected;
    @BindView(R.id.iv_selected_jing)
    ImageView ivSelectedJing;
    @BindView(R.id.tv_selected)
    TextView tv_selected;
    @BindView(R.id.ll_selected)
    LinearLayout llSelected;
    /**
     * Public; shown only while the cart tab is active, and resetTab hides it on every tab change.
     */
    @BindView(R.id.tv_cart_num)
    public TextView tv_cart_num;

    private MineFragment mineFragment;
    private MyShopCartFragment myShopCartFragment;
    private MyShopJXuanFragemnt myShopJXuanFragemnt;
    private Context mContext;
    private boolean isSelected = true;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_shop;
    }

    @Override
    protected void initView() {
        mContext = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Starts on tab 3, whose branch always shows or adds the featured fragment, so the
        // container has content from the start.
        selectTab(3);
        llHome.setOnClickListener(this);
        llCart.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        llMine.setOnClickListener(this);
        llSelected.setOnClickListener(this);
    }

    @Override
    protected void setcontent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the featured tab's alternate icon on every return, including after tab 4 or 5
        // has launched another screen; onClick swaps it back before handling any tap.
        ivSelectedJing.setVisibility(View.VISIBLE);
        ivSelected.setVisibility(View.GONE);
        tv_selected.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as 0 and, like any value other than 2 or 3, leaves the current tab
        // unchanged.
        int type = intent.getIntExtra("type", 0);
        if (type == 3) {
            selectTab(3);
        } else if (type == 2) {
            selectTab(2);
        }
    }

    @Override
    public void onClick(View v) {
        // Switches the featured tab to its plain icon and label first; after a tap, only case 3 of
        // selectTab switches back, so the alternate icon returns only when that tab is chosen.
        isSelected();
        switch (v.getId()) {
            case R.id.ll_home:
                selectTab(1);
                break;
            case R.id.ll_cart:
                selectTab(2);
                break;
            case R.id.ll_selected:
                selectTab(3);
                break;
            case R.id.ll_order:
                selectTab(4);
                break;
            case R.id.ll_mine:
                selectTab(5);
                break;
            default:
                break;
        }
    }

    private void isSelected() {
        ivSelectedJing.setVisibility(View.GONE);
        ivSelected.setVisibility(View.VISIBLE);
        tv_selected.setVisibility(View.VISIBLE);
    }


    private void selectTab(int i) {
        System.out.println("进来了");
        FragmentManager fm = getSupportFragmentManager();
        // These fields are null after the activity is recreated, while the fragment manager may
        // still hold the fragments; finding them by tag first keeps the add below from putting a
        // second copy in the container.
        if (myShopJXuanFragemnt == null) {
            myShopJXuanFragemnt = (MyShopJXuanFragemnt) fm.findFragmentByTag("myShopJXuan");
        }
        if (myShopCartFragment == null) {
            myShopCartFragment = (MyShopCartFragment) fm.findFragmentByTag("myShopCart");
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // Both fragments are hidden and all highlights cleared before the switch. A branch that
        // shows nothing leaves the container empty, for example a logged-out cart tap that only
        // opens the login screen.
        hideFragment(transaction);
        resetTab();
        switch (i) {
            case 1:
                // Home is reached by closing this screen rather than by showing a fragment.
                finish();
                break;

            case 2:
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    ivCart.setSelected(true);
                    tvCart.setSelected(true);
                    tv_cart_num.setVisibility(View.VISIBLE);
                    if (myShopCartFragment == null) {
                        myShopCartFragment = new MyShopCartFragment();
                        // The tag must match the one searched for above, or a recreated activity
                        // would not find this fragment.
                        transaction.add(R.id.fl_content, myShopCartFragment, "myShopCart");
                    } else {
                        transaction.show(myShopCartFragment);
                    }
                }
                break;

            case 3:
                ivSelectedJing.setVisibility(View.VISIBLE);
                ivSelected.setVisibility(View.GONE);
                tv_selected.setVisibility(View.GONE);

                if (myShopJXuanFragemnt == null) {
                    myShopJXuanFragemnt = new MyShopJXuanFragemnt();
                    transaction.add(R.id.fl_content, myShopJXuanFragemnt, "myShopJXuan");
                } else {
                    transaction.show(myShopJXuanFragemnt);
                }
                break;

            case 4:
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // Orders open as their own screen; behind it the container shows the featured
                    // fragment, with the featured icon marked selected.
                    startActivity(new Intent(mContext, MyShopOrderActivity.class));

                    ivSelected.setSelected(true);
                    if (myShopJXuanFragemnt == null) {
                        myShopJXuanFragemnt = new MyShopJXuanFragemnt();
                        transaction.add(R.id.fl_content, myShopJXuanFragemnt, "myShopJXuan");
                    } else {
                        transaction.show(myShopJXuanFragemnt);
                    }

                }
                break;

            case 5:
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // Profile is handed to HomeActivity with type 5; this container shows nothing
                    // in this case.
                    startActivity(new Intent(mContext, HomeActivity.class).putExtra("type", 5));
                }
                break;
        }
        // A single commit applies the hides and the chosen show or add together.
        transaction.commit();
    }

    /**
     * Hides only the fragments this activity holds a reference to; a null field means that
     * fragment was never added or found.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (myShopJXuanFragemnt != null) {
            transaction.hide(myShopJXuanFragemnt);
        }
        if (myShopCartFragment != null) {
            transaction.hide(myShopCartFragment);
        }
    }

    /**
     * Clears the selected state of every icon and label except the featured label, whose
     * visibility is handled separately, and hides the cart badge.
     */
    private void resetTab() {
        ivHome.setSelected(false);
        ivCart.setSelected(false);
        ivOrder.setSelected(false);
        ivMine.setSelected(false);
        ivSelected.setSelected(false);
        tv_cart_num.setVisibility(View.GONE);
        tvHome.setSelected(false);
        tvCart.setSelected(false);
        tvOrder.setSelected(false);
        tvMine.setSelected(false);
    }


}
