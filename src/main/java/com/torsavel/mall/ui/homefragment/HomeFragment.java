/*
 * Drives the mall's home screen: it binds the header views, builds a six-tab pager of product
 * pages under a sliding tab strip, and sends header taps to other screens or to a help dialog.
 * onCreateView binds the views; initView then wires click handling and calls getTab, which fills
 * the titles and pages, attaches the adapter, and adds the page and app-bar listeners.
 * fragmentList outlives the view, so a re-created view reuses the same page fragments.
 * selectFragment and hideFragment form a separate hide/show scheme that places one tagged fragment
 * at a time into R.id.fl_content.
 */
package com.torsavel.mall.ui.homefragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyFragmentPagerAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.ui.activity.ClassifyActivity;
import com.torsavel.mall.ui.activity.common.SearchActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.person.MyNewsActivity;
import com.torsavel.mall.ui.activity.person.StrategyHomeActivity;
import com.torsavel.mall.ui.fragment.CosmeticsFragemnt;
import com.torsavel.mall.ui.fragment.FoodsFragemnt;
import com.torsavel.mall.ui.fragment.GuessLikeFragemnt;
import com.torsavel.mall.ui.fragment.JXuanFragemnt;
import com.torsavel.mall.ui.fragment.MomFragemnt;
import com.torsavel.mall.ui.fragment.WomenClothFragemnt;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.widget.dialog.HelpChatDialog;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.common.util.StringUtils;

