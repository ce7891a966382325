/*
 * Robolectric tests drive the home screen and the screens it opens against the backend that Host
 * provides. Those screens include the recommendation lists, category pages, search, classify,
 * strategy, new-user goods, favourites and footprints. Private helpers launch home as a returning
 * user, tap list rows and icon-grid cells, and read the activity now on top. Each test chains taps
 * and asserts on the next activity, its intent extras, adapter contents or toasts. Login is stored
 * through PreferencesUtils, so a test logs in first and then calls home() again for the new login
 * to take effect.
 */
package com.torsavel.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.ui.HomeGuideActivity;
import com.torsavel.mall.ui.activity.ClassifyActivity;
import com.torsavel.mall.ui.activity.OauthActivity;
import com.torsavel.mall.ui.activity.WebViewActivity;
import com.torsavel.mall.ui.activity.common.GoodsListActivity;
import com.torsavel.mall.ui.activity.common.HomeCommomListActivity;
import com.torsavel.mall.ui.activity.common.SearchActivity;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.common.TXWebViewActivity;
import com.torsavel.mall.ui.activity.home.HomeGoodsListActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.person.CollectActivity;
import com.torsavel.mall.ui.activity.person.FootprintActivity;
import com.torsavel.mall.ui.activity.person.NewPeopleGoodsActivity;
import com.torsavel.mall.ui.activity.person.PrivilegeActivity;
import com.torsavel.mall.ui.activity.person.StrategyHomeActivity;
import com.torsavel.mall.ui.activity.school.SeePlayeActivity;
import com.torsavel.mall.ui.activity.setting.HomeImageGoActivity;
import com.torsavel.mall.ui.activity.setting.PrivacyActivity;
import com.torsavel.mall.ui.fragment.WomenClothFragemnt;
import com.torsavel.mall.ui.homefragment.PostFragment;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.widget.dialog.CommSureDialog;
import com.torsavel.mall.widget.dialog.StrategyDialog;
import com.zhy.view.flowlayout.TagFlowLayout;

