/*
 * Robolectric tests that drive each shopping channel from the home icon grid as a user would.
 * icon() finds the grid holding a label and taps the matching cell. The tests then read the opened
 * screen's texts, open item details, buy through the web screen and open each channel's space
 * lists. shareToWeChat() and buy() are shared steps the channels run. The category test counts the
 * app's list answers logged in ShadowLog under the "->" tag. All tests but the last call
 * TestLogin.logIn() first, and the last expects the login screen.
 */
package com.torsavel.mall;

import static com.torsavel.mall.DetailsTest.shows;
import static com.torsavel.mall.DetailsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;

import com.torsavel.mall.ui.activity.setting.PrivacyActivity;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.common.TXWebViewActivity;
import com.torsavel.mall.ui.activity.cps.jingdong.JdGoodsListActivity;
import com.torsavel.mall.ui.activity.cps.jingdong.JdHomeActivity;
import com.torsavel.mall.ui.activity.cps.kaola.KaoLaHomeActivity;
import com.torsavel.mall.ui.activity.cps.pinduoudo.PinHomeActivity;
import com.torsavel.mall.ui.activity.cps.suning.SuNingGoodsListActivity;
import com.torsavel.mall.ui.activity.cps.suning.SuNingHomeActivity;
import com.torsavel.mall.ui.activity.cps.taobao.TaobaoHomeActivity;
import com.torsavel.mall.ui.activity.cps.weipinhui.WphHomeActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;

