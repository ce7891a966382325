/*
 * Robolectric tests that walk the flight-ticket screens by view ids and visible texts: the search
 * form with its city, cabin and date pickers, the flight and fare lists, the confirm-order form,
 * wallet and Alipay payment, and the order list with cancel, delete, refund, change and order
 * lookup. Most view helpers come from YShopTest by static import. This file adds planeHome to log
 * in and open the flight home, order to book the first listed fare, touch for a down–move–up
 * gesture and pickFirstDay to swipe and tap the calendar. Each step reads Host.top() for the
 * screen its click opened, and back asserts that a screen is on top again after the one above it
 * finished. Steps therefore depend on those before them.
 */
package com.torsavel.mall;

import static com.torsavel.mall.YShopTest.awaitToast;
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
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.torsavel.mall.mvp.model.callbackbean.PlaneInfoBean;
import com.torsavel.mall.mvp.model.requestbean.VertifyCodeDto;
import com.torsavel.mall.ui.activity.plane.PlaneDetailActivity;
import com.torsavel.mall.ui.activity.plane.PlaneGetCityActivity;
import com.torsavel.mall.ui.activity.plane.PlaneGetDateActivity;
import com.torsavel.mall.ui.activity.plane.PlaneHomeActivity;
import com.torsavel.mall.ui.activity.plane.PlaneSearchListActivity;
import com.torsavel.mall.ui.activity.plane.PlaneSureOrderActivity;
import com.torsavel.mall.ui.activity.plane.PlanePayActivity;
import com.torsavel.mall.ui.activity.plane.PlaneOrderActivity;
import com.torsavel.mall.ui.activity.plane.PlaneOrderDetailsActivity;
import com.torsavel.mall.ui.activity.plane.PlaneConsignmentRuleActivity;
import com.torsavel.mall.ui.activity.plane.PlaneRetreatTicketActivity;
import com.torsavel.mall.ui.activity.plane.PlaneRetreatTicketDetailsActivity;
import com.torsavel.mall.ui.activity.plane.PlaneTicketChangesDetailsActivity;
import com.torsavel.mall.ui.activity.plane.PlaneTicketChangesInFoActivity;
import com.torsavel.mall.ui.activity.plane.PlaneTicketChangesListActivity;
import com.torsavel.mall.ui.activity.plane.PlaneTicketChangesApplyActivity;
import com.torsavel.mall.ui.activity.plane.PlaneOrderQueryActivity;
import com.torsavel.mall.widget.dialog.CommDeletesDialog;
import com.torsavel.mall.widget.dialog.PlaneRetreatTicketDialog;
import com.torsavel.mall.ui.activity.ymyx.YShopPaySuccessActivity;
import com.torsavel.mall.utils.PreferencesUtils;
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
        // Finds the visible grid on the picks page that shows the ticket label; a null result
        // makes the loop below throw NullPointerException.
        GridView grid = grid(Host.home().getWindow().getDecorView());
        // Only child views that exist are checked, and the loop does not stop at a match, so every
        // child showing the label is clicked.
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
        // Returns the first matching grid in depth-first order. Groups that are not VISIBLE are
        // skipped, so a hidden copy of the icon grid is never returned; the result is null if none
        // is found.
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

    /** Back on a screen after the one above it closed: the host resumes it as a device does. */
    static Activity back(Activity a) {
        assertTrue(Host.top() == a);
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void touch(View v, float x0, float y0, float x1, float y1) {
        // All three events share the down time t, with the move at t+10 and the up at t+20. The
        // same start and end point make a tap, as pickFirstDay does.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
        Host.settle();
    }

    /** Swipes the calendar by months (1 = next) and taps the 1st of the month shown, this many months from now. */
    static void pickFirstDay(Activity dates, int months, int shown) {
        CalendarView cal = dates.findViewById(R.id.calendarView);
        // A fixed 700 × 700 px layout gives seven weekday columns of 100 px each, which the x
        // formula below relies on.
        cal.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        cal.layout(0, 0, 700, 700);
        for (int i = 0; i < Math.abs(months); i++) {
            // One swipe per month. Dragging from x 350 to 50 shows the next month, and to 650 the
            // previous.
            touch(cal, 350, 300, months > 0 ? 50 : 650, 300);
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        // shown counts months from now, not from the month the calendar shows; for the 1st of that
        // month, c holds its weekday.
        c.add(java.util.Calendar.MONTH, shown);
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // x is the centre of the 1st's weekday column with Sunday first: DAY_OF_WEEK 1 gives 50, 7
        // gives 650. y is 1.5 rows down, with a row of min(100, 48 dp): at density 1 that is 48 px
        // and y 72; from about density 2.08 the cap holds and y is 150.
        float x = 100 * (c.get(java.util.Calendar.DAY_OF_WEEK) - 1) + 50, y = Math.min(100, 48 * cal.getResources().getDisplayMetrics().density) * 1.5f;
        touch(cal, x, y, x, y);
    }

    /** From the flight home, the search list of its route, the first flight's prices, the first fare booked. */
    static Activity order(Activity home) {
        click(home, R.id.tv_search);
        Activity list = Host.top();
        // Picks the flight by its 12:30 time, then the fare by its ¥50 price.
        tap(list.getWindow().getDecorView(), "12:30");
        Activity detail = Host.top();
        assertTrue(detail instanceof PlaneDetailActivity);
        tap(detail.getWindow().getDecorView(), "¥50");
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
        // Row height is a fifth of the wheel once it has a size, else 40 dp. For example, a 200 px
        // wheel gives 40 px rows and an upward drag of 28 px.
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
        // The swap button swaps the two cities; the second click swaps them back, so later
        // searches use the original route.
        click(home, R.id.iv_plane_image);
        assertEquals("广州", text(home, R.id.tv_start_address));
        click(home, R.id.iv_plane_image);

        click(home, R.id.tv_start_date);
        Activity dates = Host.top();
        assertTrue(dates instanceof PlaneGetDateActivity);
        // Swiping back one month and tapping the 1st of last month is refused with a toast.
        pickFirstDay(dates, -1, -1);
        assertEquals("您选择的日期不符合要求", toast());
        // Two swipes after the earlier one back make a net move of one month, so the 1st of next
        // month is tapped, matching shown = 1.
        pickFirstDay(dates, 2, 1);
        assertTrue(dates.isFinishing());
        back(home);
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(java.util.Calendar.MONTH, 1);
        // Calendar.MONTH is 0-based, hence + 1. The assertion message is the date text actually
        // shown.
        assertTrue(text(home, R.id.tv_start_date), text(home, R.id.tv_start_date).startsWith((next.get(java.util.Calendar.MONTH) + 1) + "月1日"));

        click(home, R.id.tv_search);
        Activity list = Host.top();
        assertTrue(list instanceof PlaneSearchListActivity);
        assertTrue(shows(list, "大兴机场"));
        assertTrue(shows(list, "¥1360"));
        assertEquals(7, ((TabLayout) list.findViewById(R.id.tablayout)).getTabCount());
        // Toggling ll_isopen and searching again still shows the ¥1360 fare.
        click(list, R.id.ll_isopen);
        click(list, R.id.tv_search);
        assertTrue(shows(list, "¥1360"));

        click(list, R.id.tv_calendar);
        // The list's own calendar is swiped two months ahead and its 1st tapped. next then moves
        // one more month, to two from now, for the endDate check.
        pickFirstDay(Host.top(), 2, 2);
        back(list);
        ((RecyclerView) list.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        next.add(java.util.Calendar.MONTH, 1);
        // The year and a zero-padded month, followed by "-", as the prefix of the endDate extra.
        String month = String.format("%d-%02d-", next.get(java.util.Calendar.YEAR), next.get(java.util.Calendar.MONTH) + 1);
        assertTrue(Host.top().getIntent().getStringExtra("endDate").startsWith(month));
    }

    @Test
    public void aCachedDateOfLastYearGivesWayToTheServersDate() throws Exception {
        Activity home = planeHome();
        PlaneInfoBean cache = PreferencesUtils.getPlaneData(home, "plane_info");
        // Tomorrow's year minus one: even on 31 December, when tomorrow is already next year, the
        // cached date is still before tomorrow.
        java.time.LocalDate stale = java.time.LocalDate.of(java.time.LocalDate.now().plusDays(1).getYear() - 1, 12, 31); // last year's end
        cache.setStart_date(stale.getMonthValue() + "月" + stale.getDayOfMonth() + "日");
        cache.setStart_date_str("");
        cache.setYmd(stale.toString());
        PreferencesUtils.savePlaneData(home, cache);
        home.finish();
        // A fresh flight home reads the cache, shows tomorrow instead and writes tomorrow's ISO
        // date back into it.
        Activity again = Host.start(new android.content.Intent(home, PlaneHomeActivity.class));
        assertTrue(text(again, R.id.tv_start_date), text(again, R.id.tv_start_date).endsWith("明天"));
        assertEquals(java.time.LocalDate.now().plusDays(1).toString(), PreferencesUtils.getPlaneData(again, "plane_info").getYmd());
    }

    @Test
    public void aFlightsFaresOpenTheOrderWithItsFlightAndRules() throws Exception {
        Activity home = planeHome();
        click(home, R.id.tv_search);
        Activity list = Host.top();
        tap(list.getWindow().getDecorView(), "08:00");
        Activity detail = Host.top();
        assertTrue(detail instanceof PlaneDetailActivity);
        assertTrue(shows(detail, "¥4600"));
        assertTrue(shows(detail, "头等舱10折"));
        tap(detail.getWindow().getDecorView(), "¥1240");
        Activity order = Host.top();
        assertTrue(order instanceof PlaneSureOrderActivity);
        assertEquals("北京", text(order, R.id.title_start));
        assertEquals("余票充足", text(order, R.id.tv_ticket_num));
        click(order, R.id.ll_open);
        assertTrue(texts(popup().getContentView()).contains("支付后2小时内出票"));
        popup().dismiss();
        click(order, R.id.ll_rule);
        // The texts are joined into one string so the rule can be found inside a longer line,
        // which List.contains would not match.
        assertTrue(texts(popup().getContentView()).toString().contains("起飞前7天以上收取票面价5%"));
    }

    @Test
    public void anOrderWithPassengerInvoiceAndAddressPaysFromTheWallet() throws Exception {
        Activity order = order(planeHome());
        click(order, R.id.tv_submint_order);
        assertEquals("请填写完整乘客信息", toast());
        // The passenger row is laid out before its fields are looked up, and again after typing.
        YShopTest.laidOut(order.findViewById(R.id.recyclerview));
        ((EditText) order.findViewById(R.id.et_relname)).setText("李四");
        ((EditText) order.findViewById(R.id.et_idcard)).setText("110101198513401234");
        Host.settle();
        YShopTest.laidOut(order.findViewById(R.id.recyclerview));
        assertEquals("身份证号码有误", text(order, R.id.tv_tips));
        ((EditText) order.findViewById(R.id.et_idcard)).setText("110101198505051234");
        Host.settle();
        assertEquals("¥100", text(order, R.id.tv_all_price));
        click(order, R.id.tv_submint_order);
        assertEquals("请填写完整个人信息", toast());
        ((EditText) order.findViewById(R.id.et_name)).setText("李四");
        ((EditText) order.findViewById(R.id.et_phone)).setText("13900000009");
        click(order, R.id.tv_info);
        assertTrue(texts(popup().getContentView()).contains("x1人"));
        popup().dismiss();

        click(order, R.id.tv_isopen);
        // Toggling tv_isopen raises the total by ¥20, from ¥100 to ¥120.
        assertEquals("¥120", text(order, R.id.tv_all_price));
        click(order, R.id.rl_invoice);
        Activity invoice = Host.top();
        click(invoice, R.id.rl_enterprise);
        ((EditText) invoice.findViewById(R.id.et_name)).setText("托萨维尔科技有限公司");
        click(invoice, R.id.tv_preservation);
        click(order, R.id.rl_address);
        Activity addresses = Host.top();
        tap(addresses.getWindow().getDecorView(), "林小鹿");
        back(order);
        assertTrue(text(order, R.id.tv_invoice_type).contains("(企业)"));
        assertTrue(text(order, R.id.tv_address).endsWith("曙光路88号"));
        // Reopening the invoice and saving again puts the company name at the start of the invoice
        // line.
        click(order, R.id.rl_invoice);
        click(Host.top(), R.id.tv_preservation);
        back(order);
        assertTrue(text(order, R.id.tv_invoice_type).startsWith("托萨维尔科技有限公司"));

        click(order, R.id.tv_submint_order);
        Activity pay = Host.top();
        assertTrue(pay instanceof PlanePayActivity);
        assertEquals("¥120.00", text(pay, R.id.tv_money_order));
        // Wallet payment is preselected for a new order; an unpaid order reopened from the list
        // has it cleared.
        assertTrue(pay.findViewById(R.id.is_my_money).isSelected());
        click(pay, R.id.tv_submint_order);
        assertTrue(Host.top() instanceof YShopPaySuccessActivity);
        Activity orders = Host.start(new android.content.Intent(pay, PlaneOrderActivity.class));
        Activity refund = rowClick(orders, "已出票", R.id.tv_tuipiao);
        ((android.widget.RadioGroup) refund.findViewById(R.id.rg_reason)).getChildAt(0).performClick();
        Host.settle();
        assertEquals("¥90", text(refund, R.id.tv_retreat_price)); // tomorrow's flight: 20% of ¥50 kept
    }

    /** Fills the passenger row of this position with a name and an ID card of someone born this many years ago. */
    static void passenger(Activity order, int row, String name, int years) {
        android.support.v7.widget.RecyclerView rows = YShopTest.laidOut(order.findViewById(R.id.recyclerview));
        View v = rows.findViewHolderForAdapterPosition(row).itemView;
        ((EditText) v.findViewById(R.id.et_relname)).setText(name);
        // Born one day more than the given years ago, so the passenger has just passed that
        // birthday. BASIC_ISO_DATE is yyyyMMdd, giving 6 + 8 + 4 = 18 ID digits.
        String born = java.time.LocalDate.now().minusYears(years).minusDays(1).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        ((EditText) v.findViewById(R.id.et_idcard)).setText("110101" + born + "1234");
        Host.settle();
    }

    @Test
    public void childrenAndBabiesAreBilledAsTheOrderShowsThem() throws Exception {
        Activity order = order(planeHome());
        passenger(order, 0, "李四", 30);
        click(order, R.id.tv_add_passenger);
        passenger(order, 1, "李小", 6);
        click(order, R.id.tv_add_passenger);
        passenger(order, 2, "李宝", 1);
        // One adult of 30, a child of 6 and a baby of 1 come to ¥125, the same total the pay
        // screen shows.
        assertEquals("¥125", text(order, R.id.tv_all_price));
        ((EditText) order.findViewById(R.id.et_name)).setText("李四");
        ((EditText) order.findViewById(R.id.et_phone)).setText("13900000009");
        click(order, R.id.tv_submint_order);
        assertEquals("¥125.00", text(Host.top(), R.id.tv_money_order));
    }

    /** The flight orders of the seed user, on the tab of this position. */
    static Activity orders(Activity home, int tab) {
        click(home, R.id.tv_plane_order);
        Activity orders = Host.top();
        assertTrue(orders instanceof PlaneOrderActivity);
        // Tab 0 is the one shown on opening, so only later positions are selected.
        if (tab > 0) {
            tab(orders, tab);
        }
        return orders;
    }

    /** Selects the order list's tab of this position. */
    static Activity tab(Activity orders, int tab) {
        ((TabLayout) orders.findViewById(R.id.tablayout)).getTabAt(tab).select();
        Host.settle();
        return orders;
    }

    /** Clicks the view of this id in the order row that shows this status. */
    static Activity rowClick(Activity orders, String status, int id) {
        // Finds a view showing the status, then climbs to the row that is a direct child of the
        // list. A match outside the list climbs to a null parent and throws NullPointerException.
        View row = YShopTest.find(orders.findViewById(R.id.recyclerview), status);
        while (row.getParent() != orders.findViewById(R.id.recyclerview)) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        return Host.top();
    }

    @Test
    public void ordersAreCancelledDeletedPaidAndShowTheirDetailsRulesBaggageAndRefunds() throws Exception {
        Activity orders = orders(planeHome(), 0);
        assertTrue(shows(orders, "已出票"));
        assertTrue(shows(orders, "已取消"));

        Activity pay = rowClick(orders, "待支付", R.id.tv_ispay);
        assertTrue(pay instanceof PlanePayActivity);
        assertFalse(pay.findViewById(R.id.is_my_money).isSelected());
        click(pay, R.id.sw_alipay);
        click(pay, R.id.tv_submint_order);
        awaitToast("支付失败");
        assertEquals("支付失败", toast());
        pay.finish();

        // Closes the unpaid order through the dialog's tv_continue, after which no row shows the
        // unpaid status.
        rowClick(back(orders), "待支付", R.id.tv_close_order);
        dialog(CommDeletesDialog.class).findViewById(R.id.tv_continue).performClick();
        Host.settle();
        assertEquals("订单已取消", toast());
        assertFalse(texts(orders.findViewById(R.id.recyclerview)).contains("待支付"));
        Host.idleFor(java.time.Duration.ofSeconds(2));
        rowClick(orders, "已取消", R.id.iv_plane_delete);
        dialog(CommDeletesDialog.class).findViewById(R.id.tv_continue).performClick();
        Host.settle();
        assertEquals("删除成功", toast());
        // Two cancelled orders existed after the close, and deleting one leaves exactly one.
        assertEquals(1, java.util.Collections.frequency(texts(orders.findViewById(R.id.recyclerview)), "已取消"));

        tap(orders.findViewById(R.id.recyclerview), "已出票");
        Activity details = Host.top();
        assertTrue(details instanceof PlaneOrderDetailsActivity);
        assertTrue(shows(details, "张三"));
        click(details, R.id.tv_rule);
        assertTrue(texts(Host.top()).toString().contains("不可签转"));
        Host.top().finish();
        click(details, R.id.rl_consignment);
        Activity bag = Host.top();
        assertTrue(bag instanceof PlaneConsignmentRuleActivity);
        assertTrue(texts(bag).toString().contains("锂电池不可托运"));
        bag.finish();
        click(details, R.id.rl_retreat_ticket);
        Activity refund = Host.top();
        assertTrue(refund instanceof PlaneRetreatTicketDetailsActivity);
        assertTrue(shows(refund, "¥1228"));
    }

    @Test
    public void anIssuedTicketIsRefundedOrChanged() throws Exception {
        Activity home = planeHome();
        // Opens the order list on tab index 3.
        Activity orders = orders(home, 3);
        Activity info = rowClick(orders, "已出票", R.id.tv_gaoqian);
        assertTrue(info instanceof PlaneTicketChangesInFoActivity);
        assertTrue(texts(info).toString().contains("张三"));
        click(info, R.id.tv_submint_order);
        Activity flights = Host.top();
        assertTrue(flights instanceof PlaneTicketChangesListActivity);
        tap(flights.findViewById(R.id.recyclerview), "08:00");
        Activity apply = Host.top();
        assertTrue(apply instanceof PlaneTicketChangesApplyActivity);
        click(apply, R.id.tv_info);
        assertTrue(popup().isShowing());
        popup().dismiss();
        click(apply, R.id.tv_submint_order);
        assertTrue(shows(dialog(CommDeletesDialog.class), "确定要提交改签申请？"));
        for (Activity a : new Activity[]{apply, flights, info}) {
            a.finish();
        }

        Activity refund = rowClick(back(orders), "已出票", R.id.tv_tuipiao);
        assertTrue(refund instanceof PlaneRetreatTicketActivity);
        // Submitting without a reason gives a toast; picking the first reason sets the refund to
        // ¥1228.
        click(refund, R.id.tv_submint_order);
        assertEquals("请选择退票原因", toast());
        android.widget.RadioGroup reasons = refund.findViewById(R.id.rg_reason);
        reasons.getChildAt(0).performClick();
        Host.settle();
        assertEquals("¥1228", text(refund, R.id.tv_retreat_price));
        android.widget.LinearLayout people = refund.findViewById(R.id.ll_passenger);
        assertEquals(android.widget.LinearLayout.VERTICAL, people.getOrientation());
        // The first passenger starts selected: this tap clears it, giving the no-passenger toast,
        // and the next tap selects it again.
        people.getChildAt(0).performClick();
        click(refund, R.id.tv_submint_order);
        assertEquals("请选择退票乘客", toast());
        people.getChildAt(0).performClick();
        click(refund, R.id.tv_submint_order);
        dialog(PlaneRetreatTicketDialog.class).findViewById(R.id.tv_sure).performClick();
        Host.settle();
        assertEquals("退票申请已提交", toast());
        Activity done = Host.top();
        assertTrue(done instanceof PlaneRetreatTicketDetailsActivity);
        assertTrue(shows(done, "退票中"));
        done.finish();

        // On tab 4 the refunding order opens the change details; on tab 0 the same status opens
        // the order details.
        tab(back(orders), 4);
        tap(orders.findViewById(R.id.recyclerview), "退票中");
        Activity change = Host.top();
        assertTrue(change instanceof PlaneTicketChangesDetailsActivity);
        assertTrue(shows(change, "张三"));
        change.finish();
        tab(back(orders), 0);
        tap(orders.findViewById(R.id.recyclerview), "退票中");
        Activity refunded = Host.top();
        assertTrue(refunded instanceof PlaneOrderDetailsActivity);
        assertTrue(shows(refunded, "退票详情"));
        refunded.finish();

        click(back(orders), R.id.title_right);
        Activity query = Host.top();
        assertTrue(query instanceof PlaneOrderQueryActivity);
        ((EditText) query.findViewById(R.id.et_phone)).setText("13800000001");
        // The clear icon appears once a phone number is typed.
        assertEquals(View.VISIBLE, query.findViewById(R.id.iv_delede1).getVisibility());
        ((PlaneOrderQueryActivity) query).doGainVertifyCode(new VertifyCodeDto("8613800000001", 3));
        Host.settle();
        assertTrue(text(query, R.id.tv_gain), text(query, R.id.tv_gain).endsWith(" s")); // the code is sent and the countdown runs
        click(query, R.id.title_left_back);
        assertTrue(query.isFinishing());
    }
}