import host.Host;
import java.time.Duration;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Every test runs at 360dp by 720dp, so layout-dependent positions and visible rows are the same
 * on each run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class HomeGoodsTest {


    /** The home screen as a returning user sees it (guide seen, poster closed). */
    private static Activity home() {
        // The first-launch flag is cleared before launching, so the app starts as it does for a
        // returning user.
        PreferencesUtils.setFirstLauncher(RuntimeEnvironment.getApplication(), false);
        Activity top = Host.launch();
        // If the guide screen is on top, its close button is tapped and the new top is returned,
        // so callers get the screen behind the guide.
        if (top instanceof HomeGuideActivity) {
            top.findViewById(R.id.tv_close).performClick();
            top = Host.top();
        }
        return top;
    }

    /** Posts to the backend as the app does. */
    private static String post(String path, String json) throws Exception {
        // The path is appended to the backend base URL as given, so it must start with a slash;
        // the body is sent as JSON.
        Request request = new Request.Builder().url(Host.backend().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // A separate OkHttpClient is used and execute() blocks until the reply arrives; the status
        // code is not checked, so the caller gets whatever body came back.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    private static void saveLogin(String json) {
        // The anonymous TypeToken keeps the BaseResponse<LoginBean> type argument, which Gson
        // needs to build the nested data object.
        BaseResponse<LoginBean> r = new Gson().fromJson(json, new TypeToken<BaseResponse<LoginBean>>() {
        }.getType());
        // Only the data part of the reply is stored, in the same preferences the login screens
        // read.
        PreferencesUtils.saveLoginData(RuntimeEnvironment.getApplication(), r.getData());
    }

    /** Logs in a seed user that has not authorized the shop (no relation_id). */
    private static void logInUnauthorized() throws Exception {
        // The reply of the login call is saved directly, so the next home() launch runs as this
        // user.
        saveLogin(post("/v1/accounts/oplogin", "{\"cellphone\":\"8613800000002\",\"password\":\"abc12345\"}"));
    }

    /** The page fragment's view at this index of the home pager. */
    private static View page(Activity home, int index) {
        ViewPager pager = home.findViewById(R.id.viewPager);
        // Selecting the page and settling lets the pager create and attach that page's fragment
        // before its view is read.
        pager.setCurrentItem(index);
        Host.settle();
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Scrolling first makes the row bound. The explicit measure and layout at the list's current
     * size make sure a view holder exists for the position before it is clicked. Settling
     * afterwards lets any started activity or request finish.
     */
    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Host.settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.settle();
    }

    @SuppressWarnings("unchecked")
    private static List<JXuanCallbackBean.TimeRobberyBean> goods(RecyclerView list) {
        // The unchecked cast holds only for lists whose adapter is a BaseQuickAdapter of
        // TimeRobberyBean; the data is read at call time, so counts reflect later loads.
        return ((BaseQuickAdapter<JXuanCallbackBean.TimeRobberyBean, ?>) list.getAdapter()).getData();
    }

    private static <T extends Activity> T next(Class<T> type) {
        // The class must match exactly, not a subclass; on a match the top activity is returned
        // with the asked type.
        Activity top = Host.top();
        assertEquals(type, top.getClass());
        return type.cast(top);
    }

    private static void tapIcon(Activity home, int page, int cell) {
        // Each child of dynamicSoreView is one page of icons holding its own grid; page picks the
        // child and cell picks the grid cell, which is passed as view, position and id alike.
        GridView grid = ((ViewGroup) home.findViewById(R.id.dynamicSoreView)).getChildAt(page).findViewById(R.id.gridView);
        grid.performItemClick(grid.getChildAt(cell), cell, cell);
        Host.settle();
    }

    /** The page a pager shows now. */
    private static View shown(ViewPager pager) {
        // The shown page is the child whose left edge equals the pager's scroll offset; with 360px
        // pages and scrollX 720, the child laid out at left 720 is returned.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // No child matches while the pager sits between pages, for example during a smooth scroll.
        throw new AssertionError("no page shown");
    }

    private static Dialog shownDialog(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The shadow keeps dialogs shown earlier in the test as well, so isShowing filters out
            // any that were closed.
            if (type.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    @Test
    public void picksPageShowsItsHeaderAndPagesTheRecommendations() {
        Activity home = home();
        // The header texts are gathered from every icon page, so icons on later pages count too.
        List<String> header = Host.texts(home.findViewById(R.id.dynamicSoreView));
        assertTrue(header.contains("淘宝") && header.contains("附近美食") && header.contains("省钱指南"));
        // The row counts of the timed list and the two advertisement lists come from the backend's
        // seed data.
        assertEquals(7, ((RecyclerView) home.findViewById(R.id.rc_timerbuy)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rv_advertisement)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.rv_advertisement2)).getAdapter().getItemCount());
        assertTrue(Host.texts(home.findViewById(R.id.tv_banner)).contains("三步学会用优惠券下单省钱"));
        assertTrue(Host.texts(home.findViewById(R.id.tv_home_banner)).contains("领券再下单，平均省30%"));

        RecyclerView list = home.findViewById(R.id.rv_forme_tj);
        // The recommendation list starts with 14 goods.
        assertEquals(14, goods(list).size());
        // Position 14 is one past the 14 goods, so the row reached is the extra row after the
        // data.
        tap(list, 14); // the last rows ask for the next page, which is empty: the list stays whole
        assertEquals(14, goods(list).size());
        ((SmartRefreshLayout) home.findViewById(R.id.refresh)).autoRefresh();
        // Two seconds of idle time let the pull-to-refresh run its reload; the list is then whole
        // again and starts from the first item.
        Host.idleFor(Duration.ofSeconds(2));
        assertEquals(14, goods(list).size());
        assertEquals("三只松鼠每日坚果750g混合果仁30袋", goods(list).get(0).getItemtitle());
    }

    @Test
    public void goodsPagesLeftBeforeTheirAnswerArrivesDoNotCrash() {
        Activity home = home();
        ViewPager pager = home.findViewById(R.id.viewPager);
        page(home, 2); // the goods pages take the stored list style
        // Pages 3 and 4 are each shown for the first time and removed at once; page 4 repeats this
        // after WalletTest.offline() is called.
        for (int index = 3; index <= 4; index++) {
            if (index == 4) {
                WalletTest.offline();
            }
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
            pager.setCurrentItem(index); // shown for the first time: it asks for its goods
            page.getFragmentManager().beginTransaction().remove(page).commitNow(); // and is gone before the answer
            // Settling delivers any pending reply to the removed fragment; the test passes as long
            // as nothing throws.
            Host.settle();
        }
        FragmentManager fm = ((FragmentActivity) home).getSupportFragmentManager();
        for (Fragment page : new Fragment[] {new PostFragment(), new WomenClothFragemnt()}) { // pages no screen opens now
            // Each fragment is added into fl_content and removed at once, then the settle delivers
            // whatever it asked for after it is gone.
            fm.beginTransaction().add(R.id.fl_content, page).commitNow();
            fm.beginTransaction().remove(page).commitNow();
            Host.settle();
        }
    }

    @Test
    public void nearbyIconNeedsGpsAndAFixWhichTheLocationStandInNeverHas() throws Exception {
        TestLogin.logIn();
        Activity home = home();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, tapping the first icon on the second page must show the warning toast and
        // open the location settings.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // A settings activity for that action is installed, so the started intent can be resolved
        // and recorded.
        Host.install("com.android.settings", "com.android.settings.Settings", new IntentFilter(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        tapIcon(home, 1, 0);
        assertEquals("系统检测到未开启GPS定位服务", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        // GPS is turned on and fine location granted, but no location is ever supplied.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tapIcon(home, 1, 0);
        // Three seconds of idle time pass without a location, so no screen is started.
        Host.idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void categoryPagesFollowTheStoredListStyle() {
        Activity home = home();
        View guess = page(home, 1);
        RecyclerView guessList = guess.findViewById(R.id.rv_content);
        // Page 1 lists 13 goods; tapping the price tab reorders them, and after 2 seconds a
        // different item comes first.
        assertEquals(13, goods(guessList).size());
        guess.findViewById(R.id.tab_price).performClick();
        Host.idleFor(Duration.ofSeconds(2));
        assertEquals("无线蓝牙耳机降噪入耳式长续航", goods(guessList).get(0).getItemtitle());

        View food = page(home, 2);
        RecyclerView foodList = food.findViewById(R.id.rv_content);
        // Page 2 starts as a grid; the switch button turns it into a single-column list and stores
        // "1" under "listStatus".
        assertTrue(foodList.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(4, goods(foodList).size());
        food.findViewById(R.id.iv_switch1).performClick();
        assertTrue(!(foodList.getLayoutManager() instanceof GridLayoutManager));
        assertEquals("1", PreferencesUtils.getListStatus(RuntimeEnvironment.getApplication(), "listStatus"));

        RecyclerView women = page(home, 3).findViewById(R.id.rv_content);
        // Page 3 is built after the switch, so it reads the stored style and starts as a
        // single-column list.
        assertTrue(!(women.getLayoutManager() instanceof GridLayoutManager));
        assertEquals(4, goods(women).size());
    }

    @Test
    public void goodsItemOpensLoginThenDetailsOrShopAuthorization() throws Exception {
        Activity home = home();
        RecyclerView list = home.findViewById(R.id.rv_forme_tj);
        // Logged out, tapping a goods row leads to the login screen instead of details.
        tap(list, 1);
        next(NewLoginActivity.class);

        TestLogin.logIn();
        // home() is launched again after logging in, so the screen runs with the stored login.
        home = home();
        tap(home.findViewById(R.id.rv_forme_tj), 1);
        SearchGoodsDetailActivity detail = next(SearchGoodsDetailActivity.class);
        // The details screen gets the tapped row's item id as the "itemid" extra.
        assertEquals("601200000001", detail.getIntent().getStringExtra("itemid"));

        home = home();
        home.findViewById(R.id.scircle_img).performClick();
        WebViewActivity web = next(WebViewActivity.class);
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/static/activity/activity.html"));
        // The web screen's back button finishes it.
        web.findViewById(R.id.title_left_back).performClick();
        assertTrue(web.isFinishing());

        // A user without shop authorization is sent to the authorization screen, whose URL carries
        // the state value checked below.
        logInUnauthorized();
        home = home();
        tap(home.findViewById(R.id.rv_forme_tj), 1);
        assertTrue(next(OauthActivity.class).getIntent().getStringExtra("url").contains("state=10002"));
    }

    @Test
    public void iconsAndAdsOpenTheirListsAndPages() throws Exception {
        TestLogin.logIn();
        Activity home = home();
        // Cell 9 of the first icon page opens a common list with its title and 6 goods.
        tapIcon(home, 0, 9);
        HomeCommomListActivity top = next(HomeCommomListActivity.class);
        assertEquals("超级爆款", ((TextView) top.findViewById(R.id.title_textview)).getText().toString());
        assertEquals(6, goods(top.findViewById(R.id.rv_forme_tj)).size());
        // Each opened screen is finished before the next tap, so the following next() sees the
        // screen that tap opens.
        top.finish();

        tap(home.findViewById(R.id.rv_advertisement), 0);
        HomeCommomListActivity brand = next(HomeCommomListActivity.class);
        assertEquals("品牌特卖", ((TextView) brand.findViewById(R.id.title_textview)).getText().toString());
        assertEquals(4, goods(brand.findViewById(R.id.rv_forme_tj)).size());
        brand.finish();

        tapIcon(home, 1, 1);
        TXWebViewActivity tx = next(TXWebViewActivity.class);
        assertEquals("省钱指南", ((TextView) tx.findViewById(R.id.title_textview)).getText().toString());
        tx.finish();

        // The banner is the first child of bannerContainer; the page at the current scroll is
        // clicked.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.bannerContainer)).getChildAt(0);
        shown(banner).performClick();
        PrivacyActivity privacy = next(PrivacyActivity.class);
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.wb_privacy)).getLastLoadedUrl().endsWith("/static/activity/activity.html"));
        privacy.finish();

        // Jumping two pages without smooth scrolling moves the scroll offset at once, so shown()
        // finds the new page.
        banner.setCurrentItem(banner.getCurrentItem() + 2, false);
        Host.settle();
        shown(banner).performClick();
        assertEquals("新人专享礼", ((TextView) next(HomeImageGoActivity.class).findViewById(R.id.title_textview)).getText().toString());
    }

    @Test
    public void searchRefusesAnEmptyQueryKeepsHistoryAndListsTheResults() {
        Activity home = home();
        home.findViewById(R.id.ll_search).performClick();
        SearchActivity search = next(SearchActivity.class);
        // Before any search, the tag layout holds 5 tags.
        assertEquals(5, ((TagFlowLayout) search.findViewById(R.id.id_tagflayout)).getChildCount());
        EditText query = search.findViewById(R.id.et_searchstr);
        // A query made only of spaces counts as empty: a toast is shown and no screen starts.
        query.setText("   ");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals(search.getString(R.string.earch_content_is_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        // The query contains a space, but the history stores it without the space, as checked
        // below.
        query.setText("每日 坚果");
        search.findViewById(R.id.tv_search).performClick();
        GoodsListActivity list = next(GoodsListActivity.class);
        assertEquals(1, goods(list.findViewById(R.id.rv_forme_tj)).size());
        assertEquals("601200000001", goods(list.findViewById(R.id.rv_forme_tj)).get(0).getItemid());
        list.finish();
        assertEquals(1, ((TagFlowLayout) search.findViewById(R.id.id_historyflayout)).getChildCount());
        assertEquals("每日坚果", PreferencesUtils.getHistoryData(search, "historyList").get(0));
        // Tapping the clear button empties the history and shows its toast.
        search.findViewById(R.id.iv_empty).performClick();
        assertEquals(search.getString(R.string.clean_up_search_history), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TagFlowLayout) search.findViewById(R.id.id_historyflayout)).getChildCount());
    }

    @Test
    public void searchOnAPlatformTabListsThatPlatformsGoods() {
        Activity home = home();
        home.findViewById(R.id.ll_search).performClick();
        SearchActivity search = next(SearchActivity.class);
        ((TabLayout) search.findViewById(R.id.tablayout)).getTabAt(2).select();
        ((EditText) search.findViewById(R.id.et_searchstr)).setText("抽纸");
        search.findViewById(R.id.tv_search).performClick();
        GoodsListActivity list = next(GoodsListActivity.class);
        assertEquals(1, goods(list.findViewById(R.id.rv_forme_tj)).size());
        assertEquals("J100004", goods(list.findViewById(R.id.rv_forme_tj)).get(0).getItemid());
        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(0).select();
        Host.settle();
        assertEquals(1, goods(list.findViewById(R.id.rv_forme_tj)).size());
        assertEquals("601200000019", goods(list.findViewById(R.id.rv_forme_tj)).get(0).getItemid());
    }

    @Test
    public void classifyShowsALocalCategoryPerTitle() {
        Activity home = home();
        home.findViewById(R.id.iv_menu).performClick();
        ClassifyActivity classify = next(ClassifyActivity.class);
        RecyclerView titles = classify.findViewById(R.id.recyclerview);
        // The classify screen lists 10 titles; tapping title 2 moves the category pager to page 2.
        assertEquals(10, titles.getAdapter().getItemCount());
        tap(titles, 2);
        assertEquals(2, ((ViewPager) classify.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void strategyPageShowsEachStrategyItsVideoAndItsApp() {
        Activity home = home();
        home.findViewById(R.id.tv_home_strategy).performClick();
        StrategyHomeActivity strategy = next(StrategyHomeActivity.class);
        android.support.design.widget.TabLayout tabs = strategy.findViewById(R.id.tablayout);
        // Four tabs are shown; tapping row 1 of the list selects tab 2, so rows and tabs do not
        // share indexes.
        assertEquals(4, tabs.getTabCount());
        tap(strategy.findViewById(R.id.recyclerview), 1);
        assertEquals(2, tabs.getSelectedTabPosition());
        TextView go = strategy.findViewById(R.id.tv_go_app);
        assertEquals("打开微信", go.getText().toString());
        // The target app is not installed, so the button shows a toast instead of opening it.
        go.performClick();
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());
        strategy.findViewById(R.id.iv_videoview).performClick();
        assertTrue(next(SeePlayeActivity.class).getIntent().getStringExtra("videourl").endsWith("/static/video/share.mp4"));

        // The dialog is built directly on home; its continue button starts the strategy screen,
        // read from the recorded intent.
        StrategyDialog dialog = new StrategyDialog(home);
        dialog.show();
        dialog.findViewById(R.id.tv_continue).performClick();
        assertEquals(StrategyHomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newUserGoodsAreForNewUsersOnly() throws Exception {
        TestLogin.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPeopleGoodsActivity.class);
        Activity page = Host.start(intent);
        RecyclerView subsidy = page.findViewById(R.id.rv_free);
        // For an existing user both lists show 5 goods; tapping a subsidy item brings up the
        // refusal dialog.
        assertEquals(5, goods(subsidy).size());
        assertEquals(5, goods(page.findViewById(R.id.rv_hao)).size());
        tap(subsidy, 0);
        Dialog refused = shownDialog(CommSureDialog.class);
        assertTrue(((TextView) refused.findViewById(R.id.tv_content)).getText().toString().startsWith("新人专享仅限注册"));
        // Continuing past the dialog still opens the details for that first item.
        refused.findViewById(R.id.tv_continue).performClick();
        assertEquals(goods(subsidy).get(0).getItemid(), next(SearchGoodsDetailActivity.class).getIntent().getStringExtra("itemid"));

        page.findViewById(R.id.tv_rule).performClick();
        assertEquals("活动规则", ((TextView) next(PrivacyActivity.class).findViewById(R.id.title_textview)).getText().toString());

        // A new user is registered with the verify code the backend recorded for this number, and
        // the login from the reply is saved.
        String phone = "8613900000077";
        post("/v1/accounts/opgetverifycode", "{\"cellphone\":\"" + phone + "\",\"verify_type\":1}");
        saveLogin(post("/v1/accounts/opregister", "{\"cellphone\":\"" + phone + "\",\"password\":\"abc12345\",\"verify_code\":\""
                + Host.backend().lastCode(phone) + "\",\"invitation_code\":\"TSV001\"}"));
        page = Host.start(intent);
        // The new user has no shop authorization, so the same tap now leads to the authorization
        // screen.
        tap(page.findViewById(R.id.rv_free), 0);
        next(OauthActivity.class);

        assertEquals(4, ((RecyclerView) Host.start(new Intent(page, HomeGoodsListActivity.class)).findViewById(R.id.rv_content))
                .getAdapter().getItemCount());
        assertTrue(Host.start(new Intent(page, PrivilegeActivity.class)).findViewById(R.id.recyclerview) != null);
    }

    @Test
    public void favouritesAndFootprintsListTheUsersGoods() throws Exception {
        TestLogin.logIn();
        Activity home = home();
        // The mine tab is opened first so its collection and footprint entries can be tapped.
        home.findViewById(R.id.ll_mine).performClick();
        Host.settle();
        home.findViewById(R.id.ll_collection).performClick();
        CollectActivity collect = next(CollectActivity.class);
        RecyclerView collected = collect.findViewById(R.id.rv_content);
        // The collection holds 2 goods; row 1 opens the details of its item.
        assertEquals(2, collected.getAdapter().getItemCount());
        tap(collected, 1);
        assertEquals("601200000009", next(SearchGoodsDetailActivity.class).getIntent().getStringExtra("itemid"));

        home.findViewById(R.id.ll_footprint).performClick();
        FootprintActivity footprint = next(FootprintActivity.class);
        RecyclerView viewed = footprint.findViewById(R.id.rv_content);
        assertEquals(4, viewed.getAdapter().getItemCount()); // the details just opened left the latest footprint
        // Row 1 of the footprints is now the item viewed before the one just opened.
        tap(viewed, 1);
        assertEquals("601200000005", next(SearchGoodsDetailActivity.class).getIntent().getStringExtra("itemid"));
    }
}
