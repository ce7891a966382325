/*
 * Robolectric tests for the account and settings screens reached from home: WeChat login and
 * binding, shop authorization, version update, profile edits, logout, password change, account
 * removal, language switch and invitation codes. A session comes either from TestLogin.logIn or
 * from loggedIn, which walks the phone-and-password screens for a given number. Navigation uses
 * AccountTest's helpers and the local open and settings, each tapping and then taking Host.top().
 * Answers from outside apps are produced inside the test: weChatAnswers builds the SDK response
 * bundle, and Robolectric shadows supply the bound download service, the latest popup window and
 * the shown dialogs.
 */
package com.torsavel.mall;

import static com.torsavel.mall.AccountTest.back;
import static com.torsavel.mall.AccountTest.click;
import static com.torsavel.mall.AccountTest.dialog;
import static com.torsavel.mall.AccountTest.enterCode;
import static com.torsavel.mall.AccountTest.loginScreen;
import static com.torsavel.mall.AccountTest.phoneStep;
import static com.torsavel.mall.AccountTest.saved;
import static com.torsavel.mall.AccountTest.shows;
import static com.torsavel.mall.AccountTest.text;
import static com.torsavel.mall.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.ui.activity.OauthActivity;
import com.torsavel.mall.ui.activity.home.AuthenticationFailActivity;
import com.torsavel.mall.ui.activity.home.InvitationActivity;
import com.torsavel.mall.ui.activity.login.LoginCodeActivity;
import com.torsavel.mall.ui.activity.login.LoginInvitationActivity;
import com.torsavel.mall.ui.activity.login.WXBindingActivity;
import com.torsavel.mall.ui.activity.person.SetInvitationActivity;
import com.torsavel.mall.ui.activity.setting.AboutMeActivity;
import com.torsavel.mall.ui.activity.setting.CancellationAccountActivity;
import com.torsavel.mall.ui.activity.setting.CountSafeActivity;
import com.torsavel.mall.ui.activity.setting.ExclusiveInvitationCodeActivity;
import com.torsavel.mall.ui.activity.setting.FixPwdActivity;
import com.torsavel.mall.ui.activity.setting.PersonalDataActivity;
import com.torsavel.mall.ui.activity.setting.PrivacyActivity;
import com.torsavel.mall.ui.activity.setting.SetNickNameActivity;
import com.torsavel.mall.ui.activity.setting.SetSexActivity;
import com.torsavel.mall.ui.activity.setting.SettingActivity;
import com.torsavel.mall.ui.activity.setting.SwitchLanguageActivity;
import com.torsavel.mall.ui.activity.setting.UpdatePromptActivity;
import com.torsavel.mall.update.DownloadService;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.widget.dialog.IsInvitationCodeDialog;
import com.torsavel.mall.widget.dialog.UnsubscribeDialog;
import com.torsavel.mall.wxapi.WXEntryActivity;

