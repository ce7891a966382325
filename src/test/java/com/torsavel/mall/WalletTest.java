/*
 * Robolectric tests drive a logged-in member's wallet screens, mostly reached from the Mine tab.
 * They cover balances, the withdrawable wallets, the withdraw form and its checks, binding or
 * editing the Alipay account, and the earnings and integral lists. They also cover older earning
 * screens started by intent, and goods requests whose answer arrives after the screen has gone or
 * fails. Small helpers click by id and return Host.top(), tap list rows, select TabLayout tabs,
 * and join every visible text with a bar so that one contains check can match neighbouring values
 * in order. The click, type, back and dialog helpers come from AccountTest, and texts comes from
 * YShopTest.
 */
package com.torsavel.mall;

import static com.torsavel.mall.AccountTest.back;
import static com.torsavel.mall.AccountTest.click;
import static com.torsavel.mall.AccountTest.dialog;
import static com.torsavel.mall.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.torsavel.mall.ui.activity.OpinComeInfoActivity;
import com.torsavel.mall.ui.activity.WithDrawListActivity;
import com.torsavel.mall.ui.activity.WithdrawActivity;
import com.torsavel.mall.ui.activity.WithdrawSucessActivity;
import com.torsavel.mall.ui.activity.data_center.GoodscomdFragment;
import com.torsavel.mall.ui.activity.person.OpincomelistActivity;
import com.torsavel.mall.ui.activity.setting.BindZFBActivityOne;
import com.torsavel.mall.ui.activity.wallet.CPSProfitActivity;
import com.torsavel.mall.ui.activity.wallet.MyIntegralActivity;
import com.torsavel.mall.ui.activity.wallet.MyProfitActivity;
import com.torsavel.mall.ui.activity.wallet.MyProfitDetailedActivity;
import com.torsavel.mall.ui.activity.wallet.MyWalletActivity;
import com.torsavel.mall.ui.activity.wallet.MyWalletQuestionActivity;
import com.torsavel.mall.ui.activity.wallet.MyWalletWithdrawableActivity;
import com.torsavel.mall.ui.activity.wallet.NewMyWalletActivity;
import com.torsavel.mall.widget.dialog.IsCashWithdrawalDialog;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;

