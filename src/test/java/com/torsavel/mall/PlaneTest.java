package com.torsavel.mall;

import static com.torsavel.mall.YShopTest.click;
import static com.torsavel.mall.YShopTest.dialog;
import static com.torsavel.mall.YShopTest.popup;
import static com.torsavel.mall.YShopTest.shows;
import static com.torsavel.mall.YShopTest.tap;
import static com.torsavel.mall.YShopTest.texts;
import static com.torsavel.mall.YShopTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.torsavel.mall.ui.activity.plane.PlaneDetailActivity;
import com.torsavel.mall.ui.activity.plane.PlaneGetCityActivity;
import com.torsavel.mall.ui.activity.plane.PlaneGetDateActivity;
import com.torsavel.mall.ui.activity.plane.PlaneHomeActivity;
import com.torsavel.mall.ui.activity.plane.PlaneSearchListActivity;
import com.torsavel.mall.ui.activity.plane.PlaneSureOrderActivity;
import com.torsavel.mall.widget.popup.PickerScrollView;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Plane tickets: search, prices and rules, ordering and paying, the orders with their refunds and changes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class PlaneTest {

    /** The flight home, opened from the picks page's icon grid by the logged-in seed user 10001. */
    static Activity planeHome() throws Exception {
        TestLogin.logIn();
        GridView grid = grid(DetailsTest.home().getWindow().getDecorView());
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (Host.texts(grid.getChildAt(i)).contains("机票")) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        Host.settle();
        Activity home = Host.top();
        assertTrue(home instanceof PlaneHomeActivity);
        return home;
    }

    static GridView grid(View view) {
        if (view instanceof GridView && Host.texts(view).contains("机票")) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView hit = grid(((ViewGroup) view).getChildAt(i));
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Back on a screen after the one above it closed: it resumes as on a device. */
    static Activity back(Activity a) {
        new Instrumentation().callActivityOnResume(a);
        Host.settle();
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void touch(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
        Host.settle();
    }

    /** Swipes the calendar by months (1 = next) and taps the 1st of the month shown, this many months from now. */
    static void pickFirstDay(Activity dates, int months, int shown) {
        CalendarView cal = dates.findViewById(R.id.calendarView);
        cal.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        cal.layout(0, 0, 700, 700);
        for (int i = 0; i < Math.abs(months); i++) {
            touch(cal, 350, 300, months > 0 ? 50 : 650, 300);
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.MONTH, shown);
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        float x = 100 * (c.get(java.util.Calendar.DAY_OF_WEEK) - 1) + 50, y = Math.min(100, 48 * cal.getResources().getDisplayMetrics().density) * 1.5f;
        touch(cal, x, y, x, y);
    }

    /** From the flight home, the search list of its route, the first flight's prices, the first fare booked. */
    static Activity order(Activity home) {
        click(home, R.id.tv_search);
        Activity list = Host.top();
        tap(list.getWindow().getDecorView(), "08:00");
        Activity detail = Host.top();
        assertTrue(detail instanceof PlaneDetailActivity);
        tap(detail.getWindow().getDecorView(), "¥1240");
        Activity order = Host.top();
        assertTrue(order instanceof PlaneSureOrderActivity);
        return order;
    }

    @Test
    public void searchPicksCitiesCabinDateAndListsTheRoutesFlights() throws Exception {
        Activity home = planeHome();
        assertEquals("北京", text(home, R.id.tv_start_address));
        assertEquals("上海", text(home, R.id.tv_end_address));
        assertTrue(text(home, R.id.tv_start_date).endsWith("明天"));
        click(home, R.id.ll_is_children);
        assertTrue(home.findViewById(R.id.is_children).isSelected());

        click(home, R.id.tv_plane_class);
        PickerScrollView wheel = popup().getContentView().findViewById(R.id.address);
        float row = wheel.getHeight() > 0 ? wheel.getHeight() / 5f : 40 * wheel.getResources().getDisplayMetrics().density;
        touch(wheel, 100, 200, 100, 200 - row * 0.7f);
        popup().getContentView().findViewById(R.id.tv_complete).performClick();
        assertEquals("头等舱", text(home, R.id.tv_plane_class));

        click(home, R.id.tv_end_address);
        Activity cities = Host.top();
        assertTrue(cities instanceof PlaneGetCityActivity);
        assertTrue(shows(cities, "深圳"));
        ((EditText) cities.findViewById(R.id.et_searchstr)).setText("gu");
        Host.settle();
        tap(cities.findViewById(R.id.rv_search), "广州");
        assertTrue(cities.isFinishing());
        back(home);
        assertEquals("广州", text(home, R.id.tv_end_address));
        click(home, R.id.iv_plane_image);
        assertEquals("广州", text(home, R.id.tv_start_address));
        click(home, R.id.iv_plane_image);

        click(home, R.id.tv_start_date);
        Activity dates = Host.top();
        assertTrue(dates instanceof PlaneGetDateActivity);
        pickFirstDay(dates, -1, -1);
        assertEquals("您选择的日期不符合要求", toast());
        pickFirstDay(dates, 2, 1);
        assertTrue(dates.isFinishing());
        back(home);
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(java.util.Calendar.MONTH, 1);
        assertTrue(text(home, R.id.tv_start_date), text(home, R.id.tv_start_date).startsWith((next.get(java.util.Calendar.MONTH) + 1) + "月1日"));

        click(home, R.id.tv_search);
        Activity list = Host.top();
        assertTrue(list instanceof PlaneSearchListActivity);
        assertTrue(shows(list, "大兴机场"));
        assertTrue(shows(list, "¥1360"));
        assertEquals(7, ((TabLayout) list.findViewById(R.id.tablayout)).getTabCount());
        click(list, R.id.ll_isopen);
        click(list, R.id.tv_search);
        assertTrue(shows(list, "¥1360"));
    }
}
