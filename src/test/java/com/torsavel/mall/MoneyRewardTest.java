/*
 * Exercises the money reward screens reached from the home tab's banner: picking a cash or a
 * product prize, reading the claim records, the rules dialog, and asking friends through WeChat.
 * Every test starts with banner, which logs in, finds the XBanner by its id, clicks the page view
 * made by the banner's adapter and returns the new top activity. Clicks, dialog lookups and row
 * taps come from AccountTest and WalletTest helpers. The text from all serves both for contains
 * checks and as the failure message. The WeChat test registers WeChat's package with Host, then
 * polls for the started activity and for Glide's cached bitmap.
 */
package com.torsavel.mall;

import static com.torsavel.mall.AccountTest.back;
import static com.torsavel.mall.AccountTest.click;
import static com.torsavel.mall.AccountTest.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.torsavel.mall.ui.activity.home.MoneyRewardHomeActivity;
import com.torsavel.mall.ui.activity.home.MoneyRewardRecordActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopAddressActivity;
import com.torsavel.mall.widget.dialog.IsWeiXinDialog;
import com.torsavel.mall.widget.dialog.MoneyRewardReceiveDialog;
import com.torsavel.mall.widget.dialog.MoneyRewardRuleDialog;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The money reward: its home from the home tab's banner, choosing prizes, the records, asking friends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MoneyRewardTest {

    /** The home tab's banner page at this position, tapped by a logged-in member; the screen it opens. */
    static Activity banner(int position) throws Exception {
        TestLogin.logIn();
        Activity home = Host.home();
        XBanner banner = find(home.getWindow().getDecorView());
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // setCurrentItem only scrolls the pager. The page's view is taken from the pager's own
        // adapter with instantiateItem and clicked directly, so its click listener runs.
        pager.setCurrentItem(position);
        ((View) pager.getAdapter().instantiateItem(pager, position)).performClick();
        Host.settle();
        return Host.top();
    }

    /**
     * Depth-first search from the given view for the first XBanner whose id is bannerContainer. It
     * returns null when none matches, and banner then fails with a NullPointerException at
     * getChildAt.
     */
    private static XBanner find(View view) {
        if (view instanceof XBanner && view.getId() == R.id.bannerContainer) {
            return (XBanner) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                XBanner hit = find(((ViewGroup) view).getChildAt(i));
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /**
     * Reads screens the same way WalletTest does, so the reward and wallet tests compare the same
     * kind of text.
     */
    static String all(Activity a) {
        return WalletTest.all(a);
    }

    @Test
    public void chooseACashPrizeAndSeeItInTheRecords() throws Exception {
        // Banner page 1 opens the reward home. For this account it is expected to show 32 friends
        // invited and a 10 yuan cash prize tier.
        Activity reward = banner(1);
        assertTrue(reward instanceof MoneyRewardHomeActivity);
        assertTrue(all(reward), all(reward).contains("已成功邀请32人") && all(reward).contains("10元现金"));
        // Claiming before a prize is chosen only shows a toast. After tv_is_rumen_1 is chosen, the
        // same button succeeds and opens MoneyRewardReceiveDialog.
        click(reward, R.id.iv_is_lingqu_rumen);
        assertEquals("您还没有选择奖品", ShadowToast.getTextOfLatestToast());
        click(reward, R.id.tv_is_rumen_1);
        click(reward, R.id.iv_is_lingqu_rumen);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        MoneyRewardReceiveDialog d = dialog(MoneyRewardReceiveDialog.class);
        d.findViewById(R.id.tv_continue).performClick();
        Activity records = Host.top();
        assertTrue(records instanceof MoneyRewardRecordActivity);
        // The record is expected as name, amount and state joined by "|", so the 10 yuan cash
        // shows +10 and its claimed state.
        assertTrue(all(records), all(records).contains("10元现金|+10|已领取"));
        records.finish();
        // A second claim on the same tier is refused with a toast, so each tier pays only once.
        click(reward, R.id.iv_is_lingqu_rumen);
        assertEquals("该等级奖励已领取", ShadowToast.getTextOfLatestToast());
        reward.finish();
        Activity home = Host.top();
        click(home, R.id.ll_mine);
        click(home, R.id.ll_my_wallet);
        Activity wallet = Host.top();
        // The cash prize is expected in the wallet as an activity award of 10.00 for both the day
        // and the month.
        assertEquals("10.00", ((TextView) wallet.findViewById(R.id.tv_day_amount_activity_award)).getText().toString());
        assertEquals("10.00", ((TextView) wallet.findViewById(R.id.tv_month_amount_activity_award)).getText().toString());
    }

    @Test
    public void aProductPrizeAsksForAnAddressFirst() throws Exception {
        Activity reward = banner(1);
        // tv_is_chuji_2 is a product prize. Claiming it opens the address screen first instead of
        // showing a success toast.
        click(reward, R.id.tv_is_chuji_2);
        click(reward, R.id.iv_is_lingqu_chuji);
        Activity address = Host.top();
        assertTrue(address instanceof YShopAddressActivity);
        // Picking the first address finishes the address screen. After back(reward), the same
        // claim button succeeds.
        WalletTest.row(address, R.id.recyclerview, 0);
        assertTrue(address.isFinishing());
        back(reward);
        click(reward, R.id.iv_is_lingqu_chuji);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        dialog(MoneyRewardReceiveDialog.class).findViewById(R.id.tv_continue).performClick();
        // Product claims are listed on the second records tab, with the item name, its description
        // and a waiting-to-ship state.
        Activity records = Host.top();
        ((android.support.design.widget.TabLayout) records.findViewById(R.id.tablayout)).getTabAt(1).select();
        Host.settle();
        assertTrue(all(records), all(records).contains("蓝牙耳机") && all(records).contains("真无线入耳式 续航24小时")
                && all(records).contains("待发货"));
    }

    @Test
    public void rulesAndAskingFriends() throws Exception {
        Activity reward = banner(1);
        click(reward, R.id.tv_activity_rules);
        assertNotNull(dialog(MoneyRewardRuleDialog.class));
        dialog(MoneyRewardRuleDialog.class).findViewById(R.id.tv_close).performClick();
        // After tv_close, the assertion expects dialog to find no MoneyRewardRuleDialog.
        assertNull(dialog(MoneyRewardRuleDialog.class));
        Host.install("com.tencent.mm", "com.tencent.mm.plugin.base.stub.WXEntryActivity"); // a device with WeChat
        // Asked twice in one session, to a chat and then to the timeline: the second share reuses the cached picture.
        for (int target : new int[] {R.id.iv_weixin, R.id.iv_wxpyq}) {
            // Each round opens IsWeiXinDialog again with iv_zhuli and then taps one share target.
            click(reward, R.id.iv_zhuli);
            dialog(IsWeiXinDialog.class).findViewById(target).performClick();
            Host.settle();
            // The share data arrives, then the card goes to WeChat off the main thread: WeChat's own screen is asked for.
            Intent sent = null;
            // Polls for up to 10 seconds, every 20 ms. If nothing is started, sent stays null and
            // the next line fails with a NullPointerException instead of a clear assertion.
            for (long end = System.currentTimeMillis() + 10000; sent == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                Host.settle();
                sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
            // The picture stays in Glide's cache for the next share: recycled, it would crash that share on a device.
            java.util.concurrent.Future<android.graphics.Bitmap> cached =
                    Glide.with(reward).asBitmap().load(Host.backend().baseUrl() + "/img/share_bounty.png").submit();
            // The URL is the one the share loads, so submit is expected to return the cached
            // bitmap the share used. The loop waits up to 10 seconds, with the same 20 ms steps as
            // the loop above.
            for (long end = System.currentTimeMillis() + 10000; !cached.isDone() && System.currentTimeMillis() < end; Thread.sleep(20)) {
                Host.settle(); // Glide answers on the main thread; get() may only wait there once it is done
            }
            // get() is reached only after the future is done, so it does not block the main thread
            // that Glide answers on.
            assertFalse(cached.get().isRecycled());
        }
    }
}