public class HomeFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Host activity, set in initView and used for preferences, intents and the help dialog, so it
     * is null until initView runs.
     */
    private Context mContext;

    @BindView(R.id.iv_news)
    ImageView iv_news;
    @BindView(R.id.iv_chat)
    ImageView iv_chat;
    @BindView(R.id.tv_newsCount)
    TextView tvNewsCount;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_banner_bg)
    ImageView iv_banner_bg;
    @BindView(R.id.rl_first)
    public RelativeLayout rl_first;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_home_strategy)
    TextView tv_home_strategy;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_strategy)
    RelativeLayout rl_strategy;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;


    /**
     * Cached fragments for the hide/show scheme in selectFragment; each stays null until
     * selectFragment finds it by tag or creates it.
     */
    private JXuanFragemnt jXuanFragemnt;
    private GuessLikeFragemnt guessLikeFragemnt;
    private MomFragemnt momFragemnt;
    private FoodsFragemnt foodsFragemnt;
    private WomenClothFragemnt womenClothFragemnt;
    private CosmeticsFragemnt cosmeticsFragemnt;

    /**
     * Static, so it is shared by every HomeFragment instance and is only appended to, by
     * newInstance below.
     */
    private static List<MomFragemnt> momList = new ArrayList<>();

    /**
     * Tab titles and pager pages are paired by index, so titleList and fragmentList must keep the
     * same length and order.
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * Pages 0 and 1 have their own types and pages 2 to 5 are MomFragemnt; onPageSelected casts by
     * that order, so inserting another type at index 2 or later would throw ClassCastException
     * there.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Kept from onCreateView so that onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;

    @Override
    public void initView(View view) {
        // Assigned before getTab runs, because getTab reads preferences through this context.
        mContext = getActivity();

        // All five header views share one listener, and onClick tells them apart by view id.
        ivMenu.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        tv_home_strategy.setOnClickListener(this);
        iv_chat.setOnClickListener(this);
        iv_news.setOnClickListener(this);
        getTab();
    }


    private void getTab() {
        // Seeds a default list status of "2" only when no status is stored yet; a stored value is
        // left untouched.
        String listStatus = PreferencesUtils.getListStatus(mContext, "listStatus");
        if (StringUtils.isEmpty(listStatus)) {
            PreferencesUtils.setListStatus(mContext, "2");
        }
        // getTab runs on every view creation while titleList is a field, so without this clear a
        // second pass would leave twelve titles against six pages.
        titleList.clear();
        titleList.add("精选");
        titleList.add("猜你喜欢");
        titleList.add("食品");
        titleList.add("女装");
        titleList.add("美妆");
        titleList.add("百货");
        // Made once: when the view is made again, the pager finds these same fragments in the
        // child fragment manager, and onPageSelected calls into them.
        if (fragmentList.isEmpty()) {
            fragmentList.add(new JXuanFragemnt());
            fragmentList.add(new GuessLikeFragemnt());
            fragmentList.add(MomFragemnt.newInstance("coupon_food"));
            fragmentList.add(MomFragemnt.newInstance("coupon_women"));
            fragmentList.add(MomFragemnt.newInstance("coupon_cosmetics"));
            fragmentList.add(MomFragemnt.newInstance("coupon_mother_baby"));
        }
        // A new adapter is built for each view but over the child fragment manager and the same
        // fragmentList, so existing pages are reused rather than duplicated.
        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(mMyFragmentPagerAdapter);
        // With six pages, a limit of 6 keeps every page once created alive while swiping, so none
        // is torn down and rebuilt.
        viewPager.setOffscreenPageLimit(6);
        // The strip takes its titles from the pager; the first tab is then styled as selected by
        // hand, since onPageSelected is not called for the starting page.
        tablayout.setViewPager(viewPager);
        tablayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        tablayout.getTitleView(0).setTextSize(15);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The banner background shows only behind the first tab and is hidden on all the
                // others.
                if (position == 0) {
                    iv_banner_bg.setVisibility(View.VISIBLE);
                } else {
                    iv_banner_bg.setVisibility(View.GONE);
                }
                // Restyles every title on each selection: selecting position 2 makes tab 2 size 15
                // bold and tabs 0, 1, 3, 4 and 5 size 13 regular.
                for (int i = 0; i < tablayout.getTabCount(); i++) {
                    if (position == i) {
                        tablayout.getTitleView(position).setTextSize(15);
                        tablayout.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        tablayout.getTitleView(i).setTextSize(13);
                        tablayout.getTitleView(i).setTypeface(Typeface.DEFAULT);
                    }
                }
                // Selecting any page from 2 to 5 calls getStatus on all four MomFragemnt pages,
                // not only on the selected one.
                if (position > 1) {
                    for (int j = 2; j < fragmentList.size(); j++) {
                        ((MomFragemnt) fragmentList.get(j)).getStatus();
                        System.out.println("isGridTab" + j);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // verticalOffset is 0 when the app bar is fully expanded and turns negative as it
        // collapses, so the padding grows from 0; an offset of -20 gives a right padding of 60 px.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // widen the search bar's right padding as the app bar collapses
                rl_search.setPadding(0, 0, -(verticalOffset * 3), 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * A new dialog is built on each call; type 1 is what the chat icon passes.
     */
    private void showHelpDialogUI(int type) {
        HelpChatDialog chatDialog = new HelpChatDialog(mContext, type);
        chatDialog.show();
    }


    @Override
    public void onClick(View view) {
        // Ids not listed here fall through with no action.
        switch (view.getId()) {
            case R.id.iv_chat:
                showHelpDialogUI(1);
                break;
            case R.id.iv_menu:
                startActivity(new Intent(mContext, ClassifyActivity.class));
                break;
            case R.id.iv_news:
                // Stored login data decides the route: when present the news screen opens, and
                // when absent the login screen opens instead.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") != null) {
                    startActivity(new Intent(mContext, MyNewsActivity.class));
                } else {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                }
                break;
            case R.id.ll_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.tv_home_strategy:
                startActivity(new Intent(mContext, StrategyHomeActivity.class));
                break;
        }
    }

    /**
     * First looks each fragment up by tag in the child manager, so after re-creation the existing
     * fragments are reused instead of being added a second time.
     */
    private void selectFragment(int index) {
        FragmentManager fm = getChildFragmentManager();
        if (jXuanFragemnt == null) {
            jXuanFragemnt = (JXuanFragemnt) fm.findFragmentByTag("jXuan");
        }
        if (guessLikeFragemnt == null) {
            guessLikeFragemnt = (GuessLikeFragemnt) fm.findFragmentByTag("guessLike");
        }
        if (foodsFragemnt == null) {
            foodsFragemnt = (FoodsFragemnt) fm.findFragmentByTag("foods");
        }
        if (womenClothFragemnt == null) {
            womenClothFragemnt = (WomenClothFragemnt) fm.findFragmentByTag("womenCloth");
        }
        if (cosmeticsFragemnt == null) {
            cosmeticsFragemnt = (CosmeticsFragemnt) fm.findFragmentByTag("cosmetics");
        }
        if (momFragemnt == null) {
            momFragemnt = (MomFragemnt) fm.findFragmentByTag("mom");
        }
        // Hides every known fragment before showing or adding the chosen one, so only one is
        // visible in fl_content once the transaction commits.
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        // An index outside 0 to 5 matches no case, so everything ends up hidden and nothing is
        // shown.
        switch (index) {
            case 0:
                iv_banner_bg.setVisibility(View.VISIBLE);
                if (jXuanFragemnt == null) {
                    jXuanFragemnt = new JXuanFragemnt();
                    transaction.add(R.id.fl_content, jXuanFragemnt, "jXuan");
                } else {
                    transaction.show(jXuanFragemnt);
                }
                break;
            case 1:
                if (guessLikeFragemnt == null) {
                    guessLikeFragemnt = new GuessLikeFragemnt();
                    transaction.add(R.id.fl_content, guessLikeFragemnt, "guessLike");
                } else {
                    transaction.show(guessLikeFragemnt);
                }
                break;
            case 2:
                if (foodsFragemnt == null) {
                    foodsFragemnt = new FoodsFragemnt();
                    transaction.add(R.id.fl_content, foodsFragemnt, "foods");
                } else {
                    transaction.show(foodsFragemnt);
                }
                break;
            case 3:
                if (womenClothFragemnt == null) {
                    womenClothFragemnt = new WomenClothFragemnt();
                    transaction.add(R.id.fl_content, womenClothFragemnt, "womenCloth");
                } else {
                    transaction.show(womenClothFragemnt);
                }
                break;
            case 4:
                if (cosmeticsFragemnt == null) {
                    cosmeticsFragemnt = new CosmeticsFragemnt();
                    transaction.add(R.id.fl_content, cosmeticsFragemnt, "cosmetics");
                } else {
                    transaction.show(cosmeticsFragemnt);
                }
                break;
            // Unlike the pager pages, this MomFragemnt is created without a type argument.
            case 5:
                if (momFragemnt == null) {
                    momFragemnt = new MomFragemnt();
                    transaction.add(R.id.fl_content, momFragemnt, "mom");
                } else {
                    transaction.show(momFragemnt);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Null checks skip fragments that selectFragment has not created or found by tag yet.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (jXuanFragemnt != null) {
            transaction.hide(jXuanFragemnt);
        }
        if (guessLikeFragemnt != null) {
            transaction.hide(guessLikeFragemnt);
        }
        if (momFragemnt != null) {
            transaction.hide(momFragemnt);
        }
        if (foodsFragemnt != null) {
            transaction.hide(foodsFragemnt);
        }
        if (womenClothFragemnt != null) {
            transaction.hide(womenClothFragemnt);
        }
        if (cosmeticsFragemnt != null) {
            transaction.hide(cosmeticsFragemnt);
        }

    }

    /**
     * Builds a MomFragemnt with the given type stored in its arguments under "type", and also
     * appends it to the static momList.
     */
    public static MomFragemnt newInstance(String type) {
        MomFragemnt fragment = new MomFragemnt();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        momList.add(fragment);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass returns the inflated view; @BindView fields remain null until ButterKnife
        // binds them here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state that is tied to this fragment.
        ImmersionBar.with(this).destroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, while fragmentList stays, so the next view creation reuses
        // the same pages.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        // Every id in HomeFragment_ViewBinding is a required lookup, so fragment_home must contain
        // all of them with matching view types.
        return R.layout.fragment_home;
    }
}