import host.Host;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class AccountSettingsTest {

    /** WeChat answering the app's SendAuth request: it starts WXEntryActivity with the answer in the extras. */
    private static Activity weChatAnswers(String code) {
        // Builds a successful SendAuth.Resp (errCode 0) with the given code and the state string,
        // writes it into extras with toBundle, and starts WXEntryActivity with them.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "com.torsavel.mall";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Context app = RuntimeEnvironment.getApplication();
        Activity entry = Host.start(new Intent().setClassName(app, WXEntryActivity.class.getName()).putExtras(extras));
        if (!entry.isFinishing()) { // the real SDK only hands over answers that WeChat itself signed
            ((IWXAPIEventHandler) entry).onResp(resp);
            Host.settle();
        }
        // Returned whether it finished by itself or not, so callers can follow it to the screen it
        // opened.
        return entry;
    }

    /** Logs in through the login screens with phone and password; back on the home screen. */
    private static Activity loggedIn(String number) {
        // Ends in back(home), which asserts the home screen is on top again once the login screens
        // have closed.
        Activity home = Host.home();
        Activity pwd = phoneStep(loginScreen(home), number);
        type(pwd, R.id.et_login_pwd, TestLogin.PASSWORD);
        click(pwd, R.id.btn_login);
        return back(home);
    }

    private static Activity open(Activity from, int id) {
        click(from, id);
        return Host.top();
    }

    /**
     * Selects the Mine tab first, since the settings icon is tapped on the home activity after
     * that tab is shown.
     */
    private static Activity settings(Activity home) {
        click(home, R.id.ll_mine);
        return open(home, R.id.iv_setup);
    }

    @Test
    public void settingsOpenFromTheMineTabBeforeItsDataHasArrived() throws Exception {
        TestLogin.logIn();
        Activity home = Host.home();
        // Clicks directly and only runs pending fragment transactions, without settling, so the
        // settings icon is tapped before the Mine tab's data request has answered.
        home.findViewById(R.id.ll_mine).performClick();
        ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().executePendingTransactions();
        home.findViewById(R.id.iv_setup).performClick();
        assertTrue(Host.top() instanceof SettingActivity);
    }

    @Test
    public void weChatLogInBindsAPhoneOrLogsInABoundAccount() throws Exception {
        Activity home = Host.home();
        Activity login = loginScreen(home);
        click(login, R.id.iv_loginbywechat);
        // With no WeChat app present the login button only toasts; the rest of the flow starts
        // from a response built by weChatAnswers.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // A code the backend does not know leads to binding: a new phone shows the not-registered
        // tip, then the invitation step (closed), password and SMS code, after which the bean is
        // saved and the login screen finishes.
        Activity entry = weChatAnswers("wxcode-new");
        Activity bind = Host.follow(entry);
        assertTrue(entry.isFinishing() && bind instanceof WXBindingActivity);
        type(bind, R.id.et_phone, "13900000007");
        assertEquals(bind.getString(R.string.not_registered_next_step_is_to_register_for_you), text(bind, R.id.tv_tips));
        Activity invite = open(bind, R.id.btn_commit);
        assertTrue(invite instanceof LoginInvitationActivity);
        Activity setPwd = open(invite, R.id.tv_close);
        type(setPwd, R.id.et_setpwd, "wechat1");
        Activity code = open(setPwd, R.id.btn_commit);
        assertTrue(code instanceof LoginCodeActivity);
        enterCode(code, "8613900000007");
        assertEquals("8613900000007", saved().getCellphone());
        assertTrue(login.isFinishing());

        // Clearing the stored bean logs out locally; a code the backend already links to an
        // account then logs that account in without binding, as the saved number shows.
        PreferencesUtils.saveLoginData(home, null);
        login = loginScreen(home);
        weChatAnswers("wxcode-bound");
        assertEquals("8613700000002", saved().getCellphone());
        assertTrue(login.isFinishing());
    }

    @Test
    public void shopAuthorizationStoresTheRelationId() throws Exception {
        Activity home = loggedIn("13700000002");
        Activity safe = open(settings(home), R.id.ll_count_safety);
        assertTrue(safe instanceof CountSafeActivity);
        click(safe, R.id.ll_bindtaobao);
        Activity oauth = Host.follow(safe);
        // The bind row opens OauthActivity, which is already finishing; the test still drives its
        // page below.
        assertTrue(oauth instanceof OauthActivity && oauth.isFinishing());

        // the authorization page, had the trade login let it load, ends on the redirect that carries the code
        ((OauthActivity) oauth).openByUrl(Host.backend().baseUrl() + "/?code=tb123&state=10102");
        // Replays the page finishing on that redirect by calling the WebView client's
        // onPageFinished with the last loaded URL.
        WebView web = oauth.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // Lets three seconds of scheduled work run before following to the next screen.
        Host.idleFor(Duration.ofSeconds(3));
        Activity result = Host.follow(oauth);
        // The stored relation id comes from the backend; either the failure screen or home may
        // come next, so both are accepted, while the toast confirms the authorization.
        assertEquals("2088100102", saved().getVipInfoBean().getRelation_id());
        assertTrue(result instanceof AuthenticationFailActivity || result instanceof HomeActivity);
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsVersionProfileAndLogOut() throws Exception {
        Activity setting = settings(loggedIn("13700000006"));
        assertTrue(setting instanceof SettingActivity);
        // Opening settings shows the version and must not toast the up-to-date message.
        assertTrue(shows(setting, "当前版本V1.0.0") && !"已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        Context app = RuntimeEnvironment.getApplication();
        // Binds DownloadService to a real instance created by Robolectric, so the update prompt's
        // bindService call gets a binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadService.class),
                Robolectric.setupService(DownloadService.class).onBind(new Intent()));
        // Confirming the prompt queues a DownloadManager request whose URI is the backend's apk
        // file.
        Activity prompt = open(setting, R.id.ll_version_number);
        assertTrue(prompt instanceof UpdatePromptActivity);
        click(prompt, R.id.tv_confirm);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(Host.backend().baseUrl() + "/files/apk/Torsavel.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        prompt.finish();

        Activity data = open(setting, R.id.ll_setting_data);
        assertTrue(data instanceof PersonalDataActivity);
        Activity nick = open(data, R.id.ll_nickname);
        assertTrue(nick instanceof SetNickNameActivity);
        // A two-character nickname fails the length rule on save; starting and finishing another
        // screen then checks that the typed text survives the screen leaving and regaining the
        // foreground.
        type(nick, R.id.et_nickName, "小鹿");
        click(nick, R.id.title_right_btnq);
        assertEquals("昵称必须4-20个字符", ShadowToast.getTextOfLatestToast());
        Host.start(new Intent(nick, AboutMeActivity.class)).finish(); // the screen leaves the foreground briefly
        assertTrue(Host.top() == nick);
        assertEquals("小鹿", text(nick, R.id.et_nickName));
        nick.finish();

        Activity sex = open(data, R.id.ll_sex);
        assertTrue(sex instanceof SetSexActivity);
        // Choosing the men row and saving stores sex 1 in the bean.
        click(sex, R.id.rl_men);
        click(sex, R.id.title_right_btnq);
        assertEquals(1, saved().getVipInfoBean().getSex());
        sex.finish();
        data.finish();

        Activity about = open(setting, R.id.ll_about);
        assertTrue(about instanceof AboutMeActivity);
        Activity page = open(about, R.id.ll_privacy);
        assertTrue(page instanceof PrivacyActivity);
        page.finish();
        about.finish();

        // Logout opens a confirmation popup; its tv_login_out item clears the bean and lands on
        // home, where the Mine tab shows the login/register label again.
        click(setting, R.id.btn_logout);
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.tv_login_out).performClick();
        Host.settle();
        assertNull(saved());
        Activity home = Host.top();
        assertTrue(home instanceof HomeActivity);
        click(home, R.id.ll_mine);
        assertEquals("登录/注册", text(home, R.id.tv_loginregister));
    }

    @Test
    public void changePasswordThenRemoveTheAccount() throws Exception {
        Activity safe = open(settings(loggedIn("13700000004")), R.id.ll_count_safety);

        Activity fix = open(safe, R.id.ll_fixpwd);
        assertTrue(fix instanceof FixPwdActivity);
        // Saving with empty fields toasts; after a code is requested and typed, a three-letter
        // password fails the format rule, and a valid one logs the user out to home.
        click(fix, R.id.title_right_btnq);
        assertEquals("验证码和密码不能为空！", ShadowToast.getTextOfLatestToast());
        click(fix, R.id.tv_gain);
        type(fix, R.id.et_vertifycode, Host.backend().lastCode("8613700000004"));
        type(fix, R.id.et_newpwd, "abc");
        click(fix, R.id.title_right_btnq);
        assertEquals("新密码必须是6-20个英文字母、数字组合", ShadowToast.getTextOfLatestToast());
        type(fix, R.id.et_newpwd, "changed1");
        click(fix, R.id.title_right_btnq);
        assertNull(saved());
        assertTrue(Host.top() instanceof HomeActivity);

        Activity home = Host.top();
        // Logging back in with the new password shows the change reached the backend.
        Activity pwd = phoneStep(loginScreen(home), "13700000004");
        type(pwd, R.id.et_login_pwd, "changed1");
        click(pwd, R.id.btn_login);
        back(home);
        safe = open(settings(home), R.id.ll_count_safety);
        Activity cancel = open(safe, R.id.ll_cancellation);
        assertTrue(cancel instanceof CancellationAccountActivity);
        // Removal asks through UnsubscribeDialog; continuing clears the bean, and the same number
        // then goes to the invitation step, as a new number does.
        click(cancel, R.id.title_right_btnq);
        dialog(UnsubscribeDialog.class).findViewById(R.id.tv_continue).performClick();
        Host.settle();
        assertNull(saved());
        assertTrue(phoneStep(loginScreen(Host.top()), "13700000004") instanceof LoginInvitationActivity);
    }

    @Test
    public void switchingToTraditionalRestartsTheApp() throws Exception {
        TestLogin.logIn();
        Activity lang = open(settings(Host.home()), R.id.ll_switch_language);
        assertTrue(lang instanceof SwitchLanguageActivity);
        // Choosing traditional restarts HomeActivity with FLAG_ACTIVITY_CLEAR_TASK, stores zh_TW
        // under the language key and shows the traditional labels.
        click(lang, R.id.ll_traditional);
        Activity restarted = Host.top();
        assertTrue(restarted instanceof HomeActivity);
        assertTrue((restarted.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("zh_TW", PreferencesUtils.getLanguage(restarted, "language"));
        assertTrue(shows(restarted, "首頁"));
        // The back key on home toasts its exit prompt in traditional characters too; switching
        // back to simplified restores the simplified label.
        restarted.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程式", ShadowToast.getTextOfLatestToast());
        click(open(settings(restarted), R.id.ll_switch_language), R.id.ll_simplified);
        assertTrue(shows(Host.top(), "首页"));
    }

    @Test
    public void invitationsPosterExclusiveCodeAndInviter() throws Exception {
        Activity home = loggedIn("13700000005");
        Activity invite = open(home, R.id.ll_invitation);
        assertTrue(invite instanceof InvitationActivity);
        assertTrue(shows(invite, "TSM105"));
        // Copying the code and generating the poster each toast; the poster then opens a share
        // popup whose ll_qqkj item gives a failure toast carrying the SDK's message.
        click(invite, R.id.tv_copy_code);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        click(invite, R.id.tv_poster);
        assertEquals("图片生成成功", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_qqkj).performClick();
        assertEquals("分享失败：QQ is not installed", ShadowToast.getTextOfLatestToast()); // the SDK's answer reaches the share listener
        invite.finish();

        Activity exclusive = open(Host.top(), R.id.ll_invitation_code);
        assertTrue(exclusive instanceof ExclusiveInvitationCodeActivity);
        // With three fans the setting row ll_isshow2 is visible. A code needs seven characters
        // mixing letters and digits: five characters fail on length, an all-letter code is shown
        // uppercased and rejected, and a mixed one is confirmed through IsInvitationCodeDialog.
        assertEquals("当前粉丝人数3人", text(exclusive, R.id.tv_invitation_num));
        assertEquals(View.VISIBLE, exclusive.findViewById(R.id.ll_isshow2).getVisibility());
        type(exclusive, R.id.et_invite_code, "abc12");
        click(exclusive, R.id.tv_confirm);
        assertEquals("请输入七位字母数字混合", ShadowToast.getTextOfLatestToast());
        type(exclusive, R.id.et_invite_code, "abcdefg");
        assertEquals("ABCDEFG", text(exclusive, R.id.et_invite_code));
        click(exclusive, R.id.tv_confirm);
        assertEquals("不允许纯数字或纯字母", ShadowToast.getTextOfLatestToast());
        type(exclusive, R.id.et_invite_code, "zhou123");
        click(exclusive, R.id.tv_confirm);
        dialog(IsInvitationCodeDialog.class).findViewById(R.id.tv_continue).performClick();
        Host.settle();
        assertEquals("专属邀请码设置成功", ShadowToast.getTextOfLatestToast());
        exclusive.finish();

        Activity set = open(Host.top(), R.id.iv_setting_code);
        assertTrue(set instanceof SetInvitationActivity);
        // Typing an inviter's code shows that member's name; confirming closes the screen and sets
        // is_set_recommender to 1 in the bean.
        type(set, R.id.et_invite_code, "TSV003");
        assertEquals("微信用户", text(set, R.id.tv_vip_name));
        click(set, R.id.btn_login);
        assertTrue(set.isFinishing());
        assertEquals(1, saved().getVipInfoBean().getIs_set_recommender());
    }

    @Test
    public void withFewerThanThreeFansTheExclusiveCodeShowsTheCountWithoutTheSetting() throws Exception {
        TestLogin.logIn();
        Activity home = Host.home();
        click(home, R.id.ll_mine);
        Activity exclusive = open(home, R.id.ll_invitation_code);
        // The TestLogin account has one fan, so the count reads 1, the needs-three hint shows, and
        // ll_isshow2 is gone.
        assertEquals("当前粉丝人数1人", text(exclusive, R.id.tv_invitation_num));
        assertTrue(shows(exclusive, "粉丝满3人可设置"));
        assertEquals(View.GONE, exclusive.findViewById(R.id.ll_isshow2).getVisibility());
    }
}
