/*
 * Checks the shop's order flows under Robolectric: buying and paying, the order lists by tab,
 * order details, logistics, and shipping addresses edited through the area picker. The two helpers
 * give signed-in starting points: mineTab opens the home on its Mine tab, and orders goes from
 * there to the all-orders screen on a chosen tab. Each test acts through clicks and taps, then
 * checks toasts, visible texts and which activity Host.top() returns. Host.settle() lets loads and
 * posted work finish before lists are read.
 */
package com.torsavel.mall;

import static com.torsavel.mall.YShopTest.awaitToast;
import static com.torsavel.mall.YShopTest.click;
import static com.torsavel.mall.YShopTest.dialog;
import static com.torsavel.mall.YShopTest.laidOut;
import static com.torsavel.mall.YShopTest.popup;
import static com.torsavel.mall.YShopTest.shop;
import static com.torsavel.mall.YShopTest.shopTab;
import static com.torsavel.mall.YShopTest.shows;
import static com.torsavel.mall.YShopTest.tap;
import static com.torsavel.mall.YShopTest.texts;
import static com.torsavel.mall.YShopTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.ui.activity.person.MyAllOrdersActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopAddressActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopEditAddressActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopLogisticsActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopOrderDetailsActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopPaySuccessActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopSureOrderActivity;
import com.torsavel.mall.ui.activity.ymyx.YXShopPayActivity;
import com.torsavel.mall.widget.dialog.CloseOrderDialog;
import com.torsavel.mall.widget.dialog.CommDeletesDialog;
import com.torsavel.mall.widget.dialog.IsPayDialog;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The shop tab's orders: paying, the order lists and details, logistics and shipping addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class YShopOrderTest {

    /** The Mine tab of a logged-in seed user 10001. */
    static Activity mineTab() throws Exception {
        // The login comes before the home is opened. ll_mine switches that same home activity to
        // the Mine tab, and the home itself is returned.
        TestLogin.logIn();
        Activity home = shopTab();
        home.findViewById(R.id.ll_mine).performClick();
        Host.settle();
        return home;
    }

    /**
     * tab is an index in MyAllOrdersActivity's tab layout. Callers pass 1 for orders with a pay
     * button, 3 for shipped orders with logistics and 4 for finished orders that can be deleted.
     */
    static Activity orders(int tab) throws Exception {
        click(mineTab(), R.id.tv_all_orders);
        Activity orders = Host.top();
        assertTrue(orders instanceof MyAllOrdersActivity);
        ((TabLayout) orders.findViewById(R.id.tablayout)).getTabAt(tab).select();
        Host.settle();
        return orders;
    }

    @Test
    public void buyNowPaysFromTheWalletAndShowsTheOrder() throws Exception {
        TestLogin.logIn();
        Activity home = shopTab();
        tap(home.getWindow().getDecorView(), "丹东99草莓3斤礼盒");
        Activity details = Host.top();
        click(details, R.id.tv_now_buy);
        // btn_commit in the spec popup confirms the purchase, and the order page must show ¥69.90,
        // the same amount the cashier shows.
        popup().getContentView().findViewById(R.id.btn_commit).performClick();
        Activity order = Host.top();
        assertTrue(order instanceof YShopSureOrderActivity);
        assertTrue(shows(order, "¥69.90"));
        click(order, R.id.tv_submint_order);

        Activity pay = Host.top();
        assertTrue(pay instanceof YXShopPayActivity);
        assertEquals("¥69.90", ((TextView) pay.findViewById(R.id.tv_money_order)).getText().toString());
        String wallet = ((TextView) pay.findViewById(R.id.tv_money)).getText().toString();
        // Only the prefix is checked because the balance depends on earlier payments. The text
        // itself is the failure message.
        assertTrue(wallet, wallet.startsWith("(钱包余额¥"));
        // The wallet option is selected by default, so submitting without choosing pays from the
        // balance and the details later show "余额".
        assertTrue(pay.findViewById(R.id.is_my_money).isSelected());
        click(pay, R.id.tv_submint_order);
        Activity done = Host.top();
        assertTrue(done instanceof YShopPaySuccessActivity);
        click(done, R.id.tv_back_order);
        Activity orders = Host.top();
        assertTrue(orders instanceof MyAllOrdersActivity);
        laidOut(orders.findViewById(R.id.recyclerview));
        assertTrue(shows(orders, "待发货"));
        assertTrue(texts(orders).toString().contains("丹东99草莓3斤礼盒"));
        // WalletTest.row opens row 0 of the list, the new order, and returns the order details it
        // starts.
        Activity paid = WalletTest.row(orders, R.id.recyclerview, 0);
        assertTrue(paid instanceof YShopOrderDetailsActivity);
        assertTrue(texts(paid).toString().contains("丹东99草莓3斤礼盒"));
        assertEquals("余额", ((TextView) paid.findViewById(R.id.tv_pay_type)).getText().toString());
    }

    @Test
    public void alipayAnswersUnpaidAndLeavingTheCashierKeepsTheOrderToCancel() throws Exception {
        Activity orders = orders(1);
        tap(orders.getWindow().getDecorView(), "去付款");
        Activity pay = Host.top();
        assertTrue(pay instanceof YXShopPayActivity);
        // rl_alipay switches the payment method. The payment reports failure asynchronously, so
        // awaitToast waits for the toast before it is read.
        click(pay, R.id.rl_alipay);
        click(pay, R.id.tv_submint_order);
        awaitToast("支付失败");
        assertEquals("支付失败", toast());

        // Back on the cashier raises IsPayDialog. Its tv_back button leaves to the details of the
        // still-unpaid order.
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog(IsPayDialog.class).findViewById(R.id.tv_back).performClick();
        Activity details = Host.top();
        assertTrue(details instanceof YShopOrderDetailsActivity);
        assertTrue(shows(details, "待付款"));
        click(details, R.id.tv_colse_order);
        // Confirming the close dialog cancels the order, shows the cancelled toast and finishes
        // the details screen.
        dialog(CloseOrderDialog.class).findViewById(R.id.tv_continue).performClick();
        Host.settle();
        assertEquals("订单已取消", toast());
        assertTrue(details.isFinishing());
    }

    @Test
    public void ordersShowLogisticsConfirmReceiptAndDeleteFinishedOnes() throws Exception {
        Activity orders = orders(3);
        tap(orders.getWindow().getDecorView(), "查看物流");
        Activity logistics = Host.top();
        assertTrue(logistics instanceof YShopLogisticsActivity);
        assertTrue(shows(logistics, "快件已到达杭州西湖营业部，派件员正在派件"));
        // Finishing the logistics screen returns to the orders list, whose first shipped row is
        // opened next.
        logistics.finish();

        RecyclerView rows = laidOut(orders.findViewById(R.id.recyclerview));
        rows.getChildAt(0).performClick();
        Activity details = Host.top();
        assertTrue(details instanceof YShopOrderDetailsActivity);
        assertTrue(shows(details, "卖家已发货"));
        click(details, R.id.tv_copy_number);
        assertEquals("复制成功", toast());
        // On a shipped order tv_submint_order confirms receipt and leads to the pay-success
        // screen.
        click(details, R.id.tv_submint_order);
        assertTrue(Host.top() instanceof YShopPaySuccessActivity);

        ((TabLayout) orders.findViewById(R.id.tablayout)).getTabAt(4).select();
        Host.settle();
        rows = laidOut(orders.findViewById(R.id.recyclerview));
        // The count is taken first, so the deletion is checked as exactly one row fewer whatever
        // the seed data holds.
        int before = rows.getAdapter().getItemCount();
        rows.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        dialog(CloseOrderDialog.class).findViewById(R.id.tv_continue).performClick();
        Host.settle();
        assertEquals("订单已删除", toast());
        assertEquals(before - 1, laidOut(orders.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void backLeavesTheDealDoneScreen() {
        // Host.backend() prepares the app without a login, because the screen is started directly.
        // isPay 2 makes it show the deal-done text.
        Host.backend();
        Activity done = Host.start(new Intent(RuntimeEnvironment.getApplication(), YShopPaySuccessActivity.class).putExtra("isPay", 2));
        assertTrue(shows(done, "交易成功"));
        done.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(done.isFinishing());
    }

    @Test
    public void areaPickerTakesTheCityPickedAgain() throws Exception {
        TestLogin.logIn();
        Activity edit = MyShopTest.open(YShopEditAddressActivity.class);
        click(edit, R.id.rl_addres);
        View picker = popup().getContentView();
        tap(picker, "浙江省");
        tap(picker, "杭州市");
        // tv_address_city inside the picker returns to the city level. Picking another city and
        // then its district closes the popup and replaces the earlier pick.
        picker.findViewById(R.id.tv_address_city).performClick();
        Host.settle();
        tap(picker, "宁波市");
        tap(picker, "海曙区");
        assertFalse(popup().isShowing());
        assertEquals("浙江省宁波市海曙区", ((TextView) edit.findViewById(R.id.tv_address_city)).getText().toString());
    }

    @Test
    public void addressesAreAddedWithTheAreaPickerSetDefaultAndDeleted() throws Exception {
        Activity mine = mineTab();
        click(mine, R.id.ll_address);
        Activity list = Host.top();
        assertTrue(list instanceof YShopAddressActivity);
        assertTrue(texts(list).toString().contains("曙光路88号"));

        click(list, R.id.btn_add_address);
        Activity edit = Host.top();
        assertTrue(edit instanceof YShopEditAddressActivity);
        // An empty form only toasts the fill-in prompt and stays open.
        click(edit, R.id.btn_submission);
        assertEquals("请填完整信息", toast());
        ((EditText) edit.findViewById(R.id.et_address_name)).setText("周小舟");
        ((EditText) edit.findViewById(R.id.et_address_phone)).setText("1380000");
        ((EditText) edit.findViewById(R.id.et_address_msg)).setText("体育西路 1号");
        click(edit, R.id.rl_addres);
        View picker = popup().getContentView();
        // Four levels are tapped, and the popup closes on the last one, writing the joined names
        // into tv_address_city.
        for (String area : new String[]{"广东省", "广州市", "天河区", "石牌街道"}) {
            tap(picker, area);
        }
        assertFalse(popup().isShowing());
        assertEquals("广东省广州市天河区石牌街道", ((TextView) edit.findViewById(R.id.tv_address_city)).getText().toString());
        click(edit, R.id.btn_submission);
        // "1380000" has seven digits and is refused. The eleven-digit number below is accepted,
        // and the editor finishes.
        assertEquals("请输入正确的手机号", toast());
        ((EditText) edit.findViewById(R.id.et_address_phone)).setText("13800000002");
        click(edit, R.id.btn_submission);
        assertEquals("保存成功", toast());
        assertTrue(edit.isFinishing());

        list = Host.top();
        RecyclerView rows = laidOut(list.findViewById(R.id.recyclerview));
        // The detail was typed as "体育西路 1号" but is listed without the space.
        assertTrue(texts(list).toString().contains("体育西路1号"));
        // The new address is the last row. After it is set as default, the list is laid out again,
        // and row 0 is deleted, after which the new text is gone.
        int added = rows.getAdapter().getItemCount() - 1;
        rows.getChildAt(added).findViewById(R.id.tv_issure).performClick();
        Host.settle();
        assertEquals("设置成功", toast());
        rows = laidOut(list.findViewById(R.id.recyclerview));
        rows.getChildAt(0).findViewById(R.id.ll_delete).performClick();
        dialog(CommDeletesDialog.class).findViewById(R.id.tv_continue).performClick();
        Host.settle();
        assertEquals("删除成功", toast());
        assertFalse(texts(list).toString().contains("体育西路1号"));
    }

    @Test
    public void anEditedAddressKeepsItsAreaDetailAndDefault() throws Exception {
        click(mineTab(), R.id.ll_address);
        Activity list = Host.top();
        // Editing row 0 fills the form with its full area and selected default, and saving only a
        // new name keeps its street in the list.
        laidOut(list.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.ll_edit).performClick();
        Activity edit = Host.top();
        assertEquals("浙江省杭州市西湖区北山街道", ((TextView) edit.findViewById(R.id.tv_address_city)).getText().toString());
        assertTrue(edit.findViewById(R.id.tv_address_default).isSelected());
        ((EditText) edit.findViewById(R.id.et_address_name)).setText("林小鹿鹿");
        click(edit, R.id.btn_submission);
        assertEquals("保存成功", toast());
        assertTrue(Host.top() == list && texts(list).toString().contains("林小鹿鹿") && texts(list).toString().contains("曙光路88号"));
    }

    @Test
    public void aRefusedAddressIsNotReportedSavedAndLineBreaksAreStripped() throws Exception {
        click(mineTab(), R.id.ll_address);
        click(Host.top(), R.id.btn_add_address);
        Activity edit = Host.top();
        EditText msg = edit.findViewById(R.id.et_address_msg);
        // The EditText drops the newline as it is typed, before any save.
        msg.setText("体育西路\n1号");
        assertEquals("体育西路1号", msg.getText().toString());
        ((EditText) edit.findViewById(R.id.et_address_name)).setText("周小舟");
        ((EditText) edit.findViewById(R.id.et_address_phone)).setText("1380000");
        click(edit, R.id.rl_addres);
        for (String area : new String[]{"广东省", "广州市", "天河区", "石牌街道"}) {
            tap(popup().getContentView(), area);
        }
        click(edit, R.id.btn_submission);
        assertEquals("请输入正确的手机号", toast());
        // The refused phone must not also bring the submitted toast, and the editor must stay
        // open.
        assertFalse(ShadowToast.showedToast("提交成功"));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void theOrderPicksItsAddressFromTheList() throws Exception {
        TestLogin.logIn();
        Activity home = shopTab();
        tap(home.getWindow().getDecorView(), "五常大米稻花香5kg");
        click(Host.top(), R.id.tv_now_buy);
        popup().getContentView().findViewById(R.id.btn_commit).performClick();
        Activity order = Host.top();
        // rl_add_address2 opens the address list. Tapping a row picks it, toasts, and returns to
        // the same order page with that street.
        click(order, R.id.rl_add_address2);
        Activity list = Host.top();
        assertTrue(list instanceof YShopAddressActivity);
        laidOut(list.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        assertEquals("选择地址成功", toast());
        assertTrue(Host.top() == order);
        assertTrue(texts(order).toString().contains("曙光路88号"));
    }

    @Test
    public void theMiniProgramPosterGoesToTheWeChatStandIn() {
        Activity home = shopTab();
        // tv_poster_1 on the shop home ends with HomeActivity on top rather than a shop screen.
        shop(home).findViewById(R.id.tv_poster_1).performClick();
        Host.settle();
        assertTrue(Host.top() instanceof HomeActivity);
    }
}
