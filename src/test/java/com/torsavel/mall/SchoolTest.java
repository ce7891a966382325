/*
 * Robolectric tests drive the school tab of the home screen. They cover a logged-in walk through a
 * like, a section list, an article and a title search, then the empty and logged-out answers, and
 * finally the rich editor's save-and-preview path. Each step finds a view by id, clicks it, and
 * calls Host.settle or Host.idleFor where an answer must land. It then checks the texts gathered
 * by texts() or the HTML a WebView last loaded. Screens opened along the way are finished by hand
 * so that Host.top() again returns the screen the next step drives.
 */
package com.torsavel.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.richeditor.RicheditorActivity;
import com.torsavel.mall.ui.activity.school.HomeSchoolActivity;
import com.torsavel.mall.ui.activity.school.SchoolDetailsActivity;
import com.torsavel.mall.ui.activity.school.SchoolSearchActivity;
import com.torsavel.mall.ui.activity.setting.PrivacyActivity;

import host.Host;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class SchoolTest {

    /**
     * The texts come from the activity's whole decor view, so a check matches anything any view in
     * that window shows, not only the list.
     */
    static List<String> texts(Activity a) {
        return Host.texts(a.getWindow().getDecorView());
    }

    /**
     * Settling after the tap lets the tab load its rows before callers look them up in
     * R.id.recyclerview.
     */
    static Activity schoolTab() {
        Activity home = Host.home();
        home.findViewById(R.id.ll_selection).performClick();
        Host.settle();
        return home;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
     * read the screen's texts before tapping; otherwise the click would throw a
     * NullPointerException.
     */
    static void tapRow(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theSchoolTabOpensSectionsArticlesSearchAndLikes() throws Exception {
        // The log-in comes first because a logged-out tap on a row opens the log-in screen, as the
        // second test shows.
        TestLogin.logIn();
        Activity home = schoolTab();
        assertTrue(texts(home).containsAll(List.of("三步学会用优惠券下单省钱", "新手入门", "大咖分享")));

        RecyclerView tab = home.findViewById(R.id.recyclerview);
        // Only the like control inside the first row is clicked, not the row itself, so the home
        // screen stays on top.
        tab.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_like).performClick();
        Host.settle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The updated count shows only after the settle above has let the like's answer arrive.
        assertTrue(texts(home).contains("211"));

        home.findViewById(R.id.ll_title_1).performClick();
        Activity section = Host.top();
        assertTrue(section instanceof HomeSchoolActivity);
        assertTrue(texts(section).containsAll(List.of("新手入门", "三步学会用优惠券下单省钱", "新人必读：提现规则与到账时间")));
        // A section lists only its own articles, so a title from another section must be absent.
        assertTrue(!texts(section).contains("直播带货入门：灯光与话术"));
        tapRow(section, 1);
        Activity article = Host.top();
        assertTrue(article instanceof SchoolDetailsActivity);
        assertTrue(texts(article).containsAll(List.of("新人必读：提现规则与到账时间", "阅读 5121")));
        // The article body is loaded into the WebView as HTML data, so its text is read from the
        // shadow's last loadDataWithBaseURL call rather than from texts().
        assertTrue(shadowOf((WebView) article.findViewById(R.id.web_html)).getLastLoadDataWithBaseURL().data.contains("每月25日"));
        // Finishing the article and then the section leaves the home screen on top for the search
        // entry clicked next.
        article.finish();
        section.finish();

        home.findViewById(R.id.ll_first).performClick();
        Activity search = Host.top();
        assertTrue(search instanceof SchoolSearchActivity);
        ((EditText) search.findViewById(R.id.et_searchstr)).setText("朋友圈");
        search.findViewById(R.id.tv_search).performClick();
        Host.settle();
        assertTrue(texts(search).contains("如何把好物分享到朋友圈赚佣金"));
        tapRow(search, 0);
        // Tapping the first search result opens a page showing the same title.
        assertTrue(texts(Host.top()).contains("如何把好物分享到朋友圈赚佣金"));
    }

    @Test
    public void emptySectionsSearchesAndLoggedOutTapsHaveTheirAnswers() {
        // No log-in here, so each tap takes its logged-out path.
        Activity home = schoolTab();
        RecyclerView tab = home.findViewById(R.id.recyclerview);
        // A logged-out tap on a whole row opens the log-in screen, which is finished so that home
        // is on top again.
        tab.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(Host.top() instanceof NewLoginActivity);
        Host.top().finish();

        home.findViewById(R.id.ll_title_2).performClick();
        Activity section = Host.top();
        // The second section has no articles, so its empty-state view ll_isgosn is shown.
        assertEquals(View.VISIBLE, section.findViewById(R.id.ll_isgosn).getVisibility());
        section.finish();

        home.findViewById(R.id.ll_first).performClick();
        Activity search = Host.top();
        // With the box left empty, the toast is read without settling, so this check needs no
        // answer to arrive.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals(search.getString(R.string.earch_content_is_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_searchstr)).setText("不存在的标题");
        search.findViewById(R.id.tv_search).performClick();
        Host.settle();
        // A title that matches nothing shows the same empty-state view that an empty section
        // shows.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_isgosn).getVisibility());
    }

    @Test
    public void theRichEditorSavesAndPreviewsItsHtml() throws Exception {
        Host.backend();
        // The editor is started directly by intent rather than reached through the tabs.
        Activity editor = Host.start(new Intent(RuntimeEnvironment.getApplication(), RicheditorActivity.class));
        assertTrue(texts(editor).containsAll(List.of("编辑文章", "保存", "图片", "商品", "链接")));
        // what the editor page reports through its bridge while the user types
        Object page = shadowOf((WebView) editor.findViewById(R.id.rich_edit)).getJavascriptInterface("RE");
        // The bridge object's class is known only at run time, so its html(String) method is found
        // by reflection, and setAccessible lets the call through even if that class is not public.
        java.lang.reflect.Method typed = page.getClass().getMethod("html", String.class);
        typed.setAccessible(true);
        // The HTML is fed in as if the page had reported the user's typing.
        typed.invoke(page, "<p>今天分享三款好物</p>");
        editor.findViewById(R.id.title_right_btnq).performClick();
        // Two seconds of clock time pass rather than a plain settle, so anything the save
        // schedules with a delay of up to that long has run before the preview is checked.
        Host.idleFor(Duration.ofSeconds(2));
        Activity preview = Host.top();
        assertTrue(preview instanceof PrivacyActivity);
        // The preview loads the saved HTML as data, so the typed paragraph must appear in its last
        // loaded data.
        assertTrue(shadowOf((WebView) preview.findViewById(R.id.wb_privacy)).getLastLoadDataWithBaseURL().data.contains("<p>今天分享三款好物</p>"));
    }
}
