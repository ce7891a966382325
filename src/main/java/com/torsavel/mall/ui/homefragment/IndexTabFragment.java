/*
 * Builds the top of the home screen: a header row of click targets and a pager with two titled
 * pages tied to a sliding tab strip. onCreateView binds the view fields. initView then registers
 * this fragment as the click handler for five header views and calls getTab to build the pager.
 * getTab first seeds a default list status. It then pairs the title list with the page list,
 * attaches both to the pager and the strip, and restyles the tab titles whenever the page changes.
 * A separate method, selectFragment, swaps six tagged pages inside fl_content using hide and show.
 * View fields stay valid only between onCreateView and onDestroyView.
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
import com.torsavel.mall.ui.fragment.IndexFragemnt;
import com.torsavel.mall.ui.fragment.JXuanFragemnt;
import com.torsavel.mall.ui.fragment.MomFragemnt;
import com.torsavel.mall.ui.fragment.WomenClothFragemnt;
import com.torsavel.mall.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.common.util.StringUtils;

/**
 * Implements OnClickListener itself, so one onClick method handles every header view registered in
 * initView.
 */
public class IndexTabFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.iv_news)
    ImageView iv_news;
    @BindView(R.id.iv_chat)
    ImageView iv_chat;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_banner_bg)
    ImageView iv_banner_bg;
    @BindView(R.id.rl_first)
    public RelativeLayout rl_first;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_home_strategy)
    TextView tv_home_strategy;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_strategy)
    RelativeLayout rl_strategy;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;


    /**
     * Set to the host activity in initView and used as the context for preference reads and for
     * each Intent in onClick.
     */
    private Context mContext;
    /**
     * Page instances cached for selectFragment. Each one stays null until that method creates it
     * or finds it by tag in the child fragment manager.
     */
    private JXuanFragemnt jXuanFragemnt;
    private GuessLikeFragemnt guessLikeFragemnt;
    private MomFragemnt momFragemnt;
    private FoodsFragemnt foodsFragemnt;
    private WomenClothFragemnt womenClothFragemnt;
    private CosmeticsFragemnt cosmeticsFragemnt;
    /**
     * Static, so every MomFragemnt made by newInstance stays referenced by the class itself
     * until onDestroy clears the list.
     */
    private static List<MomFragemnt> momList = new ArrayList<>();

    /**
     * Both lists belong to the fragment instance, not to its view, so their contents outlive a
     * destroyed and rebuilt view.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Replaced on every getTab call, and always built on the child fragment manager.
     */
    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_tab;
    }

    @Override
    public void initView(View view) {
        // getActivity returns null while the fragment is detached, so mContext is only usable
        // after attachment.
        mContext = getActivity();
        ivMenu.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        tv_home_strategy.setOnClickListener(this);
        iv_chat.setOnClickListener(this);
        iv_news.setOnClickListener(this);
        getTab();
    }

    /**
     * Runs once per initView call. It stores a preference default, wires the adapter to the pager
     * and the strip, styles the first tab, and adds a page-change listener.
     */
    private void getTab() {

        // When no list status has been saved yet, the string 2 is stored as the default so that
        // later reads find a value.
        String listStatus = PreferencesUtils.getListStatus(mContext, "listStatus");
        if (StringUtils.isEmpty(listStatus)) {
            PreferencesUtils.setListStatus(mContext, 2 + "");
        }

        // Titles and pages are added in matching order; adding one without the other breaks the
        // pairing the adapter receives. The pages are made once: when the view is made again,
        // the pager finds them in the child fragment manager.
        titleList.clear();
        titleList.add("推荐");
        titleList.add("关注");
        if (fragmentList.isEmpty()) {
            fragmentList.add(new IndexFragemnt());
            fragmentList.add(new GuessLikeFragemnt());
        }


        // Built on the child fragment manager, so the pages are owned by this fragment rather than
        // by the activity.
        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(mMyFragmentPagerAdapter);
        // A limit of 6 is more than the two pages here, so once both pages are created neither is
        // torn down when it scrolls off screen.
        viewPager.setOffscreenPageLimit(6);
        tablayout.setViewPager(viewPager);
        // The listener is added after the adapter and only reacts to later selections, so page 0
        // gets its selected style (bold, 15) directly here.
        tablayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        tablayout.getTitleView(0).setTextSize(15F);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Restyles every tab on each selection: the selected tab becomes bold at size 15
                // and all others regular at size 13. For example, selecting position 1 makes tab 1
                // bold at 15 and tab 0 regular at 13.
                for (int i = 0; i < tablayout.getTabCount(); i++) {
                    if (position == i) {
                        tablayout.getTitleView(position).setTextSize(15F);
                        tablayout.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        tablayout.getTitleView(i).setTextSize(13F);
                        tablayout.getTitleView(i).setTypeface(Typeface.DEFAULT);
                    }
                }

                if (position > 1) {
                    for (int i = 2; i < fragmentList.size(); i++) {

                        ((MomFragemnt) fragmentList.get(i)).getStatus();
                        System.out.println("isGridTab" + i);
                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onResume() {

        super.onResume();
    }


    @Override
    public void onClick(View view) {
        // Each registered view id maps to one action. Any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.iv_menu:
                startActivity(new Intent(mContext, ClassifyActivity.class));
                break;
            case R.id.ll_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.tv_home_strategy:
                startActivity(new Intent(mContext, StrategyHomeActivity.class));
                break;
            case R.id.iv_chat:
                // The chat icon opens no screen. It only shows a coming-soon toast.
                showToast("敬请期待");
                break;
            case R.id.iv_news:
                // Stored login data picks the target: if the LoginParamDto entry exists the news
                // screen opens, otherwise the login screen opens.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") != null) {
                    startActivity(new Intent(mContext, MyNewsActivity.class));
                } else {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                }
                break;
        }
    }

    /**
     * Shows the page for positions 0 to 5 inside fl_content by hiding every known page and then
     * adding or showing the chosen one. Any other position only hides pages.
     */
    private void selectFragment(int position) {
        FragmentManager fm = getChildFragmentManager();
        // Fields are refilled from the child fragment manager by tag first, so a fragment the
        // manager already holds is reused instead of being added a second time under the same tag.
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
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Hiding first means only the chosen page is visible once the transaction commits.
        hideFragment(fragmentTransaction);
        switch (position) {
            case 0:
                // Only position 0 sets the banner background to visible, and no other case here
                // hides it again.
                iv_banner_bg.setVisibility(View.VISIBLE);
                // Example: the first call with 0 finds no "jXuan" tag, so it creates the page and
                // adds it. A later call with 0 finds the field already set and just shows it.
                if (jXuanFragemnt == null) {
                    jXuanFragemnt = new JXuanFragemnt();
                    fragmentTransaction.add(R.id.fl_content, jXuanFragemnt, "jXuan");
                } else {
                    fragmentTransaction.show(jXuanFragemnt);
                }
                break;
            case 1:
                if (guessLikeFragemnt == null) {
                    guessLikeFragemnt = new GuessLikeFragemnt();
                    fragmentTransaction.add(R.id.fl_content, guessLikeFragemnt, "guessLike");
                } else {
                    fragmentTransaction.show(guessLikeFragemnt);
                }
                break;
            case 2:
                if (foodsFragemnt == null) {
                    foodsFragemnt = new FoodsFragemnt();
                    fragmentTransaction.add(R.id.fl_content, foodsFragemnt, "foods");
                } else {
                    fragmentTransaction.show(foodsFragemnt);
                }
                break;
            case 3:
                if (womenClothFragemnt == null) {
                    womenClothFragemnt = new WomenClothFragemnt();
                    fragmentTransaction.add(R.id.fl_content, womenClothFragemnt, "womenCloth");
                } else {
                    fragmentTransaction.show(womenClothFragemnt);
                }
                break;
            case 4:
                if (cosmeticsFragemnt == null) {
                    cosmeticsFragemnt = new CosmeticsFragemnt();
                    fragmentTransaction.add(R.id.fl_content, cosmeticsFragemnt, "cosmetics");
                } else {
                    fragmentTransaction.show(cosmeticsFragemnt);
                }
                break;
            case 5:
                if (momFragemnt == null) {
                    momFragemnt = new MomFragemnt();
                    fragmentTransaction.add(R.id.fl_content, momFragemnt, "mom");
                } else {
                    fragmentTransaction.show(momFragemnt);
                }
                break;
        }
        // commit schedules the hide, add and show steps to run together on the main thread. It
        // throws if called after the host's state has been saved.
        fragmentTransaction.commit();
    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {
        // Each field stays null until its fragment is created or found again by its tag, so only
        // existing fragments are hidden.
        if (jXuanFragemnt != null) {
            fragmentTransaction.hide(jXuanFragemnt);
        }
        if (guessLikeFragemnt != null) {
            fragmentTransaction.hide(guessLikeFragemnt);
        }
        if (momFragemnt != null) {
            fragmentTransaction.hide(momFragemnt);
        }
        if (foodsFragemnt != null) {
            fragmentTransaction.hide(foodsFragemnt);
        }
        if (womenClothFragemnt != null) {
            fragmentTransaction.hide(womenClothFragemnt);
        }
        if (cosmeticsFragemnt != null) {
            fragmentTransaction.hide(cosmeticsFragemnt);
        }
    }

    /**
     * Wraps the given string under the key "type" in a new MomFragemnt's arguments and records the
     * fragment in momList before returning it. Two calls with the same string produce two distinct
     * fragments, and both stay in the list.
     */
    public static MomFragemnt newInstance(String fragmentArgs) {
        MomFragemnt fragment = new MomFragemnt();
        Bundle args = new Bundle();
        args.putString("type", fragmentArgs);
        fragment.setArguments(args);
        momList.add(fragment);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the view fields onto the view returned by BaseFragment and keeps the binding so
        // onDestroyView can undo it.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state tied to this fragment. This runs only when the fragment
        // itself is destroyed, not merely its view.
        ImmersionBar.with(this).destroy();
        momList.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone, and onCreateView binds them again for
        // the next view. This binding cannot be unbound twice.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
