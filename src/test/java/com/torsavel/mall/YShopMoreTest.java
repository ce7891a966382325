/*
 * Drives the shop tab's group-buy, seckill, coupon, specials and after-sale screens end to end
 * under Robolectric, starting most tests from the shop home returned by YShopTest.shopTab() and
 * walking forward by clicks and taps. After each step the test reads Host.top() to check which
 * activity opened. Host.settle() follows actions that load data or post work, so lists and popups
 * are laid out before assertions read them. Tests that need an account call TestLogin.logIn()
 * first, and the signed-out tests check that the action asks to log in instead. The seckill slot
 * states and the specials countdown are checked against the real clock, so their expected values
 * are computed from the current time.
 */
package com.torsavel.mall;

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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.setting.PrivacyActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopDetailsActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopListActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopSeckillGoodsActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopSeckillListActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopSureOrderActivity;
import com.torsavel.mall.ui.activity.ymyx.YXCouponActivity;
import com.torsavel.mall.ui.activity.ymyx.YXPreferentialActvity;
import com.torsavel.mall.ui.activity.ymyx.YXShopPayActivity;
import com.torsavel.mall.ui.activity.ymyx.group.GroupDetailsActivity;
import com.torsavel.mall.ui.activity.ymyx.group.GroupHomeActivity;
import com.torsavel.mall.ui.activity.ymyx.group.GroupMyOrderActivity;
import com.torsavel.mall.ui.activity.ymyx.refund.AfterSaleDetailsActivity;
import com.torsavel.mall.ui.activity.ymyx.refund.ExchangeGoodsActivity;
import com.torsavel.mall.ui.activity.ymyx.refund.RefundApplySuccessActivity;
import com.torsavel.mall.ui.activity.ymyx.refund.RefundGoodsActivity;
import com.torsavel.mall.ui.activity.ymyx.refund.RefundProcessingfragment;
import com.torsavel.mall.ui.activity.ymyx.refund.RefundTypeActivity;
import com.torsavel.mall.ui.activity.ymyx.refund.YShopRefundOrderActivity;
import com.torsavel.mall.widget.dialog.GroupShareWeChatDialog;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** The shop tab's group buys, seckill, coupons and specials, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class YShopMoreTest {

    @Test
    public void groupBuyOpensAGroupAtTheGroupPriceAndListsMyGroups() throws Exception {
        Activity home = shopTab();
        // The ll_group entry on the shop home opens the group-buy home, whose category tab layout
        // has three tabs.
        shop(home).findViewById(R.id.ll_group).performClick();
        Activity groups = Host.top();
        assertTrue(groups instanceof GroupHomeActivity);
        assertTrue(shows(groups, "生鲜水果"));
        assertTrue(shows(groups, "竹纤维洗碗布10片装"));
        TabLayout tabs = groups.findViewById(R.id.tablayout2);
        assertEquals(3, tabs.getTabCount());
        // Settling first lets the group list load, so laidOut can find the first row's tv_open
        // view.
        Host.settle();
        // tv_open opens a category popup, and tapping the "居家日用" text there selects tab 2 and
        // filters the list, which is why the orange item is no longer shown.
        laidOut(groups.findViewById(R.id.recyclerview)).findViewById(R.id.tv_open).performClick();
        tap(popup().getContentView(), "居家日用");
        assertEquals(2, tabs.getSelectedTabPosition());
        assertFalse(shows(groups, "赣南脐橙5斤装当季新鲜橙子"));
        // Going back to tab 0 restores the full list, which the later tap on the orange item by
        // its text relies on.
        tabs.getTabAt(0).select();
        Host.settle();
        // While signed out, the my-groups entry leads to the login screen instead of the group
        // orders.
        click(groups, R.id.tv_my_group);
        assertTrue(Host.top() instanceof NewLoginActivity);

        // The groups activity stays underneath the login, so the tap below searches its decor view
        // again for the orange row.
        TestLogin.logIn();
        tap(groups.getWindow().getDecorView(), "赣南脐橙5斤装当季新鲜橙子");
        Activity details = Host.top();
        assertTrue(details instanceof YShopDetailsActivity);
        click(details, R.id.tv_now_buy);
        // btn_commit in the spec popup confirms the purchase, and the order page must show the
        // group price ¥24.90 rather than another price.
        popup().getContentView().findViewById(R.id.btn_commit).performClick();
        Host.settle();
        Activity order = Host.top();
        assertTrue(order instanceof YShopSureOrderActivity);
        assertTrue(shows(order, "¥24.90"));
        click(order, R.id.tv_submint_order);
        assertTrue(Host.top() instanceof YXShopPayActivity);

        // Now signed in, the same entry opens the user's group orders, which the seed data fills
        // with three rows checked one by one below.
        click(groups, R.id.tv_my_group);
        Activity mine = Host.top();
        assertTrue(mine instanceof GroupMyOrderActivity);
        RecyclerView rows = laidOut(mine.findViewById(R.id.recyclerview));
        assertEquals(3, rows.getAdapter().getItemCount());
        // Row 0 is an unpaid group order, so it opens the cashier, and paying there leads on to
        // the group details.
        rows.getChildAt(0).performClick();
        Host.settle();
        Activity pay = Host.top();
        assertTrue(pay instanceof YXShopPayActivity);
        click(pay, R.id.tv_submint_order);
        assertTrue(Host.top() instanceof GroupDetailsActivity);
        // The rows are laid out again after returning, because getChildAt reads only attached
        // children. Row 1 is a failed group whose tv_go_order button opens the goods details.
        laidOut(rows).getChildAt(1).performClick();
        Host.settle();
        Activity failed = Host.top();
        assertTrue(shows(failed, "拼团失败"));
        click(failed, R.id.tv_go_order);
        assertTrue(Host.top() instanceof YShopDetailsActivity);
        // Row 2 is an open group that still needs one more member, and its tv_submit button shows
        // the share dialog.
        laidOut(rows).getChildAt(2).performClick();
        Host.settle();
        Activity group = Host.top();
        assertTrue(group instanceof GroupDetailsActivity);
        assertTrue(texts(group).toString().contains("还差1人"));
        click(group, R.id.tv_submit);
        assertTrue(dialog(GroupShareWeChatDialog.class).isShowing());
    }

    @Test
    public void aGroupRowDrawnAgainForAStartedGroupOffersToJoinIt() throws Exception {
        Activity home = shopTab();
        shop(home).findViewById(R.id.ll_group).performClick();
        Host.settle();
        RecyclerView list = laidOut(Host.top().findViewById(R.id.recyclerview));
        // The cast is unchecked. The rows are MyshopHomeBean.AreaGoogsForyouListBean items, so
        // their fight_type can be changed in place.
        BaseQuickAdapter<MyshopHomeBean.AreaGoogsForyouListBean, ?> adapter = (BaseQuickAdapter<MyshopHomeBean.AreaGoogsForyouListBean, ?>) list.getAdapter();
        adapter.getData().get(0).setFight_type(2); // ended
        // notifyDataSetChanged rebinds the row from the changed bean, and laidOut makes the new
        // text readable.
        adapter.notifyDataSetChanged();
        assertTrue(texts(laidOut(list)).contains("已结束"));
        adapter.getData().get(0).setFight_type(1); // the same row, now for a started group
        adapter.notifyDataSetChanged();
        // The ended label must not stay on the rebound row once its bean describes a started
        // group.
        assertFalse(texts(laidOut(list)).contains("已结束"));
    }

    @Test
    public void openGroupCountdownKeepsItsPaceAfterARefresh() throws Exception {
        TestLogin.logIn();
        // MyShopTest.open starts the group details directly, with order id "701" as the
        // fight_group_order_id extra, so the test skips the lists.
        Activity group = MyShopTest.open(GroupDetailsActivity.class, "fight_group_order_id", "701");
        assertTrue(texts(group).toString().contains("还差1人"));
        ((SmartRefreshLayout) group.findViewById(R.id.refresh)).autoRefresh();
        // The refresh reloads the same group, and settling lets that load finish before the clock
        // is advanced.
        Host.settle();
        // Advancing the main looper by 550 ms must leave tv_millisecond at "6". A countdown
        // ticking at a different rate after the refresh would show another digit.
        Host.idleFor(Duration.ofMillis(550));
        assertEquals("6", ((TextView) group.findViewById(R.id.tv_millisecond)).getText().toString());
    }

    @Test
    public void seckillListsItsGoodsAndSlotsThatHaveNotStartedOnlyToast() throws Exception {
        TestLogin.logIn();
        Activity home = shopTab();
        // iv_poster_1 on the shop home opens the seckill list, whose goods rows open the goods
        // details.
        shop(home).findViewById(R.id.iv_poster_1).performClick();
        Host.settle();
        Activity list = Host.top();
        assertTrue(list instanceof YShopSeckillListActivity);
        assertTrue(shows(list, "丹东99草莓3斤礼盒"));
        tap(list.getWindow().getDecorView(), "丹东99草莓3斤礼盒");
        assertTrue(Host.top() instanceof YShopDetailsActivity);

        // A slot is on from its start until the next one starts.
        String clock = new SimpleDateFormat("HH:mm").format(new Date());
        // The slot start times follow the tab order. The loop leaves on at the index of the last
        // start not after now, or -1 before 10:00. At 15:30, "15:30" compares at or above "10:00"
        // and "14:00" but below "20:00", so on = 1. Plain string comparison works because HH:mm is
        // zero-padded.
        String[] times = {"10:00", "14:00", "20:00"};
        int on = -1;
        for (int i = 0; i < times.length; i++) {
            on = clock.compareTo(times[i]) >= 0 ? i : on;
        }
        // The slots screen is started directly with Host.start rather than reached from the list.
        Activity slots = Host.start(new Intent(RuntimeEnvironment.getApplication(), YShopSeckillGoodsActivity.class));
        SlidingTabLayout tabs = slots.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < times.length; i++) {
            // Each title is the time, a newline, then the state: slots before on have started,
            // slot on is running, and later slots are coming. With on = 1, tab 0 shows "已开抢", tab
            // 1 "抢购中" and tab 2 "即将开始".
            assertEquals(times[i] + "\n" + (i < on ? "已开抢" : i == on ? "抢购中" : "即将开始"), tabs.getTitleView(i).getText().toString());
        }
        ViewPager pages = slots.findViewById(R.id.viewPager);
        // Before 10:00 on is -1, and the pager is then expected on page 0, the first slot.
        assertEquals(Math.max(on, 0), pages.getCurrentItem());
        assertTrue(shows(slots, "手撕面包整箱早餐1kg"));
        assertTrue(shows(slots, "85%"));
        // Page 2 is the 20:00 slot. Until it starts (on < 2), tapping its rice goods only shows
        // the wait toast and keeps the slots screen on top.
        pages.setCurrentItem(2);
        Host.settle();
        tap(slots.getWindow().getDecorView(), "五常大米稻花香5kg");
        if (on < 2) {
            assertEquals("活动还未开始，请耐心等待", toast());
            assertTrue(Host.top() == slots);
        } else {
            assertTrue(Host.top() instanceof YShopDetailsActivity);
        }
    }

    @Test
    public void aClaimedCouponLeavesTheCentreAndShowsAmongMine() throws Exception {
        TestLogin.logIn();
        Activity home = shopTab();
        // tv_poster_2 on the shop home opens the coupon centre, where the seed data offers two
        // claimable coupons in rv_get.
        shop(home).findViewById(R.id.tv_poster_2).performClick();
        Host.settle();
        Activity coupons = Host.top();
        assertTrue(coupons instanceof YXCouponActivity);
        RecyclerView claimable = laidOut(coupons.findViewById(R.id.rv_get));
        assertEquals(2, claimable.getAdapter().getItemCount());
        // tv_new_use on the first row claims that coupon. The success toast follows, and the
        // claimed coupon drops out of the claimable list, leaving one.
        claimable.getChildAt(0).findViewById(R.id.tv_new_use).performClick();
        Host.settle();
        assertEquals("领取成功", toast());
        assertEquals(1, laidOut(claimable).getAdapter().getItemCount());
        // tv_my_coupon switches the same activity to the user's coupons. Tab 2 lists "双十二满减券" but
        // not "新人专享券", and tab 0 lists the latter.
        click(coupons, R.id.tv_my_coupon);
        TabLayout byUse = coupons.findViewById(R.id.tablayout);
        byUse.getTabAt(2).select();
        Host.settle();
        assertTrue(shows(coupons, "双十二满减券"));
        assertFalse(shows(coupons, "新人专享券"));
        byUse.getTabAt(0).select();
        Host.settle();
        assertTrue(shows(coupons, "新人专享券"));
    }

    @Test
    public void claimingACouponSignedOutAsksToLogIn() {
        Activity home = shopTab();
        shop(home).findViewById(R.id.tv_poster_2).performClick();
        Host.settle();
        Activity coupons = Host.top();
        // No login precedes this claim, so the click ends in the login-first toast instead of a
        // claim.
        laidOut(coupons.findViewById(R.id.rv_get)).getChildAt(0).findViewById(R.id.tv_new_use).performClick();
        Host.settle();
        assertEquals("请先登录", toast());
    }

    @Test
    public void specialsShowTheCountDownTheAreasAndOpenGoods() throws Exception {
        Activity home = shopTab();
        Thread.sleep(1100); // the specials end 26 hours after the server's start: by now less than that is left
        // iv_big_img on the shop home opens the limited-time specials screen.
        shop(home).findViewById(R.id.iv_big_img).performClick();
        Host.settle();
        Activity special = Host.top();
        assertTrue(special instanceof YXPreferentialActvity);
        assertTrue(shows(special, "限时特惠"));
        assertTrue(shows(special, "距活动结束："));
        // About 1.1 s after a 26-hour window began, 25:59:58.9 remains, which splits into 1 day
        // and 1 hour. Both fields are two-digit, giving "01|01".
        assertEquals("01|01", ((TextView) special.findViewById(R.id.tv_day)).getText() + "|" + ((TextView) special.findViewById(R.id.tv_hour)).getText());
        assertTrue(shows(special, "产地直供"));
        assertTrue(shows(special, "爆款榜单"));
        tap(special.getWindow().getDecorView(), "每日坚果混合装25g*20袋");
        assertTrue(Host.top() instanceof YShopDetailsActivity);
        // The activity-rules link opens PrivacyActivity, and tv_all_1 opens the full list of the
        // first area, which holds the dishcloth but not the nuts.
        click(special, R.id.tv_activity_rules);
        assertTrue(Host.top() instanceof PrivacyActivity);
        click(special, R.id.tv_all_1);
        Activity area = Host.top();
        assertTrue(area instanceof YShopListActivity);
        assertTrue(shows(area, "竹纤维洗碗布10片装"));
        assertFalse(shows(area, "每日坚果混合装25g*20袋"));
    }

    @Test
    public void theSpecialsCountDownGoesOnAcrossAWholeHour() throws Exception {
        Activity home = shopTab();
        Thread.sleep(1100);
        shop(home).findViewById(R.id.iv_big_img).performClick();
        Host.settle();
        Activity special = Host.top();
        TextView day = special.findViewById(R.id.tv_day), hour = special.findViewById(R.id.tv_hour);
        TextView minute = special.findViewById(R.id.tv_minute), second = special.findViewById(R.id.tv_second);
        // The main looper is stepped one second at a time while the hour field reads "01".
        // Starting near 01:01:59:58, that takes about an hour of ticks. The 7200-step cap, two
        // hours, ends the loop if the field never changes.
        for (int i = 0; i < 7200 && hour.getText().toString().equals("01"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The first value after the hour rolls over must be 01:00:59:59, so the countdown crossed
        // the hour without stalling or skipping a second.
        assertEquals("01:00:59:59", day.getText() + ":" + hour.getText() + ":" + minute.getText() + ":" + second.getText());
    }

    @Test
    public void afterSaleListsFinishedOrdersAndItsFormsCheckTheirInput() throws Exception {
        TestLogin.logIn();
        // The success screen is started twice because clicking tv_see_details leaves it.
        // Host.follow returns the activity started from the given one.
        Intent success = new Intent(RuntimeEnvironment.getApplication(), RefundApplySuccessActivity.class);
        Activity done = Host.start(success);
        click(done, R.id.tv_see_details);
        assertTrue(Host.follow(done) instanceof AfterSaleDetailsActivity);
        done = Host.start(success);
        click(done, R.id.tv_refund_home);
        Activity refunds = Host.follow(done);
        assertTrue(refunds instanceof YShopRefundOrderActivity);
        assertTrue(shows(refunds, "赣南脐橙5斤装当季新鲜橙子"));
        ((ViewPager) refunds.findViewById(R.id.viewPager)).setCurrentItem(1);
        Host.settle();
        for (Fragment f : ((FragmentActivity) refunds).getSupportFragmentManager().getFragments()) {
            if (f instanceof RefundProcessingfragment) {
                RecyclerView rows = laidOut(f.getView().findViewById(R.id.recyclerview));
                assertEquals(3, rows.getAdapter().getItemCount());
                tap(rows, "售后处理中，查看详情");
                assertTrue(Host.follow(refunds) instanceof AfterSaleDetailsActivity);
            }
        }
        ((ViewPager) refunds.findViewById(R.id.viewPager)).setCurrentItem(0);
        Host.settle();
        // Row 0 of page 0 carries a tv_after_sale button, which opens the refund type choice.
        View afterSale = laidOut(refunds.findViewById(R.id.recyclerview)).findViewById(R.id.tv_after_sale);
        afterSale.performClick();
        Host.settle();
        Activity type = Host.follow(refunds);
        assertTrue(type instanceof RefundTypeActivity);

        click(type, R.id.rl_return_goods);
        Activity refund = Host.top();
        assertTrue(refund instanceof RefundGoodsActivity);
        // Submitting before a reason is picked only toasts a prompt. After reason 2 is picked and
        // confirmed in the popup, submitting gives a different toast and nothing more.
        click(refund, R.id.tv_commission);
        assertEquals("请选择退货原因", toast());
        click(refund, R.id.rl_cause);
        View reasons = popup().getContentView();
        reasons.findViewById(R.id.rb_apply_for_2).performClick();
        reasons.findViewById(R.id.tv_commission).performClick();
        click(refund, R.id.tv_commission);
        assertEquals("敬请期待", toast());

        // The type screen is still below the refund form, so clicking its exchange entry opens the
        // exchange form.
        click(type, R.id.rl_exchange_goods);
        Activity exchange = Host.top();
        assertTrue(exchange instanceof ExchangeGoodsActivity);
        // Seven taps each way show the quantity is clamped to 1..6: starting from 1, seven adds
        // stop at 6 instead of 8, and seven subtracts stop at 1.
        for (int i = 0; i < 7; i++) {
            click(exchange, R.id.tv_add_num);
        }
        assertEquals("6", ((TextView) exchange.findViewById(R.id.tv_num)).getText().toString());
        for (int i = 0; i < 7; i++) {
            click(exchange, R.id.tv_subtract);
        }
        assertEquals("1", ((TextView) exchange.findViewById(R.id.tv_num)).getText().toString());
        click(exchange, R.id.rb_no_open);
        assertEquals("未拆封", toast());

        // AccountMoreTest.picker() is called before the upload click, so that click starts a
        // GET_CONTENT intent for a result that the test can answer.
        AccountMoreTest.picker();
        click(exchange, R.id.ll_upload_image);
        Intent pick = shadowOf(exchange).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult hands the started intent back as RESULT_OK with a file Uri, as if an image
        // had been picked.
        shadowOf(exchange).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/tmp/after_sale.png"))));
        Host.settle();
        RecyclerView photos = laidOut(exchange.findViewById(R.id.recyclerview));
        // After one picked photo the photo adapter holds two items. Deleting the first one brings
        // ll_upload_image back to visible.
        assertEquals(2, photos.getAdapter().getItemCount());
        photos.getChildAt(0).findViewById(R.id.rl_delete).performClick();
        Host.settle();
        assertEquals(View.VISIBLE, exchange.findViewById(R.id.ll_upload_image).getVisibility());
    }
}
