/*
 * Robolectric tests cover start-up and the home screen: the first-launch guide and agreement
 * dialogs, and the poster on later launches. They also cover each bottom tab with and without a
 * log-in, clipboard recognition on resume, the back-press toast and the no-network screen.
 * Host.launch and Host.home start the app, Host.top returns the newest activity, and
 * ShadowDialog.getLatestDialog returns the most recent dialog. Each step therefore reads the
 * screen or dialog that its last click produced. Launch state lives in PreferencesUtils flags,
 * which the tests set beforehand or check afterwards.
 */
package com.torsavel.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.torsavel.mall.ui.GuideActivity;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.ui.HomeGuideActivity;
import com.torsavel.mall.ui.activity.NoNetWordActivity;
import com.torsavel.mall.ui.activity.common.GoodsListActivity;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.widget.dialog.ComandDialog;
import com.torsavel.mall.widget.dialog.HomeAgreementDialog;
import com.torsavel.mall.widget.dialog.IsBackDialog;
import com.torsavel.mall.widget.dialog.StrategyDialog;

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
public class StartTest {


    /**
     * contains on the returned list matches a whole text exactly, not a substring of one.
     */
    private static boolean shows(Activity activity, String text) {
        return Host.texts(activity.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void firstLaunchShowsTheGuideThenHomeWithGoodsFromTheBackend() {
        // On a fresh launch the first-launcher flag is untouched, so the guide opens rather than
        // the poster.
        Activity top = Host.launch();
        assertTrue(top instanceof GuideActivity);
        ViewPager pages = top.findViewById(R.id.vp_content);
        // The pager's four pages and the four indicator dots are checked together, so the two
        // counts must stay in step.
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(4, ((ViewGroup) top.findViewById(R.id.guide_ll_point)).getChildCount());
        // The start button is tapped with the last page selected, where a user would reach it.
        pages.setCurrentItem(3);
        top.findViewById(R.id.guide_ib_start).performClick();

        Activity home = Host.top();
        assertTrue(home instanceof HomeActivity);
        assertTrue(shows(home, "三只松鼠每日坚果750g混合果仁30袋"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_islogin).getVisibility());
        // Leaving the guide clears the first-launch flag, which is what sends later launches to
        // the poster.
        assertTrue(!PreferencesUtils.isFirstLauncher(home));

        Dialog agreement = ShadowDialog.getLatestDialog(); // the agreement the server serves, until the user agrees
        assertTrue(agreement instanceof HomeAgreementDialog && agreement.isShowing());
        assertTrue(Host.texts(agreement.getWindow().getDecorView()).contains("温馨提示"));
        // The agreement's body is loaded into a WebView as HTML data, so it is read from the
        // shadow rather than from texts.
        assertTrue(shadowOf((WebView) agreement.findViewById(R.id.web_html)).getLastLoadDataWithBaseURL().data.contains("隐私政策"));
        // Declining opens a confirmation dialog instead of closing the agreement outright.
        agreement.findViewById(R.id.tv_back).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(sure instanceof IsBackDialog && Host.texts(sure.getWindow().getDecorView()).contains("若您不同意协议，则无法继续使用哟"));
        sure.findViewById(R.id.tv_continue).performClick();
        // The continue button of whichever dialog is now the latest is tapped as well, after which
        // the strategy dialog shows and the first-dialog flag is cleared.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof StrategyDialog);
        assertTrue(!PreferencesUtils.isFirstLauncherDialog(home));
    }

    @Test
    public void laterLaunchShowsThePosterInsteadOfTheGuide() {
        // Clearing the flag before launch makes the app take the later-launch path.
        PreferencesUtils.setFirstLauncher(RuntimeEnvironment.getApplication(), false);
        Activity top = Host.launch();
        assertTrue(top instanceof HomeGuideActivity);
        top.findViewById(R.id.tv_close).performClick();
        assertTrue(Host.top() instanceof HomeActivity);
        // The flag is read through the closed poster activity; any context reaches the same
        // preferences.
        assertTrue(!PreferencesUtils.isFirstPoster(top));
    }

    @Test
    public void eachTabOpensWithItsData() {
        // No log-in here, so each tab shows its logged-out form.
        Activity home = Host.home();
        home.findViewById(R.id.ll_myshop).performClick();
        // Each tab tap is followed by a settle so that its request has answered before the texts
        // are read.
        Host.settle();
        assertTrue(shows(home, "已拼312件"));

        home.findViewById(R.id.ll_selection).performClick();
        Host.settle();
        assertTrue(shows(home, "三步学会用优惠券下单省钱"));

        home.findViewById(R.id.ll_post).performClick();
        Host.settle();
        // Logged out, the data-center tab shows its log-in prompt ll_login.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_login).getVisibility());

        home.findViewById(R.id.ll_mine).performClick();
        Host.settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_loginregister).getVisibility());
    }

