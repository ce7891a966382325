package com.torsavel.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torsavel.mall.ui.GuideActivity;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.home.ShareGoodsActivity;
import com.torsavel.mall.ui.activity.person.CollectActivity;
import com.torsavel.mall.ui.activity.person.FootprintActivity;
import com.torsavel.mall.ui.activity.WebViewActivity;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class DetailsTest {

    /** The home screen after the first-run guide. */
    static Activity home() {
        Activity top = Host.launch();
        if (top instanceof GuideActivity) {
            android.support.v4.view.ViewPager pages = top.findViewById(R.id.vp_content);
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            top.findViewById(R.id.guide_ib_start).performClick();
            top = Host.top();
        }
        return top;
    }

    static boolean shows(Activity activity, String text) {
        boolean b = Host.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
        if (!b) System.out.println("MISS " + text + " IN " + Host.texts(activity.getWindow().getDecorView()));
        return b;
    }

    /** Taps the innermost clickable view whose texts hold this text, and returns the screen on top then. */
    static Activity tap(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text, 0);
        assertTrue("no clickable view shows " + text, v != null);
        v.performClick();
        return Host.top();
    }

    static View find(View view, String text, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text, id);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.hasOnClickListeners() && (id == 0 || view.findViewById(id) != null) && String.join("\n", Host.texts(view)).contains(text) ? view : null;
    }

    @Test
    public void aPickedItemShowsItsDetailsIsCollectedLeavesAFootprintAndBuysThroughItsCouponLink() throws Exception {
        TestLogin.logIn();
        Activity home = home();
        Activity detail = tap(home, "三只松鼠每日坚果750g混合果仁30袋");
        assertTrue(detail instanceof SearchGoodsDetailActivity);
        assertTrue(shows(detail, "¥99.00"));
        assertTrue(shows(detail, "129.00"));
        assertTrue(shows(detail, "¥12.38"));
        assertTrue(shows(detail, "已售52310"));
        assertTrue(shows(detail, "良品铺子猪肉脯200g靖江风味零食"));

        detail.findViewById(R.id.tv_collect).performClick();
        Host.settle();
        assertEquals(detail.getString(R.string.collection_success), ShadowToast.getTextOfLatestToast());
        assertTrue(shows(detail, detail.getString(R.string.have_been_collected)));

        detail.findViewById(R.id.tv_go_buy).performClick();
        assertTrue(Host.top() instanceof WebViewActivity);
        Host.top().finish();

        detail.findViewById(R.id.ll_go_home).performClick();
        home = Host.top();
        assertTrue(home instanceof HomeActivity);
        home.findViewById(R.id.ll_mine).performClick();
        Host.settle();
        home.findViewById(R.id.ll_collection).performClick();
        Activity collect = Host.top();
        assertTrue(collect instanceof CollectActivity);
        assertTrue(shows(collect, "三只松鼠每日坚果750g混合果仁30袋"));
        collect.finish();
        home.findViewById(R.id.ll_footprint).performClick();
        Activity foot = Host.top();
        assertTrue(foot instanceof FootprintActivity);
        assertTrue(shows(foot, "三只松鼠每日坚果750g混合果仁30袋"));
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void sharingAnItemShowsItsTextAndPasswordCopiesThemAndSendsThePicturesToWeChat() throws Exception {
        TestLogin.logIn();
        Activity detail = tap(home(), "三只松鼠每日坚果750g混合果仁30袋");
        detail.findViewById(R.id.tv_go_share).performClick();
        Activity share = Host.top();
        assertTrue(share instanceof ShareGoodsActivity);
        assertTrue(shows(share, "【券后价】¥99.00"));
        share.findViewById(R.id.tv_copy_text).performClick();
        assertTrue(clip().contains("【下单链接】"));
        assertEquals(share.getString(R.string.replication_success), ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.tv_copy_password).performClick();
        assertTrue(clip().matches("￥\\w+￥"));

        share.findViewById(R.id.iv_wxpyq).performClick();
        assertTrue(clip().contains("【下单链接】"));
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.findViewById(R.id.iv_weixin).performClick();
        for (int i = 0; i < 200 && !ShadowToast.getTextOfLatestToast().startsWith("检查到"); i++) {
            Thread.sleep(20);
            Host.settle();
        }
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
    }
}
