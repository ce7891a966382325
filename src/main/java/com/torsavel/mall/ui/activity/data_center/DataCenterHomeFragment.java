package com.torsavel.mall.ui.activity.data_center;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyFragmentPagerAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据中心首页（底部第二个标签）
 * Logged out, only the placeholder with its login button shows. Logged in, a tab strip over a
 * ViewPager holds the four data-center pages. The pages are created on the first logged-in check,
 * so none of their requests run while logged out. The login state is checked again on every
 * resume and every time HomeActivity shows this tab.
 */
public class DataCenterHomeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_center_home;
    }

    @Override
    public void initView(View view) {
        tvLogin.setOnClickListener(this);
        getIsLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        getIsLogin();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getIsLogin();
        }
    }

    private void getIsLogin() {
        if (llLogin == null) {
            return;
        }
        boolean login = PreferencesUtils.getLoginData(getActivity(), "LoginParamDto") != null;
        llLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        tablayout.setVisibility(login ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(login ? View.VISIBLE : View.GONE);
        if (login && mMyFragmentPagerAdapter == null) {
            initTabs();
        }
    }

    private void initTabs() {
        // Titles and pages are paired by index.
        List<String> titleList = new ArrayList<>();
        titleList.add("概览");
        titleList.add("店铺收益");
        titleList.add("店群收益");
        titleList.add("推广收益");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new OverviewFragment());
        fragmentList.add(new ShopProfitFragment());
        fragmentList.add(new ShopGroupProfitFragment());
        fragmentList.add(new DataCenterPromoteInfoFragment());
        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(mMyFragmentPagerAdapter);
        // Every page stays attached: a destroyed page view would cancel all running requests
        // (BaseFragment.onDestroyView).
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_login) {
            startActivity(new Intent(getActivity(), NewLoginActivity.class));
        }
    }
}
