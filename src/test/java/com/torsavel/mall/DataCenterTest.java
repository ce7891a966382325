/*
 * Robolectric tests of the data-center tab and the screens it opens, both logged out and logged
 * in. page() switches the tab's ViewPager and returns a page's fragment view, whose texts and
 * LineChart entry counts are checked. pickDates() drives the date popup through wheels() and
 * turn() and returns how many days the new range should hold. The chart and table tests compare
 * that figure with their entry and row counts. toEnd() scrolls a ListView to its end so the
 * refresh layout loads more.
 */
package com.torsavel.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TableLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.torsavel.mall.ui.activity.data_center.DataCenterPromoteListActivity;
import com.torsavel.mall.ui.activity.data_center.HorizontalLineChatActivity;
import com.torsavel.mall.ui.activity.data_center.HorizontalSmartTableActivity;
import com.torsavel.mall.ui.activity.data_center.HorizontalTableActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.widget.VideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import host.Host;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class DataCenterTest {


    static List<String> texts(View v) {
        return Host.texts(v);
    }

    /** The data tab's page at index i, opened as the user opens it. */
    private static View page(Activity home, int i) {
        // The pager is looked up under ll_login's parent, so the search stays inside the data
        // tab's layout.
        ViewPager pager = ((View) home.findViewById(R.id.ll_login).getParent()).findViewById(R.id.viewPager);
        pager.setCurrentItem(i);
        // Two seconds of idle time let the switched page's fragment load its figures before its
        // view is returned.
        Host.idleFor(Duration.ofSeconds(2));
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Scrolls a list to its end, as a swipe up does: the refresh layout loads the next page. */
    static void toEnd(ListView list) {
        // A short idle first lets the list finish layout, so canScrollVertically reports its real
        // extent.
        Host.idleFor(Duration.ofMillis(100));
        // At most 50 scrolls of one list height each; the loop stops once the list cannot scroll
        // further down, and the final settle lets the next page arrive.
        for (int i = 0; i < 50 && list.canScrollVertically(1); i++) {
            list.scrollListBy(list.getHeight());
            Host.idleFor(Duration.ofMillis(20));
        }
        Host.settle();
    }

    private static int entries(View v) {
        return ((LineChart) v.findViewById(R.id.line_chart)).getData().getEntryCount();
    }

    /**
     * Collects NumberPickers depth first in child order, so callers can index the wheels by their
     * place in the layout.
     */
    private static List<NumberPicker> wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        // setValue does not notify the listener, so the test calls the popup's change listener
        // itself with the old and new values, as a user's turn would.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
        Host.settle();
    }

    /**
     * Opens the date popup: an earlier start day is taken and asked for again; then an end
     * before the start answers the toast. Returns the days the new range holds.
     */
    private static int pickDates(Activity screen) {
        screen.findViewById(R.id.tv_date).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = pop.getContentView();
        List<NumberPicker> w = wheels(content, new ArrayList<>());
        int day = w.get(2).getValue();
        // The third wheel moves one day earlier, or to 2 when it is already on 1; from the 8-day
        // default range that gives 9 days or 7 days, the values returned below.
        turn(w.get(2), day > 1 ? day - 1 : 2);
        content.findViewById(R.id.tv_now_date).performClick();
        // On the end date, the first wheel goes to its minimum so the end falls before the start
        // and the toast appears.
        turn(w.get(0), w.get(0).getMinValue());
        assertEquals("开始日期必须小于结束日期", ShadowToast.getTextOfLatestToast());
        return day > 1 ? 9 : 7;
    }

    @Test
    public void loggedOutTheDataTabOffersTheLogin() {
        Activity home = Host.home();
        home.findViewById(R.id.ll_post).performClick();
        Host.settle();
        // Logged out, the data tab shows its login panel, whose button opens the login screen.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_login).getVisibility());
        home.findViewById(R.id.tv_login).performClick();
        assertTrue(Host.top() instanceof NewLoginActivity);
    }

    @Test
    public void dataCenterPagesShowTheUsersFigures() throws Exception {
        TestLogin.logIn();
        Activity home = Host.home();
        home.findViewById(R.id.ll_post).performClick();
        Host.settle();

        View overview = page(home, 0);
        List<String> seen = texts(overview);
        assertTrue(seen.contains("累计成交额(¥)"));
        assertTrue(seen.contains("237430"));
        assertTrue(seen.containsAll(List.of("累计收益", "14800.50", "我的粉丝", "专线数", "3", "今日推荐")));
        assertEquals(View.GONE, overview.findViewById(R.id.ll_islogin).getVisibility());
        NiceVideoPlayer player = overview.findViewById(R.id.nvp_video);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.getChildAt(player.getChildCount() - 1) instanceof VideoPlayerController);
        assertTrue(shadowOf((WebView) overview.findViewById(R.id.web_html)).getLastLoadDataWithBaseURL().data
                .contains("开通专线后"));

        View shop = page(home, 1);
        seen = texts(shop);
        assertTrue(seen.containsAll(List.of("小鹿的好物店(ID:LX7001)", "38650", "小鹿的好物店经营数据", "近7日成交额", "日均可提现")));
        // The shop page's chart holds 7 entries, so entries + 1 equals 8.
        assertEquals(8, entries(shop) + 1);
        shop.findViewById(R.id.tv_14day).performClick();
        Host.settle();
        // The 14-day tab relabels the figures; only the new label is checked.
        assertTrue(texts(shop).contains("近14日收益"));

        View group = page(home, 2);
        assertTrue(texts(group).contains("华东店群(ID:QX8001)"));
        assertEquals(7, entries(group));

        View promote = page(home, 3);
        assertTrue(texts(promote).containsAll(List.of("累计推广收益", "1520", "推广精英")));
        promote.findViewById(R.id.ll_withDrawal).performClick();
        Activity list = Host.top();
        assertTrue(list instanceof DataCenterPromoteListActivity);
        ListView rows = list.findViewById(R.id.lv_show);
        // The promote list opens with 20 rows; reaching its end loads a second page of 5, giving
        // 25.
        assertEquals(20, rows.getAdapter().getCount());
        toEnd(rows);
        assertEquals(25, rows.getAdapter().getCount());
        Host.idleFor(Duration.ofSeconds(2));
        // Scrolling back 50 pixels makes canScrollVertically(1) true again, so toEnd() performs a
        // fresh swipe; with nothing left to load, the no-more-data toast follows.
        rows.scrollListBy(-50);
        toEnd(rows);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFullScreenChartAndTableTakeADateRange() throws Exception {
        TestLogin.logIn();
        Activity home = Host.home();
        home.findViewById(R.id.ll_post).performClick();
        Host.settle();
        View shop = page(home, 1);

        shop.findViewById(R.id.tv_full_screen).performClick();
        Activity chart = Host.top();
        assertTrue(chart instanceof HorizontalLineChatActivity);
        // The full-screen chart opens with 8 entries, one more than the shop page's own chart.
        assertEquals(8, entries(chart.getWindow().getDecorView()));
        assertEquals(pickDates(chart), entries(chart.getWindow().getDecorView()));
        chart.findViewById(R.id.tv_full_screen).performClick();
        // Tapping the full-screen button again closes the chart and leaves the home screen on top.
        assertTrue(Host.top() == home);

        RecyclerView grid = shop.findViewById(R.id.rv_data);
        // The first cell of the rv_data grid opens the table screen.
        grid.getChildAt(0).performClick();
        Activity table = Host.top();
        assertTrue(table instanceof HorizontalSmartTableActivity);
        TableLayout rows = table.findViewById(R.id.table2);
        // 10 rows are 8 days plus the 日期 header and the 合计 total, so after the date pick the count
        // is the new day count plus 2.
        assertEquals(10, rows.getChildCount());
        assertTrue(texts(rows).containsAll(List.of("日期", "成交额", "合计")));
        assertEquals(pickDates(table) + 2, rows.getChildCount());

        // The plain table screen is started directly with seller_type and seller_id extras.
        Intent old = new Intent(RuntimeEnvironment.getApplication(), HorizontalTableActivity.class)
                .putExtra("seller_type", "1").putExtra("seller_id", "7001");
        Activity plain = Host.start(old);
        // A short idle lets its table fill before its texts are read.
        Host.idleFor(Duration.ofMillis(100));
        assertTrue(texts(plain.getWindow().getDecorView()).contains("日期"));
    }
}