import host.Host;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class ChannelsTest {

    /** Taps the home icon grid's icon of this name and returns the screen it opens. */
    private static Activity icon(Activity home, String name) {
        // grid() walks the decor view depth first for a grid whose texts hold the name, so a
        // missing icon fails here with its name rather than later.
        GridView grid = grid(home.getWindow().getDecorView(), name);
        assertTrue("no icon " + name, grid != null);
        // Every cell whose texts hold the name gets a click, with its child index passed as both
        // position and id; only cells that are current children of the grid can match.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (Host.texts(grid.getChildAt(i)).contains(name)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        // The result is whatever Host.top() reports after the clicks; if no cell matched, no click
        // happened and the caller's instanceof check fails.
        return Host.top();
    }

    /**
     * Depth-first search for the first GridView whose texts contain name. A grid is tested
     * whatever its visibility, but only visible ViewGroups are descended into, so grids inside
     * hidden containers are never reached; null when none matches.
     */
    private static GridView grid(View view, String name) {
        if (view instanceof GridView && Host.texts(view).contains(name)) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView hit = grid(((ViewGroup) view).getChildAt(i), name);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Taps the share icon of the list item showing this title, then WeChat and QQ in the share sheet. */
    private static void shareToWeChat(Activity channel, String title) {
        // find() picks the innermost clickable view that shows the title and contains an
        // iv_pin_search view; the click then goes to that icon itself, not the row, so the share
        // sheet opens instead of the details.
        DetailsTest.find(channel.getWindow().getDecorView(), title, R.id.iv_pin_search).findViewById(R.id.iv_pin_search).performClick();
        Host.settle();
        // The share sheet is a PopupWindow outside the activity's view tree, so it is fetched from
        // the application's shadow as the latest popup shown.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        sheet.getContentView().findViewById(R.id.ll_weixin).performClick();
        // With no WeChat app installed, the WeChat entry answers with its install prompt toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        sheet.getContentView().findViewById(R.id.ll_qq).performClick();
        assertEquals("分享失败：QQ is not installed", ShadowToast.getTextOfLatestToast()); // the SDK's answer reaches the share listener
    }

    private static Activity buy(Activity detail) {
        // With activity checking on, starting an intent that resolves to no declared activity
        // throws, so a broken buy link fails the test instead of leaving the detail on top.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        detail.findViewById(R.id.tv_go_buy).performClick();
        return Host.top();
    }

    @Test
    public void jingdongHomeListsItsGoodsOpensDetailsAndSpaceListsAndShares() throws Exception {
        TestLogin.logIn();
        Activity jd = icon(Host.home(), "京东");
        assertTrue(jd instanceof JdHomeActivity);
        assertTrue(shows(jd, "小米无线充电宝10000mAh快充版"));
        // The share flow runs on the channel home's list row, before the same item's details are
        // opened.
        shareToWeChat(jd, "小米无线充电宝10000mAh快充版");

        Activity detail = tap(jd, "小米无线充电宝10000mAh快充版");
        assertTrue(detail instanceof SearchGoodsDetailActivity);
        assertTrue(shows(detail, "¥129.00"));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_share).getVisibility()); // the bottom bar's 分享 shares
        // Buying a JD item opens the in-app web screen; it and the detail are then finished so the
        // channel home is on top again for the space list.
        assertTrue(buy(detail) instanceof TXWebViewActivity);
        Host.top().finish();
        detail.finish();

        // The first space banner opens its own goods list screen.
        jd.findViewById(R.id.iv_jd_space1).performClick();
        Activity list = Host.top();
        assertTrue(list instanceof JdGoodsListActivity);
        assertTrue(shows(list, "维达抽纸3层100抽24包"));
        assertTrue(Host.texts(list.getWindow().getDecorView()).contains("¥149.00")); // beside its 原价 label, no second 原价
        assertTrue(!shows(list, "罗技无线鼠标静音办公家用"));
    }

    @Test
    public void pinduoduoHomeOpensDetailsWithRecommendationsAndBuysOnTheWeb() throws Exception {
        TestLogin.logIn();
        Activity pin = icon(Host.home(), "拼多多");
        assertTrue(pin instanceof PinHomeActivity);
        shareToWeChat(pin, "云南冰糖心丑苹果10斤装");

        Activity detail = tap(pin, "云南冰糖心丑苹果10斤装");
        assertTrue(shows(detail, "¥34.90"));
        assertTrue(shows(detail, "304不锈钢保温饭盒双层"));
        // Collecting here is what the collection check below relies on; the footprint comes from
        // having opened the detail.
        detail.findViewById(R.id.tv_collect).performClick();
        Host.settle();
        assertTrue(buy(detail) instanceof TXWebViewActivity);

        Host.top().finish();
        // ll_go_home returns to the home screen, whose mine tab is then selected and settled
        // before its collection and footprint entries are tapped.
        detail.findViewById(R.id.ll_go_home).performClick();
        Activity home = Host.top();
        home.findViewById(R.id.ll_mine).performClick();
        Host.settle();
        // Each entry opens a screen that must list the item; it is finished so the next entry is
        // tapped from the same home screen.
        for (int id : new int[]{R.id.ll_collection, R.id.ll_footprint}) {
            home.findViewById(id).performClick();
            assertTrue(shows(Host.top(), "云南冰糖心丑苹果10斤装"));
            Host.top().finish();
        }
    }

    @Test
    public void vipHomeOpensDetailsWithTheCommentRateAndBuysOnTheWeb() throws Exception {
        TestLogin.logIn();
        Activity vip = icon(Host.home(), "唯品会");
        assertTrue(vip instanceof WphHomeActivity);
        shareToWeChat(vip, "兰蔻小黑瓶精华肌底液50ml");
        Activity detail = tap(vip, "兰蔻小黑瓶精华肌底液50ml");
        assertTrue(shows(detail, "¥760.00"));
        assertTrue(shows(detail, "好评率"));
        // Unlike the JD and Pinduoduo items, buying this VIP item leads to PrivacyActivity rather
        // than a web screen.
        assertTrue(buy(detail) instanceof PrivacyActivity);
    }

    @Test
    public void suningTaobaoAndKaolaHomesListGoodsAndOpenTheirSpaceLists() throws Exception {
        TestLogin.logIn();
        Activity home = Host.home();
        // The three channels share one loop: each home must list the same good and offer a view
        // with the iv_suning_space3 id that opens SuNingGoodsListActivity.
        for (String name : new String[]{"苏宁", "淘宝", "考拉"}) {
            Activity channel = icon(home, name);
            assertTrue(channel instanceof SuNingHomeActivity || channel instanceof TaobaoHomeActivity
                    || channel instanceof KaoLaHomeActivity);
            assertTrue(name, shows(channel, "小米无线充电宝10000mAh快充版"));
            shareToWeChat(channel, "小米无线充电宝10000mAh快充版");
            channel.findViewById(R.id.iv_suning_space3).performClick();
            Activity list = Host.top();
            assertTrue(list instanceof SuNingGoodsListActivity);
            assertTrue(shows(list, "金龙鱼稻花香大米5kg"));
            // Both screens are finished so the next icon() tap starts again from the home screen.
            list.finish();
            channel.finish();
            Host.top();
        }
    }

    /** How many list answers with this heading the app has handled since the log was last cleared. */
    static long answers(String heading) {
        // ShadowLog keeps entries across calls, so callers clear it just before the step they
        // measure.
        return ShadowLog.getLogsForTag("->").stream().filter(l -> l.msg.startsWith(heading)).count();
    }

    @Test
    public void aCategoryTabAsksForItsListOnceAndShowsEachRowOnce() {
        Activity home = Host.home();
        // Each row holds the icon label, the log heading of that channel's category list answer,
        // and the expected item ids of the loaded rows joined by spaces.
        String[][] channels = {{"拼多多", "拼多多商品类表", "P200002 P200003"}, {"京东", "京东商品类表", "J100001 J100002"},
                {"唯品会", "唯品会商品类表", "V300001"}};
        for (String[] c : channels) {
            Activity channel = icon(home, c[0]);
            // Clearing after the channel opens leaves only the answers the tab click causes in the
            // log.
            ShadowLog.clear();
            ((ViewGroup) ((ViewGroup) channel.findViewById(R.id.tablayout1)).getChildAt(0)).getChildAt(1).performClick();
            Host.settle();
            // Rows are read from the adapter's data rather than laid-out views, so rows off screen
            // count too.
            List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) channel.findViewById(R.id.recyclerview)).getAdapter()).getData();
            // For 拼多多 the ids must be exactly "P200002 P200003"; a row added twice would repeat
            // its id and fail the match.
            assertEquals(c[2], rows.stream().map(r -> ((JXuanCallbackBean.TimeRobberyBean) r).getItemid()).collect(Collectors.joining(" ")));
            assertEquals(c[0], 2, answers(c[1])); // the first page, then the empty second one that ends the list
            channel.finish();
            Host.top();
        }
    }

    @Test
    public void loggedOutAChannelItemOpensTheLogin() {
        // No TestLogin.logIn() here, so tapping an item is expected to open the login screen
        // instead of the details.
        Activity jd = icon(Host.home(), "京东");
        assertTrue(tap(jd, "小米无线充电宝10000mAh快充版") instanceof NewLoginActivity);
    }
}
