/*
 * Robolectric tests of the goods detail screens and what they lead to: collecting, footprints,
 * buying, sharing, comments and media. shows(), tap() and find() are shared helpers that search a
 * screen's view tree by the texts Host.texts() reports, and ChannelsTest imports them. item() asks
 * the test backend for a channel list over HTTP. open() then starts a detail screen with the
 * itemid, shop_type and beanitem extras.
 */
package com.torsavel.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.home.ShareGoodsActivity;
import com.torsavel.mall.ui.activity.person.CollectActivity;
import com.torsavel.mall.ui.activity.person.FootprintActivity;
import com.torsavel.mall.ui.activity.WebViewActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean.TimeRobberyBean;
import com.torsavel.mall.ui.activity.common.CpsGoodsDetailActivity;
import com.torsavel.mall.ui.activity.common.HotGoodsDetailActivity;
import com.torsavel.mall.ui.activity.common.TXWebViewActivity;
import com.torsavel.mall.ui.activity.common.comments.AddToPublishCommentsActivity;
import com.torsavel.mall.ui.activity.common.comments.GoodsCommentsActivity;
import com.torsavel.mall.ui.activity.common.comments.MyCommentsActivity;
import com.torsavel.mall.ui.activity.common.comments.PublishCommentsActivity;
import android.widget.EditText;
import com.torsavel.mall.ui.activity.cps.jingdong.JdGoodsDetailActivity;
import com.torsavel.mall.ui.activity.cps.pinduoudo.PinGoodsDetailActivity;
import com.torsavel.mall.ui.activity.school.SeePhotosActivity;
import com.torsavel.mall.ui.activity.school.SeePlayeActivity;
import java.time.Duration;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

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

    static boolean shows(Activity activity, String text) {
        // True when any single text on the screen contains text as a substring, so a price like
        // ¥99.00 also matches inside a longer label.
        return Host.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    /** Taps the innermost clickable view whose texts hold this text, and returns the screen on top then. */
    static Activity tap(Activity activity, String text) {
        // Passing id 0 means no child view is required; find()'s depth-first walk returns the
        // innermost match.
        View v = find(activity.getWindow().getDecorView(), text, 0);
        assertTrue("no clickable view shows " + text, v != null);
        v.performClick();
        return Host.top();
    }

    /** The innermost clickable view whose texts hold text and which holds a view of this id (any, if 0). */
    static View find(View view, String text, int id) {
        // Hidden views and their whole subtrees are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Children are searched before the view itself, so a nested clickable row wins over its
        // clickable parent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text, id);
                if (hit != null) {
                    return hit;
                }
            }
        }
        // The texts are joined with newlines, so the text must lie within one text's contents, not
        // across two; the view also needs a click listener and, when id is not 0, a descendant of
        // that id.
        return view.hasOnClickListeners() && (id == 0 || view.findViewById(id) != null) && String.join("\n", Host.texts(view)).contains(text) ? view : null;
    }

    @Test
    public void aPickedItemShowsItsDetailsIsCollectedLeavesAFootprintAndBuysThroughItsCouponLink() throws Exception {
        TestLogin.logIn();
        Activity home = Host.home();
        Activity detail = tap(home, "三只松鼠每日坚果750g混合果仁30袋");
        assertTrue(detail instanceof SearchGoodsDetailActivity);
        assertTrue(shows(detail, "¥99.00"));
        // Prices are matched as substrings, so 129.00 passes whether or not its label carries a ¥
        // sign.
        assertTrue(shows(detail, "129.00"));
        assertTrue(shows(detail, "¥12.38"));
        assertTrue(shows(detail, "已售52310"));
        assertTrue(shows(detail, "良品铺子猪肉脯200g靖江风味零食"));

        // Collecting must settle before the toast and the changed button text are checked.
        detail.findViewById(R.id.tv_collect).performClick();
        Host.settle();
        assertEquals(detail.getString(R.string.collection_success), ShadowToast.getTextOfLatestToast());
        assertTrue(shows(detail, detail.getString(R.string.have_been_collected)));

        // This item's buy button opens WebViewActivity, while the channel items in ChannelsTest
        // open TXWebViewActivity.
        detail.findViewById(R.id.tv_go_buy).performClick();
        assertTrue(Host.top() instanceof WebViewActivity);
        Host.top().finish();

        // ll_go_home brings back a HomeActivity, re-read from Host.top(), whose mine tab holds the
        // collection and footprint entries.
        detail.findViewById(R.id.ll_go_home).performClick();
        home = Host.top();
        assertTrue(home instanceof HomeActivity);
        home.findViewById(R.id.ll_mine).performClick();
        Host.settle();
        home.findViewById(R.id.ll_collection).performClick();
        Activity collect = Host.top();
        assertTrue(collect instanceof CollectActivity);
        assertTrue(shows(collect, "三只松鼠每日坚果750g混合果仁30袋"));
        // The collection screen is finished before the footprint entry on the home screen is
        // tapped.
        collect.finish();
        home.findViewById(R.id.ll_footprint).performClick();
        Activity foot = Host.top();
        assertTrue(foot instanceof FootprintActivity);
        assertTrue(shows(foot, "三只松鼠每日坚果750g混合果仁30袋"));
    }

    private static String clip() {
        // Reads the first item of the primary clip, so a copy action must have set a clip before.
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void sharingAnItemShowsItsTextAndPasswordCopiesThemAndSendsThePicturesToWeChat() throws Exception {
        TestLogin.logIn();
        Activity detail = tap(Host.home(), "三只松鼠每日坚果750g混合果仁30袋");
        detail.findViewById(R.id.tv_go_share).performClick();
        Activity share = Host.top();
        assertTrue(share instanceof ShareGoodsActivity);
        assertTrue(shows(share, "【券后价】¥99.00"));
        share.findViewById(R.id.tv_copy_text).performClick();
        // The copied text holds the order-link line, and the copy toast is the shared
        // replication_success string.
        assertTrue(clip().contains("【下单链接】"));
        assertEquals(share.getString(R.string.replication_success), ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.tv_copy_password).performClick();
        // The password is copied alone, as word characters between two full-width ￥ signs.
        assertTrue(clip().matches("￥\\w+￥"));

        // The iv_wxpyq icon also puts the share text with its order link on the clipboard.
        share.findViewById(R.id.iv_wxpyq).performClick();
        assertTrue(clip().contains("【下单链接】"));
        // Storage permissions are granted before the iv_weixin tap, so the screen goes past its
        // permission request to its WeChat check.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.findViewById(R.id.iv_weixin).performClick();
        // The WeChat answer arrives after work that one Host.settle() does not finish. The test
        // sleeps 20 ms between settles, for at most 200 rounds, about 4 seconds, until a toast
        // starting with 检查到 appears. The earlier copy toast means a latest toast text is already
        // set.
        for (int i = 0; i < 200 && !ShadowToast.getTextOfLatestToast().startsWith("检查到"); i++) {
            Thread.sleep(20);
            Host.settle();
        }
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
    }

    /** The first goods item of a channel list (elite id), as the channel screens pass it on. */
    private static TimeRobberyBean item(String path, String typeId) throws Exception {
        // Posts {"goods_type_id": typeId} as JSON to the backend's base URL plus path, for example
        // "/v1/jingdong/opgoodslistall" with "11", and parses the body as a BaseResponse list of
        // beans; an empty list throws on get(0).
        Request request = new Request.Builder().url(Host.backend().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"goods_type_id\":\"" + typeId + "\"}")).build();
        String json = new OkHttpClient().newCall(request).execute().body().string();
        BaseResponse<List<TimeRobberyBean>> r = new Gson().fromJson(json, new TypeToken<BaseResponse<List<TimeRobberyBean>>>() {
        }.getType());
        return r.getData().get(0);
    }

    private static Activity open(Class<?> screen, TimeRobberyBean bean, String shopType) {
        // One bean supplies both the itemid extra and the beanitem extra, so they agree here;
        // shop_type is the channel letter, such as J or P.
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("itemid", bean.getItemid())
                .putExtra("shop_type", shopType).putExtra("beanitem", bean));
    }

    @Test
    public void theRicherDetailsScreensShowTheirGoodsWhenStarted() throws Exception {
        TestLogin.logIn();
        Activity home = Host.home();
        Activity cps = open(CpsGoodsDetailActivity.class, item("/v1/jingdong/opgoodslistall", "11"), "J");
        assertTrue(shows(cps, "小米无线充电宝10000mAh快充版"));
        assertTrue(shows(cps, "¥129.00"));
        // The play button shows the video player.
        cps.findViewById(R.id.tv_play_voide).performClick();
        assertEquals(View.VISIBLE, cps.findViewById(R.id.nvp_video).getVisibility());
        cps.findViewById(R.id.tv_see_all).performClick();
        Activity comments = Host.top();
        assertTrue(comments instanceof GoodsCommentsActivity);
        cps.findViewById(R.id.iv_more_btn).performClick(); // 我的: the home screen already there, on its mine tab
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_mine_btn).performClick();
        // The mine action must leave the existing home screen on top, finish both the detail and
        // the comments screen above it, and select the mine tab.
        assertTrue(Host.top() == home && cps.isFinishing() && comments.isFinishing() && home.findViewById(R.id.tv_mine).isSelected());

        Activity jd = open(JdGoodsDetailActivity.class, item("/v1/jingdong/opgoodslistall", "13"), "J");
        assertTrue(shows(jd, "金龙鱼稻花香大米5kg"));
        // The two-second idle lets the first load finish before the refresh strip is tapped.
        Host.idleFor(Duration.ofSeconds(2));
        jd.findViewById(R.id.ll_shuxin).performClick(); // the refresh strip: its loading ends with the other JD goods recommended
        Host.settle();
        // The loading dialog must be closed once the refresh settles.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, ((android.support.v7.widget.RecyclerView) jd.findViewById(R.id.rv_recommend)).getAdapter().getItemCount());
        jd.findViewById(R.id.tv_go_share).performClick();
        Activity share = Host.top();
        assertTrue(share instanceof ShareGoodsActivity);
        assertTrue(shows(share, "【券后价】¥59.90"));
        // JD items share without a password, so its copy button is hidden.
        assertEquals(View.GONE, share.findViewById(R.id.tv_copy_password).getVisibility());

        Activity pin = open(PinGoodsDetailActivity.class, item("/v1/pinduoduo/opgoodslistall", "22"), "P");
        assertTrue(shows(pin, "加厚垃圾袋家用手提式100只"));
        assertTrue(shows(pin, "304不锈钢保温饭盒双层"));
        // Buying a Pinduoduo item opens the TX web screen.
        pin.findViewById(R.id.tv_go_buy).performClick();
        assertTrue(Host.top() instanceof TXWebViewActivity);
    }

    @Test
    public void hotGoodsOpenTheirPicturesAndVideos() {
        // Started with no extras and no login; the five-second idle lets its content load before
        // its image and play views are tapped.
        Activity hot = Host.start(new Intent(RuntimeEnvironment.getApplication(), HotGoodsDetailActivity.class));
        Host.idleFor(Duration.ofSeconds(5));
        hot.findViewById(R.id.iv_image).performClick();
        assertTrue(Host.top() instanceof SeePhotosActivity);
        Host.top().finish();
        hot.findViewById(R.id.iv_play).performClick();
        assertTrue(Host.top() instanceof SeePlayeActivity);
    }

    @Test
    public void commentsAreListedAndAFollowUpIsWritten() throws Exception {
        TestLogin.logIn();
        Activity goods = Host.start(new Intent(RuntimeEnvironment.getApplication(), GoodsCommentsActivity.class));
        assertTrue(shows(goods, "坚果很新鲜，每天一袋刚刚好"));
        Activity mine = Host.start(new Intent(RuntimeEnvironment.getApplication(), MyCommentsActivity.class));
        assertTrue(shows(mine, "坚果很新鲜，每天一袋刚刚好"));
        // find() with tv_go_comments selects the comment row holding that button, and the button
        // itself is then clicked.
        find(mine.getWindow().getDecorView(), "坚果很新鲜", R.id.tv_go_comments).findViewById(R.id.tv_go_comments).performClick();
        Activity add = Host.top();
        assertTrue(add instanceof AddToPublishCommentsActivity);
        // Submitting with an empty content field is refused with a prompt, while a filled field
        // reaches the 敬请期待 toast.
        add.findViewById(R.id.title_right_btnq).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_content)).setText("用了一个月，依然满意");
        add.findViewById(R.id.title_right_btnq).performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());

        Activity publish = Host.start(new Intent(RuntimeEnvironment.getApplication(), PublishCommentsActivity.class));
        // tv_anonymous toggles its selected state.
        publish.findViewById(R.id.tv_anonymous).performClick();
        assertTrue(publish.findViewById(R.id.tv_anonymous).isSelected());
        AccountMoreTest.picker();
        publish.findViewById(R.id.ll_upload_image).performClick();
        // The upload action starts an ACTION_GET_CONTENT picker for a result, read back from the
        // publish screen's shadow.
        assertEquals(Intent.ACTION_GET_CONTENT, org.robolectric.Shadows.shadowOf(publish).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void aGoneItemIsReportedAndAChannelWithoutRecommendationsHidesThem() throws Exception {
        TestLogin.logIn();
        // Only the itemid is wrong here: the bean is a real VIP item, yet the screen answers with
        // the gone-item toast, so it looks the item up by itemid.
        Host.start(new Intent(RuntimeEnvironment.getApplication(), SearchGoodsDetailActivity.class).putExtra("itemid", "V999999")
                .putExtra("shop_type", "V").putExtra("beanitem", item("/v1/vip/opgoodslistall", "31")));
        assertEquals("商品不存在或已下架", ShadowToast.getTextOfLatestToast());
        Activity vip = open(SearchGoodsDetailActivity.class, item("/v1/vip/opgoodslistall", "31"), "V");
        // With the real VIP item the screen opens, and its relevant-goods section stays hidden.
        assertEquals(View.GONE, vip.findViewById(R.id.ll_relevant).getVisibility());
    }
}
