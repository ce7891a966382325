/*
 * Robolectric tests that drive the mall's shop screens through their views: the shop home and its
 * lists, product details with the spec popup, the cart fragment, the confirm-order screen, wallet
 * payment and the unpaid-order dialog. The static helpers read texts, the latest toast, popup or
 * dialog, and start a screen from string extras. Others lay a RecyclerView out at a fixed size so
 * its row holders exist. Each test follows the app's own navigation by reading Host.top() after a
 * click, so later assertions read the screen an earlier step opened. Tests that need an account
 * call TestLogin.logIn before opening that screen.
 */
package com.torsavel.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopDetailsActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopListActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopOrderDetailsActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopPayActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopPaySuccessActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopSureOrderActivity;
import com.torsavel.mall.ui.fragment.myshopfragment.MyShopCartFragment;
import com.torsavel.mall.widget.dialog.IsPayDialog;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MyShopTest {

    /**
     * List.contains compares whole strings, so this is true only when some text equals the given
     * one exactly, not when it merely contains it.
     */
    static boolean shows(View root, String text) {
        return Host.texts(root).contains(text);
    }

    static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The shadow keeps the last toast across clicks, so a step that expects the same text a second
     * time resets it first, as the cart test does before its second empty checkout.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts a screen as the app does. */
    static Activity open(Class<? extends Activity> type, String... extras) {
        // Host.backend() is called before the intent is built, just as OilTest does before
        // starting a screen directly.
        Host.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras are read as key/value pairs, so ("gid", "5001") puts one string extra gid=5001;
        // an odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Host.start(intent);
    }

    /** The row view at the adapter position of the list, laid out as a device would. */
    static View row(View root, int list, int position) {
        RecyclerView rv = root.findViewById(list);
        // Measuring and laying out with EXACTLY 720 × 6000 px makes the list bind every row that
        // fits in that height. A position past that has no holder, and .itemView then throws
        // NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 6000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of all rows of the list, laid out as a device would. */
    static java.util.List<String> rows(View root, int list) {
        // Asking for row 0 forces the layout so the bound rows carry their texts; on an empty list
        // it throws before any text is read.
        row(root, list, 0);
        return Host.texts(root.findViewById(list));
    }

    /** The screen below a finished one comes back to the front, as the system resumes it. */
    static void resume(Activity a) {
        // Only asserts that this activity is on top again; it returns nothing and starts nothing.
        assertTrue(Host.top() == a);
    }

    static PopupWindow popup() {
        // The latest popup window shown anywhere in the application, not only on a given screen.
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static Dialog dialog(Class<?> type) {
        // Dialogs that were dismissed are skipped, so an earlier dialog of the same type is never
        // returned in place of the one now showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        // Throws NullPointerException if no view with this id is under the root.
        root.findViewById(id).performClick();
        Host.settle();
    }

    @Test
    public void browseThePicksAPositionListAndItsEnd() {
        OilTest.tapIcon(Host.home(), "精典商城");
        Activity shop = Host.top();
        assertTrue(shop instanceof MyShopActivity);
        assertTrue(shows(shop, "积分专区"));
        assertTrue(shows(shop, "品牌特卖"));
        assertTrue(shows(shop, "安溪铁观音清香型250g"));
        shop.findViewById(R.id.ll_integral).performClick();
        Activity list = Host.top();
        assertTrue(list instanceof MyShopListActivity);
        assertTrue(shows(list, "云南古树普洱茶饼357g"));
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // A 20000 px scroll goes far past the last row and asks for the next page, which answers
        // with the no-more-data toast checked below.
        rv.scrollBy(0, 20000);
        Host.settle();
        assertEquals("暂无更多数据", toast());

        row(list.getWindow().getDecorView(), R.id.recyclerview, 0).performClick();
        Activity details = Host.top();
        assertTrue(details instanceof MyShopDetailsActivity);
        assertEquals("云南古树普洱茶饼357g", text(details, R.id.tv_shop_title));
    }

    @Test
    public void mineTabGoesBackToTheHomeOnItsMineTab() throws Exception {
        TestLogin.logIn();
        Activity home = Host.home();
        OilTest.tapIcon(home, "精典商城");
        Activity shop = Host.top();
        click(shop, R.id.ll_mine);
        // Three conditions in one assertion: home is on top again, the shop is finishing and
        // home's mine tab is selected.
        assertTrue(Host.top() == home && shop.isFinishing() && home.findViewById(R.id.tv_mine).isSelected());
    }

    @Test
    public void detailsSpecsAddToCartAndBuyNow() throws Exception {
        // Opened before any login, so adding to the cart sends the user to the login screen
        // instead.
        Activity details = open(MyShopDetailsActivity.class, "gid", "5001");
        assertEquals("¥168.00", text(details, R.id.tv_vip_price));
        click(details, R.id.tv_add_cart);
        assertTrue(Host.top() instanceof NewLoginActivity);

        TestLogin.logIn();
        // Reopened after login, because the earlier details screen was started as a guest.
        details = open(MyShopDetailsActivity.class, "gid", "5001");
        click(details, R.id.rl_attribute);
        View pop = popup().getContentView();
        // At quantity 1 the minus button is refused with a toast. One add then makes 2, which the
        // popup's commit writes into tv_manage as "x2".
        click(pop, R.id.goodsRule_minusRelative);
        assertEquals("不能再减了哦", toast());
        click(pop, R.id.goodsRule_addRelative);
        click(pop, R.id.btn_commit);
        assertEquals("357g单饼, x2", text(details, R.id.tv_manage));

        click(details, R.id.tv_add_cart);
        assertEquals("加入购物车成功", toast());
        click(details, R.id.tv_now_buy);
        Activity sure = Host.top();
        assertTrue(sure instanceof MyShopSureOrderActivity);
        assertTrue(rows(sure.getWindow().getDecorView(), R.id.recyclerview).contains("云南古树普洱茶饼357g"));
        // The quantity 2 chosen in the popup carries through to the confirm-order count.
        assertEquals("共2件,", text(sure, R.id.tv_all_num));
    }

    @Test
    public void cartCountsSelectionTotalDeleteAndRecommendations() throws Exception {
        TestLogin.logIn();
        Activity details = open(MyShopDetailsActivity.class, "gid", "5005");
        click(details, R.id.tv_add_cart);
        Activity shop = open(MyShopActivity.class);
        click(shop, R.id.ll_cart);
        // get() throws NoSuchElementException if no MyShopCartFragment is attached after tapping
        // the cart tab.
        View cart = ((android.support.v4.app.FragmentActivity) shop).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyShopCartFragment).findFirst().get().getView();
        assertTrue(rows(cart, R.id.recyclerview).contains("手工红糖姜茶300g"));
        int at = 0;
        // Walks the rows by title until the added product is found. The assertion above guarantees
        // the title is in the list, so the loop stops.
        while (!"手工红糖姜茶300g".equals(((TextView) row(cart, R.id.recyclerview, at).findViewById(R.id.tv_title)).getText().toString())) {
            at++;
        }
        View item = row(cart, R.id.recyclerview, at);
        click(item, R.id.goodsRule_addRelative);
        assertEquals("2", ((TextView) item.findViewById(R.id.goodsRule_numTv)).getText().toString());
        // From 2, the first minus gives 1 and the second is refused with the toast.
        click(item, R.id.goodsRule_minusRelative);
        click(item, R.id.goodsRule_minusRelative);
        assertEquals("不能再减了哦", toast());

        click(shop, R.id.tv_jiesuan);
        assertEquals("您还没有选择商品", toast());
        // Selecting the row at quantity 1 gives 29.90; two more adds make 3 of them.
        click(item, R.id.tv_selected);
        assertEquals("29.90", text(shop, R.id.tv_all_price));
        click(item, R.id.goodsRule_addRelative);
        click(item, R.id.goodsRule_addRelative);
        assertEquals("89.70", text(shop, R.id.tv_all_price)); // 29.9 × 3 is 89.69999999999999 as a double
        click(shop, R.id.tv_jiesuan);
        Activity sure = Host.top();
        assertTrue(sure instanceof MyShopSureOrderActivity);
        assertTrue(rows(sure.getWindow().getDecorView(), R.id.recyclerview).contains("手工红糖姜茶300g"));
        // After the confirm screen closes, the shop no longer counts the item as selected, so the
        // same checkout shows the empty-selection toast again and stays on the shop.
        sure.finish();
        assertTrue(Host.top() == shop);
        ShadowToast.reset();
        click(shop, R.id.tv_jiesuan);
        assertEquals("您还没有选择商品", toast());
        assertTrue(Host.top() == shop);

        // Management mode turns the checkout button into delete. The following tv_selected is the
        // shop-level one under the list, not the row's.
        click(shop, R.id.tv_administration);
        assertEquals("删除", text(shop, R.id.tv_jiesuan));
        click(shop, R.id.tv_selected);
        click(shop, R.id.tv_jiesuan);
        assertEquals("删除成功", toast());
        Host.settle();
        // With the cart emptied, the ll_isshow block and the recommendation list R.id.recycler
        // show, and the cart count reads 0.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_isshow).getVisibility());
        assertTrue(rows(cart, R.id.recycler).contains("云南古树普洱茶饼357g"));
        assertEquals("0", text(shop, R.id.tv_cart_num));
    }

    @Test
    public void orderWithPointsAndFreightPaidFromTheWallet() throws Exception {
        TestLogin.logIn();
        Activity details = open(MyShopDetailsActivity.class, "gid", "5005");
        click(details, R.id.tv_now_buy);
        Activity sure = Host.top();
        // Product 5005 costs 29.90 and carries 10.00 freight, so the order total is 39.9.
        assertEquals("¥10.00", text(sure, R.id.tv_freight));
        assertEquals("¥39.9", text(sure, R.id.tv_money_order));
        sure.finish();

        details = open(MyShopDetailsActivity.class, "gid", "5001");
        click(details, R.id.tv_now_buy);
        sure = Host.top();
        assertEquals("¥0", text(sure, R.id.tv_freight));
        assertEquals("¥168.00", text(sure, R.id.tv_money_order));
        click(sure, R.id.tv_use_integral);
        // Using points takes 20 off: 168.00 − 20 = 148.0.
        assertEquals("¥148.0", text(sure, R.id.tv_money_order));
        click(sure, R.id.tv_submint_order);
        Activity pay = Host.top();
        assertTrue(pay instanceof MyShopPayActivity);
        assertEquals("¥148.00", text(pay, R.id.tv_money_order));
        assertTrue(text(pay, R.id.tv_money).startsWith("(钱包余额¥"));
        // Keeps only digits and dots of the balance label, for example "(钱包余额¥500.00)" becomes
        // "500.00", so it parses as a double.
        double before = Double.parseDouble(text(pay, R.id.tv_money).replaceAll("[^0-9.]", ""));
        click(pay, R.id.tv_submint_order);
        Activity done = Host.top();
        assertTrue(done instanceof MyShopPaySuccessActivity);
        click(done, R.id.tv_back_order);
        Activity orders = Host.top();
        ((android.support.design.widget.TabLayout) orders.findViewById(R.id.tablayout)).getTabAt(2).select();
        Host.settle();
        // The first order row holds its own list under the same id R.id.recyclerview, so the inner
        // row() picks that order's first item.
        row(row(orders.getWindow().getDecorView(), R.id.recyclerview, 0), R.id.recyclerview, 0).performClick();
        assertTrue(shows(Host.top(), "余额"));

        details = open(MyShopDetailsActivity.class, "gid", "5005");
        click(details, R.id.tv_now_buy);
        click(Host.top(), R.id.tv_submint_order);
        pay = Host.top();
        // The wallet balance must have dropped by exactly the 148 paid, formatted to two decimals.
        assertEquals(String.format("(钱包余额¥%.2f)", before - 148), text(pay, R.id.tv_money));
    }

    @Test
    public void payingByAlipayOrWechatLeavesTheOrderUnpaid() throws Exception {
        TestLogin.logIn();
        Activity details = open(MyShopDetailsActivity.class, "gid", "5001");
        click(details, R.id.rl_attribute);
        View pop = popup().getContentView();
        // Three adds from 1 make a quantity of 4; 4 × 168 = 672, the points figure checked at the
        // end.
        for (int i = 0; i < 3; i++) {
            click(pop, R.id.goodsRule_addRelative);
        }
        click(pop, R.id.btn_commit);
        click(details, R.id.tv_now_buy);
        click(Host.top(), R.id.tv_submint_order);
        Activity pay = Host.top();
        // WeChat is chosen by default, and paying with it gives the not-installed toast.
        assertTrue(pay.findViewById(R.id.sw_wechat).isSelected());
        click(pay, R.id.tv_submint_order);
        assertEquals("请先安装微信", toast());

        click(pay, R.id.sw_alipay);
        click(pay, R.id.tv_submint_order);
        // The Alipay answer arrives later, so the test waits for the toast before reading it, and
        // the pay screen stays on top.
        YShopTest.awaitToast("支付失败");
        assertEquals("支付失败", toast());
        assertTrue(Host.top() == pay);

        click(pay, R.id.title_left_back);
        // Backing out of payment shows IsPayDialog; its tv_back opens the order details, which
        // still show the order as awaiting payment.
        dialog(IsPayDialog.class).findViewById(R.id.tv_back).performClick();
        Host.settle();
        Activity order = Host.top();
        assertTrue(order instanceof MyShopOrderDetailsActivity);
        assertTrue(shows(order, "待付款"));
        assertTrue(shows(order, "获得672个积分"));
    }
}
