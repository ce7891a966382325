/*
 * Robolectric tests for the materials screen opened from a home icon. They cover its feed of
 * pictures and videos, the copy, download and share actions, the logged-out path, and a reply
 * arriving while the screen closes. Helpers grant storage permissions and open the screen, select
 * a pager page, and fetch a row's view. Downloads and shares finish off the main thread, so tests
 * poll, settling the main looper every 20 ms for up to 10 seconds, until a toast or a started
 * intent appears.
 */
package com.torsavel.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsavel.mall.mvp.model.callbackbean.SchoolPropagandaListBean;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.school.HomePropagandaActivity;
import com.torsavel.mall.ui.activity.school.SeePhotosActivity;
import com.torsavel.mall.ui.activity.school.SeePlayeActivity;
import com.torsavel.mall.widget.dialog.CopyPwdWeChatDialog;
import com.torsavel.mall.widget.dialog.MaterialDownloadDialog;
import com.torsavel.mall.widget.dialog.ShareDownloadDialog;

import host.Host;
import java.util.List;
import okhttp3.Dispatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MaterialTest {

    static Activity materials() {
        // Storage permissions are granted before the screen opens, so its save and download
        // actions run with them in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The screen is reached by tapping the home icon with that label, and the top activity
        // must be the materials screen.
        OilTest.tapIcon(Host.home(), "好物");
        Activity top = Host.top();
        assertTrue(top instanceof HomePropagandaActivity);
        return top;
    }

    /** The feed of the pager's page i. */
    static View page(Activity a, int i) {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(i);
        Host.settle();
        // This relies on the fragment manager listing the pager's fragments in page order, with no
        // other fragments before them.
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(i);
        return f.getView();
    }

    static View row(View page, int position) {
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // Scrolling and settling bind the row, so a view holder exists for the position.
        list.scrollToPosition(position);
        Host.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theMaterialsFeedShowsPicturesVideoAndDownloadsCopiesAndShares() throws Exception {
        TestLogin.logIn();
        Activity a = materials();
        View goods = page(a, 0);
        List<String> shown = Host.texts(goods);
        // The first page shows the seeded title, author and text of its first material.
        assertTrue(shown.containsAll(List.of("今日爆款", "好物小助手", "坚果每天一把，领券立减更划算！")));

        ((RecyclerView) row(goods, 0).findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity photos = Host.top();
        assertTrue(photos instanceof SeePhotosActivity);
        // Picture 1 of row 0 was tapped, so the viewer shows the second of three pictures,
        // counting from 1.
        assertTrue(Host.texts(photos.getWindow().getDecorView()).contains("2/3"));
        photos.finish();

        // Copying puts the material's text on the clipboard as the first clip item.
        row(goods, 0).findViewById(R.id.tv_copy_msg).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("坚果每天一把，领券立减更划算！", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Settling is needed before the download dialog is checked; the copy-password dialog below
        // is checked at once.
        row(goods, 0).findViewById(R.id.tv_pro_download).performClick();
        Host.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDownloadDialog);
        ShadowDialog.getLatestDialog().dismiss();

        row(goods, 0).findViewById(R.id.tv_copy_password).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CopyPwdWeChatDialog);
        ShadowDialog.getLatestDialog().dismiss();

        row(goods, 0).findViewById(R.id.tv_share_profits).performClick();
        Host.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDownloadDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // Page 2 holds a video material; its play icon opens the player.
        View hot = page(a, 2);
        row(hot, 0).findViewById(R.id.iv_ispaly).performClick();
        assertTrue(Host.top() instanceof SeePlayeActivity);
        Host.top().finish();
        row(hot, 0).findViewById(R.id.tv_pro_download).performClick();
        Host.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_download).performClick();
        // The video downloads off the main thread.
        for (long end = System.currentTimeMillis() + 10000; !"下载完成".equals(ShadowToast.getTextOfLatestToast())
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            // Each round settles the main looper so a toast posted from the download thread shows;
            // the assert below fails if 10 seconds pass first.
            Host.settle();
        }
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutTapsAskForTheLogInAndMaterialsWithoutPicturesSaySo() throws Exception {
        Activity a = materials();
        View goods = page(a, 0);
        // Logged out, the forward button leads to the login screen.
        row(goods, 0).findViewById(R.id.tv_pro_forward).performClick();
        assertTrue(Host.top() instanceof NewLoginActivity);
        Host.top().finish();

        TestLogin.logIn();
        // Row 1 has no pictures, so sharing it only shows a toast.
        row(goods, 1).findViewById(R.id.tv_share_profits).performClick();
        assertEquals("无可下载图片", ShadowToast.getTextOfLatestToast());
        // Forwarding opens a popup; its share option shows a toast while no app can take the
        // pictures.
        row(goods, 0).findViewById(R.id.tv_pro_forward).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_weixin).performClick();
        Host.settle();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        row(goods, 0).findViewById(R.id.tv_pro_forward).performClick();
        // The share option is tapped again once an app that takes multiple images is installed.
        Host.install("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", // a device with WeChat
                IntentFilter.create(Intent.ACTION_SEND_MULTIPLE, "image/*"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_weixin).performClick();
        // The pictures are saved off the main thread, then WeChat's share screen is asked for.
        Intent sent = null;
        // The loop stops at the first recorded started intent or after 10 seconds; settling lets
        // the save thread's result reach the main thread.
        for (long end = System.currentTimeMillis() + 10000; sent == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            Host.settle();
            sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // All three pictures of row 0 are sent as streams.
        assertEquals(3, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // picture links without a query part are shared as they are
        RecyclerView feed = goods.findViewById(R.id.recyclerview);
        ((SchoolPropagandaListBean) ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData().get(0)).getMaterial_img()
                .replaceAll(url -> url.replace("?w=750", ""));
        // The picture links were changed in place in the adapter's data, so this share uses links
        // without the query part and still sends three files.
        row(goods, 0).findViewById(R.id.tv_pro_forward).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_weixin).performClick();
        sent = null;
        for (long end = System.currentTimeMillis() + 10000; sent == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            Host.settle();
            sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(3, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // Opening the labels and tapping the second one loads another material list, whose text is
        // then shown.
        goods.findViewById(R.id.tv_open).performClick();
        ((ViewGroup) goods.findViewById(R.id.labels)).getChildAt(1).performClick();
        Host.settle();
        assertTrue(Host.texts(goods).contains("冰糖心苹果，脆甜多汁。"));
    }

    @Test
    public void aReplyThatArrivesAsTheMaterialsCloseIsDropped() throws Exception {
        // The backend is obtained before the screen is built directly, without going through home.
        Host.backend();
        ActivityController<HomePropagandaActivity> screen = Robolectric.buildActivity(HomePropagandaActivity.class).setup();
        Host.settle();
        ((SmartRefreshLayout) screen.get().findViewById(R.id.refresh)).autoRefresh();
        // Idling the main looper starts the refresh, so its request is sent.
        shadowOf(Looper.getMainLooper()).idle();
        // the user leaves as the reply comes in: it waits on the main thread until the screen is gone
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        // The loop waits until the client has no running or queued call. The main looper is not
        // idled meanwhile, so the reply stays posted and not yet run.
        for (long end = System.currentTimeMillis() + 10000; dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
        }
        // The screen is destroyed before the waiting reply runs; the settle then delivers it, and
        // the test passes if nothing throws.
        screen.pause().stop().destroy();
        Host.settle();
    }
}