    @Test
    public void loggedInTheDataCenterAndMineTabsShowTheUsersData() throws Exception {
        // Logging in before home starts means home reads the saved log-in at once, so fl_islogin
        // is already gone.
        TestLogin.logIn();
        Activity home = Host.home();
        assertEquals(View.GONE, home.findViewById(R.id.fl_islogin).getVisibility());
        home.findViewById(R.id.ll_post).performClick();
        Host.settle();
        assertEquals(View.GONE, home.findViewById(R.id.ll_login).getVisibility());

        home.findViewById(R.id.ll_mine).performClick();
        Host.settle();
        assertTrue(shows(home, "林小鹿"));

        home.findViewById(R.id.tv_hide).performClick();
        // The copy button puts the member's code on the system clipboard, which is read back
        // below.
        home.findViewById(R.id.tv_copy).performClick();
        ClipboardManager cm = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TSV001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Copies a text elsewhere and comes back to the app. */
    private static Dialog copyAndReturn(Activity activity, String text) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
        // Pausing and then resuming stands in for leaving the app and returning, and the home
        // screen reacts to the clipboard on that resume.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        Host.settle();
        // If the resume shows no dialog, this still returns the last dialog ever shown, so callers
        // check its type or contents.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aCopiedGoodsTitleShowsItsCardAnUnknownTextItsSearch() {
        Activity home = Host.home();
        Dialog card = copyAndReturn(home, "三只松鼠每日坚果750g混合果仁30袋");
        // A copied title that matches a known goods item shows the card variant, ll_content1.
        assertTrue(card instanceof ComandDialog && card.isShowing());
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_content1).getVisibility());
        assertTrue(Host.texts(card.getWindow().getDecorView()).contains("三只松鼠每日坚果750g混合果仁30袋"));
        // Dismissing the card keeps the next resume's dialog from being confused with this one.
        card.dismiss();

        Dialog search = copyAndReturn(home, "没有这件商品");
        // Unknown text shows the search variant, ll_content2, instead.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_content2).getVisibility());
        search.findViewById(R.id.btn_godetail2).performClick();
        Activity list = Host.top();
        // The copied text is passed to the goods list as the itemtitle extra.
        assertTrue(list instanceof GoodsListActivity && "没有这件商品".equals(list.getIntent().getStringExtra("itemtitle")));
    }

    @Test
    public void backOnceOnHomeAsksForASecondPress() {
        Activity home = Host.home();
        // onKeyDown is called directly with one key-down event, so exactly one back press is seen.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(home.getString(R.string.press_the_back_key_again_to_exit), ShadowToast.getTextOfLatestToast());
        // After a single press the app stays open.
        assertTrue(!home.isFinishing());
    }

    @Test
    public void withoutNetworkTheNoNetworkScreenOpens() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is how the shadow reports that no network is connected.
        shadowOf(manager).setActiveNetworkInfo(null);
        // With no network, Host.home ends on the no-network screen instead of the home screen.
        assertTrue(Host.home() instanceof NoNetWordActivity);
    }
}
