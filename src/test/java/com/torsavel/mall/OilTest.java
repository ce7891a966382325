/*
 * Robolectric tests for the fuel screens: nearby stations at a set position, sorting and fuel-type
 * filtering, the station page leading to a web payment, the fuel "me" page, the far-station dialog
 * and the cases where the list never opens. The position is given through system properties named
 * mall.location.*. Const.LATITUDE turns positive once a fix is in, and locate polls it. stationsAt
 * therefore logs in, sets the properties and grants location before tapping the icon. The @After
 * hook clears both, so a position from one test is not seen by the next. MyShopTest also uses
 * tapIcon.
 */
package com.torsavel.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.widget.TextView;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import android.support.v7.widget.RecyclerView;

import com.torsavel.mall.adapter.OilHomeListAdapter;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.OilHomeListBean;
import com.torsavel.mall.widget.X5WebView;
import com.torsavel.mall.ui.activity.oiling.BaiDuNavigationActivity;
import com.torsavel.mall.ui.activity.oiling.OilDetailsActivity;
import com.torsavel.mall.ui.activity.oiling.OilHomeActivity;
import com.torsavel.mall.ui.activity.oiling.OilMeActivity;
import com.torsavel.mall.ui.activity.oiling.OilMeProblemActivity;
import com.torsavel.mall.ui.activity.oiling.OilOrderActivity;
import com.torsavel.mall.ui.activity.oiling.OilOrderDetailsActivity;
import com.torsavel.mall.ui.activity.setting.PrivacyActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.widget.dialog.FarAwayDialog;
import com.torsavel.mall.ui.activity.oiling.OilWebViewActivity;
import com.torsavel.mall.utils.permission.Const;

