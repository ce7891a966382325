/*
 * Drives the shop tab of the app's home screen through its real screens under Robolectric, against
 * the backend that Host serves: goods lists, search, details, cart and order. Helpers find views
 * by their shown text, click them and call Host.settle after each step, so that the next screen or
 * answer is in place before Host.top or an assertion reads it. Lists are laid out at a tall size
 * first, so that rows off the 720dp screen still have views to read or tap. Login state lives in
 * preferences, so each test logs in, through TestLogin or logInSecondUser, before it opens the
 * screens that need a user.
 */
package com.torsavel.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.ymyx.YGoodsListActivity;
import com.torsavel.mall.ui.activity.ymyx.YSearchActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopCartActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopDetailsActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopHomeFragment;
import com.torsavel.mall.ui.activity.ymyx.YShopListActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopSureOrderActivity;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.widget.dialog.YxNoGoodsDialog;

import host.Host;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The shop tab (tab 3): goods, search, details, cart, order and payment, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class YShopTest {

    /**
     * Returns the home activity itself, not a new one, because the shop is a fragment inside it;
     * the settle lets that fragment attach before callers look for its views.
     */
    static Activity shopTab() {
        Activity top = Host.home();
        top.findViewById(R.id.ll_myshop).performClick();
        Host.settle();
        return top;
    }

    /** Logs in the seed user 10002 as the log-in screens save it (TestLogin holds 10001). */
    /** The shop tab's own view (other tabs reuse some of its ids). */
    static View shop(Activity home) {
        // Looks up the first attached YShopHomeFragment, since a plain findViewById on the
        // activity could hit a view with the same id in another tab.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof YShopHomeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("shop tab not shown");
    }

    /**
     * Logs in without the log-in screens: the login route of the backend is called over HTTP with
     * a phone and a password.
     */
    static void logInSecondUser() throws Exception {
        String body = "{\"cellphone\":\"8613800000002\",\"password\":\"abc12345\"}";
        Request request = new Request.Builder().url(Host.backend().baseUrl() + "/v1/accounts/oplogin")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        // The call is synchronous, so the answer is complete before it is parsed.
        String json = new OkHttpClient().newCall(request).execute().body().string();
        // The TypeToken keeps the generic LoginBean type, so getData returns a LoginBean for
        // saveLoginData.
        BaseResponse<LoginBean> response = new Gson().fromJson(json, new TypeToken<BaseResponse<LoginBean>>() {
        }.getType());
        PreferencesUtils.saveLoginData(RuntimeEnvironment.getApplication(), response.getData());
    }

    /**
     * Covers only the activity's own window; popups and dialogs have windows of their own, so read
     * those through the Dialog overload or a popup's content view.
     */
    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts under a view, its lists laid out in full first. */
    static List<String> texts(View view) {
        // Layout has to come first: rows that a RecyclerView has not laid out have no views, so
        // their texts would be missing.
        layAll(view);
        return Host.texts(view);
    }

    /** Whether a text shown under the activity's window is this text (titles may start with an image mark). */
    static boolean shows(Activity activity, String text) {
        return has(texts(activity), text);
    }

    static boolean shows(Dialog dialog, String text) {
        return has(texts(dialog.getWindow().getDecorView()), text);
    }

    /**
     * A match is the whole text, or a text ending in a space and then this text. For example "X
     * 五常大米稻花香5kg" matches "五常大米稻花香5kg", but "X五常大米稻花香5kg" does not.
     */
    static boolean has(List<String> shown, String text) {
        return shown.stream().anyMatch(t -> t.equals(text) || t.endsWith(" " + text));
    }

    /**
     * Gives the index of the first matching entry, or -1 if there is none; the tests compare two
     * indexes to check the order of rows.
     */
    static int at(List<String> shown, String text) {
        for (int i = 0; i < shown.size(); i++) {
            if (has(List.of(shown.get(i)), text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Recurses into every child, including those of a list it has just laid out, so lists nested
     * in lists get rows too; hidden lists are not laid out.
     */
    static void layAll(View view) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) {
            laidOut((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layAll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Lays a list out at a tall size, so that all its rows have views. */
    static RecyclerView laidOut(RecyclerView list) {
        // The width is fixed at 1080 and the height may reach 20000, so the list measures to the
        // full height of its rows and binds each one, instead of stopping at the screen's height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** Clicks the nearest clickable view around the visible text view that shows this text. */
    static void tap(View root, String text) {
        // Matches on the first visible text view in depth-first order, then climbs to the nearest
        // ancestor with a click listener, because a row's title is often a plain text view inside
        // a clickable row.
        layAll(root);
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Settling lets an activity started by the click come up before the caller reads Host.top.
        Host.settle();
    }

    /**
     * A view that is not VISIBLE is skipped together with its whole subtree, so text in hidden
     * panels never matches. Text is trimmed before it is compared, using the same rule as has.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        String shown = view instanceof TextView ? ((TextView) view).getText().toString().trim() : "";
        if (shown.equals(text) || shown.endsWith(" " + text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        Host.settle();
        return v;
    }

    /**
     * The cart, size and share panels of the details screen are popup windows, so tests reach
     * their buttons through the content view of the latest one.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @SuppressWarnings("unchecked")
    static <T extends Dialog> T dialog(Class<T> type) {
        // Dialogs stay on the shown list after they are closed, so isShowing is checked as well as
        // the type.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return (T) d;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * Only the latest toast of the whole test is read, so after an action that shows no toast the
     * text of an earlier one is still there.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Settles the main thread until this toast shows or five seconds pass: the answer behind it comes off the main thread. */
    static void awaitToast(String text) throws InterruptedException {
        // 250 rounds of 20 ms come to five seconds. On a timeout the method just returns, so the
        // caller still has to assert on the toast.
        for (int i = 0; i < 250 && !text.equals(toast()); i++) {
            Thread.sleep(20);
            Host.settle();
        }
    }

    @Test
    public void shopTabShowsItsHomeAndIconListsSortByPrice() {
        Activity home = shopTab();
        List<String> shown = texts(home);
        // The home page shows a category icon, a sales count, the 精选 tab and goods titles.
        assertTrue(has(shown, "生鲜水果"));
        assertTrue(has(shown, "已拼312件"));
        assertTrue(has(shown, "精选"));
        assertTrue(has(shown, "赣南脐橙5斤装当季新鲜橙子"));

        tap(home.getWindow().getDecorView(), "生鲜水果");
        Activity list = Host.top();
        // The category list holds only that category's goods, so the nuts are absent.
        assertTrue(list instanceof YShopListActivity);
        shown = texts(list);
        assertTrue(has(shown, "生鲜水果"));
        assertTrue(has(shown, "丹东99草莓3斤礼盒"));
        assertFalse(has(shown, "每日坚果混合装25g*20袋"));
        click(list, R.id.tab_price);
        shown = texts(list);
        // Once the price tab is chosen, the rows run strawberries, then rice, then oranges.
        assertTrue(at(shown, "丹东99草莓3斤礼盒") < at(shown, "五常大米稻花香5kg"));
        assertTrue(at(shown, "五常大米稻花香5kg") < at(shown, "赣南脐橙5斤装当季新鲜橙子"));

        tap(list.getWindow().getDecorView(), "五常大米稻花香5kg");
        Activity details = Host.top();
        assertTrue(details instanceof YShopDetailsActivity);
        assertTrue(shows(details, "¥59.90"));
    }

    @Test
    public void searchRefusesAnEmptyQueryKeepsHistoryAndListsMatches() {
        Activity home = shopTab();
        shop(home).findViewById(R.id.ll_search).performClick();
        Activity search = Host.top();
        assertTrue(search instanceof YSearchActivity);
        click(search, R.id.tv_search);
        // An empty query is refused with a toast, and no results screen opens.
        assertEquals(search.getString(R.string.earch_content_is_empty), toast());

        EditText query = search.findViewById(R.id.et_searchstr);
        RecyclerView suggestions = laidOut(search.findViewById(R.id.rv_search));
        // The first suggestion's text is read from its view, untrimmed, so that it can be compared
        // exactly with what the click puts in the query box.
        String first = ((TextView) find(suggestions, texts(suggestions).get(0))).getText().toString();
        suggestions.getChildAt(0).performClick();
        assertEquals(first, query.getText().toString());

        query.setText("面包");
        click(search, R.id.tv_search);
        Activity results = Host.top();
        assertTrue(results instanceof YGoodsListActivity);
        // Opening the results also finishes the search screen, so finishing the results later goes
        // back to home.
        assertTrue(search.isFinishing());
        laidOut(results.findViewById(R.id.recyclerview));
        assertTrue(shows(results, "手撕面包整箱早餐1kg"));
        assertFalse(shows(results, "每日坚果混合装25g*20袋"));
        EditText again = results.findViewById(R.id.et_searchstr);
        again.setText("坚果");
        // A search from the results screen reloads the same activity's list instead of opening a
        // new one.
        click(results, R.id.tv_search);
        laidOut(results.findViewById(R.id.recyclerview));
        assertTrue(shows(results, "每日坚果混合装25g*20袋"));
        assertFalse(shows(results, "手撕面包整箱早餐1kg"));
        assertTrue(shows(results, "¥54.0"));

        results.finish();
        shop(home).findViewById(R.id.ll_search).performClick();
        search = Host.top();
        // The earlier query stays in the search history when the search screen is opened again.
        assertTrue(shows(search, "面包"));
        click(search, R.id.iv_empty);
        assertEquals(search.getString(R.string.clean_up_search_history), toast());
        assertFalse(shows(search, "面包"));
    }

    @Test
    public void detailsGateTheCartAddItForAUserAndBuyNowOpensTheOrder() throws Exception {
        Activity home = shopTab();
        tap(home.getWindow().getDecorView(), "赣南脐橙5斤装当季新鲜橙子");
        Activity details = Host.top();
        assertTrue(shows(details, "赣南脐橙5斤装当季新鲜橙子"));
        click(details, R.id.tv_add_cart);
        // Without a logged-in user, adding to the cart from the popup goes to the login screen.
        popup().getContentView().findViewById(R.id.btn_addcart).performClick();
        assertTrue(Host.top() instanceof NewLoginActivity);

        TestLogin.logIn();
        // The same intent is started again, so that the details load as the user now logged in.
        details = Host.start(details.getIntent());
        // The badge must hold a plain number; it is read before adding so that the test does not
        // rest on the cart's seed count.
        int inCart = Integer.parseInt(((TextView) details.findViewById(R.id.tv_cart_num)).getText().toString());
        assertTrue(texts(details).toString().contains("曙光路88号"));
        click(details, R.id.tv_add_cart);
        View size = popup().getContentView();
        // The quantity starts at 1, so minus is refused. One plus makes it 2, which is why the
        // badge is expected at inCart + 2.
        size.findViewById(R.id.goodsRule_minusRelative).performClick();
        assertEquals("不能再减了哦", toast());
        size.findViewById(R.id.goodsRule_addRelative).performClick();
        size.findViewById(R.id.btn_addcart).performClick();
        Host.settle();
        assertEquals("加入购物车成功", toast());
        // the screen reloads its details as the popup closes, which may cross the add on the way: open it again
        details = Host.start(details.getIntent());
        assertEquals(String.valueOf(inCart + 2), ((TextView) details.findViewById(R.id.tv_cart_num)).getText().toString());

        click(details, R.id.btn_share);
        popup().getContentView().findViewById(R.id.ll_pengyou).performClick();
        // With no WeChat installed on the test device, sharing to friends stops at this toast.
        assertEquals("请先安装微信", toast());

        click(details, R.id.tv_now_buy);
        popup().getContentView().findViewById(R.id.btn_commit).performClick();
        Activity order = Host.top();
        assertTrue(order instanceof YShopSureOrderActivity);
        assertTrue(shows(order, "赣南脐橙5斤装当季新鲜橙子"));
        // The order screen shows the logged-in user's default consignee.
        assertTrue(shows(order, "林小鹿"));
    }

    @Test
    public void goodsWithSpecsAskForTheSpecBeforeOrdering() throws Exception {
        TestLogin.logIn();
        Activity home = shopTab();
        TabLayout tabs = shop(home).findViewById(R.id.tablayout2);
        // Tab index 2 is the third tab, which holds the serum.
        tabs.getTabAt(2).select();
        Host.settle();
        tap(home.getWindow().getDecorView(), "烟酰胺美白精华液30ml");
        Activity details = Host.top();
        click(details, R.id.tv_now_buy);
        View size = popup().getContentView();
        size.findViewById(R.id.btn_commit).performClick();
        // Goods with specs refuse to go on until a spec is picked.
        assertEquals("请完善商品规格", toast());
        // tap works on the popup's content as well, since it only needs a root view.
        tap(size, "50ml");
        size.findViewById(R.id.btn_commit).performClick();
        Activity order = Host.top();
        assertTrue(order instanceof YShopSureOrderActivity);
        assertTrue(texts(order).toString().contains("50ml"));
    }

    @Test
    public void cartCountsSelectsTotalsDeletesAndSettles() throws Exception {
        // Uses a cart apart from TestLogin's user, so the cart adds in other tests do not change
        // these counts.
        logInSecondUser();
        Activity home = shopTab();
        shop(home).findViewById(R.id.tv_cart_btn).performClick();
        Activity cart = Host.top();
        assertTrue(cart instanceof YShopCartActivity);
        RecyclerView rows = laidOut(cart.findViewById(R.id.recyclerview));
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(shows(cart, "无货"));

        click(cart, R.id.tv_jiesuan);
        // Settling with nothing selected is refused.
        assertEquals("您还没有选择商品", toast());
        laidOut(rows).getChildAt(0).findViewById(R.id.goodsRule_minusRelative).performClick();
        assertEquals("不能再减了哦", toast());
        laidOut(rows).getChildAt(0).findViewById(R.id.goodsRule_addRelative).performClick();
        Host.settle();
        click(cart, R.id.tv_selected);
        // The total is read only after the quantity change has settled and every row has been
        // selected.
        assertEquals("182.80", ((TextView) cart.findViewById(R.id.tv_all_price)).getText().toString());

        // Manage mode turns the bottom button into delete: here the chosen row, the beef jerky, is
        // removed, leaving two rows.
        click(cart, R.id.tv_administration);
        click(cart, R.id.tv_selected);
        laidOut(rows).getChildAt(2).findViewById(R.id.tv_selected).performClick();
        click(cart, R.id.tv_jiesuan);
        assertEquals("删除成功", toast());
        rows = laidOut(cart.findViewById(R.id.recyclerview));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertFalse(shows(cart, "牛肉干内蒙古风干手撕250g"));

        // Leaving manage mode makes the bottom button settle the selection again.
        click(cart, R.id.tv_administration);
        click(cart, R.id.tv_selected);
        click(cart, R.id.tv_jiesuan);
        Activity order = Host.top();
        assertTrue(order instanceof YShopSureOrderActivity);
        assertTrue(shows(order, "共4件,"));
        assertTrue(shows(order, "10.00元"));
        click(order, R.id.tv_submint_order);
        // The order cannot be submitted while no delivery address is chosen.
        assertEquals("请选择收货地址", toast());
    }

    @Test
    public void soldOutGoodsStopTheOrderUntilTheyAreLeftOut() throws Exception {
        TestLogin.logIn();
        // Clears the saved address for this user.
        PreferencesUtils.saveAddressData(RuntimeEnvironment.getApplication(), null);
        Activity home = shopTab();
        shop(home).findViewById(R.id.tv_cart_btn).performClick();
        Activity cart = Host.top();
        laidOut(cart.findViewById(R.id.recyclerview));
        click(cart, R.id.tv_selected);
        click(cart, R.id.tv_jiesuan);
        Activity order = Host.top();
        assertTrue(shows(order, "牛肉干内蒙古风干手撕250g"));
        click(order, R.id.tv_submint_order);
        YxNoGoodsDialog none = dialog(YxNoGoodsDialog.class);
        assertTrue(shows(none, "牛肉干内蒙古风干手撕250g"));
        // Choosing to continue drops the sold-out goods from the order and keeps the rest.
        none.findViewById(R.id.tv_continue).performClick();
        Host.settle();
        assertFalse(shows(order, "牛肉干内蒙古风干手撕250g"));
        assertTrue(shows(order, "手撕面包整箱早餐1kg"));
    }
}
