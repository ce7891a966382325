package com.torsavel.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.torsavel.mall.ui.GuideActivity;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.ui.HomeGuideActivity;
import com.torsavel.mall.ui.activity.NoNetWordActivity;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.widget.dialog.ComandDialog;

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


    private static boolean shows(Activity activity, String text) {
        return Host.texts(activity.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void firstLaunchShowsTheGuideThenHomeWithGoodsFromTheBackend() {
        Activity top = Host.launch();
        assertTrue(top instanceof GuideActivity);
        ViewPager pages = top.findViewById(R.id.vp_content);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(4, ((ViewGroup) top.findViewById(R.id.guide_ll_point)).getChildCount());
        pages.setCurrentItem(3);
        top.findViewById(R.id.guide_ib_start).performClick();

        Activity home = Host.top();
        assertTrue(home instanceof HomeActivity);
        assertTrue(shows(home, "三只松鼠每日坚果750g混合果仁30袋"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_islogin).getVisibility());
        assertTrue(!PreferencesUtils.isFirstLauncher(home));
    }

    @Test
    public void laterLaunchShowsThePosterInsteadOfTheGuide() {
        PreferencesUtils.setFirstLauncher(RuntimeEnvironment.getApplication(), false);
        Activity top = Host.launch();
        assertTrue(top instanceof HomeGuideActivity);
        top.findViewById(R.id.tv_close).performClick();
        assertTrue(Host.top() instanceof HomeActivity);
        assertTrue(!PreferencesUtils.isFirstPoster(top));
    }

    @Test
    public void eachTabOpensWithItsData() {
        Activity home = Host.home();
        home.findViewById(R.id.ll_myshop).performClick();
        Host.settle();
        assertTrue(shows(home, "已拼312件"));

        home.findViewById(R.id.ll_selection).performClick();
        Host.settle();
        assertTrue(shows(home, "三步学会用优惠券下单省钱"));

        home.findViewById(R.id.ll_post).performClick();
        Host.settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_login).getVisibility());

        home.findViewById(R.id.ll_mine).performClick();
        Host.settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_loginregister).getVisibility());
    }

    @Test
    public void loggedInTheDataCenterAndMineTabsShowTheUsersData() throws Exception {
        TestLogin.logIn();
        Activity home = Host.home();
        assertEquals(View.GONE, home.findViewById(R.id.fl_islogin).getVisibility());
        home.findViewById(R.id.ll_post).performClick();
        Host.settle();
        assertEquals(View.GONE, home.findViewById(R.id.ll_login).getVisibility());

        home.findViewById(R.id.ll_mine).performClick();
        Host.settle();
        assertTrue(shows(home, "林小鹿"));
    }

    @Test
    public void copiedGoodsTextOpensTheCommandDialog() {
        Context app = RuntimeEnvironment.getApplication();
        PreferencesUtils.setFirstLauncherDialog(app, false);
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(null, "三只松鼠每日坚果750g混合果仁30袋"));
        Host.home();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ComandDialog && d.isShowing()));
    }

    @Test
    public void backOnceOnHomeAsksForASecondPress() {
        Activity home = Host.home();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(home.getString(R.string.press_the_back_key_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(!home.isFinishing());
    }

    @Test
    public void withoutNetworkTheNoNetworkScreenOpens() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertTrue(Host.home() instanceof NoNetWordActivity);
    }
}