import host.Host;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class OilTest {

    @After
    public void forgetThePosition() {
        // System properties outlive a test, so every mall.location.* key is removed. LATITUDE is
        // set back to 0 so locate's LATITUDE > 0 check starts false.
        System.getProperties().stringPropertyNames().stream().filter(k -> k.startsWith("mall.location.")).forEach(System::clearProperty);
        Const.LATITUDE = 0;
    }


    /** Taps the picks page's icon of this name. */
    static void tapIcon(Activity home, String name) {
        // Searches every GridView with id gridView in the window and clicks the first item whose
        // icon name matches. An adapter item that is not an AeraIcon throws ClassCastException.
        for (GridView grid : grids(home.getWindow().getDecorView())) {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (name.equals(((JXuanCallbackBean.AeraIcon) grid.getAdapter().getItem(i)).getIcon_name())) {
                    // Passes a null view and uses the position as the item id.
                    grid.performItemClick(null, i, i);
                    return;
                }
            }
        }
        throw new AssertionError("no icon " + name);
    }

    /**
     * Depth-first; a matching GridView is collected but not searched further.
     */
    private static List<GridView> grids(View v) {
        List<GridView> out = new java.util.ArrayList<>();
        if (v instanceof GridView && v.getId() == R.id.gridView) {
            out.add((GridView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(grids(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** Lets the location answer land (its listener writes on a thread of its own), then the 2 s the screens wait. */
    static void locate(boolean fix) throws InterruptedException {
        Host.settle();
        // As > binds tighter than !=, this polls up to 200 × 10 ms, about 2 s, until whether a fix
        // exists matches fix. With fix false and LATITUDE still 0 it exits at once. A timeout just
        // ends the loop without failing.
        for (int i = 0; i < 200 && fix != Const.LATITUDE > 0; i++) {
            Thread.sleep(10);
        }
        Host.idleFor(Duration.ofSeconds(2));
    }

    static void allowLocation(boolean gps) {
        // Grants fine location to the app and turns the shadow GPS provider on or off; false
        // drives the GPS-off branch of the no-start test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
    }

    static List<String> texts(Activity a) {
        return Host.texts(a.getWindow().getDecorView());
    }

    /** Logged in, at this position, taps the fuel icon and waits for the fix. */
    static Activity stationsAt(String lat, String lng) throws Exception {
        TestLogin.logIn();
        System.setProperty("mall.location.lat", lat);
        System.setProperty("mall.location.lng", lng);
        // The street and the description are joined on the station screen, which the first test
        // reads as "文三路在西湖附近".
        System.setProperty("mall.location.street", "文三路");
        System.setProperty("mall.location.describe", "在西湖附近");
        allowLocation(true);
        tapIcon(Host.home(), "加油");
        locate(true);
        return Host.top();
    }

    @Test
    public void theFuelIconListsNearbyStationsAndAStationLeadsToItsPayPage() throws Exception {
        Activity oil = stationsAt("30.2745", "120.1550");
        assertTrue(oil instanceof OilHomeActivity);
        assertEquals("文三路在西湖附近", ((TextView) oil.findViewById(R.id.tv_location)).getText().toString());
        // Default order first; after the lowest-price tap the first two stations swap.
        assertEquals(Arrays.asList("中石化西湖加油站", "中石油文三路加油站", "壳牌天目山路加油站"), stations(oil));
        oil.findViewById(R.id.tv_lowest_price).performClick();
        Host.settle();
        assertEquals(Arrays.asList("中石油文三路加油站", "中石化西湖加油站", "壳牌天目山路加油站"), stations(oil));
        oil.findViewById(R.id.ll_oil_type).performClick();
        ((ViewGroup) oil.findViewById(R.id.llv_diesel_oil)).getChildAt(6).performClick(); // 0#
        Host.settle();
        assertEquals(Arrays.asList("中石化西湖加油站"), stations(oil));

        RecyclerView list = oil.findViewById(R.id.recyclerview);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity station = Host.top();
        assertTrue(station instanceof OilDetailsActivity);
        List<String> shown = texts(station);
        assertTrue(shown.containsAll(Arrays.asList("中石化西湖加油站", "站内开票", "汽油", "柴油", "92#", "95#", "¥7.05", "比国标价降0.55元", "比油站降0.40元")));
        ((ViewGroup) station.findViewById(R.id.llv_gun_number)).getChildAt(1).performClick(); // 2号
        Host.settle();
        Activity pay = Host.top();
        assertTrue(pay instanceof OilWebViewActivity);
        X5WebView web = pay.findViewById(R.id.x5Webview);
        android.webkit.WebView inner = (android.webkit.WebView) web.getView();
        // The payment page URL carries the station's gas id, gun 2 and uid 10001 of the logged-in
        // user.
        assertTrue(shadowOf(inner).getLastLoadedUrl().endsWith("/static/oil/oilpay.html?gas_id=GS501&gun_no=2&uid=10001"));
        shadowOf(inner).getWebViewClient().shouldOverrideUrlLoading(inner, "weixin://wap/pay?order=1");
        assertEquals("未安装相应的客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fuelMeShowsOrdersByStatusTheAnswersAndDialsTheHotline() throws Exception {
        Activity oil = stationsAt("30.2745", "120.1550");
        oil.findViewById(R.id.title_right_btnq).performClick();
        Activity me = Host.top();
        assertTrue(me instanceof OilMeActivity);
        me.findViewById(R.id.ll_oil_orders).performClick();
        Activity orders = Host.top();
        assertTrue(orders instanceof OilOrderActivity);
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        // Two orders on the first tab, one on tab index 2.
        assertEquals(2, list.getAdapter().getItemCount());
        ((TabLayout) orders.findViewById(R.id.tablayout)).getTabAt(2).select();
        Host.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity order = Host.top();
        assertTrue(order instanceof OilOrderDetailsActivity);
        assertTrue(texts(order).containsAll(Arrays.asList("中石油文三路加油站", "TY20240610002", "浙江省杭州市西湖区",
                "1号92#", "退款中", "2024-06-11 09:00:00", "30.00升")));
        order.finish();
        orders.finish();

        me.findViewById(R.id.ll_oil_help).performClick();
        Activity faq = Host.top();
        assertTrue(faq instanceof OilMeProblemActivity);
        ((RecyclerView) faq.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity answer = Host.top();
        assertTrue(answer instanceof PrivacyActivity);
        assertTrue(texts(answer).contains("可以开发票吗？"));
        assertTrue(shadowOf((android.webkit.WebView) answer.findViewById(R.id.wb_privacy)).getLastLoadDataWithBaseURL().data.contains("站内开票"));
        answer.finish();

        IntentFilter dialer = new IntentFilter(Intent.ACTION_DIAL);
        dialer.addDataScheme("tel");
        // Registers an activity for ACTION_DIAL with tel: data before the tap, then reads the
        // started intent from the shadow of the me screen.
        Host.install("com.android.dialer", "com.android.dialer.DialtactsActivity", dialer);
        me.findViewById(R.id.ll_oil_chat).performClick();
        Intent dial = shadowOf(me).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void aFarStationAsksFirstAndTheRouteOpensTheWebMap() throws Exception {
        Activity oil = stationsAt("30.2790", "120.1480"); // nearest station 600 m away
        RecyclerView list = oil.findViewById(R.id.recyclerview);
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addDataScheme("https");
        Host.install("com.android.browser", "com.android.browser.BrowserActivity", browser);
        // Tapping the distance opens a Baidu Maps https direction link whose origin ends with the
        // position's description.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_distance).performClick();
        Intent map = shadowOf(oil).getNextStartedActivity();
        assertTrue(map.getDataString().startsWith("https://api.map.baidu.com/direction?"));
        assertTrue(map.getData().getQueryParameter("origin").endsWith("|name:在西湖附近"));

        // The first tap on a far station shows FarAwayDialog. tv_continue closes it and stays on
        // the list; on a second tap, tv_back opens the station page.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog far = ShadowDialog.getLatestDialog();
        assertTrue(far instanceof FarAwayDialog && far.isShowing());
        far.findViewById(R.id.tv_continue).performClick();
        assertTrue(!far.isShowing() && Host.top() == oil);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_back).performClick();
        assertTrue(Host.top() instanceof OilDetailsActivity);
    }

    @Test
    public void withoutAFixOrGpsOrLogInTheStationsDoNotOpen() throws Exception {
        Activity home = Host.home();
        tapIcon(home, "加油");
        // Without login the icon leads to the login screen, which is closed before the next case.
        assertTrue(Host.top() instanceof NewLoginActivity);
        Host.top().finish();

        TestLogin.logIn();
        allowLocation(false);
        Host.install("com.android.settings", "com.android.settings.Settings", new IntentFilter(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        tapIcon(home, "加油");
        assertEquals("系统检测到未开启GPS定位服务", ShadowToast.getTextOfLatestToast());
        // With GPS off the tap shows a toast and starts the location settings screen, registered
        // just above.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        allowLocation(true);
        tapIcon(home, "加油");
        // No lat property is set in this test, so LATITUDE stays 0 and locate(false) returns
        // without waiting; home stays on top.
        locate(false);
        assertTrue(Host.top() == home);
    }

    @Test
    public void relocatingWithoutAFixSaysSoAndAFarPositionFindsNoStations() throws Exception {
        // A position with no station nearby gives an empty list and the empty text.
        Activity oil = stationsAt("29.0000", "119.0000");
        assertEquals(0, stations(oil).size());
        assertEquals("附近暂无加油站", ((TextView) oil.findViewById(R.id.tv_empty)).getText().toString());
        // Removing the latitude makes the refresh get no fix, which the location line shows as a
        // failure.
        System.clearProperty("mall.location.lat");
        oil.findViewById(R.id.iv_refresh).performClick();
        locate(false);
        assertEquals("获取地址失败", ((TextView) oil.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void theNavigationScreenOpensWhenStarted() {
        Host.backend();
        Activity map = Host.start(new Intent(RuntimeEnvironment.getApplication(), BaiDuNavigationActivity.class));
        assertTrue(texts(map).contains("导航"));
        map.findViewById(R.id.title_left_back).performClick();
        assertTrue(map.isFinishing());
    }

    private static List<String> stations(Activity oil) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's data list directly, so all loaded stations count, not only the rows
        // laid out. A different adapter or row type throws ClassCastException.
        for (Object row : ((OilHomeListAdapter) ((RecyclerView) oil.findViewById(R.id.recyclerview)).getAdapter()).getData()) {
            out.add(((OilHomeListBean.OilListBeanX) row).getGas_name());
        }
        return out;
    }
}
