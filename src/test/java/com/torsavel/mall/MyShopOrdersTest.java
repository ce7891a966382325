/*
 * Covers the member's own shop orders and addresses, plus the general order screens, driven
 * through the UI in Robolectric against Host's backend. The orders helper logs in, opens
 * MyShopActivity, enters the order screen and selects a status tab. Most tests then read rows by
 * position and click buttons inside them with MyShopTest's helpers. Address tests go from a
 * product's buy-now screen to the address list and editor, whose area picker is a popup that takes
 * province, city and district in three row taps. The remaining tests cover My Orders by status,
 * finding an order by its number, the pay-success screen and WeChat pay answers passed straight to
 * WXPayEntryActivity.
 */
package com.torsavel.mall;

import static com.torsavel.mall.MyShopTest.click;
import static com.torsavel.mall.MyShopTest.dialog;
import static com.torsavel.mall.MyShopTest.open;
import static com.torsavel.mall.MyShopTest.popup;
import static com.torsavel.mall.MyShopTest.resume;
import static com.torsavel.mall.MyShopTest.row;
import static com.torsavel.mall.MyShopTest.rows;
import static com.torsavel.mall.MyShopTest.shows;
import static com.torsavel.mall.MyShopTest.text;
import static com.torsavel.mall.MyShopTest.toast;
import static com.torsavel.mall.YShopTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torsavel.mall.ui.activity.MyOrderRetrieveActivity;
import com.torsavel.mall.ui.activity.MyOrdersActivity;
import com.torsavel.mall.ui.activity.home.MyShopOrderListActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopAddressActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopDetailsActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopEditAddressActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopLogisticsActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopOrderActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopOrderDetailsActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopPayActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopPaySuccessActivity;
import com.torsavel.mall.ui.activity.person.MyAllOrdersActivity;
import com.torsavel.mall.utils.permission.Const;
import com.torsavel.mall.widget.dialog.CloseOrderDialog;
import com.torsavel.mall.widget.dialog.CommDeletesDialog;
import com.torsavel.mall.wxapi.WXPayEntryActivity;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MyShopOrdersTest {

    /**
     * Row lookups search the whole window from the decor view, not only the content view.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Each call logs in and opens the shop from the start. The tab index follows the order
     * screen's tabs; the tests use 0 for the whole list, 1 for unpaid, 3 for shipped and 4 for an
     * order that can be deleted.
     */
    private static Activity orders(int tab) throws Exception {
        TestLogin.logIn();
        Activity shop = open(MyShopActivity.class);
        click(shop, R.id.ll_order);
        Activity orders = Host.top();
        assertTrue(orders instanceof MyShopOrderActivity);
        ((TabLayout) orders.findViewById(R.id.tablayout)).getTabAt(tab).select();
        Host.settle();
        return orders;
    }

    /**
     * Sets the text directly, with no key events. The screens read the EditText only when submit
     * is clicked.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void shippedOrderLogisticsDetailsReceiptAndDelete() throws Exception {
        Activity orders = orders(3);
        assertTrue(rows(root(orders), R.id.recyclerview).contains("每日坚果混合果仁礼盒750g"));
        // The same button id acts by the order's status. On this shipped order it opens logistics;
        // on an unpaid order it asks to cancel.
        click(row(root(orders), R.id.recyclerview, 0), R.id.tv_view_logistics);
        Activity logistics = Host.top();
        assertTrue(logistics instanceof MyShopLogisticsActivity);
        assertTrue(rows(root(logistics), R.id.recyclerview).contains("【杭州市】快件已到达西湖区文三路营业点"));
        logistics.finish();

        // The order row's inner RecyclerView lists its goods, and tapping the first goods row
        // opens the order details.
        row(row(root(orders), R.id.recyclerview, 0), R.id.recyclerview, 0).performClick();
        Activity details = Host.top();
        assertTrue(details instanceof MyShopOrderDetailsActivity);
        assertTrue(shows(details, "卖家已发货"));
        // Copying the order number only shows a toast. On shipped details, tv_delete_order opens
        // logistics again, this time with the seller-shipped entry.
        click(details, R.id.tv_copy_number);
        assertEquals("复制成功", toast());
        click(details, R.id.tv_delete_order);
        logistics = Host.top();
        assertTrue(logistics instanceof MyShopLogisticsActivity);
        assertTrue(rows(root(logistics), R.id.recyclerview).contains("商家已发货"));
        logistics.finish();
        Host.top();
        // On shipped details, tv_submint_order is expected to lead to MyShopPaySuccessActivity.
        click(details, R.id.tv_submint_order);
        assertTrue(Host.top() instanceof MyShopPaySuccessActivity);

        // A fresh orders call logs in and opens the shop again before switching to tab 4. Its
        // first order is deleted through CloseOrderDialog.
        orders = orders(4);
        click(row(root(orders), R.id.recyclerview, 0), R.id.tv_delete_order);
        click(dialog(CloseOrderDialog.class).getWindow().getDecorView(), R.id.tv_continue);
        assertEquals("订单已删除", toast());
    }

    @Test
    public void unpaidOrderGoesToPayOrIsCancelled() throws Exception {
        Activity orders = orders(1);
        // On an unpaid order, tv_confirm_receipt opens the pay screen, whose amount is expected to
        // start with the ¥ sign.
        click(row(root(orders), R.id.recyclerview, 0), R.id.tv_confirm_receipt);
        Activity pay = Host.top();
        assertTrue(pay instanceof MyShopPayActivity);
        assertTrue(text(pay, R.id.tv_money_order).startsWith("¥"));
        pay.finish();
        Host.top();
        // The unpaid order's details show the points it will earn, 29 for this order.
        row(row(root(orders), R.id.recyclerview, 0), R.id.recyclerview, 0).performClick();
        assertTrue(shows(Host.top(), "获得29个积分"));
        Host.top().finish();
        Host.top();

        // The adapter's count is taken before the cancel. A cancelled order leaves the unpaid tab,
        // so one row fewer proves it, for example 3 before and 2 after.
        int before = ((android.support.v7.widget.RecyclerView) orders.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
        click(row(root(orders), R.id.recyclerview, 0), R.id.tv_view_logistics);
        click(dialog(CloseOrderDialog.class).getWindow().getDecorView(), R.id.tv_continue);
        assertEquals("订单已取消", toast());
        assertEquals(before - 1, ((android.support.v7.widget.RecyclerView) orders.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void aCancelledOrderInTheWholeListOffersOnlyItsDeletion() throws Exception {
        Activity orders = orders(0);
        View first = row(root(orders), R.id.recyclerview, 0);
        assertTrue(Host.texts(first).contains("付款"));
        // In the whole list a cancelled order stays in place, but its buttons change: after the
        // confirm, the first row offers only deletion, with neither pay nor cancel. The row texts
        // serve as the failure message.
        click(first, R.id.tv_view_logistics);
        click(dialog(CloseOrderDialog.class).getWindow().getDecorView(), R.id.tv_continue);
        java.util.List<String> texts = Host.texts(row(root(orders), R.id.recyclerview, 0));
        assertTrue(texts.toString(), texts.contains("删除订单") && !texts.contains("付款") && !texts.contains("取消订单"));
    }

    @Test
    public void anOrderListRefreshThatIsRefusedLeavesNoOrderToTap() throws Exception {
        TestLogin.logIn();
        // The list is started directly with isStatus 1, skipping the shop screens.
        Activity list = Host.start(new Intent(RuntimeEnvironment.getApplication(), MyShopOrderListActivity.class).putExtra("isStatus", 1));
        Host.settle();
        android.support.v7.widget.RecyclerView rv = list.findViewById(R.id.recyclerview);
        assertTrue(rows(root(list), R.id.recyclerview).contains("删除订单"));
        Host.backend().reset(); // the server no longer knows the session: the refresh is refused
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.refresh)).autoRefresh();
        // autoRefresh starts the pull-to-refresh load. After two seconds of idling, the refused
        // answer is expected to leave the RecyclerView with no child rows.
        Host.idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void addressesAddEditDefaultDeleteAndPick() throws Exception {
        TestLogin.logIn();
        // Buy now on product 5006 opens the order-confirm screen. Its add-address area opens the
        // address list.
        click(open(MyShopDetailsActivity.class, "gid", "5006"), R.id.tv_now_buy);
        Activity sure = Host.top();
        click(sure, R.id.rl_add_address2);
        Activity list = Host.top();
        assertTrue(list instanceof MyShopAddressActivity);
        assertTrue(rows(root(list), R.id.recyclerview).contains("林小鹿"));

        click(list, R.id.btn_add_address);
        Activity edit = Host.top();
        assertTrue(edit instanceof MyShopEditAddressActivity);
        // The empty form fails the completeness check. The phone is then given only 7 digits, so
        // the next submit fails on the number check instead, and the 11-digit number later passes.
        click(edit, R.id.btn_submission);
        assertEquals("请填完整信息", toast());
        type(edit, R.id.et_address_name, "周小北");
        type(edit, R.id.et_address_phone, "1390000");
        type(edit, R.id.et_address_msg, "建国路88号");
        // The area picker is a popup with one list that changes level after each tap. Rows 0, 0
        // and 1 pick province, city and district, and the third tap closes the popup.
        click(edit, R.id.rl_addres);
        View picker = popup().getContentView();
        row(picker, R.id.recyclerview, 0).performClick();
        Host.settle();
        row(picker, R.id.recyclerview, 0).performClick();
        Host.settle();
        row(picker, R.id.recyclerview, 1).performClick();
        Host.settle();
        assertFalse(popup().isShowing());
        assertEquals("北京市北京市朝阳区", text(edit, R.id.tv_address_city));
        click(edit, R.id.btn_submission);
        assertEquals("请输入正确的手机号", toast());
        type(edit, R.id.et_address_phone, "13900000002");
        click(edit, R.id.btn_submission);
        assertEquals("添加成功", toast());
        // Once resume(list) returns, the list is expected to show the new entry.
        resume(list);
        assertTrue(rows(root(list), R.id.recyclerview).contains("周小北"));

        // The new address sits at row 1, after the existing one at row 0. Its tv_issure button
        // makes it the default.
        View added = row(root(list), R.id.recyclerview, 1);
        click(added, R.id.tv_issure);
        assertEquals("设置成功", toast());
        // The editor opens filled with the saved name. Three taps on row 0 choose a new area
        // before saving.
        click(row(root(list), R.id.recyclerview, 1), R.id.ll_edit);
        edit = Host.top();
        assertEquals("周小北", text(edit, R.id.et_address_name));
        type(edit, R.id.et_address_name, "周北北");
        type(edit, R.id.et_address_msg, "建国路99号");
        click(edit, R.id.rl_addres);
        picker = popup().getContentView();
        for (int i = 0; i < 3; i++) {
            row(picker, R.id.recyclerview, 0).performClick();
            Host.settle();
        }
        click(edit, R.id.btn_submission);
        assertEquals("修改成功", toast());
        resume(list);
        assertTrue(rows(root(list), R.id.recyclerview).contains("周北北"));

        // Deleting also asks through CommDeletesDialog. After continue, the renamed address is
        // gone from the list.
        click(row(root(list), R.id.recyclerview, 1), R.id.ll_delete);
        click(dialog(CommDeletesDialog.class).getWindow().getDecorView(), R.id.tv_continue);
        assertEquals("删除成功", toast());
        assertFalse(rows(root(list), R.id.recyclerview).contains("周北北"));

        // Tapping a row picks it for the order. The confirm screen, once resumed, shows the
        // remaining first address.
        row(root(list), R.id.recyclerview, 0).performClick();
        assertEquals("选择地址成功", toast());
        resume(sure);
        assertEquals("浙江省杭州市西湖区文三路90号", text(sure, R.id.tv_address));
    }

    @Test
    public void areaPickerTakesTheCityPickedAgain() throws Exception {
        TestLogin.logIn();
        Activity edit = open(MyShopEditAddressActivity.class);
        click(edit, R.id.rl_addres);
        View picker = popup().getContentView();
        tap(picker, "浙江省");
        tap(picker, "杭州市");
        // Tapping the picker's city header after a city is chosen steps back to the city level.
        // The next taps then replace the first city and its district, and the popup closes.
        click(picker, R.id.tv_address_city);
        tap(picker, "宁波市");
        tap(picker, "海曙区");
        assertFalse(popup().isShowing());
        assertEquals("浙江省宁波市海曙区", text(edit, R.id.tv_address_city));
    }

    /**
     * The mine tab's views live inside the home activity, so the home activity itself is returned.
     */
    private static Activity mine() throws Exception {
        TestLogin.logIn();
        Activity top = Host.home();
        click(top, R.id.ll_mine);
        return top;
    }

    @Test
    public void myOrdersShopAndCommissionByStatus() throws Exception {
        Activity home = mine();
        // Tab 3 is expected to show one product and no longer the other, so the list is replaced
        // by status rather than added to.
        click(home, R.id.ll_customer);
        Activity all = Host.top();
        assertTrue(all instanceof MyAllOrdersActivity);
        assertTrue(rows(root(all), R.id.recyclerview).contains("山茶花洗发水500ml控油蓬松"));
        ((TabLayout) all.findViewById(R.id.tablayout)).getTabAt(3).select();
        Host.settle();
        assertTrue(rows(root(all), R.id.recyclerview).contains("五常大米稻花香5kg"));
        assertFalse(rows(root(all), R.id.recyclerview).contains("山茶花洗发水500ml控油蓬松"));

        // tv_type_cps switches to the second order kind, which has its own tab layout and list and
        // is filtered the same way on tab 2.
        click(all, R.id.tv_type_cps);
        assertTrue(rows(root(all), R.id.rv_cps).contains("三只松鼠每日坚果750g混合果仁30袋"));
        ((TabLayout) all.findViewById(R.id.tablayout_cps)).getTabAt(2).select();
        Host.settle();
        assertTrue(rows(root(all), R.id.rv_cps).contains("维达抽纸3层100抽24包"));
        assertFalse(rows(root(all), R.id.rv_cps).contains("三只松鼠每日坚果750g混合果仁30袋"));

        // The older MyOrdersActivity shows the same second-kind product inside its fragment
        // container.
        Activity older = open(MyOrdersActivity.class);
        assertTrue(rows(older.findViewById(R.id.fl_content), R.id.rv_content).contains("维达抽纸3层100抽24包"));
    }

    @Test
    public void retrieveAnOrderByItsNumber() throws Exception {
        Activity home = mine();
        click(home, R.id.ll_retrieve_order);
        Activity retrieve = Host.top();
        assertTrue(retrieve instanceof MyOrderRetrieveActivity);
        // An empty number gets the wrong-number toast. An 18-digit number the backend lacks gets
        // the not-found toast. A known number is found, and finding it again is refused as already
        // in the member's orders.
        click(retrieve, R.id.tv_search);
        assertEquals("您输入的订单编号有误", toast());
        type(retrieve, R.id.et_searchstr, "999999999999999999");
        click(retrieve, R.id.tv_search);
        assertEquals("未查到该订单，请核对订单编号", toast());
        type(retrieve, R.id.et_searchstr, "240502555566667777");
        click(retrieve, R.id.tv_search);
        assertEquals("订单找回成功", toast());
        click(retrieve, R.id.tv_search);
        assertEquals("该订单已在您的订单中", toast());
    }

    @Test
    public void anOrderRetrievedIntoAnEmptyTabHidesTheEmptyView() throws Exception {
        TestLogin.logIn("8613800000002"); // no orders yet
        MyOrdersActivity orders = (MyOrdersActivity) open(MyOrdersActivity.class);
        ((TabLayout) orders.findViewById(R.id.main_tab_layout)).getTabAt(1).select();
        Host.settle();
        // The payed-orders fragment is found by its tag. Its view is kept so the same instance is
        // checked after the order is found.
        View tab = orders.getSupportFragmentManager().findFragmentByTag("payedOrders").getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_empty).getVisibility());
        // The empty view's tv_order_btn opens the order retrieve screen.
        tab.findViewById(R.id.tv_order_btn).performClick();
        Activity retrieve = Host.top();
        type(retrieve, R.id.et_searchstr, "240502555566667777");
        click(retrieve, R.id.tv_search);
        assertEquals("订单找回成功", toast());
        retrieve.finish();
        Host.settle();
        // Once back and resumed, the tab must show the found order and hide ll_empty, which was
        // visible before.
        resume(orders);
        assertTrue(rows(tab, R.id.rv_content).contains("小米手环8 NFC版"));
        assertEquals(View.GONE, tab.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void backLeavesTheDealDoneScreen() {
        Host.backend();
        // With isPay 2, the pay-success screen shows the deal-done text. The back key is then
        // passed straight to onKeyDown, which is expected to finish the screen.
        Activity done = Host.start(new Intent(RuntimeEnvironment.getApplication(), MyShopPaySuccessActivity.class).putExtra("isPay", 2));
        assertTrue(shows(done, "交易成功"));
        done.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(done.isFinishing());
    }

    @Test
    public void wechatPayAnswersReachTheShop() {
        WXPayEntryActivity entry = (WXPayEntryActivity) open(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        // errCode follows WeChat's PayResp codes: -2 is a user cancel and -1 a failure, each
        // answered with its own toast.
        resp.errCode = -2;
        entry.onResp(resp);
        assertEquals("支付取消", toast());
        resp.errCode = -1;
        entry.onResp(resp);
        assertEquals("支付失败", toast());
        // isMyShopCallback is a static field, so the 1 set here stays for later code in the same
        // process. With it set, errCode 0 is expected to open the shop's pay-success screen.
        Const.isMyShopCallback = 1;
        resp.errCode = 0;
        entry.onResp(resp);
        assertTrue(Host.top() instanceof MyShopPaySuccessActivity);
    }
}
