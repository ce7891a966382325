/*
 * Robolectric tests for the customer-service screens, each started by an explicit intent through
 * start(). rows() reads the size of a screen's recyclerview adapter data, which checks the hub,
 * the topic list and the detail paging. The chat test works only on the message list and input box
 * and needs no login.
 */
package com.torsavel.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsavel.mall.mvp.presenter.HelpChatActivity;
import com.torsavel.mall.ui.activity.person.MyCustomerServiceActivity;
import com.torsavel.mall.ui.activity.person.MyCustomerServiceDetailActivity;
import com.torsavel.mall.ui.activity.person.MyCustomerServiceListActivity;
import com.torsavel.mall.ui.activity.person.MyNewsQuestionActivity;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The customer-service screens, which nothing in the app starts: each is started as its caller would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class CustomerServiceTest {

    static Activity start(Class<? extends Activity> type) {
        // The intent carries no extras, so each screen runs with its defaults.
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static int rows(Activity a) {
        // Counts the adapter's data, not its laid-out children, so rows below the fold are
        // included; the view must be a RecyclerView with a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter()).getData().size();
    }

    @Test
    public void hubListsTheLatestMessagesAndOpensATopicAndTheQuestions() throws Exception {
        TestLogin.logIn();
        Activity hub = start(MyCustomerServiceActivity.class);
        assertEquals("客服中心", ((TextView) hub.findViewById(R.id.title_textview)).getText().toString());
        assertEquals(20, rows(hub));

        hub.findViewById(R.id.ll_about_commission).performClick();
        Activity topic = Host.top();
        assertTrue(topic instanceof MyCustomerServiceListActivity);
        assertEquals("关于佣金", ((TextView) topic.findViewById(R.id.title_textview)).getText().toString());
        assertEquals(2, rows(topic));
        // Back leaves the topic; the hub's right title icon then opens the questions screen.
        topic.findViewById(R.id.title_left_back).performClick();

        hub.findViewById(R.id.title_right_iv).performClick();
        assertTrue(Host.top() instanceof MyNewsQuestionActivity);
    }

    @Test
    public void detailPagesAllMessagesTwentyAtATime() throws Exception {
        TestLogin.logIn();
        Activity detail = start(MyCustomerServiceDetailActivity.class); // the hub starts it with no extras
        assertEquals(20, rows(detail));
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        // Scrolling to position 19, the last of the first 20 rows, triggers the next page; 29
        // means a second page of 9 rows was added.
        list.scrollToPosition(19);
        Host.settle();
        assertEquals(29, rows(detail));
    }

    @Test
    public void chatShowsASentTextAndIgnoresAnEmptyOne() {
        Activity chat = start(HelpChatActivity.class);
        RecyclerView msgs = chat.findViewById(R.id.msg_recycler_view);
        EditText input = chat.findViewById(R.id.input_text);
        input.setText("订单什么时候发货？");
        chat.findViewById(R.id.send).performClick();
        Host.settle();
        // Three messages are there before sending, so the sent text is the fourth, at position 3.
        assertEquals(4, msgs.getAdapter().getItemCount());
        View last = msgs.getLayoutManager().findViewByPosition(3);
        assertEquals(View.VISIBLE, last.findViewById(R.id.right_layout).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.left_layout).getVisibility());
        assertEquals("订单什么时候发货？", ((TextView) last.findViewById(R.id.right_msg)).getText().toString());
        // The input is cleared after a send, so the second click below sends an empty text.
        assertEquals("", input.getText().toString());

        chat.findViewById(R.id.send).performClick();
        Host.settle();
        // The empty send adds nothing, and the count stays 4.
        assertEquals(4, msgs.getAdapter().getItemCount());
    }
}