/** The wallet, withdrawals, earnings, integral and the Alipay account, from the Mine tab of a logged-in member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class WalletTest {

    /** The Mine tab of a logged-in member: its entry with this id tapped; the screen it opens. */
    static Activity fromMine(int id) {
        // The Mine tab is reached without logging in here, so callers must log in first.
        Activity home = Host.home();
        click(home, R.id.ll_mine);
        click(home, id);
        return Host.top();
    }

    /**
     * Returns the newest activity, which is still the same one when the tap opens nothing.
     */
    static Activity open(Activity from, int id) {
        click(from, id);
        return Host.top();
    }

    /**
     * Joining with a bar keeps neighbouring texts adjacent, so a label and its amount can be
     * matched as "label|amount", in the order the list of texts comes back.
     */
    static String all(Activity a) {
        return String.join("|", YShopTest.texts(a));
    }

    /** Taps a row of the screen's list. */
    static Activity row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // The screen's texts are read and discarded before the lookup, because
        // findViewHolderForAdapterPosition returns null for rows not yet laid out.
        YShopTest.texts(a);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.settle();
        // Returns the current top activity; tests compare it with the list itself to show that a
        // tap was refused.
        return Host.top();
    }

    static void tab(Activity a, int position) {
        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(position).select();
        Host.settle();
    }

    /** Selects the tabs in turn before any answer arrives, then lets them answer. */
    static void tabs(Activity a, int... positions) {
        // All tabs are selected with no settle in between, so earlier tabs' requests are still
        // pending when later ones are chosen. The checks after it show that the list keeps only
        // the last selected tab's rows.
        for (int p : positions) {
            ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(p).select();
        }
        Host.settle();
    }

    static int rows(Activity a) {
        // Counts adapter items rather than laid-out views, so rows off screen are counted too.
        return ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    /** The wallets that can be withdrawn from, reached from the Mine tab's wallet. */
    static Activity withdrawable() throws Exception {
        TestLogin.logIn();
        // Returns the withdrawable-wallets list, opened from the wallet's withdraw entry.
        return open(fromMine(R.id.ll_my_wallet), R.id.tv_now_withdrawals);
    }

    /** The network goes away: every request from now on fails. */
    static void offline() {
        // newBuilder keeps the current client's settings and adds an interceptor that throws on
        // every call, so each request fails with an IOException.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    throw new IOException("offline");
                }).build());
    }

    @Test
    public void goodsPicksLeftBeforeTheirAnswerArrivesDoNotCrash() throws Exception {
        TestLogin.logIn();
        FragmentManager fm = ((FragmentActivity) fromMine(R.id.ll_my_wallet)).getSupportFragmentManager();
        // In the first round the answer arrives online after the fragment is removed, and in the
        // second it fails offline; the test passes if neither round throws.
        for (int i = 0; i < 2; i++) {
            if (i == 1) {
                offline();
            }
            GoodscomdFragment picks = new GoodscomdFragment("4");
            fm.beginTransaction().add(R.id.fl_goodscmd, picks).commitNow(); // resumed: it asks for its goods
            fm.beginTransaction().remove(picks).commitNow(); // and is gone before the answer
            // The settle delivers the answer, or the failure, to a fragment that is no longer
            // attached.
            Host.settle();
        }
    }

    @Test
    public void walletShowsBalancesAndLeadsToWithdrawableWallets() throws Exception {
        TestLogin.logIn();
        Activity wallet = fromMine(R.id.ll_my_wallet);
        assertTrue(wallet instanceof NewMyWalletActivity);
        String shown = all(wallet);
        // The first seven characters of LocalDate's ISO yyyy-MM-dd form give the year and month
        // that the monthly heading is expected to show.
        assertTrue(shown, shown.contains("¥128.50") && shown.contains("竹纤维洗碗布10片装") && shown.contains("每月数据(" + LocalDate.now().toString().substring(0, 7) + ")"));
        Activity question = open(wallet, R.id.tv_question);
        assertTrue(question instanceof MyWalletQuestionActivity);
        // Finishing the help screen leaves the wallet on top for the next open.
        question.finish();
        Activity list = open(wallet, R.id.tv_now_withdrawals);
        assertTrue(list instanceof MyWalletWithdrawableActivity);
        shown = all(list);
        assertTrue(shown, shown.contains("淘客佣金|¥128.50") && shown.contains("自营收益|¥520.00") && shown.contains("竹纤维洗碗布10片装"));
    }

    @Test
    public void withdrawLowersTheBalanceAndIsListed() throws Exception {
        Activity list = withdrawable();
        // Row 1 is the wallet showing ¥520.00, which drops to zero once withdrawn below.
        Activity withdraw = row(list, R.id.rv_show, 1);
        assertTrue(withdraw instanceof WithdrawActivity);
        assertTrue(all(withdraw), all(withdraw).contains("linxiaolu@example.com|修改|林小鹿"));
        // The balance button is tapped before committing, and afterwards the wallet reads ¥0.00,
        // so the whole balance was withdrawn.
        click(withdraw, R.id.tv_setBalance);
        click(withdraw, R.id.btn_commit);
        assertTrue(Host.top() instanceof WithdrawSucessActivity);
        Host.top().finish();
        // Back on the list, the lowered balance shows without reopening it.
        back(list);
        assertTrue(all(list), all(list).contains("自营收益|¥0.00"));
        Activity withdraw2 = row(list, R.id.rv_show, 1);
        // The next form's hint shows the ¥0.00 now available together with the fee.
        assertEquals("可提现金额¥0.00手续费2元/笔", ((TextView) withdraw2.findViewById(R.id.can_withdrawmoney)).getHint().toString());
    }

    @Test
    public void withdrawChecksTheWalletDayAndAmount() throws Exception {
        Activity list = withdrawable();
        // Before the 25th, row 0 is refused with a dialog; from the 25th on this block is skipped,
        // so the path taken depends on the day the test runs.
        if (LocalDate.now().getDayOfMonth() < 25) {
            // Identity with the list means the tap opened no screen.
            assertTrue(row(list, R.id.rv_show, 0) == list);
            IsCashWithdrawalDialog d = dialog(IsCashWithdrawalDialog.class);
            assertTrue(Host.texts(d.getWindow().getDecorView()).contains("提现时间为每月\n25日开始"));
            TextView ok = d.findViewById(R.id.tv_gologin);
            assertEquals("知道了", ok.getText().toString());
            ok.performClick();
            assertTrue(!d.isShowing());
        }
        // Row 2 is refused with a toast on any day.
        assertTrue(row(list, R.id.rv_show, 2) == list);
        assertEquals("当前不能提现，请联系客服", ShadowToast.getTextOfLatestToast());
        Activity withdraw = row(list, R.id.rv_show, 1);
        // Committing with the amount field empty gives the wrong-amount toast.
        click(withdraw, R.id.btn_commit);
        assertEquals(withdraw.getString(R.string.wrong_amount_entered), ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.et_inputmoney, ".");
        // The toast is reset because the expected text is the same as before, so only a new toast
        // can pass the check.
        ShadowToast.reset();
        click(withdraw, R.id.btn_commit);
        assertEquals(withdraw.getString(R.string.wrong_amount_entered), ShadowToast.getTextOfLatestToast());
        // 150 is below the minimum, and 600 then exceeds this wallet's ¥520.00, so each gets its
        // own refusal.
        type(withdraw, R.id.et_inputmoney, "150");
        click(withdraw, R.id.btn_commit);
        assertEquals("提现金额不足200", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.et_inputmoney, "600");
        click(withdraw, R.id.btn_commit);
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        // After every refusal the form is still on top.
        assertTrue(Host.top() == withdraw);
    }

    @Test
    public void withoutAnAccountWithdrawLeadsToBindingOne() throws Exception {
        // The second seed user has no bound account, so the form offers to add one.
        YShopTest.logInSecondUser();
        Activity list = open(fromMine(R.id.ll_my_wallet), R.id.tv_now_withdrawals);
        Activity withdraw = row(list, R.id.rv_show, 1);
        assertEquals("添加", ((TextView) withdraw.findViewById(R.id.btn_fix)).getText().toString());
        Activity bind = open(withdraw, R.id.btn_fix);
        assertTrue(bind instanceof BindZFBActivityOne);
        click(bind, R.id.title_right_btnq);
        // Saving with every field empty is refused first.
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_zfb_account, "zhouyizhou@example.com");
        type(bind, R.id.et_relname, "周一舟");
        // A code typed before any has been requested is refused as wrong.
        type(bind, R.id.et_vertifycode, "000000");
        click(bind, R.id.title_right_btnq);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        click(bind, R.id.tv_gain);
        // After tv_gain requests a code, the backend's last code for the second user's phone is
        // typed in.
        type(bind, R.id.et_vertifycode, Host.backend().lastCode("8613800000002"));
        click(bind, R.id.title_right_btnq);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // A successful bind finishes the bind screen.
        assertTrue(bind.isFinishing());
        back(withdraw);
        // Back on the form, the new account and name are shown and the button now offers to change
        // the account.
        assertTrue(all(withdraw), all(withdraw).contains("zhouyizhou@example.com|修改|周一舟"));
        assertEquals("修改", ((TextView) withdraw.findViewById(R.id.btn_fix)).getText().toString());
    }

    @Test
    public void boundAccountIsEditedThroughFix() throws Exception {
        // The first seed user is already bound, so the bind screen opens pre-filled.
        Activity withdraw = row(withdrawable(), R.id.rv_show, 1);
        Activity bind = open(withdraw, R.id.btn_fix);
        assertTrue(all(bind), all(bind).contains("linxiaolu@example.com"));
        // Only the account is changed; the name kept on the form afterwards shows it was left as
        // it was.
        type(bind, R.id.et_zfb_account, "lin@example.com");
        click(bind, R.id.tv_gain);
        type(bind, R.id.et_vertifycode, Host.backend().lastCode(TestLogin.PHONE));
        click(bind, R.id.title_right_btnq);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        back(withdraw);
        assertTrue(all(withdraw), all(withdraw).contains("lin@example.com|修改|林小鹿"));
    }

    @Test
    public void earningsWithdrawalsAndIntegralAreListed() throws Exception {
        TestLogin.logIn();
        Activity detailed = open(fromMine(R.id.ll_my_wallet), R.id.tv_profit_detailed);
        assertTrue(detailed instanceof MyProfitDetailedActivity);
        assertTrue(all(detailed), all(detailed).contains("纯棉四件套 加厚款"));
        tab(detailed, 1);
        // Tab 1 lists withdrawals as a time followed by a signed amount.
        assertTrue(all(detailed), all(detailed).contains("2026-11-25 09:00:00|+96.50"));
        tabs(detailed, 0, 1, 0, 1);
        // Ending the rapid switching on tab 1 leaves exactly that tab's single row.
        assertEquals(1, rows(detailed));
        detailed.finish();
        // With the details finished, the wallet's back button leaves the home screen on top, whose
        // integral entry is opened next.
        click(Host.top(), R.id.tv_back);
        Activity integral = open(Host.top(), R.id.ll_opmincomeinfo);
        assertTrue(integral instanceof MyIntegralActivity);
        assertTrue(all(integral), all(integral).contains("1,200.00") && all(integral).contains("签到奖励"));
        tab(integral, 1);
        // Tab 1 holds only the spending entry, not the sign-in reward.
        assertTrue(all(integral), all(integral).contains("兑换优惠券") && !all(integral).contains("签到奖励"));
        tabs(integral, 0, 1);
        // After quick switching that ends on tab 1, the list still holds only tab 1's entries.
        assertTrue(all(integral), all(integral).contains("兑换优惠券") && !all(integral).contains("签到奖励"));
    }

    @Test
    public void olderEarningScreensWorkWhenStarted() throws Exception {
        TestLogin.logIn();
        Host.launch();
        // These screens are started directly by intent after the app has launched, not reached
        // through the tabs.
        Activity wallets = Host.start(new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class));
        Activity cps = open(wallets, R.id.rl_cps_wallet);
        assertTrue(cps instanceof CPSProfitActivity);
        assertTrue(all(cps), all(cps).contains("128.50"));
        cps.finish();
        Activity mine = open(wallets, R.id.rl_my_wallet);
        assertTrue(mine instanceof MyProfitActivity);
        assertTrue(all(mine), all(mine).contains("自营订单收益") && all(mine).contains("|+320.00"));
        int rows = rows(mine);
        tabs(mine, 1, 0, 1, 0);
        // Switching back and forth and ending on tab 0 leaves the same row count as before.
        assertEquals(rows, rows(mine));
        Activity info = Host.start(new Intent(RuntimeEnvironment.getApplication(), OpinComeInfoActivity.class));
        // The joined texts must show each label next to its value in this order.
        assertTrue(all(info), all(info).contains("累计收益|¥30.00|余额|¥128.50|上月预估|¥18.60|上月结算|¥18.60"));
        Activity incomes = open(info, R.id.ll_comeinfolist);
        assertTrue(incomes instanceof OpincomelistActivity);
        assertTrue(all(incomes), all(incomes).contains("不锈钢保温杯 500ml"));
        incomes.finish();
        Activity cash = open(info, R.id.ll_withdrawinfo_list);
        assertTrue(cash instanceof WithDrawListActivity);
        assertTrue(all(cash), all(cash).contains("+96.50"));
        // Drawing the decor view into a 360 by 720 pixel bitmap runs the screen's drawing code;
        // the step passes if nothing throws.
        cash.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(360, 720, Bitmap.Config.ARGB_8888)));
    }
}
