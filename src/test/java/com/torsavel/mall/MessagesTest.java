/*
 * Drives the messages and fans screens of a logged-in member through the UI in Robolectric and
 * checks what the test backend sends back. Each test logs in with TestLogin, clicks views on
 * Host's home activity and reads the activity now on top, idling through Host between steps so
 * loaded data reaches the views before assertions read them. The first two tests go from the news
 * screen into one message list per type. The last two page through the fans list, once through the
 * activity and once by calling MyFansPresenter directly with a stub view.
 */
package com.torsavel.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torsavel.mall.mvp.contract.MyFansContract;
import com.torsavel.mall.mvp.model.callbackbean.MineFans;
import com.torsavel.mall.mvp.presenter.MyFansPresenter;
import com.torsavel.mall.ui.activity.MyFansActivity;
import com.torsavel.mall.ui.activity.person.MyNewsActivity;
import com.torsavel.mall.ui.activity.person.MyNewsListActivity;
import com.torsavel.mall.widget.dialog.CommDeletesDialog;

import host.Host;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MessagesTest {

    @Test
    public void messagesShowUnreadCountsAndAListPerType() throws Exception {
        TestLogin.logIn();
        Activity home = Host.home();
        home.findViewById(R.id.iv_news).performClick();
        Activity news = Host.top();
        assertTrue(news instanceof MyNewsActivity);
        // The unread counts and latest titles arrive after the click, so the test idles before
        // reading them.
        Host.idleFor(Duration.ofMillis(100));
        View root = news.getWindow().getDecorView();
        // For this account's data the commission type is expected to show exactly "3" unread.
        assertEquals("3", ((android.widget.TextView) news.findViewById(R.id.tv_news_commission_num)).getText().toString());
        assertTrue(Host.texts(root).contains("系统升级通知"));

        news.findViewById(R.id.ll_news_commission).performClick();
        Activity list = Host.top();
        assertTrue(list instanceof MyNewsListActivity);
        Host.idleFor(Duration.ofMillis(100));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The adapter's data is counted rather than the visible children, so rows laid out off
        // screen still count toward the 20 of the first page.
        assertEquals(20, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        View first = rows.getLayoutManager().findViewByPosition(0);
        // After the pin button is clicked, the row at position 0 is looked up again and read, and
        // its button is expected to show the un-pin label.
        first.findViewById(R.id.btn_top).performClick();
        Host.idleFor(Duration.ofMillis(100));
        assertTrue(Host.texts(rows.getLayoutManager().findViewByPosition(0)).contains("取消置顶"));

        // The delete button only opens CommDeletesDialog; the message is removed only after its
        // continue button is clicked, leaving 19 of the 20.
        rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.btn_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof CommDeletesDialog);
        ask.findViewById(R.id.tv_continue).performClick();
        Host.settle();
        assertEquals(19, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    @Test
    public void aShortListOfOneTypeShowsEachMessageOnce() throws Exception {
        TestLogin.logIn();
        Host.home().findViewById(R.id.iv_news).performClick();
        Activity news = Host.top();
        // The log is cleared just before the list opens, so it holds only what follows from this
        // click.
        ShadowLog.clear();
        news.findViewById(R.id.ll_news_activity).performClick();
        Activity list = Host.top();
        Host.idleFor(Duration.ofMillis(100));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        // Counting the title among all row texts catches a page that is added twice: with two
        // messages in the adapter, the title must appear exactly once.
        assertEquals(1, Host.texts(rows).stream().filter("618好物节"::equals).count());
        assertEquals(2, ChannelsTest.answers("消息列表")); // the first page, then the empty second one that ends the list
    }

    @Test
    public void fansListPagesAndNoMoreAnswersTheToast() throws Exception {
        TestLogin.logIn();
        Activity home = Host.home();
        home.findViewById(R.id.ll_mine).performClick();
        Host.settle();
        home.findViewById(R.id.ll_my_fans).performClick();
        Activity fans = Host.top();
        assertTrue(fans instanceof MyFansActivity);
        Host.idleFor(Duration.ofMillis(100));
        assertTrue(Host.texts(fans.getWindow().getDecorView()).containsAll(java.util.List.of("周一舟", "138****0002")));
        ((MyFansActivity) fans).doQuestFans(2);
        Host.settle();
        // This account has no fans on page 2, so the screen is expected to answer with the
        // nulldata string as a toast instead of new rows.
        assertEquals(fans.getString(R.string.nulldata), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFansPresenterAsksForEachPageBySizeAndNumber() throws Exception {
        TestLogin.logIn("8613700000005"); // three fans
        List<MineFans.ListBean> shown = new ArrayList<>();
        // A minimal MyFansContract.View backed by the application context. doShowFans clears the
        // captured list each time, so shown holds only what the presenter passed last.
        class Screen extends ContextWrapper implements MyFansContract.View {
            Screen() { super(RuntimeEnvironment.getApplication()); }
            public void doShowFans(List<MineFans.ListBean> fans) { shown.clear(); shown.addAll(fans); }
            public void doEmptyFans() { }
            public void showLoading(String msg) { }
            public void hideLoading() { }
            public void showToast(String msg) { }
        }
        MyFansPresenter presenter = new MyFansPresenter(new Screen());
        // The arguments are page size 2, then page numbers 1 and 2. With three fans, page 2 alone
        // would hold one fan, so the assertions below expect the presenter to pass all three
        // together on the second call.
        presenter.doQuestFans(2, 1);
        Host.settle();
        presenter.doQuestFans(2, 2);
        Host.settle();
        assertEquals(3, shown.stream().map(MineFans.ListBean::getCellphone).distinct().count());
        assertEquals(3, shown.size());
    }
}
